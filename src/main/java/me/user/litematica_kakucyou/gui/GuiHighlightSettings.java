/*
 * A settings menu with four stacked buttons: toggle highlighting, open the block selector, clear
 * all highlighted blocks, and return to the parent screen. The toggle flips
 * HighlightConfig.enabled, saves, and relabels itself through getToggleKey. Each button after the
 * first sits 25px lower, which leaves a 5px gap between 20px-high buttons.
 */
package me.user.litematica_kakucyou.gui;

import me.user.litematica_kakucyou.config.HighlightConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiHighlightSettings extends Screen {

    private final Screen parent;

    public GuiHighlightSettings(Screen parent) {
        super(Component.translatable("litematica_kakucyou.gui.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int x = 10;
        int y = 30;

        addRenderableWidget(Button.builder(
                Component.translatable(getToggleKey()),
                btn -> {
                    // The flag is a plain field, so save must follow or the change is lost on
                    // restart.
                    HighlightConfig.enabled = !HighlightConfig.enabled;
                    HighlightConfig.save();
                    // The label is reread after the flip, so it shows the new state.
                    btn.setMessage(Component.translatable(getToggleKey()));
                })
                .bounds(x, y, 180, 20).build());

        y += 25;
        addRenderableWidget(Button.builder(
                Component.translatable("litematica_kakucyou.gui.select_blocks"),
                btn -> minecraft.setScreen(new GuiBlockSelector(this)))
                .bounds(x, y, 180, 20).build());

        y += 25;
        addRenderableWidget(Button.builder(
                Component.translatable("litematica_kakucyou.gui.clear_all"),
                btn -> HighlightConfig.clearBlocks())
                .bounds(x, y, 180, 20).build());

        y += 25;
        addRenderableWidget(Button.builder(
                Component.translatable("litematica_kakucyou.gui.back"),
                btn -> minecraft.setScreen(parent))
                .bounds(x, y, 180, 20).build());
    }

    private String getToggleKey() {
        return HighlightConfig.enabled
                ? "litematica_kakucyou.gui.toggle.on"
                : "litematica_kakucyou.gui.toggle.off";
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        // Adds nothing to the default rendering.
        super.extractRenderState(context, mouseX, mouseY, delta);
    }
}
