package com.mediatek.mcs.domain;

import com.mediatek.mcs.entity.DataChannelEntity;

/**
 * The display type of a data channel: the server's channel type id (1 integer, 2 float, 3 on/off,
 * 4 hex, 5 string, 6 GPS, 7 switch, 10 category, 11 low/high, 12 and 22 PWM, 13 PWM slider,
 * 14 gamepad, 15 image, 16 video, 17 status, 26 analog slider).
 */
public class McsDataChannelType {

    /**
     * A channel without a type gives 0, which no card is built for.
     */
    public static int getChannelType(DataChannelEntity channelEntity) {
        if (channelEntity == null || channelEntity.getChannelType() == null
                || channelEntity.getChannelType().getDataChnTypeId() == null) {
            return 0;
        }
        return channelEntity.getChannelType().getDataChnTypeId();
    }
}
