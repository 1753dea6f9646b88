// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a marker icon, from a
// drawable resource or from a view.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
