// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the city and district to outline.
package com.baidu.mapapi.search.district;

public class DistrictSearchOption {
    private String cityName;
    private String districtName;

    public DistrictSearchOption cityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public DistrictSearchOption districtName(String districtName) {
        this.districtName = districtName;
        return this;
    }
}
