// Stand-in for the Fabric loader and its API, which can't be had here: a plain, working replacement.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;

/**
 * Does what the loader does at game start: reads every fabric.mod.json on the classpath, runs the
 * main entrypoints, then the client ones, and loads each mod's en_us language file.
 */
public final class ModLoader {
    private static final Gson GSON = new Gson();

    private ModLoader() {}

    /** Returns the ids of the mods it loaded. */
    public static List<String> load() throws IOException, ReflectiveOperationException {
        ClassLoader loader = ModLoader.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(GSON.fromJson(reader, JsonObject.class));
            }
        }
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : mods) {
            ids.add(mod.get("id").getAsString());
            for (String name : entrypoints(mod, "main")) {
                ((ModInitializer) create(loader, name)).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "client")) {
                ((ClientModInitializer) create(loader, name)).onInitializeClient();
            }
        }
        for (String id : ids) {
            // The real Fabric loader reads no language files, because the game loads them with its
            // resources; this stub reads one en_us file per mod id instead.
            try (InputStream in = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                if (in == null) continue;
                Map<String, String> lang = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
                class_2561.putTranslations(lang);
            }
        }
        return ids;
    }

    private static List<String> entrypoints(JsonObject mod, String side) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(side)) {
            // Only plain string entries are read; the real Fabric loader also accepts objects
            // holding a value and an adapter, which make getAsString throw here.
            for (JsonElement e : entrypoints.getAsJsonArray(side)) names.add(e.getAsString());
        }
        return names;
    }

    private static Object create(ClassLoader loader, String name) throws ReflectiveOperationException {
        return Class.forName(name, true, loader).getDeclaredConstructor().newInstance();
    }
}
