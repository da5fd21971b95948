/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate from Google Maps, whose work is done by the Google Play services app and Google's servers (not
 * rebuilt here; the served play-services-maps is AndroidX-based): where the camera is moved to.
 * getTarget and getZoom let a run see it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public LatLng getTarget() {
        return target;
    }

    public float getZoom() {
        return zoom;
    }
}
