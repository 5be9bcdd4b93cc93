/*
 * Binds the activity's view fields to the views in its layout and sends clicks on five of them to
 * the activity. The constructor finds each required view by id under the source view, casts it to
 * the field's type and stores it on the target. Clickable views get a debouncing listener that
 * calls target.onClick, and each is also kept in one of the view7f… fields. unbind may run only
 * once after construction: it nulls every view field on the activity and detaches the stored
 * listeners, and a second call throws IllegalStateException.
 */
package com.android.autohome.feature.home.dev4g;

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

public class Dev4gDoorWifiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, and a null value
   * is how unbind detects that it already ran.
   */
  private Dev4gDoorWifiActivity target;

  /**
   * This and the next four fields hold the clickable views so that unbind can remove their
   * listeners. The constructor fills them and unbind clears them.
   */
  private View view7f090337;

  private View view7f090571;

  private View view7f09056a;

  private View view7f090564;

  private View view7f0907d1;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below throw because the ids are not found.
   */
  public Dev4gDoorWifiActivity_ViewBinding(Dev4gDoorWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dev4gDoorWifiActivity_ViewBinding(final Dev4gDoorWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and it quotes the field description in the message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // A view that needs both a field and a click handler is looked up once and then cast, so the
    // listener goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so that method has to tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.textSsid = Utils.findRequiredViewAsType(source, R.id.text_ssid, "field 'textSsid'", TextView.class);
    target.textviewChangeWifi = Utils.findRequiredViewAsType(source, R.id.textview_change_wifi, "field 'textviewChangeWifi'", TextView.class);
    target.edittextPwd = Utils.findRequiredViewAsType(source, R.id.edittext_pwd, "field 'edittextPwd'", EditText.class);
    // Same pattern as ll_left: find, cast, remember the view for unbind, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onClick'");
    target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", RoundTextView.class);
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor_1, "field 'ivNor1'", ImageView.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onClick'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_help, "field 'rtHelp' and method 'onClick'");
    target.rtHelp = Utils.castView(view, R.id.rt_help, "field 'rtHelp'", RoundTextView.class);
    view7f090564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view7f0907d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field is nulled before any clearing, so a repeated unbind fails
    // fast instead of touching the activity again.
    Dev4gDoorWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once the bindings are
    // released.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.textSsid = null;
    target.textviewChangeWifi = null;
    target.edittextPwd = null;
    target.rtStart = null;
    target.ivSuccess1 = null;
    target.progress1 = null;
    target.ivNor1 = null;
    target.tvMessage1 = null;
    target.llMessage1 = null;
    target.llProgress = null;
    target.rtNext = null;
    target.tvHelp = null;
    target.rtHelp = null;
    target.tvSkip = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f090564.setOnClickListener(null);
    view7f090564 = null;
    view7f0907d1.setOnClickListener(null);
    view7f0907d1 = null;
  }
}
