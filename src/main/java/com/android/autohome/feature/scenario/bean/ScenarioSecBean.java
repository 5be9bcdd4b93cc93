/*
 * Holds one device entry for a scenario as strings: name, icon, keyhash, channel number, door
 * level and main-device flag. The constructor sets the first five. scenarType is never a
 * constructor argument, so it stays an empty string until setScenarType is called.
 */
package com.android.autohome.feature.scenario.bean;

public class ScenarioSecBean {
    private String devName;//设备名
    private String devIcon;//设备ICON
    private String keyHash;
    private String devNum;//设备通道
    /**
     * Starts as an empty string, but the constructor overwrites it with whatever is passed,
     * including null.
     */
    private String door_level = "";
    private String scenarType = "";// 设备主设备标识

    public ScenarioSecBean(String devName, String devIcon, String keyHash, String devNum, String door_level) {
        this.devName = devName;
        this.devIcon = devIcon;
        this.keyHash = keyHash;
        this.devNum = devNum;
        this.door_level = door_level;
    }

    public String getDoor_level() {
        return door_level;
    }

    public void setDoor_level(String door_level) {
        this.door_level = door_level;
    }

    public String getScenarType() {
        return scenarType;
    }

    public void setScenarType(String scenarType) {
        this.scenarType = scenarType;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevIcon() {
        return devIcon;
    }

    public void setDevIcon(String devIcon) {
        this.devIcon = devIcon;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public String getDevNum() {
        return devNum;
    }

    public void setDevNum(String devNum) {
        this.devNum = devNum;
    }

}
