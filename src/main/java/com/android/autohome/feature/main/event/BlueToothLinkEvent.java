/*
 * Pairs a connection outcome with the fastble BleDevice it concerns; both are fixed at
 * construction and exposed only through getters.
 */
package com.android.autohome.feature.main.event;

import com.clj.fastble.data.BleDevice;

/**
 * 蓝牙连接结果
 */
public class BlueToothLinkEvent {
    private boolean success;
    private BleDevice bleDevice;

    public BlueToothLinkEvent(boolean success, BleDevice bleDevice) {
        this.success = success;
        this.bleDevice = bleDevice;
    }

    public boolean isSuccess() {
        return success;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }
}
