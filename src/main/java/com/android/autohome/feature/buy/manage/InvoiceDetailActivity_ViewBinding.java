/*
 * Ties InvoiceDetailActivity's annotated fields to views found under a root view. Clicks on
 * ll_left, ll_right, ll_address and tv_save are sent to onViewClicked through
 * DebouncingOnClickListener. Each clickable view is also kept in a field of its own so unbind can
 * detach its listener. unbind then clears every bound field and can run only once.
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
import com.kyleduo.switchbutton.SwitchButton;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private InvoiceDetailActivity target;

  /**
   * This and the next three fields hold the four clickable views so unbind can remove their
   * listeners.
   */
  private View view2131297079;

  private View view2131297136;

  private View view2131296996;

  private View view2131298232;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field given in the string if the view is missing or has the
    // wrong type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Finding and casting are separate steps so the same View can be stored and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131297079 = view;
    // Filters taps that come in quick succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etTaitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaitou'", EditText.class);
    target.etShuihao = Utils.findRequiredViewAsType(source, R.id.et_shuihao, "field 'etShuihao'", EditText.class);
    target.etNeirong = Utils.findRequiredViewAsType(source, R.id.et_neirong, "field 'etNeirong'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default, "field 'sbDefault'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131298232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // A second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etTaitou = null;
    target.etShuihao = null;
    target.etNeirong = null;
    target.etMoney = null;
    target.etName = null;
    target.etMobile = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddressDetail = null;
    target.sbDefault = null;
    target.tvSave = null;

    // Removing the listeners stops these views from holding on to the activity through the
    // anonymous listeners.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131298232.setOnClickListener(null);
    view2131298232 = null;
  }
}
