/*
 * Connects CustomerListActivity to its layout. The constructor looks up each view by id in the
 * given root, casts it to the field's type and stores it on the activity. For the two title bar
 * containers and the three sort tabs it also installs a click listener that forwards to
 * onViewClicked, and it keeps those five views so their listeners can be removed later. unbind
 * nulls every bound field on the activity, detaches the five listeners and can succeed only once.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.SideBar;
import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private CustomerListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four fields
   * below.
   */
  private View llLeftView;

  private View llRightView;

  private View rlLetterView;

  private View rlActiveView;

  private View rlSalesView;

  /**
   * Uses the window's decor view as the root, so binding needs the activity's content view to be
   * set first.
   */
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    this.target = target;

    // The quoted string names the field, and the method where there is one, in the error raised
    // when the id is missing from the layout.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Fetched as a plain View first because it serves both the field and the click handler, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener keeps a fast double tap from running the handler twice; the clicked
    // view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'tvLetter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_letter, "field 'rlLetter' and method 'onViewClicked'");
    target.rlLetter = Utils.castView(view, R.id.rl_letter, "field 'rlLetter'", RelativeLayout.class);
    rlLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.ivActiveTop = Utils.findRequiredViewAsType(source, R.id.iv_active_top, "field 'ivActiveTop'", ImageView.class);
    target.ivActiveDown = Utils.findRequiredViewAsType(source, R.id.iv_active_down, "field 'ivActiveDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_active, "field 'rlActive' and method 'onViewClicked'");
    target.rlActive = Utils.castView(view, R.id.rl_active, "field 'rlActive'", RelativeLayout.class);
    rlActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivSalesTop = Utils.findRequiredViewAsType(source, R.id.iv_sales_top, "field 'ivSalesTop'", ImageView.class);
    target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.iv_sales_down, "field 'ivSalesDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sales, "field 'rlSales' and method 'onViewClicked'");
    target.rlSales = Utils.castView(view, R.id.rl_sales, "field 'rlSales'", RelativeLayout.class);
    rlSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both RecyclerViews and the refresh layout are bound as fields only, with no listeners.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'mRecyclerView2'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can be released once the bindings are gone.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.rrlSearch = null;
    target.tvLetter = null;
    target.rlLetter = null;
    target.tvActive = null;
    target.ivActiveTop = null;
    target.ivActiveDown = null;
    target.rlActive = null;
    target.tvSales = null;
    target.ivSalesTop = null;
    target.ivSalesDown = null;
    target.rlSales = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.refreshLayout = null;
    target.dialog = null;
    target.sidebar = null;
    target.emptyLayout = null;

    // Each listener is detached before the stored view reference is dropped.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rlLetterView.setOnClickListener(null);
    rlLetterView = null;
    rlActiveView.setOnClickListener(null);
    rlActiveView = null;
    rlSalesView.setOnClickListener(null);
    rlSalesView = null;
  }
}
