/*
 * Notification card placed by position, with a title, a message, and cancel and confirm buttons.
 * Confirm hands the tap to the caller's listener and then closes the card. Title and message are
 * copied into their views once, in onCreate.
 */
package com.android.autohome.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.utils.DeviceUtil;
import com.lxj.xpopup.core.PositionPopupView;

public class NotificationMsgPopup extends PositionPopupView {
    private View.OnClickListener onClickListener;
    private String title, message;

    public NotificationMsgPopup(@NonNull Context context, String title, String message, View.OnClickListener onClickListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notification_msg;
    }

    @Override
    protected int getPopupWidth() {
        // Sizes the card to the full screen width as reported by DeviceUtil.
        return DeviceUtil.getScreenWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);

        tvTitle.setText(title);
        tvMessage.setText(message);

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping confirm neither calls anything nor closes the card, so
                // only cancel can close it. With a listener, the callback runs before dismiss.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                    dismiss();
                }
            }
        });

    }
}
