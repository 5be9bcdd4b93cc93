/*
 * Wires the views of the DevActive26Activity layout into that activity's fields. Five clickable
 * views (the back area, the get-address text, the confirm button and the two method rows) are
 * routed to its onViewClicked through debounced listeners. Views are looked up by id under a
 * source view, type-checked and assigned in layout order. unbind clears every field and listener
 * exactly once.
 */
package com.android.autohome.feature.home;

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

public class DevActive26Activity_ViewBinding implements Unbinder {
  private DevActive26Activity target;

  /**
   * Clickable views are held here as well, so unbind can still reach them to remove listeners
   * after the activity's own fields have been nulled.
   */
  private View llLeft;

  private View tvGetAddress;

  private View rtvOk;

  private View llCheck1;

  private View llCheck2;

  public DevActive26Activity_ViewBinding(DevActive26Activity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DevActive26Activity_ViewBinding(final DevActive26Activity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws here with the quoted field name in the
    // message, so the activity never runs with a null bound field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeft = view;
    // All five listeners call the same onViewClicked, which tells them apart by view id.
    // Debouncing keeps a quick double tap on confirm from starting two activations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onViewClicked'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMenpai = Utils.findRequiredViewAsType(source, R.id.et_menpai, "field 'etMenpai'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtvOk' and method 'onViewClicked'");
    target.rtvOk = Utils.castView(view, R.id.rtv_ok, "field 'rtvOk'", RoundTextView.class);
    rtvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkboxes themselves get no listener here; their state changes through the two row
    // views below and through the activity's own code.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_check_1, "field 'llCheck1' and method 'onViewClicked'");
    target.llCheck1 = Utils.castView(view, R.id.ll_check_1, "field 'llCheck1'", LinearLayout.class);
    llCheck1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_2, "field 'llCheck2' and method 'onViewClicked'");
    target.llCheck2 = Utils.castView(view, R.id.ll_check_2, "field 'llCheck2'", LinearLayout.class);
    llCheck2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevActive26Activity target = this.target;
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields twice.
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
    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvGetAddress = null;
    target.etMenpai = null;
    target.rtvOk = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.llCheck1 = null;
    target.llCheck2 = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llLeft.setOnClickListener(null);
    llLeft = null;
    tvGetAddress.setOnClickListener(null);
    tvGetAddress = null;
    rtvOk.setOnClickListener(null);
    rtvOk = null;
    llCheck1.setOnClickListener(null);
    llCheck1 = null;
    llCheck2.setOnClickListener(null);
    llCheck2 = null;
  }
}
