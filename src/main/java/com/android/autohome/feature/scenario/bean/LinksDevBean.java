/*
 * Pairs a device control task with the icon and name of its device; ScenarioDetailLinkListAdapter
 * shows that icon and name only when the task's remark is empty.
 */
package com.android.autohome.feature.scenario.bean;

import com.alnolor.sdk.entity.DeviceControlTask;

public class LinksDevBean {
    private DeviceControlTask deviceControlTask;
    private String devIcon;
    private String devName;

    /**
     * The adapter calls methods on the task without a null check, so rows need a non-null task.
     */
    public LinksDevBean(DeviceControlTask deviceControlTask, String devIcon, String devName) {
        this.deviceControlTask = deviceControlTask;
        this.devIcon = devIcon;
        this.devName = devName;
    }

    public DeviceControlTask getDeviceControlTask() {
        return deviceControlTask;
    }

    public void setDeviceControlTask(DeviceControlTask deviceControlTask) {
        this.deviceControlTask = deviceControlTask;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
