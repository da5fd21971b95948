package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

/**
 * Hands the token-exchange response to the Labs sign-in screen it was created for.
 */
final class AuthLabsResultListener implements McsResponse.SuccessListener {

    private final AuthLabsActivity activity;

    private AuthLabsResultListener(AuthLabsActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.SuccessListener create(AuthLabsActivity activity) {
        return new AuthLabsResultListener(activity);
    }

    @Override
    public void onSuccess(Object o) {
        activity.onLoginSuccess((JSONObject) o);
    }
}
