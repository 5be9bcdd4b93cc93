/*
 * Callback for changes in the BLE connection state of the device at deviceAddr.
 */
package com.norterix.ble.dao;

/**
 * BLE连接状态回调, status为ZYBleDevConnectState的状态码
 */
public interface BleConnectedStateListener {
    void bleConnectedStateChange(boolean isStart, int status, String deviceAddr);
}
