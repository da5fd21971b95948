package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Holds both listeners so that run() can pass them to SignInManager.onRegisterMobileSuccess.
 */
final class RegisterMobileSuccessHandler implements io.reactivex.functions.Action {

    private final McsResponse.SuccessListener successListener;
    private final McsResponse.ErrorListener errorListener;

    private RegisterMobileSuccessHandler(McsResponse.SuccessListener listener, McsResponse.ErrorListener errorListener) {
        successListener = listener;
        this.errorListener = errorListener;
    }

    public static io.reactivex.functions.Action create(McsResponse.SuccessListener listener, McsResponse.ErrorListener errorListener) {
        return new RegisterMobileSuccessHandler(listener, errorListener);
    }

    @Override
    public void run() {
        // The call is static, so no SignInManager instance is held.
        SignInManager.onRegisterMobileSuccess(successListener, errorListener);
    }
}
