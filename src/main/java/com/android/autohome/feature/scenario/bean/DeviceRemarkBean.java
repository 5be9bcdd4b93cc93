package com.android.autohome.feature.scenario.bean;

/**
 * Remark of a scene task, stored as JSON: the device's icon and name, and for a linkage the
 * triggering (main) device's icon and name.
 */
public class DeviceRemarkBean {
    private String icon;
    private String deviceName;
    private String mainIcon;
    private String mainDeviceName;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMainIcon(String mainIcon) {
        this.mainIcon = mainIcon;
    }

    public void setMainDeviceName(String mainDeviceName) {
        this.mainDeviceName = mainDeviceName;
    }
}
