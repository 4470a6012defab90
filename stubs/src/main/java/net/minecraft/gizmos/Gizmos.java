// Stand-in for the game's gizmos: this tick's cuboids as "X Y Z #AARRGGBB".
package net.minecraft.gizmos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public final class Gizmos {
    public static final List<String> CUBOIDS = new ArrayList<>();

    public static void cuboid(BlockPos pos, GizmoStyle style) {
        CUBOIDS.add(String.format("%d %d %d #%08X", pos.x(), pos.y(), pos.z(), style.fill()));
    }
}
