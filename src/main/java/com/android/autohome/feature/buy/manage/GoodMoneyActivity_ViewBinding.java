/*
 * Binds the views of GoodMoneyActivity's layout into its fields and sends taps on the left and
 * right title-bar areas and on tv_buy_goods to the activity's single onViewClicked handler. The
 * constructor does every lookup at once, so a missing id or a view of the wrong type fails there
 * rather than on first use. unbind reverses the work by clearing the fields and the three click
 * listeners, and it can run only once.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private GoodMoneyActivity target;

  /**
   * Only the three clickable views are kept, so that unbind can remove their listeners; the other
   * bound views get no listener and need no reference here.
   */
  private View llLeftView;

  private View llRightView;

  private View tvBuyGoodsView;

  public GoodMoneyActivity_ViewBinding(GoodMoneyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodMoneyActivity_ViewBinding(final GoodMoneyActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_goods, "field 'tvBuyGoods' and method 'onViewClicked'");
    target.tvBuyGoods = Utils.castView(view, R.id.tv_buy_goods, "field 'tvBuyGoods'", TextView.class);
    tvBuyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodMoneyActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvTotalMoney = null;
    target.tvBuyGoods = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvBuyGoodsView.setOnClickListener(null);
    tvBuyGoodsView = null;
  }
}
