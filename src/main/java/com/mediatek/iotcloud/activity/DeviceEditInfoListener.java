package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

/**
 * Routes to onDeviceRegistered; DeviceEditLoadListener is the twin for onProductLoaded, so keep
 * the two from being swapped.
 */
final class DeviceEditInfoListener implements McsResponse.SuccessListener {

    private final DeviceEditActivity activity;

    private DeviceEditInfoListener(DeviceEditActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.SuccessListener create(DeviceEditActivity activity) {
        return new DeviceEditInfoListener(activity);
    }

    @Override
    public void onSuccess(Object o) {
        activity.onDeviceRegistered((JSONObject) o);
    }
}
