/*
 * Binds the crash screen's four views from a root view into the activity's fields, and routes taps
 * on the restart button to onViewClicked. unbind reverses this by clearing the fields and removing
 * the listener. A second unbind throws because the target reference is cleared on the first.
 */
package com.android.autohome.feature.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class CrashActivity_ViewBinding implements Unbinder {
  private CrashActivity target;

  /**
   * Held apart from the target's field so unbind can still remove the listener after it has nulled
   * target.rtRestart.
   */
  private View rtRestartView;

  public CrashActivity_ViewBinding(CrashActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CrashActivity_ViewBinding(final CrashActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming this field, when
    // the id is absent or the view has another type.
    target.tvCrashTips = Utils.findRequiredViewAsType(source, R.id.tv_crash_tips, "field 'tvCrashTips'", TextView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses in one error message.
    view = Utils.findRequiredView(source, R.id.rt_restart, "field 'rtRestart' and method 'onViewClicked'");
    target.rtRestart = Utils.castView(view, R.id.rt_restart, "field 'rtRestart'", RoundTextView.class);
    rtRestartView = view;
    // The debouncing listener drops repeated taps that land too close together, so one burst of
    // taps restarts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recoveryMainLayout = Utils.findRequiredViewAsType(source, R.id.recovery_main_layout, "field 'recoveryMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CrashActivity target = this.target;
    // Clearing this.target first turns any later call into this exception rather than a second
    // null pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCrashTips = null;
    target.errorMessage = null;
    target.rtRestart = null;
    target.recoveryMainLayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    rtRestartView.setOnClickListener(null);
    rtRestartView = null;
  }
}
