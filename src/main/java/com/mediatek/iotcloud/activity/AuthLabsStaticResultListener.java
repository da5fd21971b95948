package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

/**
 * Passes the register-mobile response of the Labs sign-in to AuthLabsActivity, which only logs it.
 */
final class AuthLabsStaticResultListener implements McsResponse.SuccessListener {

    private static final AuthLabsStaticResultListener INSTANCE = new AuthLabsStaticResultListener();

    private AuthLabsStaticResultListener() {

    }

    public static McsResponse.SuccessListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object o) {
        AuthLabsActivity.onRegisterMobileResponse((JSONObject) o);
    }
}
