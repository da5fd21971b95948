/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory from Google Maps, whose work is done by the Google Play services app and Google's servers (not
 * rebuilt here; the served play-services-maps is AndroidX-based).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
