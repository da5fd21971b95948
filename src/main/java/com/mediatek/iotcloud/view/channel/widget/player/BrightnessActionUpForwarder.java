/*
 * Forwards each released value unchanged to the wrapped VideoStreamingPlayer's
 * onBrightnessActionUp. Because it holds that player, each player needs its own instance from of.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;

final class BrightnessActionUpForwarder implements OnActionUpListener {
    private final VideoStreamingPlayer player;

    private BrightnessActionUpForwarder(VideoStreamingPlayer view) {
        player = view;
    }

    public static OnActionUpListener of(VideoStreamingPlayer view) {
        return new BrightnessActionUpForwarder(view);
    }

    @Override
    public void onActionUp(int value) {
        player.onBrightnessActionUp(value);
    }
}
