/*
 * Butter Knife binder for AddressListActivity. It looks up every annotated view in the source view
 * and assigns it to the matching activity field. Lookups are required, so a missing id or wrong
 * type fails at bind time. The back area and the add-address button get debounced click listeners
 * that both forward to onViewClicked, which switches on the view id. unbind clears the fields and
 * detaches those listeners.
 */
package com.android.autohome.feature.buy.terminal;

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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View viewLlLeft;

  private View viewTvAddAddress;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public AddressListActivity_ViewBinding(AddressListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // A single lookup serves both the field and the click binding. The view is also kept so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    // Debounced, so a burst of rapid taps is delivered as one onViewClicked call.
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
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.tvAddAddress = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listeners.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
  }
}
