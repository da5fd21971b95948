/*
 * Adapts McsDPad direction callbacks to a McsGamepad. Each onDirectionPress passes the pressed
 * flag and direction id unchanged to gamepad.onDPadPressed, and the object holds only the gamepad
 * reference.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

/**
 * The {@link McsDPad.DPadListener} used to forward direction press event to gamepad.
 */
final class GamepadDPadForwarder implements McsDPad.DPadListener {
    private final McsGamepad gamepad;

    private GamepadDPadForwarder(McsGamepad gamepad) {
        this.gamepad = gamepad;
    }

    public static McsDPad.DPadListener create(McsGamepad gamepad) {
        return new GamepadDPadForwarder(gamepad);
    }

    @Override
    public void onDirectionPress(boolean isPressed, int directionId) {
        gamepad.onDPadPressed(isPressed, directionId);
    }
}
