/*
 * Binds four views of a Dev4GMainActivity to its fields and makes a tap on rt_know call
 * onViewClicked. unbind releases both the fields and the click listener. The one-argument
 * constructor uses the window's decor view as the root for the lookups.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.CommonTabLayout;

public class Dev4GMainActivity_ViewBinding implements Unbinder {
  private Dev4GMainActivity target;

  /**
   * Kept so that unbind can remove the click listener that the constructor sets.
   */
  private View rtKnow;

  public Dev4GMainActivity_ViewBinding(Dev4GMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dev4GMainActivity_ViewBinding(final Dev4GMainActivity target, View source) {
    this.target = target;

    target.flDrive = Utils.findRequiredViewAsType(source, R.id.fl_drive, "field 'flDrive'", FrameLayout.class);
    target.tabDrive = Utils.findRequiredViewAsType(source, R.id.tab_drive, "field 'tabDrive'", CommonTabLayout.class);
    target.ivShou = Utils.findRequiredViewAsType(source, R.id.iv_shou, "field 'ivShou'", ImageView.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    View view;
    
    
    // Looked up as a plain View because only its click is bound, not a field.
    view = Utils.findRequiredView(source, R.id.rt_know, "method 'onViewClicked'");
    rtKnow = view;
    // A DebouncingOnClickListener collapses rapid repeated taps into one doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Dev4GMainActivity target = this.target;
    // Since target is cleared just below, a second unbind call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDrive = null;
    target.tabDrive = null;
    target.ivShou = null;
    target.rlGuide = null;

    rtKnow.setOnClickListener(null);
    rtKnow = null;
  }
}
