/*
 * Binds the views of DebtNewDevActivity's layout to its fields, wires two of them to its onClick,
 * and undoes all of it in unbind. The one-argument constructor searches the window's decor view,
 * so the activity's content view must already be set. The two-argument form searches any given
 * root. Each lookup fails with an exception if the id is absent or the view has another type. The
 * views that got listeners are kept here so unbind can detach them.
 */
package com.android.autohome.feature.mine.debt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.tablayout.CommonTabLayout;

public class DebtNewDevActivity_ViewBinding implements Unbinder {
  private DebtNewDevActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity's own llLeft field is nulled
   * separately.
   */
  private View llLeftView;

  private View tvAddView;

  @UiThread
  public DebtNewDevActivity_ViewBinding(DebtNewDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebtNewDevActivity_ViewBinding(final DebtNewDevActivity target, View source) {
    this.target = target;

    // The quoted text names the field and only appears in the exception raised when the view is
    // missing or of another type.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, then forwards the clicked view to the activity's single onClick, so onClick must
    // tell views apart by id.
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
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // tv_add is bound to the click handler only; the activity has no field for it, so after
    // binding it is reachable only through tvAddView.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtNewDevActivity target = this.target;
    // A second unbind throws, since the first call already cleared target.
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
    target.ivSearchIcon = null;
    target.etSearch = null;
    target.rrlSearch = null;
    target.tab = null;
    target.mViewPager = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity,
    // so the views can no longer call into it after unbinding.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
