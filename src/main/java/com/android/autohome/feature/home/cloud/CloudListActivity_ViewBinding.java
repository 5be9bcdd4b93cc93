/*
 * Connects CloudListActivity's annotated fields to views found by id in a source view, and sends
 * clicks on eight of those views to onViewClicked. The constructor must run after the activity's
 * layout is set, since every lookup is required and fails if its id is missing. unbind later
 * reverses both steps, and each clickable view is kept only so unbind can detach its listener.
 */
package com.android.autohome.feature.home.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings were already
   * cleared.
   */
  private CloudListActivity target;

  /**
   * These click views are held only so unbind can remove their listeners.
   */
  private View llLeftClickView;

  private View rllTopClickView;

  private View tvDay1ClickView;

  private View tvDay2ClickView;

  private View tvDay3ClickView;

  private View tvDay4ClickView;

  private View tvTodayClickView;

  private View ivRiliClickView;

  public CloudListActivity_ViewBinding(CloudListActivity target) {
    // Uses the window's decor view as source, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CloudListActivity_ViewBinding(final CloudListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the fields must stay in step.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Clickable views are found once, cast into the field and given a listener; the description
    // string names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked, which
    // switches on the view id.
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
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Registered like the other clickable views; what a tap does is decided only by
    // onViewClicked's switch.
    view = Utils.findRequiredView(source, R.id.rll_top, "field 'rllTop' and method 'onViewClicked'");
    target.rllTop = Utils.castView(view, R.id.rll_top, "field 'rllTop'", RoundLinearLayout.class);
    rllTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day1, "field 'tvDay1' and method 'onViewClicked'");
    target.tvDay1 = Utils.castView(view, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    tvDay1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day2, "field 'tvDay2' and method 'onViewClicked'");
    target.tvDay2 = Utils.castView(view, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    tvDay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day3, "field 'tvDay3' and method 'onViewClicked'");
    target.tvDay3 = Utils.castView(view, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    tvDay3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day4, "field 'tvDay4' and method 'onViewClicked'");
    target.tvDay4 = Utils.castView(view, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    tvDay4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rili, "field 'ivRili' and method 'onViewClicked'");
    target.ivRili = Utils.castView(view, R.id.iv_rili, "field 'ivRili'", ImageView.class);
    ivRiliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are bound without listeners.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CloudListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvServiceTime = null;
    target.tvStatus = null;
    target.rllTop = null;
    target.tvDay1 = null;
    target.tvDay2 = null;
    target.tvDay3 = null;
    target.tvDay4 = null;
    target.tvToday = null;
    target.ivRili = null;
    target.rcv = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity; each is cleared once, because unbind cannot complete twice.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rllTopClickView.setOnClickListener(null);
    rllTopClickView = null;
    tvDay1ClickView.setOnClickListener(null);
    tvDay1ClickView = null;
    tvDay2ClickView.setOnClickListener(null);
    tvDay2ClickView = null;
    tvDay3ClickView.setOnClickListener(null);
    tvDay3ClickView = null;
    tvDay4ClickView.setOnClickListener(null);
    tvDay4ClickView = null;
    tvTodayClickView.setOnClickListener(null);
    tvTodayClickView = null;
    ivRiliClickView.setOnClickListener(null);
    ivRiliClickView = null;
  }
}
