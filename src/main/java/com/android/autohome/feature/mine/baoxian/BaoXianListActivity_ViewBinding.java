/*
 * Connects BaoXianListActivity's view fields to the views of its layout and routes clicks on three
 * of them to the activity. The constructor looks up each view by id under a root view and stores
 * it in the matching field of the target. It also attaches a debouncing click listener to the left
 * title area, the right title area and the tv_canbao button. unbind later nulls those fields and
 * detaches the listeners, and it works only once per binding.
 */
package com.android.autohome.feature.mine.baoxian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CustomCircleImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaoXianListActivity_ViewBinding implements Unbinder {
  private BaoXianListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View llLeftView;

  private View llRightView;

  private View tvCanbaoView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the activity's layout must already be set, or the required lookups below
   * throw.
   */
  public BaoXianListActivity_ViewBinding(BaoXianListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoXianListActivity_ViewBinding(final BaoXianListActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // findRequiredView throws when the id is absent, and the quoted text only names the field and
    // method in that error. The result is held as a plain View so it can be cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // All three clickable views call the same onViewClicked with the clicked view, so the activity
    // tells them apart by the view it receives. The debouncing base class drops a click that
    // follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_canbao, "field 'tvCanbao' and method 'onViewClicked'");
    target.tvCanbao = Utils.castView(view, R.id.tv_canbao, "field 'tvCanbao'", RoundTextView.class);
    tvCanbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cciIcon = Utils.findRequiredViewAsType(source, R.id.cci_icon, "field 'cciIcon'", CustomCircleImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoXianListActivity target = this.target;
    // A second unbind on the same binding throws here, because target was cleared on the first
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
    target.tvCanbao = null;
    target.llNull = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.cciIcon = null;
    target.tvMessage = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold it after unbind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvCanbaoView.setOnClickListener(null);
    tvCanbaoView = null;
  }
}
