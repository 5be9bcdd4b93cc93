package com.android.autohome.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.home.event.ApplyDialogEvent;
import com.android.autohome.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * Offered when a scanned lock will not answer: "try again" posts ApplyDialogEvent("1") so the
 * scan screen asks the device once more; "apply for reset" posts ApplyDialogEvent("2") with the
 * code from the device's QR label that the user typed in.
 */
public class CenterPopupApplyReset extends CenterPopupView {

    private final String keyhash;

    public CenterPopupApplyReset(@NonNull Activity context, String keyhash) {
        super(context);
        this.keyhash = keyhash;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_apply_reset;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etQr = findViewById(R.id.et_reset_qr);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_retry).setOnClickListener(v -> {
            EventBus.getDefault().post(new ApplyDialogEvent("1", keyhash));
            dismiss();
        });
        findViewById(R.id.tv_apply_reset).setOnClickListener(v -> {
            String qr = etQr.getText().toString().trim();
            if (TextUtils.isEmpty(qr)) {
                ToastUtil.showToast(getContext().getString(R.string.widget_reset_qr_hint));
                return;
            }
            EventBus.getDefault().post(new ApplyDialogEvent("2", qr));
            dismiss();
        });
    }
}
