/*
 * Binds HandleType4gActivity's annotated fields to views in its layout and routes clicks on
 * ll_left, tv_3 and tv_4 to onViewClicked. The constructor looks up each view by id under the
 * source view, casts it to the field's type and keeps the three clickable views in fields of this
 * class. unbind undoes both steps and may run only once, since a second call throws.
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

public class HandleType4gActivity_ViewBinding implements Unbinder {
  private HandleType4gActivity target;

  /**
   * These three views are held only so that unbind can remove their click listeners.
   */
  private View view2131297079;

  private View view2131297956;

  private View view2131297957;

  /**
   * The window's decor view is the lookup root, so the activity's layout must already be set when
   * this runs.
   */
  public HandleType4gActivity_ViewBinding(HandleType4gActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandleType4gActivity_ViewBinding(final HandleType4gActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has another type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131297079 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before handing the clicked view
    // to onViewClicked, whose id then picks the branch.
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
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131297956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view2131297957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandleType4gActivity target = this.target;
    // The null target marks bindings that are already cleared, so a repeated unbind fails loudly
    // instead of touching stale views.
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
    target.tv3 = null;
    target.tv4 = null;

    // Clearing the listeners drops the anonymous listeners' references to the old activity.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297956.setOnClickListener(null);
    view2131297956 = null;
    view2131297957.setOnClickListener(null);
    view2131297957 = null;
  }
}
