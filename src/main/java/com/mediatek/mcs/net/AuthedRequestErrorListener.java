package com.mediatek.mcs.net;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Routes a failed request's error to handleError of the AuthedJsonRequest it was created for.
 */
final class AuthedRequestErrorListener implements McsResponse.ErrorListener {
    private final AuthedJsonRequest request;

    private AuthedRequestErrorListener(AuthedJsonRequest request) {
        this.request = request;
    }

    public static McsResponse.ErrorListener create(AuthedJsonRequest request) {
        return new AuthedRequestErrorListener(request);
    }

    @Override
    public void onError(Exception error) {
        request.handleError(error);
    }
}
