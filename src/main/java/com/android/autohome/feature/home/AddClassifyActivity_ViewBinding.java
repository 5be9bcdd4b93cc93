/*
 * Connects an AddClassifyActivity's fields to the views in its layout and sends clicks on the two
 * title-bar containers, ll_left and ll_right, to the activity's onViewClicked(View). The
 * constructor looks up each required view under a source root and assigns it to the target. It
 * keeps the two clickable views in fields so that unbind can detach their listeners later. unbind
 * clears every bound field and both listeners, and it works only once: a second call throws.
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

public class AddClassifyActivity_ViewBinding implements Unbinder {
  private AddClassifyActivity target;

  private View view7f090337;

  private View view7f090370;

  public AddClassifyActivity_ViewBinding(AddClassifyActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddClassifyActivity_ViewBinding(final AddClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // Butter Knife's DebouncingOnClickListener drops taps that arrive in quick succession, so one
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, which lets the activity tell ll_left from ll_right inside
        // one handler.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etClassify = Utils.findRequiredViewAsType(source, R.id.et_classify, "field 'etClassify'", EditText.class);
  }

  @Override
  public void unbind() {
    AddClassifyActivity target = this.target;
    // Clearing target first makes a repeat unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etClassify = null;

    // The anonymous listeners capture the target activity, so removing them stops the views from
    // holding on to it.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
  }
}
