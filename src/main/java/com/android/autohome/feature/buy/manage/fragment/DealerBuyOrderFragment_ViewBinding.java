/*
 * Looks up DealerBuyOrderFragment's RecyclerView and refresh layout by id in the inflated root and
 * assigns them to its fields; unbind clears them again. findRequiredViewAsType fails if a view is
 * missing or has the wrong type.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerBuyOrderFragment_ViewBinding implements Unbinder {
  private DealerBuyOrderFragment target;

  public DealerBuyOrderFragment_ViewBinding(DealerBuyOrderFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DealerBuyOrderFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
  }
}
