/*
 * Binds the views of a TestInputRenewalActivity layout to the activity's fields and sends clicks
 * on ll_left and tv_sure to its onViewClicked method. The constructor looks up each view by
 * resource id and assigns it. Later, unbind reverses this by nulling the same fields and removing
 * the two click listeners. unbind may run only once per instance.
 */
package com.android.autohome.feature.mine.renewal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class TestInputRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private TestInputRenewalActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. tvSureView serves the same
   * purpose for tv_sure.
   */
  private View llLeftView;

  private View tvSureView;

  @UiThread
  public TestInputRenewalActivity_ViewBinding(TestInputRenewalActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestInputRenewalActivity_ViewBinding(final TestInputRenewalActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView throws, with this text in its message, if the id is not in the layout. A
    // layout without ll_left therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // processed. It then passes the view to onViewClicked, which tells the two buttons apart by
    // id.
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
    target.etKeyhash = Utils.findRequiredViewAsType(source, R.id.et_keyhash, "field 'etKeyhash'", EditText.class);
    target.etDevtypeid = Utils.findRequiredViewAsType(source, R.id.et_devtypeid, "field 'etDevtypeid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestInputRenewalActivity target = this.target;
    // Reading and clearing target first makes a second call fail here instead of running the
    // nulling again.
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
    target.etKeyhash = null;
    target.etDevtypeid = null;
    target.tvSure = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which in turn
    // hold the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
