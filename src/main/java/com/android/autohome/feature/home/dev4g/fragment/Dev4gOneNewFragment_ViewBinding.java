/*
 * Connects a Dev4gOneNewFragment to the views inside an inflated layout. The constructor looks up
 * each view by resource id, casts it to the field's type and stores it on the fragment, and gives
 * thirteen of those views click listeners. Nine of the listeners call the fragment's
 * onClick(View); the four bottom text views call onClickBottom(View). The views that carry
 * listeners are also kept in this object's own fields so unbind can detach them later. unbind must
 * follow the constructor and may run only once: it clears every view field on the fragment,
 * removes the listeners and drops the fragment reference.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.CircleImageView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

/**
 * Implements Butterknife's Unbinder, so the holder calls unbind() to release the views. An
 * instance is single-use, because unbind sets target to null and a later call fails.
 */
public class Dev4gOneNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is null after unbind, and that null is how a
   * second unbind call is detected.
   */
  private Dev4gOneNewFragment target;

  /**
   * Each View field from here down holds a view that got a click listener in the constructor. It
   * is kept as a plain View so unbind can call setOnClickListener(null) without recasting, and it
   * stays non-null until unbind.
   */
  private View llLeftView;

  private View titleBarRightImg2View;

  private View titleBarRightImgView;

  private View rtvAddYkView;

  private View tvAddYkMessageView;

  private View tvTimeView;

  private View llTimeView;

  private View rtvShareView;

  private View tvDingshiView;

  private View tvFenxiangView;

  private View tvRizhiView;

  private View tvShezhiView;

  private View ivFixView;

  /**
   * source is the root of the inflated layout, and every lookup is required. If an id is absent,
   * Butterknife throws IllegalStateException with the description string, and any fields assigned
   * before that point stay set on the target.
   */
  public Dev4gOneNewFragment_ViewBinding(Dev4gOneNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need no listener.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // A view that also gets a listener is fetched first as a plain View. The same reference is
    // then cast for the fragment field, saved for unbind and given the listener. The description
    // names both the field and the method so a missing-view error identifies both.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick. The
    // clicked view is passed through, so one onClick method can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This refers to the constructor parameter, not the field, so the call reaches the
        // fragment even after the field is nulled. unbind removes the listener to cut that
        // captured reference.
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2' and method 'onClick'");
    target.titleBarRightImg2 = Utils.castView(view, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    titleBarRightImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_right_img, "field 'titleBarRightImg' and method 'onClick'");
    target.titleBarRightImg = Utils.castView(view, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    titleBarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // The field ivBlueBg is filled from the view with id img_door. Because the field name and the
    // id differ, search by id when editing the layout.
    target.ivBlueBg = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'ivBlueBg'", ImageView.class);
    target.llYk = Utils.findRequiredViewAsType(source, R.id.ll_yk, "field 'llYk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_add_yk, "field 'rtvAddYk' and method 'onClick'");
    target.rtvAddYk = Utils.castView(view, R.id.rtv_add_yk, "field 'rtvAddYk'", RoundRelativeLayout.class);
    rtvAddYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.doorRcv = Utils.findRequiredViewAsType(source, R.id.door_rcv, "field 'doorRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_yk_message, "field 'tvAddYkMessage' and method 'onClick'");
    target.tvAddYkMessage = Utils.castView(view, R.id.tv_add_yk_message, "field 'tvAddYkMessage'", TextView.class);
    tvAddYkMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mode, talk and test views from here on are only stored on the fragment; no listener is
    // attached to them in this class.
    target.rlDxyYk = Utils.findRequiredViewAsType(source, R.id.rl_dxy_yk, "field 'rlDxyYk'", RelativeLayout.class);
    target.ivMode2Up = Utils.findRequiredViewAsType(source, R.id.iv_mode2_up, "field 'ivMode2Up'", ImageView.class);
    target.ivMode2Stop = Utils.findRequiredViewAsType(source, R.id.iv_mode2_stop, "field 'ivMode2Stop'", ImageView.class);
    target.ivMode2Down = Utils.findRequiredViewAsType(source, R.id.iv_mode2_down, "field 'ivMode2Down'", ImageView.class);
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    target.ivMode3Up = Utils.findRequiredViewAsType(source, R.id.iv_mode3_up, "field 'ivMode3Up'", ImageView.class);
    target.ivMode3Stop = Utils.findRequiredViewAsType(source, R.id.iv_mode3_stop, "field 'ivMode3Stop'", ImageView.class);
    target.ivMode3Down = Utils.findRequiredViewAsType(source, R.id.iv_mode3_down, "field 'ivMode3Down'", ImageView.class);
    target.llMode3 = Utils.findRequiredViewAsType(source, R.id.ll_mode_3, "field 'llMode3'", LinearLayout.class);
    target.imageviewUp = Utils.findRequiredViewAsType(source, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    target.imageviewStop = Utils.findRequiredViewAsType(source, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    target.imageviewDown = Utils.findRequiredViewAsType(source, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    target.rlKongzhi = Utils.findRequiredViewAsType(source, R.id.rl_kongzhi, "field 'rlKongzhi'", RelativeLayout.class);
    target.ivMode2Up4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key'", ImageView.class);
    target.ivMode2Down4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key'", ImageView.class);
    target.ivMode2Suo4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key'", ImageView.class);
    target.ivMode2Stop4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key'", ImageView.class);
    target.llMode24key = Utils.findRequiredViewAsType(source, R.id.ll_mode2_4key, "field 'llMode24key'", LinearLayout.class);
    target.ivMode3Up4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key'", ImageView.class);
    target.ivMode3Down4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key'", ImageView.class);
    target.ivMode3Suo4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key'", ImageView.class);
    target.ivMode3Stop4key = Utils.findRequiredViewAsType(source, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key'", ImageView.class);
    target.llMode34key = Utils.findRequiredViewAsType(source, R.id.ll_mode3_4key, "field 'llMode34key'", LinearLayout.class);
    target.ivFourSuo = Utils.findRequiredViewAsType(source, R.id.iv_four_suo, "field 'ivFourSuo'", ImageView.class);
    target.ivFourShang = Utils.findRequiredViewAsType(source, R.id.iv_four_shang, "field 'ivFourShang'", ImageView.class);
    target.civFourBg = Utils.findRequiredViewAsType(source, R.id.civ_four_bg, "field 'civFourBg'", CircleImageView.class);
    target.ivFourXia = Utils.findRequiredViewAsType(source, R.id.iv_four_xia, "field 'ivFourXia'", ImageView.class);
    target.ivFourTing = Utils.findRequiredViewAsType(source, R.id.iv_four_ting, "field 'ivFourTing'", ImageView.class);
    target.llFourButton = Utils.findRequiredViewAsType(source, R.id.ll_four_button, "field 'llFourButton'", LinearLayout.class);
    target.ivTalkNew = Utils.findRequiredViewAsType(source, R.id.iv_talk_new, "field 'ivTalkNew'", ImageView.class);
    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    target.ivTalkNewEz = Utils.findRequiredViewAsType(source, R.id.iv_talk_new_ez, "field 'ivTalkNewEz'", ImageView.class);
    target.rlTalkEz = Utils.findRequiredViewAsType(source, R.id.rl_talk_ez, "field 'rlTalkEz'", RelativeLayout.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvTestStatus = Utils.findRequiredViewAsType(source, R.id.tv_test_status, "field 'tvTestStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rtvXufei = Utils.findRequiredViewAsType(source, R.id.rtv_xufei, "field 'rtvXufei'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onClick'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    rtvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the four bottom text views route to onClickBottom(View) instead of onClick(View),
    // so each handler sees its own set of ids.
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "field 'tvDingshi' and method 'onClickBottom'");
    target.tvDingshi = Utils.castView(view, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    tvDingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClickBottom'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "field 'tvRizhi' and method 'onClickBottom'");
    target.tvRizhi = Utils.castView(view, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    tvRizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onClickBottom'");
    target.tvShezhi = Utils.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    tvShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    target.llNewBottom = Utils.findRequiredViewAsType(source, R.id.ll_new_bottom, "field 'llNewBottom'", LinearLayout.class);
    // ivFix is the last view given a listener, and it routes back to onClick(View) like the title
    // bar and add buttons.
    view = Utils.findRequiredView(source, R.id.iv_fix, "field 'ivFix' and method 'onClick'");
    target.ivFix = Utils.castView(view, R.id.iv_fix, "field 'ivFix'", ImageView.class);
    ivFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup. Reaching it means no required view was missing, so every field on
    // the target is set.
    target.llToot = Utils.findRequiredViewAsType(source, R.id.ll_toot, "field 'llToot'", LinearLayout.class);
  }

  /**
   * Reverses the constructor by clearing the fragment's view fields, detaching the listeners and
   * dropping both sets of references.
   */
  @Override
  public void unbind() {
    Dev4gOneNewFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, so the check above still trips on a repeat call
    // even if a later step here throws.
    this.target = null;

    // Every view field the constructor set on the fragment is reset to null. Fragment code that
    // touches a view after unbind therefore sees null rather than a detached view.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.fragmentContainer = null;
    target.ivBlueBg = null;
    target.llYk = null;
    target.rtvAddYk = null;
    target.doorRcv = null;
    target.tvAddYkMessage = null;
    target.rlDxyYk = null;
    target.ivMode2Up = null;
    target.ivMode2Stop = null;
    target.ivMode2Down = null;
    target.rlMode2 = null;
    target.ivMode3Up = null;
    target.ivMode3Stop = null;
    target.ivMode3Down = null;
    target.llMode3 = null;
    target.imageviewUp = null;
    target.imageviewStop = null;
    target.imageviewDown = null;
    target.rlKongzhi = null;
    target.ivMode2Up4key = null;
    target.ivMode2Down4key = null;
    target.ivMode2Suo4key = null;
    target.ivMode2Stop4key = null;
    target.llMode24key = null;
    target.ivMode3Up4key = null;
    target.ivMode3Down4key = null;
    target.ivMode3Suo4key = null;
    target.ivMode3Stop4key = null;
    target.llMode34key = null;
    target.ivFourSuo = null;
    target.ivFourShang = null;
    target.civFourBg = null;
    target.ivFourXia = null;
    target.ivFourTing = null;
    target.llFourButton = null;
    target.ivTalkNew = null;
    target.rlTalk = null;
    target.ivTalkNewEz = null;
    target.rlTalkEz = null;
    target.tvTest = null;
    target.tvTestStatus = null;
    target.tvTime = null;
    target.rtvXufei = null;
    target.llTime = null;
    target.rtvShare = null;
    target.tvDingshi = null;
    target.tvFenxiang = null;
    target.tvRizhi = null;
    target.tvShezhi = null;
    target.llNewBottom = null;
    target.ivFix = null;
    target.llToot = null;

    // Each saved view loses its listener and then the saved reference is dropped. Removing the
    // listener stops a detached view from calling into the fragment through the captured target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    titleBarRightImg2View.setOnClickListener(null);
    titleBarRightImg2View = null;
    titleBarRightImgView.setOnClickListener(null);
    titleBarRightImgView = null;
    rtvAddYkView.setOnClickListener(null);
    rtvAddYkView = null;
    tvAddYkMessageView.setOnClickListener(null);
    tvAddYkMessageView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    rtvShareView.setOnClickListener(null);
    rtvShareView = null;
    tvDingshiView.setOnClickListener(null);
    tvDingshiView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvRizhiView.setOnClickListener(null);
    tvRizhiView = null;
    tvShezhiView.setOnClickListener(null);
    tvShezhiView = null;
    ivFixView.setOnClickListener(null);
    ivFixView = null;
  }
}
