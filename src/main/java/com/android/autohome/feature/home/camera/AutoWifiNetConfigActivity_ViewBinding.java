/*
 * Wires the title-bar views of AutoWifiNetConfigActivity from a layout root into the activity's
 * fields, and sends clicks on the left container to its no-argument onViewClicked. The constructor
 * does every lookup and sets the listener in one pass. unbind reverses that by clearing the fields
 * and the one listener, and it may run only once per instance.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class AutoWifiNetConfigActivity_ViewBinding implements Unbinder {
  private AutoWifiNetConfigActivity target;

  /**
   * Kept so that unbind can still detach the listener after the activity's own llLeft field has
   * been nulled.
   */
  private View llLeftView;

  public AutoWifiNetConfigActivity_ViewBinding(AutoWifiNetConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoWifiNetConfigActivity_ViewBinding(final AutoWifiNetConfigActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Throws if ll_left is absent from source, and the text names both the field and the method in
    // that error.
    View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AutoWifiNetConfigActivity target = this.target;
    // A second unbind fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
