/*
 * Bridges FcmRegistrar's token callback to McsPushInstaller. It holds the installer and the
 * emitter of one registration, and onTokenReady passes the token and update flag to onRegistered,
 * which stores them on the installer and completes the emitter.
 */
package com.mediatek.iotcloud.push;

final class RegIdCallbackAdapter implements FcmRegistrar.TokenCallback {

    private final McsPushInstaller installer;
    private final io.reactivex.CompletableEmitter callback;

    private RegIdCallbackAdapter(McsPushInstaller installer, io.reactivex.CompletableEmitter callback) {
        this.installer = installer;
        this.callback = callback;
    }

    public static FcmRegistrar.TokenCallback create(McsPushInstaller installer, io.reactivex.CompletableEmitter callback) {
        return new RegIdCallbackAdapter(installer, callback);
    }

    @Override
    public void onTokenReady(String regId, boolean isUpdateRegId) {
        installer.onRegistered(callback, regId, isUpdateRegId);
    }
}
