/*
 * Links MotorDetailActivity's annotated fields to views found by id and sends their clicks to its
 * onViewClicked. The constructor searches a root view, by default the window's decor view, and
 * casts each match to the field's type. For the four clickable views it also keeps the view and
 * installs a debouncing listener. unbind may run once; it nulls the target's fields and removes
 * those four listeners.
 */
package com.android.autohome.feature.mine.baoxian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class MotorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null in unbind, which is how a second unbind is detected.
   */
  private MotorDetailActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View llLeftView;

  private View llRightView;

  private View tvSubmitView;

  private View tvLookTestView;

  /**
   * Searches the decor view, so the activity's content view must already be set or the required
   * lookups fail.
   */
  public MotorDetailActivity_ViewBinding(MotorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotorDetailActivity_ViewBinding(final MotorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores rapid repeat taps and forwards the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tvXinghao'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvXiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou, "field 'tvXiaoshou'", TextView.class);
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    target.tvXianzhong = Utils.findRequiredViewAsType(source, R.id.tv_xianzhong, "field 'tvXianzhong'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.llBaodanInfo = Utils.findRequiredViewAsType(source, R.id.ll_baodan_info, "field 'llBaodanInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", RoundTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on tv_look_test reach onViewClicked, whose switch has no case for this id.
    view = Utils.findRequiredView(source, R.id.tv_look_test, "field 'tvLookTest' and method 'onViewClicked'");
    target.tvLookTest = Utils.castView(view, R.id.tv_look_test, "field 'tvLookTest'", RoundTextView.class);
    tvLookTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MotorDetailActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvName = null;
    target.tvXinghao = null;
    target.tvTime = null;
    target.tvXiaoshou = null;
    target.tvDanhao = null;
    target.tvXianzhong = null;
    target.tvStartTime = null;
    target.tvDay = null;
    target.llBaodanInfo = null;
    target.tvSubmit = null;
    target.tvLookTest = null;

    // Removing the listeners releases the views' references to the activity held through those
    // listener objects.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvLookTestView.setOnClickListener(null);
    tvLookTestView = null;
  }
}
