package com.mediatek.iotcloud.activity;

final class DevicesAddObserver implements io.reactivex.SingleOnSubscribe<Object> {

    private final DevicesActivity activity;

    private DevicesAddObserver(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.SingleOnSubscribe<Object> create(DevicesActivity activity) {
        return new DevicesAddObserver(activity);
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Object> s) {
        // Same shape as DevicesRemoveObserver but routes to showPermissionDeniedDialog; swapping the
        // two changes which method runs.
        activity.showPermissionDeniedDialog(s);
    }
}
