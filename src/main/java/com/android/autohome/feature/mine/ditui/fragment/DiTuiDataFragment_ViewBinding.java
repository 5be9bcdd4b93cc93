/*
 * Binds DiTuiDataFragment's list and refresh layout to views found under the fragment's root view,
 * and unbind clears both fields once, throwing if called again.
 */
package com.android.autohome.feature.mine.ditui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiTuiDataFragment_ViewBinding implements Unbinder {
  private DiTuiDataFragment target;

  public DiTuiDataFragment_ViewBinding(DiTuiDataFragment target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiTuiDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
  }
}
