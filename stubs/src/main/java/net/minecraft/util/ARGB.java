// Stand-in for the game's colour packing.
package net.minecraft.util;

public final class ARGB {
    public static int colorFromFloat(float a, float r, float g, float b) {
        return (int) (a * 255) << 24 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
    }
}
