/*
 * Connects CustomDetailActivity's annotated view fields and its one click handler to the views
 * under a root view. The constructor looks up each id, stores the typed view in the activity's
 * field, and for each of the ten clickable rows also keeps the view here and installs a listener
 * that forwards to onViewClicked. unbind undoes this exactly once: it clears the activity's
 * fields, removes the listeners and drops the views it kept, so the views no longer point back to
 * the activity.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private CustomDetailActivity target;

  /**
   * Clickable views are held here as well, so unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View llLeftView;
  private View llCallView;
  private View llPriceView;
  private View llInvoiceView;
  private View llNoPayView;
  private View llTimeView;
  private View llConfirmOrderView;
  private View llNewOrderView;
  private View llRecordView;
  private View llHistoryMenuView;

  public CustomDetailActivity_ViewBinding(CustomDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDetailActivity_ViewBinding(final CustomDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type. A layout that drops one of these ids therefore fails here at
    // bind time, instead of failing later with a null field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // For a clickable row the view is first found under a description naming both the field and
    // the method, then cast, so one view object serves the field, the kept reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession and calls
    // doClick for the rest. doClick passes the clicked view on, so onViewClicked can switch on its
    // id.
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
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = Utils.castView(view, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNopayMoney = Utils.findRequiredViewAsType(source, R.id.tv_nopay_money, "field 'tvNopayMoney'", TextView.class);
    target.tvNopayNumber = Utils.findRequiredViewAsType(source, R.id.tv_nopay_number, "field 'tvNopayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay' and method 'onViewClicked'");
    target.llNoPay = Utils.castView(view, R.id.ll_no_pay, "field 'llNoPay'", RelativeLayout.class);
    llNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvHistoryMoney = Utils.findRequiredViewAsType(source, R.id.tv_history_money, "field 'tvHistoryMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm_order, "field 'llConfirmOrder' and method 'onViewClicked'");
    target.llConfirmOrder = Utils.castView(view, R.id.ll_confirm_order, "field 'llConfirmOrder'", LinearLayout.class);
    llConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_order, "field 'llNewOrder' and method 'onViewClicked'");
    target.llNewOrder = Utils.castView(view, R.id.ll_new_order, "field 'llNewOrder'", LinearLayout.class);
    llNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_menu, "field 'llHistoryMenu' and method 'onViewClicked'");
    target.llHistoryMenu = Utils.castView(view, R.id.ll_history_menu, "field 'llHistoryMenu'", LinearLayout.class);
    llHistoryMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order does not matter, because each one searches source on its own; a missing id
    // simply stops binding at that point by throwing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDetailActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.cirHead = null;
    target.tvName = null;
    target.llCall = null;
    target.llPrice = null;
    target.llInvoice = null;
    target.tvNopayMoney = null;
    target.tvNopayNumber = null;
    target.llNoPay = null;
    target.llTime = null;
    target.tvMonthMoney = null;
    target.tvHistoryMoney = null;
    target.llConfirmOrder = null;
    target.llNewOrder = null;
    target.llRecord = null;
    target.llHistoryMenu = null;
    target.tvTime = null;
    target.refreshLayout = null;
    target.tvInvoice = null;

    // Each listener captures target, so removing them keeps views that outlive the binding from
    // holding the activity reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llNoPayView.setOnClickListener(null);
    llNoPayView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llConfirmOrderView.setOnClickListener(null);
    llConfirmOrderView = null;
    llNewOrderView.setOnClickListener(null);
    llNewOrderView = null;
    llRecordView.setOnClickListener(null);
    llRecordView = null;
    llHistoryMenuView.setOnClickListener(null);
    llHistoryMenuView = null;
  }
}
