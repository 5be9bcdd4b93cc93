/*
 * Binds the views of TestActiveActivity's layout to its fields and sends clicks on three of them
 * to the activity's onClick. The constructor looks up each view under a root view and throws if
 * one is missing or of the wrong type, then attaches debounced click listeners. The binding keeps
 * its own references to the three clickable views, so unbind can still detach their listeners
 * after it has nulled the target's fields. unbind may run only once for each binding.
 */
package com.android.autohome.feature.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class TestActiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which also marks the
   * binding as used up.
   */
  private TestActiveActivity target;

  /**
   * Clickable views are held apart from the target's fields so that unbind can remove their
   * listeners after those fields are cleared.
   */
  private View llLeftView;

  private View tvJihuoView;

  private View tvChangeView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public TestActiveActivity_ViewBinding(TestActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActiveActivity_ViewBinding(final TestActiveActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string goes
    // into that error and names both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // A debounced listener ignores a tap that arrives while an earlier one is still being handled,
    // so rapid taps reach onClick once.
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
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jihuo, "field 'tvJihuo' and method 'onClick'");
    target.tvJihuo = Utils.castView(view, R.id.tv_jihuo, "field 'tvJihuo'", RoundTextView.class);
    tvJihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", RoundTextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKeyhash = Utils.findRequiredViewAsType(source, R.id.tv_keyhash, "field 'tvKeyhash'", TextView.class);
    target.tvKeyend = Utils.findRequiredViewAsType(source, R.id.tv_keyend, "field 'tvKeyend'", TextView.class);
  }

  @Override
  public void unbind() {
    TestActiveActivity target = this.target;
    // Because target is nulled right after this check, a second call throws instead of clearing
    // the fields again.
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
    target.tvMac = null;
    target.tvJihuo = null;
    target.tvChange = null;
    target.tvKeyhash = null;
    target.tvKeyend = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvJihuoView.setOnClickListener(null);
    tvJihuoView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
