/*
 * Binds each view of DevActivateActivity to its field by id, and routes the five clickable views
 * to the activity's onClick through debouncing listeners. The single-argument constructor uses the
 * activity's window decor view as the root to search. Each clickable view is also kept here so
 * unbind can clear its listener; unbind nulls every view field on the activity and may run only
 * once.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DevActivateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DevActivateActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View llLeftClickable;
  private View llAddressStatusClickable;
  private View rtvActiveClickable;
  private View rtvDingweiClickable;
  private View tvScanRetryClickable;

  public DevActivateActivity_ViewBinding(DevActivateActivity target) {
    // The decor view holds the content views, so every id below is searched within the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DevActivateActivity_ViewBinding(final DevActivateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field for that error.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are found first as plain View so the same object can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tvGys'", TextView.class);
    target.tvFwfw = Utils.findRequiredViewAsType(source, R.id.tv_fwfw, "field 'tvFwfw'", TextView.class);
    target.tvAzdz = Utils.findRequiredViewAsType(source, R.id.tv_azdz, "field 'tvAzdz'", TextView.class);
    target.ivAddressStatus = Utils.findRequiredViewAsType(source, R.id.iv_address_status, "field 'ivAddressStatus'", ImageView.class);
    target.tvCxdw = Utils.findRequiredViewAsType(source, R.id.tv_cxdw, "field 'tvCxdw'", TextView.class);
    // llAddressStatus shares the location branch of onClick with rtvDingwei.
    view = Utils.findRequiredView(source, R.id.ll_address_status, "field 'llAddressStatus' and method 'onClick'");
    target.llAddressStatus = Utils.castView(view, R.id.ll_address_status, "field 'llAddressStatus'", LinearLayout.class);
    llAddressStatusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rtvStatus = Utils.findRequiredViewAsType(source, R.id.rtv_status, "field 'rtvStatus'", RoundTextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.ivLinkStatus = Utils.findRequiredViewAsType(source, R.id.iv_link_status, "field 'ivLinkStatus'", ImageView.class);
    target.tvLinkMessage = Utils.findRequiredViewAsType(source, R.id.tv_link_message, "field 'tvLinkMessage'", TextView.class);
    target.llLinkType = Utils.findRequiredViewAsType(source, R.id.ll_link_type, "field 'llLinkType'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_active, "field 'rtvActive' and method 'onClick'");
    target.rtvActive = Utils.castView(view, R.id.rtv_active, "field 'rtvActive'", RoundTextView.class);
    rtvActiveClickable = view;
    // Each tap of the activate button that gets past the debounce posts the activation event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_dingwei, "field 'rtvDingwei' and method 'onClick'");
    target.rtvDingwei = Utils.castView(view, R.id.rtv_dingwei, "field 'rtvDingwei'", RoundTextView.class);
    rtvDingweiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_retry, "field 'tvScanRetry' and method 'onClick'");
    target.tvScanRetry = Utils.castView(view, R.id.tv_scan_retry, "field 'tvScanRetry'", TextView.class);
    tvScanRetryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DevActivateActivity target = this.target;
    // A second call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvGys = null;
    target.tvFwfw = null;
    target.tvAzdz = null;
    target.ivAddressStatus = null;
    target.tvCxdw = null;
    target.llAddressStatus = null;
    target.rtvStatus = null;
    target.progress1 = null;
    target.ivLinkStatus = null;
    target.tvLinkMessage = null;
    target.llLinkType = null;
    target.tvTime = null;
    target.rtvActive = null;
    target.rtvDingwei = null;
    target.tvScanRetry = null;

    // Listeners hold the target, so removing them breaks the path from the views back to the
    // activity.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    llAddressStatusClickable.setOnClickListener(null);
    llAddressStatusClickable = null;
    rtvActiveClickable.setOnClickListener(null);
    rtvActiveClickable = null;
    rtvDingweiClickable.setOnClickListener(null);
    rtvDingweiClickable = null;
    tvScanRetryClickable.setOnClickListener(null);
    tvScanRetryClickable = null;
  }
}
