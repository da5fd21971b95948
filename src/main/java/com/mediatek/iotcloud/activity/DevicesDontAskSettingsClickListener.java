/*
 * Sends a dialog button click to DevicesActivity.onPermissionDontAskSettings. The listener does no
 * work of its own; it only keeps the activity and the pending emitter together until the click
 * arrives, and create is its only constructor path.
 */
package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

/**
 * The subscription captured at creation is the one onPermissionDontAskSettings receives,
 * whichever button index arrives with the click.
 */
final class DevicesDontAskSettingsClickListener implements DialogInterface.OnClickListener {

    private final DevicesActivity activity;
    private final io.reactivex.SingleEmitter<Object> subscription;

    private DevicesDontAskSettingsClickListener(DevicesActivity activity, io.reactivex.SingleEmitter<Object> subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(DevicesActivity activity, io.reactivex.SingleEmitter<Object> subscription) {
        return new DevicesDontAskSettingsClickListener(activity, subscription);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are passed on unchanged, so the activity sees exactly
        // what the dialog delivered alongside the captured emitter.
        activity.onPermissionDontAskSettings(subscription, dialog, which);
    }
}
