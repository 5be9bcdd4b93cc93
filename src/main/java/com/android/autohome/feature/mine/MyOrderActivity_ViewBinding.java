/*
 * Binds MyOrderActivity's title bar, tab layout and pager views to its fields and sends clicks on
 * ll_left to the activity's no-argument onViewClicked. The constructor must run before the
 * activity uses those fields. unbind clears the fields and detaches the click listener, and it can
 * succeed only once.
 */
package com.android.autohome.feature.mine;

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

public class MyOrderActivity_ViewBinding implements Unbinder {

    private MyOrderActivity target;

    /**
     * Kept separately so unbind can remove the listener after target's fields are nulled.
     */
    private View llLeftView;

    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // With the decor view as the root, the lookups can reach every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);

        // Throws IllegalStateException naming the field and the method if ll_left is missing from
        // the layout; castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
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
        target.tabLog = Utils.findRequiredViewAsType(source, R.id.tab_log, "field 'tabLog'", CommonTabLayout.class);
        target.vpLog = Utils.findRequiredViewAsType(source, R.id.vp_log, "field 'vpLog'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail at the check above.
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

        // Detaching releases the listener, which holds a reference to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
    }
}
