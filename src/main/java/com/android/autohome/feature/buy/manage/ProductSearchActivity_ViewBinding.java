/*
 * Connects ProductSearchActivity's view fields to views found by id under a root view, and routes
 * clicks on three of them (ll_left, tv_search, iv_shanchu) to the activity's onViewClicked. The
 * constructor looks up each required view, casts it and stores it in the activity. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * field and listener once, and a second call throws.
 */
package com.android.autohome.feature.buy.manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.flyco.roundview.RoundRelativeLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private ProductSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View view2131297079;

  private View view2131298238;

  private View view2131296927;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // findRequiredView throws if the id is absent, and the error message names the field and
    // method given in this description string.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131297079 = view;
    // Debounced listener: a second click delivered before the debounce resets is dropped, so one
    // burst of taps gives one onViewClicked call.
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
    view2131298238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowTagLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shanchu, "field 'ivShanchu' and method 'onViewClicked'");
    target.ivShanchu = Utils.castView(view, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail the check above.
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.etSearch = null;
    target.rrlSearch = null;
    target.tvSearch = null;
    target.flowLayout = null;
    target.ivSearchIcon = null;
    target.ivShanchu = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
