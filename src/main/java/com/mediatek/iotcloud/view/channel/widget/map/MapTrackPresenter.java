/*
 * Drives a track display on a MapView that loadMap backs with a Google map: loadMap wraps map
 * creation in an RxJava Completable, and every other method goes through mapView, so they all need
 * that Completable to have completed. showTrack redraws a whole list of points. addPoint appends
 * one point: it turns the previous newest marker into a mid marker and joins the two points with a
 * route segment. lastEntity carries the newest point from one addPoint call to the next.
 */
package com.mediatek.iotcloud.view.channel.widget.map;

import android.support.v7.app.AppCompatActivity;

import com.mediatek.iotcloud.view.channel.widget.marker.FirstMarker;
import com.mediatek.iotcloud.view.channel.widget.marker.LastMarker;
import com.mediatek.iotcloud.view.channel.widget.marker.MidMarker;
import com.mediatek.mcs.entity.DataPointEntity;

import java.util.ArrayList;
import java.util.List;

public class MapTrackPresenter {

    private AppCompatActivity activity;
    protected MapView mapView;
    private DataPointEntity lastEntity;

    public MapView getMapView() {
        return mapView;
    }

    public MapTrackPresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public io.reactivex.Completable loadMap(int mapId) {
        return io.reactivex.Completable.create(subscriber ->
                initMap(mapId, subscriber));
    }

    /**
     * Runs once per subscription to loadMap, so each subscription builds a fresh MapTrackView and
     * replaces mapView. The outer emitter completes only after the map is ready and the info
     * window adapter is set.
     */
    void initMap(int mapId, io.reactivex.CompletableEmitter subscriber) {
        MapTrackView mapTrackView = new MapTrackView();
        mapView = mapTrackView;
        io.reactivex.Completable mapLoading = mapTrackView.loadMap(activity, mapId);
        mapLoading.subscribe(() -> {
            attachInfoWindowAdapter(subscriber);
        });
    }

    void attachInfoWindowAdapter(io.reactivex.CompletableEmitter subscriber) {

        mapView.setInfoWindowAdapter(activity);
        subscriber.onComplete();
    }

    public void showTrack(List<DataPointEntity> entities) {

        mapView.clear();

        // Clearing comes first, so an empty list leaves a blank map with no route.
        if (entities.size() == 0) return;

        for (DataPointEntity entity : entities) {
            // Uses identity comparison. The first element, or the only one, goes through addPoint
            // without a route, which places the start marker, opens its info window and moves the
            // camera. The last element gets a FirstMarker and the rest get MidMarkers. For points
            // a, b, c: a goes through addPoint, b gets a MidMarker and c gets a FirstMarker.
            if (entities.size() != 1 && entity != entities.get(0)) {
                if (entity == entities.get(entities.size() - 1))
                    mapView.addMarker(new FirstMarker(entity).getMarker());
                else
                    mapView.addMarker(new MidMarker(entity).getMarker());
            } else {
                addPoint(entity, false);
            }
        }

        mapView.drawRoute(activity, entities);
    }

    public void addPoint(DataPointEntity entity, boolean drawRoute) {

        // The current marker is whichever of the start or end marker was added last. It is
        // replaced by a MidMarker at the previous point, and a two-point segment joins the
        // previous point to the new one.
        if (drawRoute && mapView.getCurrentMarker() != null) {
            mapView.remove(mapView.getCurrentMarker());
            mapView.addMarker(new MidMarker(lastEntity).getMarker());

            List<DataPointEntity> points = new ArrayList<>();
            points.add(lastEntity);
            points.add(entity);

            mapView.drawRoute(activity, points);
        }

        mapView.addStartMarker(new LastMarker(entity).getMarker());
        mapView.showInfoWindow(mapView.getStartMarker());
        mapView.moveCamera(entity, 14);
        lastEntity = entity;
    }

    /**
     * marker must be a PointMarker, because MapTrackView casts it. Any earlier end marker is
     * removed from the map before the new one is added.
     */
    public void highlightMarker(Object marker) {
        removeEndMarker();
        mapView.addEndMarker(marker);
        mapView.showInfoWindow(mapView.getEndMarker());
    }

    public void removeEndMarker() {
        if (mapView.getEndMarker() != null)
            mapView.remove(mapView.getEndMarker());
    }
}
