package com.mediatek.iotcloud;

public class DebugLog {
    private static boolean enabled = true;

    public static void init() {
    }

    public static void logDefault(int ticket, int step) {
        log(ticket, step, "");
    }

    public static void log(int ticket, int step, String data) {
    }
}
