package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Holds both listeners so that run() can pass them to SignInManager.registerMobile.
 */
final class LoginCompleteAction implements c.a.d.a_2 {

    private final McsResponse.SuccessListener successListener;
    private final McsResponse.ErrorListener errorListener;

    private LoginCompleteAction(McsResponse.SuccessListener listener, McsResponse.ErrorListener errorListener) {
        successListener = listener;
        this.errorListener = errorListener;
    }

    public static c.a.d.a_2 create(McsResponse.SuccessListener listener, McsResponse.ErrorListener errorListener) {
        return new LoginCompleteAction(listener, errorListener);
    }

    @Override
    public void run() {
        // The call is static, so no SignInManager instance is held.
        SignInManager.registerMobile(successListener, errorListener);
    }
}
