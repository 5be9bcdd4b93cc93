/*
 * Connects TimeTask4gActivity to its layout. The constructor finds each view by id and stores it
 * in the matching activity field. It gives ll_left, ll_right and tv_add debouncing click listeners
 * that forward to the activity's onClick. Those three views are also kept here so unbind can
 * remove their listeners after clearing every view field, and unbind can run only once.
 */
package com.android.autohome.feature.home.dev4g;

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

public class TimeTask4gActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TimeTask4gActivity target;

  /**
   * Held only so unbind can detach the click listeners from these three views.
   */
  private View llLeftClick;
  private View llRightClick;
  private View tvAddClick;

  public TimeTask4gActivity_ViewBinding(TimeTask4gActivity target) {
    // Binding without an explicit root searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TimeTask4gActivity_ViewBinding(final TimeTask4gActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Each clickable view is looked up once, cast to its field type, stored for unbind and given a
    // listener; DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TimeTask4gActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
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
    target.rcv = null;
    target.refreshLayout = null;
    target.tvAdd = null;

    // Removing the listeners stops these views from calling back into the activity.
    llLeftClick.setOnClickListener(null);
    llLeftClick = null;
    llRightClick.setOnClickListener(null);
    llRightClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
