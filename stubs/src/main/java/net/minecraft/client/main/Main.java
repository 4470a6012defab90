// Stand-in for the game's start class: it starts the client mods, then plays, ticks and prints each input.
package net.minecraft.client.main;

import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.resources.Identifier;

/**
 * Unlike the game's Main, which launches the client, this runs the client mods, then reads one
 * command per input line and, after each, ticks, releases held keys and prints the screen, its
 * drawn widgets and the highlighted cuboids.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        Minecraft client = Minecraft.getInstance();
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine();
            try {
                play(client, client.screen, new Scanner(line));
            } catch (RuntimeException e) {
                System.out.println("not understood: " + line);
            }
            client.tick();
            client.getWindow().heldKeys.clear();
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            if (client.screen != null) client.screen.extractRenderState(graphics, 0, 0, 0);
            System.out.println(client.screen == null ? "no screen" : "screen: " + client.screen.title.getString());
            graphics.drawn.forEach(drawn -> System.out.println("  " + drawn));
            System.out.println("highlighted:" + (Gizmos.CUBOIDS.isEmpty() ? " none" : ""));
            Gizmos.CUBOIDS.forEach(cuboid -> System.out.println("  " + cuboid));
        }
    }

    private static void play(Minecraft client, Screen screen, Scanner words) {
        switch (words.next()) {
            case "place" -> client.level.put(new BlockPos(words.nextInt(), words.nextInt(), words.nextInt()),
                    BuiltInRegistries.BLOCK.get(Identifier.parse(words.next())).orElseThrow().value());
            case "key" -> {
                String key = words.next().toUpperCase();
                if (key.startsWith("CTRL+")) client.getWindow().heldKeys.add(341); // GLFW's left Ctrl
                key = key.substring(key.indexOf('+') + 1);
                // A key goes to the open screen, which closes on Esc; GLFW's letter codes are ASCII.
                if (screen == null && key.matches("[A-Z]")) KeyMapping.click(key.charAt(0));
                else if (screen != null && key.equals("ESC")) screen.onClose();
            }
            case "type" -> ((EditBox) screen.focused).insertText(words.nextLine().trim());
            case "click" -> screen.click(words.nextLine().trim());
            case "scroll" -> screen.mouseScrolled(0, 0, 0, words.nextInt());
            default -> throw new IllegalArgumentException();
        }
    }
}
