// Stand-in for the game's block, named by its registry path.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public class Block {
    public final String path;

    public Block(String path) {
        this.path = path;
    }

    public String getDescriptionId() {
        return "block.minecraft." + path;
    }

    // Air is the one block with no item form.
    public Item asItem() {
        return path.equals("air") ? Item.AIR : new Item();
    }
}
