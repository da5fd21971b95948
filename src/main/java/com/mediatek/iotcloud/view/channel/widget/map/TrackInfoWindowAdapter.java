/*
 * Supplies the contents of a marker's info window. It inflates a layout and fills latitude and
 * longitude from the marker position, and altitude and recorded time from the snippet that
 * PointMarker writes. MapTrackView installs it on the map through setInfoWindowAdapter.
 */
package com.mediatek.iotcloud.view.channel.widget.map;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.DataPointFormatter;
import com.mediatek.mcs.exception.InvalidDataPointException;

public class TrackInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context context;

    /**
     * The context must be an Activity, because buildInfoWindow casts it to get a layout inflater.
     */
    public TrackInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, so Google Maps calls getInfoContents for
        // the inner view.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return buildInfoWindow(context, marker);
    }

    protected View buildInfoWindow(Context context, Marker marker) {

        // A new view is inflated on every call, so appended text does not build up across
        // openings.
        View infoWindow = ((Activity)context).getLayoutInflater().inflate(R.layout.widget_map_info_window, null);

        TextView latitudeView = (TextView) infoWindow.findViewById(R.id.map_info_latitude);
        TextView longitudeView = (TextView) infoWindow.findViewById(R.id.map_info_longitude);
        TextView altitudeView = (TextView) infoWindow.findViewById(R.id.map_info_altitude);
        TextView datetimeView = (TextView) infoWindow.findViewById(R.id.map_info_recorded_at);

        try {
            // append keeps any text the inflated layout already holds in these views.
            latitudeView.append(DataPointFormatter.trimGeoValue(marker.getPosition().latitude));
            longitudeView.append(DataPointFormatter.trimGeoValue(marker.getPosition().longitude));
            if (marker.getSnippet() != null && !"".equals(marker.getSnippet())) {
                // A snippet holding altitude 12.5 and a date string splits into "12.5" first and
                // the date second.
                String[] strings = marker.getSnippet().split(",,");
                if (strings.length > 0) {
                    altitudeView.append(DataPointFormatter.trimGeoValue(strings[0]));
                    datetimeView.setText(strings[1]);
                }
            }
        }
        catch (InvalidDataPointException e) {
            // A value that cannot be formatted is logged. Views filled before it keep their text,
            // and the window is still returned.
            McsLog.e(e);
        }

        return infoWindow;
    }
}
