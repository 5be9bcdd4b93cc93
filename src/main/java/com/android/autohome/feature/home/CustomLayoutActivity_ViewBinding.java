/*
 * Connects CustomLayoutActivity's annotated fields to the views of its layout and routes clicks on
 * its seven clickable views to onViewClicked. The constructor looks up each view by id, casts it
 * to the field's type and assigns it. For clickable views it also keeps the view in a private
 * field and attaches a debouncing listener. unbind reverses this: it clears the activity's fields,
 * removes the listeners and drops its own references. It may run only once per binding object.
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

public class CustomLayoutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CustomLayoutActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners after the activity's
   * own fields have been cleared.
   */
  private View llLeftView;

  private View check1View;

  private View check2View;

  private View check3View;

  private View check12View;

  private View check22View;

  private View check32View;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public CustomLayoutActivity_ViewBinding(CustomLayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent or its view has the wrong type, Butterknife's
   * Utils throws, and the message names the field given in the description string.
   */
  public CustomLayoutActivity_ViewBinding(final CustomLayoutActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // For clickable ids the raw view is found first and then cast. This lets the same object be
    // saved for unbind and receive a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and passes the clicked view to
    // onViewClicked, which dispatches on the view's id.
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
    // The three 3-key options check_1 to check_3 are bound the same way as ll_left, each with its
    // own saved view.
    view = Utils.findRequiredView(source, R.id.check_1, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.check_1, "field 'check1'", LinearLayout.class);
    check1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.check_2, "field 'check2'", LinearLayout.class);
    check2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_3, "field 'check3' and method 'onViewClicked'");
    target.check3 = Utils.castView(view, R.id.check_3, "field 'check3'", LinearLayout.class);
    check3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selection icons for the 3-key options are in the same order as check_1 to check_3.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.ll3key = Utils.findRequiredViewAsType(source, R.id.ll_3key, "field 'll3key'", LinearLayout.class);
    target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_1_2, "field 'iv12'", ImageView.class);
    // The 4-key options check_1_2 to check_3_2 pair with iv12, iv22 and iv32, which are bound just
    // before each of them.
    view = Utils.findRequiredView(source, R.id.check_1_2, "field 'check12' and method 'onViewClicked'");
    target.check12 = Utils.castView(view, R.id.check_1_2, "field 'check12'", LinearLayout.class);
    check12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv22'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_2_2, "field 'check22' and method 'onViewClicked'");
    target.check22 = Utils.castView(view, R.id.check_2_2, "field 'check22'", LinearLayout.class);
    check22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv32 = Utils.findRequiredViewAsType(source, R.id.iv_3_2, "field 'iv32'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_3_2, "field 'check32' and method 'onViewClicked'");
    target.check32 = Utils.castView(view, R.id.check_3_2, "field 'check32'", LinearLayout.class);
    check32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll4key = Utils.findRequiredViewAsType(source, R.id.ll_4key, "field 'll4key'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable and the field is cleared before anything else. A
    // second call therefore hits the null check and throws.
    CustomLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from reaching its views after unbinding.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ll3key = null;
    target.iv12 = null;
    target.check12 = null;
    target.iv22 = null;
    target.check22 = null;
    target.iv32 = null;
    target.check32 = null;
    target.ll4key = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    check1View.setOnClickListener(null);
    check1View = null;
    check2View.setOnClickListener(null);
    check2View = null;
    check3View.setOnClickListener(null);
    check3View = null;
    check12View.setOnClickListener(null);
    check12View = null;
    check22View.setOnClickListener(null);
    check22View = null;
    check32View.setOnClickListener(null);
    check32View = null;
  }
}
