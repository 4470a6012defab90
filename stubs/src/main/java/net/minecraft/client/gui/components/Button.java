// Stand-in for the game's button and its builder; the host clicks by label, not place.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public interface OnPress {
        void onPress(Button button);
    }

    private final OnPress onPress;
    private Component message;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    /**
     * Position and size are ignored here, unlike the game's builder.
     */
    public Button bounds(int x, int y, int width, int height) {
        return this;
    }

    public Button build() {
        return this;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "[" + message.getString() + "]";
    }
}
