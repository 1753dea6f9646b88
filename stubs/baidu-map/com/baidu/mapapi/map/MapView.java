// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the view draws no map
// (no tiles, no zoom controls); it holds the BaiduMap that takes the app's overlays and camera changes,
// and passes touches on to the map's touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.onMapTouchListener != null) {
            map.onMapTouchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
