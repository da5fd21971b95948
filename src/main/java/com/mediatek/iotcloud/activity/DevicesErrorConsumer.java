package com.mediatek.iotcloud.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class DevicesErrorConsumer implements c.a.d.d_2 {

    /**
     * Holds no state, so one shared instance is reused; errors go to a static method.
     */
    private static final DevicesErrorConsumer INSTANCE = new DevicesErrorConsumer();

    private DevicesErrorConsumer() {

    }

    public static c.a.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object o) {
        DevicesActivity.access$600((Throwable) o);
    }
}
