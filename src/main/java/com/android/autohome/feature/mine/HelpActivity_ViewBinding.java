/*
 * Finds each HelpActivity view under a root view, namely the title bar parts, the two input fields
 * and the commit button, and assigns each one to the matching activity field. Clicks on the back
 * container and the commit button both go to the activity's onViewClicked. Every lookup is
 * required and fails with an error naming the field if its id is missing from the layout. unbind
 * clears the fields and detaches both listeners, and a second call to it throws. Both constructors
 * must run on the UI thread after the layout has been set.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

// Generated code from Butter Knife. Do not modify!
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept only so unbind can detach the back container's listener; rtCommitView serves the commit
   * button the same way.
   */
  private View llLeftView;

  private View rtCommitView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The decor view is the search root, so this works only after the activity's content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // The right title-bar container is bound as a field only, with no click listener, so taps on
    // it do nothing here.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Bound with a click listener because onViewClicked handles rt_commit; a field-only lookup
    // would leave the form unable to submit.
    view = Utils.findRequiredView(source, R.id.rt_commit, "field 'rtCommit' and method 'onViewClicked'");
    target.rtCommit = Utils.castView(view, R.id.rt_commit, "field 'rtCommit'", RoundTextView.class);
    rtCommitView = view;
    // Debouncing ignores a repeat tap until the main thread re-enables clicks, which keeps a fast
    // double tap from sending the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Throws on a second unbind because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.etPhone = null;
    target.etContent = null;
    target.rtCommit = null;

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtCommitView.setOnClickListener(null);
    rtCommitView = null;
  }
}
