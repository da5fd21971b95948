/*
 * Adapts socket.io events to a simple callback. The first event argument is cast to JSONObject and
 * handed to OnUpdateListener on the main thread, through a Handler bound to the application's main
 * looper.
 */
package com.mediatek.mcs.socket;

import android.os.Handler;

import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class McsSocketListener implements Emitter.Listener {

    private OnUpdateListener onUpdateListener;

    public McsSocketListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    @Override
    public void call(Object... args) {
        // An event with no arguments only logs an error, and the callback is not invoked.
        if (args.length != 0) {
            // The cast runs inside the posted task, so a payload that is not a JSONObject fails on
            // the main thread, not inside call.
            new Handler(Mcs.getApplicationContext().getMainLooper())
                    .post(() -> onUpdateListener.onUpdate((JSONObject) args[0]));

        } else {
            McsLog.e("args.length == 0");
        }
    }

    public interface OnUpdateListener {
        void onUpdate(JSONObject data);
    }
}
