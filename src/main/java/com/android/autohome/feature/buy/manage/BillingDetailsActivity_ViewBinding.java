/*
 * Wires BillingDetailsActivity to its layout. The constructor finds each bound view in the source
 * view and stores it into the activity's fields, then gives ll_left a debounced click listener
 * that calls onViewClicked. unbind reverses this by nulling those fields and detaching the
 * listener, and it can succeed only once because it clears target first.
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

public class BillingDetailsActivity_ViewBinding implements Unbinder {
  private BillingDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View llLeftView;

  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BillingDetailsActivity_ViewBinding(final BillingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView fails with the given description if the id is missing from the layout; the
    // same view is then cast for llLeft and kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on the back area calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    BillingDetailsActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind stops at the check above.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.ivIcon = null;
    target.tvMessage = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.tvYue = null;
    target.tvRemark = null;

    // The listener reaches the activity through target, so removing it stops the view from holding
    // the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
