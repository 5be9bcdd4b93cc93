/*
 * Connects a HomeFragment to its views. The constructor resolves twenty-two required views by id
 * into the fragment's fields. Seven of them also receive debounced click listeners, and each
 * listener calls the fragment's onViewClicked with the clicked view. Those seven views are also
 * kept in this object, so unbind can remove their listeners after it has nulled every fragment
 * field. unbind is single-use; a second call throws.
 */
package com.android.autohome.feature.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it already ran.
   */
  private HomeFragment target;

  /**
   * Each of the seven view fields here mirrors a fragment field that also receives a listener.
   * They are needed because the fragment's copies are nulled in unbind before the listeners are
   * removed.
   */
  private View llNameView;

  private View rlAddView;

  private View rlSetupView;

  private View rlScanView;

  private View tvOpenLocationView;

  private View ivKefuView;

  /**
   * Named after the fragment's own tvOopenPermiss field and bound to R.id.tv_open_permiss.
   */
  private View tvOopenPermissView;

  /**
   * Lookups run in the order shown. If one required view is absent, the exception is thrown with
   * only the earlier fields assigned and none of the later listeners attached.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredView then castView is used where one view needs both a typed field and a
    // listener; findRequiredViewAsType covers views that only need the field.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    llNameView = view;
    // All seven listeners forward to the single onViewClicked, which must branch on the clicked
    // view's id. Because of debouncing, a rapid second tap on any debounced view is ignored until
    // the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    // rlAdd is typed as a RoundLinearLayout, so the layout must use that class at R.id.rl_add or
    // castView throws.
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RoundLinearLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWeatcher = Utils.findRequiredViewAsType(source, R.id.tv_weatcher, "field 'tvWeatcher'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDu = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tvDu'", TextView.class);
    // tlTab and vp are only bound here; nothing in this binding links the tab layout to the pager.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setup, "field 'rlSetup' and method 'onViewClicked'");
    target.rlSetup = Utils.castView(view, R.id.rl_setup, "field 'rlSetup'", RelativeLayout.class);
    rlSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_location, "field 'tvOpenLocation' and method 'onViewClicked'");
    target.tvOpenLocation = Utils.castView(view, R.id.tv_open_location, "field 'tvOpenLocation'", TextView.class);
    tvOpenLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'llRootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
    target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    // sbOpen is only bound; no listener is attached to it here.
    target.sbOpen = Utils.findRequiredViewAsType(source, R.id.sb_open, "field 'sbOpen'", SwitchButton.class);
    target.ivSaoyisao = Utils.findRequiredViewAsType(source, R.id.iv_saoyisao, "field 'ivSaoyisao'", ImageView.class);
    target.ivOffline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'ivOffline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_permiss, "field 'tvOopenPermiss' and method 'onViewClicked'");
    target.tvOopenPermiss = Utils.castView(view, R.id.tv_open_permiss, "field 'tvOopenPermiss'", TextView.class);
    tvOopenPermissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Fails fast on a second unbind, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the old views from staying reachable through the fragment once its
    // view is gone. Code that touches these fields after unbind sees null.
    target.tvName = null;
    target.llName = null;
    target.rlAdd = null;
    target.tvTemperature = null;
    target.tvCity = null;
    target.tvWeatcher = null;
    target.tvTip = null;
    target.tvDu = null;
    target.tlTab = null;
    target.rlSetup = null;
    target.vp = null;
    target.refreshLayout = null;
    target.rlScan = null;
    target.tvOpenLocation = null;
    target.llRootLayout = null;
    target.ivKefu = null;
    target.tvOffline = null;
    target.tvCheck = null;
    target.sbOpen = null;
    target.ivSaoyisao = null;
    target.ivOffline = null;
    target.tvOopenPermiss = null;

    // Listeners are cleared through the saved views because the fragment fields holding the same
    // views were just set to null.
    llNameView.setOnClickListener(null);
    llNameView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    rlSetupView.setOnClickListener(null);
    rlSetupView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
    tvOpenLocationView.setOnClickListener(null);
    tvOpenLocationView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
    tvOopenPermissView.setOnClickListener(null);
    tvOopenPermissView = null;
  }
}
