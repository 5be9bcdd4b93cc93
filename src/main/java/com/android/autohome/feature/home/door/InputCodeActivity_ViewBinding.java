/*
 * Connects the views of InputCodeActivity's layout to its fields and routes clicks on the back
 * area and the search button to onViewClicked. The two-argument constructor looks each view up by
 * id under the given root and assigns it to the activity. unbind clears those fields and both
 * click listeners, and may run only once per binding.
 */
package com.android.autohome.feature.home.door;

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
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private InputCodeActivity target;

  /**
   * Kept so unbind can detach the listener it attached, even after the activity's own field has
   * been cleared.
   */
  private View llLeftView;

  private View searchBtnView;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A missing view makes the lookup throw with this description, so a layout change that drops
    // an id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run the handler twice.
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
    target.seriesNumberEt = Utils.findRequiredViewAsType(source, R.id.seriesNumberEt, "field 'seriesNumberEt'", EditText.class);
    target.searchEditTextContainer = Utils.findRequiredViewAsType(source, R.id.searchEditTextContainer, "field 'searchEditTextContainer'", RelativeLayout.class);
    target.verifycodeEt = Utils.findRequiredViewAsType(source, R.id.verifycodeEt, "field 'verifycodeEt'", EditText.class);
    target.verifycodeEditTextContainer = Utils.findRequiredViewAsType(source, R.id.verifycodeEditTextContainer, "field 'verifycodeEditTextContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed after the fields are cleared, through the view references kept for
    // this purpose.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
