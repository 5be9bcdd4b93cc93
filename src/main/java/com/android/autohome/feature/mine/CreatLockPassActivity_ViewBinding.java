/*
 * Looks up each view that CreatLockPassActivity needs under a root view and assigns it to the
 * matching field. This covers the title bar, the gesture lock view and its thumbnail, the message
 * text, the switch and the skip text. Clicks on the back container and the skip text both go to
 * onViewClicked. The constructor must run on the UI thread once the layout exists, because every
 * lookup is required and throws if its id is missing. unbind nulls those fields and detaches both
 * listeners. It may run only once, since a second call throws.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.lock.GestureLockThumbnailView;
import com.android.autohome.widget.lock.GestureLockView;
import com.kyleduo.switchbutton.SwitchButton;

// Generated code from Butter Knife. Do not modify!
public class CreatLockPassActivity_ViewBinding implements Unbinder {
  private CreatLockPassActivity target;

  /**
   * Kept so unbind can detach the back container's listener, and tvSkipView does the same for the
   * skip text.
   */
  private View llLeftView;

  private View tvSkipView;

  @UiThread
  public CreatLockPassActivity_ViewBinding(CreatLockPassActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatLockPassActivity_ViewBinding(final CreatLockPassActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Looked up as a plain View first so the same reference serves both the typed field and the
    // listener hookup.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debouncing drops a repeat click until the main thread re-enables clicks, so a double tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.mGestureLockThumbnailView = Utils.findRequiredViewAsType(source, R.id.gltv, "field 'mGestureLockThumbnailView'", GestureLockThumbnailView.class);
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.glv, "field 'mGestureLockView'", GestureLockView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.sbPass = Utils.findRequiredViewAsType(source, R.id.sb_pass, "field 'sbPass'", SwitchButton.class);
    // The skip text is still looked up and wired even when initView leaves it hidden, so its id
    // must exist in the layout in every mode.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatLockPassActivity target = this.target;
    // Clearing target before the field resets makes a second unbind fail fast with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.llTool = null;
    target.mGestureLockThumbnailView = null;
    target.mGestureLockView = null;
    target.tvMessage = null;
    target.sbPass = null;
    target.tvSkip = null;

    // The listeners capture the activity, so they are removed here to let the activity be
    // collected after unbind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
