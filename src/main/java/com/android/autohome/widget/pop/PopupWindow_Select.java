package com.android.autohome.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.autohome.R;

/**
 * Drop-down under the anchor to choose the certificate type: ID card (R.id.ll_editor_sb) or
 * unified social credit code (R.id.ll_editor_fl). A tap closes it and passes the item's view to
 * the listener.
 */
public class PopupWindow_Select {

    public static PopupWindow showTipPopupWindow(Activity activity, View anchor, final View.OnClickListener listener) {
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_window_select, null);
        final PopupWindow window = new PopupWindow(content, anchor.getWidth() > 0 ? anchor.getWidth()
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        View.OnClickListener click = v -> {
            window.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        };
        content.findViewById(R.id.ll_editor_sb).setOnClickListener(click);
        content.findViewById(R.id.ll_editor_fl).setOnClickListener(click);
        window.showAsDropDown(anchor);
        return window;
    }
}
