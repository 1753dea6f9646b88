// Plain stand-in for the Baidu Map SDK (a map service; not served by any registry): the address and nearby
// places found for a point.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private String address;
    private AddressComponent addressDetail;
    private List<PoiInfo> poiList;

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public static class AddressComponent {
        public int adcode;
        public String town;
        public String street;
        public String streetNumber;
    }
}
