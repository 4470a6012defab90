// Stand-in for Fabric Loader: config folder, and entrypoints from each fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }

    /**
     * Unlike Fabric Loader, which also accepts static members named as Class::member, this builds
     * each listed class with its no-argument constructor.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : readResources("fabric.mod.json")) {
            JsonObject declared = mod.getAsJsonObject("entrypoints");
            if (declared == null || !declared.has(key)) continue;
            for (JsonElement name : declared.getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }

    // Each resource of that name on the class path, as JSON; language files too.
    public List<JsonObject> readResources(String name) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources(name))) {
                found.add(JsonParser.parseString(new String(url.openStream().readAllBytes(), "UTF-8")).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
