// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a point as latitude
// and longitude.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
