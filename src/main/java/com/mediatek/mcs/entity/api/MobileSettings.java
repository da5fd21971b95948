/*
 * Holds a mobile's id and enable flag from the API. Update carries just the flag, and because it
 * is a Boolean it can be null.
 */
package com.mediatek.mcs.entity.api;

public class MobileSettings extends ApiResults<MobileSettings> {
    private String mobileId;
    private Boolean isEnable;

    public String getMobileId() {
        return mobileId;
    }

    public Boolean getIsEnable() {
        return isEnable;
    }

    public static class Update {
        private Boolean isEnable;

        public Update(Boolean isEnable) {
            this.isEnable = isEnable;
        }
    }
}
