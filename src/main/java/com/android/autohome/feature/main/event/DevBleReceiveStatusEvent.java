/*
 * Carries one reported attribute as a name/value pair of strings, tagged with a device id and a
 * timestamp; all four values are fixed at construction.
 */
package com.android.autohome.feature.main.event;

/**
 * 蓝牙上报的设备状态属性
 */
public class DevBleReceiveStatusEvent {
    private int devId;
    private String name;
    private String value;
    /**
     * A long in whatever unit the poster supplies; nothing here converts it.
     */
    private long timestamp;

    public DevBleReceiveStatusEvent(int devId, String name, String value, long timestamp) {
        this.devId = devId;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    public int getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
