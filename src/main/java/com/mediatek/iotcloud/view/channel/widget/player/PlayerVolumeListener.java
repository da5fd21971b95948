package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;

/**
 * Holds no player reference, so one shared instance serves every player. The released value goes
 * to a static method on VideoStreamingPlayer.
 */
final class PlayerVolumeListener implements OnActionUpListener {
    private static final PlayerVolumeListener INSTANCE = new PlayerVolumeListener();

    private PlayerVolumeListener() {
        // Singleton
    }

    public static OnActionUpListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActionUp(int value) {
        // Passes the value unchanged to VideoStreamingPlayer.access$500.
        VideoStreamingPlayer.access$500(value);
    }
}
