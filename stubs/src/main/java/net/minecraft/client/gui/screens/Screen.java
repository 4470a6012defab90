// Stand-in for the game's screen; a widget draws as its toString().
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    /**
     * Public here; the game keeps its widget list private.
     */
    public final List<Object> children = new ArrayList<>();
    public Object focused;
    public int width;
    public int height;
    protected final Font font = new Font();
    protected Minecraft minecraft;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    protected void init() { }

    protected <T> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    protected void clearWidgets() {
        children.clear();
    }

    protected void setInitialFocus(Object widget) {
        focused = widget;
    }

    // The host clicks the first button whose label holds the given text.
    public void click(String label) {
        ((Button) children.stream().filter(widget -> widget instanceof Button && widget.toString().contains(label))
                .findFirst().orElseThrow()).onPress();
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        children.forEach(widget -> graphics.text(font, widget.toString(), 0, 0, -1));
    }
}
