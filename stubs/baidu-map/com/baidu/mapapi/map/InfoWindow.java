// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a view to show above a
// point of the map, raised by yOffset pixels; the stand-in map draws neither.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    private final View view;
    private final LatLng position;
    private final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
