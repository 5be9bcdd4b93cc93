/*
 * Connects the BLE settings screen's fields to the views in its layout and sends taps on eight of
 * them to the activity's single onViewClicked handler. The constructor looks up each id under a
 * root view, casts the view to the field's declared type and stores it on the target. For each
 * clickable id it also keeps its own reference and attaches a listener that forwards the tapped
 * view. unbind undoes this once: it nulls the target's fields, then detaches the listeners through
 * the kept references, and a second call throws.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.flyco.roundview.RoundTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the bound activity until unbind, plus one reference per clickable view. These are kept
 * apart from the activity's fields so listeners can still be removed after those fields are
 * cleared.
 */
public class BleSettingActivity_ViewBinding implements Unbinder {
  private BleSettingActivity target;

  private View llLeftClickView;
  private View llYuzuClickView;
  private View llPutongJuanmenClickView;
  private View llBolimenClickView;
  private View rtvJianXiaClickView;
  private View rtvJiaXiaClickView;
  private View rtvJianShangClickView;
  private View rtvJiaShangClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public BleSettingActivity_ViewBinding(BleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws with the quoted description if the id is
   * absent from source or the view is not of the requested class. A layout that drops or retypes
   * one of these ids therefore fails here rather than later with a null field.
   */
  public BleSettingActivity_ViewBinding(final BleSettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // The found view is held in a local so the same instance is cast into the field, remembered
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // dispatched. Every handler passes the tapped view, so onViewClicked has to tell the eight
    // sources apart by id.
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
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.tvYuzu = Utils.findRequiredViewAsType(source, R.id.tv_yuzu, "field 'tvYuzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuzu, "field 'llYuzu' and method 'onViewClicked'");
    target.llYuzu = Utils.castView(view, R.id.ll_yuzu, "field 'llYuzu'", LinearLayout.class);
    llYuzuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sbVoice and sbYuzu get no listener in this class, so toggling them is not reported through
    // this binding.
    target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
    target.llYuyin = Utils.findRequiredViewAsType(source, R.id.ll_yuyin, "field 'llYuyin'", LinearLayout.class);
    target.tvPutongJuanmen = Utils.findRequiredViewAsType(source, R.id.tv_putong_juanmen, "field 'tvPutongJuanmen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_putong_juanmen, "field 'llPutongJuanmen' and method 'onViewClicked'");
    target.llPutongJuanmen = Utils.castView(view, R.id.ll_putong_juanmen, "field 'llPutongJuanmen'", LinearLayout.class);
    llPutongJuanmenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBolimen = Utils.findRequiredViewAsType(source, R.id.tv_bolimen, "field 'tvBolimen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bolimen, "field 'llBolimen' and method 'onViewClicked'");
    target.llBolimen = Utils.castView(view, R.id.ll_bolimen, "field 'llBolimen'", LinearLayout.class);
    llBolimenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    // The four round buttons below follow the same pattern as the rows above, each forwarding to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rtv_jian_xia, "field 'rtvJianXia' and method 'onViewClicked'");
    target.rtvJianXia = Utils.castView(view, R.id.rtv_jian_xia, "field 'rtvJianXia'", RoundTextView.class);
    rtvJianXiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jia_xia, "field 'rtvJiaXia' and method 'onViewClicked'");
    target.rtvJiaXia = Utils.castView(view, R.id.rtv_jia_xia, "field 'rtvJiaXia'", RoundTextView.class);
    rtvJiaXiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jian_shang, "field 'rtvJianShang' and method 'onViewClicked'");
    target.rtvJianShang = Utils.castView(view, R.id.rtv_jian_shang, "field 'rtvJianShang'", RoundTextView.class);
    rtvJianShangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_jia_shang, "field 'rtvJiaShang' and method 'onViewClicked'");
    target.rtvJiaShang = Utils.castView(view, R.id.rtv_jia_shang, "field 'rtvJiaShang'", RoundTextView.class);
    rtvJiaShangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbYuzu = Utils.findRequiredViewAsType(source, R.id.sb_yuzu, "field 'sbYuzu'", SwitchButton.class);
    target.llYuzugongneng = Utils.findRequiredViewAsType(source, R.id.ll_yuzugongneng, "field 'llYuzugongneng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying and then clearing target first makes a second unbind throw instead of touching the
    // views again.
    BleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.titleBarRightImg2 = null;
    target.llDown = null;
    target.tvYuzu = null;
    target.llYuzu = null;
    target.sbVoice = null;
    target.llYuyin = null;
    target.tvPutongJuanmen = null;
    target.llPutongJuanmen = null;
    target.tvBolimen = null;
    target.llBolimen = null;
    target.llUp = null;
    target.rtvJianXia = null;
    target.rtvJiaXia = null;
    target.rtvJianShang = null;
    target.rtvJiaShang = null;
    target.sbYuzu = null;
    target.llYuzugongneng = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null. This also drops each anonymous listener's captured reference to the activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llYuzuClickView.setOnClickListener(null);
    llYuzuClickView = null;
    llPutongJuanmenClickView.setOnClickListener(null);
    llPutongJuanmenClickView = null;
    llBolimenClickView.setOnClickListener(null);
    llBolimenClickView = null;
    rtvJianXiaClickView.setOnClickListener(null);
    rtvJianXiaClickView = null;
    rtvJiaXiaClickView.setOnClickListener(null);
    rtvJiaXiaClickView = null;
    rtvJianShangClickView.setOnClickListener(null);
    rtvJianShangClickView = null;
    rtvJiaShangClickView.setOnClickListener(null);
    rtvJiaShangClickView = null;
  }
}
