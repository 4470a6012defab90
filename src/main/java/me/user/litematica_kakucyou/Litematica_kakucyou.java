/*
 * Client entry point that loads the saved highlight settings once and registers an H key mapping.
 * At the end of every client tick it first runs BlockHighlightRenderer.onTick, then drains pending
 * H presses, and opens the settings screen only if a Control key is held at that moment.
 */
package me.user.litematica_kakucyou;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import me.user.litematica_kakucyou.config.HighlightConfig;
import me.user.litematica_kakucyou.gui.GuiHighlightSettings;
import me.user.litematica_kakucyou.render.BlockHighlightRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Litematica_kakucyou implements ClientModInitializer {

    public static final String MOD_ID = "litematica_kakucyou";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // Runs before the tick handler is registered, so the first tick already sees the saved
        // settings rather than the defaults.
        HighlightConfig.init();
        LOGGER.info("Litematica Kakucyou initialized");

        KeyMapping keyBinding = KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                "key.litematica_kakucyou.open",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_H,
                KeyMapping.Category.MISC
            )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            BlockHighlightRenderer.onTick(client);

            // consumeClick yields true once per queued press, so the loop empties the queue;
            // presses made without Control are consumed and dropped.
            while (keyBinding.consumeClick()) {
                Window wnd = Minecraft.getInstance().getWindow();
                if (InputConstants.isKeyDown(wnd, GLFW.GLFW_KEY_LEFT_CONTROL)
                        || InputConstants.isKeyDown(wnd, GLFW.GLFW_KEY_RIGHT_CONTROL)) {
                    // With a null parent, the settings screen's Back button sets no screen, which
                    // closes the GUI.
                    client.setScreen(new GuiHighlightSettings(null));
                }
            }
        });
    }
}
