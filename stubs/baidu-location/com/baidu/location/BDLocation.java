// Plain stand-in for the Baidu Location SDK (a location service; not served by any registry): one location fix. The
// address parts come from Baidu's address lookup, which the stand-in does not reach, so they are null.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private String province;
    private String city;
    private String district;
    private String town;
    private String street;
    private String streetNumber;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
