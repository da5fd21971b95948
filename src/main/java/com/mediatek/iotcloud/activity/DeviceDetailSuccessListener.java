package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import java.lang.invoke.LambdaForm$Hidden;

import org.json.JSONObject;

final class DeviceDetailSuccessListener implements McsResponse.SuccessListener {

    private final DeviceDetailActivity activity;

    private DeviceDetailSuccessListener(DeviceDetailActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.SuccessListener create(DeviceDetailActivity activity) {
        return new DeviceDetailSuccessListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onSuccess(Object o) {
        // Anything other than a JSONObject throws ClassCastException before the activity sees it;
        // null reaches it unchanged.
        activity.handleDeviceResponse((JSONObject) o);
    }
}
