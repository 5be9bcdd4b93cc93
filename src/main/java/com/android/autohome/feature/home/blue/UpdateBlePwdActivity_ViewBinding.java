/*
 * Connects UpdateBlePwdActivity's view fields to the views in its layout and routes taps on the
 * back area and on Save to the activity's onClick. The constructor does all binding at once: it
 * looks up each id under the given root and fails if a required view is absent or of the wrong
 * type. unbind clears every field and both listeners, and can succeed only once.
 */
package com.android.autohome.feature.home.blue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

import me.relex.circleindicator.CircleIndicator;

public class UpdateBlePwdActivity_ViewBinding implements Unbinder {
  private UpdateBlePwdActivity target;

  private View llLeftView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as root, so it must run after the activity's content view is set.
   */
  public UpdateBlePwdActivity_ViewBinding(UpdateBlePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateBlePwdActivity_ViewBinding(final UpdateBlePwdActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The raw view is kept in llLeftView so unbind can still detach its listener after the target
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // A debouncing listener, so a quick second tap does not call onClick again right away.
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
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.llLinkIng = Utils.findRequiredViewAsType(source, R.id.ll_link_ing, "field 'llLinkIng'", LinearLayout.class);
    target.llLinkSuccess = Utils.findRequiredViewAsType(source, R.id.ll_link_success, "field 'llLinkSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Same routing for Save; onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    UpdateBlePwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.progress = null;
    target.llLinkIng = null;
    target.llLinkSuccess = null;
    target.tvSave = null;
    target.vp = null;
    target.indicator = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
