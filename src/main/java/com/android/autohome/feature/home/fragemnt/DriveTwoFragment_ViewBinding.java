/*
 * Connects a DriveTwoFragment to its inflated layout. The constructor looks up each required view
 * in the source view by id, casts it to its expected type and stores it in the fragment's field.
 * It also gives two of those views debounced click listeners that forward to the fragment's
 * onViewClicked. unbind reverses this by clearing the fragment's fields and detaching the
 * listeners, so it must follow the constructor and may run only once.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriveTwoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private DriveTwoFragment target;

  /**
   * Clickable views are also kept here so unbind can still remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View viewLlLeft;

  private View viewRtvShare;

  public DriveTwoFragment_ViewBinding(final DriveTwoFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Looked up as a plain View first because the same instance is needed both as the typed field
    // and as the host of the click listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    // Both clickable views share one handler on the fragment, which tells them apart by the
    // clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcv_auth = Utils.findRequiredViewAsType(source, R.id.rcv_auth, "field 'rcv_auth'", RecyclerView.class);
    target.rcv_temp = Utils.findRequiredViewAsType(source, R.id.rcv_temp, "field 'rcv_temp'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onViewClicked'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    viewRtvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriveTwoFragment target = this.target;
    // A second call throws here rather than failing later on the listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.llRight = null;
    target.llTool = null;
    target.rcv_auth = null;
    target.rcv_temp = null;
    target.refreshLayout = null;
    target.titleBarRightImg = null;
    target.rtvShare = null;

    // Removing the listeners drops the anonymous handlers, and with them each view's reference
    // back to the fragment captured in the constructor.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewRtvShare.setOnClickListener(null);
    viewRtvShare = null;
  }
}
