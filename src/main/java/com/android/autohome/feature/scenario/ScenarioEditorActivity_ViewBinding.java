/*
 * Finds ScenarioEditorActivity's views by id, assigns them to its fields and wires the clickable
 * ones to target.onViewClicked; unbind undoes all of this. The constructor searches source for
 * each id and throws if a required view is missing or has the wrong type. Five views (ll_left,
 * ll_right, textview_timer, tv_add, rt_delete) get a DebouncingOnClickListener and are also kept
 * in private fields, so unbind can remove their listeners. unbind may run only once.
 */
package com.android.autohome.feature.scenario;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class ScenarioEditorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private ScenarioEditorActivity target;

  private View llLeftView;

  private View llRightView;

  private View textviewTimerView;

  private View tvAddView;

  private View rtDeleteView;

  /**
   * The one-argument form binds against the activity's whole window decor view.
   */
  public ScenarioEditorActivity_ViewBinding(ScenarioEditorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenarioEditorActivity_ViewBinding(final ScenarioEditorActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the found view is cast to the field's type, stored for
    // unbind and given a listener.
    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the next
    // main-loop pass, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.edittextSceneName = Utils.findRequiredViewAsType(source, R.id.edittext_scene_name, "field 'edittextSceneName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textview_timer, "field 'textviewTimer' and method 'onViewClicked'");
    target.textviewTimer = Utils.castView(view, R.id.textview_timer, "field 'textviewTimer'", TextView.class);
    textviewTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
    target.textviewSceneStatus = Utils.findRequiredViewAsType(source, R.id.textview_scene_status, "field 'textviewSceneStatus'", TextView.class);
    target.imageviewIfIcon = Utils.findRequiredViewAsType(source, R.id.imageview_if_icon, "field 'imageviewIfIcon'", ImageView.class);
    target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rt_delete, "field 'rtDelete' and method 'onViewClicked'");
    target.rtDelete = Utils.castView(view, R.id.rt_delete, "field 'rtDelete'", RoundTextView.class);
    rtDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScenarioEditorActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to the views.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.edittextSceneName = null;
    target.textviewTimer = null;
    target.imageview1 = null;
    target.textviewSceneStatus = null;
    target.imageviewIfIcon = null;
    target.imageview2 = null;
    target.tvAdd = null;
    target.rcv = null;
    target.rtDelete = null;

    // Listeners are removed so the views no longer call back into the activity. All five views
    // were assigned in the constructor, so none is null here after a successful bind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    textviewTimerView.setOnClickListener(null);
    textviewTimerView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rtDeleteView.setOnClickListener(null);
    rtDeleteView = null;
  }
}
