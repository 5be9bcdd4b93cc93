/*
 * Attaches DoorWifiActivity's fields to the views of its layout. These include a title bar, the
 * network name and password inputs, two sets of status views (success and normal icons, a
 * ProgressBar and a message each), an error text and help text. Clicks on the left title-bar area
 * and on the next, start and help buttons each get a debounced listener that calls the activity's
 * onViewClicked, which separates them by view id. Every id must resolve before construction
 * completes. unbind nulls all fields and detaches the four listeners, and it can run only once.
 */
package com.android.autohome.feature.home.door;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DoorWifiActivity_ViewBinding implements Unbinder {
  private DoorWifiActivity target;

  /**
   * Clickable views kept for unbind, which removes their listeners; views without a click binding
   * are not kept here.
   */
  private View llLeftView;
  private View rtNextView;
  private View rtStartView;
  private View rtHelpView;

  public DoorWifiActivity_ViewBinding(DoorWifiActivity target) {
    // Convenience form for an activity: using the decor view as the root lets ids anywhere in the
    // window be found.
    this(target, target.getWindow().getDecorView());
  }

  public DoorWifiActivity_ViewBinding(final DoorWifiActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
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
    // textSsid, textviewChangeWifi and edittextPwd are bound only for reading and display. No
    // listener is set on them, so textviewChangeWifi does not reach onViewClicked through this
    // class.
    target.textSsid = Utils.findRequiredViewAsType(source, R.id.text_ssid, "field 'textSsid'", TextView.class);
    target.textviewChangeWifi = Utils.findRequiredViewAsType(source, R.id.textview_change_wifi, "field 'textviewChangeWifi'", TextView.class);
    target.edittextPwd = Utils.findRequiredViewAsType(source, R.id.edittext_pwd, "field 'edittextPwd'", EditText.class);
    // findRequiredView throws IllegalStateException when rt_next is absent; the message names both
    // the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    rtNextView = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap on the next button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onViewClicked'");
    target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", RoundTextView.class);
    rtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status views pair up by the suffixes 1 and 2. Each must exist with the exact type given,
    // or findRequiredViewAsType throws.
    target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.llDian1 = Utils.findRequiredViewAsType(source, R.id.ll_dian_1, "field 'llDian1'", LinearLayout.class);
    target.ivSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_success_2, "field 'ivSuccess2'", ImageView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.llMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_message_2, "field 'llMessage2'", LinearLayout.class);
    target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor_1, "field 'ivNor1'", ImageView.class);
    target.ivNor2 = Utils.findRequiredViewAsType(source, R.id.iv_nor_2, "field 'ivNor2'", ImageView.class);
    // rt_help is bound after the status views but handled the same way as the other buttons;
    // tvHelp, a separate TextView, gets no listener.
    view = Utils.findRequiredView(source, R.id.rt_help, "field 'rtHelp' and method 'onViewClicked'");
    target.rtHelp = Utils.castView(view, R.id.rt_help, "field 'rtHelp'", RoundTextView.class);
    rtHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoorWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a second unbind throws immediately.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.textSsid = null;
    target.textviewChangeWifi = null;
    target.edittextPwd = null;
    target.rtNext = null;
    target.rtStart = null;
    target.ivSuccess1 = null;
    target.progress1 = null;
    target.tvMessage1 = null;
    target.llDian1 = null;
    target.ivSuccess2 = null;
    target.progress2 = null;
    target.tvMessage2 = null;
    target.llProgress = null;
    target.llMessage2 = null;
    target.llMessage1 = null;
    target.tvHelp = null;
    target.tvErrorMessage = null;
    target.ivNor1 = null;
    target.ivNor2 = null;
    target.rtHelp = null;

    // Listeners are removed before the references are dropped, so the released views no longer
    // hold a callback into the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtNextView.setOnClickListener(null);
    rtNextView = null;
    rtStartView.setOnClickListener(null);
    rtStartView = null;
    rtHelpView.setOnClickListener(null);
    rtHelpView = null;
  }
}
