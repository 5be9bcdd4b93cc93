/*
 * Binds the order-detail screen's views from the activity's layout into fields of
 * OrderDetailActivity, and routes clicks on four of them (ll_left, rtv_hui1, rtv_hui2, rtv_theme)
 * to the single onViewClicked handler. The two-argument constructor does all the lookups and
 * listener wiring; the one-argument form only supplies the window's decor view as the root to
 * search. The four clickable views are also kept in this object's own fields. That lets unbind,
 * which may run only once, detach their listeners after clearing every field it set on the
 * activity.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the three view fields below follow the same
   * pattern.
   */
  private View llLeftView;

  private View rtvHui1View;

  private View rtvHui2View;

  private View rtvThemeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source, naming the field from the
    // quoted text. A layout missing any of these views fails here rather than later with a null
    // field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are fetched untyped first, then cast separately, because the same View
    // instance is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession. Every
    // clickable view here forwards to the same onViewClicked, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.ivMinIcon = Utils.findRequiredViewAsType(source, R.id.iv_min_icon, "field 'ivMinIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivBigIcon = Utils.findRequiredViewAsType(source, R.id.iv_big_icon, "field 'ivBigIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    target.tvInfo5 = Utils.findRequiredViewAsType(source, R.id.tv_info5, "field 'tvInfo5'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_money, "field 'tvGoodsAllMoney'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_hui1, "field 'rtvHui1' and method 'onViewClicked'");
    target.rtvHui1 = Utils.castView(view, R.id.rtv_hui1, "field 'rtvHui1'", RoundTextView.class);
    rtvHui1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_hui2, "field 'rtvHui2' and method 'onViewClicked'");
    target.rtvHui2 = Utils.castView(view, R.id.rtv_hui2, "field 'rtvHui2'", RoundTextView.class);
    rtvHui2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_theme, "field 'rtvTheme' and method 'onViewClicked'");
    // Bound as a plain TextView, unlike the two rtv_hui views, which are cast to RoundTextView.
    target.rtvTheme = Utils.castView(view, R.id.rtv_theme, "field 'rtvTheme'", TextView.class);
    rtvThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rllAdress = Utils.findRequiredViewAsType(source, R.id.rll_address, "field 'rllAdress'", RoundLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view hierarchy be collected once the screen
    // is gone.
    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.ivMinIcon = null;
    target.tvStatus = null;
    target.ivBigIcon = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.tvInfo5 = null;
    target.tvMessage = null;
    target.rcv = null;
    target.tvGoodsAllMoney = null;
    target.tvExpressMoney = null;
    target.tvTotalMoney = null;
    target.rtvHui1 = null;
    target.rtvHui2 = null;
    target.rtvTheme = null;
    target.llBottom = null;
    target.refreshLayout = null;
    target.rllAdress = null;

    // Listeners are removed because each anonymous listener holds the activity captured by the
    // constructor.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvHui1View.setOnClickListener(null);
    rtvHui1View = null;
    rtvHui2View.setOnClickListener(null);
    rtvHui2View = null;
    rtvThemeView.setOnClickListener(null);
    rtvThemeView = null;
  }
}
