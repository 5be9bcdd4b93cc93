/*
 * Binds DebtPayActivity's views to its fields and routes clicks on the back row, both payment rows
 * and the pay button to its onClick, then clears everything in unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Every
 * lookup is required: a missing id or a view of another type makes binding fail with an exception
 * that quotes the field name. The four clickable views are kept in fields here because unbind must
 * detach their listeners after the activity's fields are nulled.
 */
package com.android.autohome.feature.mine.debt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DebtPayActivity_ViewBinding implements Unbinder {
  private DebtPayActivity target;

  private View llLeftView;

  /**
   * Holds the WeChat row so its listener can be cleared; the selection logic itself lives in the
   * activity's onClick.
   */
  private View llWechatView;

  private View llAliView;

  private View rtvPayView;

  @UiThread
  public DebtPayActivity_ViewBinding(DebtPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtPayActivity_ViewBinding(final DebtPayActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The checkboxes are bound as fields only and get no listener here, so the payment choice
    // changes through the row clicks, which set both boxes.
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onClick'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button's click is the one that reads both checkboxes and starts the pay request.
    view = Utils.findRequiredView(source, R.id.rtv_pay, "field 'rtvPay' and method 'onClick'");
    target.rtvPay = Utils.castView(view, R.id.rtv_pay, "field 'rtvPay'", RoundTextView.class);
    rtvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtPayActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so the guard trips on every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMoney = null;
    target.checkboxWechat = null;
    target.llWechat = null;
    target.checkboxAli = null;
    target.llAli = null;
    target.rtvPay = null;

    // Detaching the listeners stops the views from calling onClick on an activity whose view
    // fields were just set to null above.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    rtvPayView.setOnClickListener(null);
    rtvPayView = null;
  }
}
