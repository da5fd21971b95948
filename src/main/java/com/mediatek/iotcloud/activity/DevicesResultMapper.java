package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesResultMapper implements c.a.d.e_2 {

    private final DevicesActivity activity;

    private DevicesResultMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static c.a.d.e_2 create(DevicesActivity activity) {
        return new DevicesResultMapper(activity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object o) {
        // The input must be a com.c.a.a_2; any other type throws ClassCastException before
        // mapResult runs.
        return activity.mapResult((com.c.a.a_2) o);
    }
}
