/*
 * Builds a PointMarker with the first-point icon for a data point, anchored at (0.5, 1), the
 * bottom center of the icon, so that edge sits on the point.
 */
package com.mediatek.iotcloud.view.channel.widget.marker;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.map.PointMarker;
import com.mediatek.mcs.entity.DataPointEntity;

/**
 * Marker for the first data point.
 */
public class FirstMarker {
    public PointMarker mMarker;

    /**
     * return Marker object.
     */
    public PointMarker getMarker() {
        return mMarker;
    }

    /**
     * constructed method.
     */
    public FirstMarker(DataPointEntity point) {
        mMarker = new PointMarker(R.drawable.ic_marker_first, point);
        mMarker.getMarkerOptions().anchor(0.5f, 1f);
    }

}
