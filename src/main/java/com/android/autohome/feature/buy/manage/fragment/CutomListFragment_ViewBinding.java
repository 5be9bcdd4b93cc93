/*
 * Looks up CutomListFragment's RecyclerView and refresh layout by id in the inflated root and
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

public class CutomListFragment_ViewBinding implements Unbinder {
  private CutomListFragment target;

  public CutomListFragment_ViewBinding(CutomListFragment target, View source) {
    this.target = target;

    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CutomListFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView2 = null;
    target.refreshLayout = null;
  }
}
