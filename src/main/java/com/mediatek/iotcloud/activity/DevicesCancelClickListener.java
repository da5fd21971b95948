package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

/**
 * Needs no activity reference: the click resolves the subscription, so the request is asked again.
 */
final class DevicesCancelClickListener implements DialogInterface.OnClickListener {

    private final io.reactivex.SingleEmitter<Object> subscription;

    private DevicesCancelClickListener(io.reactivex.SingleEmitter<Object> subscription) {
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(io.reactivex.SingleEmitter<Object> subscription) {
        return new DevicesCancelClickListener(subscription);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        subscription.onSuccess(new Object());
    }
}
