/*
 * Connects DebtActivity's view fields to its layout and forwards taps from six views to the
 * activity's onViewClicked. The constructor finds each id under a root view, stores the typed view
 * in the activity, and for the clickable ones also keeps the view and sets a debounced listener.
 * unbind reverses this once: it nulls the activity's fields, then removes each listener.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

/**
 * Every lookup is required, so a layout lacking any of these ids fails when the binding is built.
 */
public class DebtActivity_ViewBinding implements Unbinder {
  /**
   * target doubles as the bound flag: non-null until unbind clears it.
   */
  private DebtActivity target;
  /**
   * The six view fields exist so unbind can detach listeners; the activity's own fields are nulled
   * first and can't be used for that.
   */
  private View llLeftView;
  private View tvSaomaView;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public DebtActivity_ViewBinding(DebtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebtActivity_ViewBinding(final DebtActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // All six clickable views route to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing ignores taps until the main thread handles its next posted message, so a
        // double tap on any of the six views reaches the activity once.
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // tv_saoma and tv_1 to tv_4 are cast to RoundTextView; castView throws if the layout declares
    // a different class under these ids.
    view = Utils.findRequiredView(source, R.id.tv_saoma, "field 'tvSaoma' and method 'onViewClicked'");
    target.tvSaoma = Utils.castView(view, R.id.tv_saoma, "field 'tvSaoma'", RoundTextView.class);
    tvSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", RoundTextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv2, tv3 and tv4 follow the same find, cast, store and listen steps as tv1; another button
    // would need all four steps plus the two matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", RoundTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", RoundTextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", RoundTextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebtActivity target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvSaoma = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Setting each listener to null drops the anonymous listener, which holds the activity, so the
    // views no longer keep the activity reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSaomaView.setOnClickListener(null);
    tvSaomaView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
  }
}
