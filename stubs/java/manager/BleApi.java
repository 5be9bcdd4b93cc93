// Stand-in for the vendor BLE SDK's BleApi: the entry points the app's BLE class (com.norterix.ble.BleUtil) offers,
// plus takeResponse, through which ConnectManager maps a response's request id back to the caller's msgType.
package manager;

import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.dao.ZYUpdateProgressListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.norterix.ble.base.ExtendedBluetoothDevice;
import com.norterix.ble.dao.BleConnectedStateListener;
import com.norterix.ble.dao.ScanBleResultListener;
import com.norterix.ble.dao.ZYBleMsgListener;

import java.util.List;

import common.OtaStatusCallback;

public interface BleApi {
    void uploadDevAttrsWithTime(String keyhash, List<DeviceAttr> attrs, ZYListener listener);

    String sendEventStrByBleDev(int msgType, String eventName, String eventStrValue, String keyhash);

    String sendEventIntByBleDev(int msgType, String eventName, int eventIntValue, String keyhash);

    void setOtaStatusCallback(OtaStatusCallback otaCallback);

    int getConnectState();

    void addConnectStateListener(BleConnectedStateListener listener);

    void removeConnectStateListener(BleConnectedStateListener listener);

    void addBleMsgListener(ZYBleMsgListener listener);

    void removeBleMsgListener(ZYBleMsgListener listener);

    void addScanBleDeviceResultListener(ScanBleResultListener listener);

    void removeScanBleDeviceResultListener(ScanBleResultListener listener);

    void startScanBleDevice();

    void stopScanBleDevice();

    boolean isScanning();

    void disconnectBleConnect();

    void connectToBleDevice(ExtendedBluetoothDevice device, String blePassword);

    void connectToBleDevice(String keyhash, String blePassword);

    String sendBleToGetDevInfo(int msgType);

    String sendBleToConfigWifi(int msgType, String ssid, String password);

    String sendBleToSetProfileAboutFota(int msgType, String hostname, String pathname);

    String sendBleToGetProfileAboutFota(int msgType, String hostname);

    String sendBleToGetBinVersionAboutFota(int msgType, String hostname);

    String startBleOTAWithFile(String key, byte[] otaData);

    String startBleDeviceUpdate(String keyhash, ZYUpdateProgressListener progressListener);

    void stopBleOTA();

    String sendBleToGetRefreshBlePwd(int msgType, String keyhash);

    String sendBleToNotifyBlePwdValid(int msgType, boolean isValid, String keyhash);

    String sendStringAttrToBle(int msgType, String attrName, String attrValue);

    String sendIntAttrToBle(int msgType, String attrName, int deviceAttr);

    String sendTransmitDataToBle(int msgType, byte[] transmitData);

    /** The msgType recorded for a request id (consumed), or defValue. */
    int takeResponse(byte requestId, int defValue);
}
