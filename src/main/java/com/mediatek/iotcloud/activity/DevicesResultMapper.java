package com.mediatek.iotcloud.activity;

final class DevicesResultMapper implements io.reactivex.functions.Function<com.tbruyelle.rxpermissions2.Permission, io.reactivex.ObservableSource<Object>> {

    private final DevicesActivity activity;

    private DevicesResultMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Function<com.tbruyelle.rxpermissions2.Permission, io.reactivex.ObservableSource<Object>> create(DevicesActivity activity) {
        return new DevicesResultMapper(activity);
    }

    @Override
    public io.reactivex.ObservableSource<Object> apply(com.tbruyelle.rxpermissions2.Permission o) {
        return activity.toPermissionResult(o);
    }
}
