/*
 * Makes showing a permission dialog into a Single source. Each subscription calls
 * showPermissionDontAskDialog on the captured activity and hands over that subscriber's own
 * emitter.
 */
package com.mediatek.iotcloud.activity;

final class DevicesDontAskDialogOnSubscribe implements io.reactivex.SingleOnSubscribe<Object> {

    private final DevicesActivity activity;

    private DevicesDontAskDialogOnSubscribe(DevicesActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new instance bound to the given activity.
     */
    public static io.reactivex.SingleOnSubscribe<Object> create(DevicesActivity activity) {
        return new DevicesDontAskDialogOnSubscribe(activity);
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter<Object> s) {
        // Forwards the emitter it is given to showPermissionDontAskDialog on the captured activity.
        activity.showPermissionDontAskDialog(s);
    }
}
