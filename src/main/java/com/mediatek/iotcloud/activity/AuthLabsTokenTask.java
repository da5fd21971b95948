/*
 * Delays the token exchange until the Rx Action is run: create binds the client and the token, and
 * run passes that same token to requestAccessToken with no arguments needed at that point.
 */
package com.mediatek.iotcloud.activity;

/**
 * Once push registration completes, exchanges the token taken from the cookie.
 */
final class AuthLabsTokenTask implements io.reactivex.functions.Action {

    private final AuthLabsWebViewClient client;
    private final String token;

    private AuthLabsTokenTask(AuthLabsWebViewClient client, String token) {
        this.client = client;
        this.token = token;
    }

    public static io.reactivex.functions.Action create(AuthLabsWebViewClient client, String token) {
        return new AuthLabsTokenTask(client, token);
    }

    @Override
    public void run() {
        client.requestAccessToken(token);
    }
}
