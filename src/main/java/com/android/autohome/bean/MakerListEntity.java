/*
 * Pairs an AMap LatLng position with a service point's name and address; the constructor sets all
 * three and the setters can replace any of them later.
 */
package com.android.autohome.bean;

import com.amap.api.maps.model.LatLng;

/**
 * A service point drawn as a map marker.
 */
public class MakerListEntity {
    /**
     * Null is not rejected here, so whatever places the marker has to handle a missing position.
     */
    private LatLng latLng;
    private String serviceName;
    private String address;

    public MakerListEntity(LatLng latLng, String serviceName, String address) {
        this.latLng = latLng;
        this.serviceName = serviceName;
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
