/*
 * Adapts DeviceInfoEntity's display-order comparison to the raw Comparator interface so that a
 * device's data channels can be sorted. Each comparison casts both arguments to DataChannelEntity
 * and hands them to compareDisplayOrder.
 */
package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.entity.DataChannelEntity;

import java.util.Comparator;

final class DataChannelOrderComparator implements Comparator {
    private final DeviceInfoEntity deviceInfo;

    private DataChannelOrderComparator(DeviceInfoEntity deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public static Comparator forDeviceInfo(DeviceInfoEntity deviceInfo) {
        return new DataChannelOrderComparator(deviceInfo);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return deviceInfo.compareDisplayOrder((DataChannelEntity) lhs, (DataChannelEntity) rhs);
    }
}
