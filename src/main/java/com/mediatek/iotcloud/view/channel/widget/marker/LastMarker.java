/*
 * Builds a PointMarker with the last-point icon for a data point, anchored at (0.5, 1), the bottom
 * center of the icon, so that edge sits on the point.
 */
package com.mediatek.iotcloud.view.channel.widget.marker;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.map.PointMarker;
import com.mediatek.mcs.entity.DataPointEntity;

/**
 * Marker for the last data point.
 */
public class LastMarker {
    public PointMarker mMarker;

    /**
     * return Marker object.
     */
    public PointMarker getMarker() {
        return mMarker;
    }

    /**
     * constructor.
     */
    public LastMarker(DataPointEntity point) {
        mMarker = new PointMarker(R.drawable.ic_marker_last, point);
        mMarker.getMarkerOptions().anchor(0.5f, 1f);
    }

}
