package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

/**
 * Needs no activity reference: the click resolves the subscription, so the request is asked again.
 */
final class DevicesDeniedRetryClickListener implements DialogInterface.OnClickListener {

    private final io.reactivex.SingleEmitter<Object> subscription;

    private DevicesDeniedRetryClickListener(io.reactivex.SingleEmitter<Object> subscription) {
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(io.reactivex.SingleEmitter<Object> subscription) {
        return new DevicesDeniedRetryClickListener(subscription);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        subscription.onSuccess(new Object());
    }
}
