/*
 * Connects an AddDriveActivity's fields to the views in its layout. It attaches a click listener
 * only to ll_left, and that listener calls the activity's onViewClicked() with no arguments. The
 * constructor fills each field through required lookups and keeps ll_left so unbind can remove its
 * listener. unbind clears all ten fields and may be called only once.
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

public class AddDriveActivity_ViewBinding implements Unbinder {
  private AddDriveActivity target;

  private View view2131297079;

  public AddDriveActivity_ViewBinding(AddDriveActivity target) {
    // The search root is the window's decor view, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddDriveActivity_ViewBinding(final AddDriveActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Only this view is kept in a field, because it is the only one given a listener that must be
    // removed on unbind.
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // Unlike ll_left, ll_right is bound only as a field and gets no click handling.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcvCamera = Utils.findRequiredViewAsType(source, R.id.rcv_camera, "field 'rcvCamera'", RecyclerView.class);
    target.rcvDoor = Utils.findRequiredViewAsType(source, R.id.rcv_door, "field 'rcvDoor'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddDriveActivity target = this.target;
    // Nulling target marks the binding as used, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rcvCamera = null;
    target.rcvDoor = null;
    target.refreshLayout = null;

    // Removing the listener drops the captured reference to the activity held by the anonymous
    // listener.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
  }
}
