/*
 * Binds ChangePwdActivity's fields to the views in its layout. It routes clicks on the back area,
 * the reset button and the get-code button into onViewClicked, which tells them apart by view id.
 * Those three views are also kept in fields of this binding, so unbind can detach their listeners
 * after it nulls the activity fields. Each binding is single-use: unbind clears the target, and a
 * second call throws.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, whose null check depends on it.
   */
  private ChangePwdActivity target;

  /**
   * The ll_left back area, kept only to detach its listener in unbind.
   */
  private View view7f090337;

  /**
   * The rt_reset_pwd button, kept only to detach its listener in unbind.
   */
  private View view7f09056e;

  /**
   * The rt_getcode button, kept only to detach its listener in unbind.
   */
  private View view7f090563;

  /**
   * Uses the window decor view as the root, so it must run after the activity's content view is
   * set.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run one field at a time. A missing id or a wrong view type throws at that point, and
   * the fields after it stay unset.
   */
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The click is bound on ll_left, not on titleBarBtnBack, which matches the ll_left case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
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
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_reset_pwd, "field 'rtResetPwd' and method 'onViewClicked'");
    target.rtResetPwd = Utils.castView(view, R.id.rt_reset_pwd, "field 'rtResetPwd'", RoundTextView.class);
    view7f09056e = view;
    // All three listeners call onViewClicked. Repeat taps that arrive before the debouncing
    // listener re-enables are dropped before the activity sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_getcode, "field 'rtGetcode' and method 'onViewClicked'");
    target.rtGetcode = Utils.castView(view, R.id.rt_getcode, "field 'rtGetcode'", RoundTextView.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Guards against a second release, after which the target fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etPwdConfirm = null;
    target.rtResetPwd = null;
    target.titleBarRightImg2 = null;
    target.etCode = null;
    target.rtGetcode = null;

    // Listeners are detached after the activity fields are cleared; this binding's own view
    // references are still valid at this point.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
  }
}
