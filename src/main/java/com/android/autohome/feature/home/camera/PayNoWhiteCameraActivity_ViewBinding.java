/*
 * Connects a PayNoWhiteCameraActivity to its layout. The constructor looks up each view by id
 * under the given root and writes it into the matching field of the activity. The ll_left,
 * ll_wechat and ll_ali rows and the rtv_pay button also get click listeners that all forward to
 * the activity's onClick. Those four views are kept in this object's own fields so that unbind can
 * remove their listeners after it nulls the activity's fields.
 */
package com.android.autohome.feature.home.camera;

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

public class PayNoWhiteCameraActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind reads it to detect a second call.
   */
  private PayNoWhiteCameraActivity target;

  /**
   * Kept only so unbind can detach the listener from the ll_left view. The activity's llLeft field
   * is cleared separately.
   */
  private View view7f090337;

  private View view7f090398;

  private View view7f0902e8;

  private View view7f0905aa;

  public PayNoWhiteCameraActivity_ViewBinding(PayNoWhiteCameraActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PayNoWhiteCameraActivity_ViewBinding(final PayNoWhiteCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, when the
    // id is absent or the view has another type. A layout change that drops or retypes a view
    // therefore fails here, at bind time, and not later at use.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // DebouncingOnClickListener lets one click through and then ignores clicks on every debounced
    // view until the next frame. A quick double tap on pay therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which has to tell them apart by the id of the
        // view passed in.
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
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onClick'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_pay, "field 'rtvPay' and method 'onClick'");
    target.rtvPay = Utils.castView(view, R.id.rtv_pay, "field 'rtvPay'", RoundTextView.class);
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayNoWhiteCameraActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be collected even while the activity object is still
    // referenced.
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

    // Each anonymous listener holds the activity through the captured target, so clearing them
    // drops that reference from the views.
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
