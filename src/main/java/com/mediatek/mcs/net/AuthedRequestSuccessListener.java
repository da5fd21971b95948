/*
 * Adapts an McsResponse success callback to an AuthedJsonRequest: each JSON response passed to
 * onSuccess goes straight to that request's handleAccessTokenResponse.
 */
package com.mediatek.mcs.net;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

/**
 * Hands each JSON response to handleAccessTokenResponse of the AuthedJsonRequest it was created for.
 */
final class AuthedRequestSuccessListener implements McsResponse.SuccessListener<JSONObject> {
    private final AuthedJsonRequest request;

    private AuthedRequestSuccessListener(AuthedJsonRequest request) {
        this.request = request;
    }

    /**
     * Returns the raw SuccessListener type, so callers get no compile-time JSONObject check.
     */
    public static McsResponse.SuccessListener create(AuthedJsonRequest request) {
        return new AuthedRequestSuccessListener(request);
    }

    @Override
    public void onSuccess(JSONObject response) {
        request.handleAccessTokenResponse(response);
    }
}
