/*
 * Adapts an McsResponse error callback to sign-in: each exception given to onError goes to the
 * wrapped BaseAuthActivity's onSignInError.
 */
package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

final class AuthErrorListener implements McsResponse.ErrorListener {

    private final BaseAuthActivity activity;

    private AuthErrorListener(BaseAuthActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.ErrorListener create(BaseAuthActivity activity) {
        return new AuthErrorListener(activity);
    }

    @Override
    public void onError(Exception e) {
        // The exception is passed on as received, without wrapping.
        activity.onSignInError(e);
    }
}
