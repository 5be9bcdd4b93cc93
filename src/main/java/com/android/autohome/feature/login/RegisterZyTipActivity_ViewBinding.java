/*
 * Binds RegisterZyTipActivity's title bar, tip text and web view to the layout and attaches a
 * debounced click listener to the back area only. The constructor casts each required view by id
 * and fails on the first one that is missing or of the wrong type. unbind() clears the fields and
 * the one saved listener, and throws if called a second time.
 */
package com.android.autohome.feature.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class RegisterZyTipActivity_ViewBinding implements Unbinder {
  private RegisterZyTipActivity target;

  private View llLeftViewRef;

  public RegisterZyTipActivity_ViewBinding(RegisterZyTipActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterZyTipActivity_ViewBinding(final RegisterZyTipActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The description names both the field and the onClick method, so a missing ll_left reports
    // both of the bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick(), matching the handler's signature in the activity. No
        // view is passed on.
        target.onClick();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    // Title bar views such as titleBar_right_img2 are bound without listeners, so taps on them do
    // nothing through this binding.
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The WebView is only bound here. Loading content and cleaning it up are left to the activity.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    RegisterZyTipActivity target = this.target;
    // A second unbind() hits this check because target was set to null by the first call.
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
    target.tvTip = null;
    target.web = null;

    // ll_left is the only view with a listener, so it is the only saved reference to detach and
    // drop.
    llLeftViewRef.setOnClickListener(null);
    llLeftViewRef = null;
  }
}
