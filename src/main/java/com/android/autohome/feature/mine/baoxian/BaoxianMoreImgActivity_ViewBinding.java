/*
 * Connects BaoxianMoreImgActivity's view fields to its layout and wires the left title area to
 * onViewClicked. The constructor finds each required view by id under the given root and stores it
 * in the activity. unbind nulls those fields again, detaches the one click listener and throws if
 * it is called a second time.
 */
package com.android.autohome.feature.mine.baoxian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class BaoxianMoreImgActivity_ViewBinding implements Unbinder {
  private BaoxianMoreImgActivity target;

  /**
   * Kept only so unbind can remove the listener from the left title area; no other view here gets
   * a listener.
   */
  private View llLeftView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public BaoxianMoreImgActivity_ViewBinding(BaoxianMoreImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxianMoreImgActivity_ViewBinding(final BaoxianMoreImgActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The click is debounced and forwarded with no argument, matching the no-parameter
    // onViewClicked in the activity. ll_right is bound below as a field only and gets no click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaoxianMoreImgActivity target = this.target;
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
    target.tvOne = null;
    target.tvEdu = null;
    target.tvQixian = null;
    target.rcv = null;

    // Detaching the listener drops the anonymous class that captures the activity, so the view no
    // longer holds it after unbind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
