/*
 * Binds ActiveOrDebtActivity's views, routes clicks on five of them to its onClick, and releases
 * them all in unbind. Three click targets also fill fields on the activity, while ll_arg_set and
 * ll_xianwei_set are looked up only to receive a listener, so the private View references are the
 * only handle kept for them. unbind works once, after the constructor; a second call throws.
 */
package com.android.autohome.feature.mine.debt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;

public class ActiveOrDebtActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ActiveOrDebtActivity target;

  private View llLeftView;
  private View jihuoView;
  private View debtView;
  private View argSetView;
  private View xianweiSetView;

  public ActiveOrDebtActivity_ViewBinding(ActiveOrDebtActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveOrDebtActivity_ViewBinding(final ActiveOrDebtActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_jihuo, "field 'llJihuo' and method 'onClick'");
    target.llJihuo = Utils.castView(view, R.id.ll_jihuo, "field 'llJihuo'", RoundLinearLayout.class);
    jihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_debt, "field 'llDebt' and method 'onClick'");
    target.llDebt = Utils.castView(view, R.id.ll_debt, "field 'llDebt'", RoundLinearLayout.class);
    debtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is assigned here, so the description names only the method; the view is kept only
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_arg_set, "method 'onClick'");
    argSetView = view;
    // Same debouncing listener as the other rows, so a quick second tap before the first is
    // handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xianwei_set, "method 'onClick'");
    xianweiSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveOrDebtActivity target = this.target;
    // Fails fast on a repeated unbind before touching any view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the ten activity fields assigned in the constructor; the two listener-only rows have
    // no field and are handled below.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.llJihuo = null;
    target.llDebt = null;

    // Detaches all five listeners, including the two rows with no target field, so the anonymous
    // listeners stop referencing the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    jihuoView.setOnClickListener(null);
    jihuoView = null;
    debtView.setOnClickListener(null);
    debtView = null;
    argSetView.setOnClickListener(null);
    argSetView = null;
    xianweiSetView.setOnClickListener(null);
    xianweiSetView = null;
  }
}
