/*
 * Holds one firmware record parsed by the shared formatted Gson, with getters only. fromJson
 * returns a fresh object, and toJson writes this one back with the same Gson.
 */
package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.Utils.UIUtils;

import java.util.Date;

public class FirmwareEntity extends ApiResults<FirmwareEntity> {
    private String fwId;
    private String name;
    private String version;
    private String description;
    private String url;
    private Date updatedAt;
    private String checksum;
    private String[] candidatefwId;
    private boolean defaultprodfw;
    private boolean isSelectAll;
    private boolean isPublic;

    public String getFwId() {
        return fwId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getChecksum() {
        return checksum;
    }

    /**
     * Returns the stored array itself, so a caller's changes show in this object; it is null when
     * the JSON lacks the field.
     */
    public String[] getCandidatefwId() {
        return candidatefwId;
    }

    public boolean isDefaultprodfw() {
        return defaultprodfw;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public boolean isPublic() {
        return isPublic;
    }

    /**
     * An instance method that ignores this object's fields and returns a newly parsed instance.
     */
    public FirmwareEntity fromJson(String json) {
        return UIUtils.getFormattedGson().fromJson(json, FirmwareEntity.class);
    }


    public String toJson() {
        return UIUtils.getFormattedGson().toJson(this);
    }

}
