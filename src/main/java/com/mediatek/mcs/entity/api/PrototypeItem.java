/*
 * Holds one product entry from the API: name, product id, product key and description, read
 * through getters only.
 */
package com.mediatek.mcs.entity.api;

public class PrototypeItem extends ApiResults<PrototypeItem> {
    private String name;
    private String prodId;
    private String prodKey;
    private String description;

    public String getName() {
        return name;
    }

    public String getProdId() {
        return prodId;
    }

    public String getProdKey() {
        return prodKey;
    }

    public String getDescription() {
        return description;
    }
}
