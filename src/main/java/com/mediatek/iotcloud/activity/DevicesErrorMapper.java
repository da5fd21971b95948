/*
 * RxJava Function that maps each Throwable to whatever DevicesActivity.toPermissionError returns,
 * holding one activity for its lifetime.
 */
package com.mediatek.iotcloud.activity;

final class DevicesErrorMapper implements io.reactivex.functions.Function {

    private final DevicesActivity activity;

    private DevicesErrorMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new mapper bound to the given activity.
     */
    public static io.reactivex.functions.Function create(DevicesActivity activity) {
        return new DevicesErrorMapper(activity);
    }

    @Override
    public Object apply(Object o) {
        // Non-Throwable input throws ClassCastException; whatever toPermissionError returns becomes
        // the result.
        return activity.toPermissionError((Throwable) o);
    }
}
