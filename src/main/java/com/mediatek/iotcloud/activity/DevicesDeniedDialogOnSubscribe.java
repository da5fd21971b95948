package com.mediatek.iotcloud.activity;

final class DevicesDeniedDialogOnSubscribe implements io.reactivex.SingleOnSubscribe<Object> {

    private final DevicesActivity activity;

    private DevicesDeniedDialogOnSubscribe(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.SingleOnSubscribe<Object> create(DevicesActivity activity) {
        return new DevicesDeniedDialogOnSubscribe(activity);
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Object> s) {
        // Same shape as DevicesDontAskDialogOnSubscribe but routes to showPermissionDeniedDialog;
        // swapping the two changes which method runs.
        activity.showPermissionDeniedDialog(s);
    }
}
