/*
 * Binds the title bar views and fragment_content into CotrollerCodeModeActivity and wires a
 * debounced click on ll_left to its no-argument onViewClicked. Binding must happen before the
 * activity uses these fields. unbind may run once; it clears the fields and detaches the listener.
 */
package com.android.autohome.feature.home.door;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class CotrollerCodeModeActivity_ViewBinding implements Unbinder {
  private CotrollerCodeModeActivity target;

  /**
   * Holds the ll_left view only so unbind can remove its listener.
   */
  private View view7f090337;

  public CotrollerCodeModeActivity_ViewBinding(CotrollerCodeModeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CotrollerCodeModeActivity_ViewBinding(final CotrollerCodeModeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument because ll_left is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // The activity adds its pages to this container, so the id must exist in the layout or binding
    // throws.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CotrollerCodeModeActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.fragmentContent = null;

    // Detaching the listener drops its reference to the activity.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
