/*
 * One reported device attribute; the value is always kept as a string whatever its type, so
 * callers parse it themselves.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备属性: 属性名, 属性值, 上报时间戳
 */
public class DeviceAttr implements Serializable {
    private String name;
    private String value;
    /**
     * A timestamp of 0 means it was never set.
     */
    private long timestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
