/*
 * Puts Bluetooth LE scanning, connection, OTA and device commands behind BleApi, using BleManager,
 * ScanManager, ConnectManager and DeviceUpdateManager around a ZYBaseSDK. One shared instance is
 * built by initSDK or getZYSDKInstance. Scan results go through scanListener to handleScanResults,
 * which connects when a device matches connectedKey. Commands check the connection and
 * permissions, take a one-byte request id from allocateRequestId that records the msgType in
 * responseMap, then send through connectManager.getWriter(); takeResponse later resolves the id.
 * Command methods return null on success or an error string.
 */
package com.norterix.ble;

import common.LogUtil;
import common.OtaStatusCallback;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.alnolor.sdk.ZYBaseSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.dao.ZYUpdateProgressListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.norterix.ble.base.ExtendedBluetoothDevice;
import com.norterix.ble.dao.BleConnectedStateListener;
import com.norterix.ble.dao.ScanBleResultListener;
import com.norterix.ble.dao.ZYBleMsgListener;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import manager.BleApi;
import manager.BleManager;
import manager.ConnectManager;
import manager.DeviceUpdateManager;
import manager.ScanManager;

import request.ConfigWifiRequest;
import request.GetBinVersionRequest;
import request.GetDevInfoRequest;
import request.GetFotaProfileRequest;
import request.IntAttrRequest;
import request.NotifyBlePwdValidRequest;
import request.RefreshBlePwdRequest;
import request.SetFotaProfileRequest;
import request.StringAttrRequest;
import request.TransmitDataRequest;

/**
 * connectedKey, devicePassword and scanning are shared by the scan callback and the connect
 * methods.
 */
public class BleUtil implements BleApi {
    public DeviceUpdateManager deviceUpdateManager;

    @Override
    public void uploadDevAttrsWithTime(String keyhash, List<DeviceAttr> attrs, ZYListener listener){
        // Passes straight to sdk, so sdk must already be non-null; nothing here checks it.
        sdk.uploadDevAttrsWithTime(keyhash, attrs, listener);
    }

    /**
     * 通过蓝牙设备上报string类型的事件
     */
    @Override
    public String sendEventStrByBleDev (int msgType, String eventName, String eventStrValue, String keyhash){
        return sdk.sendEventStrByBleDev(msgType, eventName, eventStrValue, keyhash);
    }
    /**
     * 通过蓝牙设备上报int类型的事件
     */
    @Override
    public String sendEventIntByBleDev (int msgType, String eventName, int eventIntValue, String keyhash){
        return sdk.sendEventIntByBleDev(msgType, eventName, eventIntValue, keyhash);
    }
    public Handler handler;
    /**
     * Passed as the checkConnected flag to the bind and authority checks of most send methods.
     * When false, only the connection and firmware checks apply.
     */
    public boolean shouldCheckAuthority = true;
    /**
     * True only between startScanBleDevice and stopScanBleDevice. While true, handleScanResults
     * leaves a user-started scan running after it finds the target device.
     */
    public boolean scanning = false;
    public BleManager bleManager;

    @Override
    public void setOtaStatusCallback(OtaStatusCallback otaCallback) {
        this.otaCallback = otaCallback;
        // The callback is kept here and also handed to bleManager, which the constructor must
        // already have created.
        bleManager.setOtaStatusCallback(otaCallback);
    }

    public OtaStatusCallback otaCallback;

    // 是否在主线程
    public boolean isOnMainThread() {
        // Compares the main looper's thread id with the calling thread's id.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    /**
     * The constructor assigns this itself, so calling new BleUtil directly also replaces the
     * shared instance.
     */
    public static BleUtil instance;
    public Application application;

    /**
     * The scan starts first. Connected system devices are then disconnected only when there is no
     * target key, or when bleManager is not connected and the state is not onBonded. Exceptions
     * are printed and swallowed so the scan keeps running.
     */
    private void disconnectStaleDevices() {
        scanManager.startScan();
        // 判断是否有设备被连上,没有的话才主动断开
        if(connectedKey == null || (!bleManager.isConnected() && getConnectState() != ZYBleDevConnectState.onBonded.getState())){
            try {
                ClsUtils.getHadConnectedDevsAndDisconnect();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    // keyhash 5
    public String connectedKey;
    /**
     * This is the last password given to a connect call, and it is reused when handleScanResults
     * connects a device found later.
     */
    public String devicePassword;
    public ScanManager scanManager;


    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    public String logTag = this.getClass().getSimpleName();

    public ConnectManager connectManager;
    /**
     * Behaves the same as initSDK.
     */
    public static BleUtil getZYSDKInstance(Application application, ZYBaseSDK sdk){
        initSDK(application, sdk);
        return instance;
    }
    /**
     * The order of steps matters. bleManager and handler are passed into ConnectManager,
     * scanManager is initialised before scanListener is added, and deviceUpdateManager comes last
     * because it needs connectManager's data handler.
     */
    public BleUtil(Application application, ZYBaseSDK sdk){
        instance = this;
        this.application = application;
        this.sdk = sdk;
        bleManager = new BleManager(application);
        handler = new Handler(Looper.getMainLooper());
        scanManager = ScanManager.getInstance(application);
        scanManager.init();
        connectManager = ConnectManager.getInstance(application, this, handler, bleManager, sdk);
        scanManager.addScanResultListener(scanListener);
        deviceUpdateManager = new DeviceUpdateManager(this, application, handler, connectManager.getDataHandler(), connectManager);

        // 实时监听绑定设备的返回值
        if (sdk != null) {
            sdk.setBindDevListener(new ZYListener(){
                @Override
                public void callBackRetcode(int opRet, String keyhash) {
                    // Only return code 200 records the keyhash5-to-keyhash mapping on
                    // connectManager; other codes are ignored.
                    if(opRet == 200){
                        connectManager.setKeyhash(getKeyhash5FromKeyhash(keyhash), keyhash);
                    }
                }
            });
        }
    }

    /**
     * Every scanned device gets filter value 0, and each batch of results goes to
     * handleScanResults. The constructor registers this listener.
     */
    public final ScanBleResultListener scanListener = new ScanBleResultListener() {
        @Override
        public int fileterScanResult(String s, ExtendedBluetoothDevice extendedBluetoothDevice) {
            return 0;
        }

        @Override
        public void onScanBleResult(List<ExtendedBluetoothDevice> devices) {
            handleScanResults(devices);
        }
    };

    /**
     * The first call builds the instance. Later calls keep the existing instance and application,
     * but replace sdk whenever a non-null one is given. For example, initSDK(app, null) followed
     * by initSDK(app, s2) leaves instance.sdk set to s2.
     */
    public static BleUtil initSDK(Application application, ZYBaseSDK sdk){
        if(instance == null){
            instance = new BleUtil(application, sdk);
        }
        if(sdk != null){
            instance.sdk = sdk;
        }
        return instance;
    }

    public Context getAppContext(){
        return application.getApplicationContext();
    }

    /**
     * 处理扫描到的设备
     * @param devices 扫描的设备
     * @return true:已经找到要连接的设备
     */
    private boolean handleScanResults(List<ExtendedBluetoothDevice> devices) {
        // Matches on keyhash5 or on MAC address, because connectDevice falls back to the address
        // when a device has no keyhash5. Stops at the first match; the listener ignores the
        // boolean result.
        if(connectedKey != null){
            for (ExtendedBluetoothDevice device : devices) {
                if(connectedKey.equals(device.getKeyhash5()) || connectedKey.equals(device.getAddress())){
                    // 如果是扫描模式,说明是用户触发了扫描,则不主动停止扫描
                    if(!scanning) {
                        stopScanBleDevice();
                    }
                    LogUtil.d(logTag, "test:: 扫描到连接的设备：" + device);
                    if(null!= connectedKey && (connectedKey.equals(device.getKeyhash5()) || connectedKey.equals(device.getAddress()))){
                        connectManager.setConnectingKey(device.getKeyhash5());

                        if(!device.hadBlePairPassword()){
                            // A device that reports no BLE pair password gets "000000" registered
                            // as its pairing password under its keyhash5 before connecting.
                            connectManager.setPairPassword(device.getKeyhash5(), "000000");
                        }
                        // Uses the password stored by the earlier connectToBleDevice call, because
                        // a scan result carries none.
                        connectDevice(device, devicePassword);
                    }
                    return true;
                }
            }
        }
        // 没有找到要连接的设备
        return false;
    }

    public ExtendedBluetoothDevice findDevice(String keyhash5){
       return scanManager.findDevice(keyhash5);
    }

    public ExtendedBluetoothDevice getCurrentConnectedDevice(){
        return connectManager.getCurrentDevice();
    }

    @Override
    public int getConnectState() {
        // Gives the int code of ConnectManager's state enum, which isBleConnected compares as enum
        // values instead.
        return connectManager.getConnectState().getState();
    }

    public boolean getDeviceWriteReady() {
        return connectManager.isWriteReady();
    }

    @Override
    public void addConnectStateListener(BleConnectedStateListener listener) {
        connectManager.addConnectStateListener(listener);
    }

    @Override
    public void removeConnectStateListener(BleConnectedStateListener listener) {
        connectManager.removeConnectStateListener(listener);
    }

    @Override
    public void addBleMsgListener(ZYBleMsgListener listener) {
        connectManager.addBleMsgListener(listener);
    }

    @Override
    public void removeBleMsgListener(ZYBleMsgListener listener) {
        connectManager.removeBleMsgListener(listener);
    }

    @Override
    public void addScanBleDeviceResultListener(ScanBleResultListener listener) {
        scanManager.addScanResultListener(listener);
    }

    @Override
    public void removeScanBleDeviceResultListener(ScanBleResultListener listener) {
        scanManager.removeScanResultListener(listener);
    }

    public void addScanFilterServiceUuid(UUID uuid) {
        scanManager.addFilterServiceUuid(uuid);
    }

    public void setScanFilterServiceUuids(List<UUID> uuids) {
        scanManager.setFilterServiceUuids(uuids);
    }

    public void addScanFilterServiceUuids(List<UUID> scanFiterIds) {
        scanManager.addFilterServiceUuids(scanFiterIds);
    }

    public void removeScanFilterServiceUuid(UUID uuid) {
        scanManager.removeFilterServiceUuid(uuid);
    }

    public void removeScanFilterServiceUuids(List<UUID> uuids) {
        scanManager.removeFilterServiceUuids(uuids);
    }

    @Override
    public void startScanBleDevice() {
        // Set before disconnectStaleDevices starts the scan, so results that arrive right away
        // already see the user-scan mode.
        scanning = true;
        disconnectStaleDevices();
    }

    @Override
    public void stopScanBleDevice() {
        scanning = false;
        // Clearing the flag first means later matches in handleScanResults also stop the scan
        // themselves.
        scanManager.stopScan();
    }

    @Override
    public boolean isScanning(){
        return scanManager.isScanning();
    }

    public int getScanDeviceCount() {
        return scanManager.getScanDeviceCount();
    }

    public long getLastScanTime() {
        return scanManager.getLastScanTime();
    }


    @Override
    public void disconnectBleConnect() {
        // Cleared first so that later scan results no longer match in handleScanResults and
        // trigger a reconnect. The password-valid flag is reset along with the link.
        connectedKey = null;
        connectManager.disconnect();
        connectManager.setBlePwdValid(false);
    }

    public String getKeyhash5FromKeyhash(String keyhash) {
        // Requires a non-null sdk.
        return sdk.getKeyhash5FromKeyhash(keyhash);
    }
    @Override
    public void connectToBleDevice(ExtendedBluetoothDevice extendedBluetoothDevice, String blePassword){
        // The password is stored even when the device is null, in which case nothing else happens.
        devicePassword = blePassword;
        if (extendedBluetoothDevice != null) {
            connectDevice(extendedBluetoothDevice, blePassword);
        }
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public void setDevicePassword(String password) {
        this.devicePassword = password;
    }

    /**
     * connectedKey becomes the device's keyhash5, or its address when that is null. Only with a
     * keyhash5 does it register the Bluetooth device and a full keyhash, taken from the device or
     * else from the sdk list. Then it sets the password, auto-connect and current device before
     * connecting.
     */
    private void connectDevice(ExtendedBluetoothDevice device, String blePwd){
        devicePassword = blePwd;
        if (device != null) {
            connectedKey = device.getKeyhash5();
            if (connectedKey == null) {
                connectedKey = device.getAddress();
            }else {
                connectManager.putDevice(device.getKeyhash5(), device.getDevice());
                String keyhash;
                if(device.hadKeyhash() && device.getKeyhash()!= null){
                    keyhash = device.getKeyhash();
                }else {
                    keyhash = sdk.getKeyhashFromList(connectedKey);
                }
                // With no known full keyhash, the mapping is left as it was.
                if(keyhash != null){
                    connectManager.setKeyhash(connectedKey, keyhash);
                }
            }
            connectManager.setBlePassword(devicePassword);
            // 开始连接
            connectManager.setAutoConnect(true);
            connectManager.setCurrentDevice(device);

            logPairingStatus(device);
            // The true argument matches the auto-connect flag set just above.
            connectManager.connect(device, true, blePwd);
        }
    }

    private void logPairingStatus(ExtendedBluetoothDevice device) {
        if(device != null && !device.hadBlePairPassword()){
            // Only logs the system bond status of devices without a pair password.
            LogUtil.i(logTag, "无密码设备,是否配对:"+ClsUtils.checkDevHadBond(device.getAddress()));
        }
    }

    @Override
    public void connectToBleDevice(String keyhash, String blePassword) {
        if(keyhash == null){
            LogUtil.i(logTag, "keyhash为空，无法连接");
            return;
        }
        String keyhash5 = getKeyhash5FromKeyhash(keyhash);
        connectedKey = keyhash5;
        devicePassword = blePassword;
        connectManager.setBlePassword(devicePassword);
        connectManager.setAutoConnect(true);
        // The return value is discarded.
        sdk.getKeyhashFromList(keyhash);
        // 如果没在扫描 并且大于 30秒了,就必须扫描一次
        if(!isScanning() && (System.currentTimeMillis() - scanManager.getLastScanTime()) > 1000*30){
            connectManager.resetConnection();
            disconnectStaleDevices();
        }else {
            if(keyhash5 != null) {
                ExtendedBluetoothDevice device = scanManager.getDevice(keyhash5);
                if (device != null) {
                    String fullKeyhash;
                    if (device.hadKeyhash() && device.getKeyhash() != null) {
                        fullKeyhash = device.getKeyhash();
                    } else {
                        // connectedKey here is keyhash5, the same key connectDevice uses for this
                        // lookup.
                        fullKeyhash = sdk.getKeyhashFromList(connectedKey);
                    }
                    // 设备已扫描到,设置该设备的keyhash
                    if(fullKeyhash != null){
                        connectManager.setKeyhash(connectedKey, fullKeyhash);
                    }

                    logPairingStatus(device);
                    connectManager.connect(device, true, this.devicePassword);

                } else {
                    connectManager.resetConnection();
                    disconnectStaleDevices();
                }

            }
        }
    }

    public ZYBaseSDK sdk;

    public ZYBaseSDK getSdk() {
        return sdk;
    }

    /**
     * 检测用户是否有操作该keyhash的权限
     * @param keyhash
     * @return null表示可以操作,否则为错误信息
     */
    public String checkDeviceAuthority(String keyhash, boolean checkConnected, boolean checkCanBeContol){
        // Checks are layered: connection and target match, optional firmware check, optional bind
        // check, then the sdk authority check. The first non-null message is returned.
        String ok = checkUserBindDevice(keyhash, checkConnected, checkCanBeContol);
        if(ok != null) return ok;
        // 如果需要权限，就检测权限
        if(checkConnected){
            // A null sdk only fails here when checkConnected is true.
            if(sdk != null) {
                ok = sdk.checkAuthorityValidForBleDevApi(keyhash);
                if (ok != null) {
                    return ok;
                }
            }else {
                return "need init ZYSDK";
            }
        }
        return null;
    }
    // 检查是否连接上了指定设备,并检测用户是否绑定了该设备
    private String checkUserBindDevice(String keyhash, boolean checkConnected, boolean checkCanBeContol){
        LogUtil.i(logTag, "checkUserBindDevice:"+keyhash+" ,k5="+getKeyhash5FromKeyhash(keyhash));
        // Connection and target checks run even when checkConnected is false.
        String ok = checkConnectedDevice(keyhash, checkCanBeContol);
        if(ok != null) {
            return ok;
        }
        // 如果需要权限，就检测权限
        if(checkConnected){
            if(keyhash == null) return "keyhash为空";
            if(sdk == null) return "请先初始化ZYSDK";
            // A null result means the keyhash is not in the user's list, which is reported as no
            // permission.
            String keyhashFromList = sdk.getKeyhashFromList(keyhash);
            if (keyhashFromList == null) return keyhash +"，无权限";
        }
        return null;
    }

    private String checkConnectedDevice(String keyhash,boolean checkCanBeContol){
        if (!isBleConnected()) {
            return "请先连接蓝牙设备";
        }
        // When keyhash5 is null, the target-match check is skipped and any connected device
        // passes.
        String keyhash5 = getKeyhash5FromKeyhash(keyhash);
        if(keyhash5 != null && !keyhash5.equals(connectedKey)){
            return "请先连接指定蓝牙设备："+keyhash;
        }
        if(checkCanBeContol) {
            // 检测是否要升级设备
            ExtendedBluetoothDevice currentConnectedDevice = connectManager.getDevice(keyhash);
            boolean upToDate = deviceUpdateManager.isFirmwareUpToDate(currentConnectedDevice);
            if (!upToDate) {
                return "请先升级设备";
            }
        }
        return null;
    }
    private boolean isBleConnected(){
        boolean isConnected = bleManager.isConnected();
        // Any one of three signals counts as connected: bleManager's link, state Connected, or
        // state DeviceReady.
        if(isConnected ||
                connectManager.getConnectState() == ZYBleDevConnectState.Connected || connectManager.getConnectState() == ZYBleDevConnectState.DeviceReady){
            return true;
        }else {
            if(bleManager.isConnected() && connectManager.getConnectState() == ZYBleDevConnectState.DeviceReady){
                return true;
            }
            LogUtil.i(logTag, "isConnected="+bleManager.isConnected()+",state="+connectManager.getConnectState()+" "+(connectManager.getConnectState() == ZYBleDevConnectState.Connected));
            return false;
        }
    }

    // 指定是否检测权限
    public void setShouldCheckAuthority(boolean shouldCheckAuthority) {
        this.shouldCheckAuthority = shouldCheckAuthority;
    }

    @Override
    public String sendBleToGetDevInfo(int msgType){
        // Only the connection is checked; no bind, authority or firmware check runs before these
        // two requests.
        if (!isBleConnected()) {
            LogUtil.i(logTag, "请先连接蓝牙设备");
            return "请先连接蓝牙设备";
        }
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new GetDevInfoRequest(seq, connectManager.getWriter()).send();
        return null;
    }

    @Override
    public String sendBleToConfigWifi(int msgType, String ssid, String password){
        if (!isBleConnected()) {
            LogUtil.i(logTag, "请先连接蓝牙设备");
            return "请先连接蓝牙设备";
        }
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new ConfigWifiRequest(seq, ssid, password, connectManager.getWriter()).send();
        return null;
    }

    @Override
    public String sendBleToSetProfileAboutFota(int msgType, String hostname, String pathname){
        // hostname serves only as the keyhash for the bind check; the request carries pathname
        // alone. Errors here get a "失败 " prefix, unlike the attribute senders.
        String ok = checkUserBindDevice(hostname, shouldCheckAuthority, false);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return "失败 "+ok;
        };
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new SetFotaProfileRequest(seq, pathname, connectManager.getWriter()).send();
        return null;
    }

    @Override
    public String sendBleToGetProfileAboutFota(int msgType, String hostname){
        String ok = checkUserBindDevice(hostname, shouldCheckAuthority, false);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return "失败 "+ok;
        };
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new GetFotaProfileRequest(seq, connectManager.getWriter()).send();
        return null;
    }

    @Override
    public String sendBleToGetBinVersionAboutFota(int msgType, String hostname){
        String ok = checkUserBindDevice(hostname, shouldCheckAuthority, false);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return "失败 "+ok;
        };
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new GetBinVersionRequest(seq, connectManager.getWriter()).send();
        return null;
    }

    public BleManager getBleManager() {
        return bleManager;
    }

    @Override
    public String startBleOTAWithFile(String key, byte[] otaData){
        // Beyond the bind check, OTA needs bleManager support. The keyhash mapping is registered
        // before the whole otaData array is handed to bleManager.
        String ok = checkUserBindDevice(key, shouldCheckAuthority, false);
        if(ok != null) {
            LogUtil.i(logTag, "can't start ota :"+ok);
            return "失败 "+ok;
        };
        if(!bleManager.isOtaSupported()){
            LogUtil.i(logTag, "can't supported ota");
            return "不支持蓝牙OTA";
        }
        String keyhash5FromKeyhash = getKeyhash5FromKeyhash(key);
        connectManager.setKeyhash(keyhash5FromKeyhash, key);
        bleManager.startOta(otaData);
        return null;
    }


    @Override
    public String startBleDeviceUpdate(String keyhash, ZYUpdateProgressListener progressListener){
        // No connection or permission check is made here, and the result is always null.
        deviceUpdateManager.startUpdate(keyhash, progressListener);
        return null;
    }

    public void stopBleDeviceUpdate(){
        // bleManager's OTA is stopped before the update manager, so both the raw OTA and the
        // managed update end.
        clearOtaState();
        deviceUpdateManager.stopUpdate();
    }

    /** 同 {@link #stopBleDeviceUpdate()} */
    @Override
    public void stopBleOTA(){
        stopBleDeviceUpdate();
    }
    public void clearOtaState() {
        bleManager.stopOta();
    }

    @Override
    public String sendBleToGetRefreshBlePwd(int msgType, String keyhash){
        // checkConnected is true here, so bind and authority are always checked, whatever
        // shouldCheckAuthority says.
        String ok = checkDeviceAuthority(keyhash, true, false);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return ok;
        };
        // 判断是否是同一个设备
        LogUtil.d(logTag, keyhash+" k5="+getKeyhash5FromKeyhash(keyhash)+" nowK="+connectedKey);
        // Also requires the connected target to be exactly this keyhash's keyhash5; a null
        // connectedKey fails.
        if(null == connectedKey || !connectedKey.equals(getKeyhash5FromKeyhash(keyhash))){
            return "请先连接蓝牙设备："+keyhash;
        }
        // Records which keyhash the refresh belongs to, then sends the request with a null second
        // argument.
        connectManager.setRefreshPwdKeyhash(keyhash);

        // 发送命令
        byte seq = allocateRequestId(msgType);
        new RefreshBlePwdRequest(seq, null , connectManager.getWriter()).send();
        return null;
    }

    @Override
    public String sendBleToNotifyBlePwdValid(int msgType, boolean isValid, String keyhash){
        String ok = checkDeviceAuthority(keyhash, true, false);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return ok;
        };
        // 发送命令
        byte seq = allocateRequestId(msgType);
        // The flag is set locally before the request goes out and does not wait for the device's
        // reply.
        connectManager.setBlePwdValid(isValid);
        new NotifyBlePwdValidRequest(seq, isValid, connectManager.getWriter()).send();
        return null;
    }

    // 修改string类型的属性值
    @Override
    public String sendStringAttrToBle(int msgType, String attrName, String attrValue){
        // 发送蓝牙（权限&绑定）
        String ok = checkDeviceAuthority(connectedKey, shouldCheckAuthority, true);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return ok;
        };
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new StringAttrRequest(seq, attrName, attrValue, connectManager.getWriter()).send();
        return null;
    }

    // 修改int类型的属性值
    @Override
    public String sendIntAttrToBle(int msgType, String attrName, int deviceAttr){
        // 发送蓝牙（权限&绑定）
        String ok = checkDeviceAuthority(connectedKey, shouldCheckAuthority, true);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :"+ok);
            return ok;
        };
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new IntAttrRequest(seq, attrName, deviceAttr, connectManager.getWriter()).send();
        return null;
    }
    // 发送transmit数据
    @Override
    public String sendTransmitDataToBle(int msgType, byte[] transmitData){
        // 发送蓝牙（权限&绑定）
        String ok = checkDeviceAuthority(connectedKey, shouldCheckAuthority, true);
        if(ok != null) {
            LogUtil.i(logTag, "can't send request :" + ok);
            return ok;
        }
        ;
        // 发送命令
        byte seq = allocateRequestId(msgType);
        new TransmitDataRequest(seq, transmitData, connectManager.getWriter()).send();
        return null;
    }

    // 请求号
    public final short maxSeq = 220;
    /**
     * Request ids run from 1 up to maxSeq, which is 220, and then wrap.
     */
    public final short minSeq = 1;
    /**
     * Starts at 0, so the first id handed out is 1.
     */
    public AtomicInteger seqCounter = new AtomicInteger(0);
    /**
     * Maps each request id, stored as a byte widened to int, to the msgType it was sent for.
     */
    public SparseArray responseMap = new SparseArray(1);

    private byte allocateRequestId(int msgType) {
        // When the counter reaches 220, that value is still used and the counter resets to 1, so
        // the next id is 2. Ids therefore run 1..220, then 2..220, and so on.
        short allocSeq = (short) seqCounter.incrementAndGet();
        if(allocSeq >= maxSeq) seqCounter.set(minSeq);
        // Both branches store the same key. Android's SparseArray.append falls back to a normal
        // insert when the key is not the largest, so the size test only chooses the faster path.
        if(allocSeq > responseMap.size()){
            responseMap.append((byte) allocSeq, msgType);
        }else {
            // allocSeq & 0xff cast to byte gives the same value as (byte) allocSeq.
            responseMap.put((byte) (allocSeq & 0xff), msgType);
        }
        // Ids above 127 wrap to negative bytes; for example 200 becomes -56. They stay consistent
        // because the map key uses the same cast.
        return (byte) allocSeq;
    }

    public int takeResponse(byte requestId, int defValue){
        LogUtil.d(logTag, seqCounter.get()+" test had response:"+requestId+","+responseMap+" max="+maxSeq+" 1");
        // The byte id widens to the same int key used when it was stored, so -56 finds 200's
        // entry. Stored values are boxed msgType Integers, or defValue when the id is absent.
        int response = (Integer) responseMap.get(requestId, defValue);
        // Removing the entry means each id resolves only once; a second lookup returns defValue.
        responseMap.remove(requestId);
        return response;
    }
}
