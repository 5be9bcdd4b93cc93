/*
 * Attaches AddSuccessActivity's title-bar views and confirm button to its fields and sends clicks
 * on ll_left and rt_ok to its onViewClicked(View). unbind clears those fields and the two
 * listeners, and it throws if called a second time.
 */
package com.android.autohome.feature.home.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class AddSuccessActivity_ViewBinding implements Unbinder {
  private AddSuccessActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own fields are nulled.
   * view7f09056b does the same for rt_ok.
   */
  private View view7f090337;

  private View view7f09056b;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  public AddSuccessActivity_ViewBinding(AddSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSuccessActivity_ViewBinding(final AddSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Fetched as a plain View so one instance can go into llLeft and into view7f090337 and receive
    // the listener. A missing id, or a view that is not a LinearLayout, makes Utils throw.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener ignores a second click made before the main thread has handled the
    // first, so a double tap calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.rt_ok, "field 'rtOk' and method 'onViewClicked'");
    target.rtOk = Utils.castView(view, R.id.rt_ok, "field 'rtOk'", RoundTextView.class);
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSuccessActivity target = this.target;
    // Clearing target right after the check makes a repeated unbind throw rather than touch the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rtOk = null;

    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
  }
}
