/*
 * Wraps an McsResponse success listener as a Volley Response.Listener<JSONObject>, so Volley's
 * parsed JSON reply reaches onSuccess unchanged; create is the only way to build one, since the
 * constructor is private.
 */
package com.mediatek.mcs.net;

import com.android.volley.Response;
import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

final class VolleySuccessAdapter implements Response.Listener<JSONObject> {

    private final McsResponse.SuccessListener<JSONObject> listener;

    private VolleySuccessAdapter(McsResponse.SuccessListener<JSONObject> listener) {
        this.listener = listener;
    }

    public static Response.Listener<JSONObject> create(McsResponse.SuccessListener<JSONObject>
        listener) {
        return new VolleySuccessAdapter(listener);
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSuccess(response);
    }
}
