/*
 * Fills a ManageDeliveryOrderFragment's tab strip and pager fields from its view, and sets them
 * back to null on unbind.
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

public class ManageDeliveryOrderFragment_ViewBinding implements Unbinder {
  private ManageDeliveryOrderFragment target;

  @UiThread
  public ManageDeliveryOrderFragment_ViewBinding(ManageDeliveryOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or points to a view of another type,
    // so the layout must contain both.
    target.tabDe = Utils.findRequiredViewAsType(source, R.id.tab_de, "field 'tabDe'", CommonTabLayout.class);
    target.vpDe = Utils.findRequiredViewAsType(source, R.id.vp_de, "field 'vpDe'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDeliveryOrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDe = null;
    target.vpDe = null;
  }
}
