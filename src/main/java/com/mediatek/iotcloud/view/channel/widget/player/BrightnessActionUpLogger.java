/*
 * Writes each released brightness value to the debug log through McsLog and keeps no state. That
 * lets every caller share the one eagerly created INSTANCE that getInstance returns.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;
import com.mediatek.mcs.McsLog;

final class BrightnessActionUpLogger implements OnActionUpListener {
    private static final BrightnessActionUpLogger INSTANCE = new BrightnessActionUpLogger();

    private BrightnessActionUpLogger() {
        // Singleton
    }

    public static OnActionUpListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActionUp(int value) {
        // Logs like the brightness listener VideoStreamingPlayer sets in initView.
        McsLog.d("Brightness changed: " + value);
    }
}
