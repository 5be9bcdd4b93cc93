/*
 * Inflates the one-item popup, anchors it below the given view and returns it so the caller may
 * dismiss it early.
 */
package com.android.autohome.widget.pop;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.autohome.R;

/**
 * Drop-down under the title bar's right button with one item, "Edit"; a tap closes it and calls
 * the listener.
 */
public class PopupWindow_Editor {

    public static PopupWindow showTipPopupWindow(View anchor, final View.OnClickListener listener) {
        // Inflated with a null root, so the layout's root size comes from the PopupWindow's own
        // WRAP_CONTENT sizes.
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_window_editor, null);
        // The last argument makes the window focusable, so it takes key events such as back.
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        // The popup closes before the listener runs.
        content.findViewById(R.id.ll_editor).setOnClickListener(v -> {
            window.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        window.showAsDropDown(anchor);
        return window;
    }
}
