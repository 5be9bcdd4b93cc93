/*
 * Binds OrderInfoActivity's views by id into its fields and sends clicks on ll_left, ll_address,
 * tv_scan and tv_in to onViewClicked, the same four ids listed in the activity's @OnClick. These
 * four clickable views are also kept in private fields so unbind can remove their listeners, while
 * llRight is bound as a field only. unbind clears every field and may be called only once.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind sees null and throws.
     */
    private OrderInfoActivity target;

    private View view7f090337;
    private View view7f0902e4;
    private View view7f0907b9;
    private View view7f090734;

    /**
     * Binds against the window decor view, so the activity's layout must already be set when this
     * runs.
     */
    public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so the layout the activity sets must contain each id used here or
     * binding fails with the quoted description.
     */
    public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        view7f090337 = view;
        // Same handler for all four listeners; the activity tells them apart by getId().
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
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // tvPcd is bound as a plain field; only the llAddress row below is clickable, and its
        // click opens the region picker in the activity.
        target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view7f0902e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
        target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
        view7f0907b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_in and tv_scan both reach onViewClicked, where they differ only in the mode string
        // passed on.
        view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
        target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
        view7f090734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copy first, then null this.target, so the fields below can still be cleared and a repeat
        // call throws.
        OrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.etName = null;
        target.etMobile = null;
        target.tvPcd = null;
        target.llAddress = null;
        target.etDetail = null;
        target.tvScan = null;
        target.tvIn = null;

        // Listeners are removed through the saved views, since the activity's references were
        // nulled above.
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
        view7f0907b9.setOnClickListener(null);
        view7f0907b9 = null;
        view7f090734.setOnClickListener(null);
        view7f090734 = null;
    }
}
