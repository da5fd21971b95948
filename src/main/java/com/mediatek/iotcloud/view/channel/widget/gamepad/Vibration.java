/*
 * Vibrates the device once for 17 milliseconds, through the vibrator service looked up from the
 * application context on each call.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.os.Vibrator;

import com.mediatek.mcs.Mcs;

public class Vibration {
    // 短暂震动一次
    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator)Mcs.getApplicationContext().getSystemService(Mcs.getApplicationContext().VIBRATOR_SERVICE);
        vibrator.vibrate(17L);
    }
}
