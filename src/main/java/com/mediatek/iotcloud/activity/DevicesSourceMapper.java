package com.mediatek.iotcloud.activity;

final class DevicesSourceMapper implements io.reactivex.functions.Function {

    private final DevicesActivity activity;

    private DevicesSourceMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Function create(DevicesActivity activity) {
        return new DevicesSourceMapper(activity);
    }

    @Override
    public Object apply(Object o) {
        // Input that is not a Flowable throws ClassCastException before applyErrorMapper sees it.
        return activity.applyErrorMapper((io.reactivex.Flowable<Throwable>) o);
    }
}
