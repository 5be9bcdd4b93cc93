/*
 * Binds the title bar, tab bar and pager of a DriveThreeFragment layout to its fields and sends
 * clicks on the left title-bar container to the fragment's no-argument onViewClicked(). Only that
 * view gets a listener, so only it is kept in view7f09031f. unbind() nulls the fragment's nine
 * fields, then detaches that listener, and fails if run twice.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.CommonTabLayout;

public class DriveThreeFragment_ViewBinding implements Unbinder {
    private DriveThreeFragment target;

    /**
     * Kept only so unbind() can remove the single click listener.
     */
    private View view7f09031f;

    public DriveThreeFragment_ViewBinding(final DriveThreeFragment target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f09031f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the DriveFourFragment handler, this one receives no view, because only
                // one view reports to it.
                target.onViewClicked();
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        // Required because DriveThreeFragment.initView passes both tabLog and vpLog on to
        // FragmentUtil.
        target.tabLog = Utils.findRequiredViewAsType(source, R.id.tab_log, "field 'tabLog'", CommonTabLayout.class);
        target.vpLog = Utils.findRequiredViewAsType(source, R.id.vp_log, "field 'vpLog'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DriveThreeFragment target = this.target;
        // A null target means unbind() already ran; the field is cleared before the fragment's
        // fields, so any repeat call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.tabLog = null;
        target.vpLog = null;

        // Removing the listener also drops the fragment reference it captured, which the view
        // would otherwise keep holding.
        view7f09031f.setOnClickListener(null);
        view7f09031f = null;
    }
}
