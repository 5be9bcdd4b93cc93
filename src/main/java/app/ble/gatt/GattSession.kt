/*
 * Wraps one BLE peripheral link run by BleService. The constructor parses the three UUIDs, binds
 * the activity to BleService and registers gattReceiver for its broadcasts. When the bind
 * completes, or when a services-discovered broadcast arrives, setupCharacteristic finds the read
 * and write characteristics in the bound service's BluetoothGatt and sets notifications from their
 * property bits. Later broadcasts update the shared rssi, packet and length fields, and data and
 * connection changes are passed to listener on the UI thread. sendString writes through
 * writeCharacteristic, so it does nothing until that lookup has succeeded.
 */
package app.ble.gatt

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.talvalia.wang.bluetoochlibrary.Toastjack
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener
import com.talvalia.wang.bluetoochlibrary.service.BleService
import java.util.UUID

class GattSession(serivceId: String, charIdRead: String, charIdWrite: String, mActiviy: Activity?, bleAddress: String?) {

    /**
     * Null until setupCharacteristic finds it. It is replaced on each bind or discovery, and a
     * failed lookup sets it back to null.
     */
    var readCharacteristic: BluetoothGattCharacteristic? = null
    var writeCharacteristic: BluetoothGattCharacteristic? = null
    lateinit var readCharUuid: UUID
    lateinit var writeCharUuid: UUID
    var serviceUuid: UUID
    val bleAddress: String? = bleAddress
    var service: BleService? = null
    var hexData: String? = null
    var stringData: String? = null
    var dataLengthText: String? = null
    var dataLength: Int = 0
    var rssi: Int = 0
    val activity: Activity? = mActiviy
    var listener: OnMessageComingListener? = null

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            // This cast throws ClassCastException if the binder is not a BleService.LocalBinder.
            service = (iBinder as BleService.LocalBinder).bleService
            // The result is compared only with 2. A null result, as when service is not bound,
            // takes the same path as any value other than 2.
            val state = service?.checkServiceAvailable(serviceUuid)
            if (state == null || state != 2) {
                if (state == null || state != 2) {
                    readCharacteristic = setupCharacteristic(this@GattSession, readCharUuid);
                    writeCharacteristic = setupCharacteristic(this@GattSession, writeCharUuid);
                    return
                }
                Toastjack.showShort("您的手机安卓版本过低！#563");
                return
            }

            // Reached only when state is 2. The listener is told false, and the log records
            // whether the service UUID is missing from the current GATT.
            listener?.let {
                it.onDeviceNotFound(false)
                Log.i("设备未找到", (null == service?.getBluetoothGatt()?.getService(serviceUuid)).toString());
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            // With service cleared, later setupCharacteristic calls return null and sendString
            // writes nothing, but characteristics already found are kept.
            service = null
        }
    }

    val gattReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (BleService.rssiAction == action) {
                // The RSSI comes from an extra keyed by the action string itself. Bundle.getInt
                // gives 0 when that key is absent, and 0 is also used when there are no extras.
                rssi = intent.extras?.getInt(BleService.rssiAction) ?: 0
            }
            if (BleService.ACTION_CHAR_READED == action) {
                val descriptor1: String? = intent.extras?.getString("desriptor1")
                val descriptor2: String? = intent.extras?.getString("desriptor2")
                val stringData: String? = intent.extras?.getString("StringValue")
                val hexValue: String? = intent.extras?.getString("HexValue")
                val time: String? = intent.extras?.getString("time")
                activity?.runOnUiThread(Runnable {  })
            }
            if (BleService.ACTION_DATA_AVAILABLE == action) {
                // These two fields hold only the latest packet and are overwritten by each one.
                hexData = intent.extras?.getString(BleService.extraData)
                stringData = intent.extras?.getString(BleService.extraStringData)
                var datalength: Int = intent.extras?.getInt(BleService.extraDataLength) ?: 0
                // Both branches add the packet length to the total, so dataLength keeps growing
                // across packets. Starting at 0, a 20-byte packet gives 20 and a further 15 gives
                // 35. Nothing in this class resets it.
                dataLength = if (dataLength != 0) dataLength.plus(datalength) else datalength

                dataLengthText = "" + dataLength
                // The runnable reads the stringData and hexData fields when it runs, not when the
                // broadcast arrived, so a packet that arrives before the runnable runs replaces
                // the values the listener receives.
                activity?.runOnUiThread(Runnable {
                    if (listener != null) {
                        listener?.let {
                            it.onMessageComing(stringData, hexData)
                        }
                    }
                })
            }
            // After a late bind or a reconnect, discovery sets both up as onServiceConnected does;
            // this also enables notifications again on the new link.
            if (BleService.ACTION_GATT_SERVICES_DISCOVERED == action) {
                readCharacteristic = setupCharacteristic(this@GattSession, readCharUuid)
                writeCharacteristic = setupCharacteristic(this@GattSession, writeCharUuid)
            }
            if (BleService.ACTION_GATT_CONNECTED == action) {
                // The toast and onConnectChange(true) both run on the UI thread, in that order.
                activity?.runOnUiThread(Runnable {
                    Toastjack.showShort("设备连接成功！");
                    if (listener != null) {
                        listener?.let {
                            it.onConnectChange(true)
                        }
                    }
                })
            }
            if (BleService.ACTION_GATT_DISCONNECTED == action) {
                activity?.runOnUiThread(Runnable {
                    Toastjack.showShort("设备连接断开");
                    if (listener != null) {
                        listener?.let {
                            it.onConnectChange(false)
                        }
                    }
                })
            }
        }
    }

    init {
        // UUID.fromString throws IllegalArgumentException for a malformed id, so a bad id fails
        // construction before anything is bound or registered.
        readCharUuid = UUID.fromString(charIdRead)
        writeCharUuid = UUID.fromString(charIdWrite)
        this.serviceUuid = UUID.fromString(serivceId);
        // Without an activity, nothing is bound or registered, so service stays null and every
        // lookup and send does nothing.
        if (mActiviy != null) {
            // BIND_AUTO_CREATE starts BleService if needed. onServiceConnected arrives later,
            // which is why the UUID fields are set before this call.
            mActiviy.bindService(Intent(mActiviy, BleService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        }
        if (mActiviy != null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(BleService.ACTION_CHAR_READED)
            intentFilter.addAction(BleService.ACTION_GATT_CONNECTED)
            intentFilter.addAction(BleService.ACTION_GATT_DISCONNECTED)
            intentFilter.addAction(BleService.ACTION_GATT_SERVICES_DISCOVERED)
            intentFilter.addAction(BleService.ACTION_DATA_AVAILABLE)
            intentFilter.addAction(BleService.batteryLevelData)
            intentFilter.addAction(BleService.rssiAction)
            mActiviy.registerReceiver(gattReceiver, intentFilter)
        }
    }

    fun sendString(string: String?) {

        // Null, empty or whitespace-only strings are ignored.
        if ((null != string) && string.isNotBlank()) {
            val characteristic: BluetoothGattCharacteristic? = writeCharacteristic
            if ((null != characteristic)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    writeCharacteristic?.setValue(string)
                    // If service is unbound, the value is still set on the characteristic but
                    // nothing is written, and the log below still runs.
                    service?.getBluetoothGatt()?.writeCharacteristic(writeCharacteristic)
                    Log.d("蓝牙发送string内容", string)
                } else {
                    Log.e("蓝牙版本过低 ", string)
                }
            }
        }

    }


    companion object {
        /**
         * Returns null when the API level is below 18, when nothing is bound, when the GATT lacks
         * the service UUID, or when the characteristic is missing. onDeviceNotFound(true) is
         * called whenever the API check passes but no characteristic is found, including the
         * unbound case.
         */
        fun setupCharacteristic(session: GattSession, charUuid: UUID): BluetoothGattCharacteristic? {
            val gatt: BluetoothGatt? = session.service?.getBluetoothGatt()
            var characteristic: BluetoothGattCharacteristic? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                characteristic = gatt?.getService(session.serviceUuid)?.getCharacteristic(charUuid)
                if (characteristic == null) {
                    session.listener?.let {
                        it.onDeviceNotFound(true)
                    }
                } else {
                    // GATT takes one request at a time: while this read is out, the descriptor
                    // write below is left to BleService's read callback.
                    val reading = gatt?.readCharacteristic(characteristic) == true
                    // Enable notifications through the first descriptor
                    if ((characteristic.descriptors == null) || (characteristic.descriptors.size != 0)) {
                        var descriptor: BluetoothGattDescriptor? = null
                        characteristic.descriptors?.let {
                            descriptor = it[0]
                        }
                        descriptor?.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        if (!reading) gatt?.writeDescriptor(descriptor)

                    }
                    val property: Int = characteristic.properties
                    // Each matching bit calls setCharacteristicNotification in turn, so the last
                    // match decides. With properties 0x12, the 0x02 check turns notification off
                    // and the 0x10 check (PROPERTY_NOTIFY) turns it back on. With 0x0A it ends
                    // off.
                    if ((property and 0x08) > 0) {
                        gatt?.setCharacteristicNotification(characteristic, false)
                    }
                    if ((property and 0x04) > 0) {
                        gatt?.setCharacteristicNotification(characteristic, false)
                    }
                    if ((property and 0x02) > 0) {
                        gatt?.setCharacteristicNotification(characteristic, false)
                    }
                    if ((property and 0x10) > 0) {
                        gatt?.setCharacteristicNotification(characteristic, true)
                    }
                }
            } else {
                Toastjack.showShort("您的安卓版本过低#852")

            }
            // Returned even when the read or descriptor write was not started, because only the
            // lookup decides the result.
            return characteristic
        }
    }
}
