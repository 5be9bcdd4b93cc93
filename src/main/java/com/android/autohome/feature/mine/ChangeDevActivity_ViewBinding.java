/*
 * Binds ChangeDevActivity's fields to the views in its layout and routes clicks on the add and
 * service buttons into onBindClick. The constructor looks up every required view under a root view
 * and stores it in the activity's fields. It also keeps the two clickable buttons in fields of its
 * own. unbind reverses this: it clears the activity fields and detaches both listeners, and it may
 * run only once per binding.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ChangeDevActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It stays non-null from construction until unbind sets it to null, and
   * that null is how a second unbind call is detected.
   */
  private ChangeDevActivity target;

  /**
   * Service button, kept only so unbind can detach its click listener.
   */
  private View view7f0900ca;

  /**
   * Add button, kept only so unbind can detach its click listener.
   */
  private View view7f0900c4;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * Otherwise the required lookups throw for the missing ids.
   */
  public ChangeDevActivity_ViewBinding(ChangeDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDevActivity_ViewBinding(final ChangeDevActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView followed by castView is used here, instead of findRequiredViewAsType,
    // because the raw view is also needed to store a reference and attach the listener. The
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onBindClick'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", Button.class);
    view7f0900c4 = view;
    // Both buttons forward to the same onBindClick with the tapped view, so the activity must tell
    // them apart by view id. The debouncing listener drops repeat taps that arrive before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_service, "field 'buttonService' and method 'onBindClick'");
    target.buttonService = Utils.castView(view, R.id.button_service, "field 'buttonService'", Button.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangeDevActivity target = this.target;
    // A binding can be released only once; a second call throws instead of touching an
    // already-cleared activity.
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
    target.etPhone = null;
    target.buttonAdd = null;
    target.buttonService = null;
    target.main = null;

    // Detaches the listeners from the stored views so those views no longer hold the anonymous
    // listeners, which reference the activity.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
  }
}
