// Stand-in for the game's key mapping: presses count until taken.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    public enum Category { MISC }

    private final int key;
    private int clicks;

    /**
     * Name, type and category are ignored here.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
    }

    public static void click(int key) {
        REGISTERED.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++);
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
