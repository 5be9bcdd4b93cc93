/*
 * Binds the DiTuiManageActivity views under a root view into the activity's fields, and sends
 * clicks on the back area and the promote text to its onViewClicked. unbind nulls those fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.android.autohome.feature.mine.ditui;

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

public class DiTuiManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private DiTuiManageActivity target;

  /**
   * The two click sources are kept here so unbind can detach their listeners.
   */
  private View llLeftClickView;

  private View tvTuiguangClickView;

  /**
   * Uses the window decor view as the search root, so the activity's content view must already be
   * set.
   */
  public DiTuiManageActivity_ViewBinding(DiTuiManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiTuiManageActivity_ViewBinding(final DiTuiManageActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing or has the wrong
    // type, so layout mismatches fail at bind time.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // Repeat clicks arriving before the debouncing listener re-arms are dropped; onViewClicked
    // then tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "field 'tvTuiguang' and method 'onViewClicked'");
    target.tvTuiguang = Utils.castView(view, R.id.tv_tuiguang, "field 'tvTuiguang'", TextView.class);
    tvTuiguangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiTuiManageActivity target = this.target;
    // target is nulled first, so a second unbind throws IllegalStateException instead of working
    // on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.tvTotal = null;
    target.rcv = null;
    target.tvTuiguang = null;
    target.refreshLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvTuiguangClickView.setOnClickListener(null);
    tvTuiguangClickView = null;
  }
}
