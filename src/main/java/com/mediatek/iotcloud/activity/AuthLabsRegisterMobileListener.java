package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

/**
 * Passes the register-mobile response of the Labs sign-in to AuthLabsActivity, which only logs it.
 */
final class AuthLabsRegisterMobileListener implements McsResponse.SuccessListener {

    private static final AuthLabsRegisterMobileListener INSTANCE = new AuthLabsRegisterMobileListener();

    private AuthLabsRegisterMobileListener() {

    }

    public static McsResponse.SuccessListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object o) {
        AuthLabsActivity.onRegisterMobileResponse((JSONObject) o);
    }
}
