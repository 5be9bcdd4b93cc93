/*
 * Butter Knife view binding for the add-bank screen. The constructor looks up each view by id
 * under the given root and stores it in the activity's package-visible fields. It also attaches
 * debounced click listeners on ll_left, tv_add and rrl_bank, each forwarding to the same
 * onViewClicked. unbind nulls those fields, detaches the listeners, and may run only once.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * Kept so unbind can detach the listener; rrlBankView is the only handle to rrl_bank, which has
   * no field on the activity.
   */
  private View llLeftView;
  private View tvAddView;
  private View rrlBankView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity when this runs.
   */
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing from the
    // layout, rather than leaving the field null.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etBankStatus = Utils.findRequiredViewAsType(source, R.id.et_bank_status, "field 'etBankStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rrl_bank is bound only for its click, so no castView or target field assignment is done
    // here.
    view = Utils.findRequiredView(source, R.id.rrl_bank, "method 'onViewClicked'");
    rrlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.etBankNum = null;
    target.etBankStatus = null;
    target.etName = null;
    target.tvAdd = null;

    // Detaching listeners drops the anonymous classes' references to the activity held by the
    // views.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rrlBankView.setOnClickListener(null);
    rrlBankView = null;
  }
}
