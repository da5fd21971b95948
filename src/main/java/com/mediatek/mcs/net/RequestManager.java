package com.mediatek.mcs.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.mediatek.mcs.Mcs;

/**
 * The app's one Volley queue, made on the application context the first time it is asked for.
 */
public class RequestManager {

    private static RequestManager INSTANCE = new RequestManager();
    private RequestQueue requestQueue;

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Queues the request; Volley sends it on its own threads and answers on the main thread.
     */
    public static void sendInBackground(Request<?> request) {
        getInstance().getRequestQueue(Mcs.getApplicationContext()).add(request);
    }
}
