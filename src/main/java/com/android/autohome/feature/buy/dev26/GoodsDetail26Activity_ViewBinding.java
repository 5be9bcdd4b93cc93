/*
 * Connects the views of a GoodsDetail26Activity layout to the activity's fields and sends clicks
 * on four of them to the activity's onViewClicked method. The constructor looks up each view by
 * resource id under the given source view and casts it to the field's type. For the back, service,
 * top and buy views it also keeps the view and attaches a debouncing click listener. unbind may
 * run only once after construction; it clears the activity's fields and removes those four
 * listeners so the views stop referring to the activity.
 */
package com.android.autohome.feature.buy.dev26;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.youth.banner.Banner;

public class GoodsDetail26Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private GoodsDetail26Activity target;

  /**
   * Clickable views are stored only so that unbind can remove the click listener the constructor
   * attached; there is one such field for each of the four clickable views.
   */
  private View ivBackView;

  private View llServiceView;

  private View ivTopView;

  private View rtvBuyView;

  public GoodsDetail26Activity_ViewBinding(GoodsDetail26Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetail26Activity_ViewBinding(final GoodsDetail26Activity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field in that error message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // findRequiredViewAsType also casts the view to the given class and fails if the view in the
    // layout has a different type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // Reused for each clickable view: it is looked up once, cast for the field, kept for unbind
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before an earlier click has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell the views apart itself, for example by the view id.
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    target.llShopcar = Utils.findRequiredViewAsType(source, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    target.tvAddCar = Utils.findRequiredViewAsType(source, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_buy, "field 'rtvBuy' and method 'onViewClicked'");
    target.rtvBuy = Utils.castView(view, R.id.rtv_buy, "field 'rtvBuy'", RoundTextView.class);
    rtvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetail26Activity target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above.
    this.target = null;

    target.topView = null;
    target.banner = null;
    target.tvGoodsname = null;
    target.tvPrice = null;
    target.tvSalesNum = null;
    target.tvStockNum = null;
    target.mWebView = null;
    target.ivBack = null;
    target.ivCollect = null;
    target.llService = null;
    target.ivShopcar = null;
    target.rlShopcar = null;
    target.llShopcar = null;
    target.tvAddCar = null;
    target.tvPay = null;
    target.ivTop = null;
    target.nsv = null;
    target.llBottom = null;
    target.tvOldPrice = null;
    target.rtvBuy = null;

    // Each listener captured target, so removing it stops the view from keeping the activity
    // reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    rtvBuyView.setOnClickListener(null);
    rtvBuyView = null;
  }
}
