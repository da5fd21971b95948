package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Passes a register-mobile error of the Labs sign-in to AuthLabsActivity, which only logs it.
 */
final class AuthLabsErrorListener implements McsResponse.ErrorListener {

    private static final AuthLabsErrorListener INSTANCE = new AuthLabsErrorListener();

    private AuthLabsErrorListener() {

    }

    public static McsResponse.ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onError(Exception e) {
        AuthLabsActivity.onRegisterMobileError(e);
    }
}
