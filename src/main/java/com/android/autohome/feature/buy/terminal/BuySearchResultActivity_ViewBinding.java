/*
 * Binds the search-result screen's sixteen view fields from a root view. It routes five clickable
 * areas into the activity's onViewClicked: the back area, the search box, and the composite, price
 * and sales sort tabs. unbind clears every field and detaches each listener, and a second call
 * fails.
 */
package com.android.autohome.feature.buy.terminal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuySearchResultActivity_ViewBinding implements Unbinder {
  private BuySearchResultActivity target;

  /**
   * References to the five clickable views, held so that unbind can remove their listeners after
   * the activity's own fields are nulled.
   */
  private View llLeftView;

  private View rrlSearchView;

  private View rlZongheView;

  private View rlPriceView;

  private View rlSalesView;

  @UiThread
  public BuySearchResultActivity_ViewBinding(BuySearchResultActivity target) {
    // Decor-view variant: every id is looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySearchResultActivity_ViewBinding(final BuySearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView followed by castView gives one failure message covering both the field and
    // the click method if the id is absent or has an unexpected type.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced, so a rapid repeat click is dropped before it reaches onViewClicked, which tells
    // the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The whole rounded search box is the click target, while tvSearch inside it is bound only as
    // a field for showing the query.
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    rrlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe' and method 'onViewClicked'");
    target.rlZonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
    rlZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sales, "field 'rlSales' and method 'onViewClicked'");
    target.rlSales = Utils.castView(view, R.id.rl_sales, "field 'rlSales'", RelativeLayout.class);
    rlSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    // Display-only views: onViewClicked restyles the sort labels and arrow icons, but none of them
    // gets a listener here.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_price_top, "field 'ivPriceTop'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSalesTop = Utils.findRequiredViewAsType(source, R.id.iv_sales_top, "field 'ivSalesTop'", ImageView.class);
    target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_down, "field 'ivSalesDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySearchResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the listener views already
    // nulled below.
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

    // Listeners are cleared through the retained references after the fields are nulled, so the
    // detached views stop holding debounced listeners that capture the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rrlSearchView.setOnClickListener(null);
    rrlSearchView = null;
    rlZongheView.setOnClickListener(null);
    rlZongheView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlSalesView.setOnClickListener(null);
    rlSalesView = null;
  }
}
