/*
 * Looks up the views of ScanBuildProductActivity's layout by id, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's onViewClicked. The constructor does
 * every lookup in one pass. A missing id, or a view of the wrong class, throws at once, so the
 * layout and the fields must stay in step. unbind reverses the work: it nulls each field the
 * constructor set and detaches the four click listeners, and it may run only once per binding.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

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

public class ScanBuildProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null target marks the binding as already cleared.
   */
  private ScanBuildProductActivity target;

  /**
   * Views that get click listeners here are also kept in private fields so unbind can detach them.
   * Plain lookups need no such field, because only the activity field is cleared for them.
   */
  private View llLeftView;

  private View rrlSearchView;

  private View llShopcarView;

  private View tvPayView;

  /**
   * Binds against the activity window's decor view, so every id is searched in the whole window,
   * not in one sub-tree.
   */
  public ScanBuildProductActivity_ViewBinding(ScanBuildProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. The description string passed with each id names the field and,
   * for clickable views, the handler. That string is what the exception reports if the id is
   * absent or the view has the wrong type.
   */
  public ScanBuildProductActivity_ViewBinding(final ScanBuildProductActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A clickable view is first fetched as a plain View, then cast separately and remembered in a
    // private field. The same instance needs both a typed activity field and a listener reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debounced listener forwards to the activity's single onViewClicked, so that method must
    // tell views apart by id. ll_left, rrl_search, ll_shopcar and tv_pay all share this one
    // handler.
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
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    rrlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two separate RecyclerViews are bound, plus a sticky header text view and its FrameLayout
    // container. All of them must exist in the layout.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvStickyHeaderView'", TextView.class);
    target.stickView = Utils.findRequiredViewAsType(source, R.id.stick_header, "field 'stickView'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.rlShopcar = Utils.findRequiredViewAsType(source, R.id.rl_shopcar, "field 'rlShopcar'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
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
    ScanBuildProductActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null. target is
    // cleared before the view fields, so the check still holds if a later step throws.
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

    // Listeners are removed through the remembered views, not through the activity fields, because
    // those fields were nulled just above.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rrlSearchView.setOnClickListener(null);
    rrlSearchView = null;
    llShopcarView.setOnClickListener(null);
    llShopcarView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
