package com.mediatek.iotcloud.activity;

final class AuthErrorConsumer implements io.reactivex.functions.Consumer {

    /**
     * Holds no state, so every caller gets this one shared instance.
     */
    private static final AuthErrorConsumer INSTANCE = new AuthErrorConsumer();

    private AuthErrorConsumer() {

    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        AuthLabsWebViewClient.onRegisterPushError((Throwable) o);
    }
}
