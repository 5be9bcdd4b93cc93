/*
 * Binds the search screen's views to the activity fields by id and forwards back and search taps
 * to the activity's onViewClicked. Every lookup is required and checked for its class, so a
 * mismatched layout fails at bind time. The two clickable views are kept here only so that unbind
 * can remove their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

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

public class CustomBuildSearchActivity_ViewBinding implements Unbinder {
  private CustomBuildSearchActivity target;

  private View llLeftClickView;

  private View tvSearchClickView;

  public CustomBuildSearchActivity_ViewBinding(CustomBuildSearchActivity target) {
    // Binding from the decor view requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public CustomBuildSearchActivity_ViewBinding(final CustomBuildSearchActivity target, View source
      ) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // ll_left is both stored as a field and made clickable, so a single lookup serves both
    // purposes.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rrlSearch = Utils.findRequiredViewAsType(source, R.id.rrl_search, "field 'rrlSearch'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    // Clicks are debounced, so a quick double tap on search launches the results screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomBuildSearchActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.etSearch = null;
    target.rrlSearch = null;
    target.tvSearch = null;

    // Removing the listeners releases their captured reference to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
