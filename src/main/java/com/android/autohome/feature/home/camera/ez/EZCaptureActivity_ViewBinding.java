/*
 * Connects EZCaptureActivity's annotated fields to the views in its layout by ID, and routes
 * clicks on the two title-bar containers to onViewClicked. unbind reverses all of it, removing the
 * listeners and clearing every field.
 */
package com.android.autohome.feature.home.camera.ez;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class EZCaptureActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses its null state to reject a second call.
     */
    private EZCaptureActivity target;

    /**
     * The two clickable views are kept so unbind can later remove their listeners.
     */
    private View view7f090337;
    private View view7f090370;

    /**
     * Binds against the activity's window decor view, so the layout must already be set for the
     * lookups to find anything.
     */
    public EZCaptureActivity_ViewBinding(EZCaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing ID or a view of the wrong type throws, naming the field
     * in the message.
     */
    public EZCaptureActivity_ViewBinding(final EZCaptureActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Fetched untyped first so the same view object serves both as the cast field and as the
        // click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // Clicks pass through a debouncing listener, which drops further clicks until it
        // re-enables, then reach onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
        target.topMask = Utils.findRequiredViewAsType(source, R.id.top_mask, "field 'topMask'", ImageView.class);
        target.mQrLineView = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'mQrLineView'", ImageView.class);
        target.captureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'captureCropLayout'", RelativeLayout.class);
        target.llCap = Utils.findRequiredViewAsType(source, R.id.ll_cap, "field 'llCap'", LinearLayout.class);
        target.bottomMask = Utils.findRequiredViewAsType(source, R.id.bottom_mask, "field 'bottomMask'", ImageView.class);
        target.leftMask = Utils.findRequiredViewAsType(source, R.id.left_mask, "field 'leftMask'", ImageView.class);
        target.rightMask = Utils.findRequiredViewAsType(source, R.id.right_mask, "field 'rightMask'", ImageView.class);
        target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EZCaptureActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views once unbound.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.capturePreview = null;
        target.topMask = null;
        target.mQrLineView = null;
        target.captureCropLayout = null;
        target.llCap = null;
        target.bottomMask = null;
        target.leftMask = null;
        target.rightMask = null;
        target.captureContainter = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
    }
}
