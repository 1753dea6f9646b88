// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a place-detail result
// type that the app's listeners name.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
