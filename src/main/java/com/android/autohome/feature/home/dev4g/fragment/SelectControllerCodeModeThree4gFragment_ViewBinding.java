/*
 * Binds the Three4g fragment's fields to the views in its layout and sends clicks on button_next
 * and button_smj to the fragment's onViewClicked. The constructor resolves each id against source
 * and keeps the two buttons' views so unbind can later detach their listeners. unbind sets every
 * bound field to null and can run only once per instance.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SelectControllerCodeModeThree4gFragment_ViewBinding implements Unbinder {
  private SelectControllerCodeModeThree4gFragment target;

  /**
   * Kept only so unbind can clear these click listeners, because the fragment's own fields are set
   * to null first.
   */
  private View boundButtonNextView;
  private View boundButtonSmjView;

  public SelectControllerCodeModeThree4gFragment_ViewBinding(final SelectControllerCodeModeThree4gFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted field description when source
    // lacks the id. Every id looked up here must therefore exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    boundButtonNextView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it. Both
    // buttons share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_smj, "field 'buttonSmj' and method 'onViewClicked'");
    target.buttonSmj = Utils.castView(view, R.id.button_smj, "field 'buttonSmj'", Button.class);
    boundButtonSmjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are status widgets that the fragment toggles during the two steps. They
    // have no listeners, so only their fields are set.
    target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
    target.llDian1 = Utils.findRequiredViewAsType(source, R.id.ll_dian_1, "field 'llDian1'", LinearLayout.class);
    target.ivSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_success_2, "field 'ivSuccess2'", ImageView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
    target.llMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_message_2, "field 'llMessage2'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor1, "field 'ivNor1'", ImageView.class);
    target.ivNor2 = Utils.findRequiredViewAsType(source, R.id.iv_nor2, "field 'ivNor2'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectControllerCodeModeThree4gFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonNext = null;
    target.buttonSmj = null;
    target.ivSuccess1 = null;
    target.progress1 = null;
    target.tvMessage1 = null;
    target.llMessage1 = null;
    target.llDian1 = null;
    target.ivSuccess2 = null;
    target.progress2 = null;
    target.tvMessage2 = null;
    target.llMessage2 = null;
    target.llProgress = null;
    target.ivNor1 = null;
    target.ivNor2 = null;

    // Clearing the listeners releases the anonymous handlers that hold target, so the views no
    // longer keep the fragment alive.
    boundButtonNextView.setOnClickListener(null);
    boundButtonNextView = null;
    boundButtonSmjView.setOnClickListener(null);
    boundButtonSmjView = null;
  }
}
