/*
 * Binds the fee notice layout's views onto NoWhiteListCameraActivity fields and sends taps on the
 * back area and the pay button to its onClick. The constructor finds, casts and assigns ten views
 * under a root view, keeping the two clickable ones here for listener removal. unbind undoes all
 * of this and may run only once.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class NoWhiteListCameraActivity_ViewBinding implements Unbinder {
    private NoWhiteListCameraActivity target;
    private View llLeftView;
    private View rtvPayView;

    /**
     * Searches the whole window through the decor view, so the layout must already be inflated or
     * the required lookups throw.
     */
    public NoWhiteListCameraActivity_ViewBinding(NoWhiteListCameraActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoWhiteListCameraActivity_ViewBinding(final NoWhiteListCameraActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // The raw view is kept in llLeftView because unbind nulls the activity field before
        // removing the listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled, so
        // a quick double tap on back or pay is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same onClick, which chooses its action by view id.
                target.onClick(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        // Every lookup here is required, so the layout must contain titleBar_right_img2 even
        // though the activity does not use it in the code shown.
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_pay, "field 'rtvPay' and method 'onClick'");
        target.rtvPay = Utils.castView(view, R.id.rtv_pay, "field 'rtvPay'", RoundTextView.class);
        rtvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls target first so a second call throws, then clears the ten view fields and removes both
     * listeners, which frees the activity captured by the anonymous listeners.
     */
    @Override
    public void unbind() {
        NoWhiteListCameraActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg2 = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvMessage = null;
        target.rtvPay = null;

        llLeftView.setOnClickListener(null);
        llLeftView = null;
        rtvPayView.setOnClickListener(null);
        rtvPayView = null;
    }
}
