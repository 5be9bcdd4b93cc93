/*
 * Connects SelectCriteriaActivity's fields and click handler to the views of its layout. The
 * constructor looks up each id under a root view, casts it to the field's declared type and stores
 * it on the activity. For the four clickable ids it also keeps the view privately and installs a
 * debounced listener that forwards to onViewClicked. unbind undoes this exactly once: it nulls
 * every activity field, detaches the four listeners and drops its own references, and a second
 * call throws.
 */
package com.android.autohome.feature.scenario;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class SelectCriteriaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SelectCriteriaActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view. The same holds for
   * the three fields below.
   */
  private View llLeftView;
  private View relativelayoutOneView;
  private View relativelayoutLocationView;
  private View relativelayoutTimerView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups throw.
   */
  public SelectCriteriaActivity_ViewBinding(SelectCriteriaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCriteriaActivity_ViewBinding(final SelectCriteriaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The view is fetched untyped first so the same reference can be cast for the field and also
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id selects the branch inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.image01 = Utils.findRequiredViewAsType(source, R.id.image01, "field 'image01'", ImageView.class);
    // Same pattern as the back row: a typed field, a kept reference and a forwarding debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.relativelayout_one, "field 'relativelayoutOne' and method 'onViewClicked'");
    target.relativelayoutOne = Utils.castView(view, R.id.relativelayout_one, "field 'relativelayoutOne'", RelativeLayout.class);
    relativelayoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image02 = Utils.findRequiredViewAsType(source, R.id.image02, "field 'image02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_location, "field 'relativelayoutLocation' and method 'onViewClicked'");
    target.relativelayoutLocation = Utils.castView(view, R.id.relativelayout_location, "field 'relativelayoutLocation'", RelativeLayout.class);
    relativelayoutLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image03 = Utils.findRequiredViewAsType(source, R.id.image03, "field 'image03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_timer, "field 'relativelayoutTimer' and method 'onViewClicked'");
    target.relativelayoutTimer = Utils.castView(view, R.id.relativelayout_timer, "field 'relativelayoutTimer'", RelativeLayout.class);
    relativelayoutTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageviewUpdateName = Utils.findRequiredViewAsType(source, R.id.imageview_update_name, "field 'imageviewUpdateName'", ImageView.class);
    target.edittextSceneName = Utils.findRequiredViewAsType(source, R.id.edittext_scene_name, "field 'edittextSceneName'", EditText.class);
    target.textviewFilter = Utils.findRequiredViewAsType(source, R.id.textview_filter, "field 'textviewFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCriteriaActivity target = this.target;
    // A second unbind finds target null and fails loudly instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the guard above fires on every later call.
    this.target = null;

    // Removes the activity's view references. Any use of these fields after unbind throws a
    // NullPointerException.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.image01 = null;
    target.relativelayoutOne = null;
    target.image02 = null;
    target.relativelayoutLocation = null;
    target.image03 = null;
    target.relativelayoutTimer = null;
    target.imageviewUpdateName = null;
    target.edittextSceneName = null;
    target.textviewFilter = null;

    // Detaches the listeners so these views no longer call into the activity, then drops the kept
    // references.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    relativelayoutOneView.setOnClickListener(null);
    relativelayoutOneView = null;
    relativelayoutLocationView.setOnClickListener(null);
    relativelayoutLocationView = null;
    relativelayoutTimerView.setOnClickListener(null);
    relativelayoutTimerView = null;
  }
}
