/*
 * Connects SubmitOrderActivity's annotated fields to the views in its layout and routes clicks to
 * it. The constructor looks up each required view by id, assigns it to the activity, and attaches
 * debounced click listeners to ll_left, rll_address and tv_pay, all calling onViewClicked. unbind
 * reverses this by clearing every field and detaching the three listeners, and a second call
 * throws.
 */
package com.android.autohome.feature.buy.terminal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View llLeftClick;
  private View rllAddressClick;
  private View tvPayClick;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is missing from source. The description string only
   * names the field or method in that error message.
   */
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Reused for the three clickable ids: one lookup gives both the typed field value and the view
    // that gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClick = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_address, "field 'rllAddress' and method 'onViewClicked'");
    target.rllAddress = Utils.castView(view, R.id.rll_address, "field 'rllAddress'", RoundLinearLayout.class);
    rllAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Copying target and then nulling it makes any later unbind call fail here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvSelectAddress = null;
    target.rllAddress = null;
    target.rcv = null;
    target.tvPay = null;
    target.refreshLayout = null;
    target.tvZongjia = null;
    target.tvExpressMoney = null;
    target.tvTotalNumber = null;
    target.tvHejiMoney = null;

    // Detaching the listeners drops their references to the activity held by the inner click
    // classes.
    llLeftClick.setOnClickListener(null);
    llLeftClick = null;
    rllAddressClick.setOnClickListener(null);
    rllAddressClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
  }
}
