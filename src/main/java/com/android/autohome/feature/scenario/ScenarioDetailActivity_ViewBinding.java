/*
 * Connects ScenarioDetailActivity's annotated fields and click handler to the views in its layout.
 * The two-argument constructor looks up each view by id in source, casts it to the field's type
 * and stores it in the activity. For ll_left, ll_right, ll_status and iv_top it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those views so
 * the listener can be removed later. unbind undoes all of this and may run only once per binding.
 */
package com.android.autohome.feature.scenario;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ScenarioDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ScenarioDetailActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View llLeftView;

  private View llRightView;

  private View llStatusView;

  private View ivTopView;

  /**
   * Binds against the activity's whole window, so every id must be found somewhere under the decor
   * view.
   */
  public ScenarioDetailActivity_ViewBinding(ScenarioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenarioDetailActivity_ViewBinding(final ScenarioDetailActivity target, View source) {
    this.target = target;

    // Each description string names the field, and the method where there is one, for the error
    // thrown when the id is missing or has the wrong type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Clickable views are found untyped first and then cast, so the same View reference can be
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id selects the branch.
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
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onViewClicked'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewRunStatus = Utils.findRequiredViewAsType(source, R.id.textview_run_status, "field 'textviewRunStatus'", TextView.class);
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
    target.textviewSceneStatus = Utils.findRequiredViewAsType(source, R.id.textview_scene_status, "field 'textviewSceneStatus'", TextView.class);
    target.imageviewIfIcon = Utils.findRequiredViewAsType(source, R.id.imageview_if_icon, "field 'imageviewIfIcon'", ImageView.class);
    target.textviewTimer = Utils.findRequiredViewAsType(source, R.id.textview_timer, "field 'textviewTimer'", TextView.class);
    target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScenarioDetailActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity.
    this.target = null;

    // Nulls every bound field so the activity stops holding its views.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.llStatus = null;
    target.ivTop = null;
    target.textviewRunStatus = null;
    target.imageview1 = null;
    target.textviewSceneStatus = null;
    target.imageviewIfIcon = null;
    target.textviewTimer = null;
    target.imageview2 = null;
    target.rcv = null;

    // Removing each listener drops its reference back to the activity before the stored view is
    // released.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llStatusView.setOnClickListener(null);
    llStatusView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
