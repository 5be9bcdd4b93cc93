/*
 * Fills PairRemoteActivity's title-bar fields and five rows (rl_one to rl_five, each with a type
 * label) from a root view. Taps on ll_left and on the five rows are sent to onViewClicked. The
 * clickable views are not stored in fields of this binding, so unbind nulls the activity's fields
 * only. Construct once after the layout is set; unbind may run only once.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

/** Binds the views and clicks of PairRemoteActivity. */
public class PairRemoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private PairRemoteActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public PairRemoteActivity_ViewBinding(PairRemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a wrong view type throws with the field name in
   * the message.
   */
  public PairRemoteActivity_ViewBinding(final PairRemoteActivity target, View source) {
    this.target = target;
    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // ll_left is bound as a field here and looked up again below to attach its listener; both
    // lookups return the same view.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvOneType = Utils.findRequiredViewAsType(source, R.id.tv_one_type, "field 'tvOneType'", TextView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvTwoType = Utils.findRequiredViewAsType(source, R.id.tv_two_type, "field 'tvTwoType'", TextView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.tvThreeType = Utils.findRequiredViewAsType(source, R.id.tv_three_type, "field 'tvThreeType'", TextView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tvFourType = Utils.findRequiredViewAsType(source, R.id.tv_four_type, "field 'tvFourType'", TextView.class);
    target.rlFour = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    target.tvFiveType = Utils.findRequiredViewAsType(source, R.id.tv_five_type, "field 'tvFiveType'", TextView.class);
    target.rlFive = Utils.findRequiredViewAsType(source, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
    // A second lookup of ll_left for the listener. Its description names only the method because
    // the field is already bound.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    // All six listeners call the same handler, so onViewClicked must branch on the tapped view's
    // id. Debouncing ignores repeat taps until the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_one to rl_five repeat this find-and-listen step. A new row needs its own lookup here and
    // matching lines in unbind for its fields.
    view = Utils.findRequiredView(source, R.id.rl_one, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_four, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_five, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PairRemoteActivity target = this.target;
    // Throws on a second call instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears only the activity's fields; the listeners set in the constructor are not touched
    // here.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvOneType = null;
    target.rlOne = null;
    target.tvTwoType = null;
    target.rlTwo = null;
    target.tvThreeType = null;
    target.rlThree = null;
    target.tvFourType = null;
    target.rlFour = null;
    target.tvFiveType = null;
    target.rlFive = null;
  }
}
