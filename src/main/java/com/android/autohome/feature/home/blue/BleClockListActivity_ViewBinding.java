/*
 * Connects BleClockListActivity's annotated view fields to the views in a layout and sends clicks
 * on ll_left and ll_selet_time to its onViewClicked. The constructor looks up and assigns every
 * field in turn, and unbind reverses this once by clearing the fields and the two click listeners.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BleClockListActivity_ViewBinding implements Unbinder {
  private BleClockListActivity target;

  private View llLeftView;

  private View llSeletTimeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public BleClockListActivity_ViewBinding(BleClockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleClockListActivity_ViewBinding(final BleClockListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout or the view is of another type, and the error message
    // includes the quoted field description.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // The view is kept here so that unbind can remove its click listener later.
    llLeftView = view;
    // Forwards the click to onViewClicked, which chooses an action by view id. The debouncing
    // listener drops a second click that comes in straight after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.sbBle = Utils.findRequiredViewAsType(source, R.id.sb_ble, "field 'sbBle'", SwitchButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selet_time, "field 'llSeletTime' and method 'onViewClicked'");
    target.llSeletTime = Utils.castView(view, R.id.ll_selet_time, "field 'llSeletTime'", LinearLayout.class);
    llSeletTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BleClockListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields gets null.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.sbBle = null;
    target.tvTime = null;
    target.llSeletTime = null;
    target.rcv = null;
    target.refreshLayout = null;

    // Clearing the listeners means the views no longer hold a reference to the activity through
    // these handlers.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llSeletTimeView.setOnClickListener(null);
    llSeletTimeView = null;
  }
}
