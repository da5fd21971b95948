/*
 * Implements MapView on top of a Google Maps GoogleMap. loadMap resolves the map fragment and
 * completes once the asynchronous map callback stores the GoogleMap in map, after which the
 * drawing methods act on it. Markers arrive as PointMarker objects whose MarkerOptions are added
 * to the map. The start and end markers are kept in fields, and currentMarker follows whichever of
 * the two was added most recently. buildStaticMapUrl does not use the live map; it only assembles
 * a query string for a static map image.
 */
package com.mediatek.iotcloud.view.channel.widget.map;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.entity.DataPointEntity;

import java.util.List;

public class MapTrackView implements MapView {

    /**
     * Null until onMapReady runs, so every method that touches the map requires loadMap to have
     * completed.
     */
    protected GoogleMap map;
    protected PolylineOptions polylineOptions;

    public Marker startMarker;
    public Marker endMarker;
    public Marker currentMarker;

    @Override
    public Object getEndMarker() {
        return getEndGoogleMarker();
    }

    @Override
    public Object getStartMarker() {
        return getStartGoogleMarker();
    }

    @Override
    public Object getCurrentMarker() {
        return getCurrentGoogleMarker();
    }

    /**
     * Reads latitude and longitude from the entity's values. Camera moves, routes and PointMarker
     * all use it.
     */
    public static LatLng toLatLng(DataPointEntity entity) {
        return new LatLng(entity.getValues().getLatitude(), entity.getValues().getLongitude());
    }

    public io.reactivex.Completable loadMap(AppCompatActivity activity, int mapId) {
        // The fragment is looked up right away, before anyone subscribes
        SupportMapFragment mapFragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(mapId);
        return io.reactivex.Completable.create(subscriber ->
                initMap(mapFragment, subscriber));
    }

    void initMap(SupportMapFragment mapFragment, io.reactivex.CompletableEmitter subscriber) {
        // A missing fragment ends the Completable with an error instead of completing it.
        if (mapFragment == null) {
            subscriber.onError(new Exception("Error - Map Fragment was null!!"));
            return;
        }
        // Google Maps calls this back on the main thread once the map is ready.
        mapFragment.getMapAsync(map -> onMapReady(subscriber, map));
    }

    void onMapReady(io.reactivex.CompletableEmitter subscriber, GoogleMap googleMap) {
        map = googleMap;
        subscriber.onComplete();
    }

    @Override
    public String buildStaticMapUrl(StaticMapParams staticMapParams) {

        final StringBuilder sb = new StringBuilder();

        // Parameters are appended in a fixed order: center, zoom, scale (default location only),
        // size, marker (given location only), sensor, then key. For example, latitude 25.0,
        // longitude 121.5, zoom 14, colour red and no default location give
        // center=25.0,121.5&zoom=14&size=450x225&markers=icon:red|25.0,121.5&sensor=false,
        // followed by the key.
        sb.append(Mcs.getApplicationContext().getString(R.string.mcs_static_map_server) + "?");

        if (staticMapParams.useDefaultLocation) {
            sb.append("center=Taipei,+TW");
        }
        else {
            // The Doubles are formatted with %s, so a null latitude or longitude is written as the
            // text null.
            sb.append(String.format("center=%s,%s", staticMapParams.latitude, staticMapParams.longitude));
        }

        sb.append("&zoom=" + staticMapParams.zoom);

        if (staticMapParams.useDefaultLocation) {
            sb.append("&scale=false");
        }

        sb.append("&size=450x225");

        if (!staticMapParams.useDefaultLocation) {
            sb.append(String.format("&markers=icon:%s|%s,%s", staticMapParams.markerColor,
                    staticMapParams.latitude, staticMapParams.longitude));
        }

        sb.append("&sensor=false");
        sb.append("&key=YOUR_API_KEY");

        return sb.toString();
    }

    public Marker getCurrentGoogleMarker() {
        return currentMarker;
    }

    @Override
    public void setCurrentMarker(Object marker) {
        // Throws ClassCastException for anything other than a Google Maps Marker.
        currentMarker = (Marker) marker;
    }

    public Marker getStartGoogleMarker() {
        return startMarker;
    }

    @Override
    public void remove(Object marker) {
        ((Marker)marker).remove();
    }

    @Override
    public boolean isInfoWindowShown(Object marker) {
        return ((Marker)marker).isInfoWindowShown();
    }

    @Override
    public void showInfoWindow(Object marker) {
        ((Marker)marker).showInfoWindow();
    }

    @Override
    public void hideInfoWindow(Object marker) {
        ((Marker)marker).hideInfoWindow();
    }

    public Marker getEndGoogleMarker() {
        return endMarker;
    }

    @Override
    public void setInfoWindowAdapter(Activity activity) {
        map.setInfoWindowAdapter(new TrackInfoWindowAdapter(activity));
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public void addStartMarker(Object marker) {
        // The start marker also becomes the current marker, which addPoint later replaces with a
        // mid marker.
        startMarker = map.addMarker(((PointMarker)marker).getMarkerOptions());
        currentMarker = startMarker;
    }

    @Override
    public void addEndMarker(Object marker) {
        // The end marker likewise becomes the current marker, so after a highlight the current
        // marker is the end marker.
        endMarker = map.addMarker(((PointMarker)marker).getMarkerOptions());
        currentMarker = endMarker;
    }

    @Override
    public void addMarker(Object marker) {
        // Plain markers are not kept in any field, so only clear removes them.
        map.addMarker(((PointMarker)marker).getMarkerOptions());
    }

    @Override
    public void moveCamera(DataPointEntity dataPointEntity, int zoom) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(toLatLng(dataPointEntity), zoom));
    }

    @Override
    public void setMarkerClickListener(MarkerClickCallback callback) {
        // The callback receives the Google Maps Marker as an Object, and its boolean result is
        // returned to the map. Returning true consumes the click, so the map skips its default
        // centring and info window.
        map.setOnMarkerClickListener(marker -> {
            return callback.onMarkerClick(marker);
        });
    }

    @Override
    public void setMapClickListener(MapClickCallback callback) {
        map.setOnMapClickListener(latLng -> {
            callback.onMapClick(latLng, latLng.latitude, latLng.longitude);
        });
    }

    @Override
    public void drawRoute(Activity activity, List dataPointEntities) {
        // Each call builds a new PolylineOptions, so it adds a separate polyline instead of
        // extending the last one. The width is 4 dp converted to pixels.
        polylineOptions = new PolylineOptions()
                .color(ContextCompat.getColor(activity, R.color.mtk_blue))
                .width(com.gc.materialdesign.utils.Utils.dpToPx(4, activity.getResources()));

        // Every element must be a DataPointEntity. The unchecked cast fails only when an element
        // is read.
        for (DataPointEntity dataPoint : (List<DataPointEntity>)dataPointEntities)
            polylineOptions.add(toLatLng(dataPoint));

        map.addPolyline(polylineOptions);
    }
}
