/*
 * Holds one device's details, parsed from JSON by the shared formatted Gson, and orders its data
 * channels by the product's display configuration. getDataChannels sorts the channel list with
 * DataChannelOrderComparator, which calls back into compareDisplayOrder. On each comparison, that
 * method rebuilds the display order from product.getDisplayConfigs(), taking the first channel id
 * of each config. Image names become full URLs against the current image server when read.
 */
package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DisplayConfigEntity;
import com.mediatek.mcs.entity.ProductEntity;
import com.mediatek.mcs.net.RequestApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DeviceInfoEntity extends ApiResults<DeviceInfoEntity> {

    private String deviceId;
    private String deviceKey;
    private String deviceName;
    private String deviceDescription;
    private String trustIpRange;
    private String lastIp;
    private boolean isVerified;
    private boolean isActive;
    private boolean isTest;
    private Date activatedAt;
    private Date deactivatedAt;
    private String privilege;
    private ProductEntity product;
    private Firmware fw;
    private Alert alert;
    private String deviceImageURL;
    private List<DataChannelEntity> dataChannels;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceDescription() {
        return deviceDescription;
    }

    public String getTrustIpRange() {
        return trustIpRange;
    }

    public String getLastIp() {
        return lastIp;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isTest() {
        return isTest;
    }

    public Date getActivatedAt() {
        return activatedAt;
    }

    public Date getDeactivatedAt() {
        return deactivatedAt;
    }

    public String getPrivilege() {
        return privilege;
    }

    public ProductEntity getProduct() {
        return product;
    }

    public Firmware getFw() {
        return fw;
    }

    public Alert getAlert() {
        return alert;
    }

    /**
     * Returns "" for a missing or empty name and for the default "productBanner.jpg" name. Any
     * other name gets the image server prefix at the default size.
     */
    public String getDeviceImageURL() {
        return (deviceImageURL != null && !"productBanner.jpg".equals(deviceImageURL) && !"".equals(deviceImageURL))
                ? RequestApi.getImageServerPrefix() + deviceImageURL : "";
    }

    public List<DataChannelEntity> getDataChannels() {
        // Sorts the stored list in place and returns that same list, so every caller shares one
        // order. dataChannels must be non-null for Collections.sort. The sort is stable, so
        // channels that compare equal keep their JSON order.
        Collections.sort(dataChannels, DataChannelOrderComparator.forDeviceInfo(this));
        return dataChannels;
    }

    /**
     * Returns the difference between the two channels' positions in the display order. An id that
     * is not found gives -1, so unlisted channels come before listed ones. Example: with order
     * ["a", "b", ""], left "b" and right "a" give 1 - 0 = 1, which places b after a.
     */
    int compareDisplayOrder(DataChannelEntity left, DataChannelEntity right) {
        int result = 0;
        // A null product, null display config list or null channel argument throws
        // NullPointerException inside this block; the exception is dropped and the pair counts as
        // equal (0).
        try {
            List<String> displayOrder = getDisplayOrderChannels();
            Integer l = displayOrder.indexOf(left.getDataChnId());
            Integer r = displayOrder.indexOf(right.getDataChnId());
            result = l - r;
        } catch (NullPointerException ignored) {
        }
        return result;
    }

    /**
     * Adds one entry per display config, in config order, so a list index is a display position.
     */
    private List<String> getDisplayOrderChannels() {
        List<String> displayOrder = new ArrayList<>();
        for (DisplayConfigEntity item : product.getDisplayConfigs()) {
            displayOrder.add(getDataChannelId(item));
        }
        return displayOrder;
    }

    /**
     * A config with a null or empty id list maps to "", which still takes a position in the order.
     */
    private String getDataChannelId(DisplayConfigEntity displayConfig) {
        String channelId = "";
        List<String> dataChnIds = displayConfig.getDataChnIds();
        if (dataChnIds != null && dataChnIds.size() != 0) {
            channelId = dataChnIds.get(0);
        }
        return channelId;
    }

    /**
     * Builds a new instance from json and leaves this one unchanged.
     */
    public DeviceInfoEntity fromJson(String json) {
        return UIUtils.getFormattedGson().fromJson(json, DeviceInfoEntity.class);
    }


    public String toJson() {
        return UIUtils.getFormattedGson().toJson(this);
    }

    /**
     * Firmware summary nested in the device JSON; a non-static inner class with getters only.
     */
    public class Firmware {
        private String fwId;
        private String description;
        private String version;
        private String name;

        public String getFwId() {
            return fwId;
        }

        public String getDescription() {
            return description;
        }

        public String getVersion() {
            return version;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Alert record with public fields. It is Serializable, so instances can be written with Java
     * serialization, and it can also be built directly through the constructor.
     */
    public static class Alert implements Serializable {
        public long timestamp;
        public String deviceId;
        public String dataChnId;
        public String severityName;
        public String triggerName;
        public String severityColor;

        public Alert(long timestamp, String deviceId, String dataChnId, String severityName, String triggerName, String severityColor) {
            this.timestamp = timestamp;
            this.deviceId = deviceId;
            this.dataChnId = dataChnId;
            this.severityName = severityName;
            this.triggerName = triggerName;
            this.severityColor = severityColor;
        }
    }

}
