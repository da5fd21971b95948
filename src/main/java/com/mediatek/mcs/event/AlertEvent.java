/*
 * Immutable event that pairs a channel id with an alert; both fields are public and final.
 */
package com.mediatek.mcs.event;

import com.mediatek.mcs.entity.api.DeviceInfoEntity;

public class AlertEvent {
    public final String channelId;
    public final DeviceInfoEntity.Alert alert;

    public AlertEvent(String channelId, DeviceInfoEntity.Alert alert) {
        this.channelId = channelId;
        this.alert = alert;
    }
}
