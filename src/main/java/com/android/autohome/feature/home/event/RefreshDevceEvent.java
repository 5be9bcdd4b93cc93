/*
 * Pairs an icon string with a deviceName string. Both parameters are Strings, so only the argument
 * order, icon first, keeps them in the right fields.
 */
package com.android.autohome.feature.home.event;

public class RefreshDevceEvent {

    private String icon;
    private String deviceName;

    public RefreshDevceEvent(String icon, String deviceName) {
        this.icon = icon;
        this.deviceName = deviceName;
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
}
