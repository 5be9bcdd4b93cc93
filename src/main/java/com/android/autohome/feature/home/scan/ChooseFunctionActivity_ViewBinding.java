/*
 * Wires a ChooseFunctionActivity to its layout: the constructor finds each required view by id,
 * casts it and stores it in the activity's fields, then hooks the back, buy and bind rows to the
 * activity's onViewClicked through debouncing listeners. It keeps its own references to those
 * three rows so that unbind can detach their listeners, and it holds the target until unbind
 * clears it. Calls must go construct first and then unbind once, because a second unbind throws.
 */
package com.android.autohome.feature.home.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class ChooseFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null as meaning the bindings are
   * already cleared.
   */
  private ChooseFunctionActivity target;

  /**
   * Held only so that unbind can detach the click listeners from these three rows.
   */
  private View llLeftView;
  private View llBuyView;
  private View llBindView;

  public ChooseFunctionActivity_ViewBinding(ChooseFunctionActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFunctionActivity_ViewBinding(final ChooseFunctionActivity target, View source) {
    this.target = target;

    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A missing view throws an error that names the field and method from this description,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a row does not open
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind, "field 'llBind' and method 'onViewClicked'");
    target.llBind = Utils.castView(view, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    llBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseFunctionActivity target = this.target;
    // Clearing target before nulling the fields makes any later unbind fail here at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.llBuy = null;
    target.llBind = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from the views.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    llBindView.setOnClickListener(null);
    llBindView = null;
  }
}
