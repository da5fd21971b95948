package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesDialogClickListener2 implements DialogInterface.OnClickListener {

    private final DevicesActivity activity;
    private final c.a.n subscription;

    private DevicesDialogClickListener2(DevicesActivity activity, c.a.n subscription) {
        this.activity = activity;
        this.subscription = subscription;
    }

    public static DialogInterface.OnClickListener create(DevicesActivity activity, c.a.n subscription) {
        return new DevicesDialogClickListener2(activity, subscription);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialog, int which) {
        // Passes the captured subscription along with the dialog and button index, so the activity
        // acts on that one.
        activity.onDialogClick(subscription, dialog, which);
    }
}
