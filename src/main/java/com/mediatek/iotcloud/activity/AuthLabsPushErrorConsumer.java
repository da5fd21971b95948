/*
 * Stateless RxJava Consumer that forwards each error to the static
 * AuthLabsWebViewClient.onRegisterPushError, so one shared instance serves every caller.
 */
package com.mediatek.iotcloud.activity;

final class AuthLabsPushErrorConsumer implements io.reactivex.functions.Consumer {

    private static final AuthLabsPushErrorConsumer INSTANCE = new AuthLabsPushErrorConsumer();

    private AuthLabsPushErrorConsumer() {

    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        // A non-null value that is not a Throwable throws ClassCastException here.
        AuthLabsWebViewClient.onRegisterPushError((Throwable) o);
    }
}
