// Stand-in for WiFiLinker's OnWifiConnectStatusChangeListener.
package com.kongzue.wifilinker.interfaces;

import com.kongzue.wifilinker.util.WifiInfo;

public interface OnWifiConnectStatusChangeListener {

    /** statusCode -11: wrong password; -1: the network could not be added or joined. */
    void onStatusChange(boolean isDisconnected, int statusCode);

    void onConnect(WifiInfo connectInfo);
}
