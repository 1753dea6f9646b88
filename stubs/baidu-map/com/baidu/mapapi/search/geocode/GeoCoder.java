// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): address to point and point
// to address. Both need Baidu's servers, so each search answers its listener, on the main thread, with a
// result carrying SearchResult.ERRORNO.NETWORK_ERROR; after destroy() nothing is answered.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        mainHandler.post(() -> {
            if (listener != null) {
                GeoCodeResult result = new GeoCodeResult();
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        mainHandler.post(() -> {
            if (listener != null) {
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
