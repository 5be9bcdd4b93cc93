/*
 * Wires the views of ScanGoodsDetailActivity into its fields and sends clicks on seven views to
 * its single onViewClicked handler. The constructor finds each view under source and casts it to
 * the field's type. For each clickable view it also keeps the view in one of the view fields, so
 * unbind can later remove that view's listener. unbind clears the activity's view fields and those
 * listeners, and throws if it is called a second time.
 */
package com.android.autohome.feature.home.scan;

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
import com.youth.banner.Banner;

public class ScanGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that is how a repeated unbind
   * call is detected.
   */
  private ScanGoodsDetailActivity target;

  /**
   * Keeps a clickable view so unbind can detach its listener. The other six view fields do the
   * same for their own views.
   */
  private View view2131296820;

  private View view2131296835;

  private View view2131297143;

  private View view2131297152;

  private View view2131297965;

  private View view2131296946;

  private View view2131298235;

  /**
   * Uses the window's decor view as the lookup root, so every bound view must be inside the
   * activity's window. This constructor must run after the content view is set.
   */
  public ScanGoodsDetailActivity_ViewBinding(ScanGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanGoodsDetailActivity_ViewBinding(final ScanGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is not found under source, and the quoted text names the
    // field in the error. A layout missing any of these views therefore fails during binding
    // instead of leaving a field null.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalesNum = Utils.findRequiredViewAsType(source, R.id.tv_sales_num, "field 'tvSalesNum'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // For a view that is both a field and a click target, the view is looked up once and then
    // cast. That single lookup feeds the field, the stored view field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296820 = view;
    // Every listener calls target.onViewClicked with the clicked view, so that method must tell
    // the views apart by id. The listener uses the captured final parameter, not this.target, so
    // it does not depend on the field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'onViewClicked'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // tv_scan_pay is bound for clicks only. The activity has no field for it, so unbind clears
    // only its listener and its stored view.
    view = Utils.findRequiredView(source, R.id.tv_scan_pay, "method 'onViewClicked'");
    view2131298235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanGoodsDetailActivity target = this.target;
    // Setting target to null before clearing anything makes a second call fail here, instead of
    // running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing each listener drops that anonymous listener's captured reference to the activity
    // from a view that may outlive the binding.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
  }
}
