// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): converts between map
// points and screen points (BaiduMap.getProjection gives a plain flat one).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public interface Projection {
    Point toScreenLocation(LatLng point);

    LatLng fromScreenLocation(Point point);
}
