/*
 * Binds the search-result screen's views to fields of the given activity by resource id, and sends
 * clicks on the left title-bar area and the search box to the activity's onViewClicked. Utils
 * fails at once with a message naming the field if a required view is missing or has the wrong
 * type. The two clickable views are also kept in this object's own fields so unbind can detach
 * their listeners. After unbind, every bound field on the activity is null and a second unbind
 * throws.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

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

public class CustomBuildSearchResultActivity_ViewBinding implements Unbinder {
  private CustomBuildSearchResultActivity target;

  private View view7f090337;

  private View view7f090556;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public CustomBuildSearchResultActivity_ViewBinding(CustomBuildSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomBuildSearchResultActivity_ViewBinding(final CustomBuildSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView followed by castView is used here, not findRequiredViewAsType, because the
    // raw View is still needed to attach the click listener and to store it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
  }

  @Override
  public void unbind() {
    CustomBuildSearchResultActivity target = this.target;
    // target is nulled just below, so a second unbind fails here and does not touch
    // already-cleared fields.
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

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the views.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
  }
}
