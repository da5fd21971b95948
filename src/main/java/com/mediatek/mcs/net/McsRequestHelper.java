/*
 * Wraps McsResponse listeners as Volley listeners so that requests can hand them to the Volley
 * constructors.
 */
package com.mediatek.mcs.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

public class McsRequestHelper {

    /**
     * listener is not null-checked, so it must be non-null or onResponse will throw.
     */
    public static Response.Listener<JSONObject> transformListener(final McsResponse.SuccessListener<JSONObject> listener) {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                listener.onSuccess(jsonObject);

            }
        };
    }

    public static Response.ErrorListener transformErrorListener(final McsResponse.ErrorListener errorListener) {
        // A null error listener is replaced once, when it is wrapped, by a RequestErrorListener
        // that logs the error.
        final McsResponse.ErrorListener listener = errorListener == null ?
                new RequestErrorListener() : errorListener;
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onError(volleyError);
            }
        };
    }
}
