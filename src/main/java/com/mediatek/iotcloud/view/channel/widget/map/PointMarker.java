/*
 * Wraps a Google Maps MarkerOptions built from an icon resource and a position, for MapTrackView
 * to add to the map.
 */
package com.mediatek.iotcloud.view.channel.widget.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.entity.DataPointEntity;

public class PointMarker {

    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    public MarkerOptions markerOptions;

    public PointMarker(int iconId, LatLng latLng) {
        // An anchor of 0.5, 1.0 puts the bottom centre of the icon on the position.
        markerOptions = new MarkerOptions()
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(iconId))
                .anchor(0.5f, 1.0f)
                .position(latLng);
    }

    /**
     * Only this constructor sets a snippet. Markers made from a bare LatLng have none, so their
     * info window shows no altitude or time.
     */
    public PointMarker(int iconId, DataPointEntity dataPointEntity) {
        this(iconId, MapTrackView.toLatLng(dataPointEntity));
        markerOptions.snippet(buildSnippet(dataPointEntity));
    }

    // Altitude and recorded time, separated by ",," and split again by the info window
    private String buildSnippet(DataPointEntity dataPointEntity) {
        return dataPointEntity.getValues().getAltitude() + ",," + DateUtils.getDateString(dataPointEntity.getRecordedAt());
    }
}
