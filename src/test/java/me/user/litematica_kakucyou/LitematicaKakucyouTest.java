/*
 * Drives the client mod through the stub game and checks what a player would meet: widget text,
 * the saved settings JSON and the cuboids drawn on a tick. The client entrypoints are built and
 * run once, the mod's own first. Settings sit in static fields and in
 * config/litematica_kakucyou.json, shared by all tests, so each test starts from defaults with no
 * file and no screen. Tests act through stub hooks such as KeyMapping.click, held keys,
 * Screen.click by label, typing into the focused box, scrolling and tick.
 */
package me.user.litematica_kakucyou;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.user.litematica_kakucyou.config.HighlightConfig;
import me.user.litematica_kakucyou.gui.GuiBlockSelector;
import me.user.litematica_kakucyou.gui.GuiHighlightSettings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LitematicaKakucyouTest {

    private static final Minecraft client = Minecraft.getInstance();
    private static final Path FILE = Path.of("config/litematica_kakucyou.json");

    @BeforeAll
    static void start() throws Exception {
        List<ClientModInitializer> mods = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class);
        // get(0) must be the mod's own initializer, so its fabric.mod.json has to be the first one
        // found on the class path.
        assertInstanceOf(Litematica_kakucyou.class, mods.get(0));
        mods.forEach(ClientModInitializer::onInitializeClient);
    }

    @BeforeEach
    void reset() throws Exception {
        // Loading an empty object resets the static settings to their defaults, which deleting the
        // file alone would not do; the file is then removed so each test starts without one.
        load("{}");
        Files.delete(FILE);
        client.setScreen(null);
    }

    private static void load(String json) throws Exception {
        Files.writeString(FILE, json);
        HighlightConfig.load();
    }

    /**
     * Text of the open screen's child at that index as its stub toString gives it, for example a
     * button's label in brackets.
     */
    private static String widget(int index) {
        return client.screen.children.get(index).toString();
    }

    private static void type(String text) {
        ((EditBox) client.screen.focused).insertText(text);
    }

    @Test
    void ctrlHOpensTheSettingsAndAPlainHIsUsedUp() {
        KeyMapping.click(GLFW.GLFW_KEY_H);
        // This tick takes the click made without Ctrl; were it left counted, the tick with Ctrl
        // held would open the settings and the null check would fail.
        client.tick();
        client.getWindow().heldKeys.add(GLFW.GLFW_KEY_LEFT_CONTROL);
        client.tick();
        assertNull(client.screen);
        KeyMapping.click(GLFW.GLFW_KEY_H);
        client.tick();
        client.getWindow().heldKeys.clear();
        assertInstanceOf(GuiHighlightSettings.class, client.screen);
    }

    @Test
    void settingsScreenTogglesClearsOpensTheSelectorAndGoesBack() throws Exception {
        load("{\"highlightedBlocks\": [\"minecraft:stone\"]}");
        client.setScreen(new GuiHighlightSettings(null));
        client.screen.click("Highlighting: ON");
        assertEquals("[Highlighting: OFF]", widget(0));
        assertTrue(Files.readString(FILE).contains("\"enabled\": false"));
        client.screen.click("Clear all");
        assertFalse(Files.readString(FILE).contains("stone"));
        client.screen.click("Select blocks");
        // Closing the selector has to bring back the settings screen, or the Back click finds no
        // screen and throws.
        client.screen.onClose();
        client.screen.click("Back");
        assertNull(client.screen);
    }

    @Test
    void selectorSearchesByIdOrNameAndTogglesABlockOnClick() throws Exception {
        client.setScreen(new GuiBlockSelector(null));
        type("lazuli");
        // None of the stub's ten ids holds "lazuli", so this count relies on matching translated
        // names.
        assertEquals(2, client.screen.children.size());
        client.setScreen(new GuiBlockSelector(null));
        type("minecraft:d");
        // Only minecraft:dirt and minecraft:diamond_ore hold this text, so the id is searched with
        // its namespace.
        assertEquals(3, client.screen.children.size());
        client.screen.click("Diamond Ore");
        assertTrue(widget(2).contains("✔ Diamond Ore"));
        assertTrue(Files.readString(FILE).contains("minecraft:diamond_ore"));
        client.screen.click("Diamond Ore");
        assertEquals(0, HighlightConfig.getHighlightedBlocks().size());
    }

    @Test
    void selectorScrollsOneRowANotchWithinTheList() {
        client.setScreen(new GuiBlockSelector(null));
        client.screen.mouseScrolled(0, 0, 0, -1);
        client.screen.mouseScrolled(0, 0, 0, -1);
        assertTrue(widget(1).contains("Dirt"));
        // Fifty notches overshoot; the list stops at its end here and at its start on the way
        // back.
        client.screen.mouseScrolled(0, 0, 0, -50);
        assertTrue(widget(7).contains("Lapis"));
        client.screen.mouseScrolled(0, 0, 0, 50);
        assertTrue(widget(1).contains("Air"));
        type("ore");
        // The filtered list starts at Coal Ore and this notch leaves it first, so scrolling is
        // bounded by the filtered rows, not the whole registry.
        client.screen.mouseScrolled(0, 0, 0, -1);
        assertTrue(widget(1).contains("Coal Ore"));
    }

    @Test
    void tickHighlightsTheChosenBlocksInRangeInTheSettingsColour() throws Exception {
        load("{\"highlightedBlocks\": [\"minecraft:stone\", \"minecraft:diamond_ore\"], \"colorR\": 0, \"colorB\": 1}");
        List<Block> blocks = HighlightConfig.getHighlightedBlocks();
        client.level.put(new BlockPos(1, 0, 2), blocks.get(0));
        // 16, -16, 16 is the far corner of the box within RANGE 16 of the player at 0 0 0; x 17
        // lies one past it.
        client.level.put(new BlockPos(16, -16, 16), blocks.get(1));
        client.level.put(new BlockPos(17, 0, 0), blocks.get(1));
        // Stone is dropped after being placed, so the next tick must not draw it.
        HighlightConfig.removeBlock(blocks.get(0));
        client.tick();
        // #CC00FFFF is alpha CC, red 00, green FF, blue FF: red and blue come from the file, alpha
        // and green from the defaults of the keys it leaves out.
        assertEquals(List.of("16 -16 16 #CC00FFFF"), Gizmos.CUBOIDS);
        HighlightConfig.enabled = false;
        client.tick();
        assertEquals(List.of(), Gizmos.CUBOIDS);
    }

    @Test
    void settingsFileRules() throws Exception {
        // No file changes nothing; keys missing from the file take the defaults.
        HighlightConfig.colorR = 0.5f;
        HighlightConfig.init();
        assertEquals(0.5f, HighlightConfig.colorR);
        // A repeated id is kept once, in order; an unknown one is saved back but skipped.
        load("{\"enabled\": false, \"highlightedBlocks\": [\"minecraft:nope\", \"minecraft:dirt\", \"minecraft:nope\"]}");
        assertEquals(List.of(false, 1.0f), List.of(HighlightConfig.enabled, HighlightConfig.colorR));
        assertEquals(List.of("minecraft:nope", "minecraft:dirt"), List.copyOf(HighlightConfig.getHighlightedBlockIds()));
        assertEquals(1, HighlightConfig.getHighlightedBlocks().size());
        HighlightConfig.save();
        assertTrue(Files.readString(FILE).contains("minecraft:nope"));
        // An empty or a broken file keeps the values in memory.
        load("");
        load("{broken");
        assertEquals(List.of(false, 2), List.of(HighlightConfig.enabled, HighlightConfig.getHighlightedBlockIds().size()));
    }
}
