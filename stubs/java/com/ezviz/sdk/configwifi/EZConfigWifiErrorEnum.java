// Stand-in for the EZVIZ Wi-Fi config SDK error codes.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiErrorEnum {
    WRONG_PARAM(1, "wrong parameter"),
    CONFIG_TIMEOUT(15, "config timeout"),
    CAN_NOT_SEND_CONFIGURATION_TO_DEVICE(16, "can not send configuration to device"),
    PHONE_MEDIA_VALUE_NOT_MAX(17, "phone media volume is not max");

    public final int code;
    public final String description;

    EZConfigWifiErrorEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
