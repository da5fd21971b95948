/*
 * Dialog button handler that passes its SingleEmitter, the dialog and the button index to
 * DevicesActivity.onPermissionDontAskCancel.
 */
package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

final class DevicesDontAskCancelClickListener implements DialogInterface.OnClickListener {

    private final DevicesActivity activity;
    private final io.reactivex.SingleEmitter<Object> subscription;

    private DevicesDontAskCancelClickListener(DevicesActivity activity, io.reactivex.SingleEmitter<Object> subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(DevicesActivity activity, io.reactivex.SingleEmitter<Object> subscription) {
        return new DevicesDontAskCancelClickListener(activity, subscription);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener does not call the emitter itself; whether and how the pending Single
        // resolves is up to onPermissionDontAskCancel.
        activity.onPermissionDontAskCancel(subscription, dialog, which);
    }
}
