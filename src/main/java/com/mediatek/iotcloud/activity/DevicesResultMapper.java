package com.mediatek.iotcloud.activity;

final class DevicesResultMapper implements io.reactivex.functions.Function {

    private final DevicesActivity activity;

    private DevicesResultMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Function create(DevicesActivity activity) {
        return new DevicesResultMapper(activity);
    }

    @Override
    public Object apply(Object o) {
        // The input must be a Permission; any other type throws ClassCastException before
        // toPermissionResult runs.
        return activity.toPermissionResult((com.tbruyelle.rxpermissions2.Permission) o);
    }
}
