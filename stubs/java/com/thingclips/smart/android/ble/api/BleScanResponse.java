// Stand-in for the Tuya (Thing) smart-home SDK: BLE scan result callback.
package com.thingclips.smart.android.ble.api;

public interface BleScanResponse {
    void onResult(ScanDeviceBean bean);
}
