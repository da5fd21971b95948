/*
 * Success callback that casts the McsResponse result to JSONObject and hands it to
 * DeviceEditActivity.onProductLoaded.
 */
package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

final class DeviceEditLoadListener implements McsResponse.SuccessListener {

    private final DeviceEditActivity activity;

    private DeviceEditLoadListener(DeviceEditActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.SuccessListener create(DeviceEditActivity activity) {
        return new DeviceEditLoadListener(activity);
    }

    @Override
    public void onSuccess(Object o) {
        // Must stay on onProductLoaded; DeviceEditInfoListener has the same shape but calls
        // onDeviceRegistered.
        activity.onProductLoaded((JSONObject) o);
    }
}
