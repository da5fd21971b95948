/*
 * Handles a confirming click on the exit dialog. It logs the choice under the auth category and
 * then clears the app's activity stack, using no state from the dialog or the pressed button.
 */
package com.mediatek.iotcloud.activity;

import android.content.DialogInterface;

import com.mediatek.iotcloud.ActivityStack;
import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;

final class DevicesExitClickListener implements DialogInterface.OnClickListener {

    /**
     * Captures nothing, so one shared instance serves every dialog; clicks close every screen.
     */
    private static final DevicesExitClickListener INSTANCE = new DevicesExitClickListener();

    private DevicesExitClickListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The log call comes first, so the event is recorded before the activities are removed.
        DebugLog.logDefault(R.string.category_auth, R.string.action_auth_exit_true);
        ActivityStack.removeAllActivities();
    }
}
