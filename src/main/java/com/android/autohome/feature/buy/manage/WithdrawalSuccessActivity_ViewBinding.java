/*
 * Binds WithdrawalSuccessActivity's fields to its layout. Each required view is found by id, cast
 * and stored in the activity, and the back area and the OK button get listeners that call
 * onViewClicked. Those two views are remembered so unbind can remove their listeners. unbind also
 * nulls every bound field and rejects a second call.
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

public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawalSuccessActivity target;

  private View llLeftView;

  private View rtOkView;

  public WithdrawalSuccessActivity_ViewBinding(WithdrawalSuccessActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalSuccessActivity_ViewBinding(final WithdrawalSuccessActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // The right title area is stored without a listener, since the activity handles clicks only
    // for ll_left and rt_ok.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rt_ok, "field 'rtOk' and method 'onViewClicked'");
    target.rtOk = Utils.castView(view, R.id.rt_ok, "field 'rtOk'", TextView.class);
    rtOkView = view;
    // The debouncing wrapper ignores a repeat click that lands before the previous one is
    // processed, so a quick burst of taps finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalSuccessActivity target = this.target;
    // A binding can be cleared only once; the nulled target marks it as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rtOk = null;

    // Detaching the listeners drops the anonymous objects that capture the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtOkView.setOnClickListener(null);
    rtOkView = null;
  }
}
