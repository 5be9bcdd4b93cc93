/*
 * ButterKnife-style binder for BlueSeaCode4gActivity: it finds each required view by id under a
 * root view, casts it to the declared type and assigns it to the activity's fields. Its three
 * clickable views, the pair button, the confirm button and the title-bar left area, each get a
 * debounced listener that calls the activity's onViewClicked(View). The binder holds those three
 * views itself so unbind() can detach their listeners. unbind() then clears every assigned field
 * and throws if it is called again.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Keeps the activity only until unbind(); after that the null target makes further unbind calls
 * fail.
 */
public class BlueSeaCode4gActivity_ViewBinding implements Unbinder {
  private BlueSeaCode4gActivity target;

  private View buttonPairView;

  private View buttonPairOkView;

  private View llLeftView;

  /**
   * Searches the whole decor view, so the layout set by the activity must contain every id
   * referenced below.
   */
  public BlueSeaCode4gActivity_ViewBinding(BlueSeaCode4gActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or mistyped view throws during construction, so the activity never runs with a
   * null bound field. The activity's checkbox listener and its initView code rely on these fields
   * being set.
   */
  public BlueSeaCode4gActivity_ViewBinding(final BlueSeaCode4gActivity target, View source) {
    this.target = target;

    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    View view;
    // The combined description names the field and the method that both need this view, which
    // makes a lookup failure easy to trace.
    view = Utils.findRequiredView(source, R.id.button_pair, "field 'buttonPair' and method 'onViewClicked'");
    target.buttonPair = Utils.castView(view, R.id.button_pair, "field 'buttonPair'", Button.class);
    buttonPairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkboxes are bound without listeners here; the activity attaches its own
    // checked-change listener to the first one.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.checkboxTogo = Utils.findRequiredViewAsType(source, R.id.checkbox_togo, "field 'checkboxTogo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_pair_ok, "field 'buttonPairOk' and method 'onViewClicked'");
    target.buttonPairOk = Utils.castView(view, R.id.button_pair_ok, "field 'buttonPairOk'", Button.class);
    buttonPairOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativelayoutPair = Utils.findRequiredViewAsType(source, R.id.relativelayout_pair, "field 'relativelayoutPair'", LinearLayout.class);
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
  }

  /**
   * The target is read and then cleared before any field is touched, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BlueSeaCode4gActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewTitle = null;
    target.vp = null;
    target.indicator = null;
    target.buttonPair = null;
    target.checkbox = null;
    target.checkboxTogo = null;
    target.buttonPairOk = null;
    target.relativelayoutPair = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;

    // Detaching the listeners removes their captured reference to the activity, so the views stop
    // holding it after unbinding.
    buttonPairView.setOnClickListener(null);
    buttonPairView = null;
    buttonPairOkView.setOnClickListener(null);
    buttonPairOkView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
