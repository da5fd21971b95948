package com.mediatek.iotcloud.activity;

final class DevicesSourceMapper implements io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<Object>> {

    private final DevicesActivity activity;

    private DevicesSourceMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static io.reactivex.functions.Function<io.reactivex.Flowable<Throwable>, org.reactivestreams.Publisher<Object>> create(DevicesActivity activity) {
        return new DevicesSourceMapper(activity);
    }

    @Override
    public org.reactivestreams.Publisher<Object> apply(io.reactivex.Flowable<Throwable> o) {
        return activity.applyErrorMapper(o);
    }
}
