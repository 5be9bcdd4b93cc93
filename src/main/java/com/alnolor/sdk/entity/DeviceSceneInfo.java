/*
 * Describes one scene: its id, name, remark, type code and the timed tasks it runs.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 场景, type 0为定时, 2为手动
 */
public class DeviceSceneInfo implements Serializable {
    private String sceneId;
    private String name;
    private String remark;
    /**
     * Only codes 0 and 2 are documented; nothing here rejects other values.
     */
    private int type;
    /**
     * Null until set, so callers must check before iterating; the list is stored and returned as
     * given, not copied.
     */
    private List<DeviceTimedTask> timedTasks;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<DeviceTimedTask> getTimedTasks() {
        return timedTasks;
    }

    public void setTimedTasks(List<DeviceTimedTask> timedTasks) {
        this.timedTasks = timedTasks;
    }
}
