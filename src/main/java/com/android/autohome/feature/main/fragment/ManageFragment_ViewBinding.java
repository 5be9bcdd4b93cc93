/*
 * Binds ManageFragment's layout views into its fields and wires click handling, in the form
 * ButterKnife generates. The constructor looks up each view by id under the given root and assigns
 * it to the matching fragment field. Four container views also get debounced click listeners that
 * all forward to the fragment's single onViewClicked method. Those four views are kept here as
 * well, so that unbind can detach their listeners and then null every bound field. A binding can
 * be cleared once only.
 */
package com.android.autohome.feature.main.fragment;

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

public class ManageFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound or unbound flag: unbind sets it to null, and any later unbind call then
   * fails.
   */
  private ManageFragment target;

  /**
   * Kept as a plain View only so unbind can remove its click listener; the typed reference lives
   * on the fragment.
   */
  private View llQilinbiView;

  private View llGeneralMoneyView;

  private View ivZpsbView;

  private View llInstallLayoutView;

  /**
   * The source must already hold every listed id, because each required lookup throws an exception
   * naming the field if its view is absent, leaving the binding partly done.
   */
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvQilinbi = Utils.findRequiredViewAsType(source, R.id.tv_qilinbi, "field 'tvQilinbi'", TextView.class);
    // The view is fetched untyped and then cast, so that one reference serves the typed field, the
    // listener and the stored copy.
    view = Utils.findRequiredView(source, R.id.ll_qilinbi, "field 'llQilinbi' and method 'onViewClicked'");
    target.llQilinbi = Utils.castView(view, R.id.ll_qilinbi, "field 'llQilinbi'", LinearLayout.class);
    llQilinbiView = view;
    // The clicked view is passed through so onViewClicked can tell the four clickable views apart,
    // presumably by id; the debouncing base class drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNowMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_money, "field 'tvNowMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_general_money, "field 'llGeneralMoney' and method 'onViewClicked'");
    target.llGeneralMoney = Utils.castView(view, R.id.ll_general_money, "field 'llGeneralMoney'", LinearLayout.class);
    llGeneralMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Same pattern as the earlier clickable views; ivZpsb is the only clickable image rather than
    // a layout.
    view = Utils.findRequiredView(source, R.id.iv_zpsb, "field 'ivZpsb' and method 'onViewClicked'");
    target.ivZpsb = Utils.castView(view, R.id.iv_zpsb, "field 'ivZpsb'", ImageView.class);
    ivZpsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAgentLayout = Utils.findRequiredViewAsType(source, R.id.ll_agent_layout, "field 'llAgentLayout'", LinearLayout.class);
    target.tvInstallQilinbi = Utils.findRequiredViewAsType(source, R.id.tv_install_qilinbi, "field 'tvInstallQilinbi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_install_layout, "field 'llInstallLayout' and method 'onViewClicked'");
    target.llInstallLayout = Utils.castView(view, R.id.ll_install_layout, "field 'llInstallLayout'", LinearLayout.class);
    llInstallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Call this when the fragment's view is torn down, so the fragment stops pointing at views that
   * no longer belong to a live layout.
   */
  @Override
  public void unbind() {
    ManageFragment target = this.target;
    // Reading into a local first lets the field be cleared at once; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvQilinbi = null;
    target.llQilinbi = null;
    target.tvNowMoney = null;
    target.llGeneralMoney = null;
    target.rcv = null;
    target.llRoot = null;
    target.refreshLayout = null;
    target.ivZpsb = null;
    target.llAgentLayout = null;
    target.tvInstallQilinbi = null;
    target.llInstallLayout = null;

    // Each anonymous listener captures the fragment, so removing it stops the old views from
    // keeping the fragment reachable.
    llQilinbiView.setOnClickListener(null);
    llQilinbiView = null;
    llGeneralMoneyView.setOnClickListener(null);
    llGeneralMoneyView = null;
    ivZpsbView.setOnClickListener(null);
    ivZpsbView = null;
    llInstallLayoutView.setOnClickListener(null);
    llInstallLayoutView = null;
  }
}
