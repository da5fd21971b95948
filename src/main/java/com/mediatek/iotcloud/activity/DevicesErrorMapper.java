package com.mediatek.iotcloud.activity;

final class DevicesErrorMapper implements io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<Object>> {

    private final DevicesActivity activity;

    private DevicesErrorMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Function<Throwable, org.reactivestreams.Publisher<Object>> create(DevicesActivity activity) {
        return new DevicesErrorMapper(activity);
    }

    @Override
    public org.reactivestreams.Publisher<Object> apply(Throwable o) {
        // Whatever toPermissionError returns becomes the result.
        return activity.toPermissionError(o);
    }
}
