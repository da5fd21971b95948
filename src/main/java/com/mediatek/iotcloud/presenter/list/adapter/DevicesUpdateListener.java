/*
 * Socket update callback that keeps one DevicesAdapter. Its private constructor makes the static
 * create factory the only entry point, and it returns the listener as the socket interface type.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import com.mediatek.mcs.socket.McsSocketListener;

import org.json.JSONObject;

/**
 * Passes each socket update JSON unchanged to the adapter's handleAlertUpdate.
 */
final class DevicesUpdateListener implements McsSocketListener.OnUpdateListener {
    private final DevicesAdapter adapter;

    private DevicesUpdateListener(DevicesAdapter adapter) {
        this.adapter = adapter;
    }

    public static McsSocketListener.OnUpdateListener create(DevicesAdapter adapter) {
        return new DevicesUpdateListener(adapter);
    }

    @Override public void onUpdate(JSONObject json) {
        adapter.handleAlertUpdate(json);
    }

}
