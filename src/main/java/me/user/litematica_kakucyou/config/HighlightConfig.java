/*
 * Keeps the highlight settings as static state shared by both screens: a set of block registry
 * ids, an on/off flag and an RGBA colour. load copies a JSON file from the Fabric config directory
 * over these fields. Each add, remove or clear rewrites the whole file at once through save.
 * Blocks are stored as id strings, so getHighlightedBlocks resolves them back through the block
 * registry and skips any that no longer resolve.
 */
package me.user.litematica_kakucyou.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.user.litematica_kakucyou.Litematica_kakucyou;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class HighlightConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("litematica_kakucyou.json");

    /**
     * LinkedHashSet ignores duplicates and keeps insertion order, so both the file and the
     * resolved list follow the order in which blocks were added.
     */
    private static final Set<String> highlightedBlocks = new LinkedHashSet<>();
    public static boolean enabled = true;
    public static float colorR = 1.0f;
    public static float colorG = 1.0f;
    public static float colorB = 0.0f;
    public static float colorA = 0.8f;

    public static void init() {
        load();
    }

    public static void load() {
        // If the file does not exist yet, the defaults above stay in place, and nothing is written
        // until the first save.
        if (!CONFIG_FILE.toFile().exists()) return;
        try (Reader reader = new FileReader(CONFIG_FILE.toFile())) {
            Type type = new TypeToken<SaveData>(){}.getType();
            SaveData data = GSON.fromJson(reader, type);
            // Gson returns null for an empty file, and in that case the current values are kept.
            if (data != null) {
                highlightedBlocks.clear();
                // An explicit null list in the file leaves the set empty instead of throwing.
                if (data.highlightedBlocks != null) {
                    highlightedBlocks.addAll(data.highlightedBlocks);
                }
                enabled = data.enabled;
                colorR = data.colorR;
                colorG = data.colorG;
                colorB = data.colorB;
                colorA = data.colorA;
            }
        } catch (Exception e) {
            // Parsing happens before any field is touched, so a read or parse error leaves the
            // in-memory settings as they were.
            Litematica_kakucyou.LOGGER.error("[litematica_kakucyou] 設定の読み込みに失敗しました: {}", e.getMessage());
        }
    }

    public static void save() {
        // Writes a snapshot of every field as pretty-printed JSON and replaces the previous
        // contents.
        try (Writer writer = new FileWriter(CONFIG_FILE.toFile())) {
            SaveData data = new SaveData();
            data.highlightedBlocks = new ArrayList<>(highlightedBlocks);
            data.enabled = enabled;
            data.colorR = colorR;
            data.colorG = colorG;
            data.colorB = colorB;
            data.colorA = colorA;
            GSON.toJson(data, writer);
        } catch (Exception e) {
            Litematica_kakucyou.LOGGER.error("[litematica_kakucyou] 設定の保存に失敗しました: {}", e.getMessage());
        }
    }

    public static void addBlock(Block block) {
        // The key is the registry id in namespace:path form, e.g. minecraft:stone. Adding the same
        // block twice keeps one entry but still rewrites the file.
        highlightedBlocks.add(BuiltInRegistries.BLOCK.getKey(block).toString());
        save();
    }

    public static void removeBlock(Block block) {
        highlightedBlocks.remove(BuiltInRegistries.BLOCK.getKey(block).toString());
        save();
    }

    public static boolean isHighlighted(Block block) {
        return highlightedBlocks.contains(BuiltInRegistries.BLOCK.getKey(block).toString());
    }

    public static Set<String> getHighlightedBlockIds() {
        // The view is read-only but backed by the live set, so its size follows later adds and
        // removes.
        return Collections.unmodifiableSet(highlightedBlocks);
    }

    public static List<Block> getHighlightedBlocks() {
        List<Block> result = new ArrayList<>();
        for (String id : highlightedBlocks) {
            Identifier identifier = Identifier.parse(id);
            // The lookup yields an Optional holder, so ids missing from the registry add nothing.
            BuiltInRegistries.BLOCK.get(identifier).map(h -> h.value()).ifPresent(result::add);
        }
        return result;
    }

    public static void clearBlocks() {
        highlightedBlocks.clear();
        save();
    }

    // 保存用データクラス
    private static class SaveData {
        /**
         * These defaults match the static fields, so any key missing from the file falls back to
         * the same value a fresh install would have.
         */
        List<String> highlightedBlocks = new ArrayList<>();
        boolean enabled = true;
        float colorR = 1.0f;
        float colorG = 1.0f;
        float colorB = 0.0f;
        float colorA = 0.8f;
    }
}
