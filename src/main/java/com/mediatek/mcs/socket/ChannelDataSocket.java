/*
 * Subscribes to data events of one data channel, e.g. "/devices/d1/dataChannels/c1" for device d1
 * and channel c1.
 */
package com.mediatek.mcs.socket;

import com.mediatek.mcs.domain.McsDataChannel;

public class ChannelDataSocket extends BaseSocketManager<McsDataChannel> {

    @Override
    protected String getUrl(McsDataChannel entity) {
        return String.format("/devices/%s/dataChannels/%s",
                entity.getDeviceId(), entity.getChannelId());
    }
}
