/*
 * Pairs the values BleScanHelper takes from each scan result, fixed at construction except rssi,
 * with three strings that callers fill in later through setters.
 */
package com.android.autohome.feature.home.blue.bean;

import android.bluetooth.BluetoothDevice;

/**
 * One BLE scan result: the device, its signal and raw advertising record, plus the keyhash/type
 * the scan screen works out from the record.
 */
public class BleDevice {

    /**
     * Has no setter, so the device stays the one given to the constructor.
     */
    private BluetoothDevice device;
    private int rssi;
    /**
     * May be null: BleScanHelper passes null when a result has no scan record.
     */
    private byte[] scanRecord;
    private String keyhash;
    private String bleType;
    private String keyEnd;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    /**
     * Use this instead of getScanRecord when a non-null array is needed; a missing record comes
     * back as a new empty array on each call.
     */
    public byte[] getScanRecordBytes() {
        return scanRecord == null ? new byte[0] : scanRecord;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public String getBleType() {
        return bleType;
    }

    public void setBleType(String bleType) {
        this.bleType = bleType;
    }

    public String getKeyEnd() {
        return keyEnd;
    }

    public void setKeyEnd(String keyEnd) {
        this.keyEnd = keyEnd;
    }
}
