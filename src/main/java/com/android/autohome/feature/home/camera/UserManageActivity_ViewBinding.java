/*
 * Connects UserManageActivity's fields to the views in its layout and routes taps on ll_left,
 * ll_right and rtv_share to its onViewClicked(View). The constructor finds each view by id and
 * fails if a required view is missing. It keeps the three clickable views in private fields so
 * unbind can detach their listeners. unbind reverses the binding once and throws if it is called
 * again.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserManageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the binding has already been
     * cleared.
     */
    private UserManageActivity target;

    private View llLeftView;
    private View llRightView;
    private View rtvShareView;

    public UserManageActivity_ViewBinding(UserManageActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    public UserManageActivity_ViewBinding(final UserManageActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // The description names the field and the bound method, and it appears in the exception
        // message if the id is not found.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // Each tap passes the clicked view on, so onViewClicked can branch on its id. The
        // debouncing listener ignores repeated taps that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onViewClicked'");
        target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
        rtvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        UserManageActivity target = this.target;
        // A second unbind fails here because the target is already null.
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
        target.mRefreshLayout = null;
        target.rtvShare = null;

        // The listeners are removed from the views so they no longer hold a reference back to the
        // activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
        rtvShareView.setOnClickListener(null);
        rtvShareView = null;
    }
}
