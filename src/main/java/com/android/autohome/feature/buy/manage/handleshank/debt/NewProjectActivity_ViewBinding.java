/*
 * Binds NewProjectActivity's title bar, three EditTexts and two action buttons to views found by
 * id, and sends clicks on the back area, tvOk and tvDelete to the activity's onViewClicked. The
 * activity reads the EditTexts when tvOk is pressed and switches tvDelete's visibility in
 * initView, so all fields must be bound before those run. unbind nulls each field and detaches the
 * three listeners, and works only once per binding.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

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

public class NewProjectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a later unbind uses that to throw.
   */
  private NewProjectActivity target;

  private View llLeftView;

  /**
   * Keeps tvOk's raw view so unbind can remove its listener after target.tvOk has been nulled.
   */
  private View tvOkView;

  private View tvDeleteView;

  @UiThread
  public NewProjectActivity_ViewBinding(NewProjectActivity target) {
    // Searches the whole window's decor view, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProjectActivity_ViewBinding(final NewProjectActivity target, View source) {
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
    // The three EditTexts get no listeners. Their text is only read when tvOk is clicked.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Debouncing keeps a fast double tap on tvOk from sending two edit requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    // tvDelete is bound and clickable even while hidden. Being GONE in initView is what keeps it
    // from being tapped for a new record.
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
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
    NewProjectActivity target = this.target;
    // The first unbind clears target, so a second call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etName = null;
    target.etUserName = null;
    target.etMobile = null;
    target.tvOk = null;
    target.tvDelete = null;

    // Each listener captures the activity, so it must be detached for the views to release that
    // reference.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
