// Stand-in for the EZVIZ Wi-Fi config SDK progress codes.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
    CONNECTING_SENT_CONFIGURATION_TO_DEVICE(100, "configuration sent to device"),
    CONNECTED_TO_WIFI(101, "device connected to Wi-Fi");

    public final int code;
    public final String description;

    EZConfigWifiInfoEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
