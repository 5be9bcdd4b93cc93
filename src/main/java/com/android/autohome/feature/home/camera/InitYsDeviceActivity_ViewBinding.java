/*
 * Binds the initialization screen's views to its fields and connects the back container and the
 * confirm button to its click handler. Construction looks up each view by id under a root view and
 * stores it on the activity. unbind, allowed once, nulls the same fields and detaches both
 * listeners.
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

public class InitYsDeviceActivity_ViewBinding implements Unbinder {
  private InitYsDeviceActivity target;

  /**
   * Held so unbind can clear the back container's listener; rtBtnView does the same for the
   * confirm button.
   */
  private View llLeftView;

  private View rtBtnView;

  public InitYsDeviceActivity_ViewBinding(InitYsDeviceActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InitYsDeviceActivity_ViewBinding(final InitYsDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws during lookup, with the quoted field name in the
    // message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The listener set here forwards taps to onViewClicked, while the activity gates those taps by
    // toggling the button's clickability from the checkbox.
    view = Utils.findRequiredView(source, R.id.rt_btn, "field 'rtBtn' and method 'onViewClicked'");
    target.rtBtn = Utils.castView(view, R.id.rt_btn, "field 'rtBtn'", RoundTextView.class);
    rtBtnView = view;
    // Debounced, so a quick double tap opens the network setup screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InitYsDeviceActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.checkbox = null;
    target.llCheck = null;
    target.rtBtn = null;

    // Detaching the listeners ends their hold on the activity, which they captured as target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtBtnView.setOnClickListener(null);
    rtBtnView = null;
  }
}
