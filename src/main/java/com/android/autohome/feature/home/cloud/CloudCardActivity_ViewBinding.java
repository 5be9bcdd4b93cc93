/*
 * Connects the view fields of CloudCardActivity to its layout and sends clicks on the back area,
 * the agreement text and the open button to onViewClicked. The constructor finds each view once
 * and attaches a debouncing listener to the three clickable ones, keeping them in separate fields.
 * unbind sets every activity field to null and then detaches those listeners. It may run once per
 * binding and throws if called again.
 */
package com.android.autohome.feature.home.cloud;

import android.view.View;
import android.widget.CheckBox;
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

public class CloudCardActivity_ViewBinding implements Unbinder {
    private CloudCardActivity target;

    private View llLeftView;

    private View tvXieyiView;

    private View rtvOpenView;

    /**
     * Uses the decor view as the lookup root, so the activity's content view must already be set.
     */
    public CloudCardActivity_ViewBinding(CloudCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CloudCardActivity_ViewBinding(final CloudCardActivity target, View source) {
        this.target = target;

        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        // Each clickable view is fetched as a View, cast for the field and saved, so unbind can
        // still reach it after the activity's fields are cleared.
        View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // All three listeners call the same onViewClicked, which switches on the clicked view's
        // id; the debouncing listener drops a click that arrives while another is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view2, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rtv_open, "field 'rtvOpen' and method 'onViewClicked'");
        target.rtvOpen = Utils.castView(view3, R.id.rtv_open, "field 'rtvOpen'", RoundTextView.class);
        rtvOpenView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CloudCardActivity target = this.target;
        // Copying target into a local and setting the field to null first makes a repeated unbind
        // throw rather than act on views that were already released.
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
        target.checkBox = null;
        target.tvXieyi = null;
        target.rtvOpen = null;
        target.refreshLayout = null;

        // Detaching the listeners lets the activity be released, since each anonymous listener
        // holds a reference to it.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        rtvOpenView.setOnClickListener(null);
        rtvOpenView = null;
    }
}
