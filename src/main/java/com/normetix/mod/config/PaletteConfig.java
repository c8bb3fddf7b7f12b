/*
 * Keeps named palettes, each a list of item id strings, in a static map mirrored to a
 * pretty-printed JSON file in the Fabric config directory. loadConfig sets the file path, so it
 * must run before any save. Each savePalette or removePalette call rewrites the whole file.
 */
package com.normetix.mod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

public class PaletteConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static File configFile;
    private static Map<String, List<String>> palettes = new HashMap<>();

    public static void loadConfig() {
        File configDir = FabricLoader.getInstance().getConfigDir().toFile();
        configFile = new File(configDir, "mbuild_palettes.json");

        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                Type type = new TypeToken<HashMap<String, List<String>>>() {}.getType();
                Map<String, List<String>> loaded = GSON.fromJson(reader, type);
                // An empty file makes fromJson return null, so the current map is kept. Read or
                // parse errors are only printed and leave the map unchanged. Loaded keys are not
                // lowercased, so only lowercase keys are found by the lookups.
                if (loaded != null) palettes = loaded;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveConfig() {
        try (FileWriter writer = new FileWriter(configFile)) {
            GSON.toJson(palettes, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean hasPalette(String name) {
        return palettes.containsKey(name.toLowerCase());
    }

    public static List<String> getPalette(String name) {
        return palettes.get(name.toLowerCase());
    }

    public static void savePalette(String name, List<String> items) {
        palettes.put(name.toLowerCase(), items);
        saveConfig();
    }

    public static void removePalette(String name) {
        palettes.remove(name.toLowerCase());
        saveConfig();
    }

    /**
     * Returns the map's live key set, which reflects later saves and removals.
     */
    public static Set<String> getPalettes() {
        return palettes.keySet();
    }
}
