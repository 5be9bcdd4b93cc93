/*
 * Wires a capture screen's views to its fields and sends taps on three containers to one click
 * handler. The constructor looks up each view by id under a root view and stores it on the
 * activity. For the left, right and flash containers it also keeps the view locally and installs a
 * listener that forwards to onViewClicked. unbind may run once after construction: it clears every
 * stored field and detaches the three listeners, so the views stop referring back to the activity.
 */
package com.android.autohome.feature.home.camera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.yingshi.ViewfinderView;

public class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CaptureActivity target;

  /**
   * Kept only so unbind can remove this container's listener; the two fields below serve the same
   * purpose.
   */
  private View llLeftView;

  private View llRightView;

  private View llFlashView;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", SurfaceView.class);
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
    target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'mTxtResult'", TextView.class);
    target.ckbLight = Utils.findRequiredViewAsType(source, R.id.ckbLight, "field 'ckbLight'", CheckBox.class);
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Found as a plain View first because it both fills a field and receives a listener; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener collapses rapid repeated taps into one call; all three containers
    // share target.onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.mIvFlashMy = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'mIvFlashMy'", ImageView.class);
    target.mLightTextView = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'mLightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_flash, "field 'llFlash' and method 'onViewClicked'");
    target.llFlash = Utils.castView(view, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
    llFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.mViewfinderView = null;
    target.mTxtResult = null;
    target.ckbLight = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.mIvFlashMy = null;
    target.mLightTextView = null;
    target.llFlash = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llFlashView.setOnClickListener(null);
    llFlashView = null;
  }
}
