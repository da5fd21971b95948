/*
 * Adapter that forwards each gamepad press and release, with the view id and direction that
 * identify the control, to GamepadChannel.sendGamepadValue for encoding and submission.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.gamepad.McsGamepad;

final class GamepadListener implements McsGamepad.GamepadListener {

    private final GamepadChannel channel;

    private GamepadListener(GamepadChannel channel) {
        this.channel = channel;
    }

    public static McsGamepad.GamepadListener create(GamepadChannel channel) {
        return new GamepadListener(channel);
    }

    @Override
    public void onGamepadPress(boolean isPress, int viewId, int direction) {
        channel.sendGamepadValue(isPress, viewId, direction);
    }
}
