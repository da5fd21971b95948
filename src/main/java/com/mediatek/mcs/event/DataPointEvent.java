/*
 * Immutable event that carries a channel id, a data point and an alert together. The fields are
 * public and final, and nothing here checks any of them for null.
 */
package com.mediatek.mcs.event;

import com.mediatek.mcs.entity.DataPointEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;

public class DataPointEvent {
    public final String channelId;
    public final DataPointEntity dataPointEntity;
    public final DeviceInfoEntity.Alert alert;

    public DataPointEvent(String channelId, DataPointEntity dataPointEntity, DeviceInfoEntity.Alert alert) {
        this.channelId = channelId;
        this.dataPointEntity = dataPointEntity;
        this.alert = alert;
    }
}
