// Stand-in for the game's text field: typed text goes on the end and to the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox {
    private String value = "";
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void insertText(String text) {
        value += text;
        responder.accept(value);
    }

    @Override
    public String toString() {
        return "[" + (value.isEmpty() ? hint.getString() : value + "_") + "]";
    }
}
