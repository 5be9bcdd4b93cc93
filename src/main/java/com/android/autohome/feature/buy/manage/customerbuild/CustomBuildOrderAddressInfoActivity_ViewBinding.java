/*
 * Connects the activity's annotated fields to views looked up by id under a root view, and sends
 * taps on three views to the activity's onViewClicked. Each lookup is required: a missing id or a
 * view of the wrong class throws at bind time, and the exception text names the field. The three
 * clickable views are also kept in this object, so unbind can detach their listeners after it has
 * nulled every bound field on the activity. A binding is used once. After unbind clears target,
 * any further unbind call throws.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class CustomBuildOrderAddressInfoActivity_ViewBinding implements Unbinder {
  private CustomBuildOrderAddressInfoActivity target;

  private View llLeftClickView;

  private View llAddressClickView;

  private View tvNextClickView;

  /**
   * The window's decor view serves as the search root, so the activity's content view must be set
   * before this constructor runs, or the required lookups fail.
   */
  public CustomBuildOrderAddressInfoActivity_ViewBinding(
      CustomBuildOrderAddressInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomBuildOrderAddressInfoActivity_ViewBinding(
      final CustomBuildOrderAddressInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView fails if the id is absent. castView then checks that the view is a
    // LinearLayout, so each bad layout gets its own error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous one has been
    // handled, so a fast double tap on back or next is acted on once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    // The address row follows the same path as back and next: it is stored for unbind and its
    // click goes to onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBuildOrderAddressInfoActivity target = this.target;
    // target is nulled right after this check, so a second unbind fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etName = null;
    target.etMobile = null;
    target.tvPcd = null;
    target.llAddress = null;
    target.etDetail = null;
    target.tvNext = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity, so the
    // views stop referencing it after unbind.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
