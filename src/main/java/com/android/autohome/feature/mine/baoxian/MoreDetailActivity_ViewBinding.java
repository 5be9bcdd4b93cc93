/*
 * Connects a MoreDetailActivity to its window's views. The constructor finds each required view by
 * id, casts it and stores it in the activity's field. It also gives ll_left a debounced listener
 * that calls the no-argument onViewClicked(). unbind() reverses this once, clearing the fields and
 * detaching that listener.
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

public class MoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null target means the binding has been cleared.
   */
  private MoreDetailActivity target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  private View llLeftBoundView;

  /**
   * The decor view root requires the content view to be set already, or the required lookups
   * throw.
   */
  public MoreDetailActivity_ViewBinding(MoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreDetailActivity_ViewBinding(final MoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftBoundView = view;
    // Debounced so a rapid double tap on the back area calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    target.tvWenan = Utils.findRequiredViewAsType(source, R.id.tv_wenan, "field 'tvWenan'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a repeated unbind() throw.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvOne = null;
    target.tvEdu = null;
    target.tvQixian = null;
    target.tvWenan = null;

    // The anonymous listener holds the activity, so removing it lets the activity be released.
    llLeftBoundView.setOnClickListener(null);
    llLeftBoundView = null;
  }
}
