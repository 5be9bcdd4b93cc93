/*
 * Binds DoorDeviceClassifyActivity's annotated fields to views in its layout and wires the left
 * and right title-bar containers to the activity's onViewClicked, which tells them apart by id.
 * The remaining lookups (title texts, add-category form, name field and list) only assign fields.
 * unbind clears every field and detaches both listeners, and it may be called only once.
 */
package com.android.autohome.feature.home.door;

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

public class DoorDeviceClassifyActivity_ViewBinding implements Unbinder {
  private DoorDeviceClassifyActivity target;

  /**
   * Held so unbind can remove the listeners; these are the same objects assigned to the activity's
   * llLeft and llRight.
   */
  private View llLeftView;
  private View llRightView;

  public DoorDeviceClassifyActivity_ViewBinding(DoorDeviceClassifyActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DoorDeviceClassifyActivity_ViewBinding(final DoorDeviceClassifyActivity target,
      View source) {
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
    // ll_right is both stored and clickable, so it is looked up as a plain View and then cast;
    // castView fails with a message naming llRight if the layout holds another view type.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Each lookup here is required: a layout missing any of these ids makes construction throw
    // rather than leave a null field.
    target.ll_add_classify = Utils.findRequiredViewAsType(source, R.id.ll_add_classify, "field 'll_add_classify'", LinearLayout.class);
    target.etClassify = Utils.findRequiredViewAsType(source, R.id.et_classify, "field 'etClassify'", EditText.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoorDeviceClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above before it touches any
    // view reference that is already null.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.ll_add_classify = null;
    target.etClassify = null;
    target.rcv = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
