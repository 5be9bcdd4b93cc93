/*
 * Attaches the fragment's layout views to its fields and sends clicks on five of them to the
 * fragment's single onViewClicked(View) handler. The constructor looks up each id in source and
 * casts it to the field's type. For the five clickable views it also keeps the view in a field of
 * its own and sets a DebouncingOnClickListener. unbind undoes this: it drops the target, nulls
 * every field it filled and removes the five listeners. The constructor runs once per binding, and
 * unbind may follow at most once, because a second call throws.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SelectControllerCodeModeTwo4gFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SelectControllerCodeModeTwo4gFragment target;

  /**
   * Holds the view that got a click listener, so unbind can detach it after the target's fields
   * are cleared. The next four fields do the same for the other clickable views.
   */
  private View view7f0904d0;

  private View view7f0904d5;

  private View view7f0904c5;

  private View view7f0900c7;

  private View view7f090571;

  /**
   * Every lookup here is a required one: if source lacks an id, Utils throws and the quoted text
   * names the missing field, so the layout must contain all the ids listed below.
   */
  public SelectControllerCodeModeTwo4gFragment_ViewBinding(
      final SelectControllerCodeModeTwo4gFragment target, View source) {
    this.target = target;

    View view;
    target.textviewOpenTipe = Utils.findRequiredViewAsType(source, R.id.textview_open_tipe, "field 'textviewOpenTipe'", TextView.class);
    // Clickable views are fetched as a plain View first, so the one instance can be cast into the
    // field, kept in view7f0904d0 and given the listener.
    view = Utils.findRequiredView(source, R.id.relativelayout_open, "field 'relativelayoutOpen' and method 'onViewClicked'");
    target.relativelayoutOpen = Utils.castView(view, R.id.relativelayout_open, "field 'relativelayoutOpen'", RelativeLayout.class);
    view7f0904d0 = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one, so a fast double tap reaches onViewClicked once. The clicked view is passed on,
    // which lets one handler serve all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewStopTipe = Utils.findRequiredViewAsType(source, R.id.textview_stop_tipe, "field 'textviewStopTipe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_stop, "field 'relativelayoutStop' and method 'onViewClicked'");
    target.relativelayoutStop = Utils.castView(view, R.id.relativelayout_stop, "field 'relativelayoutStop'", RelativeLayout.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewCloseTipe = Utils.findRequiredViewAsType(source, R.id.textview_close_tipe, "field 'textviewCloseTipe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_close, "field 'relativelayoutClose' and method 'onViewClicked'");
    target.relativelayoutClose = Utils.castView(view, R.id.relativelayout_close, "field 'relativelayoutClose'", RelativeLayout.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buttonNext and rtStart are cast to Button rather than RelativeLayout, and the cast fails if
    // the layout uses another type for these ids.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_start, "field 'rtStart' and method 'onViewClicked'");
    target.rtStart = Utils.castView(view, R.id.rt_start, "field 'rtStart'", Button.class);
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views take no clicks and are only assigned. They form numbered sets, 1 to 4,
    // of success icon, progress bar, message text and container, plus the ivNor icons and the
    // llDian rows.
    target.ivSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_success_1, "field 'ivSuccess1'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.llMessage1 = Utils.findRequiredViewAsType(source, R.id.ll_message1, "field 'llMessage1'", LinearLayout.class);
    target.llDian1 = Utils.findRequiredViewAsType(source, R.id.ll_dian_1, "field 'llDian1'", LinearLayout.class);
    target.ivSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_success_2, "field 'ivSuccess2'", ImageView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
    target.tvMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tvMessage2'", TextView.class);
    target.llMessage2 = Utils.findRequiredViewAsType(source, R.id.ll_message_2, "field 'llMessage2'", LinearLayout.class);
    target.llDian2 = Utils.findRequiredViewAsType(source, R.id.ll_dian_2, "field 'llDian2'", LinearLayout.class);
    target.ivSuccess3 = Utils.findRequiredViewAsType(source, R.id.iv_success_3, "field 'ivSuccess3'", ImageView.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'progress3'", ProgressBar.class);
    target.tvMessage3 = Utils.findRequiredViewAsType(source, R.id.tv_message3, "field 'tvMessage3'", TextView.class);
    target.llMessage3 = Utils.findRequiredViewAsType(source, R.id.ll_message3, "field 'llMessage3'", LinearLayout.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.ivNor1 = Utils.findRequiredViewAsType(source, R.id.iv_nor1, "field 'ivNor1'", ImageView.class);
    target.ivNor2 = Utils.findRequiredViewAsType(source, R.id.iv_nor2, "field 'ivNor2'", ImageView.class);
    target.ivNor3 = Utils.findRequiredViewAsType(source, R.id.iv_nor3, "field 'ivNor3'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llDian3 = Utils.findRequiredViewAsType(source, R.id.ll_dian_3, "field 'llDian3'", LinearLayout.class);
    target.ivNor4 = Utils.findRequiredViewAsType(source, R.id.iv_nor4, "field 'ivNor4'", ImageView.class);
    target.ivSuccess4 = Utils.findRequiredViewAsType(source, R.id.iv_success_4, "field 'ivSuccess4'", ImageView.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress_4, "field 'progress4'", ProgressBar.class);
    target.tvMessage4 = Utils.findRequiredViewAsType(source, R.id.tv_message4, "field 'tvMessage4'", TextView.class);
    target.tvZhishideng = Utils.findRequiredViewAsType(source, R.id.tv_zhishideng, "field 'tvZhishideng'", TextView.class);
    target.llMessage4 = Utils.findRequiredViewAsType(source, R.id.ll_message4, "field 'llMessage4'", LinearLayout.class);
  }

  /**
   * Copies target to a local and nulls the field before anything else, so a second call hits the
   * null check and throws instead of working on a released fragment.
   */
  @Override
  public void unbind() {
    SelectControllerCodeModeTwo4gFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order, so the fragment keeps no
    // reference to views from this layout.
    target.textviewOpenTipe = null;
    target.relativelayoutOpen = null;
    target.textviewStopTipe = null;
    target.relativelayoutStop = null;
    target.textviewCloseTipe = null;
    target.relativelayoutClose = null;
    target.buttonNext = null;
    target.rtStart = null;
    target.ivSuccess1 = null;
    target.progress1 = null;
    target.tvMessage1 = null;
    target.llMessage1 = null;
    target.llDian1 = null;
    target.ivSuccess2 = null;
    target.progress2 = null;
    target.tvMessage2 = null;
    target.llMessage2 = null;
    target.llDian2 = null;
    target.ivSuccess3 = null;
    target.progress3 = null;
    target.tvMessage3 = null;
    target.llMessage3 = null;
    target.llProgress = null;
    target.ivNor1 = null;
    target.ivNor2 = null;
    target.ivNor3 = null;
    target.llOne = null;
    target.llDian3 = null;
    target.ivNor4 = null;
    target.ivSuccess4 = null;
    target.progress4 = null;
    target.tvMessage4 = null;
    target.tvZhishideng = null;
    target.llMessage4 = null;

    // Listeners are removed through the stored views because the target's fields are already null.
    // This also drops the anonymous listeners, each of which holds the fragment.
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
  }
}
