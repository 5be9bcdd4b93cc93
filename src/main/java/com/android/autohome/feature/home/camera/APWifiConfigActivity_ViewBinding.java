/*
 * Connects the activity's annotated view fields to views found under a source view and routes
 * clicks on ll_left to onViewClicked. The one-argument constructor uses the window's decor view as
 * that source. unbind reverses all of it: it nulls each bound field and removes the click
 * listener. A second call to unbind throws, because target has already been cleared.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class APWifiConfigActivity_ViewBinding implements Unbinder {
  private APWifiConfigActivity target;

  /**
   * Kept apart from target.llLeft so that unbind can still remove the listener after that field
   * has been nulled.
   */
  private View llLeftView;

  public APWifiConfigActivity_ViewBinding(APWifiConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public APWifiConfigActivity_ViewBinding(final APWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Looked up once and used both as the llLeft field and as the click source. The description
    // names both uses, so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Clicks pass through ButterKnife's debouncing listener before they reach onViewClicked, which
    // in turn calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup fails at bind time if the id is absent from source or the view has another type,
    // so a layout mismatch is reported here rather than showing up later as a null field.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tipAp = Utils.findRequiredViewAsType(source, R.id.tip_ap, "field 'tipAp'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
    target.ivSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_success_2, "field 'ivSuccess2'", ImageView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
  }

  @Override
  public void unbind() {
    APWifiConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind fails at the check above and
    // does not touch a released activity.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tipAp = null;
    target.progress1 = null;
    target.ivSuccess1 = null;
    target.progress2 = null;
    target.ivSuccess2 = null;
    target.llRegister = null;
    target.tvNext = null;
    target.tvMessage1 = null;
    target.tvMessage2 = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
