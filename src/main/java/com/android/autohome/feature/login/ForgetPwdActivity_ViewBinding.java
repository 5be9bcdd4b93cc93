/*
 * Wires ForgetPwdActivity's views to its fields and its click handler in the Butter Knife style.
 * The constructor looks up each required view in the given root, casts it to the field's type and
 * assigns it. For ll_left, rt_getcode and rt_reset_pwd it also installs a debouncing listener that
 * forwards to onViewClicked. Those three views are kept so unbind can detach their listeners;
 * unbind clears every field and may be called only once.
 */
package com.android.autohome.feature.login;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View llLeftClickView;
  private View rtGetcodeClickView;
  private View rtResetPwdClickView;

  /**
   * Uses the activity window's decor view as the search root, so the activity's layout must
   * already be set.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted strings
   * name the field in that error message.
   */
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are fetched as a plain View first, so the same reference can receive the
    // listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener ignores a further click until the first has been handled, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_getcode, "field 'rtGetcode' and method 'onViewClicked'");
    target.rtGetcode = Utils.castView(view, R.id.rt_getcode, "field 'rtGetcode'", RoundTextView.class);
    rtGetcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_reset_pwd, "field 'rtResetPwd' and method 'onViewClicked'");
    target.rtResetPwd = Utils.castView(view, R.id.rt_reset_pwd, "field 'rtResetPwd'", RoundTextView.class);
    rtResetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tvAcc'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.llRight = null;
    target.llTool = null;
    target.etPhone = null;
    target.etCode = null;
    target.rtGetcode = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.rtResetPwd = null;
    target.tvAcc = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer hold a path back to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rtGetcodeClickView.setOnClickListener(null);
    rtGetcodeClickView = null;
    rtResetPwdClickView.setOnClickListener(null);
    rtResetPwdClickView = null;
  }
}
