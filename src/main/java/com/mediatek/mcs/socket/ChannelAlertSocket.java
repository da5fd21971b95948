/*
 * Subscribes to alert events of one data channel, e.g.
 * "/devices/d1/dataChannels/c1/dataChannelAlert" for device d1 and channel c1.
 */
package com.mediatek.mcs.socket;

import com.mediatek.mcs.domain.McsDataChannel;

public class ChannelAlertSocket extends BaseSocketManager<McsDataChannel> {

    @Override
    protected String getUrl(McsDataChannel entity) {
        return String.format("/devices/%s/dataChannels/%s/dataChannelAlert",
                entity.getDeviceId(), entity.getChannelId());
    }
}
