/*
 * Builds the settings screen for the swing mod and opens it either from Mod Menu or from an
 * in-game hotkey. Every option binding reads and writes fields on the shared
 * LCEBrokenSwingConfig.CONFIG object, and the screen's save action calls that object's save
 * method. registerKeyListener must be called once at client start. It then checks the configured
 * key at the end of every client tick and opens the same screen that Mod Menu's factory returns. A
 * single static flag carries the key state from one tick to the next.
 */
package com.velrovo.legacyswing.client.config;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {

    /**
     * Key state seen on the previous polled tick, so holding the key opens the screen only once
     * instead of on every tick.
     */
    private static boolean wasPressed = false;

    public static void registerKeyListener() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Polling stops while any screen is open, so wasPressed stays true after the key opens
            // the menu. If the key is still held when the menu closes, it will not reopen until
            // the key is released.
            if (client.player != null && client.screen == null) {
                String configKeyStr = LCEBrokenSwingConfig.CONFIG.openConfigHotkey;
                // A null or blank value falls back to "M". That is not the "P" default declared in
                // the screen binding.
                if (configKeyStr == null || configKeyStr.isEmpty()) configKeyStr = "M";

                try {
                    // The name is trimmed and lower-cased before the lookup, so " P " becomes
                    // "key.keyboard.p". Stored case therefore never matters.
                    String formatKeyName = "key.keyboard." + configKeyStr.trim().toLowerCase();
                    InputConstants.Key boundKeyToken = InputConstants.getKey(formatKeyName);
                    int nativeGlfwCode = boundKeyToken.getValue();

                    // Using target window handle to poll the state directly via InputConstants
                    boolean isPressedNow = InputConstants.isKeyDown(Minecraft.getInstance().getWindow(), nativeGlfwCode);
                    
                    // Opens only on the tick where the key goes from up to down.
                    if (isPressedNow && !wasPressed) {
                        // client.screen is always null on this branch, so the generated screen
                        // gets no parent.
                        client.setScreen(createConfigScreen(client.screen));
                    }
                    wasPressed = isPressedNow;
                } catch (Exception ignored) {
                    // Any failure while looking up or polling the key clears the edge state, so
                    // the next good poll counts as a fresh press.
                    wasPressed = false;
                }
            }
        });
    }

    /**
     * Builds a new YetAnotherConfigLib screen on each call, and parent is the screen it returns to
     * when closed. The defaults given in each binding are the reset values. The hotkey setter
     * stores the text upper-cased and trimmed.
     */
    public static Screen createConfigScreen(Screen parent) {
        return YetAnotherConfigLib.createBuilder()
            .title(Component.literal("LCE Swing Settings"))
            
            // --- GENERAL Category: Toggles ---
            .category(ConfigCategory.createBuilder()
                .name(Component.literal("General"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Enable LCE Swing Animation"))
                    .description(OptionDescription.of(
                        Component.literal("Toggles the 4J Studios, TU13 glitched hand swing motion.")
                    ))
                    .binding(
                        true, // Default
                        () -> LCEBrokenSwingConfig.CONFIG.enableLCESwing,
                        val -> LCEBrokenSwingConfig.CONFIG.enableLCESwing = val
                    )
                    .controller(BooleanControllerBuilder::create)
                    .build())
                .option(Option.<Boolean>createBuilder()
                    .name(Component.literal("Remove Cooldown Animation"))
                    .description(OptionDescription.of(
                        Component.literal("Disables the visual tool slowdown raise/lower overlay when switching items or cooling down.")
                    ))
                    .binding(
                        false, // Default
                        () -> LCEBrokenSwingConfig.CONFIG.removeCooldownAnimation,
                        val -> LCEBrokenSwingConfig.CONFIG.removeCooldownAnimation = val
                    )
                    .controller(BooleanControllerBuilder::create)
                    .build())
                .build())
            
            // --- CONTROLS Category: Hotkey configuration ---
            .category(ConfigCategory.createBuilder()
                .name(Component.literal("Controls"))
                .option(Option.<String>createBuilder()
                    .name(Component.literal("Hotkey to Open LCE Swing Config"))
                    .description(OptionDescription.of(
                        Component.literal("Type any 'letter' key to open this menu in-game (e.g. P, M, R).")
                    ))
                    .binding(
                        "P", // Default to P
                        () -> LCEBrokenSwingConfig.CONFIG.openConfigHotkey,
                        val -> LCEBrokenSwingConfig.CONFIG.openConfigHotkey = val.toUpperCase().trim()
                    )
                    .controller(StringControllerBuilder::create)
                    .build())
                .build())
            
            .save(LCEBrokenSwingConfig.CONFIG::save)
            .build()
            .generateScreen(parent);
    }

    @Override
    public ConfigScreenFactory<Screen> getModConfigScreenFactory() {
        // The method reference matches the factory's single method, which receives the parent
        // screen.
        return ModMenuIntegration::createConfigScreen;
    }
}
