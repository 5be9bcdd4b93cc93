/*
 * Bound Android service that owns one BluetoothGatt client and turns its GATT events into
 * broadcast Intents. Callers bind through LocalBinder, call initialize() to obtain the adapter,
 * then call connect(address), which reuses the stored client when the address matches or else
 * closes it and opens a new one with gattCallback. The callback broadcasts connection changes,
 * service discovery, reads, notifications and RSSI values under the action strings in the
 * companion object. After a connect it waits 1.2 s on a worker thread, then broadcasts and starts
 * service discovery. closeGatt, also run by onDestroy, clears the adapter, after which connect and
 * disconnect return early.
 */
package com.talvalia.wang.bluetoochlibrary.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.talvalia.wang.bluetoochlibrary.utils.BytesUtil
import com.talvalia.wang.bluetoochlibrary.utils.DateUtil
import com.talvalia.wang.bluetoochlibrary.utils.MainHandler
import com.talvalia.wang.bluetoochlibrary.utils.Utils
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.concurrent.thread

/**
 * 低功耗蓝牙服务，用于管理蓝牙连接
 */
class BleService : Service() {
    /**
     * The same binder instance is returned from every onBind call.
     */
    private val binder = LocalBinder()
    /**
     * Returns the current client, which is null before the first connect; closeGatt closes the
     * client but leaves this field set.
     */
    fun getBluetoothGatt():BluetoothGatt?{
        return bluetoothGatt
    }
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Volatile because the RSSI worker thread started in onReadRemoteRssi reads this field while
     * connect can replace it.
     */
    @Volatile
    private var bluetoothGatt: BluetoothGatt? = null

    /**
     * Address passed to the last successful connect; a later connect with the same address reuses
     * the stored client.
     */
    var deviceAddress: String? = null
    /**
     * Hex text and byte count of the latest non-empty notification, written only by
     * broadcastCharacteristic.
     */
    private var hexValue: String? = null
    private var dataLength = 0

    inner class LocalBinder : Binder() {
        /**
         * Gives bound clients a direct reference to this service instance.
         */
        val bleService: BleService get() = this@BleService
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects and closes the current client, which also cancels discovery and clears the
        // adapter.
        closeGatt(bluetoothGatt)
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Does not show the text on the calling thread; it wraps the text in a ToastRunnable and posts
     * it to the MainHandler instance.
     */
    fun showToast(textView: String) {
        val mainHandler = MainHandler.getInstance()
        val myRunnable: Runnable = ToastRunnable(textView)
        mainHandler.post(myRunnable)
    }

    /**
     * 连接到通过地址指定的GATT服务
     */
    fun connect(address: String?): Boolean {
        Log.d(logTag, "开始进行连接" + address)
        // Returns false before initialize has succeeded, after closeGatt has cleared the adapter,
        // or for a null address.
        if (bluetoothAdapter == null || address == null) {
            Log.w(
                logTag,
                "BluetoothAdapter not initialized or unspecified address."
            )
            return false
        }
        // Previously connected device.  Try to reconnect.
        if (address == deviceAddress && bluetoothGatt != null) {
            // The result is whatever BluetoothGatt.connect reports for the existing client; no new
            // client is created.
            return bluetoothGatt != null && bluetoothGatt!!.connect()
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address rather than
        // returning null.
        val device = if (bluetoothAdapter != null) bluetoothAdapter!!.getRemoteDevice(address) else null
        if (device == null) {
            Log.w(logTag, "Device not found.  Unable to connect.")
            return false
        }
        // Release the client of the previous device before opening a new one.
        this.bluetoothGatt?.close()
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.
        val bluetoothGatt: BluetoothGatt?
        bluetoothGatt = device.connectGatt(
            this,
            false,
            gattCallback
        )
        // Stores the client and the address together, so the next connect to this address takes
        // the reuse branch above.
        this.bluetoothGatt = bluetoothGatt
        deviceAddress = address
        Log.d(logTag, "开始进行连接2")
        // True only means the attempt started; the actual outcome arrives later in
        // onConnectionStateChange.
        return true
    }

    private var bluetoothManager: BluetoothManager? = null
    fun initialize(): Boolean {
        val filter = IntentFilter()
        filter.addAction("find.device.alarm.on")
        filter.addAction("find.device.cancel.alarm")
        // The manager and adapter are fetched only once; because bluetoothManager stays set, an
        // adapter cleared by closeGatt is not fetched again, and this method then returns false.
        if (bluetoothManager == null) {
            val manager =
                getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            bluetoothManager = manager
            if (manager == null) {
                showToast("无法初始化蓝牙管理器")
                Log.e(logTag, "Unable to initialize BluetoothManager.")
                return false
            }
            bluetoothAdapter = manager.adapter
        }
        if (bluetoothAdapter == null) {
            showToast("无法初始化蓝牙管理器2")
            Log.e(logTag, "Unable to obtain a BluetoothAdapter.")
            return false
        }
        return true
    }

    /**
     * Broadcasts ACTION_CHAR_READED with the UUIDs of at most the first two descriptors, the value
     * as text and hex, and the current time; for example, bytes 0x41 0x42 give StringValue "AB".
     */
    private fun sendReadResult(characteristic: BluetoothGattCharacteristic) {
        val descriptors = characteristic.descriptors
        val intent = Intent(ACTION_CHAR_READED)
        if (descriptors.size != 0) {
            intent.putExtra("desriptor1", descriptors[0].uuid.toString())
            // 只有一个描述符时不读取第二个
            if (descriptors.size > 1) {
                intent.putExtra("desriptor2", descriptors[1].uuid.toString())
            }
        }
        // Stays an empty string if the conversion throws.
        var s: String? = ""
        try {
            s = bytesToString(characteristic.value)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            showToast("转换编码失败:" + e.message)
        }
        intent.putExtra("StringValue", s)
        intent.putExtra("HexValue", Utils.bytesToHex(characteristic.value))
        intent.putExtra("time", DateUtil.getCurrentDatatime())
        sendBroadcast(intent)
    }

    private fun broadcast(action: String) {
        val intent = Intent(action)
        sendBroadcast(intent)
    }

    /**
     * Always sends the broadcast; a null or empty value produces an Intent with the action but no
     * extras.
     */
    private fun broadcastCharacteristic(action: String, characteristic: BluetoothGattCharacteristic) {
        val intent = Intent()
        intent.action = action
        val allData = characteristic.value
        val stringData = characteristic.getStringValue(0)
        if (allData != null && 0 < allData.size) {
            try {
                intent.putExtra(extraStringData, bytesToString(allData))
                hexValue = BytesUtil.bytesToHexString(allData)
                intent.putExtra(extraData, hexValue)
                // For example, a 3-byte notification is sent with extraDataLength 3 and three
                // bytes of hex in extraData.
                dataLength = allData.size
                intent.putExtra(extraDataLength, dataLength)
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("转换编码失败2:" + e.message + "16进制字符串是否空:" + (hexValue == null || hexValue!!.isBlank()))
            }
        }

        sendBroadcast(intent)
    }

    /**
     * ISO-8859-1 maps each byte to exactly one character from 0 to 255, so any array decodes and
     * the string length equals the byte count; for example, 0xFF becomes 'ÿ'.
     */
    fun bytesToString(value: ByteArray): String? {
        val resultStr = String(value, StandardCharsets.ISO_8859_1)
        Log.i(logTag + "读到信息", resultStr)
        return resultStr
    }

    /**
     * 断开GATT的链接
     */
    fun disconnect() {
        // Only asks the client to disconnect and leaves it open, so a later connect to the same
        // address can reuse it; the result arrives as STATE_DISCONNECTED in the callback.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(logTag, "BluetoothAdapter not initialized")
            return
        } else {
            bluetoothGatt?.disconnect()
        }
    }

    /**
     * Works on the client passed in, not on the field; after it runs the adapter is null, so
     * connect and disconnect return early until bluetoothAdapter is set again.
     */
    fun closeGatt(bluetoothGatt: BluetoothGatt?) {
        if (bluetoothGatt == null) {
            return
        }
        bluetoothGatt.disconnect()
        bluetoothGatt.close()
        if (bluetoothAdapter != null) {
            bluetoothAdapter?.cancelDiscovery()
            bluetoothAdapter = null
        }
    }

    //判断是否存在某个命令服务
    fun checkServiceAvailable(uuid: UUID?): Int {
        // Returns 1 when the current client has the service, 2 when it lacks the service or there
        // is no client, and 3 below API 18; getService finds nothing until discovery has finished,
        // so calling before ACTION_GATT_SERVICES_DISCOVERED gives 2.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (bluetoothGatt?.getService(uuid) != null) {
                GATT_SERVICE_OK
            } else GATT_SERVICE_NOT_FOUND
        } else GATT_NO_ACTION
    }

    @SuppressLint("ObsoleteSdkInt")
    var gattCallback: BluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                setConnectionState(BluetoothProfile.STATE_CONNECTED)
                // The 1200 ms sleep runs on a new thread, so the callback thread is not blocked;
                // ACTION_GATT_CONNECTED is broadcast about 1.2 s after the link comes up,
                // immediately before discovery starts. Intermediate states such as connecting are
                // ignored.
                thread {
                    Thread.sleep(1200)
                    broadcast(ACTION_GATT_CONNECTED)
                    gatt.discoverServices()
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                setConnectionState(DISCONNECTED_STATE)
                broadcast(ACTION_GATT_DISCONNECTED)
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // A failed discovery is only logged and nothing is broadcast, so receivers waiting for
            // discovery hear nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(ACTION_GATT_SERVICES_DISCOVERED)
            } else {
                Log.w(logTag, "service is null")
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                sendReadResult(characteristic)
            } else {
                Log.d(logTag, " BluetoothGatt Read Failed!")
            }
            // GattSession reads a characteristic and then enables notifications through its first
            // descriptor; the read held the link until this callback, so that write goes out here.
            characteristic.descriptors.firstOrNull()?.let {
                // Also runs after a failed read; a characteristic with no descriptors writes
                // nothing.
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(it)
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Each notification becomes one ACTION_DATA_AVAILABLE broadcast.
            broadcastCharacteristic(ACTION_DATA_AVAILABLE, characteristic)
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            super.onReadRemoteRssi(gatt, rssi, status)
            val intent = Intent()
            // rssiAction serves as both the action and the extra key.
            intent.putExtra(rssiAction, rssi)
            intent.action = rssiAction
            sendBroadcast(intent)
            // Self-sustaining poll: each result schedules the next readRemoteRssi 1500 ms later on
            // a new thread. It continues while the field is non-null and each read produces
            // another callback.
            if (bluetoothGatt != null) {
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(1500)
                            bluetoothGatt?.readRemoteRssi()
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Write results are only logged, and statuses other than these three are ignored; no
            // broadcast is sent.
            when (status) {
                BluetoothGatt.GATT_SUCCESS -> Log.e("onCharacteristicWrite中", "写入成功")
                BluetoothGatt.GATT_FAILURE -> Log.e("onCharacteristicWrite中", "写入失败")
                BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> Log.e("onCharacteristicWrite中", "没权限")
                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Has the same value as BluetoothProfile.STATE_DISCONNECTED, which is 0.
         */
        const val DISCONNECTED_STATE = 0
        val ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED"
        val ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
        val ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
        val ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE"
        val ACTION_CHAR_READED = "com.example.bluetooth.le.ACTION_CHAR_READED"
        val extraData = "com.example.bluetooth.le.EXTRA_DATA"
        val extraDataLength = "com.example.bluetooth.le.EXTRA_DATA_LENGTH"
        val extraStringData = "com.example.bluetooth.le.EXTRA_STRING_DATA"
        val batteryLevelData = "com.example.bluetooth.le.BATTERY_LEVEL_AVAILABLE"
        /**
         * Holds the same string as ACTION_GATT_RSSI below.
         */
        val rssiAction = "com.example.bluetooth.le.ACTION_GATT_RSSI"
        val LOVABLE_SERVICE = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb")
        val SERVICE_STRING_CUSTOM = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
        val SEND_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
        val SEND = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb")
        val UUID_HEART_RATE_BATTERY_LEVEL = UUID.fromString("00002A06-0000-1000-8000-00805f9b34fb")
        val UUID_HEART_RATE_JDY08 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        /**
         * Holds the same UUID as UUID_CLIENT_CHARACTERISTIC_CONFIGURATION on the next line.
         */
        val UUID_WRITE_CLIENT_CHARACTERISTIC_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val UUID_CLIENT_CHARACTERISTIC_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        val UUID_DEVICE_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")
        val UUID_BATTERY = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
        /**
         * Return codes of checkServiceAvailable.
         */
        const val GATT_NO_ACTION = 3
        const val GATT_SERVICE_OK = 1
        const val GATT_SERVICE_NOT_FOUND = 2
        private val logTag: String = "ble蓝牙BleService"
        val ACTION_GATT_RSSI = "com.example.bluetooth.le.ACTION_GATT_RSSI"
    }

    fun setConnectionState(state: Int) {

    }
}
