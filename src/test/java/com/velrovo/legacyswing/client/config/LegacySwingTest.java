/*
 * Drives the game through text commands and checks four things against the shared CONFIG: the
 * hotkey that opens the settings, saving through the Mod Menu screen, the swing pose and the
 * cooldown override. start() joins a player once before any test. play() feeds its lines in order
 * and returns only the last line's output. Tests change CONFIG directly, and CONFIG is one static
 * instance, so a value set in one test carries into the tests that run after it.
 */
package com.velrovo.legacyswing.client.config;

import static com.velrovo.legacyswing.client.config.LCEBrokenSwingConfig.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LegacySwingTest {
    static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = new Main();
        game.play("join");
    }

    static String play(String... lines) throws Exception {
        String seen = "";
        for (String line : lines) seen = game.play(line);
        return seen;
    }

    @Test
    void hotkeyOpensOncePerPress() throws Exception {
        CONFIG.openConfigHotkey = "";
        assertTrue(play("press m", "tick").contains("LCE Swing Settings"));
        assertTrue(play("close", "tick").contains("none"));
        CONFIG.openConfigHotkey = "??";
        // M is still held from the first press, so it must be released and pressed again before
        // the next tick; with the hotkey "??", that press must leave no screen open.
        assertTrue(play("release m", "tick", "press m", "tick").contains("none"));
        // Releases M so later tests start with no key held, since the client, and with it the
        // window's key set, is a single shared instance.
        play("release m");
    }

    @Test
    void settingsSavedFromModMenu() throws Exception {
        // The screen finds options by their exact labels, and the text controller keeps " k" as
        // typed, so the saved "K" checks the value the mod stores, not the raw input.
        play("modmenu", "set Remove Cooldown Animation=true", "set Hotkey to Open LCE Swing Config= k", "save");
        // The first close returns to the config screen's parent, the Mods screen built by modmenu,
        // and the second close clears it.
        assertTrue(play("close").contains("Mods"));
        play("close");
        LCEBrokenSwingConfig saved = LCEBrokenSwingConfig.load();
        assertTrue(saved.removeCooldownAnimation);
        assertEquals("K", saved.openConfigHotkey);
        // Removes the written file so later runs start from the defaults again.
        Files.delete(Path.of("config/legacyswing.json"));
    }

    @Test
    void lceSwing() throws Exception {
        CONFIG.enableLCESwing = true;
        // The pose matrix is printed only when the handler cancels the vanilla swing, so finding
        // this entry shows that the LCE pose was applied.
        assertTrue(play("swing 0.5").contains("-3.889E-1"));
        assertTrue(play("swing 0").startsWith("vanilla"));
        CONFIG.enableLCESwing = false;
        assertTrue(play("swing 0.5").startsWith("vanilla"));
    }

    @Test
    void cooldownRemoval() throws Exception {
        CONFIG.removeCooldownAnimation = true;
        // tick 0.3 passes an attack strength of 0.3 through the handler, and the output ends with
        // the value the handler returns.
        assertTrue(play("tick 0.3").endsWith("1.0"));
        CONFIG.removeCooldownAnimation = false;
        assertTrue(play("tick 0.3").endsWith("0.3"));
    }
}
