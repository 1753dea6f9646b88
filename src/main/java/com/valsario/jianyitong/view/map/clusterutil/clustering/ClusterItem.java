/*
 * A point that a ClusterManager places on the map: its position and the icon its marker shows.
 */
package com.valsario.jianyitong.view.map.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
