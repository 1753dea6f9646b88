// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a map that draws nothing.
// It keeps the overlays, info window, my-location data and camera state it is given; it never loads
// tiles, so the map-loaded callback is not called. Its projection is a plain flat one: the camera target
// (or 0,0 before any) sits at the view's centre, and 256 * 2^zoom pixels span 360 degrees either way.
// Marker clicks come only from taps on drawn markers, so none arrive.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_SATELLITE = 2;

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private int mapType;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public Projection getProjection() {
        final LatLng centre = mapStatus.target != null ? mapStatus.target : new LatLng(0, 0);
        final double pixelsPerDegree = 256 * Math.pow(2, mapStatus.zoom) / 360;
        return new Projection() {
            @Override
            public Point toScreenLocation(LatLng point) {
                return new Point((int) Math.round(view.getWidth() / 2.0 + (point.longitude - centre.longitude) * pixelsPerDegree),
                        (int) Math.round(view.getHeight() / 2.0 - (point.latitude - centre.latitude) * pixelsPerDegree));
            }

            @Override
            public LatLng fromScreenLocation(Point point) {
                return new LatLng(centre.latitude - (point.y - view.getHeight() / 2.0) / pixelsPerDegree,
                        centre.longitude + (point.x - view.getWidth() / 2.0) / pixelsPerDegree);
            }
        };
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
