/*
 * Groups a name, a scanRecord16 string, a MAC address string and an rssi value; the only
 * constructor takes all four, and each setter replaces one of them.
 */
package com.android.autohome.feature.home.blue.bean;

public class BleCheckBean {

    private String name;
    /**
     * Stored as the string handed in; nothing here converts it to or from the byte[] record kept
     * by BleDevice.
     */
    private String scanRecord16;
    private String macAddress;
    private int rssi;

    public BleCheckBean(String name, String scanRecord16, String macAddress, int rssi) {
        this.name = name;
        this.scanRecord16 = scanRecord16;
        this.macAddress = macAddress;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScanRecord16() {
        return scanRecord16;
    }

    public void setScanRecord16(String scanRecord16) {
        this.scanRecord16 = scanRecord16;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
