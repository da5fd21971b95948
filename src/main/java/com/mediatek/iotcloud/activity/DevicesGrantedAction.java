/*
 * An Rx Action for the permission-granted path. It logs the success and starts DeviceAddActivity
 * through AppHelper, which is given only the target class.
 */
package com.mediatek.iotcloud.activity;

import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.mcs.McsLog;

final class DevicesGrantedAction implements io.reactivex.functions.Action {

    /**
     * Captures nothing, so the one shared instance is handed out every time.
     */
    private static final DevicesGrantedAction INSTANCE = new DevicesGrantedAction();

    private DevicesGrantedAction() {

    }

    public static io.reactivex.functions.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        McsLog.d("onCreate-All granted OK! ");
        AppHelper.startActivity(DeviceAddActivity.class);
    }
}
