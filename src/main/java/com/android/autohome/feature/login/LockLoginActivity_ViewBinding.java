/*
 * Binds LockLoginActivity's six views in the Butter Knife style: each is looked up in the root
 * view and cast to its field type, and the lookup fails if the view is missing or of another type.
 * tv_forget and tv_change also get debouncing listeners that forward to onViewClicked. Those two
 * views are kept so unbind can remove the listeners; unbind nulls every bound field and throws if
 * called a second time.
 */
package com.android.autohome.feature.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CircleImageView;
import com.android.autohome.widget.lock.GestureLockView;

public class LockLoginActivity_ViewBinding implements Unbinder {
  private LockLoginActivity target;

  private View tvForgetClickView;
  private View tvChangeClickView;

  /**
   * Searches the whole window, so the activity's layout must already be set.
   */
  public LockLoginActivity_ViewBinding(LockLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LockLoginActivity_ViewBinding(final LockLoginActivity target, View source) {
    this.target = target;

    View view;
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Fetched as a plain View so it can carry the listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The gesture view gets no click listener here; its input reaches the activity through the
    // gesture listener set in initView.
    target.mGestureLockView = Utils.findRequiredViewAsType(source, R.id.glv, "field 'mGestureLockView'", GestureLockView.class);
  }

  @Override
  public void unbind() {
    LockLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cirHead = null;
    target.tvMobile = null;
    target.tvForget = null;
    target.tvChange = null;
    target.tvMessage = null;
    target.mGestureLockView = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    tvForgetClickView.setOnClickListener(null);
    tvForgetClickView = null;
    tvChangeClickView.setOnClickListener(null);
    tvChangeClickView = null;
  }
}
