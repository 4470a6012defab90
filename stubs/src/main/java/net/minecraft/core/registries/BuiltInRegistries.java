// Stand-in for the game's block registry: ten blocks, air first.
package net.minecraft.core.registries;

import java.util.ArrayList;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Blocks BLOCK = new Blocks();

    public record Holder(Block value) { }

    public static final class Blocks extends ArrayList<Block> {
        private Blocks() {
            Stream.of("air", "stone", "dirt", "grass_block", "cobblestone", "oak_planks", "coal_ore", "iron_ore",
                    "diamond_ore", "lapis_ore").map(Block::new).forEach(this::add);
        }

        /**
         * Every key gets the minecraft namespace here, unlike the game's registry.
         */
        public Identifier getKey(Block block) {
            return Identifier.parse(block.path);
        }

        public Optional<Holder> get(Identifier id) {
            return stream().filter(block -> getKey(block).equals(id)).findFirst().map(Holder::new);
        }
    }
}
