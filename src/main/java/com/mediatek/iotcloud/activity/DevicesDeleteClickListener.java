package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Keeps the subscription given at creation; every click forwards it with the dialog and pressed
 * button to onDeleteClick.
 */
final class DevicesDeleteClickListener implements DialogInterface.OnClickListener {

    private final DevicesActivity activity;
    private final c.a.n subscription;

    private DevicesDeleteClickListener(DevicesActivity activity, c.a.n subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(DevicesActivity activity, c.a.n subscription) {
        return new DevicesDeleteClickListener(activity, subscription);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        activity.onDeleteClick(subscription, dialog, which);
    }
}
