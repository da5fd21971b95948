package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class AuthErrorConsumer implements c.a.d.d_2 {

    /**
     * Holds no state, so every caller gets this one shared instance.
     */
    private static final AuthErrorConsumer INSTANCE = new AuthErrorConsumer();

    private AuthErrorConsumer() {

    }

    public static c.a.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object o) {
        AuthLabsActivity$1.access$500((Throwable) o);
    }
}
