/*
 * Stand-in for Splunk MINT's com.splunk.mint.Mint (crash-reporting service), which no registry
 * serves. It offers only the members the app calls. It sends nothing: the session data,
 * breadcrumbs and logged exceptions are written to Log.d, the phone's own log.
 */
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

public final class Mint {
    private static final String TAG = "Mint";

    private Mint() {
    }

    public static void initAndStartSession(Application application, String apiKey) {
        Log.d(TAG, "session started for " + application.getPackageName());
    }

    public static void setUserIdentifier(String userIdentifier) {
        Log.d(TAG, "user: " + userIdentifier);
    }

    public static void addExtraData(String key, String value) {
        Log.d(TAG, "extra data: " + key + "=" + value);
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        Log.d(TAG, "breadcrumb: " + breadcrumb);
    }

    public static void logException(Exception exception) {
        Log.d(TAG, "exception: " + exception);
    }
}
