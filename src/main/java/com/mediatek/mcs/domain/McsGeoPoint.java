package com.mediatek.mcs.domain;

import com.mediatek.mcs.R;
import com.mediatek.mcs.exception.InvalidDataPointException;

/**
 * A GPS position typed by the user, checked before it is uploaded: latitude -90..90, longitude
 * -180..180 and a numeric altitude.
 */
public class McsGeoPoint {

    private Double latitude;
    private Double longitude;
    private Double altitude;

    public McsGeoPoint(String latitude, String longitude, String altitude) throws InvalidDataPointException {
        this.latitude = parse(latitude, 90);
        this.longitude = parse(longitude, 180);
        this.altitude = parse(altitude, Double.MAX_VALUE);
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    /**
     * Text that is not a finite number, or lies outside -limit..limit, is refused.
     */
    private static Double parse(String text, double limit) throws InvalidDataPointException {
        double value;
        try {
            value = Double.parseDouble(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new InvalidDataPointException(R.string.error_invalid_upload_value, e);
        }
        if (Double.isNaN(value) || Double.isInfinite(value) || Math.abs(value) > limit) {
            throw new InvalidDataPointException(R.string.error_invalid_upload_value);
        }
        return value;
    }
}
