/*
 * Connects WifiConfigHelpActivity's title-bar fields to views in its layout and routes taps on
 * ll_left to onViewClicked(). Every view is looked up as required, so a missing id fails when
 * binding. Only ll_left gets a listener and is kept for unbind. unbind clears the fields and that
 * listener and may be called only once.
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

public class WifiConfigHelpActivity_ViewBinding implements Unbinder {
    private WifiConfigHelpActivity target;

    private View llLeftView;

    public WifiConfigHelpActivity_ViewBinding(WifiConfigHelpActivity target) {
        // Searches the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public WifiConfigHelpActivity_ViewBinding(final WifiConfigHelpActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The clicked view is not passed on because the target's handler takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        WifiConfigHelpActivity target = this.target;
        // Throws on a second call, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;

        // Removing the listener drops the view's reference back to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
    }
}
