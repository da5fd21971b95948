package com.mediatek.mcs.entity;

/**
 * Gson model of the register-mobile reply: {"mobileId"}.
 */
public class McsMobileEntity extends McsEntity {

    private String mobileId;

    public String getMobileId() {
        return mobileId;
    }
}
