/*
 * Binds the views of DituiPayActivity's layout into its fields and attaches click handlers, then
 * undoes all of it on unbind. The constructor looks up each id under a root view, casts the view
 * to the field's type and stores it. Four views (ll_left, ll_wechat, ll_ali and tv_pay) also get a
 * listener that forwards to onViewClicked, and those four are kept in fields of this class. unbind
 * clears the activity's fields and those listeners, and may run only once per binding.
 */
package com.android.autohome.feature.home.dev4g;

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

public class DituiPayActivity_ViewBinding implements Unbinder {
  private DituiPayActivity target;

  /**
   * The four clickable views are held here so unbind can still detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View view7f090337;

  private View view7f090398;

  private View view7f0902e8;

  private View view7f090799;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public DituiPayActivity_ViewBinding(DituiPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DituiPayActivity_ViewBinding(final DituiPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has a different type, so a layout mismatch fails at bind time instead of
    // leaving a null field.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being posted, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.checkQilinbi = Utils.findRequiredViewAsType(source, R.id.check_qilinbi, "field 'checkQilinbi'", CheckBox.class);
    target.etQinlinbi = Utils.findRequiredViewAsType(source, R.id.et_qinlinbi, "field 'etQinlinbi'", EditText.class);
    target.tvNowQilinbi = Utils.findRequiredViewAsType(source, R.id.tv_now_qilinbi, "field 'tvNowQilinbi'", TextView.class);
    target.tvNeedPay3 = Utils.findRequiredViewAsType(source, R.id.tv_need_pay3, "field 'tvNeedPay3'", TextView.class);
    target.llNeedPay3 = Utils.findRequiredViewAsType(source, R.id.ll_need_pay3, "field 'llNeedPay3'", LinearLayout.class);
    // lineQilinbi is declared as a plain View, so it is looked up without a type cast.
    target.lineQilinbi = Utils.findRequiredView(source, R.id.line_qilinbi, "field 'lineQilinbi'");
    target.llQilinbi = Utils.findRequiredViewAsType(source, R.id.ll_qilinbi, "field 'llQilinbi'", LinearLayout.class);
    target.checkboxWechat = Utils.findRequiredViewAsType(source, R.id.checkbox_wechat, "field 'checkboxWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxAli = Utils.findRequiredViewAsType(source, R.id.checkbox_ali, "field 'checkboxAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view7f090799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DituiPayActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the teardown
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the views from the activity.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.checkQilinbi = null;
    target.etQinlinbi = null;
    target.tvNowQilinbi = null;
    target.tvNeedPay3 = null;
    target.llNeedPay3 = null;
    target.lineQilinbi = null;
    target.llQilinbi = null;
    target.checkboxWechat = null;
    target.llWechat = null;
    target.checkboxAli = null;
    target.llAli = null;
    target.refreshLayout = null;
    target.tvPay = null;

    // The anonymous listeners capture target, so they are removed from the retained views to drop
    // those references to the activity.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
  }
}
