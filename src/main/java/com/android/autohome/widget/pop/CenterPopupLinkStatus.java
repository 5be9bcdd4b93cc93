package com.android.autohome.widget.pop;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Explains how to bring the device into linking state (power on, stay close, keep Bluetooth
 * on). It cannot be closed by back or an outside tap, only by "Got it".
 */
public class CenterPopupLinkStatus extends CenterPopupView {

    public CenterPopupLinkStatus(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_link_status;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
