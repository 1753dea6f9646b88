// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): a keyword search in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    private String city;
    private String keyword;
    private int pageNum;
    private int scope;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
