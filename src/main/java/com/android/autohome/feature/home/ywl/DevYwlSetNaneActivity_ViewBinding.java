/*
 * Binds DevYwlSetNaneActivity's views to its fields and routes clicks on five of them (back, name
 * row, icon row, class row and next button) to its onClick. The constructor with a root view does
 * the lookups and casts, and the single-argument form uses the window decor view as that root.
 * unbind clears every field, detaches the five listeners and releases the target, and only one
 * call is allowed.
 */
package com.android.autohome.feature.home.ywl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DevYwlSetNaneActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets it and unbind clears it; a null value marks a released binding.
   */
  private DevYwlSetNaneActivity target;

  /**
   * Kept only so unbind can remove the listeners from the same view objects the constructor wired.
   */
  private View llLeftClickable;
  private View llSetNameClickable;
  private View llSetIconClickable;
  private View llClassifyClickable;
  private View rtNextClickable;

  /**
   * Uses the decor view as root, so the activity's content layout must already be attached when
   * this runs.
   */
  public DevYwlSetNaneActivity_ViewBinding(DevYwlSetNaneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the required lookups throw
   * IllegalStateException with the quoted description, so the layout ids and the activity's field
   * types must match.
   */
  public DevYwlSetNaneActivity_ViewBinding(final DevYwlSetNaneActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Fetched untyped first so one view object serves both the typed field and the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickable = view;
    // Debounced: after one debounced click, further clicks on any debounced view are ignored until
    // the main thread runs the reset. A quick double tap on next thus does not normally send two
    // save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_name, "field 'llSetName' and method 'onClick'");
    target.llSetName = Utils.castView(view, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
    llSetNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_icon, "field 'llSetIcon' and method 'onClick'");
    target.llSetIcon = Utils.castView(view, R.id.ll_set_icon, "field 'llSetIcon'", LinearLayout.class);
    llSetIconClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    llClassifyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button reaches onClick, which starts the save request in the activity.
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onClick'");
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    rtNextClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the fields can still be cleared after this.target is nulled; a second call
    // finds null and throws.
    DevYwlSetNaneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvDeviceName = null;
    target.llSetName = null;
    target.ivIcon = null;
    target.llSetIcon = null;
    target.tvClassifyName = null;
    target.llClassify = null;
    target.rtNext = null;

    // Removing each listener breaks the view's reference to the activity that its anonymous
    // listener captured, before the holder itself is dropped.
    llLeftClickable.setOnClickListener(null);
    llLeftClickable = null;
    llSetNameClickable.setOnClickListener(null);
    llSetNameClickable = null;
    llSetIconClickable.setOnClickListener(null);
    llSetIconClickable = null;
    llClassifyClickable.setOnClickListener(null);
    llClassifyClickable = null;
    rtNextClickable.setOnClickListener(null);
    rtNextClickable = null;
  }
}
