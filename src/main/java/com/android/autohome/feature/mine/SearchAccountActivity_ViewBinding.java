/*
 * Connects SearchAccountActivity's view fields to the views in its layout by id, using
 * ButterKnife's Utils lookups, and routes clicks on the back area and on the search button to
 * onViewClicked. Every lookup is required, so the constructor must run after the layout has been
 * set. unbind reverses the work: it nulls every field and detaches both click listeners, so the
 * views no longer hold the activity.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;

public class SearchAccountActivity_ViewBinding implements Unbinder {

    /**
     * This is the activity being bound, and unbind sets it to null so that a second unbind can be
     * detected.
     */
    private SearchAccountActivity target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View llLeftView;
    private View tvSearchView;

    public SearchAccountActivity_ViewBinding(SearchAccountActivity activity) {
        // Uses the window's decor view as the root, so each id is looked up across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public SearchAccountActivity_ViewBinding(final SearchAccountActivity target, View source) {
        this.target = target;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // The description names both the field and the method, so a missing view produces a
        // readable error.
        View llLeftView = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(llLeftView, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        this.llLeftView = llLeftView;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick
        // double tap on the back area reaches onViewClicked once.
        llLeftView.setOnClickListener(new DebouncingOnClickListener() {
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
        target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
        target.evSearch = Utils.findRequiredViewAsType(source, R.id.ev_search, "field 'evSearch'", EditText.class);
        target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
        // Same pattern as ll_left: the view is found once, cast to TextView for the field, and
        // kept for unbind.
        View tvSearchClickView = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(tvSearchClickView, R.id.tv_search, "field 'tvSearch'", TextView.class);
        this.tvSearchView = tvSearchClickView;
        tvSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchAccountActivity target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.ivSearchIcon = null;
        target.evSearch = null;
        target.rrlSearch = null;
        target.tvSearch = null;
        target.rcv = null;

        // Both listeners capture target, so they are cleared to stop the views from keeping the
        // activity reachable.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
