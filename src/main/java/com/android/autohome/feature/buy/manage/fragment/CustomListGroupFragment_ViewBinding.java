/*
 * Links CustomListGroupFragment's three view fields to views found in the given root by id, with a
 * type check. It sends clicks on tv_editor and ll_add_group to onViewClicked through debouncing
 * listeners. unbind undoes all of this.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomListGroupFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private CustomListGroupFragment target;

  private View view2131298060;

  private View view2131296995;

  public CustomListGroupFragment_ViewBinding(final CustomListGroupFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'tvEditor' and method 'onViewClicked'");
    target.tvEditor = Utils.castView(view, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    view2131298060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_add_group is looked up only for its click listener; no field receives it.
    view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onViewClicked'");
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomListGroupFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditor = null;
    target.rcv = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from calling back into the fragment once it is
    // unbound.
    view2131298060.setOnClickListener(null);
    view2131298060 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
  }
}
