package com.mediatek.iotcloud.view.channel.widget.gamepad;

/**
 * Default implementation of {@link McsGamepad.GamepadListener} that hands events to
 * {@link McsGamepad}.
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
        // Calls a static method of McsGamepad, so no particular gamepad instance is involved.
        McsGamepad.onDefaultGamepadPress(isPressed, actionCode, keyCode);
    }
}
