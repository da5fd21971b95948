package com.mediatek.iotcloud.view.channel.widget.marker;

import com.google.android.gms.maps.model.LatLng;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.map.PointMarker;

/**
 * The last marker that not data point, only latlng.
 */
public class LastMarkerLatLng {
    public PointMarker mMarker;

    /**
     * return Marker object.
     */
    public PointMarker getMarker() {
        return mMarker;
    }

    /**
     * Constructor.
     */
    public LastMarkerLatLng(Object point) {
        // point must be a LatLng; any other type fails the cast with ClassCastException before a
        // marker is built.
        mMarker = new PointMarker(R.drawable.ic_marker_last, (LatLng) point);
        mMarker.getMarkerOptions().alpha(0.6f);
    }

}
