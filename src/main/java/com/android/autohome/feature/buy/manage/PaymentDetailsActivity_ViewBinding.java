/*
 * Binds the activity's annotated fields to views looked up inside a source view and routes clicks
 * on ll_left, ll_time and ll_status to onViewClicked through debouncing listeners. unbind clears
 * those fields and listeners, and may run only once per binding.
 */
package com.android.autohome.feature.buy.manage;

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

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  private PaymentDetailsActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View llLeftView;

  private View llTimeView;

  private View statusView;

  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    // Without an explicit source, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when its id is absent or has the wrong type, and the message names
   * the field or method that needed it.
   */
  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener forwards a click to the activity and ignores further clicks that
    // arrive in quick succession.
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
    target.tvTradingStatus = Utils.findRequiredViewAsType(source, R.id.tv_trading_status, "field 'tvTradingStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalDetail = Utils.findRequiredViewAsType(source, R.id.tv_total_detail, "field 'tvTotalDetail'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // ll_status is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_status, "method 'onViewClicked'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvTradingStatus = null;
    target.llTime = null;
    target.tvTotalDetail = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tvTime = null;

    // Detaching the listeners drops the views' references back to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
