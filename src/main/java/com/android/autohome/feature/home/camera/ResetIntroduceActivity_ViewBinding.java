/*
 * Binds a ResetIntroduceActivity to its layout. Each view is found by id under the root and
 * assigned to the activity's field. The ll_left row and the btnReset button get debounced
 * listeners that both call onViewClicked with the tapped view. Those two views are also stored
 * here so that unbind can clear their listeners after it nulls the activity's fields, and a second
 * unbind throws IllegalStateException.
 */
package com.android.autohome.feature.home.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ResetIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private ResetIntroduceActivity target;

  private View view7f090337;

  private View view7f0900a5;

  public ResetIntroduceActivity_ViewBinding(ResetIntroduceActivity target) {
    // Uses the activity's decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ResetIntroduceActivity_ViewBinding(final ResetIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException with this description
    // text, so layout and field types must stay in step.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener drops clicks that arrive before the next frame, so a fast double tap
    // on btnReset reaches onViewClicked once.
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
    target.imgResetPic = Utils.findRequiredViewAsType(source, R.id.imgResetPic, "field 'imgResetPic'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineConnectContainer is bound without a listener, so the activity only reads or changes it.
    target.lineConnectContainer = Utils.findRequiredViewAsType(source, R.id.lineConnectContainer, "field 'lineConnectContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResetIntroduceActivity target = this.target;
    // Refuses a second unbind rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.imgResetPic = null;
    target.tvTip = null;
    target.btnReset = null;
    target.lineConnectContainer = null;

    // Detaching these listeners releases the activity they capture, even if the views outlive it.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
  }
}
