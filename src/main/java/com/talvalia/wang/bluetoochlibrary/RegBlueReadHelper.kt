/*
 * Wraps a GattSession for one BLE device. initBlueTooch builds the session with either the
 * companion UUIDs or fixed test UUIDs, tracks connection state and passes the session's callbacks
 * on to the caller's listener. sendBytes and sendText write through that session, and showDialog
 * offers a reconnect to its stored address. testMode and isSurfaceMode are read only while the
 * session is built, so they must be set before initBlueTooch. onDestory unbinds the session's
 * service and unregisters its receiver from the session's activity.
 */
package com.talvalia.wang.bluetoochlibrary

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.util.Log

import app.ble.gatt.GattSession
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener
import com.talvalia.wang.bluetoochlibrary.utils.Utils

class RegBlueReadHelper {


    /**
     * Null until initBlueTooch runs; sends, reconnects and cleanup are all skipped while it is
     * null.
     */
    internal var mBlueHelper: GattSession? = null

    var mConnectDialog: AlertDialog? = null
    var isSurfaceMode = false
    var testMode = false
    var mIsBlueToothConnect = false //蓝牙连接状况

    /**
     * 连接监听
     */
    fun initBlueTooch(
        mContext: Activity?,
        blueAddress: String?,
        messageListener: OnMessageComingListener?
    ) {
        if (mContext != null) {
            // Passing true means each new toast replaces the one still showing.
            mContext.application?.let { Toastjack.init(true, it) }
        }
        mBlueHelper = GattSession(
            if (testMode) "0000f1f0-0000-1000-8000-00805f9b34fb" else SER_UUID,
            if (testMode) "0000f1f2-0000-1000-8000-00805f9b34fb" else CHAR_READ_UUID,
            if (testMode) "0000f1f1-0000-1000-8000-00805f9b34fb" else CHAR_WRITE_UUID,
            mContext,
            blueAddress
        ).apply {
            // In surface mode no listener is set, so messageListener gets no callbacks and
            // mIsBlueToothConnect is never updated.
            if (!isSurfaceMode) {
                listener = object : OnMessageComingListener {
                    override fun onConnectChange(isConnect: Boolean) {
                        mIsBlueToothConnect = isConnect
                        messageListener?.onConnectChange(isConnect)
                    }

                    override fun onDeviceNotFound(isCharacteristics: Boolean) {
                        Log.d("ble蓝牙设备未找到", "是否特征码$isCharacteristics")
                        // Handler() binds to the looper of the thread running this callback, so
                        // the state change and listener call run later on that looper, not inside
                        // the callback.
                        Handler().post(Runnable {
                            mIsBlueToothConnect = false
                            messageListener?.onDeviceNotFound(isCharacteristics)
                        })
                    }

                    override fun onMessageComing(msg: String?, hax16String: String?) {
                        Log.d(
                            "ble蓝牙收到蓝牙消息",
                            "$msg\n" + hax16String
                        )
                        // Null messages are logged but never passed to messageListener.
                        if (msg != null) {
                            messageListener?.onMessageComing(msg, hax16String)
                        }
                    }

                }
            }
        }
    }

    companion object {
        /**
         * These are vars, so callers can change them, but a new value only reaches sessions built
         * after the change.
         */
        var SER_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"
        var CHAR_READ_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"
        var CHAR_WRITE_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
    }

    fun onDestory() {
        mConnectDialog?.dismiss()
        mBlueHelper?.apply {
            activity?.unbindService(this.serviceConnection)
            activity?.unregisterReceiver(this.gattReceiver)
        }
    }

    /**
     * 通过写特征值把字节发送给蓝牙
     */

    fun sendBytes(b: ByteArray?) {
        if (mBlueHelper == null) {
            return
        }
        b?.apply {
            // Empty arrays are dropped without a log, as are writes made before the session has a
            // write characteristic.
            if (this.isNotEmpty()) {
                mBlueHelper?.apply {
                    if (writeCharacteristic != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            // The value is stored on the characteristic first, then the GATT
                            // instance is asked to write that characteristic.
                            this@RegBlueReadHelper.mBlueHelper?.writeCharacteristic?.setValue(
                                b
                            )
                            this@RegBlueReadHelper.mBlueHelper?.service?.getBluetoothGatt()
                                ?.writeCharacteristic(
                                    this@RegBlueReadHelper.mBlueHelper?.writeCharacteristic
                                )
                            Log.d("蓝牙发送bytes内容", Utils.bytesToHex(b))
                        } else {
                            Log.e("蓝牙版本过低 ", "1111111111111111111")
                            //没有实现
                        }
                    }
                }
            }
        }

    }


    fun sendText(sendstr: String?) {
        mBlueHelper?.apply {
            sendString(sendstr)
        }

    }

    fun showDialog(activity: Activity?) {
        // The dialog is built once and reused, so the close button always finishes the activity
        // passed on the first call.
        if (mConnectDialog == null) {
            mConnectDialog =
                AlertDialog.Builder(activity)
                    .setMessage("与蓝牙连接断开,点击重连!").setCancelable(false)
                    .setNegativeButton("关闭", FinishOnClickListener(activity))
                    .setPositiveButton("重新连接", DialogInterface.OnClickListener { di, i ->
                        with(mBlueHelper ?: return@OnClickListener) {
                            // Reconnect uses the address stored in the session; if the session is
                            // still null, the click does nothing.
                            this.service?.connect(this.bleAddress)
                        }
                    }).create()
            mConnectDialog?.setCanceledOnTouchOutside(false)
        }
        mConnectDialog?.show()
    }


}
