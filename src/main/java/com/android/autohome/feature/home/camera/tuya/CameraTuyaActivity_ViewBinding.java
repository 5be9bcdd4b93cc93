/*
 * Binds the views of the camera playback screen into fields of the target activity and sends taps
 * on fifteen of them to the activity's single onClick method. The constructor looks up each id
 * inside a source view, casts the view to the widget type the field expects and stores it in the
 * target. For each clickable view it also keeps the plain View in a field of its own. unbind later
 * uses those fields to detach the click listeners after clearing every target field. The binding
 * is single use: after unbind the target is null, and a second unbind throws.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;
import com.videogo.widget.CheckTextButton;

/**
 * @desc :     摄像头播放详情
 */

public class CameraTuyaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private CameraTuyaActivity target;

  /**
   * The fifteen fields from here down hold the clickable views as plain Views. The target's own
   * references are nulled first in unbind, so these are what let unbind remove the listeners
   * afterwards.
   */
  private View rlCloudView;
  private View realplayPlayBtnView;
  private View ivMusicView;
  private View ivSettingsView;
  private View rlTalkView;
  private View realplayFlowTvView;
  private View fullscreenButtonView;
  private View realplaySoundBtnView;
  private View textviewScreenView;
  private View textviewXuanzuanView;
  private View realplayQualityBtnView;
  private View rlSdView;
  private View llLeftView;
  private View llRightView;
  private View ivBackView;

  /**
   * Searches the window's decor view, so each id may sit anywhere in the activity's window. The
   * activity's content must already be set when this is called, or the required lookups fail.
   */
  public CameraTuyaActivity_ViewBinding(CameraTuyaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Butterknife's findRequiredView and findRequiredViewAsType throw if
   * the id is absent from source, and castView throws if the view is not of the given class. The
   * quoted text names the field, and the method where there is one, for that error message.
   */
  public CameraTuyaActivity_ViewBinding(final CameraTuyaActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between its lookup, its cast into the target
    // field and its listener setup.
    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mVideoView'", ThingCameraView.class);
    target.cameraVideoViewRl = Utils.findRequiredViewAsType(source, R.id.camera_video_view_Rl, "field 'cameraVideoViewRl'", RelativeLayout.class);
    target.realplayPageLy = Utils.findRequiredViewAsType(source, R.id.realplay_page_ly, "field 'realplayPageLy'", FrameLayout.class);
    // Clickable views are fetched as a plain View first so the same instance can be cast into the
    // target's typed field and kept in the local field for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_cloud, "field 'rlCloud' and method 'onClick'");
    target.rlCloud = Utils.castView(view, R.id.rl_cloud, "field 'rlCloud'", RelativeLayout.class);
    rlCloudView = view;
    // Butterknife's debouncing listener ignores further clicks on any bound view until the main
    // thread has handled the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler; the activity tells them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_play_btn, "field 'realplayPlayBtn' and method 'onClick'");
    target.realplayPlayBtn = Utils.castView(view, R.id.realplay_play_btn, "field 'realplayPlayBtn'", ImageButton.class);
    realplayPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'onClick'");
    target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    ivMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivTalk is bound as a field only and gets no listener; taps on the talk area reach onClick
    // through rlTalk, bound next.
    target.ivTalk = Utils.findRequiredViewAsType(source, R.id.iv_talk, "field 'ivTalk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_talk, "field 'rlTalk' and method 'onClick'");
    target.rlTalk = Utils.castView(view, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    rlTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_flow_tv, "field 'realplayFlowTv' and method 'onClick'");
    target.realplayFlowTv = Utils.castView(view, R.id.realplay_flow_tv, "field 'realplayFlowTv'", TextView.class);
    realplayFlowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen_button, "field 'fullscreenButton' and method 'onClick'");
    target.fullscreenButton = Utils.castView(view, R.id.fullscreen_button, "field 'fullscreenButton'", CheckTextButton.class);
    fullscreenButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn' and method 'onClick'");
    target.mRealPlaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn'", ImageButton.class);
    realplaySoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_screen, "field 'textviewScreen' and method 'onClick'");
    target.textviewScreen = Utils.castView(view, R.id.textview_screen, "field 'textviewScreen'", RelativeLayout.class);
    textviewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_xuanzuan, "field 'textviewXuanzuan' and method 'onClick'");
    target.textviewXuanzuan = Utils.castView(view, R.id.textview_xuanzuan, "field 'textviewXuanzuan'", RelativeLayout.class);
    textviewXuanzuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realplay_quality_btn, "field 'realplayQualityBtn' and method 'onClick'");
    target.realplayQualityBtn = Utils.castView(view, R.id.realplay_quality_btn, "field 'realplayQualityBtn'", Button.class);
    realplayQualityBtnView = view;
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
    // realplayControlRl is display-only here, with no click handling.
    target.realplayControlRl = Utils.findRequiredViewAsType(source, R.id.realplay_control_rl, "field 'realplayControlRl'", LinearLayout.class);
    // topView is kept as a plain View with no cast, so any widget type with this id is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The title-bar back image gets no listener; back taps in the title bar are handled through
    // llLeft, bound next.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text and both right-hand images are bound as fields only; the right-hand tap
    // target is llRight below.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to realplayFullPtzPromptIv the views are display-only: the toolbar, the round
    // direction menu, the tip texts, the loading and privacy overlays and the recording indicator.
    // The activity changes them but never receives their clicks.
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    target.dlRmv = Utils.findRequiredViewAsType(source, R.id.dl_rmv, "field 'dlRmv'", DLRoundMenuView.class);
    target.realplayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplayTipTv'", TextView.class);
    target.realplayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'realplayTipOrange'", TextView.class);
    target.realplayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'realplayPlayIv'", ImageView.class);
    target.realplayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplayLoading'", LoadingTextView.class);
    target.realplayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'realplayPrivacyLy'", LinearLayout.class);
    target.realplayPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'realplayPageAnimIv'", ImageView.class);
    target.realplayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'realplayLoadingRl'", RelativeLayout.class);
    target.mRealPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'mRealPlayRecordIv'", ImageView.class);
    target.mRealPlayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'mRealPlayRecordTv'", TextView.class);
    target.mRealPlayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'mRealPlayRecordLy'", LinearLayout.class);
    target.realplayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'realplayFullPtzPromptIv'", ImageView.class);
    // ivBack is a second back control and, like llLeft, is routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be nulled before the cleanup below.
    CameraTuyaActivity target = this.target;
    // Rejects a second unbind, or an unbind after a constructor that never completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Dropping the activity's references lets the view tree be released even if the activity
    // object itself stays reachable.
    target.mVideoView = null;
    target.cameraVideoViewRl = null;
    target.realplayPageLy = null;
    target.rlCloud = null;
    target.realplayPlayBtn = null;
    target.ivMusic = null;
    target.ivSettings = null;
    target.ivTalk = null;
    target.rlTalk = null;
    target.realplayFlowTv = null;
    target.fullscreenButton = null;
    target.mRealPlaySoundBtn = null;
    target.textviewScreen = null;
    target.textviewXuanzuan = null;
    target.realplayQualityBtn = null;
    target.rlSd = null;
    target.realplayControlRl = null;
    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.dlRmv = null;
    target.realplayTipTv = null;
    target.realplayTipOrange = null;
    target.realplayPlayIv = null;
    target.realplayLoading = null;
    target.realplayPrivacyLy = null;
    target.realplayPageAnimIv = null;
    target.realplayLoadingRl = null;
    target.mRealPlayRecordIv = null;
    target.mRealPlayRecordTv = null;
    target.mRealPlayRecordLy = null;
    target.realplayFullPtzPromptIv = null;
    target.ivBack = null;

    // Removing each listener detaches the anonymous handlers, which hold the target, from views
    // that may outlive the activity. The kept View is then dropped as well.
    rlCloudView.setOnClickListener(null);
    rlCloudView = null;
    realplayPlayBtnView.setOnClickListener(null);
    realplayPlayBtnView = null;
    ivMusicView.setOnClickListener(null);
    ivMusicView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    rlTalkView.setOnClickListener(null);
    rlTalkView = null;
    realplayFlowTvView.setOnClickListener(null);
    realplayFlowTvView = null;
    fullscreenButtonView.setOnClickListener(null);
    fullscreenButtonView = null;
    realplaySoundBtnView.setOnClickListener(null);
    realplaySoundBtnView = null;
    textviewScreenView.setOnClickListener(null);
    textviewScreenView = null;
    textviewXuanzuanView.setOnClickListener(null);
    textviewXuanzuanView = null;
    realplayQualityBtnView.setOnClickListener(null);
    realplayQualityBtnView = null;
    rlSdView.setOnClickListener(null);
    rlSdView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
