/*
 * Wraps one message in a Runnable that shows it through Toastjack.showShort when run.
 */
package com.talvalia.wang.bluetoochlibrary.service

import com.talvalia.wang.bluetoochlibrary.Toastjack

internal class ToastRunnable(private val message: String) : Runnable {
    override fun run() {
        Toastjack.showShort(message)
    }
}
