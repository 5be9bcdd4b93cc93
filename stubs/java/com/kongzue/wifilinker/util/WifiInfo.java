// Stand-in for WiFiLinker's WifiInfo: the network joined.
package com.kongzue.wifilinker.util;

public class WifiInfo {
    private final String ssid;
    private final String ip;

    public WifiInfo(String ssid, String ip) {
        this.ssid = ssid;
        this.ip = ip;
    }

    public String getSsid() {
        return ssid;
    }

    public String getIp() {
        return ip;
    }
}
