/*
 * Binds the views of InitDev4gMessageActivity's layout to its fields by resource id, and routes
 * clicks on ll_left and rtv_next to the activity's onClick through debouncing listeners. The
 * constructor fills the fields and keeps the two clickable views. unbind clears the fields and
 * detaches those listeners. The binding holds the target until unbind runs, and unbind may run
 * only once.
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
import com.flyco.roundview.RoundTextView;

public class InitDev4gMessageActivity_ViewBinding implements Unbinder {
  private InitDev4gMessageActivity target;

  /**
   * Raw view behind llLeft, kept only so unbind can detach its click listener.
   */
  private View llLeftView;

  private View rtvNextView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public InitDev4gMessageActivity_ViewBinding(InitDev4gMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InitDev4gMessageActivity_ViewBinding(final InitDev4gMessageActivity target,
      View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // findRequiredView fails with an exception that quotes this description when the id is absent,
    // so the layout must contain ll_left.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debouncing drops rapid repeat taps, so one burst of clicks reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.rtv_next, "field 'rtvNext' and method 'onClick'");
    target.rtvNext = Utils.castView(view, R.id.rtv_next, "field 'rtvNext'", RoundTextView.class);
    rtvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
  }

  @Override
  public void unbind() {
    InitDev4gMessageActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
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
    target.rtvNext = null;
    target.ivTips = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners alive, and
    // those listeners still reference the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvNextView.setOnClickListener(null);
    rtvNextView = null;
  }
}
