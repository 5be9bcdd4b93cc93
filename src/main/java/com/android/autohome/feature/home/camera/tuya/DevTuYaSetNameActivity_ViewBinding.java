/*
 * Binds the views of the activity's layout to the activity's fields and sends clicks on five of
 * them (back, name, icon, classify and next) to the activity's single onClick method. The
 * constructor does all lookups and listener wiring up front, and unbind reverses both. unbind may
 * run only once after construction, because a second call throws.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;

public class DevTuYaSetNameActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which also marks the
   * bindings as cleared.
   */
  private DevTuYaSetNameActivity target;

  /**
   * The clickable views are stored here as well as in the activity, so unbind can still remove
   * their listeners after the activity's fields have been set to null.
   */
  private View boundLlLeft;

  private View boundLlSetName;

  private View boundLlSetIcon;

  private View boundLlClassify;

  private View boundRtNext;

  public DevTuYaSetNameActivity_ViewBinding(DevTuYaSetNameActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window; otherwise the required lookups below fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  public DevTuYaSetNameActivity_ViewBinding(final DevTuYaSetNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an ImageView; the quoted text
    // only names the field in that error message.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views are looked up as a plain View first and then cast, so the same instance is
    // stored in the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    boundLlLeft = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap reaches onClick once; all five listeners call the
    // same onClick, which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_name, "field 'llSetName' and method 'onClick'");
    target.llSetName = Utils.castView(view, R.id.ll_set_name, "field 'llSetName'", LinearLayout.class);
    boundLlSetName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_icon, "field 'llSetIcon' and method 'onClick'");
    target.llSetIcon = Utils.castView(view, R.id.ll_set_icon, "field 'llSetIcon'", LinearLayout.class);
    boundLlSetIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    boundLlClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_next, "field 'rtNext' and method 'onClick'");
    // Fails with an exception if the layout's rt_next view is not a RoundTextView.
    target.rtNext = Utils.castView(view, R.id.rt_next, "field 'rtNext'", RoundTextView.class);
    boundRtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DevTuYaSetNameActivity target = this.target;
    // A second call finds target already null and throws, since target is cleared before any other
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.tvDeviceName = null;
    target.llSetName = null;
    target.ivIcon = null;
    target.llSetIcon = null;
    target.tvClassifyName = null;
    target.llClassify = null;
    target.rtNext = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    boundLlLeft.setOnClickListener(null);
    boundLlLeft = null;
    boundLlSetName.setOnClickListener(null);
    boundLlSetName = null;
    boundLlSetIcon.setOnClickListener(null);
    boundLlSetIcon = null;
    boundLlClassify.setOnClickListener(null);
    boundLlClassify = null;
    boundRtNext.setOnClickListener(null);
    boundRtNext = null;
  }
}
