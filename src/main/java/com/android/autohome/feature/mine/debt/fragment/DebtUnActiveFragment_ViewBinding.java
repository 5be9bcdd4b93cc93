/*
 * Attaches the fragment's list and refresh views, found in the given layout, and detaches them
 * again on unbind.
 */
package com.android.autohome.feature.mine.debt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebtUnActiveFragment_ViewBinding implements Unbinder {
  private DebtUnActiveFragment target;

  public DebtUnActiveFragment_ViewBinding(DebtUnActiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing or of the wrong type, so the layout
    // must hold both views.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DebtUnActiveFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
  }
}
