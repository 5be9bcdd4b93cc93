/*
 * Connects DoorWifiSecondActivity's view fields and click handling. The constructor looks up each
 * view by id in the source view and casts it into the matching activity field. It also sends
 * clicks on the back area, Add and Next to onViewClicked. unbind reverses this by nulling the
 * fields and removing the three listeners. It can run only once, because a second call finds
 * target null and throws.
 */
package com.android.autohome.feature.home.door;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DoorWifiSecondActivity_ViewBinding implements Unbinder {
  private DoorWifiSecondActivity target;

  private View llLeftView;

  private View rtAddView;

  private View rtNextView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public DoorWifiSecondActivity_ViewBinding(DoorWifiSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoorWifiSecondActivity_ViewBinding(final DoorWifiSecondActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // layout. The description strings only feed that error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so that unbind can remove this listener later.
    llLeftView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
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
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rt_add, "field 'rtAdd' and method 'onViewClicked'");
    target.rtAdd = Utils.castView(view, R.id.rt_add, "field 'rtAdd'", RoundTextView.class);
    rtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onViewClicked'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    rtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoorWifiSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.checkbox = null;
    target.rtAdd = null;
    target.rtNext = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtAddView.setOnClickListener(null);
    rtAddView = null;
    rtNextView.setOnClickListener(null);
    rtNextView = null;
  }
}
