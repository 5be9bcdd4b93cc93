/*
 * Ties the manual-entry screen's views to its fields and forwards taps on the back container and
 * search button to onViewClicked. The constructor looks up each view under a root view and keeps
 * the two clickable views. unbind clears the activity fields, removes the two listeners, and
 * refuses to run a second time.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class InputCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; this null state is what the double-unbind check
   * tests.
   */
  private InputCodeActivity target;

  private View llLeftView;

  /**
   * Held only for unbind, because target.searchBtn is already nulled by the time the listeners are
   * removed.
   */
  private View searchBtnView;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Passing the decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Both edit texts are required, so a missing id throws here rather than leaving a null field
    // for onViewClicked to read later.
    target.seriesNumberEt = Utils.findRequiredViewAsType(source, R.id.seriesNumberEt, "field 'seriesNumberEt'", EditText.class);
    target.searchEditTextContainer = Utils.findRequiredViewAsType(source, R.id.searchEditTextContainer, "field 'searchEditTextContainer'", RelativeLayout.class);
    target.verifycodeEt = Utils.findRequiredViewAsType(source, R.id.verifycodeEt, "field 'verifycodeEt'", EditText.class);
    target.verifycodeEditTextContainer = Utils.findRequiredViewAsType(source, R.id.verifycodeEditTextContainer, "field 'verifycodeEditTextContainer'", RelativeLayout.class);
    // One lookup serves both the field, after castView checks that it is a Button, and the
    // listener.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    // Taps arrive debounced, so a fast double press on search runs the validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any further call hits the exception above.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.seriesNumberEt = null;
    target.searchEditTextContainer = null;
    target.verifycodeEt = null;
    target.verifycodeEditTextContainer = null;
    target.searchBtn = null;

    // Listeners are removed last through the saved views, since the matching activity fields are
    // already null at this point.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
