/*
 * Writes log lines under one tag. Verbose and debug lines are written only when Mcs reports
 * debuggable, while error lines are always written and also reported to Mint as exceptions.
 */
package com.mediatek.mcs;

import android.util.Log;

import com.android.volley.VolleyLog;
import com.mediatek.mcs.exception.McsException;
import com.splunk.mint.Mint;

public class McsLog {
    public static void setLogLevel(boolean isDebuggable) {
        // Only false changes anything; true leaves VolleyLog.DEBUG as it was.
        if (!isDebuggable) {
            VolleyLog.DEBUG = false;
        }
    }

    public static String TAG = "Mcs";

    public static void v(String msg, Object... parameters) {
        if (Mcs.isDebuggable()) {
            Log.v(TAG, buildMessage(msg, parameters));
        }

    }

    public static void d(String msg, Object... parameters) {
        if (Mcs.isDebuggable()) {
            Log.d(TAG, buildMessage(msg, parameters));
        }
    }

    public static void e(String msg, Object... parameters) {
        Log.e(TAG, buildMessage(msg, parameters));
        // Mint takes an exception, so the text is wrapped in a new McsException.
        Mint.logException(new McsException(msg));
    }

    public static void e(Exception e, Object... parameters) {
        Log.e(TAG, buildMessage(e.toString(), parameters), e);
        Mint.logException(e);
    }

    static String buildMessage(String msg, Object... parameters) {
        return msg;
    }


}
