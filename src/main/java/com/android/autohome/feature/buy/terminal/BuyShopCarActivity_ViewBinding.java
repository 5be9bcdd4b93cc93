/*
 * Binds the shopping-cart screen's views to fields of a BuyShopCarActivity and routes clicks on
 * three of them to that activity's onViewClicked. The constructor looks up each view by resource
 * id in a source view. It assigns the result to the matching field of the activity and keeps the
 * three clickable views in its own fields. unbind must then be called once: it nulls the
 * activity's view fields, detaches the listeners and marks the binding as cleared.
 */
package com.android.autohome.feature.buy.terminal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity and the three clickable views so that unbind can undo exactly what the
 * constructor set up.
 */
public class BuyShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private BuyShopCarActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view object it was attached
   * to.
   */
  private View llLeftClick;
  private View llRightClick;
  private View tvPayClick;

  public BuyShopCarActivity_ViewBinding(BuyShopCarActivity target) {
    // Uses the window's decor view as the search root, so the whole window is searched; the
    // activity's content must already be set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public BuyShopCarActivity_ViewBinding(final BuyShopCarActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message that the library raises when the id
    // is missing from the layout or the view has another type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Fetches the view untyped first because the same object is both cast into the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClick = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call this one method and pass the tapped view, so the activity
        // has to tell them apart itself.
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.checkTotal = Utils.findRequiredViewAsType(source, R.id.check_total, "field 'checkTotal'", CheckBox.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalGoods = Utils.findRequiredViewAsType(source, R.id.tv_total_goods, "field 'tvTotalGoods'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyShopCarActivity target = this.target;
    // Fails fast on a second unbind instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.checkTotal = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tvTotalGoods = null;
    target.tvHeji = null;
    target.tvTotalMoney = null;
    target.tvPay = null;
    target.llMain = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity, so
    // the view no longer keeps it reachable.
    llLeftClick.setOnClickListener(null);
    llLeftClick = null;
    llRightClick.setOnClickListener(null);
    llRightClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
  }
}
