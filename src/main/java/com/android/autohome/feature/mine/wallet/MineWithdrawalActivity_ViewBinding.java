/*
 * Generated view binding for MineWithdrawalActivity. It resolves the title bar, the amount input
 * and the available-amount text from the layout, and it routes clicks on the back area, the
 * available-amount text and the withdraw button to the activity's onClick. A lookup that finds no
 * view, or a view of the wrong class, throws while the binding is being built. unbind reverses
 * everything exactly once: it nulls the activity's view fields and removes the three listeners.
 */
package com.android.autohome.feature.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class MineWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set to null on unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MineWithdrawalActivity target;

  private View llLeftView;

  /**
   * Held only so that unbind can detach the listener on the available-amount text, which fills the
   * input when tapped.
   */
  private View tvCanMoneyView;

  private View tvTixianView;

  /**
   * Searches from the activity's decor view, so it must run after the activity's layout has been
   * inflated into its window.
   */
  public MineWithdrawalActivity_ViewBinding(MineWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it. Each click calls
   * target.onClick with the clicked view.
   */
  public MineWithdrawalActivity_ViewBinding(final MineWithdrawalActivity target, View source) {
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
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // The amount input is bound but gets no listener. The activity reads its text only when the
    // withdraw button is tapped.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // This view is both bound to a field and made clickable, so it is fetched once as a plain View
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_can_money, "field 'tvCanMoney' and method 'onClick'");
    target.tvCanMoney = Utils.castView(view, R.id.tv_can_money, "field 'tvCanMoney'", TextView.class);
    tvCanMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Withdraw button. Clicks are debounced so that rapid repeat taps are suppressed before they
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineWithdrawalActivity target = this.target;
    // A second call throws an IllegalStateException rather than failing on views that are already
    // null.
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
    // Nulling the input field means any later reference to etMoney in the activity will be null.
    target.etMoney = null;
    target.tvCanMoney = null;
    target.tvTixian = null;

    // Removes each listener before dropping the reference, so the views no longer hold the
    // activity through the captured target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvCanMoneyView.setOnClickListener(null);
    tvCanMoneyView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
  }
}
