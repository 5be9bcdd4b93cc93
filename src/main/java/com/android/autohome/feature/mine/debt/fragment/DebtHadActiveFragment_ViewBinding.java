/*
 * Looks up the list and refresh views under the fragment's root, stores them on
 * DebtHadActiveFragment, and nulls them again in unbind. Each lookup throws if the id is missing
 * or has another type. Calling unbind a second time throws IllegalStateException.
 */
package com.android.autohome.feature.mine.debt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebtHadActiveFragment_ViewBinding implements Unbinder {
  private DebtHadActiveFragment target;

  public DebtHadActiveFragment_ViewBinding(DebtHadActiveFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DebtHadActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
  }
}
