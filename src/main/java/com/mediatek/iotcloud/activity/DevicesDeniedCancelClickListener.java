/*
 * Turns a dialog button click into a call to DevicesActivity.onPermissionDeniedCancel. The
 * constructor is private, so create is the only way to build one.
 */
package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

/**
 * Keeps the subscription given at creation; every click forwards it with the dialog and pressed
 * button to onPermissionDeniedCancel.
 */
final class DevicesDeniedCancelClickListener implements DialogInterface.OnClickListener {

    private final DevicesActivity activity;
    /**
     * The emitter of the Single that is still waiting. This listener never signals it directly;
     * only the activity call receives it.
     */
    private final io.reactivex.SingleEmitter<Object> subscription;

    private DevicesDeniedCancelClickListener(DevicesActivity activity, io.reactivex.SingleEmitter<Object> subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(DevicesActivity activity, io.reactivex.SingleEmitter<Object> subscription) {
        return new DevicesDeniedCancelClickListener(activity, subscription);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onPermissionDeniedCancel(subscription, dialog, which);
    }
}
