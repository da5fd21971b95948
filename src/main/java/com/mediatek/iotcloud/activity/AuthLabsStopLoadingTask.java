package com.mediatek.iotcloud.activity;

/**
 * Stops the page loading once push registration has ended, either way.
 */
final class AuthLabsStopLoadingTask implements io.reactivex.functions.Action {

    private final AuthLabsWebViewClient client;

    private AuthLabsStopLoadingTask(AuthLabsWebViewClient client) {
        this.client = client;
    }

    public static io.reactivex.functions.Action create(AuthLabsWebViewClient client) {
        return new AuthLabsStopLoadingTask(client);
    }

    @Override
    public void run() {
        client.stopPageLoading();
    }
}
