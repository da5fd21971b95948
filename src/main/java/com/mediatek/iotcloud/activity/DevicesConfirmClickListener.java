package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * The subscription captured at creation is the one onConfirmClick receives, whichever button index
 * arrives with the click.
 */
final class DevicesConfirmClickListener implements DialogInterface.OnClickListener {

    private final DevicesActivity activity;
    private final c.a.n subscription;

    private DevicesConfirmClickListener(DevicesActivity activity, c.a.n subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(DevicesActivity activity, c.a.n subscription) {
        return new DevicesConfirmClickListener(activity, subscription);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        activity.onConfirmClick(subscription, dialog, which);
    }
}
