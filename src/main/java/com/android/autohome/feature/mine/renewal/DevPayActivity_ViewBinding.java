/*
 * Connects DevPayActivity to its layout. The constructor looks up each view by id in the source
 * view and casts it into the activity's matching field. It also gives the four tappable views, the
 * back row, both payment rows and the pay button, a click listener that forwards to onViewClicked.
 * unbind reverses all of this, clearing every field and detaching those listeners, and it may be
 * called only once.
 */
package com.android.autohome.feature.mine.renewal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DevPayActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private DevPayActivity target;

  /**
   * Keeps the back row so its listener can be removed in unbind; the next three fields do the same
   * for the WeChat row, the Alipay row and the pay button.
   */
  private View view7f090337;

  private View view7f090398;

  private View view7f0902e8;

  private View view7f0905aa;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before binding.
   */
  public DevPayActivity_ViewBinding(DevPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevPayActivity_ViewBinding(final DevPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that names the field, taken from the description
    // string, when the id is missing or the view has another type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, limiting
    // duplicate onViewClicked calls from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_pay, "field 'rtvPay' and method 'onViewClicked'");
    target.rtvPay = Utils.castView(view, R.id.rtv_pay, "field 'rtvPay'", RoundTextView.class);
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DevPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMoney = null;
    target.checkboxWechat = null;
    target.llWechat = null;
    target.checkboxAli = null;
    target.llAli = null;
    target.rtvPay = null;

    // Detaching the listeners removes the views' references back to the activity through its click
    // handlers.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
  }
}
