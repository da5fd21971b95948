/*
 * Logging hooks whose init and log bodies are empty, so every call to them has no effect.
 */
package com.mediatek.iotcloud;

public class DebugLog {
    private static boolean enabled = true;

    public static void init() {
    }

    public static void logDefault(int category, int action) {
        log(category, action, "");
    }

    public static void log(int category, int action, String data) {
    }
}
