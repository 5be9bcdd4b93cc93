/*
 * Binds CustomerListNewActivity's view fields to views looked up by id under a source view. Clicks
 * on ll_left, ll_right and rrl_search are sent through debouncing listeners to the activity's
 * onViewClicked, which switches on the view id. unbind undoes this once: it nulls every bound
 * field and detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.tablayout.CommonTabLayout;

public class CustomerListNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private CustomerListNewActivity target;

  /**
   * Keeps the three clickable views so unbind can still detach their listeners after the target's
   * fields have been nulled.
   */
  private View llLeftClickView;
  private View llRightClickView;
  private View rrlSearchClickView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CustomerListNewActivity_ViewBinding(CustomerListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListNewActivity_ViewBinding(final CustomerListNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or if its type is wrong; the message names the field being
    // bound.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The same view serves as a field and as a click target, so it is looked up once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // Repeated clicks are filtered here before the view reaches onViewClicked.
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
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tl3'", CommonTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", ViewPager.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    rrlSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListNewActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the guard trips
    // on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tl3 = null;
    target.vp2 = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.rrlSearch = null;

    // Detaching the listeners drops their references to the target so the views no longer call
    // into it.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    rrlSearchClickView.setOnClickListener(null);
    rrlSearchClickView = null;
  }
}
