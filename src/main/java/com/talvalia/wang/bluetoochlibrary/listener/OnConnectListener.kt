/*
 * Callback contract for four connection events; the connect hook receives an optional address.
 */
package com.talvalia.wang.bluetoochlibrary.listener

interface OnConnectListener {
    fun onConnectOk(address: String?)
    fun ondisconnectionByMyself()
    fun onLoseConnect()
    fun onErrorBlueDevice()
}
