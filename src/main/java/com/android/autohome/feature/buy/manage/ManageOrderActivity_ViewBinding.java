/*
 * Binds ManageOrderActivity's back button, tab layout and pager from a root view and routes
 * ll_left clicks to the activity's no-argument onViewClicked(). The constructor casts each lookup
 * to its field type and stores ll_left's raw view. unbind() nulls the activity's fields, then
 * removes that listener, and throws if called twice.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.CommonTabLayout;

public class ManageOrderActivity_ViewBinding implements Unbinder {
  private ManageOrderActivity target;

  /**
   * Kept so unbind() can still reach ll_left after target.llLeft is cleared.
   */
  private View llLeftView;

  public ManageOrderActivity_ViewBinding(ManageOrderActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManageOrderActivity_ViewBinding(final ManageOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced click that runs onViewClicked(), which calls baseFinish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A missing or mistyped tab_log or vp_main id throws IllegalStateException here.
    target.tabLog = Utils.findRequiredViewAsType(source, R.id.tab_log, "field 'tabLog'", CommonTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ManageOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeat call fails the guard above.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.tabLog = null;
    target.vpMain = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
