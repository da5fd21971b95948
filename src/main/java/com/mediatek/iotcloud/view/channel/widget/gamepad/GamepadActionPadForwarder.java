/*
 * Adapts McsActionPad press callbacks to a McsGamepad. create wraps the gamepad, and each
 * onActionPress passes the pressed flag and action id unchanged to gamepad.onActionPressed, with
 * no state or filtering of its own.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

/**
 * The {@link McsActionPad.ActionPadListener} used to forward action press event to gamepad.
 */
final class GamepadActionPadForwarder implements McsActionPad.ActionPadListener {
    private final McsGamepad gamepad;

    private GamepadActionPadForwarder(McsGamepad gamepad) {
        this.gamepad = gamepad;
    }

    public static McsActionPad.ActionPadListener create(McsGamepad gamepad) {
        return new GamepadActionPadForwarder(gamepad);
    }

    @Override
    public void onActionPress(boolean isPressed, int actionId) {
        gamepad.onActionPressed(isPressed, actionId);
    }
}
