/*
 * Binds OpenNumberActivity's title-bar views, count label and request button to the views with
 * matching ids, and sends clicks on the back area and the button to onViewClicked. The constructor
 * stores each view in the activity and keeps its own references to the two clickable views. unbind
 * clears all nine activity fields and removes both listeners; it throws IllegalStateException if
 * it is called a second time.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class OpenNumberActivity_ViewBinding implements Unbinder {
  private OpenNumberActivity target;

  private View llLeftView;

  private View tvBtnView;

  public OpenNumberActivity_ViewBinding(OpenNumberActivity target) {
    // Searches the whole window, so the content view must already be set; otherwise a required id
    // is missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public OpenNumberActivity_ViewBinding(final OpenNumberActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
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
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // A missing view or one of the wrong type throws, with the quoted field name in the message.
    target.tvOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_open_num, "field 'tvOpenNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // Clicks go through the debouncing listener, which drops a tap that comes before the previous
    // tap's reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenNumberActivity target = this.target;
    // target doubles as the bound flag: once it is null, unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvOpenNum = null;
    target.tvBtn = null;

    // Listeners are removed through the kept references because the matching activity fields are
    // already null.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
