/*
 * Binds TimerSwitchActivity's title bar, its open-time and close-time rows, their time texts and
 * their switch buttons to the activity's fields. Clicks on the back area and on the two time rows
 * are sent to onViewClicked. Those three clickable views are kept in their own fields so unbind
 * can detach their listeners. unbind also nulls every bound field and may run only once per
 * binding.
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
import com.kyleduo.switchbutton.SwitchButton;

public class TimerSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which is how a second unbind is
   * detected.
   */
  private TimerSwitchActivity target;

  /**
   * Views that received click listeners are kept apart from the target's fields, so unbind can
   * still reach them to remove the listeners after those fields are nulled.
   */
  private View llLeftClickable;
  private View llOpenTimeClickable;
  private View llCloseTimeClickable;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public TimerSwitchActivity_ViewBinding(TimerSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has another type, so the layout
   * must contain all thirteen ids.
   */
  public TimerSwitchActivity_ViewBinding(final TimerSwitchActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // All three listeners call the same onViewClicked with the clicked view, which the activity
    // switches on by id. The debouncing listener drops a repeat click that arrives before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // The right title-bar area gets a field but no listener, so taps on it reach no handler
    // through this binding.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    // The switch is bound only as a field, so tapping it directly is not routed to the activity;
    // only a tap on its row calls onViewClicked.
    target.sbOpen = Utils.findRequiredViewAsType(source, R.id.sb_open, "field 'sbOpen'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_open_time, "field 'llOpenTime' and method 'onViewClicked'");
    target.llOpenTime = Utils.castView(view, R.id.ll_open_time, "field 'llOpenTime'", LinearLayout.class);
    llOpenTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tvCloseTime'", TextView.class);
    target.sbClose = Utils.findRequiredViewAsType(source, R.id.sb_close, "field 'sbClose'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_close_time, "field 'llCloseTime' and method 'onViewClicked'");
    target.llCloseTime = Utils.castView(view, R.id.ll_close_time, "field 'llCloseTime'", LinearLayout.class);
    llCloseTimeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimerSwitchActivity target = this.target;
    // A second call throws rather than passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvOpenTime = null;
    target.sbOpen = null;
    target.llOpenTime = null;
    target.tvCloseTime = null;
    target.sbClose = null;
    target.llCloseTime = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    llOpenTimeClickable.setOnClickListener(null);
    llOpenTimeClickable = null;
    llCloseTimeClickable.setOnClickListener(null);
    llCloseTimeClickable = null;
  }
}
