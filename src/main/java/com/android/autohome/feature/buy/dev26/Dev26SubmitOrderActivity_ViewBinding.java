/*
 * Connects Dev26SubmitOrderActivity's view fields to the views of its layout and forwards taps on
 * three of them to the activity's onViewClicked. The constructor looks up each id under a root
 * view and writes the result into the activity's field; unbind later nulls those fields and
 * detaches the listeners. Calls must run as construct, then unbind once, because the binding keeps
 * the activity and three listener-bearing views until unbind clears them.
 */
package com.android.autohome.feature.buy.dev26;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

/**
 * Binds the views of Dev26SubmitOrderActivity and routes its taps.
 */
public class Dev26SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * target is the bound activity; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private Dev26SubmitOrderActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are already null.
   */
  private View viewll_left;
  private View viewrll_address;
  private View viewtv_pay;

  /**
   * Uses the window's decor view as the search root, so every id must be findable in the
   * activity's content once its layout is set; calling this before that makes the required lookups
   * throw.
   */
  public Dev26SubmitOrderActivity_ViewBinding(Dev26SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dev26SubmitOrderActivity_ViewBinding(final Dev26SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are found first as plain Views, then castView checks the type, so the same
    // View object both fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewll_left = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs its next posted
    // message, so a quick double tap calls onViewClicked once; doClick passes the tapped view so
    // the activity can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CustomCircleImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tvNum1'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowTagLayout.class);
    // rll_address takes the same click path as ll_left; all three listeners share the one
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rll_address, "field 'rllAddress' and method 'onViewClicked'");
    target.rllAddress = Utils.castView(view, R.id.rll_address, "field 'rllAddress'", RoundLinearLayout.class);
    viewrll_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewtv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    Dev26SubmitOrderActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is nulled just below on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.titleBarRightImg2 = null;
    target.llRight = null;
    target.llTool = null;
    target.refreshLayout = null;
    target.ivIcon = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvNum1 = null;
    target.flowLayout = null;
    target.rllAddress = null;
    target.tvExpressMoney = null;
    target.tvTotalNumber = null;
    target.tvHejiMoney = null;
    target.tvZongjia = null;
    target.tvPay = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvSelectAddress = null;

    viewll_left.setOnClickListener(null);
    viewll_left = null;
    viewrll_address.setOnClickListener(null);
    viewrll_address = null;
    viewtv_pay.setOnClickListener(null);
    viewtv_pay = null;
  }
}
