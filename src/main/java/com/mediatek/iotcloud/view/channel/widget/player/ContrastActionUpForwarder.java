/*
 * Forwards each released value unchanged to the wrapped VideoStreamingPlayer's onContrastActionUp.
 * Because it holds that player, each player needs its own instance from of.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;

final class ContrastActionUpForwarder implements OnActionUpListener {
    private final VideoStreamingPlayer player;

    private ContrastActionUpForwarder(VideoStreamingPlayer view) {
        player = view;
    }

    public static OnActionUpListener of(VideoStreamingPlayer view) {
        return new ContrastActionUpForwarder(view);
    }

    @Override
    public void onActionUp(int value) {
        player.onContrastActionUp(value);
    }
}
