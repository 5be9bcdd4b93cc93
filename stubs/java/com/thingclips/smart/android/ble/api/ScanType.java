// Stand-in for the Tuya (Thing) smart-home SDK: BLE scan types.
package com.thingclips.smart.android.ble.api;

public enum ScanType {
    SINGLE, MESH, SIG_MESH
}
