package com.mediatek.iotcloud;

import com.mediatek.mcs.domain.McsResponse;

final class LoginErrorAction implements c.a.d.d_2 {

    private final McsResponse.ErrorListener errorListener;

    private LoginErrorAction(McsResponse.ErrorListener listener) {
        errorListener = listener;
    }

    public static c.a.d.d_2 create(McsResponse.ErrorListener listener) {
        return new LoginErrorAction(listener);
    }

    @Override
    public void accept(Object error) {
        // The error must be a Throwable, or the cast throws. It is passed with the listener to the
        // static handleRegisterError.
        SignInManager.handleRegisterError(errorListener, (Throwable) error);
    }
}
