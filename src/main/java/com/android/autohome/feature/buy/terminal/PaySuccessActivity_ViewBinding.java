/*
 * Fills PaySuccessActivity's five view fields from a root view. Taps on ll_left and
 * tv_order_detail go to onViewClicked through debounced listeners. unbind clears the activity's
 * fields and removes both listeners, and it may run only once per binding.
 */
package com.android.autohome.feature.buy.terminal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

/**
 * Binds the views of PaySuccessActivity and routes its taps.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * The binding's own references to the two clickable views, needed by unbind after the activity's
   * fields have been set to null.
   */
  private View viewll_left;
  private View viewtv_order_detail;

  /**
   * Binds against the window's decor view, so it must run after the content view has been set.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_left is missing, and castView throws if it is not a
    // LinearLayout, so layout edits must keep both the id and the type.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewll_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler; the switch on the view id inside the activity
        // picks the action.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail' and method 'onViewClicked'");
    target.tvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    viewtv_order_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.titleBarTitle = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.tvOrderDetail = null;

    // Removing the listeners breaks the chain from the views through the anonymous listener to the
    // activity.
    viewll_left.setOnClickListener(null);
    viewll_left = null;
    viewtv_order_detail.setOnClickListener(null);
    viewtv_order_detail = null;
  }
}
