/*
 * Immutable record of one scan hit: address, scan record text, name and signal strength. All four
 * are set once in the constructor, and only getters follow.
 */
package com.android.autohome.feature.main.event;

/**
 * 扫描到的蓝牙设备
 */
public class BleMacEvent {
    private String macAddress;
    /**
     * Holds whatever text the caller passed in; this class neither parses nor checks it.
     */
    private String scanRecord16;
    private String name;
    private int rssi;

    public BleMacEvent(String macAddress, String scanRecord16, String name, int rssi) {
        this.macAddress = macAddress;
        this.scanRecord16 = scanRecord16;
        this.name = name;
        this.rssi = rssi;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getScanRecord16() {
        return scanRecord16;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }
}
