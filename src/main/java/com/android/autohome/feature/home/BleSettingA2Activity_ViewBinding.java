/*
 * Connects a BleSettingA2Activity to the views of its layout. The constructor looks up each view
 * by resource ID and stores it in the activity's matching field. Twelve of those views (ll_left
 * plus eleven buttons) also get a debounced click listener that forwards to the activity's
 * onViewClicked. Each of these twelve is kept in a private field of this binder so unbind can
 * detach its listener later. unbind may be called at most once, after the constructor has
 * finished; it nulls every field it set on the activity and removes every listener.
 */
package com.android.autohome.feature.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class BleSettingA2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, whose guard relies on
   * it being cleared there.
   */
  private BleSettingA2Activity target;

  /**
   * Holds the ll_left view so unbind can remove its click listener. Each view field below does the
   * same for one clickable button, in the order the constructor binds them.
   */
  private View view7f090337;

  private View view7f0900bf;

  private View view7f0900ae;

  private View view7f0900b0;

  private View view7f0900c2;

  private View view7f0900b1;

  private View view7f0900af;

  private View view7f0900c0;

  private View view7f0900a9;

  private View view7f0900b2;

  private View view7f0900bc;

  private View view7f0900bd;

  /**
   * Binds against the window's decor view, so every ID is searched across the activity's whole
   * view tree. The activity's content must already be set, or the required lookups find nothing
   * and fail.
   */
  public BleSettingA2Activity_ViewBinding(BleSettingA2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field of target from views found under source. Each findRequired or castView call
   * fails with an error naming the field when its ID is absent or the view has the wrong type, so
   * binding stops at the first view the layout lacks.
   */
  public BleSettingA2Activity_ViewBinding(final BleSettingA2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up untyped first so that the same
    // instance can be cast into the activity field, kept in a binder field and given a listener.
    View view;
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f090337 = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable from
    // the view until unbind removes it. DebouncingOnClickListener drops a click that arrives while
    // an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Each button below repeats the ll_left pattern. All of them route to the same onViewClicked,
    // which receives the clicked view so it can tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_ting, "field 'btnTing' and method 'onViewClicked'");
    target.btnTing = Utils.castView(view, R.id.btn_ting, "field 'btnTing'", Button.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guan, "field 'btnGuan' and method 'onViewClicked'");
    target.btnGuan = Utils.castView(view, R.id.btn_guan, "field 'btnGuan'", Button.class);
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kai, "field 'btnKai' and method 'onViewClicked'");
    target.btnKai = Utils.castView(view, R.id.btn_kai, "field 'btnKai'", Button.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zeng, "field 'btnZeng' and method 'onViewClicked'");
    target.btnZeng = Utils.castView(view, R.id.btn_zeng, "field 'btnZeng'", Button.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kai_tiao, "field 'btnKaiTiao' and method 'onViewClicked'");
    target.btnKaiTiao = Utils.castView(view, R.id.btn_kai_tiao, "field 'btnKaiTiao'", Button.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guan_tiao, "field 'btnGuanTiao' and method 'onViewClicked'");
    target.btnGuanTiao = Utils.castView(view, R.id.btn_guan_tiao, "field 'btnGuanTiao'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ting_tiao, "field 'btnTingTiao' and method 'onViewClicked'");
    target.btnTingTiao = Utils.castView(view, R.id.btn_ting_tiao, "field 'btnTingTiao'", Button.class);
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_anlinduima, "field 'btnAnlinduima' and method 'onViewClicked'");
    target.btnAnlinduima = Utils.castView(view, R.id.btn_anlinduima, "field 'btnAnlinduima'", Button.class);
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lanhai, "field 'btnLanhai' and method 'onViewClicked'");
    target.btnLanhai = Utils.castView(view, R.id.btn_lanhai, "field 'btnLanhai'", Button.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suo, "field 'btnSuo' and method 'onViewClicked'");
    target.btnSuo = Utils.castView(view, R.id.btn_suo, "field 'btnSuo'", Button.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suo_tiao, "field 'btnSuoTiao' and method 'onViewClicked'");
    target.btnSuoTiao = Utils.castView(view, R.id.btn_suo_tiao, "field 'btnSuoTiao'", Button.class);
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound without listeners, so unbind only has to null their activity
    // fields.
    target.tvKeyhash = Utils.findRequiredViewAsType(source, R.id.tv_keyhash, "field 'tvKeyhash'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
    // The field codeRg is bound to the sex_rg ID. The description string names the field, so a
    // lookup failure reports codeRg rather than the ID.
    target.codeRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'codeRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BleSettingA2Activity target = this.target;
    // Clearing target before anything else makes a second unbind call fail here with a clear
    // message, instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds references to views
    // after unbind.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.btnTing = null;
    target.btnGuan = null;
    target.btnKai = null;
    target.btnZeng = null;
    target.btnKaiTiao = null;
    target.btnGuanTiao = null;
    target.btnTingTiao = null;
    target.btnAnlinduima = null;
    target.btnLanhai = null;
    target.btnSuo = null;
    target.btnSuoTiao = null;
    target.tvKeyhash = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.codeRg = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target, and each field is nulled afterwards. These fields are non-null here because
    // the constructor either sets all of them or throws.
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
  }
}
