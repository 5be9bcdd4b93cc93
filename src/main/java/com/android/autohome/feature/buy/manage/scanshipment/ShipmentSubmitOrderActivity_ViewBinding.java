/*
 * Connects ShipmentSubmitOrderActivity's view fields to the views in its layout. It also sends
 * clicks on the back area, the address block and the pay button to the activity's onViewClicked.
 * The constructor looks up each view once, casts it to the field's declared type and keeps the
 * three clickable views in fields of its own. unbind later nulls the activity's fields and removes
 * those three listeners. The binding must be created after the activity's layout is in place, and
 * unbind may run only once, because a second call throws.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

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

public class ShipmentSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ShipmentSubmitOrderActivity target;

  /**
   * The clickable views are kept here as well because unbind nulls the activity's own fields
   * before it removes the listeners.
   */
  private View llLeftClickView;
  private View rllAddressClickView;
  private View tvPayClickView;

  /**
   * Searches from the window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  public ShipmentSubmitOrderActivity_ViewBinding(ShipmentSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentSubmitOrderActivity_ViewBinding(final ShipmentSubmitOrderActivity target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, quoting the description string, when the id
    // is missing from the layout; castView throws when the view has a different type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap reaches onViewClicked once.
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
    // The address block and the pay button share one handler with the back area; the activity
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rll_address, "field 'rllAddress' and method 'onViewClicked'");
    target.rllAddress = Utils.castView(view, R.id.rll_address, "field 'rllAddress'", RoundLinearLayout.class);
    rllAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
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
    // Copied to a local so the activity's fields can still be cleared after the binding's own
    // reference is dropped.
    ShipmentSubmitOrderActivity target = this.target;
    // A second unbind stops here instead of touching the activity again.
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

    // Removing the listeners releases the anonymous listeners, which each hold the activity
    // through the captured target.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rllAddressClickView.setOnClickListener(null);
    rllAddressClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
  }
}
