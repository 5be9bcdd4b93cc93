/*
 * Binds KirinCurrencyActivity's views from a root view into the activity's fields and routes
 * clicks on five of them to its single onViewClicked(View) handler. The constructor looks up each
 * id in the layout and casts it to the field's type. For each clickable id it also keeps the raw
 * view in a private field. unbind() reverses that work: it clears the activity's fields and
 * detaches each stored listener, and it may run only once per binding.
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

public class KirinCurrencyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null so that a second unbind() is detected.
   */
  private KirinCurrencyActivity target;

  /**
   * Kept only so unbind() can remove the click listener from ll_left; the four view fields below
   * follow the same pattern for their ids.
   */
  private View llLeftView;

  private View llRightView;

  private View tvKirinWithdrawalView;

  private View tvBuyGoodsView;

  private View tvIncomeView;

  /**
   * Uses the window's decor view as the search root, so every id must already exist in the
   * activity's inflated content when this runs.
   */
  public KirinCurrencyActivity_ViewBinding(KirinCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KirinCurrencyActivity_ViewBinding(final KirinCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent,
    // and the cast fails the same way on a wrong view type, so a layout change shows up at bind
    // time.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced listener, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on; all five clickable ids share this handler, so the activity
        // has to tell them apart by view id.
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
    // llTool and the plain text fields are bound without listeners; only ll_left, ll_right,
    // tv_kirin_withdrawal, tv_buy_goods and tv_income react to clicks.
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvKirinMoney = Utils.findRequiredViewAsType(source, R.id.tv_kirin_money, "field 'tvKirinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kirin_withdrawal, "field 'tvKirinWithdrawal' and method 'onViewClicked'");
    target.tvKirinWithdrawal = Utils.castView(view, R.id.tv_kirin_withdrawal, "field 'tvKirinWithdrawal'", TextView.class);
    tvKirinWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_goods, "field 'tvBuyGoods' and method 'onViewClicked'");
    target.tvBuyGoods = Utils.castView(view, R.id.tv_buy_goods, "field 'tvBuyGoods'", TextView.class);
    tvBuyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvNowIncome = Utils.findRequiredViewAsType(source, R.id.tv_now_income, "field 'tvNowIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    tvIncomeView = view;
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
    KirinCurrencyActivity target = this.target;
    // A second unbind() fails here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvKirinMoney = null;
    target.tvKirinWithdrawal = null;
    target.tvBuyGoods = null;
    target.tvHistory = null;
    target.tvTodayIncome = null;
    target.tvNowIncome = null;
    target.tvIncome = null;
    target.refreshLayout = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were just set to null.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvKirinWithdrawalView.setOnClickListener(null);
    tvKirinWithdrawalView = null;
    tvBuyGoodsView.setOnClickListener(null);
    tvBuyGoodsView = null;
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
  }
}
