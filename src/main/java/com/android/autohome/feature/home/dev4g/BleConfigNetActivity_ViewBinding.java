/*
 * ButterKnife-style binder for BleConfigNetActivity: its constructor looks up each required view
 * in the given root, casts it and assigns it to the activity's package-visible fields. Three of
 * those views (the title-bar left area, the start button and the error text) also get debounced
 * click listeners that forward to the activity's single onClick(View). The binder keeps its own
 * references to those three views so that unbind() can detach their listeners. unbind() then
 * clears every field it set and can run only once per binder.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.flyco.roundview.RoundTextView;

/**
 * Holds the bound activity until unbind(); a null target marks the binding as already cleared.
 */
public class BleConfigNetActivity_ViewBinding implements Unbinder {
  private BleConfigNetActivity target;

  /**
   * Kept only so unbind() can remove the click listener it installed; the other bound views need
   * no such handle.
   */
  private View llLeftView;

  private View rtStartView;

  private View tvErrorView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  public BleConfigNetActivity_ViewBinding(BleConfigNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing or the view has the wrong type. Binding
   * therefore fails at once rather than leaving a null field for later code to trip over.
   */
  public BleConfigNetActivity_ViewBinding(final BleConfigNetActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The description string names both the field and the method. An error for this view then
    // points at both places that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. All three clickable views share the same activity handler, which tells them apart
    // by view id.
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
    target.textSsid = Utils.findRequiredViewAsType(source, R.id.text_ssid, "field 'textSsid'", EditText.class);
    target.textviewChangeWifi = Utils.findRequiredViewAsType(source, R.id.textview_change_wifi, "field 'textviewChangeWifi'", TextView.class);
    target.edittextPwd = Utils.findRequiredViewAsType(source, R.id.edittext_pwd, "field 'edittextPwd'", EditText.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circleProgressBar'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onClick'");
    target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", RoundTextView.class);
    rtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onClick'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a second call fails fast with IllegalStateException
   * instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    BleConfigNetActivity target = this.target;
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
    target.textSsid = null;
    target.textviewChangeWifi = null;
    target.edittextPwd = null;
    target.circleProgressBar = null;
    target.rtStart = null;
    target.tvTime = null;
    target.tvMessage = null;
    target.tvError = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer hold it.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtStartView.setOnClickListener(null);
    rtStartView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
  }
}
