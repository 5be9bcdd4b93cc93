/*
 * Binds the views of the scan order submission screen to fields of ScanSubmitOrderActivity and
 * routes clicks on five of them (back, address card, location, use row and pay) to its
 * onViewClicked. The two-argument constructor looks up each id under the given root view, casts it
 * and stores it on the target. It also keeps each clickable view in its own field. The
 * one-argument form uses the activity's window decor view as that root. unbind reverses this once:
 * it clears the target's fields, detaches the listeners and drops its own references, and a second
 * call throws.
 */
package com.android.autohome.feature.home.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CustomCircleImageView;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScanSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. The constructor sets it and unbind nulls it, which is
   * how a repeated unbind is detected.
   */
  private ScanSubmitOrderActivity target;

  /**
   * Views that got a click listener, held separately so unbind can clear the listeners; each is
   * the same object as the matching field on the target.
   */
  private View llLeftClickable;
  private View tvLocationClickable;
  private View llYongtuClickable;
  private View rllAddressClickable;
  private View tvPayClickable;

  /**
   * Binds against the whole window, so the activity's content view must already be set, or the
   * required lookups below fail.
   */
  public ScanSubmitOrderActivity_ViewBinding(ScanSubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source, using
   * the quoted description in the message, and the typed lookups also fail on a view of the wrong
   * class. A layout change that drops or retypes one of these ids therefore fails here at bind
   * time rather than later in the activity.
   */
  public ScanSubmitOrderActivity_ViewBinding(final ScanSubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are fetched untyped first so the same object can be cast for the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // Debounced listener: after one debounced click, Butterknife ignores clicks on any debounced
    // view until the main thread runs its reset, so a quick double tap does not call onViewClicked
    // twice. The handler receives the clicked view and must tell the five sources apart by id.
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
    // The address card forwards to the same onViewClicked as the other four clickable views.
    view = Utils.findRequiredView(source, R.id.rll_address, "field 'rllAddress' and method 'onViewClicked'");
    target.rllAddress = Utils.castView(view, R.id.rll_address, "field 'rllAddress'", RoundLinearLayout.class);
    rllAddressClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_yongtu, "field 'llYongtu' and method 'onViewClicked'");
    target.llYongtu = Utils.castView(view, R.id.ll_yongtu, "field 'llYongtu'", LinearLayout.class);
    llYongtuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYongtu = Utils.findRequiredViewAsType(source, R.id.et_yongtu, "field 'etYongtu'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CustomCircleImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZongjia = Utils.findRequiredViewAsType(source, R.id.tv_zongjia, "field 'tvZongjia'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
    // Pay button, bound the same way; its click goes through the shared debounce, like the other
    // four.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvInstallAddress = Utils.findRequiredViewAsType(source, R.id.tv_install_address, "field 'tvInstallAddress'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the target's fields can still be cleared
    // after the binding is marked released.
    ScanSubmitOrderActivity target = this.target;
    // Guards against a second unbind; the clickable holders are nulled below, so a repeat call
    // would otherwise fail on a null holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code that reads these
    // fields after unbind sees null.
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
    target.etNick = null;
    target.etMobile = null;
    target.tvLocation = null;
    target.etDetail = null;
    target.llYongtu = null;
    target.etYongtu = null;
    target.ivIcon = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvZongjia = null;
    target.tvExpressMoney = null;
    target.refreshLayout = null;
    target.tvTotalNumber = null;
    target.tvHejiMoney = null;
    target.tvPay = null;
    target.llBottom = null;
    target.tvInstallAddress = null;
    target.tvUse = null;

    // Listeners are removed before the holders are nulled, because each anonymous listener
    // captures the target activity and would keep it reachable through its view.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    tvLocationClickable.setOnClickListener(null);
    tvLocationClickable = null;
    llYongtuClickable.setOnClickListener(null);
    llYongtuClickable = null;
    rllAddressClickable.setOnClickListener(null);
    rllAddressClickable = null;
    tvPayClickable.setOnClickListener(null);
    tvPayClickable = null;
  }
}
