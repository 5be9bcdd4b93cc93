/*
 * Pairs a device type string with an optional Dev4gListData; the constructor sets only devType, so
 * Data4g stays null until setData4g is called.
 */
package com.android.autohome.feature.home.bean;

public class HomeDevData {
    /**
     * Data4g : 4g设备
     */
    private String devType;
    private Dev4gListData Data4g;

    public HomeDevData(String devType) {
        this.devType = devType;
    }

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public Dev4gListData getData4g() {
        return Data4g;
    }

    public void setData4g(Dev4gListData data4g) {
        Data4g = data4g;
    }
}
