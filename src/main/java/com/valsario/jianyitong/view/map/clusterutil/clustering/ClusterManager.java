/*
 * Keeps the ClusterItems of a BaiduMap and draws them: items whose positions lie within
 * CLUSTER_DISTANCE degrees of a group's first item share one marker (a Cluster); single items keep
 * their own icon. Marker taps go to the cluster or item click listener; the map redraws the groups
 * when a move or zoom ends.
 */
package com.valsario.jianyitong.view.map.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items are regrouped from scratch on each cluster() call. Each group becomes one marker,
 * remembered in markers so a tap can be traced back to its group.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Group size in degrees at zoom 10; cluster() doubles it per zoom level out and halves it per
     * level in.
     */
    private static final double CLUSTER_DISTANCE_AT_ZOOM_10 = 0.05;
    private final BaiduMap baiduMap;
    private final List<T> items = new ArrayList<>();
    /**
     * Rebuilt by each cluster(); its keys are only the markers this manager drew.
     */
    private final Map<Marker, StaticCluster<T>> markers = new HashMap<>();
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    /**
     * The context is not kept.
     */
    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * Items are appended as given, duplicates included, and redrawn at once.
     */
    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
        cluster();
    }

    public void clearItems() {
        items.clear();
        cluster();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /**
     * Old markers go first, so each call leaves one marker per group.
     */
    public void cluster() {
        for (Marker marker : markers.keySet()) {
            marker.remove();
        }
        markers.clear();
        MapStatus status = baiduMap.getMapStatus();
        float zoom = status == null ? 10f : status.zoom;
        // Zoom 12 gives 0.05 × 2^-2 = 0.0125 degrees and zoom 8 gives 0.2; a null status counts as
        // zoom 10.
        double distance = CLUSTER_DISTANCE_AT_ZOOM_10 * Math.pow(2, 10 - zoom);
        List<StaticCluster<T>> clusters = new ArrayList<>();
        // One greedy pass: each item joins the first group, in creation order, whose anchor lies
        // within distance on both latitude and longitude (a square, not a circle); otherwise it
        // starts a group anchored at its own position. Anchors never move, so the grouping depends
        // on item order.
        for (T item : items) {
            StaticCluster<T> home = null;
            for (StaticCluster<T> cluster : clusters) {
                if (Math.abs(cluster.position.latitude - item.getPosition().latitude) < distance
                        && Math.abs(cluster.position.longitude - item.getPosition().longitude) < distance) {
                    home = cluster;
                    break;
                }
            }
            if (home == null) {
                home = new StaticCluster<>(item.getPosition());
                clusters.add(home);
            }
            home.items.add(item);
        }
        for (StaticCluster<T> cluster : clusters) {
            // Each group has at least one item, added right after it is made; the marker shows the
            // first item's icon even for a larger group.
            T first = cluster.items.get(0);
            Marker marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(cluster.position)
                    .icon(first.getBitmapDescriptor()));
            markers.put(marker, cluster);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker not drawn here returns false, as unhandled. A one-item group goes to the item
        // listener and larger ones to the cluster listener; with no listener set, the tap is
        // unhandled.
        StaticCluster<T> cluster = markers.get(marker);
        if (cluster == null) {
            return false;
        }
        if (cluster.getSize() == 1) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The zoom may have changed, and the distance with it, so the groups are rebuilt.
        cluster();
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /**
     * A fixed group whose anchor is its first item's position; getItems hands out the live list.
     */
    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
