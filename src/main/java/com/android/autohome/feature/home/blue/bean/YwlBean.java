/*
 * Pairs a devName string with a macAddress string; the only constructor takes both, and each
 * setter replaces one field without checks.
 */
package com.android.autohome.feature.home.blue.bean;

public class YwlBean {

    private String devName;
    private String macAddress;

    public YwlBean(String devName, String macAddress) {
        this.devName = devName;
        this.macAddress = macAddress;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
