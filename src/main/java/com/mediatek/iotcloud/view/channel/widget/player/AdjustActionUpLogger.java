package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;
import com.mediatek.mcs.McsLog;

/**
 * Holds no player reference, so one shared instance serves every player. The released value is
 * logged.
 */
final class AdjustActionUpLogger implements OnActionUpListener {
    private static final AdjustActionUpLogger INSTANCE = new AdjustActionUpLogger();

    private AdjustActionUpLogger() {
        // Singleton
    }

    public static OnActionUpListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActionUp(int value) {
        // Logs like the adjust listener VideoStreamingPlayer sets in initView.
        McsLog.d("Adjust changed: " + value);
    }
}
