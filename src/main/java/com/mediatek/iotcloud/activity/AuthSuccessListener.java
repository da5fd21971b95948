/*
 * Adapts an McsResponse success callback to sign-in: the result is cast to JSONObject and handed
 * to the wrapped BaseAuthActivity's onSignInSuccess.
 */
package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

final class AuthSuccessListener implements McsResponse.SuccessListener {

    private final BaseAuthActivity activity;

    private AuthSuccessListener(BaseAuthActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.SuccessListener create(BaseAuthActivity activity) {
        return new AuthSuccessListener(activity);
    }

    @Override
    public void onSuccess(Object o) {
        // A non-null result of any other type throws ClassCastException before onSignInSuccess
        // runs.
        activity.onSignInSuccess((JSONObject) o);
    }
}
