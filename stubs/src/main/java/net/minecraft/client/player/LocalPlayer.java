// Stand-in for the client's player, standing at 0 0 0.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;

public class LocalPlayer {
    public BlockPos blockPosition() {
        return new BlockPos(0, 0, 0);
    }
}
