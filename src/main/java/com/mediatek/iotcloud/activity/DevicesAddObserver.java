package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesAddObserver implements c.a.p {

    private final DevicesActivity activity;

    private DevicesAddObserver(DevicesActivity activity) {
        this.activity = activity;
    }

    public static c.a.p create(DevicesActivity activity) {
        return new DevicesAddObserver(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void d(c.a.n s) {
        // Same shape as DevicesRemoveObserver but routes to subscribeAdd; swapping the two changes
        // which method runs.
        activity.subscribeAdd(s);
    }
}
