/*
 * Connects RemoteList4gActivity's annotated fields to the views in its layout and wires the back
 * and add buttons to its onClick. The constructor looks up each view by id and assigns it. unbind
 * later nulls those fields and detaches both listeners, and it can run only once.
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
import com.flyco.roundview.RoundTextView;

public class RemoteList4gActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is nulled to mark the binding as cleared.
   */
  private RemoteList4gActivity target;

  /**
   * Kept so unbind can remove the listener set on ll_left.
   */
  private View llLeftView;

  /**
   * Kept so unbind can remove the listener set on rtv_add.
   */
  private View rtvAddView;

  /**
   * Binds against the activity's decor view, which contains the whole content layout.
   */
  public RemoteList4gActivity_ViewBinding(RemoteList4gActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteList4gActivity_ViewBinding(final RemoteList4gActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method in that failure.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced listener, so a repeat tap arriving before the main thread re-enables clicks is
    // dropped; both buttons share the activity's onClick, which tells them apart by view id.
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
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onClick'");
    target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
    rtvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYkNumber = Utils.findRequiredViewAsType(source, R.id.tv_yk_number, "field 'tvYkNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoteList4gActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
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
    target.rtvAdd = null;
    target.tvYkNumber = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are already
    // nulled.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
  }
}
