/*
 * Binds CloudPayActivity's view fields to the views of its inflated layout and sends clicks on two
 * of them to the activity's onViewClicked. unbind later reverses this. The constructor looks each
 * id up under a root view, casts the result into the activity's field, and keeps the two clickable
 * views in fields of its own. unbind clears the activity's fields, then detaches those two
 * listeners, and it can succeed only once per binding.
 */
package com.android.autohome.feature.home.cloud;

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

public class CloudPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * call is detected.
   */
  private CloudPayActivity target;

  /**
   * Held apart from target.llLeft so that unbind can still reach this view to remove its listener
   * after the activity's fields are cleared.
   */
  private View llLeftView;

  private View rtvPayView;

  public CloudPayActivity_ViewBinding(CloudPayActivity target) {
    // Searches from the window's decor view, so the content layout must already be set. A view
    // that is not found makes findRequiredView throw instead of leaving a null field.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPayActivity_ViewBinding(final CloudPayActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The description names both the field and the click method, so a missing ll_left view fails
    // with a message saying what needed it.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores rapid repeat clicks. onViewClicked receives both this view
    // and rtv_pay, so it must tell them apart by p0's id.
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
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rtv_pay, "field 'rtvPay' and method 'onViewClicked'");
    target.rtvPay = Utils.castView(view, R.id.rtv_pay, "field 'rtvPay'", RoundTextView.class);
    rtvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudPayActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw here, before it can reach the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMoney = null;
    target.tvMessage = null;
    target.checkboxWechat = null;
    target.rtvPay = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable after unbind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvPayView.setOnClickListener(null);
    rtvPayView = null;
  }
}
