/*
 * Binds the views of a DiTuiDataActivity's layout into the activity's fields and routes clicks on
 * five of them (back area, time left, time text, time right, search) to the activity's single
 * onViewClicked method. The constructors look every view up by id under a root view, store it on
 * the target, and attach listeners as they go. unbind reverses this: it nulls each bound field on
 * the activity and detaches every listener. The binding is single-use, because after unbind the
 * target is gone and a second call fails.
 */
package com.android.autohome.feature.mine.ditui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DiTuiDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is how a repeat unbind
   * is detected.
   */
  private DiTuiDataActivity target;

  /**
   * Each clickable view is also held here so unbind can remove the listener it set, without
   * looking the view up again.
   */
  private View llLeftClickView;

  private View rllTimeLeftClickView;

  private View tvTimeClickView;

  private View rllTimeRightClickView;

  private View tvSearchClickView;

  /**
   * Searches the activity's whole window decor view, so it must run only after the activity's
   * content view is in place, or the required lookups below find nothing.
   */
  public DiTuiDataActivity_ViewBinding(DiTuiDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiTuiDataActivity_ViewBinding(final DiTuiDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, when the id is
    // missing from the tree or the view is of another type. A layout that drops or retypes any of
    // these views therefore fails here at bind time, not later at first use.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A clickable view is looked up once as a plain View, cast for the typed field, and that same
    // instance gets the listener, so the field and the click source are one object.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops a click that arrives before it has re-armed after the previous
    // one, then passes the view on; onViewClicked tells the five sources apart by view id.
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
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Bound as a plain View because no narrower type is asked for.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.rll_time_left, "field 'rllTimeLeft' and method 'onViewClicked'");
    target.rllTimeLeft = Utils.castView(view, R.id.rll_time_left, "field 'rllTimeLeft'", RelativeLayout.class);
    rllTimeLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_time_right, "field 'rllTimeRight' and method 'onViewClicked'");
    target.rllTimeRight = Utils.castView(view, R.id.rll_time_right, "field 'rllTimeRight'", RelativeLayout.class);
    rllTimeRightClickView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field is only bound; any reading of its text happens in the activity.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  /**
   * Reads target and nulls the field before anything else, so a second call throws
   * IllegalStateException instead of working on views that were already released.
   */
  @Override
  public void unbind() {
    DiTuiDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding these views after unbind; any use of
    // them afterwards raises NullPointerException.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.stl = null;
    target.vp = null;
    target.topView = null;
    target.rllTimeLeft = null;
    target.tvTime = null;
    target.rllTimeRight = null;
    target.tvDevNum = null;
    target.tvNumJihuo = null;
    target.tvNumShiyong = null;
    target.tvNumDaihuishou = null;
    target.tvNumYihuishou = null;
    target.tvSearch = null;
    target.etSearch = null;

    // Each anonymous listener captures target, so detaching them means the views no longer keep
    // the activity reachable; the held references are cleared afterwards.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rllTimeLeftClickView.setOnClickListener(null);
    rllTimeLeftClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    rllTimeRightClickView.setOnClickListener(null);
    rllTimeRightClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
