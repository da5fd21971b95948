package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

/**
 * Forwards a success response unchanged to SignInManager.onUserInfoSuccess.
 */
final class UserInfoSuccessHandler implements McsResponse.SuccessListener {

    private final SignInManager signInManager;

    private UserInfoSuccessHandler(SignInManager signInManager) {
        this.signInManager = signInManager;
    }

    public static McsResponse.SuccessListener create(SignInManager signInManager) {
        return new UserInfoSuccessHandler(signInManager);
    }

    @Override
    public void onSuccess(Object response) {
        // Any response other than a JSONObject throws ClassCastException here.
        signInManager.onUserInfoSuccess((JSONObject) response);
    }
}
