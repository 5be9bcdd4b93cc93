/*
 * Callbacks for incoming messages in text and hex form, missing devices, and connection changes.
 */
package com.talvalia.wang.bluetoochlibrary.listener

interface OnMessageComingListener {
    fun onMessageComing(message: String?, hax16String: String?)
    fun onDeviceNotFound(isCharacteristics: Boolean)
    fun onConnectChange(isConnect: Boolean)
}
