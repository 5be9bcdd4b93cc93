/*
 * Wires an AgentOrderDetailActivity to its order-detail layout. Status icons, buyer contact lines,
 * five info lines, two lists, money totals, bottom buttons and a refresh container are looked up
 * by id and stored in the activity's fields. Five views get debounced listeners: the left title
 * area, rtv_hui1, rtv_hui2, rtv_theme and ll_order_detail. Each listener calls the same
 * onViewClicked(View) with the clicked view, so the activity can branch on its id. unbind undoes
 * both steps and may run only once.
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
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  private AgentOrderDetailActivity target;

  /**
   * This field and the next four keep each clickable view so that unbind can detach its listener
   * after the activity's own fields are nulled.
   */
  private View llLeftView;

  private View rtvHui1View;

  private View rtvHui2View;

  private View rtvThemeView;

  private View llOrderDetailView;

  /**
   * Lookups start at the window's decor view, which holds these ids only after the content view is
   * set.
   */
  @UiThread
  public AgentOrderDetailActivity_ViewBinding(AgentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentOrderDetailActivity_ViewBinding(final AgentOrderDetailActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike the typed lookups that follow.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // One local is reused for every clickable view: it is fetched untyped, cast into the field,
    // stored for unbind and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Passes p0, the clicked view, so one handler in the activity serves all five sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Both rtv_hui views are cast to RoundTextView; if the layout holds another type there,
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rtv_hui1, "field 'rtvHui1' and method 'onViewClicked'");
    target.rtvHui1 = Utils.castView(view, R.id.rtv_hui1, "field 'rtvHui1'", RoundTextView.class);
    rtvHui1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_hui2, "field 'rtvHui2' and method 'onViewClicked'");
    target.rtvHui2 = Utils.castView(view, R.id.rtv_hui2, "field 'rtvHui2'", RoundTextView.class);
    rtvHui2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_theme, "field 'rtvTheme' and method 'onViewClicked'");
    // Cast to TextView rather than RoundTextView, so any TextView subclass in the layout is
    // accepted for this field.
    target.rtvTheme = Utils.castView(view, R.id.rtv_theme, "field 'rtvTheme'", TextView.class);
    rtvThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rcvSecondOrder = Utils.findRequiredViewAsType(source, R.id.rcv_second_order, "field 'rcvSecondOrder'", RecyclerView.class);
    // Lookup order has no effect, because each id is resolved on its own from source.
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail' and method 'onViewClicked'");
    target.llOrderDetail = Utils.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    llOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentOrderDetailActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity holding no view references after unbinding.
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

    // Listeners are removed through the stored views, not through the activity's fields, which
    // were nulled just above.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rtvHui1View.setOnClickListener(null);
    rtvHui1View = null;
    rtvHui2View.setOnClickListener(null);
    rtvHui2View = null;
    rtvThemeView.setOnClickListener(null);
    rtvThemeView = null;
    llOrderDetailView.setOnClickListener(null);
    llOrderDetailView = null;
  }
}
