/*
 * Connects DriveRigActivity's four @BindView fields and its rt_know click handler to views found
 * in the layout, and clears them again in unbind.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.CommonTabLayout;

public class DriveRigActivity_ViewBinding implements Unbinder {
  private DriveRigActivity target;

  private View rtKnowView;

  public DriveRigActivity_ViewBinding(DriveRigActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DriveRigActivity_ViewBinding(final DriveRigActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.flDrive = Utils.findRequiredViewAsType(source, R.id.fl_drive, "field 'flDrive'", FrameLayout.class);
    target.tabDrive = Utils.findRequiredViewAsType(source, R.id.tab_drive, "field 'tabDrive'", CommonTabLayout.class);
    target.ivShou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rt_know, "method 'onViewClicked'");
    rtKnowView = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one before it
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DriveRigActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDrive = null;
    target.tabDrive = null;
    target.ivShou = null;
    target.rlGuide = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    rtKnowView.setOnClickListener(null);
    rtKnowView = null;
  }
}
