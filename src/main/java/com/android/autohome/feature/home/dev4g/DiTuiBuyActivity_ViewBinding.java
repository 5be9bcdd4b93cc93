/*
 * Wires DiTuiBuyActivity's annotated view fields to the views found by id under a source view,
 * using ButterKnife's Utils helpers. It routes clicks on the back area, the main image and the buy
 * button to the activity's onClick through debouncing listeners. unbind reverses all of this.
 */
package com.android.autohome.feature.home.dev4g;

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

public class DiTuiBuyActivity_ViewBinding implements Unbinder {
    private DiTuiBuyActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields have been set to null.
     */
    private View llLeftView;
    private View ivMainView;
    private View rtvBuyView;

    public DiTuiBuyActivity_ViewBinding(DiTuiBuyActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // before this binding is constructed.
        this(target, target.getWindow().getDecorView());
    }

    public DiTuiBuyActivity_ViewBinding(final DiTuiBuyActivity target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing from the layout or the view
        // has the wrong type, rather than leaving a null field.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener collapses rapid repeated taps into one onClick call, so a double
        // tap on buy does not launch the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_main, "field 'ivMain' and method 'onClick'");
        target.ivMain = Utils.castView(view, R.id.iv_main, "field 'ivMain'", ImageView.class);
        ivMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rtv_buy, "field 'rtvBuy' and method 'onClick'");
        target.rtvBuy = Utils.castView(view, R.id.rtv_buy, "field 'rtvBuy'", RoundTextView.class);
        rtvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DiTuiBuyActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg2 = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.ivMain = null;
        target.rcv = null;
        target.rtvBuy = null;
        target.refreshLayout = null;

        // Detaches the click listeners so the released views no longer hold references back to the
        // activity through the anonymous listeners.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        ivMainView.setOnClickListener(null);
        ivMainView = null;
        rtvBuyView.setOnClickListener(null);
        rtvBuyView = null;
    }
}
