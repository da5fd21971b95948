/*
 * Shows one device: the device id from the intent is fetched in the background on every start. The
 * first result becomes deviceInfo, the device cover image is loaded, and each data channel goes
 * through addChannel. The socket subscriptions are then made by the base class. The menu opens the
 * info, notification and firmware pages with deviceInfo.
 */
package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.List;

import org.json.JSONObject;

public class DeviceDetailActivity extends BaseChannelActivity {

    @Bind(R.id.iv_device_cover) ImageView iv_device_cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // let the action bar overlay the content
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);

        String deviceName = getIntent().getStringExtra("deviceName");
        // The toolbar shows the name passed by the caller; it is not taken from the fetched
        // device.
        setToolbarTitle(deviceName);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each start rebuilds the views from a fresh fetch. The channel maps are not cleared, but
        // re-added channels replace entries with the same id.
        channelContainer.removeAllViewsInLayout();

        String deviceId = getIntent().getStringExtra("deviceId");
        fetchDevice(deviceId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_device_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.action_info:
                //open device information
                if (deviceInfo != null) {
                    intent = new Intent(this, DeviceInfoActivity.class);
                    intent.putExtra("device", JsonUtils.toJson(deviceInfo));
                    startActivity(intent);
                }
                break;

            case R.id.action_notification:
                if (deviceInfo != null) {
                    intent = new Intent(this, NotifGroupsActivity.class);
                    intent.putExtra("deviceId", deviceInfo.getDeviceId());
                    startActivity(intent);
                }
                break;

            case R.id.action_firmware:
                intent = new Intent(this, FirmwaresActivity.class);
                intent.putExtra("device", JsonUtils.toJson(deviceInfo));
                startActivity(intent);
                break;

            default:
                break;
        }

        // Passing the item on lets the base class handle home and FAQ.
        return super.onOptionsItemSelected(menuItem);
    }

    private void fetchDevice(String deviceId) {
        String url = RequestApi.getDEVICE(deviceId);
        // The request runs in the background, and the listener is created with this activity.
        RequestManager.sendInBackground(new McsJsonRequest(url, DeviceResponseListener.create(this)));
    }



    void handleDeviceResponse(JSONObject response) {
        // Only the first result is used. An empty list leaves deviceInfo null for the check below.
        List results = new DeviceInfoEntity().fromJson(response.toString()).getResults();
        deviceInfo = results.isEmpty() ? null : (DeviceInfoEntity) results.get(0);
        // A null device shows a general error toast and leaves the screen without channels.
        if (isDeviceValid(deviceInfo)) {
            loadDeviceDetails(deviceInfo);
        }
    }

    private void loadDeviceDetails(DeviceInfoEntity device) {
        //download icon
        if (!isFinishing() && !"".equals(device.getDeviceImageURL())) {
            try {
                Glide.with(this)
                    .load(device.getDeviceImageURL())
                    .placeholder(R.drawable.default_device)
                    .into(iv_device_cover);
            }
            catch (IllegalArgumentException|IllegalStateException e) {
                McsLog.e(e);
            }
        }

        List<DataChannelEntity> channelList = deviceInfo.getDataChannels();
        if (hasChannels(channelList)) {
            for (DataChannelEntity channelEntity : channelList) {
                McsDataChannel channel = new McsDataChannel(deviceInfo, channelEntity);
                addChannel(channel);
            }

            // Refresh and socket registration follow the loop, so they cover every channel just
            // added; onStop in the base class undoes the registration.
            refreshChannelData();
            registerSockets();
        }
    }


    private boolean isDeviceValid(DeviceInfoEntity device) {
        boolean valid = true;
        if (device == null) {
            UIUtils.toast(R.string.error_unexpected_general);
            valid = false;
        }

        return valid;
    }

    private boolean hasChannels(List<DataChannelEntity> channelList) {

        boolean hasChannel = true;
        // Both a null and an empty channel list show the empty-channel toast and return false.
        if (channelList == null || channelList.size() == 0) {
            UIUtils.toast(R.string.error_empty_channel);
            hasChannel = false;
        }
        return hasChannel;
    }
}
