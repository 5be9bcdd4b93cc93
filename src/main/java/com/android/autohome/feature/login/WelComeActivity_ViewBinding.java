/*
 * Binds the welcome screen's advert image, skip button, advert container and root layout into the
 * activity's fields. Clicks on the skip button go to onViewClicked. The skip view is kept in a
 * field so that unbind can remove its listener. unbind nulls every bound field and may run only
 * once.
 */
package com.android.autohome.feature.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class WelComeActivity_ViewBinding implements Unbinder {
  private WelComeActivity target;

  /**
   * Skip button view, held only so unbind can clear its listener.
   */
  private View view7f0905b1;

  /**
   * Looks up views under the decor view, so the activity's layout must already be set.
   */
  public WelComeActivity_ViewBinding(WelComeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelComeActivity_ViewBinding(final WelComeActivity target, View source) {
    this.target = target;

    View view;
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtv_skip, "field 'rtvSkip' and method 'onViewClicked'");
    target.rtvSkip = Utils.castView(view, R.id.rtv_skip, "field 'rtvSkip'", RoundTextView.class);
    view7f0905b1 = view;
    // Debounced, so rapid repeat taps on skip are dropped; the handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WelComeActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.rtvSkip = null;
    target.rlAdd = null;
    target.layout = null;

    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
  }
}
