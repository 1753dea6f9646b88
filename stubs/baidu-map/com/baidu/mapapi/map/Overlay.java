// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): something laid on the
// map; each gets its own id.
package com.baidu.mapapi.map;

public class Overlay {
    private static int lastId;

    private final String id;
    BaiduMap map;

    Overlay() {
        synchronized (Overlay.class) {
            id = "overlay" + (++lastId);
        }
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }
}
