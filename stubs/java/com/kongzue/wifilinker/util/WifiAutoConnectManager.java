// Stand-in for WiFiLinker's WifiAutoConnectManager: only its cipher types are used.
package com.kongzue.wifilinker.util;

public class WifiAutoConnectManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }
}
