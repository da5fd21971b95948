package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesErrorMapper implements c.a.d.e_2 {

    private final DevicesActivity activity;

    private DevicesErrorMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static c.a.d.e_2 create(DevicesActivity activity) {
        return new DevicesErrorMapper(activity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object o) {
        // Non-Throwable input throws ClassCastException; whatever mapError returns becomes the
        // result.
        return activity.mapError((Throwable) o);
    }
}
