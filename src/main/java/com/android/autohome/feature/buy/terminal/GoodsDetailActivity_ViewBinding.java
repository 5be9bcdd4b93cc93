/*
 * Binds the goods-detail screen's views to fields of a GoodsDetailActivity and sends clicks on
 * nine of those views to its single onViewClicked method. Construction finds every view by
 * resource id under a source view and writes it into the activity. For each clickable view it also
 * keeps a reference and attaches a debouncing listener. unbind reverses this once: it clears the
 * activity's fields, removes each stored listener and marks the binding as spent. A second call to
 * unbind throws an IllegalStateException.
 */
package com.android.autohome.feature.buy.terminal;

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

/**
 * Owns the link between one GoodsDetailActivity and its views; the stored click views let unbind
 * detach listeners without looking views up again.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these click fields holds the same view object as the matching activity field, kept
   * here so unbind still has it after the activity's field is nulled.
   */
  private View ivBackClick;
  private View ivCollectClick;
  private View llServiceClick;
  private View llShopcarClick;
  private View tvAddCarClick;
  private View tvPayClick;
  private View ivTopClick;
  private View rtvBuyClick;
  private View rtvInstallClick;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches from the decor view so any view in the window can be bound; the layout must already
    // be inflated into the window, because every lookup here is required and throws when the id is
    // absent.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, unlike the typed lookups that follow.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    // The field name differs from the id, so the exception text names the field and the id is only
    // used for the lookup.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // The untyped lookup returns one view that is then cast into the field and also kept for the
    // listener, so both point to the same object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // Each listener ignores a click that comes before it has re-enabled itself after the previous
    // one, which guards actions such as add-to-cart and pay against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through so that the one shared handler can branch on which of
        // the nine views fired.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are bound for display only and get no listener, so unbind has nothing to detach
    // for them.
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'onViewClicked'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    llShopcarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The same id is bound by the cart screen's binding, but each binding searches only its own
    // source view, so the two never clash.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // The cast target is a third-party rounded text view, so the layout must declare exactly that
    // class or the cast check throws.
    view = Utils.findRequiredView(source, R.id.rtv_buy, "field 'rtvBuy' and method 'onViewClicked'");
    target.rtvBuy = Utils.castView(view, R.id.rtv_buy, "field 'rtvBuy'", RoundTextView.class);
    rtvBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_install, "field 'rtvInstall' and method 'onViewClicked'");
    target.rtvInstall = Utils.castView(view, R.id.rtv_install, "field 'rtvInstall'", RoundTextView.class);
    rtvInstallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Reads the field into a local first so the check and the clearing act on the same reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the activity's fields means that if anything below throws, a retry
    // still fails fast rather than running halfway again.
    this.target = null;

    // Nulling the activity's fields lets the views be collected along with the window rather than
    // staying reachable through the activity.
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
    target.rtvInstall = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners hold the
    // activity, so leaving them attached would keep it reachable from the views.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivCollectClick.setOnClickListener(null);
    ivCollectClick = null;
    llServiceClick.setOnClickListener(null);
    llServiceClick = null;
    llShopcarClick.setOnClickListener(null);
    llShopcarClick = null;
    tvAddCarClick.setOnClickListener(null);
    tvAddCarClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
    ivTopClick.setOnClickListener(null);
    ivTopClick = null;
    rtvBuyClick.setOnClickListener(null);
    rtvBuyClick = null;
    rtvInstallClick.setOnClickListener(null);
    rtvInstallClick = null;
  }
}
