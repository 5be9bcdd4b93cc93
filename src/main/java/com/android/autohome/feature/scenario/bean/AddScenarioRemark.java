package com.android.autohome.feature.scenario.bean;

/**
 * A device picked for a scene: its action type ("1" open, "2" close), icon and name.
 */
public class AddScenarioRemark {
    private String scenarType;
    private String icon;
    private String deviceName;

    public AddScenarioRemark(String scenarType, String icon, String deviceName) {
        this.scenarType = scenarType;
        this.icon = icon;
        this.deviceName = deviceName;
    }

    public String getScenarType() {
        return scenarType;
    }

    public String getIcon() {
        return icon;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
