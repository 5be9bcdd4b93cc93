/*
 * Binds PayPwdActivity's title-bar, password-field and submit views to the activity's fields, and
 * sends clicks on ll_left and rt_submit to its onViewClicked. The constructor must run after the
 * layout is set, since each lookup throws if an id is missing. unbind reverses the binding once:
 * it nulls the activity fields, then removes the two listeners through the views kept in this
 * object.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.EditText;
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

public class PayPwdActivity_ViewBinding implements Unbinder {
  private PayPwdActivity target;

  /**
   * Held only so unbind can detach the back-view listener; rtSubmitView below serves the submit
   * view the same way.
   */
  private View llLeftView;

  private View rtSubmitView;

  @UiThread
  public PayPwdActivity_ViewBinding(PayPwdActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdActivity_ViewBinding(final PayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Looked up as a plain View and cast afterwards, so the same instance serves both as the field
    // value and as the listener owner.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener filters repeated fast taps before they reach onViewClicked, which
    // tells the two views apart by id.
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
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rt_submit, "field 'rtSubmit' and method 'onViewClicked'");
    target.rtSubmit = Utils.castView(view, R.id.rt_submit, "field 'rtSubmit'", RoundTextView.class);
    rtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.rtSubmit = null;

    // Listeners are dropped last because they capture the activity and would otherwise keep it
    // reachable from the views.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtSubmitView.setOnClickListener(null);
    rtSubmitView = null;
  }
}
