package com.mediatek.mcs.entity;

import java.util.List;

/**
 * Gson model of a product (prototype). The order of displayConfigs sets the channel order of its
 * devices.
 */
public class ProductEntity extends McsEntity {

    private List<DisplayConfigEntity> displayConfigs;
    private Image images;
    private String createdByNickName;
    private String version;
    private Type prodIndType;
    private Type prodAppType;

    public List<DisplayConfigEntity> getDisplayConfigs() {
        return displayConfigs;
    }

    public Image getImages() {
        return images;
    }

    public String getCreatedByNickName() {
        return createdByNickName;
    }

    public String getVersion() {
        return version;
    }

    public Type getProdIndType() {
        return prodIndType;
    }

    public Type getProdAppType() {
        return prodAppType;
    }

    public static class Image {
        private String url;
        private boolean isMain;

        public String getUrl() {
            return url;
        }

        public boolean isMain() {
            return isMain;
        }
    }

    /**
     * The industry or application type of the product.
     */
    public static class Type {
        private String name;

        public String getName() {
            return name;
        }
    }
}
