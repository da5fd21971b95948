package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesSourceMapper implements c.a.d.e_2 {

    private final DevicesActivity activity;

    private DevicesSourceMapper(DevicesActivity activity) {
        this.activity = activity;
    }

    public static c.a.d.e_2 create(DevicesActivity activity) {
        return new DevicesSourceMapper(activity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object o) {
        // Any input that is not a c.a.f_2 throws ClassCastException before mapSource sees it.
        return activity.mapSource((c.a.f_2) o);
    }
}
