/*
 * Binds DebtSuccessActivity's title bar, message text and two round buttons to their views by id.
 * It wires the title-bar back area, rtvJixu and rtvFanhui to the activity's single onViewClicked
 * method, which sets the result code for each exit. The constructor must run after the layout is
 * inflated. unbind clears the fields and listeners once, and fails if called again.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.view.View;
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

public class DebtSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DebtSuccessActivity target;

  private View llLeftView;

  /**
   * Kept apart from target.rtvJixu so its listener can still be removed after unbind nulls the
   * activity field.
   */
  private View rtvJixuView;

  private View rtvFanhuiView;

  @UiThread
  public DebtSuccessActivity_ViewBinding(DebtSuccessActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtSuccessActivity_ViewBinding(final DebtSuccessActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view has the
    // wrong type, so a layout change surfaces here at startup rather than as a later
    // NullPointerException.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debounce matters here because each click calls setResult and baseFinish, and a double
    // tap would otherwise try to finish twice.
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
    view = Utils.findRequiredView(source, R.id.rtv_jixu, "field 'rtvJixu' and method 'onViewClicked'");
    // The cast to RoundTextView fails if the layout declares a plain TextView under this id.
    target.rtvJixu = Utils.castView(view, R.id.rtv_jixu, "field 'rtvJixu'", RoundTextView.class);
    rtvJixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_fanhui, "field 'rtvFanhui' and method 'onViewClicked'");
    target.rtvFanhui = Utils.castView(view, R.id.rtv_fanhui, "field 'rtvFanhui'", RoundTextView.class);
    rtvFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rtvFanhui reaches the same onViewClicked as the other two buttons, which tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtSuccessActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rtvJixu = null;
    target.rtvFanhui = null;
    target.tvMessage = null;

    // Removing listeners drops the captured activity reference the anonymous classes hold.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvJixuView.setOnClickListener(null);
    rtvJixuView = null;
    rtvFanhuiView.setOnClickListener(null);
    rtvFanhuiView = null;
  }
}
