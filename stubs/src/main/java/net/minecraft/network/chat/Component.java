// Stand-in for the game's text: literal, or translated by the en_us.json of the game and each mod.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A final class here; the game's Component is an interface.
 */
public final class Component {
    private static Map<String, String> language;
    private final String text;
    // Null for literal text, else the translation's arguments.
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        if (args == null) return text;
        if (language == null) {
            language = new HashMap<>();
            FabricLoader loader = FabricLoader.getInstance();
            Stream.concat(Stream.of("minecraft"), loader.readResources("fabric.mod.json").stream()
                            .map(mod -> mod.get("id").getAsString()))
                    .flatMap(namespace -> loader.readResources("assets/" + namespace + "/lang/en_us.json").stream())
                    .forEach(file -> file.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString())));
        }
        return String.format(language.getOrDefault(text, text), args);
    }
}
