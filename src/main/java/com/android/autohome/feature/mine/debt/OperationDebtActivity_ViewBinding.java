/*
 * Binds the debt-operation screen's views into fields of OperationDebtActivity, wires four of them
 * to its onClick method, and undoes both in unbind. The constructor looks up each id under a root
 * view, casts the view to the field's type and stores it on the target. The four clickable views
 * are also kept here so unbind can detach their listeners. Binding must happen after the layout is
 * set, and unbind may be called only once, because it nulls the stored target.
 */
package com.android.autohome.feature.mine.debt;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class OperationDebtActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private OperationDebtActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after it has nulled
   * the target's view fields.
   */
  private View llLeftClickView;

  private View rtvOkClickView;

  private View llCheck1ClickView;

  private View llCheck2ClickView;

  public OperationDebtActivity_ViewBinding(OperationDebtActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OperationDebtActivity_ViewBinding(final OperationDebtActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The description string only feeds the error message ButterKnife throws when the id is absent
    // from the layout; findRequiredView never returns null.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread has handled its pending reset. A quick double tap therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click bindings forward to the same onClick, which must tell the source apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.checkLiji = Utils.findRequiredViewAsType(source, R.id.check_liji, "field 'checkLiji'", CheckBox.class);
    target.tvLiji = Utils.findRequiredViewAsType(source, R.id.tv_liji, "field 'tvLiji'", TextView.class);
    target.checkCustom = Utils.findRequiredViewAsType(source, R.id.check_custom, "field 'checkCustom'", CheckBox.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    // Same pattern as the back area: cast the view, remember it for unbind, then attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtvOk' and method 'onClick'");
    target.rtvOk = Utils.castView(view, R.id.rtv_ok, "field 'rtvOk'", RoundTextView.class);
    rtvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_1, "field 'llCheck1' and method 'onClick'");
    target.llCheck1 = Utils.castView(view, R.id.ll_check_1, "field 'llCheck1'", LinearLayout.class);
    llCheck1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_2, "field 'llCheck2' and method 'onClick'");
    target.llCheck2 = Utils.castView(view, R.id.ll_check_2, "field 'llCheck2'", LinearLayout.class);
    llCheck2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.tvCustomMes1 = Utils.findRequiredViewAsType(source, R.id.tv_custom_mes1, "field 'tvCustomMes1'", TextView.class);
    target.tvCustomMes2 = Utils.findRequiredViewAsType(source, R.id.tv_custom_mes2, "field 'tvCustomMes2'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationDebtActivity target = this.target;
    // A second unbind fails fast rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds its views after unbind.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.checkLiji = null;
    target.tvLiji = null;
    target.checkCustom = null;
    target.tvCustom = null;
    target.etDay = null;
    target.rtvOk = null;
    target.llCheck1 = null;
    target.llCheck2 = null;
    target.tvMessage1 = null;
    target.tvCustomMes1 = null;
    target.tvCustomMes2 = null;

    // Detaching the listeners stops later clicks from reaching the target's onClick once its
    // fields are null.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rtvOkClickView.setOnClickListener(null);
    rtvOkClickView = null;
    llCheck1ClickView.setOnClickListener(null);
    llCheck1ClickView = null;
    llCheck2ClickView.setOnClickListener(null);
    llCheck2ClickView = null;
  }
}
