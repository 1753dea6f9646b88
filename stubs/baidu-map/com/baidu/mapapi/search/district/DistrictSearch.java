// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): district outline search. It
// needs Baidu's servers, so each search answers its listener, on the main thread, with a result carrying
// SearchResult.ERRORNO.NETWORK_ERROR; after destroy() nothing is answered.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class DistrictSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        mainHandler.post(() -> {
            if (listener != null) {
                DistrictResult result = new DistrictResult();
                result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                listener.onGetDistrictResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
