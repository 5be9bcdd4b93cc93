/*
 * Connects the views of a Dev4gSetNameActivity layout to that activity's fields and disconnects
 * them again. The constructor finds each view by resource id under a source view, checks its type
 * and stores it on the target. For five of them (the left title bar area, the name, icon and
 * classify rows, and the next button) it also installs a debounced click listener that forwards to
 * the activity's onClick. unbind reverses all of this once, clearing the fields and those
 * listeners.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class Dev4gSetNameActivity_ViewBinding implements Unbinder {
  private Dev4gSetNameActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after the activity's reference has been cleared.
   */
  private View llLeft;

  private View llSetName;

  private View llSetIcon;

  private View llClassify;

  private View rtNext;

  public Dev4gSetNameActivity_ViewBinding(Dev4gSetNameActivity target) {
    // Binds against the window's decor view, so every id must exist in the activity's current
    // content, and this can only work after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public Dev4gSetNameActivity_ViewBinding(final Dev4gSetNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another class, so a layout change that drops or retypes a view fails here at bind time
    // instead of leaving a null field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are found once as plain views so the same object can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeft = view;
    // The debouncing listener ignores taps that arrive in quick succession after one it has just
    // handled, so a fast double tap reaches onClick once.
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
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_name, "field 'llSetName' and method 'onClick'");
    target.llSetName = Utils.castView(view, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
    llSetName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_icon, "field 'llSetIcon' and method 'onClick'");
    target.llSetIcon = Utils.castView(view, R.id.ll_set_icon, "field 'llSetIcon'", LinearLayout.class);
    llSetIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onClick'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    rtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dev4gSetNameActivity target = this.target;
    // A second unbind finds the target already nulled and throws, so it must be called exactly
    // once per binding.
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
    target.tvDeviceName = null;
    target.llSetName = null;
    target.ivIcon = null;
    target.llSetIcon = null;
    target.tvClassifyName = null;
    target.llClassify = null;
    target.rtNext = null;

    // Listeners are removed through the views kept in this class because the activity's fields
    // were nulled just above; this also stops the views from holding the activity through the
    // anonymous listeners.
    llLeft.setOnClickListener(null);
    llLeft = null;
    llSetName.setOnClickListener(null);
    llSetName = null;
    llSetIcon.setOnClickListener(null);
    llSetIcon = null;
    llClassify.setOnClickListener(null);
    llClassify = null;
    rtNext.setOnClickListener(null);
    rtNext = null;
  }
}
