// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the outcome of a search.
// The stand-in's searchers never reach Baidu's servers, so every result they hand back carries
// NETWORK_ERROR and nothing else.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public SearchResult() {
    }

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }
}
