/*
 * Binds ModifyDoorNameActivity's annotated fields to views in its layout and routes clicks on
 * ll_left and ll_right to onViewClicked. The constructor finds each view by id under the source
 * view and casts it to the field's type. It keeps the two clickable views so that unbind can
 * detach their listeners after nulling the fields, and unbind may run only once.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ModifyDoorNameActivity_ViewBinding implements Unbinder {
  private ModifyDoorNameActivity target;

  /**
   * These two views are held only so that unbind can remove their click listeners.
   */
  private View view2131297079;

  private View view2131297136;

  public ModifyDoorNameActivity_ViewBinding(ModifyDoorNameActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyDoorNameActivity_ViewBinding(final ModifyDoorNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws IllegalStateException naming the field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131297079 = view;
    // Repeated rapid taps are filtered out before onViewClicked runs, which limits duplicate
    // rename requests from the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTool and etDevicename get no listener, and the confirm handler reads the current text from
    // etDevicename.
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etDevicename = Utils.findRequiredViewAsType(source, R.id.et_devicename, "field 'etDevicename'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyDoorNameActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etDevicename = null;

    // Removing the listeners releases the anonymous listeners' references to the finished
    // activity.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
  }
}
