/*
 * Binds TestDevTyoeIdActivity's title bar views and its QR image to the activity's fields, and
 * sends clicks on the left title area to the activity's onClick. The constructor finds each view
 * under a root and throws if one is missing or of the wrong type. unbind nulls the fields and
 * detaches the single click listener, whose view it keeps a separate reference to. It can be
 * called only once.
 */
package com.android.autohome.feature.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class TestDevTyoeIdActivity_ViewBinding implements Unbinder {
  private TestDevTyoeIdActivity target;

  /**
   * Kept apart from the target's llLeft field because unbind clears that field before it removes
   * the listener.
   */
  private View llLeftView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in place.
   */
  public TestDevTyoeIdActivity_ViewBinding(TestDevTyoeIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestDevTyoeIdActivity_ViewBinding(final TestDevTyoeIdActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The description names both the field and onClick, and it appears in the exception thrown
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced: a tap that arrives while an earlier one is still being handled is ignored.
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
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestDevTyoeIdActivity target = this.target;
    // Nulling target straight after this check makes a second call fail fast.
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
    target.ivQr = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
