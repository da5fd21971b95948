/*
 * Wraps a caller's error listener for the sign-in request, turning the raw Volley error into the
 * exception from RequestUtils.parseVolleyError before forwarding it.
 */
package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.net.RequestUtils;

final class SignInErrorHandler implements McsResponse.ErrorListener {
    private final McsResponse.ErrorListener delegate;

    private SignInErrorHandler(McsResponse.ErrorListener target) {
        this.delegate = target;
    }

    public static McsResponse.ErrorListener create(McsResponse.ErrorListener target) {
        return new SignInErrorHandler(target);
    }

    @Override
    public void onError(Exception volleyError) {
        delegate.onError(RequestUtils.parseVolleyError(volleyError));
    }
}
