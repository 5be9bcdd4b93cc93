/*
 * Binds the AddAuthActivity views by id and routes clicks on ll_left, button_add, tv_manage and
 * rtv_delete to its onViewClicked; unbind undoes all of it. Each required lookup fails with the
 * given description if the id is missing from the layout. The four clickable views are kept in
 * fields so unbind can detach their listeners after clearing the target's references.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class AddAuthActivity_ViewBinding implements Unbinder {
  private AddAuthActivity target;

  private View llLeftView;

  private View buttonAddView;

  private View tvManageView;

  private View rtvDeleteView;

  /**
   * Uses the window decor view as the search root, so the activity's content view must already be
   * set when this runs.
   */
  public AddAuthActivity_ViewBinding(AddAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Where a view both fills a field and gets a click listener, findRequiredView plus castView is
   * used so the same view object is kept for later unbinding.
   */
  public AddAuthActivity_ViewBinding(final AddAuthActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before
    // forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.buttonCheckPhone = Utils.findRequiredViewAsType(source, R.id.button_check_phone, "field 'buttonCheckPhone'", Button.class);
    target.tvUserPermissions = Utils.findRequiredViewAsType(source, R.id.tv_user_permissions, "field 'tvUserPermissions'", TextView.class);
    target.llUserPermissions = Utils.findRequiredViewAsType(source, R.id.ll_user_permissions, "field 'llUserPermissions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    buttonAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onViewClicked'");
    target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RoundTextView.class);
    rtvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etPhone = null;
    target.buttonCheckPhone = null;
    target.tvUserPermissions = null;
    target.llUserPermissions = null;
    target.buttonAdd = null;
    target.tvManage = null;
    target.rcv = null;
    target.checkboxAll = null;
    target.rtvDelete = null;

    // Listeners are removed because the anonymous listeners hold the activity through target, and
    // the views would otherwise keep it reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    rtvDeleteView.setOnClickListener(null);
    rtvDeleteView = null;
  }
}
