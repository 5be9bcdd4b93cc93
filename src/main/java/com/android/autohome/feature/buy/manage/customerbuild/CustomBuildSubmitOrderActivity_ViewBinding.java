/*
 * Connects the submit-order activity's fields to the views in its layout and routes clicks on
 * three of them to the activity's onViewClicked handler. The constructor looks up each view by ID
 * under a source view, casts it to the field's type and assigns it to the activity. For the
 * address row, the left title-bar area and the pay button, it also keeps the raw view and attaches
 * a debounced click listener. unbind nulls every field, detaches those listeners and can run only
 * once.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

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

public class CustomBuildSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CustomBuildSubmitOrderActivity target;

  /**
   * This field and the two below keep the clickable views so unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View llLeftView;

  private View rllAddressView;

  private View tvPayView;

  /**
   * Binds against the activity window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public CustomBuildSubmitOrderActivity_ViewBinding(CustomBuildSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomBuildSubmitOrderActivity_ViewBinding(final CustomBuildSubmitOrderActivity target,
      View source) {
    this.target = target;

    // A scratch variable reused for each of the three clickable views: each is found once, cast
    // into its field, stored for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws if the ID is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClicked only once. All three views share this handler, and the view
    // passed in is the only way it can tell them apart.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_address, "field 'rllAddress' and method 'onViewClicked'");
    target.rllAddress = Utils.castView(view, R.id.rll_address, "field 'rllAddress'", RoundLinearLayout.class);
    rllAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
    target.tvJingpin = Utils.findRequiredViewAsType(source, R.id.tv_jingpin, "field 'tvJingpin'", TextView.class);
    target.llJingpin = Utils.findRequiredViewAsType(source, R.id.ll_jingpin, "field 'llJingpin'", LinearLayout.class);
    target.tvTongyong = Utils.findRequiredViewAsType(source, R.id.tv_tongyong, "field 'tvTongyong'", TextView.class);
    target.llTongyong = Utils.findRequiredViewAsType(source, R.id.ll_tongyong, "field 'llTongyong'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind fails the
    // null check and throws instead of clearing twice.
    CustomBuildSubmitOrderActivity target = this.target;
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

    // Each listener is removed before its stored view is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from those views.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rllAddressView.setOnClickListener(null);
    rllAddressView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
