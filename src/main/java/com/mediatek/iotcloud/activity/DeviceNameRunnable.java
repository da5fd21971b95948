package com.mediatek.iotcloud.activity;

/**
 * The name is fixed at creation, so a later run applies that value, not the current one.
 */
final class DeviceNameRunnable implements Runnable {

    private final DeviceEditActivity.NameUpdater handler;
    private final String name;

    private DeviceNameRunnable(DeviceEditActivity.NameUpdater nameUpdater, String name) {
        this.handler = nameUpdater;
        this.name = name;
    }

    public static Runnable create(DeviceEditActivity.NameUpdater handler, String name) {
        return new DeviceNameRunnable(handler, name);
    }

    @Override
    public void run() {
        handler.showResult(name);
    }
}
