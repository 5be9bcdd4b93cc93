/*
 * Connects ScanBleResultActivity to its layout through ButterKnife. The constructor looks up each
 * id under a root view and stores the view in the matching activity field. For the four clickable
 * views it also stores its own reference and attaches a listener that forwards to the activity's
 * onClick. unbind clears all the activity fields, then detaches those four listeners using the
 * stored references. A second call to unbind throws an exception.
 */
package com.android.autohome.feature.home.blue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class ScanBleResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ScanBleResultActivity target;

  /**
   * These four fields hold the clickable views so unbind can still reach them to remove listeners
   * after the activity's own fields are cleared.
   */
  private View view2131297079;

  private View view2131297667;

  private View view2131297672;

  private View view2131298030;

  public ScanBleResultActivity_ViewBinding(ScanBleResultActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanBleResultActivity_ViewBinding(final ScanBleResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception naming the quoted field, instead
    // of leaving the field null.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Each clickable view is looked up once, cast into its field, kept for unbind, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131297079 = view;
    // The debouncing listener ignores a click that follows another too closely, then passes the
    // view to the activity's single onClick switch.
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
    target.ivStaus = Utils.findRequiredViewAsType(source, R.id.iv_staus, "field 'ivStaus'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivQr1 = Utils.findRequiredViewAsType(source, R.id.iv_qr_1, "field 'ivQr1'", ImageView.class);
    target.llBlue = Utils.findRequiredViewAsType(source, R.id.ll_blue, "field 'llBlue'", LinearLayout.class);
    target.ivQr2 = Utils.findRequiredViewAsType(source, R.id.iv_qr_2, "field 'ivQr2'", ImageView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_mes, "field 'tvCopyMes' and method 'onClick'");
    target.tvCopyMes = Utils.castView(view, R.id.tv_copy_mes, "field 'tvCopyMes'", TextView.class);
    view2131298030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_copy_wechat, "field 'rtvCopyWechat' and method 'onClick'");
    target.rtvCopyWechat = Utils.castView(view, R.id.rtv_copy_wechat, "field 'rtvCopyWechat'", RoundTextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_call, "field 'rtvCall' and method 'onClick'");
    target.rtvCall = Utils.castView(view, R.id.rtv_call, "field 'rtvCall'", RoundTextView.class);
    view2131297667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanBleResultActivity target = this.target;
    // Throws on a second call, because target was already cleared by the first.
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
    target.ivStaus = null;
    target.tvMessage = null;
    target.ivQr1 = null;
    target.llBlue = null;
    target.ivQr2 = null;
    target.llWifi = null;
    target.tvCopyMes = null;
    target.tvService = null;
    target.rtvCopyWechat = null;
    target.rtvCall = null;

    // Detaching the listeners means these views no longer hold the anonymous listeners, which keep
    // a reference to the activity.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131298030.setOnClickListener(null);
    view2131298030 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131297667.setOnClickListener(null);
    view2131297667 = null;
  }
}
