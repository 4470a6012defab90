// Stand-in for the game client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.gizmos.Gizmos;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public Screen screen;
    // The player has joined a world.
    public ClientLevel level = new ClientLevel();
    public LocalPlayer player = new LocalPlayer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // A fixed 427 by 240 size here; the game uses its scaled window size.
        if (screen != null) screen.init(this, 427, 240);
    }

    public void tick() {
        Gizmos.CUBOIDS.clear();
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
    }
}
