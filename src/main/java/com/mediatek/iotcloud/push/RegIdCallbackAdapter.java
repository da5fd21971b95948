package com.mediatek.iotcloud.push;

/**
 * Passes the FCM token and the update flag to the installer, which stores them before completing
 * the callback.
 */
final class RegIdCallbackAdapter implements FcmRegistrar.TokenCallback {

    private final McsPushInstaller installer;
    private final c.a.b_2 callback;

    private RegIdCallbackAdapter(McsPushInstaller installer, c.a.b_2 callback) {
        this.installer = installer;
        this.callback = callback;
    }

    public static FcmRegistrar.TokenCallback create(McsPushInstaller installer, c.a.b_2 callback) {
        return new RegIdCallbackAdapter(installer, callback);
    }

    @Override
    public void onTokenReady(String regId, boolean isUpdateRegId) {
        installer.onRegistered(callback, regId, isUpdateRegId);
    }
}
