/*
 * Connects a Dev4gOneFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource ID under the given root and stores it in a field on the fragment. It
 * also attaches debounced click listeners that forward clicks to the fragment's onClick or
 * onClickBottom. For every view that gets a listener, the plain View is also kept in a private
 * field here, so unbind can detach it later. The constructor runs once, and unbind may run at most
 * once after it: unbind nulls the fragment's fields, removes the listeners and throws on a second
 * call.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

public class Dev4gOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is non-null from construction until unbind, and
   * unbind treats null here as the sign that it already ran. The click listeners do not read this
   * field; they capture the constructor's parameter of the same name instead.
   */
  private Dev4gOneFragment target;

  /**
   * Each View field below holds one view that received a click listener, kept only so unbind can
   * call setOnClickListener(null) on it. Views bound without a listener get no field here. There
   * are 45 such fields, one for each listener the constructor attaches.
   */
  private View llLeftView;

  private View titleBarRightImg2View;

  private View titleBarRightImgView;

  private View realplayTipTvView;

  private View rlYunView;

  /**
   * Holds the same object as target.textviewPicture, but typed as View and owned by this binding.
   * unbind nulls the fragment's fields before it detaches listeners, so detaching must go through
   * these private copies rather than through the fragment.
   */
  private View textviewPictureView;

  private View rlMusicView;

  private View textviewTalkView;

  private View textviewFullView;

  private View realplaySoundBtnView;

  private View rlVoiceView;

  private View textviewScreenView;

  private View rlXuanzhuanView;

  private View textviewQxdView;

  private View rlSdView;

  /**
   * The ivMode2, ivMode3 and imageview groups each keep an up, a stop and a down view here, and
   * all nine forward to the same onClick.
   */
  private View ivMode2UpView;

  private View ivMode2StopView;

  private View ivMode2DownView;

  private View ivMode3UpView;

  private View ivMode3StopView;

  private View ivMode3DownView;

  private View imageviewUpView;

  private View imageviewStopView;

  private View imageviewDownView;

  /**
   * The 4key groups keep four views each, suo beside up, down and stop, and all eight forward to
   * onClick.
   */
  private View ivMode2Up4keyView;

  private View ivMode2Down4keyView;

  private View ivMode2Suo4keyView;

  private View ivMode2Stop4keyView;

  private View ivMode3Up4keyView;

  private View ivMode3Down4keyView;

  private View ivMode3Suo4keyView;

  private View ivMode3Stop4keyView;

  /**
   * The ivFour group keeps suo, shang, xia and ting, and all four forward to onClick.
   */
  private View ivFourSuoView;

  private View ivFourShangView;

  private View ivFourXiaView;

  private View ivFourTingView;

  private View tvTimeView;

  private View llTimeView;

  private View rtvShareView;

  private View rtvAddYkView;

  /**
   * This field and the next three are the only ones whose listeners call onClickBottom instead of
   * onClick.
   */
  private View tvDingshiView;

  private View tvFenxiangView;

  private View tvRizhiView;

  private View tvShezhiView;

  /**
   * The last listener field. Its view is registered after the onClickBottom views but still
   * forwards to onClick.
   */
  private View ivFixView;

  /**
   * Binds views in a fixed top-to-bottom order and has no rollback. If a lookup or cast throws
   * partway through, the fields and listeners set before that point stay on the fragment and the
   * later ones stay unset. The constructor then never returns a binding, so no unbind exists to
   * clear what was set. source must be the root that the fragment's layout was inflated into,
   * because every lookup searches only under it.
   */
  public Dev4gOneFragment_ViewBinding(Dev4gOneFragment target, View source) {
    // Stored before any lookup, so the field is set even if a later lookup throws. unbind later
    // reads it to find the fragment.
    this.target = target;

    // A reused slot for each view that needs both a typed field and a listener. Every
    // findRequiredView call overwrites it, so each plain View is copied into its own field right
    // after the cast and before the next lookup.
    View view;
    // findRequiredViewAsType searches source for the ID and casts the result in one step. It
    // throws IllegalStateException if the ID is absent under source or the view is not an
    // ImageView, and the quoted description appears in the message. Views bound this way get no
    // listener.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // For views that also get a listener, lookup and cast are split. findRequiredView returns the
    // plain View, which is both cast for the fragment's field and kept untyped for unbind. The
    // description names both the field and the method, so a missing ll_left reports both.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    // castView throws IllegalStateException if ll_left is not a LinearLayout or a subclass of it.
    // The ID is passed again only for that error message.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debounced view is still waiting for the main thread to re-enable clicks. For example, two
    // taps landing in the same frame reach onClick once, and the second tap is discarded even if
    // it hit a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's parameter, captured by the anonymous class, so this
        // listener keeps the fragment reachable until unbind detaches it. p0 is the view the
        // listener is set on. Many listeners call this same onClick, so p0 is the only argument
        // that tells the sources apart.
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    // Both title bar right images forward to the same onClick. img2 is bound first, but that order
    // has no effect on dispatch, because each click carries its own view.
    view = Utils.findRequiredView(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2' and method 'onClick'");
    target.titleBarRightImg2 = Utils.castView(view, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    titleBarRightImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBar_right_img, "field 'titleBarRightImg' and method 'onClick'");
    target.titleBarRightImg = Utils.castView(view, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    titleBarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llRight and llTool are stored without listeners; this binding attaches nothing to them.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // The SurfaceView is only stored on the fragment. This binding sets no listener or surface
    // callback on it.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    // realplay_tip_tv is the only realplay_ ID given a click listener here, and it is still cast
    // to TextView for the fragment's field.
    view = Utils.findRequiredView(source, R.id.realplay_tip_tv, "field 'mRealPlayTipTv' and method 'onClick'");
    target.mRealPlayTipTv = Utils.castView(view, R.id.realplay_tip_tv, "field 'mRealPlayTipTv'", TextView.class);
    realplayTipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The orange tip, play icon, loading text, privacy layout, page animation and loading
    // container are plain lookups. realplay_loading must be declared as the imported
    // LoadingTextView type, or the cast throws.
    target.mRealPlayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'mRealPlayTipOrange'", TextView.class);
    target.mRealPlayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'mRealPlayPlayIv'", ImageView.class);
    target.mRealPlayPlayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'mRealPlayPlayLoading'", LoadingTextView.class);
    target.mRealPlayPlayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'mRealPlayPlayPrivacyLy'", LinearLayout.class);
    target.mPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'mPageAnimIv'", ImageView.class);
    target.mRealPlayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'mRealPlayLoadingRl'", RelativeLayout.class);
    // mLandscapeTitleBar must be the imported TitleBar type; a different view class at
    // title_bar_landscape fails the cast.
    target.mLandscapeTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_landscape, "field 'mLandscapeTitleBar'", TitleBar.class);
    target.ivFullBack = Utils.findRequiredViewAsType(source, R.id.iv_full_back, "field 'ivFullBack'", ImageView.class);
    target.realplayRatioTv = Utils.findRequiredViewAsType(source, R.id.realplay_ratio_tv, "field 'realplayRatioTv'", TextView.class);
    // The record icon, text and layout, and the capture views after them, are stored without
    // listeners.
    target.mRealPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'mRealPlayRecordIv'", ImageView.class);
    target.mRealPlayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'mRealPlayRecordTv'", TextView.class);
    target.mRealPlayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'mRealPlayRecordLy'", LinearLayout.class);
    target.realplayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'realplayFullPtzPromptIv'", ImageView.class);
    target.realplayPromptRl = Utils.findRequiredViewAsType(source, R.id.realplay_prompt_rl, "field 'realplayPromptRl'", RelativeLayout.class);
    target.realplayCaptureIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_iv, "field 'realplayCaptureIv'", ImageView.class);
    target.realplayCaptureWatermarkIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_watermark_iv, "field 'realplayCaptureWatermarkIv'", ImageView.class);
    target.mRealPlayCaptureRl = Utils.findRequiredViewAsType(source, R.id.realplay_capture_rl, "field 'mRealPlayCaptureRl'", RelativeLayout.class);
    // The full-screen play, sound and talk buttons must all be ImageButtons. None of them gets a
    // listener from this binding.
    target.mRealPlayFullPlayBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_play_btn, "field 'mRealPlayFullPlayBtn'", ImageButton.class);
    target.realplayFullSoundBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_sound_btn, "field 'realplayFullSoundBtn'", ImageButton.class);
    target.mRealPlayFullTalkBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_btn, "field 'mRealPlayFullTalkBtn'", ImageButton.class);
    // Field name and resource ID differ here. mRealPlayFullCaptureBtn is bound to
    // realplay_full_previously_btn, and mRealPlayFullRecordBtn below is bound to
    // realplay_full_video_btn, so a search by ID has to use the resource names shown.
    target.mRealPlayFullCaptureBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_previously_btn, "field 'mRealPlayFullCaptureBtn'", ImageButton.class);
    target.mRealPlayFullRecordBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_btn, "field 'mRealPlayFullRecordBtn'", ImageButton.class);
    target.mRealPlayFullRecordStartBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_start_btn, "field 'mRealPlayFullRecordStartBtn'", ImageButton.class);
    // mRealPlayFullRecordContainer is cast to FrameLayout, unlike the surrounding ImageButtons.
    target.mRealPlayFullRecordContainer = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_container, "field 'mRealPlayFullRecordContainer'", FrameLayout.class);
    target.mRealPlayFullPtzBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_btn, "field 'mRealPlayFullPtzBtn'", ImageButton.class);
    target.realplayFullRateTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_rate_tv, "field 'realplayFullRateTv'", TextView.class);
    target.realplayFullFlowTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_tv, "field 'realplayFullFlowTv'", TextView.class);
    target.mRealPlayFullFlowLy = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_ly, "field 'mRealPlayFullFlowLy'", LinearLayout.class);
    target.mRealPlayFullOperateBar = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_bar, "field 'mRealPlayFullOperateBar'", RelativeLayout.class);
    target.mRealPlayFullTalkAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_anim_btn, "field 'mRealPlayFullTalkAnimBtn'", ImageButton.class);
    target.mRealPlayFullPtzAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_anim_btn, "field 'mRealPlayFullPtzAnimBtn'", ImageButton.class);
    // The layout must declare the imported CheckTextButton type at fullscreen_full_button.
    target.mFullscreenFullButton = Utils.findRequiredViewAsType(source, R.id.fullscreen_full_button, "field 'mFullscreenFullButton'", CheckTextButton.class);
    target.realplayFullOperateLayout = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_layout, "field 'realplayFullOperateLayout'", RelativeLayout.class);
    target.mRealPlayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'mRealPlayPtzDirectionIv'", ImageView.class);
    // The four arrow RelativeLayouts are stored without listeners.
    target.rlArrowDown = Utils.findRequiredViewAsType(source, R.id.rl_arrow_down, "field 'rlArrowDown'", RelativeLayout.class);
    target.rlArrowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrow_up, "field 'rlArrowUp'", RelativeLayout.class);
    target.rlArrowLeft = Utils.findRequiredViewAsType(source, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    target.mRealPlayFullAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_anim_btn, "field 'mRealPlayFullAnimBtn'", ImageButton.class);
    // imgDoor and mRealPlayPlayRl are plain lookups. ivYun is stored without a listener, while its
    // neighbour rl_yun below gets one.
    target.imgDoor = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'imgDoor'", ImageView.class);
    target.mRealPlayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'mRealPlayPlayRl'", RelativeLayout.class);
    target.ivYun = Utils.findRequiredViewAsType(source, R.id.iv_yun, "field 'ivYun'", ImageView.class);
    // The listener is attached to rl_yun, so when it fires, p0 is that RelativeLayout and not the
    // ivYun icon. ID checks in onClick must therefore match R.id.rl_yun.
    view = Utils.findRequiredView(source, R.id.rl_yun, "field 'rlYun' and method 'onClick'");
    target.rlYun = Utils.castView(view, R.id.rl_yun, "field 'rlYun'", RelativeLayout.class);
    rlYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // textview_picture is cast to RelativeLayout, not TextView. The layout must declare a
    // RelativeLayout or a subclass at that ID, or castView throws.
    view = Utils.findRequiredView(source, R.id.textview_picture, "field 'textviewPicture' and method 'onClick'");
    target.textviewPicture = Utils.castView(view, R.id.textview_picture, "field 'textviewPicture'", RelativeLayout.class);
    textviewPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_music, "field 'rlMusic' and method 'onClick'");
    target.rlMusic = Utils.castView(view, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    rlMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_setting is stored without a listener, unlike rl_yun and rl_music above. ivPhone is also a
    // plain lookup.
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // textview_talk is likewise cast to RelativeLayout, and its listener forwards to onClick.
    view = Utils.findRequiredView(source, R.id.textview_talk, "field 'textviewTalk' and method 'onClick'");
    target.textviewTalk = Utils.castView(view, R.id.textview_talk, "field 'textviewTalk'", RelativeLayout.class);
    textviewTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
    // textview_full follows the same pattern, a RelativeLayout with an onClick listener next to
    // its plain ivFull icon.
    view = Utils.findRequiredView(source, R.id.textview_full, "field 'textviewFull' and method 'onClick'");
    target.textviewFull = Utils.castView(view, R.id.textview_full, "field 'textviewFull'", RelativeLayout.class);
    textviewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRealPlaySoundBtn gets a listener. The separate realplayFullSoundBtn bound above does not.
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn' and method 'onClick'");
    target.mRealPlaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn'", ImageButton.class);
    realplaySoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onClick'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivScreen and ivXuanzhuan are plain icons. Their sibling layouts, textview_screen and
    // rl_xuanzhuan, carry the listeners.
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_screen, "field 'textviewScreen' and method 'onClick'");
    target.textviewScreen = Utils.castView(view, R.id.textview_screen, "field 'textviewScreen'", RelativeLayout.class);
    textviewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivXuanzhuan = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhuan, "field 'ivXuanzhuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanzhuan, "field 'rlXuanzhuan' and method 'onClick'");
    target.rlXuanzhuan = Utils.castView(view, R.id.rl_xuanzhuan, "field 'rlXuanzhuan'", RelativeLayout.class);
    rlXuanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textview_qxd is cast to TextView, unlike the other textview_ IDs above, which are
    // RelativeLayouts.
    view = Utils.findRequiredView(source, R.id.textview_qxd, "field 'textviewQxd' and method 'onClick'");
    target.textviewQxd = Utils.castView(view, R.id.textview_qxd, "field 'textviewQxd'", TextView.class);
    textviewQxdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'rlSd' and method 'onClick'");
    target.rlSd = Utils.castView(view, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
    rlSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textviewChange, llControl, dlRmv and doorRcv are stored plain. No menu callback for the
    // DLRoundMenuView and no adapter for the RecyclerView is set by this binding.
    target.textviewChange = Utils.findRequiredViewAsType(source, R.id.textview_change, "field 'textviewChange'", TextView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.dlRmv = Utils.findRequiredViewAsType(source, R.id.dl_rmv, "field 'dlRmv'", DLRoundMenuView.class);
    target.doorRcv = Utils.findRequiredViewAsType(source, R.id.door_rcv, "field 'doorRcv'", RecyclerView.class);
    // The ivMode2 group binds up, stop and down, each with its own onClick listener. rlMode2 is
    // bound after them without one.
    view = Utils.findRequiredView(source, R.id.iv_mode2_up, "field 'ivMode2Up' and method 'onClick'");
    target.ivMode2Up = Utils.castView(view, R.id.iv_mode2_up, "field 'ivMode2Up'", ImageView.class);
    ivMode2UpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_stop, "field 'ivMode2Stop' and method 'onClick'");
    target.ivMode2Stop = Utils.castView(view, R.id.iv_mode2_stop, "field 'ivMode2Stop'", ImageView.class);
    ivMode2StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_down, "field 'ivMode2Down' and method 'onClick'");
    target.ivMode2Down = Utils.castView(view, R.id.iv_mode2_down, "field 'ivMode2Down'", ImageView.class);
    ivMode2DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    // The ivMode3 group repeats the same up, stop, down pattern, followed by llMode3 without a
    // listener. Because all of these share onClick, each view's ID must stay distinct in the
    // layout for onClick to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_mode3_up, "field 'ivMode3Up' and method 'onClick'");
    target.ivMode3Up = Utils.castView(view, R.id.iv_mode3_up, "field 'ivMode3Up'", ImageView.class);
    ivMode3UpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop, "field 'ivMode3Stop' and method 'onClick'");
    target.ivMode3Stop = Utils.castView(view, R.id.iv_mode3_stop, "field 'ivMode3Stop'", ImageView.class);
    ivMode3StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down, "field 'ivMode3Down' and method 'onClick'");
    target.ivMode3Down = Utils.castView(view, R.id.iv_mode3_down, "field 'ivMode3Down'", ImageView.class);
    ivMode3DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMode3 = Utils.findRequiredViewAsType(source, R.id.ll_mode_3, "field 'llMode3'", LinearLayout.class);
    // The imageview group binds a third up, stop and down set, followed by rlKongzhi without a
    // listener.
    view = Utils.findRequiredView(source, R.id.imageview_up, "field 'imageviewUp' and method 'onClick'");
    target.imageviewUp = Utils.castView(view, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    imageviewUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_stop, "field 'imageviewStop' and method 'onClick'");
    target.imageviewStop = Utils.castView(view, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    imageviewStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_down, "field 'imageviewDown' and method 'onClick'");
    target.imageviewDown = Utils.castView(view, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    imageviewDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlKongzhi = Utils.findRequiredViewAsType(source, R.id.rl_kongzhi, "field 'rlKongzhi'", RelativeLayout.class);
    // The 4key groups bind in the order up, down, suo, stop, which differs from the three-view
    // groups. That order affects only binding sequence and which ID a failure reports first.
    view = Utils.findRequiredView(source, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key' and method 'onClick'");
    target.ivMode2Up4key = Utils.castView(view, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key'", ImageView.class);
    ivMode2Up4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key' and method 'onClick'");
    target.ivMode2Down4key = Utils.castView(view, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key'", ImageView.class);
    ivMode2Down4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key' and method 'onClick'");
    target.ivMode2Suo4key = Utils.castView(view, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key'", ImageView.class);
    ivMode2Suo4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key' and method 'onClick'");
    target.ivMode2Stop4key = Utils.castView(view, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key'", ImageView.class);
    ivMode2Stop4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llMode24key is bound without a listener between the two 4key groups.
    target.llMode24key = Utils.findRequiredViewAsType(source, R.id.ll_mode2_4key, "field 'llMode24key'", LinearLayout.class);
    // The ivMode3 4key group follows the same order and forwards to onClick, then llMode34key is
    // stored plain.
    view = Utils.findRequiredView(source, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key' and method 'onClick'");
    target.ivMode3Up4key = Utils.castView(view, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key'", ImageView.class);
    ivMode3Up4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key' and method 'onClick'");
    target.ivMode3Down4key = Utils.castView(view, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key'", ImageView.class);
    ivMode3Down4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key' and method 'onClick'");
    target.ivMode3Suo4key = Utils.castView(view, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key'", ImageView.class);
    ivMode3Suo4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key' and method 'onClick'");
    target.ivMode3Stop4key = Utils.castView(view, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key'", ImageView.class);
    ivMode3Stop4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMode34key = Utils.findRequiredViewAsType(source, R.id.ll_mode3_4key, "field 'llMode34key'", LinearLayout.class);
    // The ivFour group binds suo, shang, xia and ting in that order, each forwarding to onClick,
    // and then llFourButton without a listener.
    view = Utils.findRequiredView(source, R.id.iv_four_suo, "field 'ivFourSuo' and method 'onClick'");
    target.ivFourSuo = Utils.castView(view, R.id.iv_four_suo, "field 'ivFourSuo'", ImageView.class);
    ivFourSuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_shang, "field 'ivFourShang' and method 'onClick'");
    target.ivFourShang = Utils.castView(view, R.id.iv_four_shang, "field 'ivFourShang'", ImageView.class);
    ivFourShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_xia, "field 'ivFourXia' and method 'onClick'");
    target.ivFourXia = Utils.castView(view, R.id.iv_four_xia, "field 'ivFourXia'", ImageView.class);
    ivFourXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_ting, "field 'ivFourTing' and method 'onClick'");
    target.ivFourTing = Utils.castView(view, R.id.iv_four_ting, "field 'ivFourTing'", ImageView.class);
    ivFourTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFourButton = Utils.findRequiredViewAsType(source, R.id.ll_four_button, "field 'llFourButton'", LinearLayout.class);
    // The fragment field keeps the underscore name iv_talk_new, and unbind clears it under that
    // same name.
    target.iv_talk_new = Utils.findRequiredViewAsType(source, R.id.iv_talk_new, "field 'iv_talk_new'", ImageView.class);
    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    // tvTest and tvTestStatus are plain lookups.
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvTestStatus = Utils.findRequiredViewAsType(source, R.id.tv_test_status, "field 'tvTestStatus'", TextView.class);
    // tv_time and ll_time each get their own onClick listener. rtv_xufei, bound between them, is a
    // RoundTextView with none.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rtvXufei = Utils.findRequiredViewAsType(source, R.id.rtv_xufei, "field 'rtvXufei'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rtv_share is cast to the imported RoundTextView. llToot after it is stored without a
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onClick'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    rtvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToot = Utils.findRequiredViewAsType(source, R.id.ll_toot, "field 'llToot'", LinearLayout.class);
    // rtv_add_yk is cast to RoundRelativeLayout from the same roundview package. llYk,
    // tvAddYkMessage and ivBlueBg after it are plain.
    view = Utils.findRequiredView(source, R.id.rtv_add_yk, "field 'rtvAddYk' and method 'onClick'");
    target.rtvAddYk = Utils.castView(view, R.id.rtv_add_yk, "field 'rtvAddYk'", RoundRelativeLayout.class);
    rtvAddYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYk = Utils.findRequiredViewAsType(source, R.id.ll_yk, "field 'llYk'", LinearLayout.class);
    target.tvAddYkMessage = Utils.findRequiredViewAsType(source, R.id.tv_add_yk_message, "field 'tvAddYkMessage'", TextView.class);
    target.ivBlueBg = Utils.findRequiredViewAsType(source, R.id.iv_blue_bg, "field 'ivBlueBg'", ImageView.class);
    // tv_dingshi begins the four views whose listeners call onClickBottom rather than onClick. The
    // description string names onClickBottom, so a missing ID reports that method.
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "field 'tvDingshi' and method 'onClickBottom'");
    target.tvDingshi = Utils.castView(view, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    tvDingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClickBottom'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    tvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "field 'tvRizhi' and method 'onClickBottom'");
    target.tvRizhi = Utils.castView(view, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    tvRizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    // tv_shezhi is the last onClickBottom view. llNewBottom and rlDxyYk follow without listeners.
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onClickBottom'");
    target.tvShezhi = Utils.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    tvShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottom(p0);
      }
    });
    target.llNewBottom = Utils.findRequiredViewAsType(source, R.id.ll_new_bottom, "field 'llNewBottom'", LinearLayout.class);
    target.rlDxyYk = Utils.findRequiredViewAsType(source, R.id.rl_dxy_yk, "field 'rlDxyYk'", RelativeLayout.class);
    // iv_fix goes back to onClick. It is the last listener created, and its plain view is the last
    // one detached in unbind.
    view = Utils.findRequiredView(source, R.id.iv_fix, "field 'ivFix' and method 'onClick'");
    target.ivFix = Utils.castView(view, R.id.iv_fix, "field 'ivFix'", ImageView.class);
    ivFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final lookup. Once it succeeds, every fragment field and every listener from this
    // binding is in place.
    target.civFourBg = Utils.findRequiredViewAsType(source, R.id.civ_four_bg, "field 'civFourBg'", CircleImageView.class);
  }

  /**
   * Releases the fragment's views and listeners, and can be called once per binding. It relies on
   * the constructor having finished, because each stored listener view is dereferenced below.
   */
  @Override
  public void unbind() {
    // Copies the field into a local that shadows it, so the field can be cleared at once while the
    // rest of the method still reaches the fragment.
    Dev4gOneFragment target = this.target;
    // A null field means unbind already ran, so a second call throws IllegalStateException instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so that if a later step throws, any retry hits the check
    // above rather than running again.
    this.target = null;

    // Every fragment field set in the constructor is nulled, in the order it was bound, so the
    // fragment stops holding views from this layout. Fragment code that reads any of these fields
    // after unbind gets null.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.mRealPlaySv = null;
    target.mRealPlayTipTv = null;
    target.mRealPlayTipOrange = null;
    target.mRealPlayPlayIv = null;
    target.mRealPlayPlayLoading = null;
    target.mRealPlayPlayPrivacyLy = null;
    target.mPageAnimIv = null;
    target.mRealPlayLoadingRl = null;
    target.mLandscapeTitleBar = null;
    target.ivFullBack = null;
    target.realplayRatioTv = null;
    target.mRealPlayRecordIv = null;
    target.mRealPlayRecordTv = null;
    target.mRealPlayRecordLy = null;
    target.realplayFullPtzPromptIv = null;
    target.realplayPromptRl = null;
    target.realplayCaptureIv = null;
    target.realplayCaptureWatermarkIv = null;
    target.mRealPlayCaptureRl = null;
    target.mRealPlayFullPlayBtn = null;
    target.realplayFullSoundBtn = null;
    target.mRealPlayFullTalkBtn = null;
    target.mRealPlayFullCaptureBtn = null;
    target.mRealPlayFullRecordBtn = null;
    target.mRealPlayFullRecordStartBtn = null;
    target.mRealPlayFullRecordContainer = null;
    target.mRealPlayFullPtzBtn = null;
    target.realplayFullRateTv = null;
    target.realplayFullFlowTv = null;
    target.mRealPlayFullFlowLy = null;
    target.mRealPlayFullOperateBar = null;
    target.mRealPlayFullTalkAnimBtn = null;
    target.mRealPlayFullPtzAnimBtn = null;
    target.mFullscreenFullButton = null;
    target.realplayFullOperateLayout = null;
    target.mRealPlayPtzDirectionIv = null;
    target.rlArrowDown = null;
    target.rlArrowUp = null;
    target.rlArrowLeft = null;
    target.rlArrowRight = null;
    target.mRealPlayFullAnimBtn = null;
    target.imgDoor = null;
    target.mRealPlayPlayRl = null;
    target.ivYun = null;
    target.rlYun = null;
    target.ivPicture = null;
    target.textviewPicture = null;
    target.ivMusic = null;
    target.rlMusic = null;
    target.ivSettings = null;
    target.rlSetting = null;
    target.ivPhone = null;
    target.textviewTalk = null;
    target.ivFull = null;
    target.textviewFull = null;
    target.mRealPlaySoundBtn = null;
    target.rlVoice = null;
    target.ivScreen = null;
    target.textviewScreen = null;
    target.ivXuanzhuan = null;
    target.rlXuanzhuan = null;
    target.textviewQxd = null;
    target.rlSd = null;
    target.textviewChange = null;
    target.llControl = null;
    target.dlRmv = null;
    target.doorRcv = null;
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
    target.ivFourXia = null;
    target.ivFourTing = null;
    target.llFourButton = null;
    target.iv_talk_new = null;
    target.rlTalk = null;
    target.tvTest = null;
    target.tvTestStatus = null;
    target.tvTime = null;
    target.rtvXufei = null;
    target.llTime = null;
    target.rtvShare = null;
    target.llToot = null;
    target.rtvAddYk = null;
    target.llYk = null;
    target.tvAddYkMessage = null;
    target.ivBlueBg = null;
    target.tvDingshi = null;
    target.tvFenxiang = null;
    target.tvRizhi = null;
    target.tvShezhi = null;
    target.llNewBottom = null;
    target.rlDxyYk = null;
    target.ivFix = null;
    target.civFourBg = null;

    // Listeners are removed through the plain views kept by this binding, because the fragment's
    // fields were already nulled above. Setting the listener to null drops the anonymous listener
    // and the fragment reference it captured.
    llLeftView.setOnClickListener(null);
    // Nulling each kept view after detaching its listener means the binding itself stops holding
    // the view tree.
    llLeftView = null;
    titleBarRightImg2View.setOnClickListener(null);
    titleBarRightImg2View = null;
    titleBarRightImgView.setOnClickListener(null);
    titleBarRightImgView = null;
    realplayTipTvView.setOnClickListener(null);
    realplayTipTvView = null;
    rlYunView.setOnClickListener(null);
    rlYunView = null;
    textviewPictureView.setOnClickListener(null);
    textviewPictureView = null;
    rlMusicView.setOnClickListener(null);
    rlMusicView = null;
    textviewTalkView.setOnClickListener(null);
    textviewTalkView = null;
    textviewFullView.setOnClickListener(null);
    textviewFullView = null;
    realplaySoundBtnView.setOnClickListener(null);
    realplaySoundBtnView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    textviewScreenView.setOnClickListener(null);
    textviewScreenView = null;
    rlXuanzhuanView.setOnClickListener(null);
    rlXuanzhuanView = null;
    textviewQxdView.setOnClickListener(null);
    textviewQxdView = null;
    rlSdView.setOnClickListener(null);
    rlSdView = null;
    ivMode2UpView.setOnClickListener(null);
    ivMode2UpView = null;
    ivMode2StopView.setOnClickListener(null);
    ivMode2StopView = null;
    ivMode2DownView.setOnClickListener(null);
    ivMode2DownView = null;
    ivMode3UpView.setOnClickListener(null);
    ivMode3UpView = null;
    ivMode3StopView.setOnClickListener(null);
    ivMode3StopView = null;
    ivMode3DownView.setOnClickListener(null);
    ivMode3DownView = null;
    imageviewUpView.setOnClickListener(null);
    imageviewUpView = null;
    imageviewStopView.setOnClickListener(null);
    imageviewStopView = null;
    imageviewDownView.setOnClickListener(null);
    imageviewDownView = null;
    ivMode2Up4keyView.setOnClickListener(null);
    ivMode2Up4keyView = null;
    ivMode2Down4keyView.setOnClickListener(null);
    ivMode2Down4keyView = null;
    ivMode2Suo4keyView.setOnClickListener(null);
    ivMode2Suo4keyView = null;
    ivMode2Stop4keyView.setOnClickListener(null);
    ivMode2Stop4keyView = null;
    ivMode3Up4keyView.setOnClickListener(null);
    ivMode3Up4keyView = null;
    ivMode3Down4keyView.setOnClickListener(null);
    ivMode3Down4keyView = null;
    ivMode3Suo4keyView.setOnClickListener(null);
    ivMode3Suo4keyView = null;
    ivMode3Stop4keyView.setOnClickListener(null);
    ivMode3Stop4keyView = null;
    ivFourSuoView.setOnClickListener(null);
    ivFourSuoView = null;
    ivFourShangView.setOnClickListener(null);
    ivFourShangView = null;
    ivFourXiaView.setOnClickListener(null);
    ivFourXiaView = null;
    ivFourTingView.setOnClickListener(null);
    ivFourTingView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    rtvShareView.setOnClickListener(null);
    rtvShareView = null;
    rtvAddYkView.setOnClickListener(null);
    rtvAddYkView = null;
    // onClickBottom listeners are removed the same way as onClick ones. Detaching does not depend
    // on which method a listener called.
    tvDingshiView.setOnClickListener(null);
    tvDingshiView = null;
    tvFenxiangView.setOnClickListener(null);
    tvFenxiangView = null;
    tvRizhiView.setOnClickListener(null);
    tvRizhiView = null;
    tvShezhiView.setOnClickListener(null);
    tvShezhiView = null;
    // The last detach. After it, the binding holds no views and no fragment.
    ivFixView.setOnClickListener(null);
    ivFixView = null;
  }
}
