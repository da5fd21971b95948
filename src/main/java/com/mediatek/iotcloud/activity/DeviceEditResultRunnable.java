package com.mediatek.iotcloud.activity;

/**
 * The result is fixed at creation, so a later run shows that value, not the current one.
 */
final class DeviceEditResultRunnable implements Runnable {

    private final DeviceEditActivity.ActivationTask task;
    private final String result;

    private DeviceEditResultRunnable(DeviceEditActivity.ActivationTask task, String result) {
        this.task = task;
        this.result = result;
    }

    public static Runnable create(DeviceEditActivity.ActivationTask task, String result) {
        return new DeviceEditResultRunnable(task, result);
    }

    @Override
    public void run() {
        task.showResult(result);
    }
}
