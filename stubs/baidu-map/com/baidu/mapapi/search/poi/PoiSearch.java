// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): place search. It needs
// Baidu's servers, so each search answers its listener, on the main thread, with a result carrying
// SearchResult.ERRORNO.NETWORK_ERROR; after destroy() nothing is answered.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        mainHandler.post(() -> {
            if (listener != null) {
                PoiResult result = new PoiResult();
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
