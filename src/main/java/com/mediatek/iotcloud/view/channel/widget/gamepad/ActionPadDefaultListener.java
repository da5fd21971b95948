package com.mediatek.iotcloud.view.channel.widget.gamepad;

import com.mediatek.mcs.McsLog;

/**
 * Default implementation of {@link McsActionPad.ActionPadListener} that writes events to
 * the log, as {@link McsActionPad} does by default.
 */
final class ActionPadDefaultListener implements McsActionPad.ActionPadListener {
    /**
     * Stateless, so one shared instance serves every pad; the private constructor keeps it the
     * only one.
     */
    private static final ActionPadDefaultListener instance = new ActionPadDefaultListener();

    private ActionPadDefaultListener() {

    }

    public static McsActionPad.ActionPadListener getInstance() {
        return instance;
    }

    @Override
    public void onActionPress(boolean isPressed, int actionId) {
        // Logs like the default listener McsActionPad sets in init().
        McsLog.d("isPressed: " + isPressed + ", direction: " + actionId);
    }
}
