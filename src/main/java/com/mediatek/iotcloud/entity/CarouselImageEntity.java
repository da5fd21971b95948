package com.mediatek.iotcloud.entity;

/**
 * One image of a carousel or gallery: its URL and the caption shown under it (the time it was
 * recorded).
 */
public class CarouselImageEntity {

    private String url;
    private String caption;

    public CarouselImageEntity(String url, String caption) {
        this.url = url;
        this.caption = caption;
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }
}
