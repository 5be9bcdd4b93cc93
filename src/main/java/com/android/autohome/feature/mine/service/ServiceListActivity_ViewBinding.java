/*
 * Connects a ServiceListActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's field, and it routes taps on the back area
 * and the close text to the activity's onViewClicked. unbind reverses this: it nulls every field
 * and detaches both click listeners, and it may run only once.
 */
package com.android.autohome.feature.mine.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.autohome.R;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  private View llLeftClickView;

  private View tvCloseClickView;

  /**
   * For an activity the search root is the window's decor view, so every id must appear somewhere
   * in the activity's content.
   */
  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceListActivity_ViewBinding(final ServiceListActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener; if the id is missing, the required lookup
    // throws, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // let through, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ServiceListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.rcv = null;
    target.topView = null;
    target.tvClose = null;
    target.llService = null;
    target.mapView = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity through target.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvCloseClickView.setOnClickListener(null);
    tvCloseClickView = null;
  }
}
