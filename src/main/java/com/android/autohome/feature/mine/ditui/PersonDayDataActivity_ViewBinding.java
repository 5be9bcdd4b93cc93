/*
 * Connects a PersonDayDataActivity's view fields to views in its layout and routes clicks on four
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * and casts it to the field's declared type. For the clickable views it also keeps a private
 * reference so unbind can detach the listener later. unbind reverses both steps and may be called
 * only once per binding.
 */
package com.android.autohome.feature.mine.ditui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonDayDataActivity_ViewBinding implements Unbinder {
  private PersonDayDataActivity target;

  /**
   * Each of these four fields holds a view that got a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View view7f090337;

  private View view7f090542;

  private View view7f0907ec;

  private View view7f090543;

  public PersonDayDataActivity_ViewBinding(PersonDayDataActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public PersonDayDataActivity_ViewBinding(final PersonDayDataActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent, and the quoted text names the field in that
    // error message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // One lookup feeds both the typed field and the click listener, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener drops rapid repeat clicks. All four clickable views call the same
    // onViewClicked, which gets the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_time_left, "field 'rllTimeLeft' and method 'onViewClicked'");
    target.rllTimeLeft = Utils.castView(view, R.id.rll_time_left, "field 'rllTimeLeft'", RelativeLayout.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0907ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_time_right, "field 'rllTimeRight' and method 'onViewClicked'");
    target.rllTimeRight = Utils.castView(view, R.id.rll_time_right, "field 'rllTimeRight'", RelativeLayout.class);
    view7f090543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.rvTabRight = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView.class);
    target.horScrollview = Utils.findRequiredViewAsType(source, R.id.hor_scrollview, "field 'horScrollview'", CustomHorizontalScrollView.class);
    target.llTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_root, "field 'llTopRoot'", LinearLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonDayDataActivity target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.rllTimeLeft = null;
    target.tvTime = null;
    target.rllTimeRight = null;
    target.tvLeftName = null;
    target.rvTabRight = null;
    target.horScrollview = null;
    target.llTopRoot = null;
    target.recyclerContent = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them keeps the views from pointing back
    // at the activity after unbinding.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f0907ec.setOnClickListener(null);
    view7f0907ec = null;
    view7f090543.setOnClickListener(null);
    view7f090543 = null;
  }
}
