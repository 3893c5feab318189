// Stand-in for the game's keys: a letter or digit, coded as its upper-case character.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static Key getKey(String name) {
        if (!name.matches("key\\.keyboard\\.[a-z0-9]")) {
            throw new IllegalArgumentException("Unknown key name: " + name);
        }
        return () -> Character.toUpperCase(name.charAt(13));
    }

    public static boolean isKeyDown(Window window, int key) {
        return window.heldKeys.contains(key);
    }

    public interface Key {
        int getValue();
    }
}
