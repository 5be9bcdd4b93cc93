/*
 * Binds the fragment's twelve view fields to views found under the given root, and sends clicks on
 * the pair, pair-ok, conversion and next buttons to onViewClicked. Each clickable view is also
 * kept in its own field so unbind can detach it. unbind clears all twelve fields and the four
 * listeners, and may run only once. There is no decor-view constructor, so the caller must pass
 * the fragment's inflated root view.
 */
package com.android.autohome.feature.home.door.fragment;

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

public class SelectControllerCodeModeOneFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private SelectControllerCodeModeOneFragment target;

  /**
   * Kept only so unbind can remove the listener from each view.
   */
  private View buttonPairView;
  private View buttonPairOkView;
  private View buttonBmzjView;
  private View buttonNextView;

  /**
   * Every id must exist under source; a missing one makes the required lookup throw naming the
   * field.
   */
  public SelectControllerCodeModeOneFragment_ViewBinding(
      final SelectControllerCodeModeOneFragment target, View source) {
    this.target = target;

    View view;
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    // Looked up as a plain View first because it both fills buttonPair and gets a click listener.
    view = Utils.findRequiredView(source, R.id.button_pair, "field 'buttonPair' and method 'onViewClicked'");
    target.buttonPair = Utils.castView(view, R.id.button_pair, "field 'buttonPair'", Button.class);
    buttonPairView = view;
    // The debouncing listener ignores a click that comes right after another one, so repeated taps
    // do not post a command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_pair_ok, "field 'buttonPairOk' and method 'onViewClicked'");
    target.buttonPairOk = Utils.castView(view, R.id.button_pair_ok, "field 'buttonPairOk'", Button.class);
    buttonPairOkView = view;
    // pair_ok also has a listener, but onViewClicked acts only when the checkbox is ticked,
    // whatever clickable state the fragment sets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relativelayout_pair is cast to LinearLayout, so the layout must use that class for this id
    // despite its name.
    target.relativelayoutPair = Utils.findRequiredViewAsType(source, R.id.relativelayout_pair, "field 'relativelayoutPair'", LinearLayout.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_bmzj, "field 'buttonBmzj' and method 'onViewClicked'");
    target.buttonBmzj = Utils.castView(view, R.id.button_bmzj, "field 'buttonBmzj'", Button.class);
    buttonBmzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textviewZhcgTipe = Utils.findRequiredViewAsType(source, R.id.textview_zhcg_tipe, "field 'textviewZhcgTipe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    // Tapping next still reaches onViewClicked through this listener; the fragment limits it only
    // by setting its clickable state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This panel is hidden when next is tapped, revealing relativelayout_pair.
    target.relativelayoutBmzh = Utils.findRequiredViewAsType(source, R.id.relativelayout_bmzh, "field 'relativelayoutBmzh'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    SelectControllerCodeModeOneFragment target = this.target;
    // Stops a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view is destroyed.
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

    // Removing each listener drops the anonymous class that still points at the fragment.
    buttonPairView.setOnClickListener(null);
    buttonPairView = null;
    buttonPairOkView.setOnClickListener(null);
    buttonPairOkView = null;
    buttonBmzjView.setOnClickListener(null);
    buttonBmzjView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
