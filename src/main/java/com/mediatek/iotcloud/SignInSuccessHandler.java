/*
 * Adapts the sign-in request's success callback to SignInManager.onSignInSuccess; the response
 * must be a JSONObject, since anything else fails the cast.
 */
package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

final class SignInSuccessHandler implements McsResponse.SuccessListener {
    private final SignInManager manager;

    private SignInSuccessHandler(SignInManager manager) {
        this.manager = manager;
    }

    public static McsResponse.SuccessListener create(SignInManager manager) {
        return new SignInSuccessHandler(manager);
    }

    @Override
    public void onSuccess(Object response) {
        manager.onSignInSuccess((JSONObject) response);
    }
}
