/*
 * Binds ConfigureHandleActivity's view fields and click handlers from a root view, and clears them
 * again. The activity constructor uses the window's decor view as the root. The back area, the
 * list button and the next button each get a debouncing listener that forwards to onViewClicked.
 * Their views are kept so that unbind can detach those listeners, and unbind also nulls every
 * bound field on the activity.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ConfigureHandleActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already cleared.
     */
    private ConfigureHandleActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View llLeftView;
    private View tvBluetoothListView;
    private View tvNextView;

    public ConfigureHandleActivity_ViewBinding(ConfigureHandleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when the id is missing from the layout, and the quoted text
     * names the field in that error.
     */
    public ConfigureHandleActivity_ViewBinding(final ConfigureHandleActivity target, View source) {
        this.target = target;

        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bluetooth_list, "field 'tvBluetoothList' and method 'onViewClicked'");
        target.tvBluetoothList = Utils.castView(view, R.id.tv_bluetooth_list, "field 'tvBluetoothList'", TextView.class);
        tvBluetoothListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The rb_showButton id is bound as a ProgressBar and tv_showButton as a TextView, and
        // showState switches between them.
        target.mPb = Utils.findRequiredViewAsType(source, R.id.rb_showButton, "field 'mPb'", ProgressBar.class);
        target.mShowButton = Utils.findRequiredViewAsType(source, R.id.tv_showButton, "field 'mShowButton'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfigureHandleActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tvBluetoothList = null;
        target.tvNext = null;
        target.mPb = null;
        target.mShowButton = null;

        // Detaching the listeners stops the views from holding the activity through the forwarding
        // callbacks.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvBluetoothListView.setOnClickListener(null);
        tvBluetoothListView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
