/*
 * Shows a GPS channel as latitude, longitude and altitude fields plus a static map image.
 * Controllable channels get reset and submit listeners tied to the three edit fields, and every
 * channel shows the history button. Tapping the map also fires the history listener. onCreateViews
 * first loads a default-location map, and each onDataChanged refills the fields and reloads the
 * map for the latest data point.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.map.StaticMapParams;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataPointEntity;

public class GpsChannelView extends DataPointChannelView {


    public GpsChannelView(McsDataChannel channel, ChannelView.HistoryClickListener listener) {
        super(channel, listener);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_gps_edit, R.layout.layout_gps_view);
        nonNumeric = true;
        if (channel.isControllable()) {
            setButtonListeners(GpsResetListener.create(this), GpsSubmitListener.create(this));
        }
        showStaticMap();
        showHistoryButton();
    }

    void resetGpsChannel() {
        clearInput(R.id.et_gps_latitude);
        clearInput(R.id.et_gps_longitude);
        clearInput(R.id.et_gps_altitude);
    }

    void submitGpsChannel() {
        submitDataPoint(getGeoValues(R.id.et_gps_latitude, R.id.et_gps_longitude,
            R.id.et_gps_altitude));
    }

    @Override
    public void onDataChanged() {
        if (channel.isControllable()) {
            setGeoValues(R.id.et_gps_latitude, R.id.et_gps_longitude, R.id.et_gps_altitude);
        } else {
            setGeoValues(R.id.tv_gps_latitude, R.id.tv_gps_longitude, R.id.tv_gps_altitude);
            // The label panel is revealed only once both latitude and longitude are non-null. It
            // is not hidden again here if they later become null.
            if (getValuesInView().getLatitude() != null && getValuesInView().getLongitude() != null) {
                findChildView(R.id.gps_display_label_panel).setVisibility(View.VISIBLE);
            }
        }
        // This runs for both layouts, so the map follows the newest point whether or not the
        // fields are editable.
        setStaticMap(buildMapUrl(getDataPointInView()));
    }

    private void showStaticMap() {
        StaticMapParams mapParams = new StaticMapParams.StaticMapParamsBuilder()
            .setUseDefaultLocation(true)
            .build();
        setStaticMap(mapView.buildStaticMapUrl(mapParams));
        findChildView(R.id.static_map).setOnClickListener(historyListener);
    }

    /**
     * Glide loads the URL into the static_map image and shows the default device drawable while
     * the image loads.
     */
    private void setStaticMap(String staticMapUrl) {
        McsLog.d("staticMapUrl:" + staticMapUrl);
        Glide.with(Mcs.getApplicationContext())
            .load(staticMapUrl).placeholder(R.drawable.default_device)
            .into((ImageView) findChildView(R.id.static_map));
    }

    /**
     * Builds a map URL at zoom 15 from the data point's latitude and longitude. Default location
     * is switched off so that these coordinates are used instead.
     */
    private String buildMapUrl(DataPointEntity dataPointInView) {
        StaticMapParams mapParams = new StaticMapParams.StaticMapParamsBuilder()
            .setLatitude(dataPointInView.getValues().getLatitude())
            .setLongitude(dataPointInView.getValues().getLongitude())
            .setZoom(15)
            .setMarkerColor(
                "http://assets.example/img/ic_marker_last_64.png")
            .setUseDefaultLocation(false)
            .build();
        return mapView.buildStaticMapUrl(mapParams);
    }
}
