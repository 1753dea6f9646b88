// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the map and its
// searches need Baidu's servers, which this stand-in never reaches, so there is nothing to set up here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
