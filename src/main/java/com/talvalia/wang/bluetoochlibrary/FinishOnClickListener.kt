/*
 * Dialog button listener that finishes the given activity when clicked, and does nothing if it is
 * null.
 */
package com.talvalia.wang.bluetoochlibrary

import android.app.Activity
import android.content.DialogInterface

class FinishOnClickListener(private val activity: Activity?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity?.finish()
    }


}
