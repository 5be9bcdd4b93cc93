/*
 * Connects the One4g fragment's fields to the views in its inflated layout and sends clicks on
 * four buttons to the fragment's single onViewClicked handler. The constructor looks up each view
 * by resource id and stores it on the target. For the four clickable buttons it also keeps the raw
 * view, so unbind can detach the listener later. unbind reverses all of this and can run only once
 * per instance; afterwards every bound field on the fragment is null.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

import me.relex.circleindicator.CircleIndicator;

public class SelectControllerCodeModeOne4gFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already released.
   */
  private SelectControllerCodeModeOne4gFragment target;

  /**
   * Each bound...View field keeps a clicked view so unbind can remove its listener. Only the four
   * buttons that have a click handler are kept.
   */
  private View boundButtonPairView;
  private View boundButtonPairOkView;
  private View boundButtonBmzjView;
  private View boundButtonNextView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the quoted
   * field, when an id is absent from source. A layout missing any of these ids therefore fails
   * here rather than at first use.
   */
  public SelectControllerCodeModeOne4gFragment_ViewBinding(final SelectControllerCodeModeOne4gFragment target,
      View source) {
    this.target = target;

    View view;
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_pair, "field 'buttonPair' and method 'onViewClicked'");
    target.buttonPair = Utils.castView(view, R.id.button_pair, "field 'buttonPair'", Button.class);
    boundButtonPairView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap calls onViewClicked only once. The fragment tells the four buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_pair_ok, "field 'buttonPairOk' and method 'onViewClicked'");
    target.buttonPairOk = Utils.castView(view, R.id.button_pair_ok, "field 'buttonPairOk'", Button.class);
    boundButtonPairOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativelayoutPair = Utils.findRequiredViewAsType(source, R.id.relativelayout_pair, "field 'relativelayoutPair'", LinearLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_bmzj, "field 'buttonBmzj' and method 'onViewClicked'");
    target.buttonBmzj = Utils.castView(view, R.id.button_bmzj, "field 'buttonBmzj'", Button.class);
    boundButtonBmzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewZhcgTipe = Utils.findRequiredViewAsType(source, R.id.textview_zhcg_tipe, "field 'textviewZhcgTipe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    boundButtonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativelayoutBmzh = Utils.findRequiredViewAsType(source, R.id.relativelayout_bmzh, "field 'relativelayoutBmzh'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    SelectControllerCodeModeOne4gFragment target = this.target;
    // A second call fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewTitle = null;
    target.buttonPair = null;
    target.checkbox = null;
    target.buttonPairOk = null;
    target.relativelayoutPair = null;
    target.text6 = null;
    target.buttonBmzj = null;
    target.textviewZhcgTipe = null;
    target.buttonNext = null;
    target.relativelayoutBmzh = null;
    target.vp = null;
    target.indicator = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    boundButtonPairView.setOnClickListener(null);
    boundButtonPairView = null;
    boundButtonPairOkView.setOnClickListener(null);
    boundButtonPairOkView = null;
    boundButtonBmzjView.setOnClickListener(null);
    boundButtonBmzjView = null;
    boundButtonNextView.setOnClickListener(null);
    boundButtonNextView = null;
  }
}
