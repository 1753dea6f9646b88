/*
 * A group of ClusterItems shown as one marker: its position and the items it holds.
 */
package com.valsario.jianyitong.view.map.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
