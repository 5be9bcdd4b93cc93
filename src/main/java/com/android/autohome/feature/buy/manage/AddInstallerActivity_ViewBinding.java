/*
 * Butter Knife view binding for the add-installer screen. The constructor resolves every annotated
 * view under the given root into the activity's fields. It gives ll_left, rtv_add and rl_scan
 * debounced listeners that call onViewClicked with the clicked view, and the activity tells them
 * apart by id. unbind reverses this once, nulling fields and listeners; a second call throws.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class AddInstallerActivity_ViewBinding implements Unbinder {
  private AddInstallerActivity target;

  /**
   * Each clickable view is kept here as well as in the activity so unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View llLeftView;
  private View rtvAddView;
  private View rlScanView;

  /**
   * Binds against the decor view, so it reaches every view inflated into the window, including the
   * shared title bar.
   */
  public AddInstallerActivity_ViewBinding(AddInstallerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it; they capture the activity
   * itself, not this binding.
   */
  public AddInstallerActivity_ViewBinding(final AddInstallerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The description string appears in the exception thrown if ll_left is absent, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // castView throws if the view found at ll_left is not a LinearLayout, so a layout change of
    // view type fails at bind time rather than later.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title-bar views without click handlers are only looked up and cast; a missing or wrongly
    // typed one still throws here.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onViewClicked'");
    // rtvAdd is the rounded "add" button; its click path submits the trimmed text of etMobile.
    target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
    rtvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_scan is both a field and a click target, so it goes through findRequiredView and castView
    // like ll_left and rtv_add.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: target is cleared before the views so the already-cleared check also guards any
   * later call.
   */
  @Override
  public void unbind() {
    AddInstallerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etMobile = null;
    target.rtvAdd = null;
    target.rlScan = null;

    // Setting listeners to null releases the closures that hold the activity, so the views no
    // longer reach it once unbound.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
  }
}
