/*
 * Connects CloudMainActivity's fields to views found by id in a source view and routes taps on
 * four of them to onViewClicked. Construction binds everything at once, and unbind reverses it by
 * clearing the fields and detaching the click listeners. Each binding object can be unbound once.
 */
package com.android.autohome.feature.home.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CloudMainActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target fields
   * are cleared.
   */
  private View viewLlLeft;

  private View viewRtvOpen;

  private View viewLlYun;

  private View viewLlLook;

  /**
   * Uses the window's decor view as the source, so views are looked up across the whole activity
   * layout.
   */
  public CloudMainActivity_ViewBinding(CloudMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails while binding, before
   * the screen is used.
   */
  public CloudMainActivity_ViewBinding(final CloudMainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    // The debouncing listener ignores a tap that arrives too soon after a previous one, which
    // prevents double launches from quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_open, "field 'rtvOpen' and method 'onViewClicked'");
    target.rtvOpen = Utils.castView(view, R.id.rtv_open, "field 'rtvOpen'", RoundTextView.class);
    viewRtvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivYun = Utils.findRequiredViewAsType(source, R.id.iv_yun, "field 'ivYun'", ImageView.class);
    target.rllYun = Utils.findRequiredViewAsType(source, R.id.rll_yun, "field 'rllYun'", RoundLinearLayout.class);
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yun, "field 'llYun' and method 'onViewClicked'");
    target.llYun = Utils.castView(view, R.id.ll_yun, "field 'llYun'", LinearLayout.class);
    viewLlYun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.iv_look, "field 'ivLook'", ImageView.class);
    target.rllLook = Utils.findRequiredViewAsType(source, R.id.rll_look, "field 'rllLook'", RoundLinearLayout.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_look, "field 'llLook' and method 'onViewClicked'");
    target.llLook = Utils.castView(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    viewLlLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CloudMainActivity target = this.target;
    // A second call throws instead of silently running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rtvOpen = null;
    target.ivYun = null;
    target.rllYun = null;
    target.tvYun = null;
    target.llYun = null;
    target.ivLook = null;
    target.rllLook = null;
    target.tvLook = null;
    target.llLook = null;
    target.tvContent = null;
    target.refreshLayout = null;

    // Listeners are removed so the held views no longer call back into the released activity.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewRtvOpen.setOnClickListener(null);
    viewRtvOpen = null;
    viewLlYun.setOnClickListener(null);
    viewLlYun = null;
    viewLlLook.setOnClickListener(null);
    viewLlLook = null;
  }
}
