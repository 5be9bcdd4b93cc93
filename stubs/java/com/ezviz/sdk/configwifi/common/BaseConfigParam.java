// Stand-in for the EZVIZ Wi-Fi config SDK: the fields shared by the AP, smart-config and sound-wave parameters.
package com.ezviz.sdk.configwifi.common;

public class BaseConfigParam {
    public String routerWifiSsid;
    public String routerWifiPwd;
    public String deviceSerial;
    public String deviceVerifyCode;
    public String deviceHotspotSsid;
    public String deviceHotspotPwd;
    public boolean autoConnect;
}
