/*
 * Looks up ScannerActivity's views by id under a root view, including a bottom message text, and
 * wires the back, flash and camera views to onViewClicked. unbind clears the fields and listeners
 * again, and may run only once. Building the binding from the activity alone uses its window decor
 * view, so the layout must already be set.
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

public class ScannerActivity_ViewBinding implements Unbinder {
    private ScannerActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View viewMoScannerBack;
    private View viewIvFlash;
    private View viewTvCamera;

    public ScannerActivity_ViewBinding(ScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description when no view with that id exists
        // or it has the wrong type.
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mo_scanner_back, "field 'moScannerBack' and method 'onViewClicked'");
        target.moScannerBack = Utils.castView(view, R.id.mo_scanner_back, "field 'moScannerBack'", ImageView.class);
        viewMoScannerBack = view;
        // A debouncing listener drops a repeat click that arrives before the previous one has been
        // handled.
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
        // tv_bottom_message must exist in the layout as a TextView, or binding fails.
        target.tvBottomMessage = Utils.findRequiredViewAsType(source, R.id.tv_bottom_message, "field 'tvBottomMessage'", TextView.class);
        target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
        // The camera view is looked up only to attach the click handler and is stored in no
        // activity field.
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
        ScannerActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScannerView = null;
        target.moScannerBack = null;
        target.tvTitle = null;
        target.ivFlash = null;
        target.tvFlash = null;
        target.tvBottomMessage = null;
        target.llFlash = null;

        // Clearing the listeners means the views no longer point back at the unbound activity.
        viewMoScannerBack.setOnClickListener(null);
        viewMoScannerBack = null;
        viewIvFlash.setOnClickListener(null);
        viewIvFlash = null;
        viewTvCamera.setOnClickListener(null);
        viewTvCamera = null;
    }
}
