/*
 * Binds the views of ApplyDebtRecordActivity's layout to its annotated fields and wires the back
 * button, in the ButterKnife style. The two-argument constructor looks up each id under source and
 * casts the view to the field's type, and the findRequired calls throw when an id is missing.
 * ll_left gets a debounced listener that calls the activity's onClick(). unbind() nulls every
 * field, detaches that listener and may run only once.
 */
package com.android.autohome.feature.mine.debt;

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

public class ApplyDebtRecordActivity_ViewBinding implements Unbinder {
  private ApplyDebtRecordActivity target;

  /**
   * Kept so unbind() can remove the click listener from ll_left.
   */
  private View llLeftView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ApplyDebtRecordActivity_ViewBinding(ApplyDebtRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyDebtRecordActivity_ViewBinding(final ApplyDebtRecordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyDebtRecordActivity target = this.target;
    // A second unbind() call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rcv = null;
    target.refreshLayout = null;

    // Detaching the listener drops the view's reference to the activity through it.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
