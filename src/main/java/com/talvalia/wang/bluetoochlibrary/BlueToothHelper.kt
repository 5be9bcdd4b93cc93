/*
 * Runs Bluetooth LE scanning and connection for the app from one shared object. Init registers a
 * receiver for BleService's GATT broadcasts, loads the saved address and auto-connect flag from
 * preferences, and creates the adapter and scan callback. startGetScanList starts startLeScan on a
 * worker thread, and each result is merged on the UI thread into three parallel lists that go to
 * the scan listener. startConnect binds BleService or reuses it, and swithAction turns the
 * broadcasts that come back into saved state, a device check and listener calls. Init must run
 * first, and onDestory unbinds, unregisters and clears the state.
 */
package com.talvalia.wang.bluetoochlibrary

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.android.autohome.R
import com.talvalia.wang.bluetoochlibrary.listener.OnConnectListener
import com.talvalia.wang.bluetoochlibrary.listener.OnDeviceScanListener
import com.talvalia.wang.bluetoochlibrary.service.BleService
import com.talvalia.wang.bluetoochlibrary.utils.MainHandler
import com.talvalia.wang.bluetoochlibrary.utils.Utils

object BlueToothHelper {
    /**
     * RSSIs, scanRecords and mDeviceList are parallel lists: index i of each describes the same
     * device, so every add or set here touches all three together.
     */
    private val RSSIs: ArrayList<Int> = ArrayList<Int>()
    private val scanRecords = ArrayList<String?>()

    /**
     * Replaced on each services-discovered broadcast and reset to an empty list in onDestory.
     */
    private var gattServices: List<BluetoothGattService> = ArrayList<BluetoothGattService>()

    var mBluetoothAdapter: BluetoothAdapter? = null
    private var bleService: BleService? = null
    private var mIsBind: Boolean = false
    /**
     * When true, an unexpected disconnect makes swithAction call startConnect again with the same
     * device.
     */
    private var mIsAgain: Boolean = true
    private var mIsShowToast = true
    private var mIsAutoConnect = true
    private var mIsTestMode: Boolean = false
    /**
     * Set by toDisconnect so the next disconnect broadcast counts as user-initiated; cleared again
     * on a successful connect.
     */
    private var mIsUserToDisconnect: Boolean = false
    /**
     * Set when discovered services lack the expected service or characteristics, so the following
     * disconnect broadcast goes to the error-device branch.
     */
    private var mIsErrorDevice: Boolean = false
    /**
     * Set by startConnect and cleared by the next broadcast swithAction handles; it picks the
     * failure message when a chosen device drops without reconnecting.
     */
    private var mIsClickDevice: Boolean = true
    /**
     * Last connected address, mirrored in the "address" preference; a scan result with this
     * address is connected automatically.
     */
    private var mOldAddress: String = ""
    private var mDeviceList: ArrayList<BluetoothDevice> = ArrayList<BluetoothDevice>()//附近的蓝牙设备列表
    private var mConnectDevice: BluetoothDevice? = null//获取当前的连接设备
    private val conn = BleServiceConnection()

    private var mConnectListener: OnConnectListener? = null
    private var mDeviceFindListener: OnDeviceScanListener? = null
    private var mLeScanCallback: BluetoothAdapter.LeScanCallback? = null
    private var mApplication: Application? = null
    /**
     * Last value from an rssiAction broadcast, used as the RSSI of the connected device that
     * startGetScanList puts first in the list.
     */
    private var rssi: Int = 0

    /**
     * Returns the adapter, or null when activity is null, since the adapter is only fetched
     * through mApplication.
     */
    fun Init(activity: Activity?): BluetoothAdapter? {//理论上只需要执行一次init
        mApplication = activity?.getApplication()
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.registerReceiver(
                    mbtBroadcastReceiver,
                    makeGattUpdateIntentFilter(),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                it.registerReceiver(mbtBroadcastReceiver, makeGattUpdateIntentFilter())
            }
        }
        // Runs after mApplication is set above, because the preference helpers are given
        // mApplication; in read mode the second arguments are ignored.
        setOrGetOldAddress(false, "")
        setOrGetAutoState(false, true)
        Log.d("蓝牙list", "旧地址" + mOldAddress)
        mApplication?.let {
            Toastjack.init(true, it)
            if (mBluetoothAdapter == null) {
                getBleAdapter(it)
            }
        }
        // The callback keeps the activity from the first Init and is only rebuilt after onDestory
        // sets it to null.
        if (mLeScanCallback == null) {
            getScanResualt(activity)
        }
        return mBluetoothAdapter
    }

    private fun getBleAdapter(application: Application) {
        val mbt: BluetoothManager =
            application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = mbt.getAdapter()
    }

    private fun getScanResualt(activity: Activity?) {
        mLeScanCallback = LeScanResultHandler(activity)
    }

    /**
     * Rebuilds the scan list from empty; a connected device is placed at index 0 with the last
     * known rssi and a null record, and scan results then update or append entries.
     */
    fun startGetScanList() {
        mDeviceList.clear()
        RSSIs.clear()
        scanRecords.clear()
        if (mConnectDevice != null) {
            mDeviceList.add(mConnectDevice!!)
            RSSIs.add(rssi)
            scanRecords.add(null)
        }
        if (mConnectDevice == null) {
            // After toIgore or a disconnect the saved address is "", so auto-connect is switched
            // back on, but no result with a non-empty address can match it.
            if (mOldAddress.isBlank()) {
                setOrGetAutoState(true, true)
            }
        }
        // One shared runnable is reused; each call starts a new thread that only calls
        // startLeScan.
        val thread = Thread(StartScanRunnable.instance)
        thread.start()
    }

    /**
     * Does nothing before Init creates the callback; stopLeScan must get the same callback object
     * that startLeScan was given.
     */
    fun stopScan() {
        if (mLeScanCallback == null) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter!!.stopLeScan(mLeScanCallback)
            }
        } else {
            Toastjack.showShort("您的手机版本过低，停止失败")
            Log.i("蓝牙list", "您的手机版本过低，停止失败")
        }
    }


    /**
     * Stores the device as current before any link exists, so isConnect is true at once. With a
     * bound service it connects directly; otherwise it binds, and onServiceConnected connects to
     * mConnectDevice. A null activity without a bound service throws.
     */
    fun startConnect(device: BluetoothDevice?, activity: Activity?) {
        mIsClickDevice = true
        mConnectDevice = device
        if (bleService != null) {
            bleService!!.connect(device?.address)
        } else {
            val intent = Intent(activity, BleService::class.java)
            mIsBind =
                activity?.bindService(intent, conn, Context.BIND_AUTO_CREATE) ?: throw NullPointerException()
        }
    }

    private class StartScanRunnable : Runnable {
        override fun run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter!!.startLeScan(mLeScanCallback)
                }
            } else {
                Toastjack.showShort("您的手机版本过低")
                Log.i("蓝牙list", "您的手机版本过低")
            }
        }

        companion object {
            val instance: StartScanRunnable = StartScanRunnable()
        }
    }

    /**
     * Results are handled inside runOnUiThread on the given activity. Devices with an empty name
     * or address are skipped, and when nothing is connected, auto-connect is on and the address
     * equals mOldAddress, startConnect runs. The listener receives the live lists, not copies.
     */
    private class LeScanResultHandler(private val activity: Activity?) : BluetoothAdapter.LeScanCallback {
        override fun onLeScan(bluetoothDevice: BluetoothDevice?, rssi: Int, bytes: ByteArray) {
            activity?.runOnUiThread(Runnable {
                if (bluetoothDevice != null) {
                    if (!TextUtils.isEmpty(bluetoothDevice.name) && !TextUtils.isEmpty(bluetoothDevice.getAddress())) {
                        if (mConnectDevice == null) {
                            if (mIsAutoConnect) {
                                if (bluetoothDevice.getAddress() == mOldAddress) {
                                    startConnect(bluetoothDevice, activity)
                                }
                            }
                        }
                        // BluetoothDevice equality compares addresses, so a repeat advertisement
                        // updates the matching index instead of adding a duplicate row.
                        if (mDeviceList.contains(bluetoothDevice)) {
                            for (i in mDeviceList.indices) {
                                val device: BluetoothDevice = mDeviceList.get(i)
                                if (bluetoothDevice.getAddress() == device.getAddress()) {
                                    RSSIs.set(i, rssi)
                                    scanRecords.set(i, Utils.bytesToHex(bytes))
                                }
                            }
                        } else {
                            mDeviceList.add(bluetoothDevice)
                            RSSIs.add(rssi)
                            scanRecords.add(Utils.bytesToHex(bytes))
                        }
                        if (mDeviceFindListener != null) {
                            mDeviceFindListener!!.onDeviceFind(mDeviceList, RSSIs, scanRecords)
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns false before Init has fetched an adapter.
     */
    fun isOpenBlueTooch() : Boolean {
        return if (mBluetoothAdapter != null) {
            mBluetoothAdapter!!.isEnabled()
        } else {
            false
        }
    }

    /**
     * Turns the whole Bluetooth adapter off, not just the current connection.
     */
    fun closeBlueToothConnect() {
        if ((mBluetoothAdapter != null) && mBluetoothAdapter!!.isEnabled()) {
            if (mBluetoothAdapter != null) {
                mBluetoothAdapter!!.disable()
            }
        }
    }

    fun setConnectListener(
        isShowToast: Boolean, isAgainConnect: Boolean,
        onConnectListener: OnConnectListener?
    ) {
        mIsShowToast = isShowToast
        mIsAgain = isAgainConnect
        mConnectListener = onConnectListener
    }

    fun setIsTestMode(istest: Boolean) {
        mIsTestMode = istest
    }

    fun setDeviceListener(listener: OnDeviceScanListener?) {
        mDeviceFindListener = listener
    }

    /**
     * Write mode saves isAuto and caches it; read mode reloads "auto" with a default of false and
     * ignores isAuto. Both return the cached value.
     */
    fun setOrGetAutoState(isSetValue: Boolean, isAuto: Boolean): Boolean {
        if (isSetValue) {
            SPUtiljack.setPrefBoolean(mApplication, "auto", isAuto)
            mIsAutoConnect = isAuto
        } else {
            mIsAutoConnect = SPUtiljack.getPrefBoolean(mApplication, "auto", false)
            return mIsAutoConnect
        }
        return mIsAutoConnect
    }

    /**
     * A null address is saved as given but cached as "", and read mode falls back to the fixed
     * default string when nothing is saved.
     */
    fun setOrGetOldAddress(isSetValue: Boolean, address: String?): String {
        if (isSetValue) {
            SPUtiljack.setPrefString(mApplication, "address", address)
            mOldAddress = address ?: ""
        } else {
            mOldAddress = SPUtiljack.getPrefString(mApplication, "address", "10086")
        }
        return mOldAddress
    }

    /**
     * True from the moment startConnect stores a device, before the GATT connection is confirmed.
     */
    fun isConnect(): Boolean {
        return mConnectDevice != null
    }

    fun getAddress(): String {
        return mConnectDevice?.address ?: ""
    }

    /**
     * 告诉设备，手机将断开设备了
     */
    fun toDisconnect() {
        // Needs a service or a device; mConnectDevice is cleared at once, before the disconnect
        // broadcast arrives.
        if ((bleService != null || mConnectDevice != null) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mIsUserToDisconnect = true
            if (bleService != null) {
                bleService!!.disconnect()
            }
            mConnectDevice = null
        }
    }

    /**
     *忽略这个设备
     */
    fun toIgore() {
        // Turns auto-connect off and clears the saved address so later scans do not reconnect; it
        // does not disconnect the current device.
        setOrGetAutoState(true, false)
        setOrGetOldAddress(true, null)
        Toastjack.showShort("已忽略此设备")
        Log.i("蓝牙list", "已忽略此设备")
    }

    /**
     * Each broadcast is reposted through MainHandler as a GattActionRunnable, so swithAction runs
     * from that handler instead of inside onReceive.
     */
    class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            MainHandler.getInstance().post(GattActionRunnable(intent))
        }

        class GattActionRunnable(private val intent: Intent) : Runnable {

            override fun run() {
                swithAction(intent)
            }
        }
    }

    /**
     * Chooses a branch by intent action, updates saved address and flags, and shows and logs the
     * message when mIsShowToast is set. A services-discovered check that fails returns early
     * without a toast.
     */
    fun swithAction(intent: Intent?) {
        var message: String = ""
        val action: String? = intent?.action
        if (BleService.ACTION_GATT_CONNECTED == action) {
            message = getString(R.string.blue_connect_ok)
            // Connecting to a device other than the saved one turns auto-connect back on; for
            // example, after toIgore the saved address is "", so any connect re-enables it.
            if (mConnectDevice?.address != mOldAddress) {
                setOrGetAutoState(true, true)
            }
            setOrGetOldAddress(true, mConnectDevice?.address)
            mIsErrorDevice = false
            mIsUserToDisconnect = false
            if (mConnectListener != null) {
                mConnectListener!!.onConnectOk(mConnectDevice?.address)
            }
        }
        if (BleService.ACTION_GATT_DISCONNECTED == action) {
            // Every disconnect first turns auto-connect off and clears the saved address,
            // whichever branch follows.
            setOrGetAutoState(true, false)
            setOrGetOldAddress(true, null)
            if (mIsUserToDisconnect) {
                message = getString(R.string.blue_connect_is_close)
                mConnectDevice = null//最后还是要把他置空的
                mIsAutoConnect = false
                if (mConnectListener != null) {
                    mConnectListener!!.ondisconnectionByMyself()
                }
            } else {
                // toDisconnect here sets mIsUserToDisconnect, clears the device and asks the
                // service to disconnect.
                if (mIsErrorDevice) {//错误设备----获取不到必须的信息
                    message = getString(R.string.blue_please_connect_true)
                    mIsAutoConnect = false
                    toDisconnect()
                    if (mConnectListener != null) {
                        mConnectListener!!.onErrorBlueDevice()
                    }
                } else {
                    // Without reconnecting, the message depends on whether this drop is the first
                    // broadcast since the user picked the device.
                    if (!mIsAgain) {
                        if (mIsClickDevice) {
                            message = getString(R.string.blue_faild_to_connect)
                        } else {
                            message = getString(R.string.blue_connect_duarg)
                        }
                        mConnectDevice = null//最后还是要把他置空的
                    } else {
                        // The reconnect keeps mConnectDevice and passes a null activity, so it
                        // goes through the already bound bleService.
                        message = getString(R.string.blue_to_reconnection)
                        startConnect(mConnectDevice, null)
                    }
                    if (mConnectListener != null) {
                        mConnectListener!!.onLoseConnect()
                    }
                }
            }
        }
        // Any action clears it, including rssi and data broadcasts that arrive after startConnect.
        mIsClickDevice = false
        // The RSSI is read from the extras under the action name used as the key; an intent
        // without extras throws.
        if (BleService.rssiAction == action) {
            val bundle: Bundle? = intent?.extras
            if (bundle == null) {
                throw NullPointerException()
            } else {
                rssi = bundle.getInt(BleService.rssiAction)
            }
        }
        // Requests a fresh RSSI reading, then replaces gattServices with the services from the
        // service's current GATT, or an empty list when there is none.
        if (BleService.ACTION_GATT_SERVICES_DISCOVERED == action) {
            if (bleService != null) {
                if (bleService!!.getBluetoothGatt() != null) {
                    bleService!!.getBluetoothGatt()!!.readRemoteRssi()
                }
            }
            gattServices =
                bleService?.getBluetoothGatt()?.services ?: ArrayList<BluetoothGattService>()

            var hasService: Boolean = false
            var hasReadChar: Boolean = false
            var hasWriteChar: Boolean = false
            val gattServiceData: ArrayList<HashMap<String, String>?> = ArrayList()
            for (gattService: BluetoothGattService in gattServices) {
                var currentServiceData: HashMap<String, String>? = HashMap()
                var uuid: String? = gattService.uuid.toString()
                currentServiceData?.put(
                    "Name",
                    if (Utils.attributes.containsKey(uuid)) Utils.attributes[uuid] else "Unknown Service"
                )
                gattServiceData.add(currentServiceData)
                // Only the service whose UUID equals SER_UUID is inspected; hasService becomes
                // true even if it has no characteristics.
                if (uuid == RegBlueReadHelper.SER_UUID) {
                    if (gattService.characteristics != null) {
                        for (gattCharacteristic: BluetoothGattCharacteristic in gattService.characteristics) {
                            var uuid = gattCharacteristic.uuid.toString()
                            Log.d("蓝牙list", "蓝牙中的特征码" + uuid)
                            if (uuid == RegBlueReadHelper.CHAR_READ_UUID) {
                                hasReadChar = true
                            }
                            if (uuid == RegBlueReadHelper.CHAR_WRITE_UUID) {
                                hasWriteChar = true
                            }
                        }
                    }
                    hasService = true
                }
                Log.d("蓝牙list", "是否正确" + hasService + "  " + hasReadChar + "   " + hasWriteChar)
            }

            // A device passes only with the service plus both the read and write characteristics.
            // Outside test mode a failing device loses its saved address, is flagged, and is
            // disconnected, and the return skips the toast.
            val isTrueDevice: Boolean = hasService && hasReadChar && hasWriteChar
            if (!isTrueDevice) {
                if (!mIsTestMode) {
                    setOrGetOldAddress(true, null)
                    mIsErrorDevice = true
                    if (bleService != null) {
                        if (bleService!!.getBluetoothGatt() != null) {
                            bleService!!.getBluetoothGatt()!!.disconnect()
                        }
                    }
                    Log.i("蓝牙list", getString(R.string.sy_dddd))
                    return
                }
            }
        }
        // message stays empty for the rssi, servicesDiscovered and other actions.
        if (mIsShowToast) {
            Toastjack.showShort(message)
        }
        Log.i("蓝牙list", message)
    }

    /**
     * Before Init there is no application, so a fixed fallback text is returned.
     */
    fun getString(id: Int): String {
        return mApplication?.getString(id) ?: "获取文本失败"
    }

    /**
     * The same instance must be passed to registerReceiver in Init and unregisterReceiver in
     * onDestory.
     */
    internal var mbtBroadcastReceiver: BroadcastReceiver = BluetoothStateReceiver()

    /**
     * swithAction has no branch for ACTION_DATA_AVAILABLE or batteryLevelData, so those reach the
     * toast and log with an empty message.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BleService.ACTION_GATT_CONNECTED)
        intentFilter.addAction(BleService.ACTION_GATT_DISCONNECTED)
        intentFilter.addAction(BleService.ACTION_GATT_SERVICES_DISCOVERED)
        intentFilter.addAction(BleService.ACTION_DATA_AVAILABLE)
        intentFilter.addAction(BleService.batteryLevelData)
        intentFilter.addAction(BleService.rssiAction)
        return intentFilter
    }

    /**
     * Unbinds only when bound, and unregisters the receiver, which Init must have registered.
     * stopScan runs before the callback is set to null, because it returns early on null. Saved
     * preferences stay, so the next Init reloads the address.
     */
    fun onDestory(activity: Activity?) {
        if (mIsBind) {
            activity?.unbindService(conn)
        }
        activity?.unregisterReceiver(mbtBroadcastReceiver)
        stopScan()
        mBluetoothAdapter?.cancelDiscovery()

        mIsBind = false
        bleService = null
        mBluetoothAdapter = null
        mConnectDevice = null
        gattServices = ArrayList<BluetoothGattService>()
        mLeScanCallback = null
    }

    /**
     * After binding, the binder is cast to LocalBinder and the service initialised. A failed
     * initialize shows a toast and skips the connect; otherwise it connects to the mConnectDevice
     * that startConnect stored. If the service drops, bleService is cleared so the next
     * startConnect binds again.
     */
    private class BleServiceConnection : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            bleService = (iBinder as BleService.LocalBinder).bleService
            val initialized: Boolean = bleService?.initialize() ?: throw NullPointerException()
            if (!initialized) {
                Toastjack.showShort("蓝牙搜索服务启动失败")
                Log.i("蓝牙list", "蓝牙搜索服务启动失败")
                return
            }
            if (bleService != null) {
                bleService!!.connect(mConnectDevice?.address)
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bleService = null
        }
    }
}
