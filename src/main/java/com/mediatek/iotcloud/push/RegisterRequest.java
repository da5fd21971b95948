package com.mediatek.iotcloud.push;

/**
 * Defers install until subscribe is called. The deviceName argument of create receives the sender ID and
 * reaches install as senderId, even though it is stored as appId.
 */
final class RegisterRequest implements io.reactivex.CompletableOnSubscribe {

    private final McsPushInstaller installer;
    private final String appId;
    private final String appKey;

    private RegisterRequest(McsPushInstaller installer, String appId, String appKey) {
        this.installer = installer;
        this.appId = appId;
        this.appKey = appKey;
    }

    public static io.reactivex.CompletableOnSubscribe create(McsPushInstaller installer, String deviceName, String appKey) {
        return new RegisterRequest(installer, deviceName, appKey);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter callback) {
        installer.install(appId, appKey, callback);
    }
}
