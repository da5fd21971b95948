package com.mediatek.iotcloud.activity;

/**
 * Stops the page loading once push registration has ended, either way.
 */
final class AuthLabsLoadTask implements io.reactivex.functions.Action {

    private final AuthLabsWebViewClient client;

    private AuthLabsLoadTask(AuthLabsWebViewClient client) {
        this.client = client;
    }

    public static io.reactivex.functions.Action create(AuthLabsWebViewClient client) {
        return new AuthLabsLoadTask(client);
    }

    @Override
    public void run() {
        client.stopPageLoading();
    }
}
