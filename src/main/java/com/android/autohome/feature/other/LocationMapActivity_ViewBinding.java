/*
 * Binds the map-search screen's views into LocationMapActivity fields, among them the title bar
 * parts, the search box, the AMap MapView, a RecyclerView and a tool row. Three views, the left
 * title area, the search button and the right title area, get debounced click listeners. Each
 * listener passes the tapped view to the single onViewClicked(View). unbind nulls every bound
 * field, then detaches and drops the three listener views, and throws if called twice.
 */
package com.android.autohome.feature.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners after the
   * matching target fields are nulled.
   */
  private View llLeftView;

  private View tvSearchView;

  private View llRightView;

  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // Resolves all ids against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // its view has another type, so the layout must hold every id bound here.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // The same local view first gets the listener, then is cast into the field; castView throws if
    // ll_left is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one handler serves all three clickable ids and tells
        // them apart by the view.
        target.onViewClicked(p0);
      }
    });
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    // The search button uses the same handler as ll_left and ll_right.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only bound here; this class does nothing else with it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // ll_right is the third view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationMapActivity target = this.target;
    // Reading target into a local before clearing the field lets the fields below be nulled while
    // a repeat call still fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.ivSearchIcon = null;
    target.etSearch = null;
    target.rrlSearch = null;
    target.tvSearch = null;
    target.mapView = null;
    target.rcv = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;

    // Detaching the listeners drops the anonymous instances that hold the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
