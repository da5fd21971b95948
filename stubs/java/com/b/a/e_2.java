/*
 * Stand-in for com.b.a.e_2, an unidentified shrunk library class that the home screen
 * (DevicesActivity) creates with the activity and then starts; its shape is that of an app-store
 * update check. This stand-in answers "no update": it logs that a check was asked, shows nothing
 * and contacts nothing.
 */
package com.b.a;

import android.app.Activity;
import android.util.Log;

public class e_2 {
    private static final String TAG = "UpdateCheck";

    private static String askedBy;

    public e_2(Activity activity) {
        askedBy = activity.getClass().getName();
    }

    public static void start() {
        Log.d(TAG, "update check for " + askedBy + ": no update");
    }
}
