/*
 * Connects an EditorRemote4gActivity to its layout. The constructor looks up fifteen views by id
 * and stores them in the activity's fields. It attaches a debounced click listener to six of them,
 * and each listener forwards to the activity's single onClick(View). The six clickable views are
 * also kept here so unbind can detach their listeners later. unbind is a one-shot teardown: it
 * nulls every field it filled and removes every listener, and a second call throws.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

/** @noinspection ALL */
public class EditorRemote4gActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeat call.
   */
  private EditorRemote4gActivity target;

  /**
   * Each click* field keeps the view that got a listener, so unbind can call
   * setOnClickListener(null) on it without looking it up again.
   */
  private View clickLlLeft;

  private View clickLlRight;

  private View clickLlYkName;

  private View clickLlYkNumber;

  private View clickLlBindCamera;

  private View clickRtvDelete;

  public EditorRemote4gActivity_ViewBinding(EditorRemote4gActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, for
    // example by setContentView, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditorRemote4gActivity_ViewBinding(final EditorRemote4gActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws with the quoted description when the id is absent. The AsType and
    // castView forms also throw when the view is not the expected class. A layout missing any of
    // these ids therefore fails here instead of leaving a null field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    clickLlLeft = view;
    // Debouncing drops a second click that arrives before the first has been handled and
    // re-enabled on the main thread, so a quick double tap invokes onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the activity must tell the sources apart by
        // the view's id.
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    clickLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvYkName = Utils.findRequiredViewAsType(source, R.id.tv_yk_name, "field 'tvYkName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yk_name, "field 'llYkName' and method 'onClick'");
    target.llYkName = Utils.castView(view, R.id.ll_yk_name, "field 'llYkName'", LinearLayout.class);
    clickLlYkName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYkNumber = Utils.findRequiredViewAsType(source, R.id.tv_yk_number, "field 'tvYkNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yk_number, "field 'llYkNumber' and method 'onClick'");
    target.llYkNumber = Utils.castView(view, R.id.ll_yk_number, "field 'llYkNumber'", LinearLayout.class);
    clickLlYkNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_camera, "field 'llBindCamera' and method 'onClick'");
    target.llBindCamera = Utils.castView(view, R.id.ll_bind_camera, "field 'llBindCamera'", LinearLayout.class);
    clickLlBindCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_delete, "field 'rtvDelete' and method 'onClick'");
    target.rtvDelete = Utils.castView(view, R.id.rtv_delete, "field 'rtvDelete'", RoundTextView.class);
    clickRtvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any later unbind call hit the exception
    // below.
    EditorRemote4gActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read these fields, because they stay null until a new
    // binding is made.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvYkName = null;
    target.llYkName = null;
    target.tvYkNumber = null;
    target.llYkNumber = null;
    target.tvCamera = null;
    target.llBindCamera = null;
    target.rtvDelete = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    clickLlLeft.setOnClickListener(null);
    clickLlLeft = null;
    clickLlRight.setOnClickListener(null);
    clickLlRight = null;
    clickLlYkName.setOnClickListener(null);
    clickLlYkName = null;
    clickLlYkNumber.setOnClickListener(null);
    clickLlYkNumber = null;
    clickLlBindCamera.setOnClickListener(null);
    clickLlBindCamera = null;
    clickRtvDelete.setOnClickListener(null);
    clickRtvDelete = null;
  }
}
