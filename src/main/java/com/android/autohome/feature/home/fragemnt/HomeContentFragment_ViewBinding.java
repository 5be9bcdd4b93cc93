/*
 * Binds HomeContentFragment's views from a source view: the constructor looks up rcv, tvAddDev and
 * llNull by id, fails if any is missing, and sends debounced tvAddDev clicks to onViewClicked.
 * unbind clears those fields and the listener, and works once per binding.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class HomeContentFragment_ViewBinding implements Unbinder {
  private HomeContentFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View addDevView;

  public HomeContentFragment_ViewBinding(final HomeContentFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // Fetched as a plain View because it both fills tvAddDev and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_dev, "field 'tvAddDev' and method 'onViewClicked'");
    target.tvAddDev = Utils.castView(view, R.id.tv_add_dev, "field 'tvAddDev'", TextView.class);
    addDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeContentFragment target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tvAddDev = null;
    target.llNull = null;

    // Detaching the anonymous listener releases its captured reference to the fragment.
    addDevView.setOnClickListener(null);
    addDevView = null;
  }
}
