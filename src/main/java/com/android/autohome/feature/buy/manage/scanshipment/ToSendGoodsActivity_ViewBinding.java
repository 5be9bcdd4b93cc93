/*
 * Connects ToSendGoodsActivity's view fields to its layout and sends clicks on the back area and
 * the two right-hand icons to the activity's onViewClicked. The constructor resolves each view
 * once and keeps the three clickable views in its own fields. unbind nulls the activity's fields
 * and removes those listeners. It may be called only once.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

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

public class ToSendGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards means the bindings are already cleared.
   */
  private ToSendGoodsActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View llLeftClickView;
  private View ivRight1ClickView;
  private View ivRight2ClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public ToSendGoodsActivity_ViewBinding(ToSendGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToSendGoodsActivity_ViewBinding(final ToSendGoodsActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Fails with IllegalStateException naming the field if ll_left is missing; castView fails
    // likewise if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops a click that arrives before the previous one finishes
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    ivRight1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_right2 is wired to the same handler as the other two, which returns without acting for
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
    target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    ivRight2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToSendGoodsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.ivRight1 = null;
    target.ivRight2 = null;
    target.llRight = null;
    target.rcv = null;
    target.refreshLayout = null;

    // Removing the listeners releases the anonymous listeners and the activity they capture.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    ivRight1ClickView.setOnClickListener(null);
    ivRight1ClickView = null;
    ivRight2ClickView.setOnClickListener(null);
    ivRight2ClickView = null;
  }
}
