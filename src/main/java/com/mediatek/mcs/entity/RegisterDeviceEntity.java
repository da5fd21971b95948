/*
 * Gson model for registering a device: the outer class carries the five request fields, set once
 * in the constructor, and the nested Response reads back the chip name, device id and device key.
 */
package com.mediatek.mcs.entity;

/**
 * Body of POST /devices, and its reply.
 */
public class RegisterDeviceEntity extends McsEntity {

    private String aesKey;
    private String prodId;
    private String deviceName;
    private String deviceDescription;
    private String extra;

    public RegisterDeviceEntity(String aesKey, String prodId, String deviceName, String deviceDescription,
                                String extra) {
        this.aesKey = aesKey;
        this.prodId = prodId;
        this.deviceName = deviceName;
        this.deviceDescription = deviceDescription;
        this.extra = extra;
    }

    /**
     * Gson fills these fields by name from the reply body, so renaming one breaks the mapping.
     */
    public static class Response extends McsEntity {
        private String chipName;
        private String deviceId;
        private String deviceKey;

        public String getChipName() {
            return chipName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceKey() {
            return deviceKey;
        }
    }
}
