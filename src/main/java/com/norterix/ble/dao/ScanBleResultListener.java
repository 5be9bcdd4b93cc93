/*
 * BLE scan callbacks: a per-device filter given the device's keyhash5 value, and delivery of the
 * resulting device list.
 */
package com.norterix.ble.dao;

import com.norterix.ble.base.ExtendedBluetoothDevice;

import java.util.List;

/**
 * BLE扫描结果回调, fileterScanResult返回0表示保留该设备
 */
public interface ScanBleResultListener {
    int fileterScanResult(String keyhash5, ExtendedBluetoothDevice device);

    void onScanBleResult(List<ExtendedBluetoothDevice> devices);
}
