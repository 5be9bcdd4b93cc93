/*
 * Fills a ManageBuyOrderFragment's tab strip and pager fields from its view, and sets them back to
 * null on unbind.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.CommonTabLayout;

public class ManageBuyOrderFragment_ViewBinding implements Unbinder {
  private ManageBuyOrderFragment target;

  @UiThread
  public ManageBuyOrderFragment_ViewBinding(ManageBuyOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or points to a view of another type.
    target.tabBuy = Utils.findRequiredViewAsType(source, R.id.tab_buy, "field 'tabBuy'", CommonTabLayout.class);
    target.vpBuy = Utils.findRequiredViewAsType(source, R.id.vp_buy, "field 'vpBuy'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageBuyOrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBuy = null;
    target.vpBuy = null;
  }
}
