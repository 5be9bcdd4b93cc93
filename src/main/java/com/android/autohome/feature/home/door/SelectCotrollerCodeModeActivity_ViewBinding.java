/*
 * Binds SelectCotrollerCodeModeActivity's title bar, mode check boxes, radio buttons, next button
 * and skip text from a view tree into the activity's fields. Clicks on ll_left, button_next and
 * tv_skip go to onViewClicked, which matches that method's @OnClick list. The three clickable
 * views are kept in this binding's fields so that unbind can detach their listeners. unbind clears
 * all the fields it set, and a second call throws.
 */
package com.android.autohome.feature.home.door;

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

public class SelectCotrollerCodeModeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SelectCotrollerCodeModeActivity target;

  /**
   * The three view fields hold the ll_left, button_next and tv_skip views only so that unbind can
   * remove their listeners.
   */
  private View view7f090337;

  private View view7f0900c7;

  private View view7f0907d1;

  public SelectCotrollerCodeModeActivity_ViewBinding(SelectCotrollerCodeModeActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCotrollerCodeModeActivity_ViewBinding(final SelectCotrollerCodeModeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or has the wrong type. Fields
    // bound before a failing lookup stay set on the activity.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.mCheckboxModeOne = Utils.findRequiredViewAsType(source, R.id.checkbox_mode_one, "field 'mCheckboxModeOne'", CheckBox.class);
    target.mCheckboxModeTwo = Utils.findRequiredViewAsType(source, R.id.checkbox_mode_two, "field 'mCheckboxModeTwo'", CheckBox.class);
    // oneRb, twoRb and codeRg are found under the man_rb, woman_rb and sex_rg ids, and the
    // activity's radio-group listener compares against these same views.
    target.oneRb = Utils.findRequiredViewAsType(source, R.id.man_rb, "field 'oneRb'", RadioButton.class);
    target.twoRb = Utils.findRequiredViewAsType(source, R.id.woman_rb, "field 'twoRb'", RadioButton.class);
    target.codeRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'codeRg'", RadioGroup.class);
    target.threeRb = Utils.findRequiredViewAsType(source, R.id.three_rb, "field 'threeRb'", RadioButton.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    view7f0900c7 = view;
    // The debouncing listener ignores a second click until its reset runs, so a double tap on next
    // starts the following screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view7f0907d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fourRb is the option that puts the activity into the Bluetooth learn branch (modeStatus 3),
    // so this lookup must succeed for that branch to be reachable.
    target.fourRb = Utils.findRequiredViewAsType(source, R.id.four_rb, "field 'fourRb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectCotrollerCodeModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the guard above instead of touching
    // views that are already cleared.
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

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it alive.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0907d1.setOnClickListener(null);
    view7f0907d1 = null;
  }
}
