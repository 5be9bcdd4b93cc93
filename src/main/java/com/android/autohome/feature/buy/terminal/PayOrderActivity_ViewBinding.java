/*
 * Connects PayOrderActivity's view fields to views found under a root view, and wires the ll_left,
 * ll_wechat, ll_ali, tv_pay and ll_qilinbi views to the activity's onViewClicked. The constructor
 * does every lookup and listener setup in one pass. unbind reverses this by clearing the
 * activity's fields and then detaching the five listeners. The binding keeps its own references to
 * the five clickable views so that unbind can still reach them after the activity's fields are
 * nulled. The order is construct once, then unbind once; a second unbind throws.
 */
package com.android.autohome.feature.buy.terminal;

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

/**
 * Binds the pay-order layout to fields of PayOrderActivity and routes taps on five views to
 * onViewClicked.
 */
public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PayOrderActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, because unbind
   * nulls the activity's fields before it removes these listeners.
   */
  private View llLeftView;
  private View llWechatView;
  private View llAliView;
  private View tvPayView;
  private View llQilinbiView;

  /**
   * Uses the activity window's decor view as the root, so every id looked up below must already be
   * in the inflated content view when this runs.
   */
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or if the view is not of the
   * requested type. The quoted text names the field in that error message, so a layout edit that
   * drops or retypes a view fails here at bind time.
   */
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views go through four steps: find once, cast into the activity field, keep a copy
    // for unbind, then attach a listener. The ll_wechat, ll_ali, tv_pay and ll_qilinbi blocks
    // below repeat the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables on the main thread,
    // so a quick double tap on a row calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share this one handler, so the activity must tell them apart by the id of
        // v.
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.checkQilinbi = Utils.findRequiredViewAsType(source, R.id.check_qilinbi, "field 'checkQilinbi'", CheckBox.class);
    target.etQinlinbi = Utils.findRequiredViewAsType(source, R.id.et_qinlinbi, "field 'etQinlinbi'", EditText.class);
    target.tvNowQilinbi = Utils.findRequiredViewAsType(source, R.id.tv_now_qilinbi, "field 'tvNowQilinbi'", TextView.class);
    target.tvNeedPay3 = Utils.findRequiredViewAsType(source, R.id.tv_need_pay3, "field 'tvNeedPay3'", TextView.class);
    target.llNeedPay3 = Utils.findRequiredViewAsType(source, R.id.ll_need_pay3, "field 'llNeedPay3'", LinearLayout.class);
    // Bound as a plain View because no cast type is requested for it.
    target.lineQilinbi = Utils.findRequiredView(source, R.id.line_qilinbi, "field 'lineQilinbi'");
    view = Utils.findRequiredView(source, R.id.ll_qilinbi, "field 'llQilinbi' and method 'onViewClicked'");
    target.llQilinbi = Utils.castView(view, R.id.ll_qilinbi, "field 'llQilinbi'", LinearLayout.class);
    llQilinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // Fails fast on a second call instead of silently repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views of a layout that is going
    // away.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.checkboxWechat = null;
    target.llWechat = null;
    target.checkboxAli = null;
    target.llAli = null;
    target.tvPay = null;
    target.refreshLayout = null;
    target.checkQilinbi = null;
    target.etQinlinbi = null;
    target.tvNowQilinbi = null;
    target.tvNeedPay3 = null;
    target.llNeedPay3 = null;
    target.lineQilinbi = null;
    target.llQilinbi = null;

    // Removing each listener breaks the link from the view through the anonymous listener back to
    // the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llQilinbiView.setOnClickListener(null);
    llQilinbiView = null;
  }
}
