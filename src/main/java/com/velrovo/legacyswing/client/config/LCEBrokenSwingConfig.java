/*
 * Keeps the mod's three settings in one shared instance, read from config/legacyswing.json as JSON
 * when the class loads and written back only when save() is called.
 */
package com.velrovo.legacyswing.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class LCEBrokenSwingConfig {
    private static final Path FILE = Path.of("config", "legacyswing.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public static final LCEBrokenSwingConfig CONFIG = load();

    public boolean enableLCESwing = true;
    public boolean removeCooldownAnimation = false;
    public String openConfigHotkey = "P";

    static LCEBrokenSwingConfig load() {
        try (Reader reader = Files.newBufferedReader(FILE)) {
            // Gson builds the object through the no-arg constructor, so keys absent from the file
            // keep the defaults set above.
            return GSON.fromJson(reader, LCEBrokenSwingConfig.class);
        } catch (IOException e) {
            // A missing or unreadable file gives the defaults, and nothing is written here.
            return new LCEBrokenSwingConfig();
        }
    }

    public void save() {
        try {
            // The config folder is created first because writeString fails when the parent
            // directory is absent.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
