/*
 * Binds the search screen's views from a root view into the activity's fields. It also wires three
 * clickable views (the left area, the search text and the delete text) to the activity's single
 * onViewClicked handler. unbind reverses all of this and may run only once per binding.
 */
package com.android.autohome.feature.buy.terminal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.flyco.roundview.RoundRelativeLayout;

public class BuySearchActivity_ViewBinding implements Unbinder {
  private BuySearchActivity target;

  /**
   * Clickable views are kept apart from the target's fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View llLeftView;

  private View tvSearchView;

  private View tvDeleteView;

  @UiThread
  public BuySearchActivity_ViewBinding(BuySearchActivity target) {
    // Uses the window's decor view as the lookup root, so every id below is searched across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySearchActivity_ViewBinding(final BuySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type, so a layout change breaks binding at once rather than later.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Debounced listener: a rapid repeat click is dropped. All three clickable views route into
    // the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySearchActivity target = this.target;
    // A second unbind call fails here instead of reaching the listener views that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.etSearch = null;
    target.rrlSearch = null;
    target.tvSearch = null;
    target.ivSearchIcon = null;
    target.flowLayout = null;
    target.tvDelete = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
