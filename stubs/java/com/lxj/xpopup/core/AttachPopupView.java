// Stand-in for the XPopup 1.x library: a popup placed just above or below the Builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    /** True when the popup sits above its view. */
    protected boolean isShowUp;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void layoutContent(FrameLayout.LayoutParams lp) {
        View atView = popupInfo.atView;
        if (atView == null) {
            super.layoutContent(lp);
            return;
        }
        int[] loc = new int[2];
        atView.getLocationOnScreen(loc);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        if (popupInfo.popupPosition == PopupPosition.Top) {
            isShowUp = true;
        } else if (popupInfo.popupPosition == PopupPosition.Bottom) {
            isShowUp = false;
        } else {
            isShowUp = loc[1] + atView.getHeight() / 2 > dm.heightPixels / 2;
        }
        boolean alignRight = loc[0] + atView.getWidth() / 2 > dm.widthPixels / 2;
        lp.gravity = (alignRight ? Gravity.RIGHT : Gravity.LEFT) | (isShowUp ? Gravity.BOTTOM : Gravity.TOP);
        lp.leftMargin = alignRight ? 0 : loc[0];
        lp.rightMargin = alignRight ? Math.max(0, dm.widthPixels - loc[0] - atView.getWidth()) : 0;
        lp.topMargin = isShowUp ? 0 : loc[1] + atView.getHeight();
        lp.bottomMargin = isShowUp ? Math.max(0, dm.heightPixels - loc[1]) : 0;
    }
}
