/*
 * Connects SubmitOrderAgentActivity's annotated fields to the views in its layout and sends clicks
 * on ll_left, rll_address and tv_pay to onViewClicked. unbind undoes all of this. Each lookup goes
 * through a required-view helper whose description string names the field and, for clickable
 * views, the method. The three clickable views are also kept in this object so their listeners can
 * be removed later. The binder holds a reference to the activity until unbind is called, and
 * unbind can succeed only once.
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
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubmitOrderAgentActivity_ViewBinding implements Unbinder {
  private SubmitOrderAgentActivity target;

  /**
   * These clickable views are kept so that unbind can detach their listeners after it has cleared
   * the activity's fields.
   */
  private View llLeftView;

  private View rllAddressView;

  private View tvPayView;

  /**
   * Binds against the window's decor view, so each id is looked up across the whole window
   * content.
   */
  public SubmitOrderAgentActivity_ViewBinding(SubmitOrderAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderAgentActivity_ViewBinding(final SubmitOrderAgentActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted text names the field in that exception's message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Views that also get a click handler are found first and then cast, so the raw View can be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // handling one, so a quick double tap calls onViewClicked only once.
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
    rllAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // This debounced listener is what keeps a double tap on tv_pay from reaching saveOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining plain fields get no listener, so unbind only has to null them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
    target.tvJingpin = Utils.findRequiredViewAsType(source, R.id.tv_jingpin, "field 'tvJingpin'", TextView.class);
    target.llJingpin = Utils.findRequiredViewAsType(source, R.id.ll_jingpin, "field 'llJingpin'", LinearLayout.class);
    target.tvTongyong = Utils.findRequiredViewAsType(source, R.id.tv_tongyong, "field 'tvTongyong'", TextView.class);
    target.llTongyong = Utils.findRequiredViewAsType(source, R.id.ll_tongyong, "field 'llTongyong'", LinearLayout.class);
    target.llPriceMessage = Utils.findRequiredViewAsType(source, R.id.ll_price_message, "field 'llPriceMessage'", RoundLinearLayout.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. The activity's fields
   * are nulled before the listeners are removed, and the stored views are released at the end so
   * this object holds no views.
   */
  @Override
  public void unbind() {
    SubmitOrderAgentActivity target = this.target;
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
    target.tvJingpin = null;
    target.llJingpin = null;
    target.tvTongyong = null;
    target.llTongyong = null;
    target.llPriceMessage = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rllAddressView.setOnClickListener(null);
    rllAddressView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
