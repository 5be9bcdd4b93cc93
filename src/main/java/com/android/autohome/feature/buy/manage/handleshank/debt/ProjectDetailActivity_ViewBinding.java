/*
 * Looks up the views of a ProjectDetailActivity layout by id, stores them in the activity's
 * fields, and sends clicks on four of them to the activity's onViewClicked; unbind later undoes
 * both steps. The constructor must run after the activity's content view exists, because every
 * lookup here is required and fails on a missing id. The four clickable views are kept in this
 * object's own fields so that unbind can still remove their listeners after the activity's fields
 * are cleared. unbind may run only once; a second call throws.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProjectDetailActivity target;

  /**
   * Kept apart from the activity's llLeft field so unbind can still clear its click listener after
   * that field is nulled; the other three ...Clickable fields do the same for their views.
   */
  private View llLeftClickable;

  private View llEditorClickable;

  private View tvAddGroupClickable;

  private View tvAddDevClickable;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // One lookup feeds both the llLeft field and the click listener, so the description names
    // both; it appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // The debouncing listener filters rapid repeat clicks and then passes the click to
    // onViewClicked, which tells the four views apart by their ids.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_editor, "field 'llEditor' and method 'onViewClicked'");
    target.llEditor = Utils.castView(view, R.id.ll_editor, "field 'llEditor'", LinearLayout.class);
    llEditorClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'rcv2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tvAddGroup' and method 'onViewClicked'");
    target.tvAddGroup = Utils.castView(view, R.id.tv_add_group, "field 'tvAddGroup'", RoundTextView.class);
    tvAddGroupClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_dev, "field 'tvAddDev' and method 'onViewClicked'");
    target.tvAddDev = Utils.castView(view, R.id.tv_add_dev, "field 'tvAddDev'", RoundTextView.class);
    tvAddDevClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewLine is bound as a plain View, so no cast or type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so this object stops holding the activity.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvName = null;
    target.llEditor = null;
    target.tvNamePhone = null;
    target.rcv = null;
    target.rcv2 = null;
    target.refreshLayout = null;
    target.tvAddGroup = null;
    target.tvAddDev = null;
    target.viewLine = null;
    target.tvBack = null;

    // Listeners are removed through the kept view references, which are then dropped, so these
    // views no longer lead back to the activity.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    llEditorClickable.setOnClickListener(null);
    llEditorClickable = null;
    tvAddGroupClickable.setOnClickListener(null);
    tvAddGroupClickable = null;
    tvAddDevClickable.setOnClickListener(null);
    tvAddDevClickable = null;
  }
}
