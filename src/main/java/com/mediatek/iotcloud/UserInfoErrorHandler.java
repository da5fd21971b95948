package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Forwards a request error unchanged to SignInManager.onUserInfoError on the instance it was
 * created with.
 */
final class UserInfoErrorHandler implements McsResponse.ErrorListener {

    private final SignInManager signInManager;

    private UserInfoErrorHandler(SignInManager signInManager) {
        this.signInManager = signInManager;
    }

    public static McsResponse.ErrorListener create(SignInManager signInManager) {
        return new UserInfoErrorHandler(signInManager);
    }

    @Override
    public void onError(Exception error) {
        signInManager.onUserInfoError(error);
    }
}
