/*
 * Default action-up listener: one shared instance that only writes the released slider value to
 * the debug log.
 */
package com.mediatek.iotcloud.view.channel.widget;

import com.mediatek.mcs.McsLog;

final class ActionUpLogger implements OnActionUpListener {
    private static final ActionUpLogger INSTANCE = new ActionUpLogger();

    private ActionUpLogger() {
    }

    public static OnActionUpListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActionUp(int value) {
        McsLog.d("onActionUp: " + value);

    }
}
