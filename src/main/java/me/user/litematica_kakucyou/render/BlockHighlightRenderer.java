package me.user.litematica_kakucyou.render;

import java.util.List;

import me.user.litematica_kakucyou.config.HighlightConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.block.Block;

/**
 * The game collects gizmos around each client tick and draws them until the next one.
 */
public class BlockHighlightRenderer {

    private static final int RANGE = 16;

    public static void onTick(Minecraft client) {
        // No level or player means no world, as on the title screen.
        if (!HighlightConfig.enabled || client.level == null || client.player == null) return;
        List<Block> blocks = HighlightConfig.getHighlightedBlocks();
        if (blocks.isEmpty()) return;

        GizmoStyle style = GizmoStyle.fill(ARGB.colorFromFloat(HighlightConfig.colorA,
                HighlightConfig.colorR, HighlightConfig.colorG, HighlightConfig.colorB));
        BlockPos center = client.player.blockPosition();
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-RANGE, -RANGE, -RANGE),
                center.offset(RANGE, RANGE, RANGE))) {
            if (blocks.contains(client.level.getBlockState(pos).getBlock())) {
                Gizmos.cuboid(pos, style);
            }
        }
    }
}
