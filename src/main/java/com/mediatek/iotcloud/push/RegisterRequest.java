package com.mediatek.iotcloud.push;

/**
 * Defers install until subscribe is called, then hands it the sender ID and app key given to create.
 */
final class RegisterRequest implements io.reactivex.CompletableOnSubscribe {

    private final McsPushInstaller installer;
    private final String senderId;
    private final String appKey;

    private RegisterRequest(McsPushInstaller installer, String senderId, String appKey) {
        this.installer = installer;
        this.senderId = senderId;
        this.appKey = appKey;
    }

    public static io.reactivex.CompletableOnSubscribe create(McsPushInstaller installer, String senderId, String appKey) {
        return new RegisterRequest(installer, senderId, appKey);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter callback) {
        installer.install(senderId, appKey, callback);
    }
}
