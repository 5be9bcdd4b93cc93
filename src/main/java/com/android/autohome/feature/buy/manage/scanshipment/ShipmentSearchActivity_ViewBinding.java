/*
 * Connects ShipmentSearchActivity to its layout. The constructor finds five views by id, assigns
 * them to the activity, and hooks ll_left and tv_search to the activity's onViewClicked. unbind
 * clears those fields and listeners, and may run only once. Any missing or mistyped view throws
 * during construction.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundRelativeLayout;

public class ShipmentSearchActivity_ViewBinding implements Unbinder {
  private ShipmentSearchActivity target;

  /**
   * Only the two views given click listeners are kept here, so unbind can still detach them after
   * the activity fields are nulled.
   */
  private View llLeftView;

  private View tvSearchView;

  public ShipmentSearchActivity_ViewBinding(ShipmentSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentSearchActivity_ViewBinding(final ShipmentSearchActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // rrl_search is bound as a field only and gets no listener; in this screen only tv_search
    // starts a search by click.
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShipmentSearchActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.etSearch = null;
    target.rrlSearch = null;
    target.tvSearch = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
