/*
 * Connects DebtMainActivity's view fields to the views with matching ids in a layout, and sends
 * clicks on five of those views to the activity's one onViewClicked method. The constructor finds
 * each view, checks its type and stores it in the activity. It also keeps its own reference to
 * each clickable view, so that unbind can later remove the listeners. unbind must follow the
 * constructor and run once: it clears every field it set and removes the five listeners, and a
 * second call throws IllegalStateException.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebtMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DebtMainActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them after it has nulled those fields.
   */
  private View llLeftView;

  private View rrlAddView;

  private View rrlJihuoView;

  private View rllJiesuoView;

  private View tvAddProjectView;

  public DebtMainActivity_ViewBinding(DebtMainActivity target) {
    // Searches the window's whole decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DebtMainActivity_ViewBinding(final DebtMainActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The quoted description only appears in the error thrown when this id is missing; it names
    // the field and the click method that both need this view.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's reset has run
    // on the main thread, so one rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity tells the views apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rrl_add, "field 'rrlAdd' and method 'onViewClicked'");
    target.rrlAdd = Utils.castView(view, R.id.rrl_add, "field 'rrlAdd'", RoundRelativeLayout.class);
    rrlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_jihuo, "field 'rrlJihuo' and method 'onViewClicked'");
    target.rrlJihuo = Utils.castView(view, R.id.rrl_jihuo, "field 'rrlJihuo'", RoundRelativeLayout.class);
    rrlJihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_jiesuo, "field 'rllJiesuo' and method 'onViewClicked'");
    target.rllJiesuo = Utils.castView(view, R.id.rll_jiesuo, "field 'rllJiesuo'", RoundRelativeLayout.class);
    rllJiesuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
    target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", TextView.class);
    tvAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only looked up and type-checked; this binding gives them no click
    // handling and keeps no separate reference for unbind.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    DebtMainActivity target = this.target;
    // Because target is nulled right after this check, it doubles as the bound flag: a repeated
    // unbind fails here, before the listener views below are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.rrlAdd = null;
    target.rrlJihuo = null;
    target.rllJiesuo = null;
    target.tvAddProject = null;
    target.rcv = null;
    target.refreshLayout = null;
    target.etSearch = null;

    // Listeners are removed through the saved references because the matching activity fields were
    // just set to null; afterwards the views no longer hold listeners that refer to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rrlAddView.setOnClickListener(null);
    rrlAddView = null;
    rrlJihuoView.setOnClickListener(null);
    rrlJihuoView = null;
    rllJiesuoView.setOnClickListener(null);
    rllJiesuoView = null;
    tvAddProjectView.setOnClickListener(null);
    tvAddProjectView = null;
  }
}
