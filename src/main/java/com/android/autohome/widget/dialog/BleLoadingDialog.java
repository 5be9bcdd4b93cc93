package com.android.autohome.widget.dialog;

import android.content.Context;

/**
 * The loading box used during Bluetooth work, whose tip follows the steps via setMessage.
 */
public class BleLoadingDialog extends LoadingDialog {

    public BleLoadingDialog(Context context, String tip, int iconRes) {
        super(context, tip, iconRes);
    }
}
