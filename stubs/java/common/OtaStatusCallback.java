// Stand-in for the vendor BLE SDK's OTA status callback: told by manager.BleManager how a BLE OTA goes.
package common;

public interface OtaStatusCallback {
    void onOtaProgress(int percent);

    void onOtaFinished(boolean success);
}
