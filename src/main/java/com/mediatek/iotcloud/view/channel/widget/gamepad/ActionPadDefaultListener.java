package com.mediatek.iotcloud.view.channel.widget.gamepad;

/**
 * Default implementation of {@link McsActionPad.ActionPadListener} that hands events to
 * {@link McsActionPad}.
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
        // Calls a static method of McsActionPad, so no particular pad instance is involved.
        McsActionPad.onDefaultActionPress(isPressed, actionId);
    }
}
