/*
 * Wires a TuYaAddActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on three views to the activity's onClick, and unbind
 * reverses this. Every lookup is required, so the constructor must run after the activity's
 * content view is set, or it fails on the first missing id. unbind may run only once. It uses its
 * own saved copies of the three clickable views, so it can detach their listeners after the
 * activity's fields are cleared.
 */
package com.android.autohome.feature.test;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class TuYaAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TuYaAddActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View llLeftView;

  private View btnNextView;

  private View rtNextView;

  public TuYaAddActivity_ViewBinding(TuYaAddActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TuYaAddActivity_ViewBinding(final TuYaAddActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // A view that is both stored and clickable is fetched untyped first, so the same instance can
    // get the listener and also be cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.onClick, which must tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.llShengboMessage = Utils.findRequiredViewAsType(source, R.id.ll_shengbo_message, "field 'llShengboMessage'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.TextView01 = Utils.findRequiredViewAsType(source, R.id.TextView01, "field 'TextView01'", TextView.class);
    // The field named tvSSID is bound as an EditText, so the activity must declare it with a
    // compatible type or the cast check throws.
    target.tvSSID = Utils.findRequiredViewAsType(source, R.id.tvSSID, "field 'tvSSID'", EditText.class);
    target.TextView03 = Utils.findRequiredViewAsType(source, R.id.TextView03, "field 'TextView03'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", RoundTextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onClick'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    rtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuYaAddActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulled
    // target.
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
    target.llShengboMessage = null;
    target.tvMessage = null;
    target.TextView01 = null;
    target.tvSSID = null;
    target.TextView03 = null;
    target.edtPassword = null;
    target.btnNext = null;
    target.ivQrcode = null;
    target.rtNext = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which in turn
    // reference the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rtNextView.setOnClickListener(null);
    rtNextView = null;
  }
}
