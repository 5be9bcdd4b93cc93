/*
 * Fills a SendGoodsOrderFragment's list and refresh-layout fields from its view, and sets them
 * back to null on unbind.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendGoodsOrderFragment_ViewBinding implements Unbinder {
  private SendGoodsOrderFragment target;

  @UiThread
  public SendGoodsOrderFragment_ViewBinding(SendGoodsOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or points to a view of another type,
    // so the layout must contain both views.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsOrderFragment target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
  }
}
