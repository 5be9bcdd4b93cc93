/*
 * Wires a BuyFragment to its layout with ButterKnife. The constructor looks up ten views by id and
 * writes them into the fragment's fields. Three of those views also get click listeners that
 * forward to the fragment's onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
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
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  /**
   * The three views that get listeners are held here as well as on the fragment, so unbind can
   * still reach them after it has nulled the fragment's fields.
   */
  private View rrlSearchView;

  private View ivShoppingcarView;

  private View llLeftView;

  /**
   * source is the fragment's root view. Every lookup is required, so a missing id or a view of the
   * wrong class throws at bind time with the quoted field description in the message. Fields after
   * that lookup are then left unassigned.
   */
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivShopcar = Utils.findRequiredViewAsType(source, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // findRequiredView followed by castView gives both the raw View, which the listener and the
    // saved reference use, and the typed fragment field.
    view = Utils.findRequiredView(source, R.id.rrl_search, "field 'rrlSearch' and method 'onViewClicked'");
    target.rrlSearch = Utils.castView(view, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    rrlSearchView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the current click has been handled. A double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoppingcar, "field 'ivShoppingcar' and method 'onViewClicked'");
    target.ivShoppingcar = Utils.castView(view, R.id.iv_shoppingcar, "field 'ivShoppingcar'", ImageView.class);
    ivShoppingcarView = view;
    // Shares onViewClicked with the other two listeners; the handler tells them apart by the
    // clicked view passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyFragment target = this.target;
    // target is cleared before any field, so a repeated unbind throws instead of touching a
    // fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields read null, so fragment code must not use them
    // once unbind has run.
    target.rcv = null;
    target.refreshLayout = null;
    target.ivShopcar = null;
    target.tvSearch = null;
    target.rrlSearch = null;
    target.llContent = null;
    target.ivSearchIcon = null;
    target.ivShoppingcar = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;

    // Removing the listeners stops these views from holding the anonymous listeners, and through
    // them the fragment.
    rrlSearchView.setOnClickListener(null);
    rrlSearchView = null;
    ivShoppingcarView.setOnClickListener(null);
    ivShoppingcarView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
