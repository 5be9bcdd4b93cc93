/*
 * Connects ChooseBankActivity to its layout. The constructor finds each bound view and stores it
 * in the activity's fields, and gives both ll_left and ll_right a debounced listener that passes
 * the tapped view to onViewClicked, which tells them apart by id. unbind nulls those fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.android.autohome.feature.buy.manage;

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

public class ChooseBankActivity_ViewBinding implements Unbinder {
  private ChooseBankActivity target;

  private View llLeftView;

  /**
   * Kept alongside llLeftView so unbind can detach both listeners.
   */
  private View llRightView;

  public ChooseBankActivity_ViewBinding(ChooseBankActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBankActivity_ViewBinding(final ChooseBankActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // Both title-bar areas share onViewClicked. The view passed in is the clicked one, so its id
    // selects back or add.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw at the check above.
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

    // Detaching the listeners stops these views from keeping the activity reachable after unbind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
