/*
 * Binds the views of WifiRsiActivity's layout to the activity's fields, and sends clicks on the
 * left title-bar area and on the start button to the activity's onClick. The constructor looks up
 * each view by id, casts it to the field's type and stores it. Views that also carry a click
 * handler are kept in this binding's own fields so unbind can later detach their listeners. unbind
 * clears the activity's fields and those listeners, and a second call throws.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.flyco.roundview.RoundTextView;

public class WifiRsiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private WifiRsiActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ll_left view after the activity's
   * field is cleared.
   */
  private View llLeftView;

  private View rtStartView;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree.
   */
  public WifiRsiActivity_ViewBinding(WifiRsiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiRsiActivity_ViewBinding(final WifiRsiActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here rather than later.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debounced listener ignores repeat clicks until it re-enables itself on the main thread;
    // llLeft and rtStart both reach the same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circleProgressBar'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onClick'");
    target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", RoundTextView.class);
    rtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiRsiActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail fast with IllegalStateException
    // instead of touching the views twice.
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
    target.circleProgressBar = null;
    target.rtStart = null;
    target.tvTime = null;
    target.tvMessage = null;

    // Listeners are detached through the saved views, because the activity's fields are already
    // null at this point.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtStartView.setOnClickListener(null);
    rtStartView = null;
  }
}
