/*
 * Binds BlueSeaCodeActivity's layout views into its fields and sends clicks on the pair button,
 * the pair-confirm button and the back area to the activity's onViewClicked(View). The constructor
 * looks up each view by id and wires three debounced listeners. It keeps those three views in
 * fields so unbind can detach them. unbind may run once after binding; it clears every field it
 * set on the activity and removes the listeners.
 */
package com.android.autohome.feature.home.door;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

import me.relex.circleindicator.CircleIndicator;

public class BlueSeaCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private BlueSeaCodeActivity target;

  /**
   * view7f0900c8, view7f0900c9 and view7f090337 keep the button_pair, button_pair_ok and ll_left
   * views so unbind can remove their click listeners.
   */
  private View view7f0900c8;

  private View view7f0900c9;

  private View view7f090337;

  public BlueSeaCodeActivity_ViewBinding(BlueSeaCodeActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // the content must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public BlueSeaCodeActivity_ViewBinding(final BlueSeaCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is missing from the layout or
    // the view has another type, so a layout change must keep these ids and types.
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The view is fetched once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener refer to the same widget.
    view = Utils.findRequiredView(source, R.id.button_pair, "field 'buttonPair' and method 'onViewClicked'");
    target.buttonPair = Utils.castView(view, R.id.button_pair, "field 'buttonPair'", Button.class);
    view7f0900c8 = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view is what lets the one shared handler tell the three sources
        // apart; the other two listeners make the same call.
        target.onViewClicked(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkboxTogo = Utils.findRequiredViewAsType(source, R.id.checkbox_togo, "field 'checkboxTogo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_pair_ok, "field 'buttonPairOk' and method 'onViewClicked'");
    target.buttonPairOk = Utils.castView(view, R.id.button_pair_ok, "field 'buttonPairOk'", Button.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativelayoutPair = Utils.findRequiredViewAsType(source, R.id.relativelayout_pair, "field 'relativelayoutPair'", LinearLayout.class);
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlueSeaCodeActivity target = this.target;
    // A second call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewTitle = null;
    target.vp = null;
    target.indicator = null;
    target.buttonPair = null;
    target.checkbox = null;
    target.checkboxTogo = null;
    target.buttonPairOk = null;
    target.relativelayoutPair = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;

    // Removing the listeners drops the anonymous classes' hold on the activity; these fields are
    // set whenever the constructor finished, since it throws otherwise.
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
