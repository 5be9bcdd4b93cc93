/*
 * Connects DeviceNameActivity's bound fields to views found under a root view and sends clicks on
 * five of them to onViewClicked. The constructor fills the fields and keeps each clickable view in
 * its own field; unbind reverses this by nulling the activity's fields and removing the click
 * listeners. Binding has to happen after the layout is inflated. unbind may run only once, since a
 * second call throws IllegalStateException.
 */
package com.android.autohome.feature.home.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DeviceNameActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private DeviceNameActivity target;

    /**
     * Clickable views, kept so unbind can detach their listeners; each is non-null from
     * construction until unbind.
     */
    private View view7f09031f;
    private View view7f090548;
    private View view7f090362;
    private View view7f0902f1;
    private View view7f090361;

    /**
     * Uses the window's decor view as the search root, so every bound id must already be in the
     * activity's content when this runs.
     */
    public DeviceNameActivity_ViewBinding(DeviceNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is absent,
     * and castView throws when the view has another type. A layout change that drops or retypes
     * one of these views therefore fails here rather than later.
     */
    public DeviceNameActivity_ViewBinding(final DeviceNameActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f09031f = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing the view to
        // onViewClicked, which switches on its id.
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
        target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
        target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
        view7f090548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_name, "field 'llSetName' and method 'onViewClicked'");
        target.llSetName = Utils.castView(view, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
        view7f090362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onViewClicked'");
        target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_set_icon, "field 'llSetIcon' and method 'onViewClicked'");
        target.llSetIcon = Utils.castView(view, R.id.ll_set_icon, "field 'llSetIcon'", LinearLayout.class);
        view7f090361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Releases the activity's references to the bound views.
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvClassifyName = null;
        target.rtNext = null;
        target.tvDeviceName = null;
        target.llSetName = null;
        target.llClassify = null;
        target.titleBarRightImg2 = null;
        target.ivIcon = null;
        target.llSetIcon = null;

        // The listeners hold the activity through target, so removing them drops those references
        // from the views.
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
        view7f090548.setOnClickListener(null);
        view7f090548 = null;
        view7f090362.setOnClickListener(null);
        view7f090362 = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
    }
}
