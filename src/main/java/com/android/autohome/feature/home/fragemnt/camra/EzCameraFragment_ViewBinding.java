/*
 * Connects an EzCameraFragment instance to the views of its inflated layout. The constructor looks
 * up each view by resource id under a given root, casts it to the type of the matching fragment
 * field and stores it there. For sixteen of those views it also installs a click listener that
 * forwards to the fragment's single onViewClicked(View) handler. unbind() reverses this by nulling
 * every field it set on the fragment and detaching each of those listeners, after which this
 * object can't be used again. The layout must therefore be inflated before construction, and
 * unbind() may be called at most once.
 */
package com.android.autohome.feature.home.fragemnt.camra;

import android.view.SurfaceView;
import android.view.View;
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
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object only needs unbind() to release
 * the bindings. Every lookup happens eagerly in the constructor, so a missing view surfaces
 * immediately rather than on first use.
 */
public class EzCameraFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set once by the constructor and cleared to null
   * by unbind(), which treats that null as its already-unbound marker.
   */
  private EzCameraFragment target;

  /**
   * Each of these sixteen fields keeps a view that received a click listener, separately from the
   * typed field on the fragment. This lets unbind() still remove the listener after it has already
   * nulled the fragment's own references.
   */
  private View realplayTipTvView;

  private View rlYunView;

  private View textviewPictureView;

  private View rlMusicView;

  private View ivSettingsView;

  private View rlSettingView;

  private View textviewTalkView;

  private View textviewFullView;

  private View realplaySoundBtnView;

  private View rlVoiceView;

  private View textviewScreenView;

  private View rlXuanzhuanView;

  private View textviewQxdView;

  private View rlSdView;

  private View textviewChangeView;

  private View ivBackView;

  /**
   * source is the root that every lookup searches. Each id below must exist in that hierarchy, or
   * ButterKnife throws IllegalStateException carrying the quoted description, e.g. "field
   * 'realplaySv'". The final target parameter is captured by every anonymous listener below and
   * remains captured even after this.target is cleared.
   */
  public EzCameraFragment_ViewBinding(final EzCameraFragment target, View source) {
    this.target = target;

    // Views that need no click handler use findRequiredViewAsType, which finds and casts in one
    // call. A view of the wrong class fails with an IllegalStateException that names the field,
    // not a bare ClassCastException.
    target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
    // A scratch variable reused for each clickable view. The same View must be cast into the
    // fragment field and also kept in a listener field, so it is held here between those steps.
    View view;
    // Clickable views are first found untyped and then cast separately. The description names both
    // the field and the method, so a missing id reports both in its error.
    view = Utils.findRequiredView(source, R.id.realplay_tip_tv, "field 'mRealPlayTipTv' and method 'onViewClicked'");
    target.mRealPlayTipTv = Utils.castView(view, R.id.realplay_tip_tv, "field 'mRealPlayTipTv'", TextView.class);
    // Kept so unbind() can reach this exact view to detach its listener, independent of the
    // fragment's mRealPlayTipTv field.
    realplayTipTvView = view;
    // DebouncingOnClickListener lets one click through and then ignores clicks on every debounced
    // view until the main thread runs its next posted task. A quick double tap, even across two
    // different bound views, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same handler with the clicked View as its
        // argument. onViewClicked has only that View, for example its id, to tell which of the
        // sixteen was tapped.
        target.onViewClicked(v);
      }
    });
    // The plain bindings that follow only assign fields and attach no listener here. Any click
    // behaviour for them has to be set up by the fragment itself.
    target.mRealPlayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'mRealPlayTipOrange'", TextView.class);
    target.mRealPlayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'mRealPlayPlayIv'", ImageView.class);
    target.mRealPlayPlayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'mRealPlayPlayLoading'", LoadingTextView.class);
    target.mRealPlayPlayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'mRealPlayPlayPrivacyLy'", LinearLayout.class);
    target.mPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'mPageAnimIv'", ImageView.class);
    target.mRealPlayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'mRealPlayLoadingRl'", RelativeLayout.class);
    // TitleBar here, and CheckTextButton further down, come from the com.videogo widget package.
    // The layout must declare those exact classes at these ids for the cast to succeed.
    target.mLandscapeTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_landscape, "field 'mLandscapeTitleBar'", TitleBar.class);
    target.ivFullBack = Utils.findRequiredViewAsType(source, R.id.iv_full_back, "field 'ivFullBack'", ImageView.class);
    target.mRealPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'mRealPlayRecordIv'", ImageView.class);
    target.mRealPlayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'mRealPlayRecordTv'", TextView.class);
    target.mRealPlayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'mRealPlayRecordLy'", LinearLayout.class);
    target.mRealPlayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'mRealPlayFullPtzPromptIv'", ImageView.class);
    target.mRealPlayPromptRl = Utils.findRequiredViewAsType(source, R.id.realplay_prompt_rl, "field 'mRealPlayPromptRl'", RelativeLayout.class);
    target.realplayCaptureIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_iv, "field 'realplayCaptureIv'", ImageView.class);
    target.realplayCaptureWatermarkIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_watermark_iv, "field 'realplayCaptureWatermarkIv'", ImageView.class);
    target.mRealPlayCaptureRl = Utils.findRequiredViewAsType(source, R.id.realplay_capture_rl, "field 'mRealPlayCaptureRl'", RelativeLayout.class);
    target.mRealPlayFullPlayBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_play_btn, "field 'mRealPlayFullPlayBtn'", ImageButton.class);
    target.realplayFullSoundBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_sound_btn, "field 'realplayFullSoundBtn'", ImageButton.class);
    target.mRealPlayFullTalkBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_btn, "field 'mRealPlayFullTalkBtn'", ImageButton.class);
    target.mRealPlayFullCaptureBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_previously_btn, "field 'mRealPlayFullCaptureBtn'", ImageButton.class);
    target.mRealPlayFullRecordBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_btn, "field 'mRealPlayFullRecordBtn'", ImageButton.class);
    target.mRealPlayFullRecordStartBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_start_btn, "field 'mRealPlayFullRecordStartBtn'", ImageButton.class);
    target.mRealPlayFullRecordContainer = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_container, "field 'mRealPlayFullRecordContainer'", FrameLayout.class);
    target.mRealPlayFullPtzBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_btn, "field 'mRealPlayFullPtzBtn'", ImageButton.class);
    target.realplayFullRateTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_rate_tv, "field 'realplayFullRateTv'", TextView.class);
    target.realplayFullFlowTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_tv, "field 'realplayFullFlowTv'", TextView.class);
    target.mRealPlayFullFlowLy = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_ly, "field 'mRealPlayFullFlowLy'", LinearLayout.class);
    target.mRealPlayFullOperateBar = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_bar, "field 'mRealPlayFullOperateBar'", RelativeLayout.class);
    target.mRealPlayFullTalkAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_anim_btn, "field 'mRealPlayFullTalkAnimBtn'", ImageButton.class);
    target.realplayFullPtzAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_anim_btn, "field 'realplayFullPtzAnimBtn'", ImageButton.class);
    target.mFullscreenFullButton = Utils.findRequiredViewAsType(source, R.id.fullscreen_full_button, "field 'mFullscreenFullButton'", CheckTextButton.class);
    target.realplayFullOperateLayout = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_layout, "field 'realplayFullOperateLayout'", RelativeLayout.class);
    target.mRealPlayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'mRealPlayPtzDirectionIv'", ImageView.class);
    target.rlArrowDown = Utils.findRequiredViewAsType(source, R.id.rl_arrow_down, "field 'rlArrowDown'", RelativeLayout.class);
    target.rlArrowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrow_up, "field 'rlArrowUp'", RelativeLayout.class);
    target.rlArrowLeft = Utils.findRequiredViewAsType(source, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    target.mRealPlayFullAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_anim_btn, "field 'mRealPlayFullAnimBtn'", ImageButton.class);
    target.imgDoor = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'imgDoor'", ImageView.class);
    target.ivBlueBg = Utils.findRequiredViewAsType(source, R.id.iv_blue_bg, "field 'ivBlueBg'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    target.ivYun = Utils.findRequiredViewAsType(source, R.id.iv_yun, "field 'ivYun'", ImageView.class);
    // Clickable bindings are interleaved with plain ones, and each follows the same four steps.
    // They are: find the view, cast it into the fragment field, remember it in a local field, and
    // attach the forwarding listener. A new clickable view needs all four steps plus the matching
    // removal in unbind().
    view = Utils.findRequiredView(source, R.id.rl_yun, "field 'rlYun' and method 'onViewClicked'");
    target.rlYun = Utils.castView(view, R.id.rl_yun, "field 'rlYun'", RelativeLayout.class);
    rlYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_picture, "field 'textviewPicture' and method 'onViewClicked'");
    target.textviewPicture = Utils.castView(view, R.id.textview_picture, "field 'textviewPicture'", RelativeLayout.class);
    textviewPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_music, "field 'rlMusic' and method 'onViewClicked'");
    target.rlMusic = Utils.castView(view, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    rlMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both ivSettings here and rlSetting next get their own listener. Each passes itself as v, so
    // the handler receives two different Views for these two ids.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_talk, "field 'textviewTalk' and method 'onViewClicked'");
    target.textviewTalk = Utils.castView(view, R.id.textview_talk, "field 'textviewTalk'", RelativeLayout.class);
    textviewTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_full, "field 'textviewFull' and method 'onViewClicked'");
    target.textviewFull = Utils.castView(view, R.id.textview_full, "field 'textviewFull'", RelativeLayout.class);
    textviewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRealPlaySoundBtn is cast to ImageView and routed to onViewClicked. realplayFullSoundBtn
    // above is an ImageButton that gets no listener in this binding.
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn' and method 'onViewClicked'");
    target.mRealPlaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn'", ImageView.class);
    realplaySoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_screen, "field 'textviewScreen' and method 'onViewClicked'");
    target.textviewScreen = Utils.castView(view, R.id.textview_screen, "field 'textviewScreen'", RelativeLayout.class);
    textviewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivXuanzhuan = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhuan, "field 'ivXuanzhuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xuanzhuan, "field 'rlXuanzhuan' and method 'onViewClicked'");
    target.rlXuanzhuan = Utils.castView(view, R.id.rl_xuanzhuan, "field 'rlXuanzhuan'", RelativeLayout.class);
    rlXuanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // textviewQxd and textviewChange are cast to TextView, while textview_picture, textview_talk,
    // textview_full and textview_screen are cast to RelativeLayout. The class declared in the
    // layout must match each cast.
    view = Utils.findRequiredView(source, R.id.textview_qxd, "field 'textviewQxd' and method 'onViewClicked'");
    target.textviewQxd = Utils.castView(view, R.id.textview_qxd, "field 'textviewQxd'", TextView.class);
    textviewQxdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'rlSd' and method 'onViewClicked'");
    target.rlSd = Utils.castView(view, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
    rlSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_change, "field 'textviewChange' and method 'onViewClicked'");
    target.textviewChange = Utils.castView(view, R.id.textview_change, "field 'textviewChange'", TextView.class);
    textviewChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    // ivBack is the last clickable view set up here. It has the same debounced forwarding as the
    // others, so it too shares onViewClicked and its debounce.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageviewUp, imageviewStop and imageviewDown are bound as plain fields with no listener
    // here, unlike the sixteen clickable views above.
    target.imageviewUp = Utils.findRequiredViewAsType(source, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    target.imageviewStop = Utils.findRequiredViewAsType(source, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    target.imageviewDown = Utils.findRequiredViewAsType(source, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    // The final lookup: reaching the end means every required id was found with the expected type.
    // If an earlier lookup throws, the fields and listeners set before it stay on the fragment,
    // and no binding object is returned to unbind them.
    target.llFullBtn = Utils.findRequiredViewAsType(source, R.id.ll_full_btn, "field 'llFullBtn'", LinearLayout.class);
  }

  /**
   * Releases the fragment's references to its views so they can be collected once the view
   * hierarchy is discarded. It must run at most once per binding.
   */
  @Override
  public void unbind() {
    // Reads target into a local first, so this.target can be cleared before the field writes below
    // while those writes still reach the fragment.
    EzCameraFragment target = this.target;
    // A second call finds target already null and throws, which makes double unbinding an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each fragment field the constructor assigned. Any new binding added to the
    // constructor needs a matching line here, or the fragment keeps holding that view after
    // unbinding.
    target.realplaySv = null;
    target.mRealPlayTipTv = null;
    target.mRealPlayTipOrange = null;
    target.mRealPlayPlayIv = null;
    target.mRealPlayPlayLoading = null;
    target.mRealPlayPlayPrivacyLy = null;
    target.mPageAnimIv = null;
    target.mRealPlayLoadingRl = null;
    target.mLandscapeTitleBar = null;
    target.ivFullBack = null;
    target.mRealPlayRecordIv = null;
    target.mRealPlayRecordTv = null;
    target.mRealPlayRecordLy = null;
    target.mRealPlayFullPtzPromptIv = null;
    target.mRealPlayPromptRl = null;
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
    target.realplayFullPtzAnimBtn = null;
    target.mFullscreenFullButton = null;
    target.realplayFullOperateLayout = null;
    target.mRealPlayPtzDirectionIv = null;
    target.rlArrowDown = null;
    target.rlArrowUp = null;
    target.rlArrowLeft = null;
    target.rlArrowRight = null;
    target.mRealPlayFullAnimBtn = null;
    target.imgDoor = null;
    target.ivBlueBg = null;
    target.realplayPlayRl = null;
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
    target.ivBack = null;
    target.imageviewUp = null;
    target.imageviewStop = null;
    target.imageviewDown = null;
    // The last plain field cleared; from here on the fragment holds none of the views this binding
    // assigned, though the views themselves may still hold listeners.
    target.llFullBtn = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // fragment captured from the constructor parameter. Left attached, they would keep the
    // fragment reachable from any view that outlives this binding.
    realplayTipTvView.setOnClickListener(null);
    // Each listener field is nulled only after its listener is detached, since clearing it first
    // would lose the only handle this object has on that view.
    realplayTipTvView = null;
    rlYunView.setOnClickListener(null);
    rlYunView = null;
    textviewPictureView.setOnClickListener(null);
    textviewPictureView = null;
    rlMusicView.setOnClickListener(null);
    rlMusicView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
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
    textviewChangeView.setOnClickListener(null);
    textviewChangeView = null;
    // ivBackView is the last of the sixteen. This list must stay in step with the listener fields
    // declared at the top, or a view keeps forwarding clicks to a fragment that has already been
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
