package com.mediatek.iotcloud.activity;

final class DevicesErrorConsumer implements io.reactivex.functions.Consumer {

    /**
     * Holds no state, so one shared instance is reused; errors are only printed.
     */
    private static final DevicesErrorConsumer INSTANCE = new DevicesErrorConsumer();

    private DevicesErrorConsumer() {

    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
