/*
 * Wraps an McsResponse.ErrorListener as a Volley Response.ErrorListener so Volley can report
 * failures to it; the VolleyError is passed on unchanged as the Exception argument.
 */
package com.mediatek.mcs.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mediatek.mcs.domain.McsResponse;

final class VolleyErrorAdapter implements Response.ErrorListener {

    private final McsResponse.ErrorListener listener;

    private VolleyErrorAdapter(McsResponse.ErrorListener listener) {
        this.listener = listener;
    }

    public static Response.ErrorListener create(McsResponse.ErrorListener listener) {
        return new VolleyErrorAdapter(listener);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError(error);
    }
}
