/*
 * Connects SafeManageActivity's view fields to views found by id under a root view. It routes
 * clicks on six rows (back, change password, lock password, pay password, register and delete) to
 * the single onViewClicked, which switches on the view id. unbind releases all fields and
 * listeners at once and may be called only once. Every lookup is required, so a layout that lacks
 * an id or holds a different view type fails at bind time with a message naming the field.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SafeManageActivity_ViewBinding implements Unbinder {
  private SafeManageActivity target;

  /**
   * One field per clickable view, held so that unbind can detach each listener later.
   */
  private View llLeftClicked;
  private View rlChangePassClicked;
  private View rlLockPassClicked;
  private View rlPayPassClicked;
  private View rlSafeRegisterClicked;
  private View rlSafeDeleteClicked;

  public SafeManageActivity_ViewBinding(SafeManageActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SafeManageActivity_ViewBinding(final SafeManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step. The quoted description appears in the
    // error if either step fails.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Views that are both fields and click targets are first found as a plain View and then cast,
    // so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClicked = view;
    // Every click listener here forwards to the same onViewClicked. DebouncingOnClickListener
    // swallows a second tap that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to the next click target are bound as fields only and get no listener.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLockTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_title, "field 'tvLockTitle'", TextView.class);
    target.tvLockStatus = Utils.findRequiredViewAsType(source, R.id.tv_lock_status, "field 'tvLockStatus'", TextView.class);
    target.rlSafeMobile = Utils.findRequiredViewAsType(source, R.id.rl_safe_mobile, "field 'rlSafeMobile'", RelativeLayout.class);
    target.tvSafeAcc = Utils.findRequiredViewAsType(source, R.id.tv_safe_acc, "field 'tvSafeAcc'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pass, "field 'rlChangePass' and method 'onViewClicked'");
    target.rlChangePass = Utils.castView(view, R.id.rl_change_pass, "field 'rlChangePass'", RelativeLayout.class);
    rlChangePassClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lock_pass, "field 'rlLockPass' and method 'onViewClicked'");
    target.rlLockPass = Utils.castView(view, R.id.rl_lock_pass, "field 'rlLockPass'", RelativeLayout.class);
    rlLockPassClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pass, "field 'rlPayPass' and method 'onViewClicked'");
    target.rlPayPass = Utils.castView(view, R.id.rl_pay_pass, "field 'rlPayPass'", RelativeLayout.class);
    rlPayPassClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSafeRegister = Utils.findRequiredViewAsType(source, R.id.tv_safe_register, "field 'tvSafeRegister'", TextView.class);
    // The register row is wired like the others, although its case in onViewClicked takes no
    // action.
    view = Utils.findRequiredView(source, R.id.rl_safe_register, "field 'rlSafeRegister' and method 'onViewClicked'");
    target.rlSafeRegister = Utils.castView(view, R.id.rl_safe_register, "field 'rlSafeRegister'", RelativeLayout.class);
    rlSafeRegisterClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSafeDelete = Utils.findRequiredViewAsType(source, R.id.tv_safe_delete, "field 'tvSafeDelete'", TextView.class);
    // Clicking the delete row opens the confirmation dialog in the activity; it does not delete
    // the account directly.
    view = Utils.findRequiredView(source, R.id.rl_safe_delete, "field 'rlSafeDelete' and method 'onViewClicked'");
    target.rlSafeDelete = Utils.castView(view, R.id.rl_safe_delete, "field 'rlSafeDelete'", RelativeLayout.class);
    rlSafeDeleteClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so its view fields can still be
    // cleared after this binding drops its own reference.
    SafeManageActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these fields in the activity sees null.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMobile = null;
    target.tvLockTitle = null;
    target.tvLockStatus = null;
    target.rlSafeMobile = null;
    target.tvSafeAcc = null;
    target.titleBarRightImg2 = null;
    target.rlChangePass = null;
    target.rlLockPass = null;
    target.rlPayPass = null;
    target.tvSafeRegister = null;
    target.rlSafeRegister = null;
    target.tvSafeDelete = null;
    target.rlSafeDelete = null;

    // Detaching the listeners removes the references from the views back to the activity, and the
    // held views are then dropped as well.
    llLeftClicked.setOnClickListener(null);
    llLeftClicked = null;
    rlChangePassClicked.setOnClickListener(null);
    rlChangePassClicked = null;
    rlLockPassClicked.setOnClickListener(null);
    rlLockPassClicked = null;
    rlPayPassClicked.setOnClickListener(null);
    rlPayPassClicked = null;
    rlSafeRegisterClicked.setOnClickListener(null);
    rlSafeRegisterClicked = null;
    rlSafeDeleteClicked.setOnClickListener(null);
    rlSafeDeleteClicked = null;
  }
}
