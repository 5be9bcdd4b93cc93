/*
 * Binds SelfBuiltOrderActivity's view fields by id from the decor view or a given root. It
 * includes two RecyclerViews, a sticky header, a SmartRefreshLayout and a cart area. Four views
 * get debounced click listeners: ll_left, rrl_search, ll_shopcar and tv_pay. All four route to the
 * activity's single onViewClicked, which must tell them apart by view id. The four clickable views
 * are stored so unbind can detach their listeners after nulling each bound field, and calling
 * unbind twice throws IllegalStateException.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.FrameLayout;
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

public class SelfBuiltOrderActivity_ViewBinding implements Unbinder {
  private SelfBuiltOrderActivity target;

  /**
   * rrlSearchView, llShopcarView, llLeftView and tvPayView are the click targets whose listeners
   * unbind removes.
   */
  private View rrlSearchView;

  private View llShopcarView;

  private View llLeftView;

  private View tvPayView;

  public SelfBuiltOrderActivity_ViewBinding(SelfBuiltOrderActivity target) {
    // Takes the activity's decor view as the search root for all ids below.
    this(target, target.getWindow().getDecorView());
  }

  public SelfBuiltOrderActivity_ViewBinding(final SelfBuiltOrderActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A missing ll_left fails with a message naming both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // Unlike the select-user screen, ll_right is bound here with no click listener, so tapping it
    // does nothing through this binding.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // tv_search is bound as a plain TextView, and taps on the search area are handled by the
    // clickable rrl_search container instead.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Clicking the search container goes to the same onViewClicked as the back, cart and pay
    // views.
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    rrlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate lists are bound; tv_header and stick_header supply the sticky header shown over
    // them.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvStickyHeaderView'", TextView.class);
    target.stickView = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'stickView'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
    // The cart row is clickable, while iv_shopcar and rl_shopcar inside it are bound only for
    // display.
    view = Utils.findRequiredView(source, R.id.ll_shopcar, "field 'llShopcar' and method 'onViewClicked'");
    target.llShopcar = Utils.castView(view, R.id.ll_shopcar, "field 'llShopcar'", LinearLayout.class);
    llShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // The pay button also feeds onViewClicked; tv_money and tv_heji are the bound text views
    // placed after it.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Debounced like the others, so a quick double tap on pay calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfBuiltOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvSearch = null;
    target.rrlSearch = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.tvStickyHeaderView = null;
    target.stickView = null;
    target.refreshLayout = null;
    target.ivShopcar = null;
    target.rlShopcar = null;
    target.llShopcar = null;
    target.llMain = null;
    target.tvPay = null;
    target.tvMoney = null;
    target.tv_heji = null;

    // The four stored click views are detached and released; views bound without listeners need
    // only the field nulling above.
    rrlSearchView.setOnClickListener(null);
    rrlSearchView = null;
    llShopcarView.setOnClickListener(null);
    llShopcarView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
