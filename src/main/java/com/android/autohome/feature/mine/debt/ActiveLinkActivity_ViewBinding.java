/*
 * Connects the views in ActiveLinkActivity's layout to that activity's fields and routes clicks on
 * seven of them to its onClick method. The constructor looks up each view by id, casts it to the
 * field's type, and for clickable views keeps a private reference and attaches a debouncing
 * listener that forwards to target.onClick. unbind undoes this by clearing the target fields and
 * detaching the listeners, and it works once per binding, after the constructor has run.
 */
package com.android.autohome.feature.mine.debt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class ActiveLinkActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ActiveLinkActivity target;

    /**
     * Views that carry listeners, kept so unbind can still detach them after the matching target
     * fields have been nulled.
     */
    private View llLeftView;
    private View tvCxdwView;
    private View rtvLinkView;
    private View rtvActiveView;
    private View rtvOpenDebtView;
    private View rtvFinishView;
    private View rtvDingweiView;

    public ActiveLinkActivity_ViewBinding(ActiveLinkActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ActiveLinkActivity_ViewBinding(final ActiveLinkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has the
        // wrong class; the quoted text names the field in that error.
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
        View view;
        // Click targets are fetched untyped first so the same object can be cast into the field
        // and also kept in llLeftView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, and doClick passes the clicked view on unchanged so one onClick serves
        // all seven registrations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views get no listener and no private reference, since nulling the target
        // field is all unbind needs for them.
        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        target.tvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tvGys'", TextView.class);
        target.tvFwfw = Utils.findRequiredViewAsType(source, R.id.tv_fwfw, "field 'tvFwfw'", TextView.class);
        target.tvAzdz = Utils.findRequiredViewAsType(source, R.id.tv_azdz, "field 'tvAzdz'", TextView.class);
        target.ivAddressStatus = Utils.findRequiredViewAsType(source, R.id.iv_address_status, "field 'ivAddressStatus'", ImageView.class);
        // tvCxdw, rtvLink, rtvActive, rtvOpenDebt, rtvFinish and rtvDingwei repeat the llLeft
        // pattern: cast into the field, keep the view, forward clicks to onClick.
        view = Utils.findRequiredView(source, R.id.tv_cxdw, "field 'tvCxdw' and method 'onClick'");
        target.tvCxdw = Utils.castView(view, R.id.tv_cxdw, "field 'tvCxdw'", TextView.class);
        tvCxdwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAddressStatus = Utils.findRequiredViewAsType(source, R.id.ll_address_status, "field 'llAddressStatus'", LinearLayout.class);
        target.rtvStatus = Utils.findRequiredViewAsType(source, R.id.rtv_status, "field 'rtvStatus'", RoundTextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_link, "field 'rtvLink' and method 'onClick'");
        target.rtvLink = Utils.castView(view, R.id.rtv_link, "field 'rtvLink'", RoundTextView.class);
        rtvLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLinkStatus = Utils.findRequiredViewAsType(source, R.id.iv_link_status, "field 'ivLinkStatus'", ImageView.class);
        target.tvLinkMessage = Utils.findRequiredViewAsType(source, R.id.tv_link_message, "field 'tvLinkMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_active, "field 'rtvActive' and method 'onClick'");
        target.rtvActive = Utils.castView(view, R.id.rtv_active, "field 'rtvActive'", RoundTextView.class);
        rtvActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_open_debt, "field 'rtvOpenDebt' and method 'onClick'");
        target.rtvOpenDebt = Utils.castView(view, R.id.rtv_open_debt, "field 'rtvOpenDebt'", RoundTextView.class);
        rtvOpenDebtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_finish, "field 'rtvFinish' and method 'onClick'");
        target.rtvFinish = Utils.castView(view, R.id.rtv_finish, "field 'rtvFinish'", RoundTextView.class);
        rtvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llLinkType = Utils.findRequiredViewAsType(source, R.id.ll_link_type, "field 'llLinkType'", LinearLayout.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rtv_dingwei, "field 'rtvDingwei' and method 'onClick'");
        target.rtvDingwei = Utils.castView(view, R.id.rtv_dingwei, "field 'rtvDingwei'", RoundTextView.class);
        rtvDingweiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field so the rest of the method can
        // still null its views.
        ActiveLinkActivity target = this.target;
        // A second unbind throws here rather than failing later on null view references.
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
        target.tvGys = null;
        target.tvFwfw = null;
        target.tvAzdz = null;
        target.ivAddressStatus = null;
        target.tvCxdw = null;
        target.llAddressStatus = null;
        target.rtvStatus = null;
        target.rtvLink = null;
        target.ivLinkStatus = null;
        target.tvLinkMessage = null;
        target.rtvActive = null;
        target.rtvOpenDebt = null;
        target.rtvFinish = null;
        target.llLinkType = null;
        target.progress1 = null;
        target.tvTime = null;
        target.rtvDingwei = null;

        // Removing each listener drops the anonymous class that references target, so these views
        // no longer keep the activity reachable.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvCxdwView.setOnClickListener(null);
        tvCxdwView = null;
        rtvLinkView.setOnClickListener(null);
        rtvLinkView = null;
        rtvActiveView.setOnClickListener(null);
        rtvActiveView = null;
        rtvOpenDebtView.setOnClickListener(null);
        rtvOpenDebtView = null;
        rtvFinishView.setOnClickListener(null);
        rtvFinishView = null;
        rtvDingweiView.setOnClickListener(null);
        rtvDingweiView = null;
    }
}
