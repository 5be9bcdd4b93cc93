/*
 * Single callback that delivers scan results as three nullable lists: devices, integer values and
 * record strings.
 */
package com.talvalia.wang.bluetoochlibrary.listener

import android.bluetooth.BluetoothDevice

interface OnDeviceScanListener {
    fun onDeviceFind(
        address: ArrayList<BluetoothDevice>?,
        rssis: ArrayList<Int>?,
        scanRecords: ArrayList<String?>?
    )
}
