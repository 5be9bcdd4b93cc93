/*
 * Butter Knife binding for AccManageActivity. It looks up each annotated view by id, casts it to
 * the field's type and assigns it to the activity. Five clickable views also get a debouncing
 * listener that forwards every click to onViewClicked. Those five views are kept in fields so
 * unbind can detach their listeners after it has nulled the activity's view fields.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CircleImageView;

public class AccManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AccManageActivity target;

  /**
   * This field and the four after it hold the views that got click listeners, so unbind can remove
   * those listeners later.
   */
  private View view7f090337;

  private View view7f090370;

  private View view7f09010a;

  private View view7f0904f6;

  private View view7f090521;

  /**
   * Binds against the activity's whole window, so every id must be found under its decor view.
   */
  public AccManageActivity_ViewBinding(AccManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when its id is missing, or
   * when the view has the wrong type. That error text is the quoted description passed with each
   * call.
   */
  public AccManageActivity_ViewBinding(final AccManageActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Views that are both fields and click targets are found once, cast into the field, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still being handled, which guards against double taps starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, which tells the clicked view apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cir_head, "field 'cirHead' and method 'onViewClicked'");
    target.cirHead = Utils.castView(view, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", EditText.class);
    target.ivNameRight = Utils.findRequiredViewAsType(source, R.id.iv_name_right, "field 'ivNameRight'", ImageView.class);
    target.rlNick = Utils.findRequiredViewAsType(source, R.id.rl_nick, "field 'rlNick'", RelativeLayout.class);
    target.tvBrith = Utils.findRequiredViewAsType(source, R.id.tv_brith, "field 'tvBrith'", TextView.class);
    target.ivBrithRight = Utils.findRequiredViewAsType(source, R.id.iv_brith_right, "field 'ivBrithRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_brith, "field 'rlBrith' and method 'onViewClicked'");
    target.rlBrith = Utils.castView(view, R.id.rl_brith, "field 'rlBrith'", RelativeLayout.class);
    view7f0904f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSexRight = Utils.findRequiredViewAsType(source, R.id.iv_sex_right, "field 'ivSexRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccManageActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity's view references must not be used after unbind.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.cirHead = null;
    target.tvNick = null;
    target.ivNameRight = null;
    target.rlNick = null;
    target.tvBrith = null;
    target.ivBrithRight = null;
    target.rlBrith = null;
    target.tvSex = null;
    target.ivSexRight = null;
    target.rlSex = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
  }
}
