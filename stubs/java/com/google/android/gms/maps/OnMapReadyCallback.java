/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback from Google Maps, whose work is done by the Google Play services app and Google's servers (not
 * rebuilt here; the served play-services-maps is AndroidX-based).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
