/*
 * Connects an AlinTestActivity to its layout. The constructor looks up 25 views under a source
 * view, stores each one in the matching activity field, and hooks eight of them to the activity's
 * onClick through debouncing listeners. unbind undoes this by nulling the activity's fields and
 * detaching those eight listeners. The constructor must run before unbind, and unbind works only
 * once, because it clears target and throws if target is already null. Each clickable view is also
 * kept in a field of this class, so its listener can still be removed after the activity field
 * pointing to it has been cleared.
 */
package com.android.autohome.feature.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class AlinTestActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private AlinTestActivity target;

  private View llLeftClickable;
  private View rtStartClickable;
  private View imageviewUpClickable;
  private View tvCopyBleClickable;
  private View tvQrcodeBleClickable;
  private View tvCopyWifiClickable;
  private View tvQrcodeWifiClickable;
  private View rtv0Clickable;

  public AlinTestActivity_ViewBinding(AlinTestActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AlinTestActivity_ViewBinding(final AlinTestActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is missing or
    // the view is not of the requested class, and the quoted description is what goes into that
    // message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are found and cast in two steps, so the same View can go both into the
    // activity field and into llLeftClickable for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onClick once. The listener captures target,
    // which is why unbind must detach it.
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
    // rt_start is bound as a Button, so a layout view of another class makes castView throw.
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onClick'");
    target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", Button.class);
    rtStartClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvZhishideng and the other views bound with findRequiredViewAsType get no click handling.
    // Only views bound with findRequiredView plus castView receive listeners.
    target.tvZhishideng = Utils.findRequiredViewAsType(source, R.id.tv_zhishideng, "field 'tvZhishideng'", TextView.class);
    target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor1, "field 'ivNor1'", ImageView.class);
    target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview_up, "field 'imageviewUp' and method 'onClick'");
    target.imageviewUp = Utils.castView(view, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    imageviewUpClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlKongzhi = Utils.findRequiredViewAsType(source, R.id.rl_kongzhi, "field 'rlKongzhi'", RelativeLayout.class);
    target.tvBleKey = Utils.findRequiredViewAsType(source, R.id.tv_ble_key, "field 'tvBleKey'", TextView.class);
    target.tvWifiKey = Utils.findRequiredViewAsType(source, R.id.tv_wifi_key, "field 'tvWifiKey'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_ble, "field 'tvCopyBle' and method 'onClick'");
    target.tvCopyBle = Utils.castView(view, R.id.tv_copy_ble, "field 'tvCopyBle'", TextView.class);
    tvCopyBleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode_ble, "field 'tvQrcodeBle' and method 'onClick'");
    target.tvQrcodeBle = Utils.castView(view, R.id.tv_qrcode_ble, "field 'tvQrcodeBle'", TextView.class);
    tvQrcodeBleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_wifi, "field 'tvCopyWifi' and method 'onClick'");
    target.tvCopyWifi = Utils.castView(view, R.id.tv_copy_wifi, "field 'tvCopyWifi'", TextView.class);
    tvCopyWifiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode_wifi, "field 'tvQrcodeWifi' and method 'onClick'");
    target.tvQrcodeWifi = Utils.castView(view, R.id.tv_qrcode_wifi, "field 'tvQrcodeWifi'", TextView.class);
    tvQrcodeWifiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_0, "field 'rtv0' and method 'onClick'");
    // rtv_0 must be a RoundTextView in the layout; otherwise castView throws.
    target.rtv0 = Utils.castView(view, R.id.rtv_0, "field 'rtv0'", RoundTextView.class);
    rtv0Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlinTestActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops referring to the activity even if
    // a later step throws.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rtStart = null;
    target.tvZhishideng = null;
    target.ivNor1 = null;
    target.ivSuccess1 = null;
    target.progress1 = null;
    target.tvMessage1 = null;
    target.llMessage1 = null;
    target.imageviewUp = null;
    target.rlKongzhi = null;
    target.tvBleKey = null;
    target.tvWifiKey = null;
    target.tvMac = null;
    target.tvCopyBle = null;
    target.tvQrcodeBle = null;
    target.tvCopyWifi = null;
    target.tvQrcodeWifi = null;
    target.rtv0 = null;

    // Listeners are removed through the saved views because the activity fields were just nulled.
    // Leaving them in place would keep each anonymous listener, and through it the activity,
    // reachable from the view.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    rtStartClickable.setOnClickListener(null);
    rtStartClickable = null;
    imageviewUpClickable.setOnClickListener(null);
    imageviewUpClickable = null;
    tvCopyBleClickable.setOnClickListener(null);
    tvCopyBleClickable = null;
    tvQrcodeBleClickable.setOnClickListener(null);
    tvQrcodeBleClickable = null;
    tvCopyWifiClickable.setOnClickListener(null);
    tvCopyWifiClickable = null;
    tvQrcodeWifiClickable.setOnClickListener(null);
    tvQrcodeWifiClickable = null;
    rtv0Clickable.setOnClickListener(null);
    rtv0Clickable = null;
  }
}
