// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): camera changes. Fitting
// a box needs the drawn map's size, which the stand-in has not, so newLatLngBounds only centres on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(final MapStatus newStatus) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus status) {
                return newStatus;
            }
        };
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus status) {
                return new MapStatus.Builder(status).target(target).build();
            }
        };
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus status) {
                return new MapStatus.Builder(status).target(target).zoom(zoom).build();
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLng(new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2));
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus status) {
                return new MapStatus.Builder(status).zoom(zoom).build();
            }
        };
    }
}
