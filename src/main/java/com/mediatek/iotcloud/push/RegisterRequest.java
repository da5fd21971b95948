package com.mediatek.iotcloud.push;

/**
 * Defers install until a is called. The deviceName argument of create receives the sender ID and
 * reaches install as senderId, even though it is stored as appId.
 */
final class RegisterRequest implements c.a.d_2 {

    private final McsPushInstaller installer;
    private final String appId;
    private final String appKey;

    private RegisterRequest(McsPushInstaller installer, String appId, String appKey) {
        this.installer = installer;
        this.appId = appId;
        this.appKey = appKey;
    }

    public static c.a.d_2 create(McsPushInstaller installer, String deviceName, String appKey) {
        return new RegisterRequest(installer, deviceName, appKey);
    }

    @Override
    public void a(c.a.b_2 callback) {
        installer.install(appId, appKey, callback);
    }
}
