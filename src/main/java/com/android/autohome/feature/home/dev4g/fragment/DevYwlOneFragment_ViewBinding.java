/*
 * Binds the views of a DevYwlOneFragment layout to that fragment's fields and routes their clicks
 * to the fragment's handlers, then undoes all of it on request. The constructor looks up each view
 * in the source view by resource id, stores it on the target and, for clickable views, attaches a
 * debouncing listener. Most of these listeners call target.onClick; the four bottom-bar views call
 * target.onClickBottom. A private field keeps each clickable view, so unbind can detach its
 * listener after the target's fields are cleared. The constructor must run before unbind, and
 * unbind may run only once per instance.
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
 * Implements Unbinder, so the holder of this object can release every binding with a single call
 * to unbind.
 */
public class DevYwlOneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; non-null from construction until unbind, which sets it to
   * null and uses that to detect a second call.
   */
  private DevYwlOneFragment target;

  /**
   * Each ...ClickView field holds a view that received a click listener, kept here rather than
   * read back from the target because unbind nulls the target's fields before it detaches the
   * listeners. Seventeen views get listeners, one field each.
   */
  private View llLeftClickView;

  private View titleBarRightImg2ClickView;

  private View titleBarRightImgClickView;

  private View rtvAddYkClickView;

  private View tvAddYkMessageClickView;

  private View ivMode3Up4keyClickView;

  private View ivMode3Down4keyClickView;

  private View ivMode3Suo4keyClickView;

  private View ivMode3Stop4keyClickView;

  private View tvTimeClickView;

  private View llTimeClickView;

  private View rtvShareClickView;

  private View tvDingshiClickView;

  private View tvFenxiangClickView;

  private View tvRizhiClickView;

  private View tvShezhiClickView;

  private View ivFixClickView;

  /**
   * Both arguments are used without null checks. Every lookup is required, so if the layout under
   * source lacks any of these ids, or a view has an unexpected class, construction throws and
   * later bindings are not made.
   */
  public DevYwlOneFragment_ViewBinding(final DevYwlOneFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType does lookup and cast in one call. The quoted text is only used to
    // build the error message when the id is missing or the type does not match.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views take two steps: an untyped lookup, then castView. The untyped reference is
    // what gets the listener and is kept for unbind, while the cast result goes to the target
    // field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view even after target.llLeft
    // has been cleared.
    llLeftClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches the handler once. Subclasses override doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All the title-bar and content click views share one handler and pass the clicked view,
        // so the fragment's onClick must tell them apart, typically by view id.
        target.onClick(v);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    // Two right-side title-bar images are each bound separately and both forward to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2' and method 'onClick'");
    target.titleBarRightImg2 = Utils.castView(view, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    titleBarRightImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_right_img, "field 'titleBarRightImg' and method 'onClick'");
    target.titleBarRightImg = Utils.castView(view, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    titleBarRightImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers and decorative views from here on are only looked up and stored; no listener is
    // attached, so taps on them reach no handler registered here.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // The field name and the resource id differ here; the lookup goes by R.id.img_door, and the
    // field name only appears in the error text.
    target.ivBlueBg = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'ivBlueBg'", ImageView.class);
    target.llYk = Utils.findRequiredViewAsType(source, R.id.ll_yk, "field 'llYk'", LinearLayout.class);
    // The cast target is RoundRelativeLayout from the flyco roundview library, so the layout must
    // declare that class or castView throws.
    view = Utils.findRequiredView(source, R.id.rtv_add_yk, "field 'rtvAddYk' and method 'onClick'");
    target.rtvAddYk = Utils.castView(view, R.id.rtv_add_yk, "field 'rtvAddYk'", RoundRelativeLayout.class);
    rtvAddYkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The RecyclerView is only located here; nothing in this class sets its adapter or layout
    // manager.
    target.doorRcv = Utils.findRequiredViewAsType(source, R.id.door_rcv, "field 'doorRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_yk_message, "field 'tvAddYkMessage' and method 'onClick'");
    target.tvAddYkMessage = Utils.castView(view, R.id.tv_add_yk_message, "field 'tvAddYkMessage'", TextView.class);
    tvAddYkMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mode-2, mode-3 and three-button control views in this block are bound as plain fields
    // with no click routing.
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
    // The mode-2 four-key images get no listener, while the mode-3 four-key images below do; each
    // mode-3 one dispatches to onClick.
    target.ivMode2Up4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key'", ImageView.class);
    target.ivMode2Down4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key'", ImageView.class);
    target.ivMode2Suo4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key'", ImageView.class);
    target.ivMode2Stop4key = Utils.findRequiredViewAsType(source, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key'", ImageView.class);
    target.llMode24key = Utils.findRequiredViewAsType(source, R.id.ll_mode2_4key, "field 'llMode24key'", LinearLayout.class);
    // Up, down, suo and stop in the mode-3 four-key row each get their own listener but share
    // onClick, in the same lookup, cast, store, listen order as above.
    view = Utils.findRequiredView(source, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key' and method 'onClick'");
    target.ivMode3Up4key = Utils.castView(view, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key'", ImageView.class);
    ivMode3Up4keyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key' and method 'onClick'");
    target.ivMode3Down4key = Utils.castView(view, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key'", ImageView.class);
    ivMode3Down4keyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key' and method 'onClick'");
    target.ivMode3Suo4key = Utils.castView(view, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key'", ImageView.class);
    ivMode3Suo4keyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key' and method 'onClick'");
    target.ivMode3Stop4key = Utils.castView(view, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key'", ImageView.class);
    ivMode3Stop4keyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMode34key = Utils.findRequiredViewAsType(source, R.id.ll_mode3_4key, "field 'llMode34key'", LinearLayout.class);
    target.ivFourSuo = Utils.findRequiredViewAsType(source, R.id.iv_four_suo, "field 'ivFourSuo'", ImageView.class);
    target.ivFourShang = Utils.findRequiredViewAsType(source, R.id.iv_four_shang, "field 'ivFourShang'", ImageView.class);
    // CircleImageView is the app's own widget class; the id must resolve to that type or the cast
    // fails.
    target.civFourBg = Utils.findRequiredViewAsType(source, R.id.civ_four_bg, "field 'civFourBg'", CircleImageView.class);
    target.ivFourXia = Utils.findRequiredViewAsType(source, R.id.iv_four_xia, "field 'ivFourXia'", ImageView.class);
    target.ivFourTing = Utils.findRequiredViewAsType(source, R.id.iv_four_ting, "field 'ivFourTing'", ImageView.class);
    target.llFourButton = Utils.findRequiredViewAsType(source, R.id.ll_four_button, "field 'llFourButton'", LinearLayout.class);
    target.ivTalkNew = Utils.findRequiredViewAsType(source, R.id.iv_talk_new, "field 'ivTalkNew'", ImageView.class);
    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    target.ivTalkNewEz = Utils.findRequiredViewAsType(source, R.id.iv_talk_new_ez, "field 'ivTalkNewEz'", ImageView.class);
    target.rlTalkEz = Utils.findRequiredViewAsType(source, R.id.rl_talk_ez, "field 'rlTalkEz'", RelativeLayout.class);
    // The two test text views are located only; any text they show is set elsewhere in the
    // fragment.
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvTestStatus = Utils.findRequiredViewAsType(source, R.id.tv_test_status, "field 'tvTestStatus'", TextView.class);
    // tvTime and llTime both route to onClick as separate views. Whether one tap reaches the
    // handler once or twice depends on how the layout nests them and on the debouncing.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rtvXufei is a RoundTextView stored without a listener, unlike rtvShare below, which is
    // clickable.
    target.rtvXufei = Utils.findRequiredViewAsType(source, R.id.rtv_xufei, "field 'rtvXufei'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onClick'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    rtvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four bottom-bar views dispatch to onClickBottom instead of onClick, so bottom-bar logic
    // lives in a separate handler in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "field 'tvDingshi' and method 'onClickBottom'");
    target.tvDingshi = Utils.castView(view, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    tvDingshiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClickBottom'");
    // This field and the next two use underscore names (tv_fenxiang, tv_rizhi, tv_shezhi), while
    // the quoted error text uses camel case; only the field name on the target matters for
    // assignment.
    target.tv_fenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    tvFenxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "field 'tvRizhi' and method 'onClickBottom'");
    target.tv_rizhi = Utils.castView(view, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    tvRizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onClickBottom'");
    target.tv_shezhi = Utils.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    tvShezhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    target.llNewBottom = Utils.findRequiredViewAsType(source, R.id.ll_new_bottom, "field 'llNewBottom'", LinearLayout.class);
    // ivFix is the last clickable view and uses the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.iv_fix, "field 'ivFix' and method 'onClick'");
    target.ivFix = Utils.castView(view, R.id.iv_fix, "field 'ivFix'", ImageView.class);
    ivFixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Final lookup; after this line every field listed in unbind has been assigned, which unbind
    // depends on when it dereferences the click views.
    target.llToot = Utils.findRequiredViewAsType(source, R.id.ll_toot, "field 'llToot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared first while the local is used to null the
    // fragment's fields.
    DevYwlOneFragment target = this.target;
    // Guards against a second call: after the first unbind this.target is null, so a repeat throws
    // IllegalStateException("Bindings already cleared.") instead of failing partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step threw, a repeat call would still be
    // rejected by the check above.
    this.target = null;

    // Each view field on the fragment is set to null, covering every field the constructor
    // assigned, including non-clickable ones.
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
    target.tv_fenxiang = null;
    target.tv_rizhi = null;
    target.tv_shezhi = null;
    target.llNewBottom = null;
    target.ivFix = null;
    target.llToot = null;

    // Listeners are removed through the stored views, not the target's fields, which are already
    // null at this point. Each field is then nulled so this object holds no views afterwards.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    titleBarRightImg2ClickView.setOnClickListener(null);
    titleBarRightImg2ClickView = null;
    titleBarRightImgClickView.setOnClickListener(null);
    titleBarRightImgClickView = null;
    rtvAddYkClickView.setOnClickListener(null);
    rtvAddYkClickView = null;
    tvAddYkMessageClickView.setOnClickListener(null);
    tvAddYkMessageClickView = null;
    ivMode3Up4keyClickView.setOnClickListener(null);
    ivMode3Up4keyClickView = null;
    ivMode3Down4keyClickView.setOnClickListener(null);
    ivMode3Down4keyClickView = null;
    ivMode3Suo4keyClickView.setOnClickListener(null);
    ivMode3Suo4keyClickView = null;
    ivMode3Stop4keyClickView.setOnClickListener(null);
    ivMode3Stop4keyClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    llTimeClickView.setOnClickListener(null);
    llTimeClickView = null;
    rtvShareClickView.setOnClickListener(null);
    rtvShareClickView = null;
    tvDingshiClickView.setOnClickListener(null);
    tvDingshiClickView = null;
    tvFenxiangClickView.setOnClickListener(null);
    tvFenxiangClickView = null;
    tvRizhiClickView.setOnClickListener(null);
    tvRizhiClickView = null;
    tvShezhiClickView.setOnClickListener(null);
    tvShezhiClickView = null;
    ivFixClickView.setOnClickListener(null);
    ivFixClickView = null;
  }
}
