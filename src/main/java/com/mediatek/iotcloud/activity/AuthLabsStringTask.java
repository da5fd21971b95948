package com.mediatek.iotcloud.activity;

/**
 * Once push registration completes, exchanges the token taken from the cookie.
 */
final class AuthLabsStringTask implements io.reactivex.functions.Action {

    private final AuthLabsWebViewClient client;
    private final String token;

    private AuthLabsStringTask(AuthLabsWebViewClient client, String token) {
        this.client = client;
        this.token = token;
    }

    public static io.reactivex.functions.Action create(AuthLabsWebViewClient client, String token) {
        return new AuthLabsStringTask(client, token);
    }

    @Override
    public void run() {
        client.requestAccessToken(token);
    }
}
