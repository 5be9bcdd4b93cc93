/*
 * Binds CustomerNickActivity's nine view fields by id under a source view. Clicks on ll_left and
 * rtv_ok go through debouncing listeners to onViewClicked. ll_right is bound only as a field and
 * gets no listener. unbind nulls every field, detaches both listeners, and throws
 * IllegalStateException if called again.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class CustomerNickActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a repeated unbind is detected.
   */
  private CustomerNickActivity target;

  /**
   * The two clickable views are kept here so their listeners can be removed in unbind.
   */
  private View llLeftClickView;
  private View rtvOkClickView;

  /**
   * Looks views up in the window's decor view, so the layout must be inflated into the activity
   * before this constructor runs.
   */
  public CustomerNickActivity_ViewBinding(CustomerNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerNickActivity_ViewBinding(final CustomerNickActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Found once, then both cast into the field and given the click listener; the description
    // string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // A missing or wrongly typed view makes findRequiredViewAsType throw, so the layout must
    // contain every one of these ids.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtvOk' and method 'onViewClicked'");
    target.rtvOk = Utils.castView(view, R.id.rtv_ok, "field 'rtvOk'", RoundTextView.class);
    rtvOkClickView = view;
    // Forwards the filtered click; onViewClicked checks the id to tell rtv_ok from ll_left.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerNickActivity target = this.target;
    // A second call fails fast instead of touching fields that are already null.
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
    target.rtvOk = null;

    // Removing the listeners keeps the views from calling back into the cleared activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    rtvOkClickView.setOnClickListener(null);
    rtvOkClickView = null;
  }
}
