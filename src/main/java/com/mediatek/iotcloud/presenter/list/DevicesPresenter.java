/*
 * Loads the device list from the devices API, page by page, and keeps each device registered on an
 * alert socket so its row can react to socket messages. The socket connects when the presenter is
 * built. Each loaded or appended page is parsed with Gson, and every device in it is stored in
 * deviceMap by ID and registered with the adapter's socket listener. unregisterDevices walks
 * deviceMap to undo those registrations, and disconnectSocket closes the connection; callers run
 * them separately. Tapping a row opens the device detail screen with the device's ID and name.
 */
package com.mediatek.iotcloud.presenter.list;

import android.content.Intent;

import com.google.gson.Gson;
import com.mediatek.iotcloud.activity.DeviceDetailActivity;
import com.mediatek.iotcloud.activity.McsListActivity;
import com.mediatek.iotcloud.presenter.list.adapter.DevicesAdapter;
import com.mediatek.mcs.entity.api.DeviceSummaryEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.socket.BaseSocketManager;
import com.mediatek.mcs.socket.DeviceAlertSocket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DevicesPresenter extends ListPresenter<DeviceSummaryEntity> {

    /**
     * Keyed by device ID; a device loaded twice replaces its map entry, but register is still
     * called for it again.
     */
    private HashMap<String, DeviceSummaryEntity> deviceMap = new HashMap<>();
    private BaseSocketManager socket = new DeviceAlertSocket();
    private DevicesAdapter devicesAdapter;

    public DevicesPresenter(McsListActivity mcsActivity) {
        List<DeviceSummaryEntity> listItems = new ArrayList<>();
        devicesAdapter = new DevicesAdapter(mcsActivity, listItems, entity -> {

            Intent intent = new Intent(mcsActivity, DeviceDetailActivity.class);
            intent.putExtra("deviceId", entity.getDeviceId());
            intent.putExtra("deviceName", entity.getName());

            mcsActivity.startActivity(intent);
        });
        socket.connect();

        super.setup(listItems, devicesAdapter);
    }

    @Override
    public void loadData() {
        // The request runs in the background, and the result goes to onDevicesLoaded or
        // onDevicesLoadError.
        McsJsonRequest jor = new McsJsonRequest(RequestApi.getDEVICES(), object -> onDevicesLoaded(object), e -> onDevicesLoadError(e));
        RequestManager.sendInBackground(jor);
    }

    /**
     * The response is read as a DeviceSummaryEntity whose results list holds the devices.
     * Registration happens before onLoaded, so rows are shown only after their socket listeners
     * are in place.
     */
    void onDevicesLoaded(JSONObject object) {
        Gson gson = new Gson();
        DeviceSummaryEntity entity = gson.fromJson(object.toString(), DeviceSummaryEntity.class);
        List items = entity.getResults();
        registerDevices(items);
        super.onLoaded(items);
    }

    void onDevicesLoadError(Throwable e) {
        super.onError(e);
    }

    private void registerDevices(List<DeviceSummaryEntity> devices) {
        DeviceSummaryEntity entity;
        for (int i = 0; i < devices.size(); i++) {
            entity = devices.get(i);
            deviceMap.put(entity.getDeviceId(), entity);
            socket.register(entity, devicesAdapter.getSocketListener());
        }
    }

    public void disconnectSocket() {
        socket.disconnect();
    }

    /**
     * Only devices still in deviceMap are unregistered. The map is never cleared here, so it keeps
     * every device seen since the presenter was created.
     */
    public void unregisterDevices() {
        DeviceSummaryEntity entity;
        for (String deviceId : deviceMap.keySet()) {
            entity = deviceMap.get(deviceId);
            socket.unregister(entity, devicesAdapter.getSocketListener());
        }
    }

    @Override
    public void onPageChanged(int page) {
        // Builds the paged devices URL from the base devices URL plus the paging query, with the
        // page number filled in by setPaging.
        McsJsonRequest jor = new McsJsonRequest(RequestApi.setPaging(RequestApi.getDEVICES() + RequestApi.URL_QUERY_PAGING, page), object -> onPageLoaded(object), e -> onPageLoadError(e));
        RequestManager.sendInBackground(jor);
    }

    /**
     * Same parsing and registration as a first load, but the devices are appended instead of
     * replacing the list.
     */
    void onPageLoaded(JSONObject object) {
        Gson gson = new Gson();
        DeviceSummaryEntity entity = gson.fromJson(object.toString(), DeviceSummaryEntity.class);
        List items = entity.getResults();
        registerDevices(items);
        super.appendItems(items);
    }

    void onPageLoadError(Throwable e) {
        super.onError(e);
    }
}
