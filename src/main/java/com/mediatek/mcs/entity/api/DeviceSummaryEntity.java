/*
 * Holds a short device record: ids, product name and version, status flags, an optional alert, and
 * an image name that is turned into a URL when read.
 */
package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.net.RequestApi;

public class DeviceSummaryEntity extends ApiResults<DeviceSummaryEntity> {
    private String deviceId;
    private String name;
    private String prodName;
    private String prodVersion;
    private String description;
    private String privilege;
    private boolean isHeartbeating;
    private boolean isActive;
    private boolean isTest;
    private DeviceInfoEntity.Alert alert;
    private String deviceImageURL;

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdVersion() {
        return prodVersion;
    }

    public String getDescription() {
        return description;
    }

    public String getPrivilege() {
        return privilege;
    }

    public boolean isHeartbeating() {
        return isHeartbeating;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isTest() {
        return isTest;
    }

    public DeviceInfoEntity.Alert getAlert() {
        return alert;
    }

    /**
     * The only setter here; it lets another alert replace the parsed one, and null clears it.
     */
    public void setAlert(DeviceInfoEntity.Alert alert) {
        this.alert = alert;
    }

    /**
     * Returns "" for a missing or empty name or "productBanner.jpg". Otherwise the name is prefixed
     * with the image server at size 300.
     */
    public String getDeviceImageURL() {
        // Follows the same rule as DeviceInfoEntity.getDeviceImageURL. The prefix is read from the
        // current server on each call, so a server switch changes the result.
        return (deviceImageURL != null && !"productBanner.jpg".equals(deviceImageURL) && !"".equals(deviceImageURL))
                ? RequestApi.getImageServerPrefix() + deviceImageURL : "";
    }

}
