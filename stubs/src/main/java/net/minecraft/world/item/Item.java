// Stand-in for the game's item; AIR means no item.
package net.minecraft.world.item;

public class Item {
    public static final Item AIR = new Item();
}
