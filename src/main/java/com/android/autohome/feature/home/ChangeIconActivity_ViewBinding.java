/*
 * Binds the icon picker's title bar, grid and refresh layout fields to views under a root view,
 * and sends taps on the back and submit areas to onViewClicked. Each field is found with a
 * required lookup and then cast, so a missing id or a wrong view class fails during construction.
 * unbind clears the fields and detaches the two listeners once; calling it again throws.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeIconActivity_ViewBinding implements Unbinder {
    /**
     * The two clickable views are kept here because unbind clears the activity's fields before
     * removing the listeners.
     */
    private ChangeIconActivity target;

    private View llLeftClickView;
    private View llRightClickView;

    /**
     * Uses the window decor view as the root, so the content view must already be set.
     */
    public ChangeIconActivity_ViewBinding(ChangeIconActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeIconActivity_ViewBinding(final ChangeIconActivity target, View view) {
        this.target = target;

        View source;
        source = Utils.findRequiredView(view, R.id.titleBar_btn_back, "field 'titleBarBtnBack'");
        target.titleBarBtnBack = Utils.castView(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        source = Utils.findRequiredView(view, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = source;
        // Both listeners forward to one handler that switches on the view id: ll_left goes back
        // and ll_right submits.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        source = Utils.findRequiredView(view, R.id.titleBar_title, "field 'titleBarTitle'");
        target.titleBarTitle = Utils.castView(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        source = Utils.findRequiredView(view, R.id.titleBar_right, "field 'titleBarRight'");
        target.titleBarRight = Utils.castView(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        source = Utils.findRequiredView(view, R.id.titleBar_right_img, "field 'titleBarRightImg'");
        target.titleBarRightImg = Utils.castView(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        source = Utils.findRequiredView(view, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightClickView = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        source = Utils.findRequiredView(view, R.id.ll_tool, "field 'llTool'");
        target.llTool = Utils.castView(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        source = Utils.findRequiredView(view, R.id.rcv, "field 'rcv'");
        target.rcv = Utils.castView(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        source = Utils.findRequiredView(view, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = Utils.castView(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChangeIconActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.rcv = null;
        target.refreshLayout = null;

        // Detaching through the kept references releases each listener's captured reference to the
        // activity.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        llRightClickView.setOnClickListener(null);
        llRightClickView = null;
    }
}
