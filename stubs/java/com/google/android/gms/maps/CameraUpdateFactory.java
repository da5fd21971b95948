/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory from Google Maps, whose work is done by the Google Play services app and Google's servers (not
 * rebuilt here; the served play-services-maps is AndroidX-based).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
