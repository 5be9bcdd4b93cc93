/*
 * Looks up the list and refresh views by ID under the fragment's root, assigns them to its fields,
 * and clears those fields again in unbind.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentBuyOrderFragment_ViewBinding implements Unbinder {
  private AgentBuyOrderFragment target;

  public AgentBuyOrderFragment_ViewBinding(AgentBuyOrderFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentBuyOrderFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.refreshLayout = null;
  }
}
