/*
 * Connects SelectCotrollerCodeMode4gActivity's annotated fields to views in its layout and routes
 * clicks on the back area, next button and skip text to its onViewClicked. The constructor looks
 * up each view by id and casts it. unbind reverses this by nulling the fields and removing the
 * three listeners, and the three click views are kept in fields only so unbind can reach them.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SelectCotrollerCodeMode4gActivity_ViewBinding implements Unbinder {
  private SelectCotrollerCodeMode4gActivity target;

  /**
   * Saved in the constructor so unbind can remove its listener, as are the next two fields.
   */
  private View leftClickView;

  private View nextClickView;

  private View skipClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SelectCotrollerCodeMode4gActivity_ViewBinding(SelectCotrollerCodeMode4gActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field if the id is missing or
   * the view has the wrong type. A layout change that drops one of these views therefore fails
   * here rather than later.
   */
  public SelectCotrollerCodeMode4gActivity_ViewBinding(final SelectCotrollerCodeMode4gActivity target,
      View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    leftClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, then forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.mCheckboxModeOne = Utils.findRequiredViewAsType(source, R.id.checkbox_mode_one, "field 'mCheckboxModeOne'", CheckBox.class);
    target.mCheckboxModeTwo = Utils.findRequiredViewAsType(source, R.id.checkbox_mode_two, "field 'mCheckboxModeTwo'", CheckBox.class);
    target.oneRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'oneRb'", RadioButton.class);
    target.twoRb = Utils.findRequiredViewAsType(source, R.id.woman_rb, "field 'twoRb'", RadioButton.class);
    target.codeRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'codeRg'", RadioGroup.class);
    target.threeRb = Utils.findRequiredViewAsType(source, R.id.three_rb, "field 'threeRb'", RadioButton.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fourRb = Utils.findRequiredViewAsType(source, R.id.four_rb, "field 'fourRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectCotrollerCodeMode4gActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.mCheckboxModeOne = null;
    target.mCheckboxModeTwo = null;
    target.oneRb = null;
    target.twoRb = null;
    target.codeRg = null;
    target.threeRb = null;
    target.fragmentContent = null;
    target.buttonNext = null;
    target.tvSkip = null;
    target.fourRb = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;
  }
}
