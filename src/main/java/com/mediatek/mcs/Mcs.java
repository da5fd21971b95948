/*
 * Holds process-wide settings in static fields. initialize stores the context, app id and secret,
 * then sets the debug flag, which the logging class reads before writing verbose and debug output.
 */
package com.mediatek.mcs;

import android.content.Context;

public class Mcs {
    public static String MCS_APP_ID = "";
    public static String MCS_APP_SECRET = "";
    public static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Starts true, so logging stays verbose unless setDebuggable or the four-argument initialize
     * passes false.
     */
    private static Boolean isDebuggable = true;

    public static void initialize(final Context context, final String mcsAppId, final String mcsAppSecret) {
        initialize(context, mcsAppId, mcsAppSecret, true);
    }

    public static void initialize(final Context context, final String mcsAppId, final String mcsAppSecret, final boolean isDebuggable) {
        applicationContext = context;
        MCS_APP_ID = mcsAppId;
        MCS_APP_SECRET = mcsAppSecret;
        setDebuggable(isDebuggable);
    }

    public static boolean isDebuggable() {
        return Mcs.isDebuggable;
    }

    public static void setDebuggable(boolean isDebuggable) {
        Mcs.isDebuggable = isDebuggable;
        McsLog.setLogLevel(Mcs.isDebuggable);
    }
}
