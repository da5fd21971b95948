/*
 * Shows a channel's data point history as a track on a map and appends live data points as they
 * arrive. For controllable channels it also lets the user pick or type a GPS position and upload
 * it as a new data point. initLayout creates the MapTrackPresenter and loads the map, binding the
 * marker and map click listeners once the map is ready. History requests are sent in the
 * background, and the first data channel's points are parsed and passed to the presenter. The GPS
 * panel's visibility is shared between marker clicks, map clicks and the back button.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.map.MapTrackPresenter;
import com.mediatek.iotcloud.view.channel.widget.marker.LastMarkerLatLng;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.DataPointFormatter;
import com.mediatek.mcs.domain.McsGeoPoint;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.entity.DataPointEntity;
import com.mediatek.mcs.entity.DataPointsQuery;
import com.mediatek.mcs.entity.DataPointsUploadEntity;
import com.mediatek.mcs.entity.HistoryDataPointsEntity;
import com.mediatek.mcs.event.DataPointEvent;
import com.mediatek.mcs.exception.InvalidDataPointException;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.List;

import org.json.JSONObject;

public class HistoricalMapActivity extends HistoricalDataActivity {

    private MapTrackPresenter mapTrackPresenter;

    /**
     * One Gson instance is reused both to parse history responses and to serialise uploads.
     */
    private Gson gson = new Gson();

    /**
     * Held in a field so every history request reuses the same listener, which forwards the JSON
     * to onHistoryLoaded.
     */
    private McsResponse.SuccessListener<JSONObject> resultListener = this::onHistoryLoaded;

    // GPS controller elements for locating device
    @Bind(R.id.gps_controller_panel)
    LinearLayout gps_controller_panel;
    @Bind(R.id.et_gps_latitude)
    EditText et_gps_latitude;
    @Bind(R.id.et_gps_longitude)
    EditText et_gps_longitude;
    @Bind(R.id.et_gps_altitude)
    EditText et_gps_altitude;

    @OnClick(R.id.reset)
    void reset() {
        // Clears all three inputs; the panel stays visible and the markers on the map are left as
        // they are.
        et_gps_latitude.setText("");
        et_gps_longitude.setText("");
        et_gps_altitude.setText("");
    }

    @OnClick(R.id.submit)
    void submit() {
        String latitude = et_gps_latitude.getText().toString();
        String longitude = et_gps_longitude.getText().toString();
        String altitude = et_gps_altitude.getText().toString();

        try {
            // If any step here rejects the input it throws InvalidDataPointException; that message
            // is toasted and nothing is uploaded.
            McsGeoPoint mcsGeoPoint = new McsGeoPoint(latitude, longitude, altitude);
            DataPointEntity.Values value = new DataPointEntity.Values(mcsGeoPoint);
            DataPointsUploadEntity.DataPoint dataPoint =
                    new DataPointsUploadEntity.DataPoint(channel.getChannelId(), value);

            // Wraps the single point into the upload body, which Gson turns into the JSON posted
            // by uploadDataPoint.
            DataPointsUploadEntity dataPoints = new DataPointsUploadEntity(dataPoint);
            String json = gson.toJson(dataPoints);
            uploadDataPoint(json);
        } catch (InvalidDataPointException ex) {
            UIUtils.toast(ex.getMessage());
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////     Lifecycle Methods      ///////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_historical_map);
        // loadHistory sends nothing while mapTrackPresenter is null, so the presenter must be
        // created here before any history is requested.
        mapTrackPresenter = new MapTrackPresenter(this);
        // bindMapListeners runs only when the map load emits, so no marker or map click handlers
        // exist before then.
        mapTrackPresenter.loadMap(R.id.historical_map)
                .subscribe(this::bindMapListeners);
    }

    @Override
    protected void loadInitialData() {
        // No start or end is set here, unlike loadByTimeRange, so the query covers the channel's
        // history with no time range.
        DataPointsQuery query = new DataPointsQuery(channel.getDeviceId(), channel.getChannelId());
        loadHistory(query);

    }


    ///////////////////////////////////////////////////////////////////////////////////
    /////////////////////////     Controller Event Binding      //////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    void bindMapListeners() {
        // Marker clicks are bound for every channel. Map clicks, the only path in this class that
        // shows the GPS panel, are bound only when the channel is controllable.
        mapTrackPresenter.getMapView()
                .setMarkerClickListener(this::onMarkerClick);

        if (channel.isControllable()) {
            // bind map listeners for select points
            mapTrackPresenter.getMapView()
                    .setMapClickListener(this::onMapPointSelected);
        }
    }

    boolean onMarkerClick(Object marker) {
        mapTrackPresenter.getMapView().showInfoWindow(marker);

        // Clicking a marker while the panel is open removes the end marker and hides the panel.
        if (gps_controller_panel.isShown()) {
            mapTrackPresenter.removeEndMarker();
            gps_controller_panel.setVisibility(View.INVISIBLE);
        }

        // default behaviour of map
        return false;
    }

    /**
     * Takes the tapped coordinates. It highlights the previous selection, shows the panel and
     * fills in latitude and longitude in trimmed form; the altitude field keeps whatever it held.
     */
    void onMapPointSelected(Object marker, double latitude, double longitude) {
        // mark the previous selected marker
        mapTrackPresenter.highlightMarker(new LastMarkerLatLng(marker).getMarker());

        // show device locator panel
        gps_controller_panel.setVisibility(View.VISIBLE);
        // If trimming rejects a value, the error is only logged; the panel is already visible and
        // the fields keep their old text.
        try {
            et_gps_latitude.setText(DataPointFormatter.trimGeoValue(latitude));
            et_gps_longitude.setText(DataPointFormatter.trimGeoValue(longitude));
        } catch (InvalidDataPointException e) {
            McsLog.e(e);
        }
    }

    @Override
    public void onEvent(DataPointEvent event) {
        // Each live data point event is added to the track already on the map.
        mapTrackPresenter.addPoint(event.dataPointEntity, true);
    }


    ///////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////    Lifecycle Dispatch       /////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // Back first closes the GPS panel, then the info window of the current marker, and only
        // after that leaves the activity, so it can take up to three presses.
        if (gps_controller_panel.isShown()) {
            gps_controller_panel.setVisibility(View.INVISIBLE);
            mapTrackPresenter.removeEndMarker();
        } else if (mapTrackPresenter.getMapView().getCurrentMarker() != null &&
                mapTrackPresenter.getMapView().isInfoWindowShown(mapTrackPresenter.getMapView().getCurrentMarker())) {
            mapTrackPresenter.getMapView().hideInfoWindow(mapTrackPresenter.getMapView().getCurrentMarker());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void registerSockets() {
        // unregisterSockets passes the same channel and listener pair, so the registration made
        // here is the one removed.
        dataSocket.register(channel, channel.getMcsSocketListener());
    }

    @Override
    public void unregisterSockets() {
        dataSocket.unregister(channel, channel.getMcsSocketListener());
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////// History Data Load functions   ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Method to reload the history for a time range.
     *
     * @param startTime start time in milliseconds
     * @param endTime end time in milliseconds
     */
    @Override
    protected void loadByTimeRange(long startTime, long endTime) {
        // Builds the same query as the initial load, but bounded by startTime and endTime;
        // loadHistory then handles the result through onHistoryLoaded in the same way.
        DataPointsQuery query =
                new DataPointsQuery(channel.getDeviceId(), channel.getChannelId())
                        .setStartEnd(startTime, endTime);

        loadHistory(query);
    }

    /**
     * Method to get history data.
     *
     * @param query {@link DataPointsQuery}
     */
    private void loadHistory(DataPointsQuery query) {
        if (mapTrackPresenter != null) {
            // The request goes through RequestManager.sendInBackground, and the shared
            // resultListener receives the JSON response.
            RequestManager.sendInBackground(new McsJsonRequest(
                    RequestApi.getHistoricalUrl(query),
                    resultListener
            ));
        }
    }

    void onHistoryLoaded(JSONObject jsonObject) {
        try {
            // The response goes through toString because Gson parses JSON text, not org.json
            // objects.
            HistoryDataPointsEntity historicalData = gson.fromJson(jsonObject.toString(), HistoryDataPointsEntity.class);
            // Only the first data channel's points are drawn. An empty channel list or any parsing
            // failure lands in the catch below, so nothing is drawn and the error is only logged.
            List<DataPointEntity> trackPoints = historicalData.getDataChannels().get(0).getDataPoints();
            mapTrackPresenter.showTrack(trackPoints);
        } catch (Exception ex) {
            McsLog.e(ex);
        }
    }

    private void uploadDataPoint(String json) {
        // send data point upload request
        DebugLog.log(R.string.category_dp, R.string.action_dp_submit,
                "GpsInMapActivity");

        // The device id from deviceInfo replaces the {deviceId} placeholder in the upload URL. The
        // success listener is empty, so this call by itself does not change the map.
        RequestManager.sendInBackground(new McsJsonRequest(
                McsJsonRequest.Method.POST,
                RequestApi.getUPLOAD_DATA_POINT().replace("{deviceId}", deviceInfo.getDeviceId()),
                json,
                response -> { }
        ));
    }

}
