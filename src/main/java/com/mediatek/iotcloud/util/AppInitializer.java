package com.mediatek.iotcloud.util;

import android.app.Application;

/**
 * App-wide start-up work. BootstrapApplication already sets up the SDK, crash reports and the
 * shared request queue itself, so nothing is left to do here.
 */
public class AppInitializer {

    public static void init(Application application) {
    }
}
