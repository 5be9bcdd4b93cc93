/*
 * Connects BlueScanActivity's view fields to a layout and sends clicks on ll_left and rtv_add to
 * the activity's onViewClicked. The constructor assigns the title bar views, two RippleView
 * fields, the device list, the add button and the signal-tip row. unbind clears all of them
 * together with both click listeners, and it may be called only once.
 */
package com.android.autohome.feature.home.blue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.bluescan.RippleView;
import com.flyco.roundview.RoundTextView;

public class BlueScanActivity_ViewBinding implements Unbinder {
  private BlueScanActivity target;

  private View llLeftView;

  private View rtvAddView;

  /**
   * With no source given, the lookup starts at the window's decor view, so the layout must already
   * be attached.
   */
  public BlueScanActivity_ViewBinding(BlueScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueScanActivity_ViewBinding(final BlueScanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view's class does not match
    // the field's type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rpvRipple = Utils.findRequiredViewAsType(source, R.id.rpv_ripple, "field 'rpvRipple'", RippleView.class);
    target.rpvRipple2 = Utils.findRequiredViewAsType(source, R.id.rpv_ripple2, "field 'rpvRipple2'", RippleView.class);
    target.rcvDev = Utils.findRequiredViewAsType(source, R.id.rcv_dev, "field 'rcvDev'", RecyclerView.class);
    // rtv_add shares onViewClicked with ll_left, so that method must handle both ids.
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onViewClicked'");
    target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
    rtvAddView = view;
    // Clicks are forwarded through a debouncing listener, so taps that come in quick succession do
    // not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llRssiTip = Utils.findRequiredViewAsType(source, R.id.ll_RssiTip, "field 'llRssiTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlueScanActivity target = this.target;
    // Stops a second unbind, since target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rpvRipple = null;
    target.rpvRipple2 = null;
    target.rcvDev = null;
    target.rtvAdd = null;
    target.llRssiTip = null;

    // Removing the listeners breaks the link from these views back to the activity held by the
    // handlers.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
  }
}
