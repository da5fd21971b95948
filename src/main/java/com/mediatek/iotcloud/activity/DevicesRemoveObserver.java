package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesRemoveObserver implements c.a.p {

    private final DevicesActivity activity;

    private DevicesRemoveObserver(DevicesActivity activity) {
        this.activity = activity;
    }

    public static c.a.p create(DevicesActivity activity) {
        return new DevicesRemoveObserver(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void d(c.a.n s) {
        // Forwards the c.a.n it is given to subscribeRemove on the captured activity.
        activity.subscribeRemove(s);
    }
}
