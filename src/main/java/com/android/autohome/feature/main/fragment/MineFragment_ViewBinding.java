/*
 * Connects MineFragment to its layout through ButterKnife. The constructor looks up each view by
 * id in source, stores 26 of them in the fragment's fields, and wires 23 clickable views to
 * target.onViewClicked through debouncing listeners. Each clickable view is also kept in a private
 * field so that unbind can later detach its listener. unbind clears the fragment's fields and
 * those listeners, and a second call throws.
 */
package com.android.autohome.feature.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.widget.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field below keeps a clicked view only so that unbind can remove its listener; none
   * of them is handed to the fragment.
   */
  private View llMyBuyView;

  private View llTuiguangView;

  private View llHelpView;

  private View llMyApplyView;

  private View llMyMessageView;

  private View llSetView;

  private View llServerView;

  private View llQcodeView;

  private View llUserXieyiView;

  private View llMyServiceView;

  private View llMyChildAccView;

  private View llTestGetoutView;

  private View llQianbaoView;

  private View llMyorderView;

  private View llMyBaoxianView;

  private View llDituiView;

  private View llDituiShujuView;

  private View llMoneyView;

  private View llActiveDevView;

  private View llShareView;

  private View llTestXufeiView;

  /**
   * This field and llChangeDevView hold views that have no fragment field; they exist here only to
   * carry a click listener.
   */
  private View llUserXieyi2View;

  private View llChangeDevView;

  /**
   * source is the root to search. Every lookup is required, so a layout missing any of these ids
   * fails here with an exception whose message quotes the description string, naming the field or
   * method.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup until castView checks the type,
    // and then the same view is kept for unbind.
    View view;
    // Views without listeners are looked up and type-checked in one step; a view of another class
    // makes the cast fail, and the field name appears in the message.
    target.cirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'cirHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDrive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tvDrive'", TextView.class);
    // The pattern for clickable rows, repeated below: find the view, cast it into the fragment
    // field, remember it for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_my_buy, "field 'llMyBuy' and method 'onViewClicked'");
    target.llMyBuy = Utils.castView(view, R.id.ll_my_buy, "field 'llMyBuy'", LinearLayout.class);
    llMyBuyView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in the next main-thread pass. A second tap that lands before then is dropped, even when
    // it is on another row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row funnels into one method, which has to tell the rows apart by the id of the
        // view passed as p0.
        target.onViewClicked(p0);
      }
    });
    // The refresh container is bound without a click listener and so has no View field for unbind.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tuiguang, "field 'llTuiguang' and method 'onViewClicked'");
    target.llTuiguang = Utils.castView(view, R.id.ll_tuiguang, "field 'llTuiguang'", LinearLayout.class);
    llTuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_apply, "field 'llMyApply' and method 'onViewClicked'");
    target.llMyApply = Utils.castView(view, R.id.ll_my_apply, "field 'llMyApply'", LinearLayout.class);
    llMyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
    target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qcode, "field 'llQcode' and method 'onViewClicked'");
    target.llQcode = Utils.castView(view, R.id.ll_qcode, "field 'llQcode'", LinearLayout.class);
    llQcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_xieyi, "field 'llUserXieyi' and method 'onViewClicked'");
    target.llUserXieyi = Utils.castView(view, R.id.ll_user_xieyi, "field 'llUserXieyi'", LinearLayout.class);
    llUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_service, "field 'llMyService' and method 'onViewClicked'");
    target.llMyService = Utils.castView(view, R.id.ll_my_service, "field 'llMyService'", LinearLayout.class);
    llMyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_child_acc, "field 'llMyChildAcc' and method 'onViewClicked'");
    target.llMyChildAcc = Utils.castView(view, R.id.ll_my_child_acc, "field 'llMyChildAcc'", LinearLayout.class);
    llMyChildAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As for every row, the description names both the field and 'onViewClicked', so a missing
    // ll_test_getout id reports exactly which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_test_getout, "field 'llTestGetout' and method 'onViewClicked'");
    target.llTestGetout = Utils.castView(view, R.id.ll_test_getout, "field 'llTestGetout'", LinearLayout.class);
    llTestGetoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qianbao, "field 'llQianbao' and method 'onViewClicked'");
    target.llQianbao = Utils.castView(view, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    llQianbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myorder, "field 'llMyorder' and method 'onViewClicked'");
    target.llMyorder = Utils.castView(view, R.id.ll_myorder, "field 'llMyorder'", LinearLayout.class);
    llMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_baoxian, "field 'llMyBaoxian' and method 'onViewClicked'");
    target.llMyBaoxian = Utils.castView(view, R.id.ll_my_baoxian, "field 'llMyBaoxian'", LinearLayout.class);
    llMyBaoxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is spelled llDiTui while the local holder is llDituiView; renaming one
    // means updating the matching line in unbind by hand.
    view = Utils.findRequiredView(source, R.id.ll_ditui, "field 'llDiTui' and method 'onViewClicked'");
    target.llDiTui = Utils.castView(view, R.id.ll_ditui, "field 'llDiTui'", LinearLayout.class);
    llDituiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same split spelling applies here, between llDiTuiShuju and llDituiShujuView.
    view = Utils.findRequiredView(source, R.id.ll_ditui_shuju, "field 'llDiTuiShuju' and method 'onViewClicked'");
    target.llDiTuiShuju = Utils.castView(view, R.id.ll_ditui_shuju, "field 'llDiTuiShuju'", LinearLayout.class);
    llDituiShujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rtv_new_version differs from the field name tvNewVersion, and the view must be a
    // RoundTextView. It gets no listener, so unbind only nulls the field.
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.rtv_new_version, "field 'tvNewVersion'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active_dev, "field 'llActiveDev' and method 'onViewClicked'");
    target.llActiveDev = Utils.castView(view, R.id.ll_active_dev, "field 'llActiveDev'", LinearLayout.class);
    llActiveDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_xufei, "field 'llTestXufei' and method 'onViewClicked'");
    target.llTestXufei = Utils.castView(view, R.id.ll_test_xufei, "field 'llTestXufei'", LinearLayout.class);
    llTestXufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No castView call follows, because the fragment has no field for this view; the description
    // therefore names only the method. The lookup is still required, so the layout must contain
    // ll_user_xieyi2.
    view = Utils.findRequiredView(source, R.id.ll_user_xieyi2, "method 'onViewClicked'");
    llUserXieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above: ll_change_dev must exist in the layout, but only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.ll_change_dev, "method 'onViewClicked'");
    llChangeDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's 26 fields, then the 23 stored
   * clickable views. It has to run once, after the fragment stops using its views.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even an exception further down still marks the binding as
    // released.
    this.target = null;

    // Nulling the fragment's fields drops its references to views that belong to the layout being
    // torn down.
    target.cirHead = null;
    target.tvName = null;
    target.tvDrive = null;
    target.llMyBuy = null;
    target.refreshLayout = null;
    target.llTuiguang = null;
    target.llHelp = null;
    target.llMyApply = null;
    target.llMyMessage = null;
    target.llSet = null;
    target.llServer = null;
    target.llQcode = null;
    target.llUserXieyi = null;
    target.llMyService = null;
    target.llMyChildAcc = null;
    target.llTestGetout = null;
    target.llQianbao = null;
    target.llMyorder = null;
    target.llMyBaoxian = null;
    target.llDiTui = null;
    target.llDiTuiShuju = null;
    target.tvNewVersion = null;
    target.llMoney = null;
    target.llActiveDev = null;
    target.llShare = null;
    target.llTestXufei = null;

    // Each anonymous listener holds the fragment through the captured target, so a view that
    // outlives unbind would otherwise keep the fragment reachable.
    llMyBuyView.setOnClickListener(null);
    llMyBuyView = null;
    llTuiguangView.setOnClickListener(null);
    llTuiguangView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llMyApplyView.setOnClickListener(null);
    llMyApplyView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    llServerView.setOnClickListener(null);
    llServerView = null;
    llQcodeView.setOnClickListener(null);
    llQcodeView = null;
    llUserXieyiView.setOnClickListener(null);
    llUserXieyiView = null;
    llMyServiceView.setOnClickListener(null);
    llMyServiceView = null;
    llMyChildAccView.setOnClickListener(null);
    llMyChildAccView = null;
    llTestGetoutView.setOnClickListener(null);
    llTestGetoutView = null;
    llQianbaoView.setOnClickListener(null);
    llQianbaoView = null;
    llMyorderView.setOnClickListener(null);
    llMyorderView = null;
    llMyBaoxianView.setOnClickListener(null);
    llMyBaoxianView = null;
    llDituiView.setOnClickListener(null);
    llDituiView = null;
    llDituiShujuView.setOnClickListener(null);
    llDituiShujuView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llActiveDevView.setOnClickListener(null);
    llActiveDevView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llTestXufeiView.setOnClickListener(null);
    llTestXufeiView = null;
    // These last two have no fragment field to null, so only their listeners and holders are
    // cleared.
    llUserXieyi2View.setOnClickListener(null);
    llUserXieyi2View = null;
    llChangeDevView.setOnClickListener(null);
    llChangeDevView = null;
  }
}
