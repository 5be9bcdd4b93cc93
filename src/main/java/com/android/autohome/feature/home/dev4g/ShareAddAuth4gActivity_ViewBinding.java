/*
 * Looks up each view field of ShareAddAuth4gActivity in the given root view and wires the back
 * area to the activity's onClick. unbind clears all those fields and the click listener, and it
 * may be called once only.
 */
package com.android.autohome.feature.home.dev4g;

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

public class ShareAddAuth4gActivity_ViewBinding implements Unbinder {
  private ShareAddAuth4gActivity target;

  private View llLeftClickView;

  public ShareAddAuth4gActivity_ViewBinding(ShareAddAuth4gActivity target) {
    // Searches the activity window's decor view, so the binding covers the whole content set by
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAddAuth4gActivity_ViewBinding(final ShareAddAuth4gActivity target, View source) {
    this.target = target;

    // The required lookups throw when the id is missing or the view has the wrong type, so a
    // layout change surfaces here at bind time.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // ll_left is both a field and a click target, so its view is also kept in llLeftClickView for
    // unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ShareAddAuth4gActivity target = this.target;
    // Setting target to null marks the binding as cleared, so a second call to unbind throws here
    // instead of running again.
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

    // Removing the listener stops a later click from reaching an activity whose fields are already
    // null.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
  }
}
