/*
 * Holds the options for a static map URL. They are set through a fluent builder whose build copies
 * each field once, and buildStaticMapUrl reads them directly as package-visible fields.
 */
package com.mediatek.iotcloud.view.channel.widget.map;

public class StaticMapParams {
    protected Double latitude;
    protected Double longitude;
    /**
     * The constructor overwrites this 1 with the builder's zoom, whose int default is 0. A builder
     * that never calls setZoom therefore yields zoom 0.
     */
    protected int zoom = 1;
    protected String markerColor;
    protected boolean useDefaultLocation;

    public StaticMapParams(StaticMapParamsBuilder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.zoom = builder.zoom;
        this.markerColor = builder.markerColor;
        this.useDefaultLocation = builder.useDefaultLocation;
    }

    public static class StaticMapParamsBuilder {
        private Double latitude;
        private Double longitude;
        private int zoom;
        private String markerColor;
        private boolean useDefaultLocation;

        public StaticMapParamsBuilder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public StaticMapParamsBuilder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * The Integer is unboxed on assignment, so passing null throws NullPointerException.
         */
        public StaticMapParamsBuilder setZoom(Integer zoom) {
            this.zoom = zoom;
            return this;
        }

        public StaticMapParamsBuilder setMarkerColor(String markerColor) {
            this.markerColor = markerColor;
            return this;
        }

        /**
         * When true, buildStaticMapUrl ignores latitude, longitude and marker colour and uses a
         * fixed center.
         */
        public StaticMapParamsBuilder setUseDefaultLocation(boolean useDefaultLocation) {
            this.useDefaultLocation = useDefaultLocation;
            return this;
        }

        public StaticMapParams build() {
            return new StaticMapParams(this);
        }
    }
}
