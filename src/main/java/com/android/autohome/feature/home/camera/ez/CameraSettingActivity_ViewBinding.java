/*
 * Connects CameraSettingActivity's annotated fields to views found by id under a source view.
 * Clicks on six of those views are routed to the activity's onClick through debouncing listeners.
 * The constructor must run after the layout is in place, since every lookup is required. unbind
 * reverses the binding once, nulling the fields and detaching the listeners held in this class's
 * view fields.
 */
package com.android.autohome.feature.home.camera.ez;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.kyleduo.switchbutton.SwitchButton;

public class CameraSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private CameraSettingActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View llLeftView;

  private View llShareView;

  private View llSetNameView;

  private View llDevQrView;

  private View llWifiView;

  private View rtvDeleteView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout can be
   * found.
   */
  public CameraSettingActivity_ViewBinding(CameraSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraSettingActivity_ViewBinding(final CameraSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout and the field types must agree.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Each clickable view is looked up once, cast into its field, stored for unbind, then given a
    // listener. The description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_name, "field 'llSetName' and method 'onClick'");
    target.llSetName = Utils.castView(view, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
    llSetNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dev_qr, "field 'llDevQr' and method 'onClick'");
    target.llDevQr = Utils.castView(view, R.id.ll_dev_qr, "field 'llDevQr'", LinearLayout.class);
    llDevQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wifi, "field 'llWifi' and method 'onClick'");
    target.llWifi = Utils.castView(view, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    llWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbVideo = Utils.findRequiredViewAsType(source, R.id.sb_video, "field 'sbVideo'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onClick'");
    target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RoundTextView.class);
    rtvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are the rows and label hidden for device type 6. They are bound like any
    // other view, with no click handling.
    target.tvWifiRssi = Utils.findRequiredViewAsType(source, R.id.tv_wifi_rssi, "field 'tvWifiRssi'", TextView.class);
    target.tvGn = Utils.findRequiredViewAsType(source, R.id.tv_gn, "field 'tvGn'", TextView.class);
    target.llAllDay = Utils.findRequiredViewAsType(source, R.id.ll_all_day, "field 'llAllDay'", LinearLayout.class);
    target.llWifiRssi = Utils.findRequiredViewAsType(source, R.id.ll_wifi_rssi, "field 'llWifiRssi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CameraSettingActivity target = this.target;
    // Calling unbind a second time throws. target is cleared first, so that check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.llShare = null;
    target.tvDevName = null;
    target.llSetName = null;
    target.llDevQr = null;
    target.tvWifiName = null;
    target.llWifi = null;
    target.sbVideo = null;
    target.rtvDelete = null;
    target.tvWifiRssi = null;
    target.tvGn = null;
    target.llAllDay = null;
    target.llWifiRssi = null;

    // Listeners are removed before the view references are dropped, so the old views no longer
    // call into the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llSetNameView.setOnClickListener(null);
    llSetNameView = null;
    llDevQrView.setOnClickListener(null);
    llDevQrView = null;
    llWifiView.setOnClickListener(null);
    llWifiView = null;
    rtvDeleteView.setOnClickListener(null);
    rtvDeleteView = null;
  }
}
