/*
 * Binds views from the activity's layout into fields of AutoWifiResetActivity and routes clicks on
 * the left title-bar area and the next button to its onViewClicked method. The constructor looks
 * up each required view under one root view, assigns it to the target and keeps the two clickable
 * views so their listeners can be removed later. unbind reverses this: it nulls every bound field,
 * detaches both listeners and may succeed only once per instance.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class AutoWifiResetActivity_ViewBinding implements Unbinder {
  private AutoWifiResetActivity target;

  /**
   * Kept so unbind can still reach this view and remove its click listener after the target's
   * field has been nulled.
   */
  private View llLeftView;

  private View btnNextView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public AutoWifiResetActivity_ViewBinding(AutoWifiResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoWifiResetActivity_ViewBinding(final AutoWifiResetActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws with the quoted description when the id is missing or the view is not of
    // the requested class.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Fetched as a plain View first because the same instance both fills the typed field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled; both bound views call the same onViewClicked, which must tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.topTip = Utils.findRequiredViewAsType(source, R.id.topTip, "field 'topTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AutoWifiResetActivity target = this.target;
    // Clearing this.target just below makes a second unbind fail here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.topTip = null;
    target.btnNext = null;

    // Detaching the anonymous listeners drops their reference to the activity, so the views no
    // longer keep it reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
