/*
 * Binds TestRenewalActivity's views, including the package grid rcvTaocan, to its fields. Clicks
 * on the left and right title-bar areas and the pay button go to onViewClicked. The constructor
 * finds each view under a root view and keeps the three clickable views so unbind can detach their
 * listeners after clearing the activity's fields. unbind may be called only once.
 */
package com.android.autohome.feature.mine.renewal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call sees null and throws.
   */
  private TestRenewalActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View llLeftViewRef;
  private View llRightViewRef;
  private View tvPayViewRef;

  /**
   * Searches from the window's decor view, so the content view must be set first or the required
   * lookups throw.
   */
  public TestRenewalActivity_ViewBinding(TestRenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestRenewalActivity_ViewBinding(final TestRenewalActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if the id is missing or the view has another type;
    // the quoted text names the field in that message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftViewRef = view;
    // The debouncing listener drops clicks that arrive before its re-enable post runs, so taps
    // landing together reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // Bound and clickable even though the activity hides it.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The grid has no click binding here; item taps reach the activity through its adapter
    // listener.
    target.rcvTaocan = Utils.findRequiredViewAsType(source, R.id.rcv_taocan, "field 'rcvTaocan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestRenewalActivity target = this.target;
    // Throwing here stops the view-reference fields, already nulled on the first call, from being
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTotalMoney = null;
    target.tvPay = null;
    target.refreshLayout = null;
    target.rcvTaocan = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    llLeftViewRef.setOnClickListener(null);
    llLeftViewRef = null;
    llRightViewRef.setOnClickListener(null);
    llRightViewRef = null;
    tvPayViewRef.setOnClickListener(null);
    tvPayViewRef = null;
  }
}
