// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): receives district results.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
