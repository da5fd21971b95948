/*
 * Builds a PointMarker with the middle-point icon for a data point, anchored at (0.5, 0.5) so the
 * icon is centered on the point.
 */
package com.mediatek.iotcloud.view.channel.widget.marker;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.map.PointMarker;
import com.mediatek.mcs.entity.DataPointEntity;

/**
 * Marker for a middle data point.
 */
public class MidMarker {
    public PointMarker mMarker;

    /**
     * return Maker object.
     */
    public PointMarker getMarker() {
        return mMarker;
    }

    /**
     * constructor.
     */
    public MidMarker(DataPointEntity point) {
        mMarker = new PointMarker(R.drawable.ic_marker_mid, point);
        mMarker.getMarkerOptions().anchor(0.5f, 0.5f);
    }

}
