package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesDismissListener implements DialogInterface.OnClickListener {

    /**
     * Captures nothing, so one shared instance serves every dialog; clicks go to a static method.
     */
    private static final DevicesDismissListener INSTANCE = new DevicesDismissListener();

    private DevicesDismissListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        DevicesActivity.access$800(dialog, which);
    }
}
