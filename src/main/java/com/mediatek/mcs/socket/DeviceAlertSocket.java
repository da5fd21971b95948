/*
 * Subscribes to alert events of a whole device, e.g. "/devices/d1/deviceAlert" for device d1.
 */
package com.mediatek.mcs.socket;

import com.mediatek.mcs.entity.api.DeviceSummaryEntity;

public class DeviceAlertSocket extends BaseSocketManager<DeviceSummaryEntity> {

    @Override
    protected String getUrl(DeviceSummaryEntity entity) {
        return String.format("/devices/%s/deviceAlert",
                entity.getDeviceId());
    }
}
