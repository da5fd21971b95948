package com.mediatek.iotcloud.view.channel.widget.gamepad;

import com.mediatek.mcs.McsLog;

/**
 * Default implementation of {@link com.mediatek.iotcloud.view.channel.widget.gamepad.McsDPad.DPadListener}
 * that writes events to the log, as {@link McsDPad} does by default.
 */
final class DPadDefaultListener implements McsDPad.DPadListener {
    /**
     * Stateless, so one shared instance serves every D-pad; the private constructor keeps it the
     * only one.
     */
    private static final DPadDefaultListener instance = new DPadDefaultListener();

    private DPadDefaultListener() {

    }

    public static McsDPad.DPadListener getInstance() {
        return instance;
    }

    @Override
    public void onDirectionPress(boolean isPressed, int directionId) {
        // Logs like the default listener McsDPad sets in init().
        McsLog.d("isPressed: " + isPressed + ", direction: " + directionId);
    }
}
