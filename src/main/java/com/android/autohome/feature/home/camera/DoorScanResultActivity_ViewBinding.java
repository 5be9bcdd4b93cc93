/*
 * Binds the views of DoorScanResultActivity in the ButterKnife pattern. The constructor looks up
 * every annotated id under a root view and casts it into the matching target field. It also routes
 * ll_left and rt_btn clicks to onViewClicked through debouncing listeners. unbind clears those
 * fields, detaches both listeners and marks itself spent, so a second call throws.
 */
package com.android.autohome.feature.home.camera;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DoorScanResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DoorScanResultActivity target;

  private View llLeftView;

  /**
   * Retained so unbind can clear this view's listener after target.rtBtn has already been nulled.
   */
  private View rtBtnView;

  @UiThread
  public DoorScanResultActivity_ViewBinding(DoorScanResultActivity target) {
    // Uses the decor view as the root, so every bound id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorScanResultActivity_ViewBinding(final DoorScanResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, with the quoted text naming the field, so
    // layout and fields must stay in step.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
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
    target.tvSult = Utils.findRequiredViewAsType(source, R.id.tv_sult, "field 'tvSult'", TextView.class);
    // rt_btn is both a field and a click source, so one lookup serves both and the same instance
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.rt_btn, "field 'rtBtn' and method 'onViewClicked'");
    target.rtBtn = Utils.castView(view, R.id.rt_btn, "field 'rtBtn'", RoundTextView.class);
    rtBtnView = view;
    // The debounce drops a second rapid tap, so addZyDev is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.matTvContent = Utils.findRequiredViewAsType(source, R.id.mat_tv_content, "field 'matTvContent'", MultiActionTextView.class);
    target.cardMessage = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'cardMessage'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorScanResultActivity target = this.target;
    // Second unbind throws instead of touching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvSult = null;
    target.rtBtn = null;
    target.tvSerial = null;
    target.checkbox = null;
    target.llCheck = null;
    target.llMessage = null;
    target.matTvContent = null;
    target.cardMessage = null;

    // Removing the listeners breaks the reference from each view back to the activity held by the
    // anonymous listener.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtBtnView.setOnClickListener(null);
    rtBtnView = null;
  }
}
