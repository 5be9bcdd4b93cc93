/*
 * Binds SetCameraNameActivity's title bar, name label and next button to its fields, and routes
 * clicks on ll_left, rt_next and ll_device_name to onViewClicked. ll_device_name has no field in
 * the activity and is looked up only to receive a listener. Each clicked view is kept here so that
 * unbind can clear the listeners after nulling the activity's fields. unbind works once.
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

public class SetCameraNameActivity_ViewBinding implements Unbinder {
    private SetCameraNameActivity target;

    /**
     * Three views carry listeners, so all three are kept for unbind.
     */
    private View llLeftView;
    private View rtNextView;
    private View deviceNameView;

    public SetCameraNameActivity_ViewBinding(SetCameraNameActivity target) {
        // The decor view is the lookup root, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public SetCameraNameActivity_ViewBinding(final SetCameraNameActivity target, View source) {
        this.target = target;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // Debounced: taps that come before the main thread re-enables clicks are dropped, which
        // keeps a quick double tap on rt_next from sending two add requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // rt_next must be a RoundTextView in the layout, or castView throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
        target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
        rtNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method because no field receives this view. The view is
        // still required, and a missing id throws.
        view = Utils.findRequiredView(source, R.id.ll_device_name, "method 'onViewClicked'");
        deviceNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetCameraNameActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        // deviceNameView has no matching activity field, so it is cleared only below.
        target.tvName = null;
        target.rtNext = null;

        // Removing the listeners drops the activity reference that each anonymous listener holds.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        rtNextView.setOnClickListener(null);
        rtNextView = null;
        deviceNameView.setOnClickListener(null);
        deviceNameView = null;
    }
}
