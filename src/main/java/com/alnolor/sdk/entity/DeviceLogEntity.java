/*
 * One device log entry with its type, content text, related attribute value and time.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备日志, type为日志类型, timestamp为秒级时间
 */
public class DeviceLogEntity implements Serializable {
    private String type;
    private String content;
    private String attrValue;
    /**
     * Seconds per the class comment, so multiply by 1000 before passing it to millisecond-based
     * Java date APIs.
     */
    private long timestamp;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
