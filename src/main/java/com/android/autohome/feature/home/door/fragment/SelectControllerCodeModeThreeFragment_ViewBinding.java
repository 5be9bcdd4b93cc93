/*
 * ButterKnife binding for SelectControllerCodeModeThreeFragment. The constructor looks up each
 * annotated view in the inflated layout, casts it into the fragment's field, and wires both
 * buttons to onViewClicked; unbind undoes all of this. Each lookup is required, so a layout that
 * lacks any of these ids fails during binding instead of leaving a null field.
 */
package com.android.autohome.feature.home.door.fragment;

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

public class SelectControllerCodeModeThreeFragment_ViewBinding implements Unbinder {
  private SelectControllerCodeModeThreeFragment target;

  /**
   * Kept so that unbind can remove the click listeners set on the two buttons.
   */
  private View view7f0900c7;

  private View view7f0900cb;

  public SelectControllerCodeModeThreeFragment_ViewBinding(
      final SelectControllerCodeModeThreeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    view7f0900c7 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap on scan does not open two scanners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_smj, "field 'buttonSmj' and method 'onViewClicked'");
    target.buttonSmj = Utils.castView(view, R.id.button_smj, "field 'buttonSmj'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SelectControllerCodeModeThreeFragment target = this.target;
    // Because target is cleared just below, a second call to unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references to the destroyed view hierarchy;
    // after this the fragment must not touch any bound view.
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

    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
  }
}
