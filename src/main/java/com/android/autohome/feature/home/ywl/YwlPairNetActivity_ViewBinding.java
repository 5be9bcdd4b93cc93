/*
 * Connects YwlPairNetActivity's annotated fields to the views of its layout and routes clicks on
 * ll_left and rt_start to the activity's onClick through debouncing listeners. The constructor
 * must run after the content view is set, because each lookup requires its view to exist. unbind
 * clears every bound field and both click listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.android.autohome.feature.home.ywl;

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

public class YwlPairNetActivity_ViewBinding implements Unbinder {
  private YwlPairNetActivity target;

  private View llLeftClickView;

  private View rtStartClickView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public YwlPairNetActivity_ViewBinding(YwlPairNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YwlPairNetActivity_ViewBinding(final YwlPairNetActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // This view is looked up untyped first because it serves both as the llLeft field and as a
    // click source. The reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on start does not begin two attempts.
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
    rtStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
  }

  @Override
  public void unbind() {
    YwlPairNetActivity target = this.target;
    // target being null means unbind has already run once.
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
    target.tvLog = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rtStartClickView.setOnClickListener(null);
    rtStartClickView = null;
  }
}
