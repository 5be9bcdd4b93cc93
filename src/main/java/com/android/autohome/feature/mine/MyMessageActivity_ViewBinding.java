/*
 * Connects the message screen's views to MyMessageActivity fields and sends clicks on the three
 * LinearLayout rows (ll_left, ll_order, ll_bind) to one onViewClicked(View) handler. The
 * constructor looks up every required view under a root view and stores each on the activity.
 * unbind reverses this: it nulls those fields and removes the click listeners. The two must run in
 * that order, and unbind succeeds only once.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {

    private MyMessageActivity target;

    /**
     * The clickable rows are also kept here as plain Views, so unbind can still detach their
     * listeners after the activity's own fields are cleared.
     */
    private View llLeftView;
    private View llOrderView;
    private View llBindView;

    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
        this.target = target;

        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);

        // A required lookup throws if the id is absent, and its message quotes the description
        // string; castView throws the same way if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // The clicked view is passed on, so one handler can tell the three rows apart; the
        // debouncing listener filters rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_bind, "field 'llBind' and method 'onViewClicked'");
        target.llBind = Utils.castView(view, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
        llBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
        target.ivBangding = Utils.findRequiredViewAsType(source, R.id.iv_bangding, "field 'ivBangding'", ImageView.class);
        target.ivNoMessage = Utils.findRequiredViewAsType(source, R.id.iv_no_message, "field 'ivNoMessage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyMessageActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind call fails at the check above instead of touching the
        // views again.
        this.target = null;

        target.topView = null;
        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.llOrder = null;
        target.llBind = null;
        target.rcv = null;
        target.refreshLayout = null;
        target.ivOrder = null;
        target.ivBangding = null;
        target.ivNoMessage = null;

        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer reaches the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llBindView.setOnClickListener(null);
        llBindView = null;
    }
}
