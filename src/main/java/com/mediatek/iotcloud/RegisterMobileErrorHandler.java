package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

final class RegisterMobileErrorHandler implements io.reactivex.functions.Consumer {

    private final McsResponse.ErrorListener errorListener;

    private RegisterMobileErrorHandler(McsResponse.ErrorListener listener) {
        errorListener = listener;
    }

    public static io.reactivex.functions.Consumer create(McsResponse.ErrorListener listener) {
        return new RegisterMobileErrorHandler(listener);
    }

    @Override
    public void accept(Object error) {
        // The error must be a Throwable, or the cast throws. It is passed with the listener to the
        // static onRegisterMobileError.
        SignInManager.onRegisterMobileError(errorListener, (Throwable) error);
    }
}
