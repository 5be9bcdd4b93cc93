/*
 * Binds SingleDevRenewalActivity's views to its fields and sends clicks on the left and right
 * title-bar areas, the two RoundTextView options and the pay button to its onViewClicked. The
 * constructor looks up each view under a root view and casts it into the matching activity field.
 * It also keeps the five clickable views in fields of its own. unbind later clears the activity's
 * fields and detaches those listeners, and it may run only once per binding.
 */
package com.android.autohome.feature.mine.renewal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleDevRenewalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SingleDevRenewalActivity target;

  /**
   * These clickable views are kept so unbind can remove their listeners after the activity's own
   * fields are cleared.
   */
  private View llLeftViewRef;
  private View llRightViewRef;
  private View rtv1YearViewRef;
  private View rtv5YearViewRef;
  private View tvPayViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public SingleDevRenewalActivity_ViewBinding(SingleDevRenewalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleDevRenewalActivity_ViewBinding(final SingleDevRenewalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftViewRef = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
    // main thread, so taps landing together reach onViewClicked once. Every clickable view here
    // forwards to that same method, which tells them apart by view id.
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
    // The 1-year and 5-year options are cast to RoundTextView, so the layout must declare them
    // with that class or castView throws.
    view = Utils.findRequiredView(source, R.id.rtv_1year, "field 'rtv1' and method 'onViewClicked'");
    target.rtv1 = Utils.castView(view, R.id.rtv_1year, "field 'rtv1'", RoundTextView.class);
    rtv1YearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_5year, "field 'rtv5' and method 'onViewClicked'");
    target.rtv5 = Utils.castView(view, R.id.rtv_5year, "field 'rtv5'", RoundTextView.class);
    rtv5YearViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Bound last; a missing required view above stops the constructor with an exception before the
    // later fields are set.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingleDevRenewalActivity target = this.target;
    // A null target means unbind already ran. Throwing here keeps the view-reference fields, which
    // were nulled on the first call, from being dereferenced.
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
    target.rtv1 = null;
    target.rtv5 = null;
    target.tvTotalMoney = null;
    target.tvPay = null;
    target.refreshLayout = null;

    // Removing the listeners means these views no longer hold anonymous listeners that reference
    // the activity.
    llLeftViewRef.setOnClickListener(null);
    llLeftViewRef = null;
    llRightViewRef.setOnClickListener(null);
    llRightViewRef = null;
    rtv1YearViewRef.setOnClickListener(null);
    rtv1YearViewRef = null;
    rtv5YearViewRef.setOnClickListener(null);
    rtv5YearViewRef = null;
    tvPayViewRef.setOnClickListener(null);
    tvPayViewRef = null;
  }
}
