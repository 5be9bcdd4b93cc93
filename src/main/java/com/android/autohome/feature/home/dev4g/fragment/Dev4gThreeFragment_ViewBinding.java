/*
 * Connects a Dev4gThreeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in the source view and stores it in the fragment's fields, and it routes
 * clicks on ll_left to the fragment's no-argument onClick through a debouncing listener. unbind
 * undoes this by nulling every field and detaching that listener, and it may run only once per
 * binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Dev4gThreeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private Dev4gThreeFragment target;

  /**
   * Keeps the ll_left view so unbind can still remove its click listener after the fragment's own
   * field has been cleared.
   */
  private View view7f090337;

  public Dev4gThreeFragment_ViewBinding(final Dev4gThreeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a missing view fails at bind time rather
    // than as a later null.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Looked up as a plain View first so the same object can both be cast into llLeft and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The debouncing listener drops rapid repeat taps, so onClick runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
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
  }

  @Override
  public void unbind() {
    Dev4gThreeFragment target = this.target;
    // Guards against double unbind: the first call nulls target, and any later call throws here.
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

    // Uses the saved view because target.llLeft was already set to null a few lines above.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
