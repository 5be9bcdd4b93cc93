/*
 * Binds GoodsSalesActivity's fields to the views in its layout and sends taps on ll_left,
 * ll_right, tv_init and tv_add to the activity's onViewClicked, matching its @OnClick list. All
 * lookups run in the constructor, so a missing id or a view of the wrong type fails at bind time
 * rather than on first use. unbind clears every bound field and the four click listeners and may
 * be called only once, since a second call throws.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSalesActivity_ViewBinding implements Unbinder {
  private GoodsSalesActivity target;

  /**
   * References are kept only for the four clickable views, so that unbind can detach their
   * listeners.
   */
  private View llLeftView;

  private View llRightView;

  private View tvInitView;

  private View tvAddView;

  public GoodsSalesActivity_ViewBinding(GoodsSalesActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSalesActivity_ViewBinding(final GoodsSalesActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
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
    // tv_init and tv_add call the same handler as the title-bar areas, and onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_init, "field 'tvInit' and method 'onViewClicked'");
    target.tvInit = Utils.castView(view, R.id.tv_init, "field 'tvInit'", TextView.class);
    tvInitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'etPercent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkbox_all, rcv and refreshLayout are bound without click listeners; the activity attaches
    // its own check-change and refresh listeners to them in initView.
    target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSalesActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvInit = null;
    target.etPercent = null;
    target.tvAdd = null;
    target.checkboxAll = null;
    target.rcv = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvInitView.setOnClickListener(null);
    tvInitView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
