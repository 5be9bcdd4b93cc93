/*
 * Binds the views of AddDevWifiHelpActivity by hand in the ButterKnife pattern. The constructor
 * finds each view by id under a root view, casts it and stores it in the matching field of the
 * target. It also sends clicks on ll_left and rt_btn to target.onViewClicked through debouncing
 * listeners. unbind reverses all of this once: it clears the fields, detaches the two listeners
 * and drops its own references. Both therefore run on the UI thread and must be paired one to one.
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

public class AddDevWifiHelpActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind detects that and
   * throws.
   */
  private AddDevWifiHelpActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; the activity field alone is nulled
   * before that point.
   */
  private View llLeftView;

  private View rtBtnView;

  @UiThread
  public AddDevWifiHelpActivity_ViewBinding(AddDevWifiHelpActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevWifiHelpActivity_ViewBinding(final AddDevWifiHelpActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or of another type, and the
    // quoted text names the field in that error.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Views that need both a field and a click handler are fetched as a plain View first and then
    // cast, so the same instance gets the listener and is kept in llLeftView.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that lands before the previous one has been let
    // through, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvSerial = Utils.findRequiredViewAsType(source, R.id.tv_serial, "field 'tvSerial'", TextView.class);
    target.tvSult = Utils.findRequiredViewAsType(source, R.id.tv_sult, "field 'tvSult'", TextView.class);
    target.matTvContent = Utils.findRequiredViewAsType(source, R.id.mat_tv_content, "field 'matTvContent'", MultiActionTextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.cardMessage = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'cardMessage'", CardView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // The bound button is the one initView locks; setClickable(false) there makes the view skip
    // its click handling, so this listener only fires while the checkbox is checked.
    view = Utils.findRequiredView(source, R.id.rt_btn, "field 'rtBtn' and method 'onViewClicked'");
    target.rtBtn = Utils.castView(view, R.id.rt_btn, "field 'rtBtn'", RoundTextView.class);
    rtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevWifiHelpActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer counts as bound even while the teardown
    // below runs.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvSerial = null;
    target.tvSult = null;
    target.matTvContent = null;
    target.llMessage = null;
    target.cardMessage = null;
    target.checkbox = null;
    target.llCheck = null;
    target.rtBtn = null;

    // Detaching the listeners matters because each anonymous listener captures target; leaving
    // them set would keep the activity reachable from its views.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtBtnView.setOnClickListener(null);
    rtBtnView = null;
  }
}
