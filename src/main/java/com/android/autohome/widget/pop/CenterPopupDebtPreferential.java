package com.android.autohome.widget.pop;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the user about the offer on activating devices for debt recovery; "OK" closes it.
 */
public class CenterPopupDebtPreferential extends CenterPopupView {

    public CenterPopupDebtPreferential(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_debt_preferential;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
