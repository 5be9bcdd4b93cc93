/*
 * Carries coordinates as strings plus province, city, district and one address line, all fixed at
 * construction. HomeFragment.locate posts it sticky and fills any part the geocoder could not
 * resolve with an empty string rather than null.
 */
package com.android.autohome.feature.main.event;

/**
 * 定位结果
 */
public class LocationEvent {
    /**
     * When HomeFragment builds it, this is decimal text from String.valueOf(double), e.g. "39.9".
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String district;
    private String address;

    public LocationEvent(String latitude, String longitude, String province, String city, String district, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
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

    public String getAddress() {
        return address;
    }
}
