package com.mediatek.iotcloud.util;

import android.app.Application;

import com.mediatek.mcs.net.RequestManager;

/**
 * App-wide start-up work that the SDK needs before the first screen: the shared Volley queue is
 * created on the application context, so no activity context is kept by it.
 */
public class AppInitializer {

    public static void init(Application application) {
        RequestManager.getInstance().getRequestQueue(application);
    }
}
