/*
 * Looks up each view the pay-order screen needs inside a given root view and stores it in the
 * matching field of the activity. Four of these views (ll_left, ll_tongyong, ll_qilinbi, tv_pay)
 * are wired to the activity's single onViewClicked handler, which tells them apart by view id. The
 * activity and the four clickable views are shared state between the constructor and unbind. The
 * binding must be built after the activity's layout is inflated, and unbind may run only once,
 * dropping every view reference and click listener.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagePayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ManagePayOrderActivity target;

  /**
   * Plain references to the clickable views, kept apart from the activity's typed fields so unbind
   * can still detach their listeners after those fields are nulled.
   */
  private View llLeftView;
  private View llTongyongView;
  private View llQilinbiView;
  private View tvPayView;

  public ManagePayOrderActivity_ViewBinding(ManagePayOrderActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found. Calling this before the content view is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ManagePayOrderActivity_ViewBinding(final ManagePayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException, naming the field from the quoted
    // text, if the id is absent or the view has another type. A layout change therefore fails at
    // bind time instead of leaving a null field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // A clickable view is first fetched as a plain View and then cast, because the same object
    // fills the typed field and is also kept in llLeftView for the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tvGoodMoney'", TextView.class);
    target.llJingpinTop = Utils.findRequiredViewAsType(source, R.id.ll_jingpin_top, "field 'llJingpinTop'", LinearLayout.class);
    target.tvTongyongMoney = Utils.findRequiredViewAsType(source, R.id.tv_tongyong_money, "field 'tvTongyongMoney'", TextView.class);
    target.llTongyongTop = Utils.findRequiredViewAsType(source, R.id.ll_tongyong_top, "field 'llTongyongTop'", LinearLayout.class);
    target.checkTongyong = Utils.findRequiredViewAsType(source, R.id.check_tongyong, "field 'checkTongyong'", CheckBox.class);
    target.tvNowTongyongMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_tongyong_money, "field 'tvNowTongyongMoney'", TextView.class);
    target.tvYueStatus = Utils.findRequiredViewAsType(source, R.id.tv_yue_status, "field 'tvYueStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tongyong, "field 'llTongyong' and method 'onViewClicked'");
    target.llTongyong = Utils.castView(view, R.id.ll_tongyong, "field 'llTongyong'", LinearLayout.class);
    llTongyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkQilinbi = Utils.findRequiredViewAsType(source, R.id.check_qilinbi, "field 'checkQilinbi'", CheckBox.class);
    target.etQinlinbi = Utils.findRequiredViewAsType(source, R.id.et_qinlinbi, "field 'etQinlinbi'", EditText.class);
    target.tvNowQilinbi = Utils.findRequiredViewAsType(source, R.id.tv_now_qilinbi, "field 'tvNowQilinbi'", TextView.class);
    target.tvNeedPay3 = Utils.findRequiredViewAsType(source, R.id.tv_need_pay3, "field 'tvNeedPay3'", TextView.class);
    target.llNeedPay3 = Utils.findRequiredViewAsType(source, R.id.ll_need_pay3, "field 'llNeedPay3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qilinbi, "field 'llQilinbi' and method 'onViewClicked'");
    target.llQilinbi = Utils.castView(view, R.id.ll_qilinbi, "field 'llQilinbi'", LinearLayout.class);
    llQilinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The pay button shares the handler with the three row containers. onViewClicked receives this
    // view and can single it out by R.id.tv_pay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkWechat'", CheckBox.class);
    target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", CheckBox.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManagePayOrderActivity target = this.target;
    // A second call on an already-cleared binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops holding the activity.
    this.target = null;

    // Nulling each bound field lets the view hierarchy be collected even while the activity object
    // itself is still alive.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMoney = null;
    target.tvGoodMoney = null;
    target.llJingpinTop = null;
    target.tvTongyongMoney = null;
    target.llTongyongTop = null;
    target.checkTongyong = null;
    target.tvNowTongyongMoney = null;
    target.tvYueStatus = null;
    target.llTongyong = null;
    target.checkQilinbi = null;
    target.etQinlinbi = null;
    target.tvNowQilinbi = null;
    target.tvNeedPay3 = null;
    target.llNeedPay3 = null;
    target.llQilinbi = null;
    target.refreshLayout = null;
    target.tvPay = null;
    target.checkWechat = null;
    target.llChat = null;
    target.checkAlipay = null;
    target.llAlipay = null;

    // Removing a listener breaks the link from the view to the anonymous listener, which holds the
    // activity as target. Each saved view is then nulled as well.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llTongyongView.setOnClickListener(null);
    llTongyongView = null;
    llQilinbiView.setOnClickListener(null);
    llQilinbiView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
