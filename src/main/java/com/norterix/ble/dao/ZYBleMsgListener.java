/*
 * Callbacks for replies from a BLE device: base info, firmware and profile versions, attribute
 * writes, password setup and checks, profile and Wi-Fi setup, transparent data and errors. Reply
 * methods carry the msgType given with the request. The received-attribute methods instead carry a
 * device id and a timestamp.
 */
package com.norterix.ble.dao;

/**
 * BLE设备消息回调, msgType为发送请求时传入的消息类型
 */
public interface ZYBleMsgListener {
    void onBleGetDeviceBaseInfoResp(int msgType, String keyhash, int devTypeId, int tenantId);

    void onBleGetDeviceBinVersionResp(int msgType, String keyhash, int binVersion);

    void onBleGetDeviceProfileInfoResp(int msgType, String keyhash, int tenantId, int mcuType, int devTypeId,
                                       String binVersion, String profileVersion, String fotaHost, String iotHost);

    void onBleSendStringAttrResp(int msgType, boolean success);

    void onBleSendIntAttrResp(int msgType, boolean success);

    void onNeedSetBlePassword(int msgType, boolean need);

    void onBleRefreshPasswordResp(int msgType, String password);

    void onBleNotifyPasswordValidResp(int msgType, boolean success);

    void onBleSetProfileResp(int msgType, boolean success);

    /** msgType 255 means the device joined the Wi-Fi */
    void onBleConfigWifiResp(int msgType, boolean success);

    /**
     * Integer and string attribute reports have no msgType, so they cannot be matched to a request
     * by it. They are told apart by devId and attrName.
     */
    void onBleReceivedZYIntAttr(int devId, String attrName, int value, long timestamp);

    void onBleReceivedZYStringAttr(int devId, String attrName, String value, long timestamp);

    void onBleSendTransmitDataResp(int msgType, boolean success);

    void onBleReceivedTransmitData(int msgType, byte[] data);

    void onErrorBleMsg(int errorCode);
}
