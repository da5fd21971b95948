/*
 * Finds devices on the local network and shows them in a list. Only devices whose activate flag is
 * "0" open prototype selection when tapped. A load posts a fixed number of scan requests, each
 * with its own Handler bound to this presenter. Every reply message bumps a shared counter. When
 * the counter reaches the number of rounds, devices found in this load are merged with the current
 * list items and delivered through onLoaded. The counter is then reset and onSearchStopped runs.
 * detectedDevices and scanCount are shared across all rounds of one load, so a second load started
 * before the first finishes mixes its replies into the same count.
 */
package com.mediatek.iotcloud.presenter.list;

import android.os.Handler;
import android.os.Message;

import com.mediatek.iotcloud.ActivityNavigator;
import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.activity.McsListActivity;
import com.mediatek.iotcloud.activity.PrototypeSelectActivity;
import com.mediatek.iotcloud.discovery.DeviceScanner;
import com.mediatek.iotcloud.presenter.list.adapter.DetectDevicesAdapter;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.smartconn.DetectDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetectDevicesPresenter extends ListPresenter<DetectDevice> implements Handler.Callback {

    private List<DetectDevice> detectedDevices;
    /**
     * Number of scan requests per load and the message count that marks the load as finished.
     */
    private final int scanRounds = 20;
    private int scanCount = 0;

    public DetectDevicesPresenter(McsListActivity listActivity) {
        List<DetectDevice> list = new ArrayList<>();

        DetectDevicesAdapter deviceAdapter = new DetectDevicesAdapter(listActivity, list, detectDevice -> {
            if (detectDevice.getActivateFlag().equals("0")) {
                DebugLog.logDefault(R.string.category_smart_conn, R.string.action_smart_conn_select_device);
                ActivityNavigator.getInstance().navigate(PrototypeSelectActivity.class, false, detectDevice);
            }
        });

        super.setup(list, deviceAdapter);
    }

    @Override
    public void loadData() {
        DebugLog.logDefault(R.string.category_smart_conn, R.string.action_smart_conn_refresh);
        // Starts a fresh result list for this load; the existing list items are merged back in
        // later by mergeDetectedDevices.
        detectedDevices = new ArrayList<>();
        for (int i = 0; i < scanRounds; i++) {
            DeviceScanner.getInstance().scan(new Handler(this));
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only MSG_DEVICE_FOUND carries a device, but every message of any kind counts toward
        // completion.
        switch (message.what) {
            case DeviceScanner.MSG_DEVICE_FOUND:
                String ip = message.getData().getString("msg");
                parseDeviceInfo(ip);
                break;
        }

        onScanProgress();
        return true;
    }

    /**
     * Completion is an exact equality check, so the count must return to zero after each load.
     * With 20 rounds, the 20th message triggers the merge, and a 21st message from a stray reply
     * would only start the next count.
     */
    private void onScanProgress() {
        scanCount++;
        if (isScanComplete()) {
            mergeDetectedDevices();
            super.onLoaded(detectedDevices);
            loaded = true;
            resetScanCount();
            onSearchStopped();
        }
    }

    /**
     * Called once all scan rounds of a load have reported back.
     */
    public void onSearchStopped() {
    }

    public void resetList() {
        UIUtils.toast("Reset List...");
        items.clear();
    }

    private void mergeDetectedDevices() {
        for (DetectDevice device : items) {
            for (Iterator<DetectDevice> iterator = detectedDevices.iterator(); iterator.hasNext(); ) {
                DetectDevice deviceItem = iterator.next();
                if (device.getIpAddress().equals(deviceItem.getIpAddress())) {
                    iterator.remove();
                    break;
                }
            }
        }
        detectedDevices.addAll(items);
    }

    private boolean isScanComplete() {
        return scanCount == scanRounds;
    }

    private void resetScanCount() {
        scanCount = 0;
    }

    private void parseDeviceInfo(String info) {
        McsLog.d(info);
        String ipAddress = "";
        String macAddress;
        String firmwareVersion = "";
        String category = "";
        String array[] = info.split("\\.\\.");
        String iparray[] = array[0].split("\\.");
        for (int i = 0; i < iparray.length; i++) {
            if (i == 0) {
                ipAddress = iparray[i];
            } else if (0 < i && i < 4) {
                ipAddress = ipAddress + "." + iparray[i];
            } else if (i == 4) {
                category = iparray[i];
            } else if (i == 5) {
                firmwareVersion = iparray[i];
            }
        }
        // With no ".." in the text, array has one element and array[1] throws. The device is still
        // added, with the warning text as its mac and category "-1".
        try {
            macAddress = array[1];
        } catch (Exception e) {
            String msg = "Mac Address Empty, please check firmware";
            macAddress = msg;
            UIUtils.toast(msg);
            McsLog.e(e);
            category = "-1";
        }
        // Skips IPs already found earlier in this load, so repeated replies across rounds add one
        // entry per IP.
        if (!containsDevice(ipAddress)) {
            detectedDevices.add(new DetectDevice(ipAddress, macAddress, firmwareVersion, category, "0", "0", "0", "0", "0", "0"));
        }
    }

    private boolean containsDevice(String ipAddress) {
        for (DetectDevice device : detectedDevices) {
            if (ipAddress.equals(device.getIpAddress())) {
                return true;
            }
        }
        return false;
    }
}
