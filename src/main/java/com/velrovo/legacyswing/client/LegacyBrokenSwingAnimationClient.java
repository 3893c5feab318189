package com.velrovo.legacyswing.client;

import com.velrovo.legacyswing.client.config.LCEBrokenSwingConfig;
import com.velrovo.legacyswing.client.config.ModMenuIntegration;

import net.fabricmc.api.ClientModInitializer;

public class LegacyBrokenSwingAnimationClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reading the field makes sure the config is loaded before the listener starts
        String currentHotkey = LCEBrokenSwingConfig.CONFIG.openConfigHotkey;
        ModMenuIntegration.registerKeyListener();
    }
}
