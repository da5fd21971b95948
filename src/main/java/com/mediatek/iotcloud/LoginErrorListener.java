package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Forwards a request error unchanged to SignInManager.onUserInfoError on the instance it was
 * created with.
 */
final class LoginErrorListener implements McsResponse.ErrorListener {

    private final SignInManager signInHandler;

    private LoginErrorListener(SignInManager signInManager) {
        signInHandler = signInManager;
    }

    public static McsResponse.ErrorListener create(SignInManager signInManager) {
        return new LoginErrorListener(signInManager);
    }

    @Override
    public void onError(Exception error) {
        signInHandler.onUserInfoError(error);
    }
}
