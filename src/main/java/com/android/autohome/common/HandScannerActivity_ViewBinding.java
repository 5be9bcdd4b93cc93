/*
 * Looks up HandScannerActivity's views by id under a root view and assigns them to the activity's
 * fields. Clicks on the back button, the flash icon and the camera text are all routed to
 * onViewClicked. unbind clears the fields and listeners again, and may run only once.
 */
package com.android.autohome.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class HandScannerActivity_ViewBinding implements Unbinder {
    private HandScannerActivity target;

    /**
     * Held only so that unbind can detach their click listeners; the camera view has no field in
     * the activity.
     */
    private View viewMoScannerBack;
    private View viewIvFlash;
    private View viewTvCamera;

    public HandScannerActivity_ViewBinding(HandScannerActivity target) {
        // The window decor view is used as the root, so the activity's layout must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public HandScannerActivity_ViewBinding(final HandScannerActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field or method description when no view with
        // that id exists or it has the wrong type.
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mo_scanner_back, "field 'moScannerBack' and method 'onViewClicked'");
        target.moScannerBack = Utils.castView(view, R.id.mo_scanner_back, "field 'moScannerBack'", ImageView.class);
        viewMoScannerBack = view;
        // A debouncing listener ignores a repeat click that arrives before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClicked'");
        target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
        viewIvFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'tvFlash'", TextView.class);
        target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
        // tv_camera is found only to attach the click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
        viewTvCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HandScannerActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannerView = null;
        target.moScannerBack = null;
        target.tvTitle = null;
        target.ivFlash = null;
        target.tvFlash = null;
        target.llFlash = null;

        // Removing the listeners drops their references to the activity held by the views.
        viewMoScannerBack.setOnClickListener(null);
        viewMoScannerBack = null;
        viewIvFlash.setOnClickListener(null);
        viewIvFlash = null;
        viewTvCamera.setOnClickListener(null);
        viewTvCamera = null;
    }
}
