// Stand-in for the game's GUI drawing: a line for each thing drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    // The font applies formatting codes.
    public void text(Font font, String text, int x, int y, int color) {
        drawn.add(text.replaceAll("§.", ""));
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text.getString(), x, y, color);
    }

    public void fakeItem(ItemStack stack, int x, int y) {
        drawn.add("icon at " + x + "," + y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }
}
