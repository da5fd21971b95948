/*
 * Adapter that forwards each press and release from a standalone direction pad to its
 * GamepadChannel, which turns the direction into a data point and submits it.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.gamepad.McsDPad;

final class DPadListener implements McsDPad.DPadListener {

    private final GamepadChannel channel;

    private DPadListener(GamepadChannel channel) {
        this.channel = channel;
    }

    public static McsDPad.DPadListener create(GamepadChannel channel) {
        return new DPadListener(channel);
    }

    @Override
    public void onDirectionPress(boolean isPress, int direction) {
        channel.sendDPadValue(isPress, direction);
    }
}
