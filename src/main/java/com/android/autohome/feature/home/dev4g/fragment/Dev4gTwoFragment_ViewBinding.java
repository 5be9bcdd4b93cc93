/*
 * Connects a Dev4gTwoFragment to the views of its inflated layout. The constructor finds each
 * required view by id and stores it in the fragment's fields. It attaches debouncing click
 * listeners to ll_left and rtv_share, and both forward the clicked view to the fragment's
 * onClick(View), which picks the action by the view's id. unbind nulls every field and detaches
 * both listeners; it may run only once, and a second call throws IllegalStateException.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Dev4gTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which both releases the fragment and marks the binding as already
   * cleared.
   */
  private Dev4gTwoFragment target;

  /**
   * The two saved views, ll_left and rtv_share, are kept so unbind can detach their listeners
   * after the fragment fields are nulled.
   */
  private View view7f090337;

  private View view7f0905b0;

  public Dev4gTwoFragment_ViewBinding(final Dev4gTwoFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Found as a plain View first so one lookup serves both the cast into llLeft and the listener
    // setup.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along, because the fragment's single onClick tells ll_left and
        // rtv_share apart by view id.
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound last, after the other fields; a missing rtv_share id throws here, like every other
    // required lookup.
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onClick'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    view7f0905b0 = view;
    // Routes to the same onClick method as ll_left; the debouncing wrapper drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dev4gTwoFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the views that were already
    // nulled below.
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
    target.rcv = null;
    target.refreshLayout = null;
    target.rtvShare = null;

    // Listeners are removed from the saved views because the matching fragment fields were just
    // cleared above.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
  }
}
