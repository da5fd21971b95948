package com.mediatek.iotcloud.view.channel.widget.gamepad;

import com.mediatek.mcs.McsLog;

/**
 * Default implementation of {@link McsGamepad.GamepadListener} that writes events to
 * the log, as {@link McsGamepad} does by default.
 */
final class GamepadDefaultListener implements McsGamepad.GamepadListener {
    /**
     * Stateless, so one shared instance serves every gamepad; the private constructor keeps it the
     * only one.
     */
    private static final GamepadDefaultListener instance = new GamepadDefaultListener();

    private GamepadDefaultListener() {

    }

    public static McsGamepad.GamepadListener getInstance() {
        return instance;
    }

    @Override
    public void onGamepadPress(boolean isPressed, int actionCode, int keyCode) {
        // Logs like the default listener McsGamepad sets in init().
        McsLog.d(String.format("isPressed: %b, inputType: %d, inputValue: %d",
                isPressed, actionCode, keyCode));
    }
}
