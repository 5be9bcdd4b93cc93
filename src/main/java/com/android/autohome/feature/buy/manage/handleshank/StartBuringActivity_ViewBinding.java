/*
 * Connects the activity's annotated fields and click handlers to its inflated views. The
 * constructor looks up each view by id, casts it to the field's type and stores it in the target.
 * For the four clickable views it also attaches a DebouncingOnClickListener that forwards to the
 * matching onViewClicked method, and keeps a reference to the view. unbind uses those references
 * to detach the listeners, then nulls every field; it may be called only once.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CircularProgressBar;

public class StartBuringActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private StartBuringActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewLlLeft;

  private View viewRtResetPwd;

  private View viewRtLeft;

  private View viewRtRight;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public StartBuringActivity_ViewBinding(StartBuringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartBuringActivity_ViewBinding(final StartBuringActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the source
    // view, so every bound field needs its id in the layout.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.mTitleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'mTitleBarBtnBack'", ImageView.class);
    // The left title-bar area is both stored as a field and wired to onViewClicked; the debouncing
    // listener drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onViewClicked'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'mTitleBarRight'", TextView.class);
    target.mTitleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'mTitleBarRightImg'", ImageView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mLlTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'mLlTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rt_reset_pwd, "field 'mRtResetPwd' and method 'onViewClicked2'");
    target.mRtResetPwd = Utils.castView(view, R.id.rt_reset_pwd, "field 'mRtResetPwd'", Button.class);
    viewRtResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_startburning_left, "field 'mRtLeft' and method 'onViewClicked3'");
    target.mRtLeft = Utils.castView(view, R.id.rt_startburning_left, "field 'mRtLeft'", Button.class);
    viewRtLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_startburning_right, "field 'mRtRight' and method 'onViewClicked4'");
    target.mRtRight = Utils.castView(view, R.id.rt_startburning_right, "field 'mRtRight'", Button.class);
    viewRtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4();
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.password_progressBar, "field 'mProgress'", CircularProgressBar.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_remaining_size, "field 'mTvSize'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_startok, "field 'mTvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    StartBuringActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTitle = null;
    target.mTitleBarBtnBack = null;
    target.mLlLeft = null;
    target.mTitleBarRight = null;
    target.mTitleBarRightImg = null;
    target.mLlRight = null;
    target.mLlTool = null;
    target.mRtResetPwd = null;
    target.mRtLeft = null;
    target.mRtRight = null;
    target.mProgress = null;
    target.mTvSize = null;
    target.mTvOk = null;

    // Detaches the listeners so the views no longer hold references to the activity through them.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewRtResetPwd.setOnClickListener(null);
    viewRtResetPwd = null;
    viewRtLeft.setOnClickListener(null);
    viewRtLeft = null;
    viewRtRight.setOnClickListener(null);
    viewRtRight = null;
  }
}
