// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a change of the camera
// state, made by MapStatusUpdateFactory and applied by BaiduMap.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    MapStatusUpdate() {
    }

    abstract MapStatus applyTo(MapStatus status);
}
