/*
 * Binds PairCameraActivity's title bar, camera list, refresh layout and message views to the
 * activity's fields. It also routes clicks on the left and right title-bar areas and on the
 * add-camera text to the single onViewClicked handler. The constructor fills every field and
 * attaches the listeners in one pass. unbind reverses this, nulling the fields and detaching the
 * listeners, and may run only once per binding.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PairCameraActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which is how a second unbind is
   * detected.
   */
  private PairCameraActivity target;

  /**
   * Views that received click listeners are kept apart from the target's fields, so unbind can
   * still reach them to remove the listeners after those fields are nulled.
   */
  private View llLeftClickable;
  private View llRightClickable;
  private View tvAddCameraClickable;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public PairCameraActivity_ViewBinding(PairCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has another type, so the layout
   * must contain all eleven ids.
   */
  public PairCameraActivity_ViewBinding(final PairCameraActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // All three listeners call the same onViewClicked with the clicked view, so the activity tells
    // them apart by id. The debouncing listener drops a repeat click that arrives before the
    // previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_camera, "field 'tvAddCamera' and method 'onViewClicked'");
    target.tvAddCamera = Utils.castView(view, R.id.tv_add_camera, "field 'tvAddCamera'", TextView.class);
    tvAddCameraClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PairCameraActivity target = this.target;
    // A second call throws rather than passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tvMessage = null;
    target.tvAddCamera = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    llRightClickable.setOnClickListener(null);
    llRightClickable = null;
    tvAddCameraClickable.setOnClickListener(null);
    tvAddCameraClickable = null;
  }
}
