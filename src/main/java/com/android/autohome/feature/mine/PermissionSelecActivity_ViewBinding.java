/*
 * Binds PermissionSelecActivity's title-bar views, list and next button to the activity's fields,
 * and forwards clicks on ll_left and tv_next to its onViewClicked. Lookups throw on a missing id,
 * so the activity's layout must be set first. unbind may run only once; it clears the activity
 * fields before detaching the two listeners.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class PermissionSelecActivity_ViewBinding implements Unbinder {
  private PermissionSelecActivity target;

  /**
   * Kept so unbind can remove the listener; tvNextView serves the next button the same way.
   */
  private View llLeftView;

  private View tvNextView;

  @UiThread
  public PermissionSelecActivity_ViewBinding(PermissionSelecActivity target) {
    // Searches from the window's decor view, the root of all its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSelecActivity_ViewBinding(final PermissionSelecActivity target, View source) {
    this.target = target;

    View view;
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
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // The next view is fetched untyped, cast to TextView for the field, and given a debouncing
    // listener that filters quick repeated taps.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    PermissionSelecActivity target = this.target;
    // Target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rcv = null;
    target.tvNext = null;

    // Removing the listeners releases the activity that each anonymous listener captured.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
