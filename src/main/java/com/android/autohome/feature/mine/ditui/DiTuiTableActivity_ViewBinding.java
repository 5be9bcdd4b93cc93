/*
 * Binds the statistics table screen's views to the activity's fields and routes five clickable
 * views to the activity's single click handler, then undoes all of it on unbind. The constructor
 * looks up each required view under the given root, casts it where a field type is needed and
 * stores it on the activity. For clickable views it also keeps the raw view so that unbind can
 * detach its listener. It must run after the activity's layout is set, because every lookup is
 * required and fails if the id is absent.
 */
package com.android.autohome.feature.mine.ditui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiTuiTableActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which also makes a second unbind call fail.
   */
  private DiTuiTableActivity target;

  /**
   * Raw views kept only so unbind can remove their click listeners after the activity's fields are
   * cleared.
   */
  private View llLeftView;

  private View rllTimeLeftView;

  private View tvTimeView;

  private View rllTimeRightView;

  /**
   * Kept only for its listener: tv_tuiguang gets no field on the activity, just a click route.
   */
  private View tvTuiguangView;

  @UiThread
  public DiTuiTableActivity_ViewBinding(DiTuiTableActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiTuiTableActivity_ViewBinding(final DiTuiTableActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing; the quoted text names the field in that error
    // message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A view bound as both field and click target is looked up once, cast for the field and kept
    // raw for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Every clickable view calls the same onViewClicked, so the activity tells them apart by view
    // id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_time_left, "field 'rllTimeLeft' and method 'onViewClicked'");
    target.rllTimeLeft = Utils.castView(view, R.id.rll_time_left, "field 'rllTimeLeft'", RelativeLayout.class);
    rllTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_time_right, "field 'rllTimeRight' and method 'onViewClicked'");
    target.rllTimeRight = Utils.castView(view, R.id.rll_time_right, "field 'rllTimeRight'", RelativeLayout.class);
    rllTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevNum = Utils.findRequiredViewAsType(source, R.id.tv_dev_num, "field 'tvDevNum'", TextView.class);
    target.tvNumJihuo = Utils.findRequiredViewAsType(source, R.id.tv_num_jihuo, "field 'tvNumJihuo'", TextView.class);
    target.tvNumShiyong = Utils.findRequiredViewAsType(source, R.id.tv_num_shiyong, "field 'tvNumShiyong'", TextView.class);
    target.tvNumDaihuishou = Utils.findRequiredViewAsType(source, R.id.tv_num_daihuishou, "field 'tvNumDaihuishou'", TextView.class);
    target.tvNumYihuishou = Utils.findRequiredViewAsType(source, R.id.tv_num_yihuishou, "field 'tvNumYihuishou'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.horScrollview = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollview'", CustomHorizontalScrollView.class);
    target.llTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_root, "field 'llTopRoot'", LinearLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up for its click only, so no castView and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_tuiguang, "method 'onViewClicked'");
    tvTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiTuiTableActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding holds no reference to the activity from here
    // on.
    this.target = null;

    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.rllTimeLeft = null;
    target.tvTime = null;
    target.rllTimeRight = null;
    target.tvDevNum = null;
    target.tvNumJihuo = null;
    target.tvNumShiyong = null;
    target.tvNumDaihuishou = null;
    target.tvNumYihuishou = null;
    target.tvLeftTitle = null;
    target.tvLeftName = null;
    target.rvTabRight = null;
    target.horScrollview = null;
    target.llTopRoot = null;
    target.recyclerContent = null;
    target.refreshLayout = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous
    // listeners, and nulling the field drops the view itself.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rllTimeLeftView.setOnClickListener(null);
    rllTimeLeftView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rllTimeRightView.setOnClickListener(null);
    rllTimeRightView = null;
    tvTuiguangView.setOnClickListener(null);
    tvTuiguangView = null;
  }
}
