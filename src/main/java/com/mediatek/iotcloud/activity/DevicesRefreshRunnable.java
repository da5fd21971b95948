package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesRefreshRunnable implements c.a.d.a_2 {

    /**
     * Captures nothing, so the one shared instance is handed out every time.
     */
    private static final DevicesRefreshRunnable INSTANCE = new DevicesRefreshRunnable();

    private DevicesRefreshRunnable() {

    }

    public static c.a.d.a_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        DevicesActivity.access$500();
    }
}
