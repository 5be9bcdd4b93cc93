/*
 * Binds ProductSearchResultActivity's fields to views found by id beneath a root view, and
 * forwards clicks on four of them (ll_left, rrl_search, ll_shopcar, tv_pay) to the activity's
 * onViewClicked. Most fields are only looked up and cast. The four clickable views are also stored
 * here and given a debounced listener. unbind reverses this in one pass: it nulls every activity
 * field, detaches the four listeners and refuses a second call.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as already cleared and
   * throws.
   */
  private ProductSearchResultActivity target;

  /**
   * This and the next three View fields hold the views that received click listeners, only so
   * unbind can detach them.
   */
  private View view2131297079;

  private View view2131297622;

  private View view2131297152;

  private View view2131298201;

  public ProductSearchResultActivity_ViewBinding(ProductSearchResultActivity target) {
    // Delegates with the decor view as the search root, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchResultActivity_ViewBinding(final ProductSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, quoting
    // the field description in the message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSearch is bound without a click handler; among the search views only rrlSearch gets a
    // listener.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    view2131297622 = view;
    // Debounced: repeated taps within one debounce window produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlZonghe = Utils.findRequiredViewAsType(source, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.rlSales = Utils.findRequiredViewAsType(source, R.id.rl_sales, "field 'rlSales'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_price_top, "field 'ivPriceTop'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSalesTop = Utils.findRequiredViewAsType(source, R.id.iv_sales_top, "field 'ivSalesTop'", ImageView.class);
    target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_down, "field 'ivSalesDown'", ImageView.class);
    // ivShopcar and rlShopcar are only bound; the cart's click target is llShopcar below.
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
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Last of the four clickable views; each lookup is independent, so the order of lookups does
    // not change the result.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131298201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductSearchResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.tvSearch = null;
    target.rrlSearch = null;
    target.rlZonghe = null;
    target.rlPrice = null;
    target.rlSales = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tvZonghe = null;
    target.tvPrice = null;
    target.ivPriceTop = null;
    target.ivPriceDown = null;
    target.tvSales = null;
    target.ivSalesTop = null;
    target.ivSalesDown = null;
    target.ivShopcar = null;
    target.rlShopcar = null;
    target.llShopcar = null;
    target.tvHeji = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.llBottom = null;

    // The stored views still refer to the clickable views after the activity fields are nulled,
    // which is what lets their listeners be removed here.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131298201.setOnClickListener(null);
    view2131298201 = null;
  }
}
