package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Needs no activity reference: the click goes to a static method with only the subscription,
 * dialog and button.
 */
final class DevicesCancelClickListener implements DialogInterface.OnClickListener {

    private final c.a.n subscription;

    private DevicesCancelClickListener(c.a.n subscription) {
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(c.a.n subscription) {
        return new DevicesCancelClickListener(subscription);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        DevicesActivity.access$700(subscription, dialog, which);
    }
}
