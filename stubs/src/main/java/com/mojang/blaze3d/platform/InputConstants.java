// Stand-in for the game's key input constants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }

    public static boolean isKeyDown(Window window, int key) {
        return window.heldKeys.contains(key);
    }
}
