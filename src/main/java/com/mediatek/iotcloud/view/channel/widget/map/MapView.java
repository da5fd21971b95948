/*
 * Hides the map widget behind Object-typed markers and a type parameter T for points and marker
 * inputs, so the presenter never handles Google Maps types directly. MapTrackView implements the
 * raw type, so T becomes Object there.
 */
package com.mediatek.iotcloud.view.channel.widget.map;

import android.app.Activity;

import com.mediatek.mcs.entity.DataPointEntity;

import java.util.List;

public interface MapView<T> {

    interface MarkerClickCallback {
        /**
         * Returns whether the click was handled. The implementation passes this result back to the
         * map.
         */
        boolean onMarkerClick(Object marker);
    }

    interface MapClickCallback {
        /**
         * MapTrackView passes the clicked LatLng as latLng.
         */
        void onMapClick(Object latLng, double lat, double lon);
    }

    Object getEndMarker();
    Object getStartMarker();
    Object getCurrentMarker();
    String buildStaticMapUrl(StaticMapParams staticMapParams);
    void drawRoute(Activity activity, List<T> points);
    void setMapClickListener(MapClickCallback callback);
    void setMarkerClickListener(MarkerClickCallback callback);
    void moveCamera(DataPointEntity position, int zoom);
    void setCurrentMarker(Object marker);
    boolean isInfoWindowShown(Object marker);
    void showInfoWindow(Object marker);
    void hideInfoWindow(Object marker);
    void addStartMarker(T datapointEntity);
    void addEndMarker(T datapointEntity);
    void addMarker(T datapointEntity);
    void clear();
    void setInfoWindowAdapter(Activity activity);
    void remove(Object marker);

}
