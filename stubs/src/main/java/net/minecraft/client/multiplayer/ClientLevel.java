// Stand-in for the client's world: the blocks the host placed, air elsewhere.
package net.minecraft.client.multiplayer;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends HashMap<BlockPos, Block> {
    public BlockState getBlockState(BlockPos pos) {
        return new BlockState(getOrDefault(pos, BuiltInRegistries.BLOCK.get(0)));
    }
}
