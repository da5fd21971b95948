package com.mediatek.iotcloud.env;

import android.app.Activity;

import com.mediatek.iotcloud.playservices.PlayServicesChecker;

/**
 * The environment check before sign-in. On false, sign-in stops silently, so the check shows its
 * own UI: PlayServicesChecker puts up the Play services dialog.
 */
public class EnvChecker {

    public static boolean check(Activity activity) {
        return PlayServicesChecker.checkPlayServices(activity);
    }
}
