/*
 * One timed action in a scene: at a time of day, set a named attribute of the device with the
 * given keyhash to a value. Extends SceneTaskBase so it can be held wherever scene tasks are
 * expected.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 设备定时任务, time为当天的秒数
 */
public class DeviceTimedTask extends SceneTaskBase implements Serializable {
    private String timedTaskId;
    private String keyhash;
    /**
     * Stored as a String of seconds since midnight, so 08:30 is "30600" (8*3600 + 30*60); parse it
     * before comparing.
     */
    private String time;
    private String attrName;
    /**
     * Public, unlike the other fields, so it can be set directly as well as through setAttrValue.
     */
    public String attrValue;
    private String remark;

    public String getTimedTaskId() {
        return timedTaskId;
    }

    public void setTimedTaskId(String timedTaskId) {
        this.timedTaskId = timedTaskId;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
