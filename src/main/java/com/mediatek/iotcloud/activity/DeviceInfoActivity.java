package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.entity.ProductEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;

/**
 * Read-only screen for a device passed as JSON in the "device" intent extra.
 */
public class DeviceInfoActivity extends BootstrapToolbarActivity {

    private DeviceInfoEntity deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        deviceInfo = new Gson().fromJson(getIntent().getStringExtra("device"), DeviceInfoEntity.class);
        initViews();
    }

    private void initViews() {
        setTextById(R.id.device_name, deviceInfo.getDeviceName());
        setTextById(R.id.device_description, deviceInfo.getDeviceDescription());
        setTextById(R.id.device_id, deviceInfo.getDeviceId());
        setTextById(R.id.device_key, deviceInfo.getDeviceKey());

        ProductEntity productEntity = deviceInfo.getProduct();
        setTextById(R.id.device_creator, productEntity.getCreatedByNickName());
        setTextById(R.id.device_version, productEntity.getVersion());

        // The industry and application types can be absent. Each has its own try, so a missing
        // industry type still leaves the application field set.
        try {
            setTextById(R.id.device_industry, productEntity.getProdIndType().getName());
        } catch (NullPointerException e) {
            McsLog.e(e);
        }
        try {
            setTextById(R.id.device_application, productEntity.getProdAppType().getName());
        } catch (NullPointerException e) {
            McsLog.e(e);
        }
    }

    private void setTextById(int textViewId, String text) {
        TextView tv = ((TextView) findViewById(textViewId));
        tv.setText(text);
    }
}
