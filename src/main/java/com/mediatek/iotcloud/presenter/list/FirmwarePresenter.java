/*
 * Loads the firmware versions that can be installed on one device and lets the user open a
 * version's details or push it to the device. The device arrives as JSON in the launching intent.
 * Its id builds every request URL, and its current firmware id marks which list entry is
 * installed. Candidate results flow through ListPresenter.onLoaded into the shared list, while a
 * push only posts a request and shows a toast on success, leaving the list as it was.
 */
package com.mediatek.iotcloud.presenter.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.activity.FirmwareDetailActivity;
import com.mediatek.iotcloud.activity.McsListActivity;
import com.mediatek.iotcloud.presenter.list.adapter.FirmwaresAdapter;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.entity.api.FirmwareEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.ArrayList;

import org.json.JSONObject;

public class FirmwarePresenter extends ListPresenter<FirmwareEntity> {

    public String currentFirmwareId = "";
    String deviceId = "";

    public FirmwarePresenter(McsListActivity activity) {
        // The "device" extra must hold DeviceInfoEntity JSON that includes a firmware. Both ids
        // are read before setup, which schedules the first load that uses deviceId.
        String deviceStr = activity.getIntent().getStringExtra("device");
        DeviceInfoEntity device = new Gson().fromJson(deviceStr, DeviceInfoEntity.class);
        deviceId = device.getDeviceId();
        currentFirmwareId = device.getFw().getFwId();

        ArrayList<FirmwareEntity> items = new ArrayList<>();
        super.setup(items, new FirmwaresAdapter(activity, items,
                item -> openFirmwareDetail(activity, item),
                id -> pushFirmware(id)
        ));
    }

    void openFirmwareDetail(McsListActivity activity, FirmwareEntity item) {
        Intent intent = new Intent(activity, FirmwareDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("firmware", item.toJson());
        // Tells the detail screen whether this entry is the installed version, by comparing its id
        // with the one read from the device.
        intent.putExtra("isCurrentFirmware", item.getFwId().equals(currentFirmwareId));
        activity.startActivity(intent);
    }

    void pushFirmware(String id) {
        sendPushRequest(deviceId, id);
    }

    @Override
    public void loadData() {
        // Load device candidate firmware versions
        McsJsonRequest request = new McsJsonRequest(RequestApi.getDEVICE_FIRMWARE_CANDIDATES()
                .replace("{deviceId}", deviceId),
                this::onCandidatesLoaded,
                this::onCandidatesError);
        RequestManager.sendInBackground(request);
    }

    void onCandidatesLoaded(JSONObject response) {
        // The whole response is parsed, and its results list becomes the new list contents through
        // onLoaded.
        FirmwareEntity entity = new FirmwareEntity().fromJson(response.toString());
        super.onLoaded(entity.getResults());
    }

    void onCandidatesError(Throwable error) {
        super.onError(error);
    }

    public void sendPushRequest(String deviceId, String fwId) {
        // POSTs to the firmware path with {deviceId} and {firmwareId} filled in. currentFirmwareId
        // is not updated here, so the installed-version mark stays on the old id for this
        // presenter's life.
        McsJsonRequest request = new McsJsonRequest(McsJsonRequest.Method.POST,
                RequestApi.getDEVICE_FIRMWARE().replace("{deviceId}", deviceId)
                        .replace("{firmwareId}", fwId),
                response -> {
                    UIUtils.toast(R.string.request_push_firmware);
                },
                this::onPushError);
        RequestManager.sendInBackground(request);
    }

    void onPushError(Throwable error) {
        super.onError(error);
    }
}
