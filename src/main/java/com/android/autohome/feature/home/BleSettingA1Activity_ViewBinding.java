/*
 * Connects BleSettingA1Activity's annotated fields to the views in its layout and routes clicks to
 * its onViewClicked. The constructor looks up each view by id under the source view and fails at
 * once if a required view is absent or of the wrong type. It then installs a
 * DebouncingOnClickListener on the four clickable views, all delegating to the same onViewClicked,
 * which switches on the view id. Those four views are kept in fields so unbind can detach their
 * listeners. unbind also nulls every bound field in the activity.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;

public class BleSettingA1Activity_ViewBinding implements Unbinder {
  private BleSettingA1Activity target;

  private View llLeftView;

  private View rllShangxianView;

  private View rllXiaxianView;

  private View rllJihuoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public BleSettingA1Activity_ViewBinding(BleSettingA1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleSettingA1Activity_ViewBinding(final BleSettingA1Activity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The lookup message names both the field and the method, so a missing ll_left view is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // rll_shang_yun and rll_xia_yun get no click listener here; their touch listeners are attached
    // in the activity's initView.
    target.rllShangYun = Utils.findRequiredViewAsType(source, R.id.rll_shang_yun, "field 'rllShangYun'", RoundLinearLayout.class);
    target.rllXiaYun = Utils.findRequiredViewAsType(source, R.id.rll_xia_yun, "field 'rllXiaYun'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rll_shangxian, "field 'rllShangxian' and method 'onViewClicked'");
    target.rllShangxian = Utils.castView(view, R.id.rll_shangxian, "field 'rllShangxian'", RoundLinearLayout.class);
    rllShangxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_xiaxian, "field 'rllXiaxian' and method 'onViewClicked'");
    target.rllXiaxian = Utils.castView(view, R.id.rll_xiaxian, "field 'rllXiaxian'", RoundLinearLayout.class);
    rllXiaxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_jihuo, "field 'rllJihuo' and method 'onViewClicked'");
    target.rllJihuo = Utils.castView(view, R.id.rll_jihuo, "field 'rllJihuo'", RoundLinearLayout.class);
    rllJihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleSettingA1Activity target = this.target;
    // Clearing target first makes a second unbind throw at once instead of working on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rllShangYun = null;
    target.rllXiaYun = null;
    target.rllShangxian = null;
    target.rllXiaxian = null;
    target.rllJihuo = null;

    // Detaching the listeners drops the views' references back to the activity, which the
    // anonymous listeners hold through target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rllShangxianView.setOnClickListener(null);
    rllShangxianView = null;
    rllXiaxianView.setOnClickListener(null);
    rllXiaxianView = null;
    rllJihuoView.setOnClickListener(null);
    rllJihuoView = null;
  }
}
