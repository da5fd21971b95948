package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import org.json.JSONObject;

final class DeviceResponseListener implements McsResponse.SuccessListener {

    private final DeviceDetailActivity activity;

    private DeviceResponseListener(DeviceDetailActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.SuccessListener create(DeviceDetailActivity activity) {
        return new DeviceResponseListener(activity);
    }

    @Override
    public void onSuccess(Object o) {
        // Anything other than a JSONObject throws ClassCastException before the activity sees it;
        // null reaches it unchanged.
        activity.handleDeviceResponse((JSONObject) o);
    }
}
