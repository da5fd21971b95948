/*
 * Groups the historical data points of one device by channel.
 */
package com.mediatek.mcs.entity;

import java.util.List;

public class HistoryDataPointsEntity extends McsEntity {
    /**
     * message, deviceId, dataChnId and isOverflow have no getters, so they can be seen only in the
     * JSON from toString.
     */
    private String message;
    private String deviceId;
    private List<DataChannels> dataChannels;
    public List<DataChannels> getDataChannels() {
        return dataChannels;
    }

    public static class DataChannels {
        private String dataChnId;
        private boolean isOverflow;
        private List<DataPointEntity> dataPoints;

        public List<DataPointEntity> getDataPoints() {
            return dataPoints;
        }
    }
}
