// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the description of an
// overlay, from which BaiduMap.addOverlay makes it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    abstract Overlay newOverlay();
}
