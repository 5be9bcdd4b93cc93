/*
 * Connects TestBleFragment to its inflated layout. The constructor finds each view by id and
 * stores it in the fragment's field. For the seven clickable views it also sets a debouncing
 * listener that calls onViewClicked and keeps the view so the listener can be removed later.
 * unbind undoes all of this in the reverse direction: it nulls the fragment's fields, then removes
 * the seven listeners. A second unbind throws.
 */
package com.android.autohome.feature.home.fragemnt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class TestBleFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private TestBleFragment target;

  /**
   * Kept only so that unbind can remove the click listeners; the fragment's own fields are set to
   * null before that happens.
   */
  private View llLeftClickView;
  private View imageviewUpClickView;
  private View imageviewStopClickView;
  private View imageviewDownClickView;
  private View rtv0ClickView;
  private View rtv1ClickView;
  private View rtv2ClickView;

  public TestBleFragment_ViewBinding(final TestBleFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing from source or the view is not an
    // ImageView, so the layout must contain every id listed here.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are looked up as a plain View first, so the same reference can take the
    // listener and then be cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled. That keeps one tap from sending two stop and start cycles to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imageview_up, "field 'imageviewUp' and method 'onViewClicked'");
    target.imageviewUp = Utils.castView(view, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    imageviewUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_stop, "field 'imageviewStop' and method 'onViewClicked'");
    target.imageviewStop = Utils.castView(view, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    imageviewStopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_down, "field 'imageviewDown' and method 'onViewClicked'");
    target.imageviewDown = Utils.castView(view, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    imageviewDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlKongzhi = Utils.findRequiredViewAsType(source, R.id.rl_kongzhi, "field 'rlKongzhi'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_0, "field 'rtv_0' and method 'onViewClicked'");
    target.rtv_0 = Utils.castView(view, R.id.rtv_0, "field 'rtv_0'", RoundTextView.class);
    rtv0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_1, "field 'rtv_1' and method 'onViewClicked'");
    target.rtv_1 = Utils.castView(view, R.id.rtv_1, "field 'rtv_1'", RoundTextView.class);
    rtv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_2, "field 'rtv_2' and method 'onViewClicked'");
    target.rtv_2 = Utils.castView(view, R.id.rtv_2, "field 'rtv_2'", RoundTextView.class);
    rtv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two fields have no click handling; initView only changes their visibility.
    target.llFourButton = Utils.findRequiredViewAsType(source, R.id.ll_four_button, "field 'llFourButton'", LinearLayout.class);
    target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestBleFragment target = this.target;
    // The binding can be released only once; after the first call, target is null and this check
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling the fragment's fields releases the views; the fragment's own code checks
    // titleBarRightImg for null after this.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.imageviewUp = null;
    target.imageviewStop = null;
    target.imageviewDown = null;
    target.rlKongzhi = null;
    target.tvTime = null;
    target.rtv_0 = null;
    target.rtv_1 = null;
    target.rtv_2 = null;
    target.llFourButton = null;
    target.ll_test = null;

    // Removing each listener before dropping the reference stops a stale click from reaching
    // onViewClicked on a released fragment.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    imageviewUpClickView.setOnClickListener(null);
    imageviewUpClickView = null;
    imageviewStopClickView.setOnClickListener(null);
    imageviewStopClickView = null;
    imageviewDownClickView.setOnClickListener(null);
    imageviewDownClickView = null;
    rtv0ClickView.setOnClickListener(null);
    rtv0ClickView = null;
    rtv1ClickView.setOnClickListener(null);
    rtv1ClickView = null;
    rtv2ClickView.setOnClickListener(null);
    rtv2ClickView = null;
  }
}
