/*
 * Binds the activity's fields to views in its layout and routes clicks on ll_left and ll_right to
 * the activity's onClick. The constructor looks up each view by id under a root view, casts it to
 * the field type and assigns it. unbind clears those fields and both click listeners, and it may
 * run only once.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class CotrollerCodeMode4gActivity_ViewBinding implements Unbinder {
  private CotrollerCodeMode4gActivity target;

  /**
   * Kept apart from the activity fields so that unbind can still remove the listeners after it has
   * nulled them.
   */
  private View llLeftView;

  private View llRightView;

  public CotrollerCodeMode4gActivity_ViewBinding(CotrollerCodeMode4gActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public CotrollerCodeMode4gActivity_ViewBinding(final CotrollerCodeMode4gActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is absent or the view has another type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced: after one click, further clicks are ignored until a reset posted to the main
    // thread runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
  }

  @Override
  public void unbind() {
    CotrollerCodeMode4gActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.fragmentContent = null;
    target.titleBarRightImg2 = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
