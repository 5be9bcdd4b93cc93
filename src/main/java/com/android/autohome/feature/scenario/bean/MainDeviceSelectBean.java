/*
 * Holds four strings for one selectable device: its keyhash, list icon, name and main-device flag.
 * All four are set by the constructor and then read or replaced through getters and setters, with
 * no checks, so null values pass straight through.
 */
package com.android.autohome.feature.scenario.bean;

public class MainDeviceSelectBean  {
    private String keyhash;// 设备keyhash码
    private String icon;// 设备列表ICON
    private String deviceName;// 设备名称
    private String ScenarType;// 设备主设备标识

    public MainDeviceSelectBean(String keyhash, String icon, String deviceName, String scenarType) {
        this.keyhash = keyhash;
        this.icon = icon;
        this.deviceName = deviceName;
        // The field name is capitalized, so the parameter scenarType does not shadow it and no
        // this prefix is needed.
        ScenarType = scenarType;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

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

    public String getScenarType() {
        return ScenarType;
    }

    public void setScenarType(String scenarType) {
        ScenarType = scenarType;
    }
}
