/*
 * Connects a dealer order detail screen's views to an activity. The constructor looks up each view
 * by resource id inside a root view and stores it in the matching activity field. It also gives
 * four of those views debouncing click listeners, and each listener forwards to the activity's
 * onViewClicked. unbind undoes every step: it nulls the fields and detaches the listeners through
 * the views saved in this object. The constructor runs first, and unbind may run only once,
 * because a second call throws.
 */
package com.android.autohome.feature.buy.manage;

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

public class DealerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; unbind relies on null here to detect that
   * the bindings were already cleared.
   */
  private DealerOrderDetailActivity target;

  /**
   * This field and the three like it keep the clickable views. unbind can then still reach them to
   * remove their listeners after the activity's own fields have been nulled.
   */
  private View view1800;

  private View view18f5;

  private View view1999;

  private View view18ba;

  public DealerOrderDetailActivity_ViewBinding(DealerOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public DealerOrderDetailActivity_ViewBinding(final DealerOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is absent from source, and the
    // AsType form also throws if the view is of another class. The quoted description names the
    // field in that message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Click targets are fetched untyped first, so the same view can be cast into the field and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view1800 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart, for
        // example by id.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.ivMinIcon = Utils.findRequiredViewAsType(source, R.id.iv_min_icon, "field 'ivMinIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivBigIcon = Utils.findRequiredViewAsType(source, R.id.iv_big_icon, "field 'ivBigIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    target.tvInfo5 = Utils.findRequiredViewAsType(source, R.id.tv_info5, "field 'tvInfo5'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_all_money, "field 'tvGoodsAllMoney'", TextView.class);
    target.tvExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_express_money, "field 'tvExpressMoney'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_hui1, "field 'rtvHui1' and method 'onViewClicked'");
    target.rtvHui1 = Utils.castView(view, R.id.rtv_hui1, "field 'rtvHui1'", RoundTextView.class);
    view18f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_hui2, "field 'rtvHui2' and method 'onViewClicked'");
    target.rtvHui2 = Utils.castView(view, R.id.rtv_hui2, "field 'rtvHui2'", RoundTextView.class);
    view1999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_theme, "field 'rtvTheme' and method 'onViewClicked'");
    target.rtvTheme = Utils.castView(view, R.id.rtv_theme, "field 'rtvTheme'", TextView.class);
    view18ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvSecondOrder = Utils.findRequiredViewAsType(source, R.id.rcv_second_order, "field 'rcvSecondOrder'", RecyclerView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else. A repeat call
    // then finds null and throws instead of clearing the fields twice.
    DealerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that touches them after
    // unbind gets a NullPointerException.
    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.ivMinIcon = null;
    target.tvStatus = null;
    target.ivBigIcon = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.tvInfo5 = null;
    target.tvMessage = null;
    target.rcv = null;
    target.tvGoodsAllMoney = null;
    target.tvExpressMoney = null;
    target.tvTotalMoney = null;
    target.rtvHui1 = null;
    target.rtvHui2 = null;
    target.rtvTheme = null;
    target.llBottom = null;
    target.refreshLayout = null;
    target.rcvSecondOrder = null;
    target.llOrderDetail = null;
    target.ivJiantou = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from the view tree. Each listener is detached and the saved view reference is
    // dropped.
    view1800.setOnClickListener(null);
    view1800 = null;
    view18f5.setOnClickListener(null);
    view18f5 = null;
    view1999.setOnClickListener(null);
    view1999 = null;
    view18ba.setOnClickListener(null);
    view18ba = null;
  }
}
