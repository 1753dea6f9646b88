// Plain stand-in for the Baidu Location SDK (a location service; not served by any registry): receives location fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
