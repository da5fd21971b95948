package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;

/**
 * Holds no player reference, so one shared instance serves every player.
 */
final class PlayerSpeedListener implements OnActionUpListener {
    private static final PlayerSpeedListener INSTANCE = new PlayerSpeedListener();

    private PlayerSpeedListener() {
        // Singleton
    }

    public static OnActionUpListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActionUp(int value) {
        // Passes the value unchanged to VideoStreamingPlayer.access$700.
        VideoStreamingPlayer.access$700(value);
    }
}
