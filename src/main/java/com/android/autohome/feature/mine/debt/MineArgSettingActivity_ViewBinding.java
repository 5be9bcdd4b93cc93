/*
 * Binds MineArgSettingActivity's layout views to its fields and connects three of them (the back
 * row, rtv_link and rtv_active) to its single onClick, which must tell them apart by view id. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * any given root. Every lookup is required, so a layout without one of these ids, or with a view
 * of a different class, fails at bind time with an exception naming the field. unbind nulls the
 * eighteen activity fields and then detaches the three listeners.
 */
package com.android.autohome.feature.mine.debt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class MineArgSettingActivity_ViewBinding implements Unbinder {
  private MineArgSettingActivity target;

  private View llLeftView;

  /**
   * Kept so unbind can remove this button's listener; the activity's rtvLink field is a separate
   * reference that unbind also clears.
   */
  private View rtvLinkView;

  private View rtvActiveView;

  @UiThread
  public MineArgSettingActivity_ViewBinding(MineArgSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineArgSettingActivity_ViewBinding(final MineArgSettingActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The lookup and the type check are done as two steps so that the same View can both fill the
    // field and receive the listener.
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
    view = Utils.findRequiredView(source, R.id.rtv_link, "field 'rtvLink' and method 'onClick'");
    target.rtvLink = Utils.castView(view, R.id.rtv_link, "field 'rtvLink'", RoundTextView.class);
    rtvLinkView = view;
    // A second tap that arrives before the first has been dispatched is dropped, so onClick runs
    // once for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar, status icon, message text and link-type row are plain field bindings with
    // no listeners.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.ivLinkStatus = Utils.findRequiredViewAsType(source, R.id.iv_link_status, "field 'ivLinkStatus'", ImageView.class);
    target.tvLinkMessage = Utils.findRequiredViewAsType(source, R.id.tv_link_message, "field 'tvLinkMessage'", TextView.class);
    target.llLinkType = Utils.findRequiredViewAsType(source, R.id.ll_link_type, "field 'llLinkType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_active, "field 'rtvActive' and method 'onClick'");
    target.rtvActive = Utils.castView(view, R.id.rtv_active, "field 'rtvActive'", RoundTextView.class);
    rtvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three input fields get no listeners here; any text handling belongs to the activity.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAzdz = Utils.findRequiredViewAsType(source, R.id.et_azdz, "field 'etAzdz'", EditText.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineArgSettingActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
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
    target.rtvLink = null;
    target.progress1 = null;
    target.ivLinkStatus = null;
    target.tvLinkMessage = null;
    target.llLinkType = null;
    target.rtvActive = null;
    target.etName = null;
    target.etMobile = null;
    target.etAzdz = null;
    target.llInfo = null;

    // The view references held here are still valid after the activity's fields are nulled, so the
    // listeners can be removed now and the references cleared right after.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvLinkView.setOnClickListener(null);
    rtvLinkView = null;
    rtvActiveView.setOnClickListener(null);
    rtvActiveView = null;
  }
}
