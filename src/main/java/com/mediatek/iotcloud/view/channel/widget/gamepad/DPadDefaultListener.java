package com.mediatek.iotcloud.view.channel.widget.gamepad;

/**
 * Default implementation of {@link com.mediatek.iotcloud.view.channel.widget.gamepad.McsDPad.DPadListener}
 * that hands events to {@link McsDPad}.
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
        // Calls a static method of McsDPad, so no particular D-pad instance is involved.
        McsDPad.onDefaultDirectionPress(isPressed, directionId);
    }
}
