/*
 * Binds AgentPaySuccessActivity's payment-result views from a view tree into its fields. Clicks on
 * the left title area and on the order-detail text are routed to its onViewClicked(View). Each row
 * container is bound together with its text view, so the activity can show or hide a whole row and
 * also set its amount. Construction must come before the activity reads those fields; unbind nulls
 * them, detaches both listeners and may be called only once.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class AgentPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AgentPaySuccessActivity target;

  /**
   * This field and the next keep the two clickable views so that unbind can detach their
   * listeners.
   */
  private View llLeftView;

  private View tvOrderDetailView;

  /**
   * Uses the decor view, so the activity's layout must be set first, or the required lookups
   * throw.
   */
  @UiThread
  public AgentPaySuccessActivity_ViewBinding(AgentPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPaySuccessActivity_ViewBinding(final AgentPaySuccessActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The lookup message names both the field and the method, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced, so a quick double tap does not close the screen or open the detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvJingpin = Utils.findRequiredViewAsType(source, R.id.tv_jingpin, "field 'tvJingpin'", TextView.class);
    target.llJingpin = Utils.findRequiredViewAsType(source, R.id.ll_jingpin, "field 'llJingpin'", LinearLayout.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.llShouyi = Utils.findRequiredViewAsType(source, R.id.ll_shouyi, "field 'llShouyi'", LinearLayout.class);
    target.tvQilinbi = Utils.findRequiredViewAsType(source, R.id.tv_qilinbi, "field 'tvQilinbi'", TextView.class);
    target.llQilinbi = Utils.findRequiredViewAsType(source, R.id.ll_qilinbi, "field 'llQilinbi'", LinearLayout.class);
    target.tvTongyong = Utils.findRequiredViewAsType(source, R.id.tv_tongyong, "field 'tvTongyong'", TextView.class);
    target.llTongyong = Utils.findRequiredViewAsType(source, R.id.ll_tongyong, "field 'llTongyong'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // Its click reaches the same handler as ll_left, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail' and method 'onViewClicked'");
    target.tvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    tvOrderDetailView = view;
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
    AgentPaySuccessActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.tvMoney = null;
    target.tvJingpin = null;
    target.llJingpin = null;
    target.tvShouyi = null;
    target.llShouyi = null;
    target.tvQilinbi = null;
    target.llQilinbi = null;
    target.tvTongyong = null;
    target.llTongyong = null;
    target.tvOrderNum = null;
    target.rcv = null;
    target.tvOrderDetail = null;

    // Listeners are detached through the stored views, because the activity's fields were nulled
    // just above.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
  }
}
