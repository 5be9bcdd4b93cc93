// Stand-in for the EZVIZ Wi-Fi config SDK callback: reportInfo/reportError forward to onInfo/onError.
package com.ezviz.sdk.configwifi.common;

import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;

public abstract class EZConfigWifiCallback {
    public void onInfo(int code, String message) {
    }

    public void onError(int code, String description) {
    }

    public void reportInfo(EZConfigWifiInfoEnum info) {
        onInfo(info.code, info.description);
    }

    public void reportError(EZConfigWifiErrorEnum error) {
        onError(error.code, error.description);
    }
}
