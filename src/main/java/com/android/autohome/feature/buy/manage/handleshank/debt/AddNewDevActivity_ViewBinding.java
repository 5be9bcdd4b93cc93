/*
 * Connects AddNewDevActivity's view fields to views looked up by id under a root view, and sends
 * clicks on four of those views to the activity's onViewClicked. The constructor does all lookups
 * at once, in the order written, so the activity's fields are ready as soon as it returns. unbind
 * undoes this: it clears every field and detaches the listeners. Construction and unbind are a
 * strict pair, and unbind may run only once per binding.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.view.View;
import android.widget.EditText;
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

public class AddNewDevActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value is how unbind tells that the bindings
   * are already cleared.
   */
  private AddNewDevActivity target;

  /**
   * The clickable views are kept here as well as in target's fields, because unbind nulls target's
   * fields before it removes the listeners.
   */
  private View llLeftView;
  private View rllScanView;
  private View tvAddProjectView;
  private View tvBackView;

  public AddNewDevActivity_ViewBinding(AddNewDevActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewDevActivity_ViewBinding(final AddNewDevActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The description string names both the field and the click method, so a missing id reports
    // both in its error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // castView checks the found view against the declared type before the field is assigned.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener swallows rapid repeat clicks, so one tap reaches onViewClicked once;
    // the same wiring is repeated for rll_scan, tv_add_project and tv_back.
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
    view = Utils.findRequiredView(source, R.id.rll_scan, "field 'rllScan' and method 'onViewClicked'");
    target.rllScan = Utils.castView(view, R.id.rll_scan, "field 'rllScan'", RoundLinearLayout.class);
    rllScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
    target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
    tvAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
    // tv_scan_btn, tv_message2 and the other lookups without a listener are only assigned, so
    // clicks on them do nothing through this binding.
    target.tvScanBtn = Utils.findRequiredViewAsType(source, R.id.tv_scan_btn, "field 'tvScanBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the member can be cleared before the fields are released.
    AddNewDevActivity target = this.target;
    // A second unbind call, or a call after clearing, fails here instead of reaching the null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rllScan = null;
    target.etSearch = null;
    target.tvAddProject = null;
    target.rcv = null;
    target.tvBack = null;
    target.refreshLayout = null;
    target.tvMessage = null;
    target.llTop = null;
    target.tvMessage2 = null;
    target.tvScanBtn = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rllScanView.setOnClickListener(null);
    rllScanView = null;
    tvAddProjectView.setOnClickListener(null);
    tvAddProjectView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
