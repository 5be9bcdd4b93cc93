/*
 * Connects PromoteDetailActivity's view fields to views found by id under a root view, and routes
 * clicks on ll_left and tv_tuiguang to its onViewClicked. unbind later clears those fields and
 * listeners. Each lookup is required, so a missing id or a wrong view type fails at bind time with
 * an error naming the field.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoteDetailActivity_ViewBinding implements Unbinder {
  private PromoteDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listeners after the target reference is gone.
   */
  private View llLeftClicked;
  private View tvTuiguangClicked;

  public PromoteDetailActivity_ViewBinding(PromoteDetailActivity target) {
    // With no explicit root, the search runs under the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PromoteDetailActivity_ViewBinding(final PromoteDetailActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClicked = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no listener.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "field 'tvTuiguang' and method 'onViewClicked'");
    target.tvTuiguang = Utils.castView(view, R.id.tv_tuiguang, "field 'tvTuiguang'", TextView.class);
    tvTuiguangClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromoteDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.tvTotal = null;
    target.rcv = null;
    target.tvTuiguang = null;
    target.topView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    llLeftClicked.setOnClickListener(null);
    llLeftClicked = null;
    tvTuiguangClicked.setOnClickListener(null);
    tvTuiguangClicked = null;
  }
}
