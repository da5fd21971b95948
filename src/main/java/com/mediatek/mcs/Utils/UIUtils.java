package com.mediatek.mcs.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.R;

/**
 * UI helpers. Toasts may be asked for from any thread; they are shown on the main thread.
 */
public class UIUtils {

    /**
     * ISO-8601, as the server sends dates (e.g. "2024-01-02T03:04:05.000Z").
     */
    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    public static void toast(int resId) {
        toast(Mcs.getApplicationContext().getString(resId));
    }

    public static void toast(String message) {
        toast(message, false, false);
    }

    /**
     * @param isLong shows the toast for the long duration.
     * @param isError also logs the message as an error.
     */
    public static void toast(final String message, boolean isLong, boolean isError) {
        if (isError) {
            McsLog.d("error: " + message);
        }
        final int duration = isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Runnable show = () -> Toast.makeText(Mcs.getApplicationContext(), message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * A confirm dialog with the title only: OK runs onPositive, Cancel just closes it.
     */
    public static void setTitleAlertDialog(Context context, String title,
                                           DialogInterface.OnClickListener onPositive) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(R.string.dialog_action_affirmative, onPositive)
                .setNegativeButton(R.string.dialog_action_cancel, null)
                .show();
    }

    /**
     * Reads the server's ISO-8601 dates; Gson falls back to its own ISO-8601 parser for other
     * precisions and offsets.
     */
    public static Gson getFormattedGson() {
        return new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    }
}
