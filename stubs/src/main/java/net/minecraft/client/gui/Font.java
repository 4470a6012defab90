// Stand-in for the game's font; text is kept as text.
package net.minecraft.client.gui;

public class Font { }
