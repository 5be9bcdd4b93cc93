package com.alnolor.sdk.dao;

/**
 * BLE设备升级进度回调, 由BleUtil.startBleDeviceUpdate交给升级管理
 */
public interface ZYUpdateProgressListener {
}
