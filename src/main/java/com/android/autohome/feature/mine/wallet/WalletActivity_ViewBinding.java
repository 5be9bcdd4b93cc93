/*
 * Generated view binding for WalletActivity. It looks up the title bar, the balance text, the
 * withdraw button and the refresh layout under the given root view. It makes three views clickable
 * and routes them to the activity's onClick: the back area, the right title area and the withdraw
 * button. The clickable views are also stored privately so that unbind can remove their listeners
 * after clearing the activity's fields. A second unbind throws because target is already null.
 */
package com.android.autohome.feature.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Setting it to null in unbind marks this binding as
   * spent.
   */
  private WalletActivity target;

  private View llLeftView;

  /**
   * Stored for unbind only. The right title area is clickable in this screen because it opens the
   * bill list.
   */
  private View llRightView;

  private View tvTixianView;

  /**
   * Uses the window's decor view as the root, so every required id must be somewhere in the
   * activity's window.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener created below captures this final target and forwards the click to its single
   * onClick, which branches on the view id.
   */
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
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
    // Unlike the other two screens, here the right title area is fetched as a clickable view
    // instead of a plain typed lookup.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tool row and the balance text are looked up and cast in one step, because they need no
    // listener.
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is bound last, and the activity sets its refresh listener itself in
    // initView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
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
    target.tvMoney = null;
    target.tvTixian = null;
    // After this, the activity's null checks on tvMoney and refreshLayout in its callbacks skip
    // updating views that are gone.
    target.refreshLayout = null;

    // Clears the three listeners in the same order they were set, and then drops the view
    // references held here.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
