// Stand-in for the Tuya (Thing) smart-home SDK: multi-mode activation parameters.
package com.thingclips.smart.sdk.bean;

public class MultiModeActivatorBean {
    public String ssid;
    public String pwd;
    public String token;
    public long homeId;
    public String uuid;
    public String mac;
    public String address;
    public int deviceType;
    public long timeout;
}
