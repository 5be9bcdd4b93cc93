/*
 * Connects a camera fragment to the views of its inflated layout, then releases them again. The
 * constructor looks up every view by its resource ID and stores it in a field of the fragment. Ten
 * of those views also get a click listener that calls the fragment's single onClick method with
 * the tapped view. Those ten views are kept in this object so that unbind() can later clear every
 * fragment field and remove each listener. The binding is used once: it is built against one
 * layout, and unbind() may be called only once afterwards.
 */
package com.android.autohome.feature.home.fragemnt.camra;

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
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

/**
 * Holds the fragment and the click-enabled views between construction and unbind(), so the
 * fragment itself only sees ready-to-use view fields.
 */
public class TuYaCameraFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and checks it, so a second
   * unbind() throws instead of running twice.
   */
  private TuYaCameraFragment target;

  /**
   * This field and the nine like it below hold one click-enabled view each; they exist only so
   * unbind() can reach these views and remove their listeners.
   */
  private View view2131231182;

  private View view2131231251;

  private View view2131231336;

  private View view2131231217;

  private View view2131231346;

  private View view2131231317;

  private View view2131231234;

  private View view2131231339;

  private View view2131231075;

  private View view2131231187;

  /**
   * source must be the root of a layout that contains every ID used below. A missing view or a
   * view of another type makes ButterKnife's Utils throw IllegalStateException, and the quoted
   * description shows which field failed. Fields are assigned top to bottom, so a failure leaves
   * the earlier fields already set on the fragment.
   */
  public TuYaCameraFragment_ViewBinding(final TuYaCameraFragment target, View source) {
    this.target = target;

    // Reused for each of the ten click-enabled views: it carries the raw View from the lookup to
    // the cast, the stored field and the listener.
    View view;
    // Plain bindings like this one only set a fragment field; no listener is attached, so taps on
    // these views reach onClick only if other code handles them.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.realplay_sv_tuya, "field 'mVideoView'", ThingCameraView.class);
    target.realplayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplayTipTv'", TextView.class);
    target.realplayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'realplayTipOrange'", TextView.class);
    target.realplayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'realplayPlayIv'", ImageView.class);
    target.realplayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplayLoading'", LoadingTextView.class);
    target.realplayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'realplayPrivacyLy'", LinearLayout.class);
    target.realplayPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'realplayPageAnimIv'", ImageView.class);
    target.realplayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'realplayLoadingRl'", RelativeLayout.class);
    target.titleBarLandscape = Utils.findRequiredViewAsType(source, R.id.title_bar_landscape, "field 'titleBarLandscape'", TitleBar.class);
    target.ivFullBack = Utils.findRequiredViewAsType(source, R.id.iv_full_back, "field 'ivFullBack'", ImageView.class);
    target.realplayRatioTv = Utils.findRequiredViewAsType(source, R.id.realplay_ratio_tv, "field 'realplayRatioTv'", TextView.class);
    target.mRealPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'mRealPlayRecordIv'", ImageView.class);
    target.mRealPlayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'mRealPlayRecordTv'", TextView.class);
    target.mRealPlayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'mRealPlayRecordLy'", LinearLayout.class);
    target.realplayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'realplayFullPtzPromptIv'", ImageView.class);
    target.realplayPromptRl = Utils.findRequiredViewAsType(source, R.id.realplay_prompt_rl, "field 'realplayPromptRl'", RelativeLayout.class);
    target.realplayCaptureIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_iv, "field 'realplayCaptureIv'", ImageView.class);
    target.realplayCaptureWatermarkIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_watermark_iv, "field 'realplayCaptureWatermarkIv'", ImageView.class);
    target.realplayCaptureRl = Utils.findRequiredViewAsType(source, R.id.realplay_capture_rl, "field 'realplayCaptureRl'", RelativeLayout.class);
    target.realplayFullPlayBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_play_btn, "field 'realplayFullPlayBtn'", ImageButton.class);
    target.realplayFullSoundBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_sound_btn, "field 'realplayFullSoundBtn'", ImageButton.class);
    target.realplayFullTalkBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_btn, "field 'realplayFullTalkBtn'", ImageButton.class);
    target.realplayFullPreviouslyBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_previously_btn, "field 'realplayFullPreviouslyBtn'", ImageButton.class);
    target.realplayFullVideoBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_btn, "field 'realplayFullVideoBtn'", ImageButton.class);
    target.realplayFullVideoStartBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_start_btn, "field 'realplayFullVideoStartBtn'", ImageButton.class);
    target.realplayFullVideoContainer = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_container, "field 'realplayFullVideoContainer'", FrameLayout.class);
    target.realplayFullPtzBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_btn, "field 'realplayFullPtzBtn'", ImageButton.class);
    target.realplayFullRateTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_rate_tv, "field 'realplayFullRateTv'", TextView.class);
    target.realplayFullFlowTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_tv, "field 'realplayFullFlowTv'", TextView.class);
    target.realplayFullFlowLy = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_ly, "field 'realplayFullFlowLy'", LinearLayout.class);
    target.realplayFullOperateBar = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_bar, "field 'realplayFullOperateBar'", RelativeLayout.class);
    target.realplayFullTalkAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_anim_btn, "field 'realplayFullTalkAnimBtn'", ImageButton.class);
    target.realplayFullPtzAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_anim_btn, "field 'realplayFullPtzAnimBtn'", ImageButton.class);
    target.fullscreenFullButton = Utils.findRequiredViewAsType(source, R.id.fullscreen_full_button, "field 'fullscreenFullButton'", CheckTextButton.class);
    target.realplayFullOperateLayout = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_layout, "field 'realplayFullOperateLayout'", RelativeLayout.class);
    target.realplayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'realplayPtzDirectionIv'", ImageView.class);
    target.rlArrowDown = Utils.findRequiredViewAsType(source, R.id.rl_arrow_down, "field 'rlArrowDown'", RelativeLayout.class);
    target.rlArrowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrow_up, "field 'rlArrowUp'", RelativeLayout.class);
    target.rlArrowLeft = Utils.findRequiredViewAsType(source, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    target.realplayFullAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_anim_btn, "field 'realplayFullAnimBtn'", ImageButton.class);
    target.imgDoor = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'imgDoor'", ImageView.class);
    target.ivBlueBg = Utils.findRequiredViewAsType(source, R.id.iv_blue_bg, "field 'ivBlueBg'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    target.ivYun = Utils.findRequiredViewAsType(source, R.id.iv_yun, "field 'ivYun'", ImageView.class);
    target.rlYun = Utils.findRequiredViewAsType(source, R.id.rl_yun, "field 'rlYun'", RelativeLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // Click-enabled views are looked up as a plain View first, because the same object is needed
    // three times: cast into the fragment field, kept in this binding, and given a listener. The
    // description names both the field and the method, so a lookup error points at both.
    view = Utils.findRequiredView(source, R.id.textview_picture, "field 'textviewPicture' and method 'onClick'");
    target.textviewPicture = Utils.castView(view, R.id.textview_picture, "field 'textviewPicture'", RelativeLayout.class);
    // Kept so unbind() can remove this view's listener later.
    view2131231251 = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click is still
    // pending, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-enabled view calls the same onClick and passes itself as p0, so onClick has
        // to tell the source apart by the view it gets. The anonymous listener holds target, so
        // the view keeps the fragment reachable until unbind() removes the listener.
        target.onClick(p0);
      }
    });
    // Same pattern as above, but the field gets the ImageView type instead of a layout container.
    view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'onClick'");
    target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the container around the music icon is bound here; clicks are wired on the icon itself
    // just above.
    target.rlMusic = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // The talk control is bound as a RelativeLayout, so the whole row area takes the tap, not only
    // its icon or text.
    view = Utils.findRequiredView(source, R.id.textview_talk, "field 'textviewTalk' and method 'onClick'");
    target.textviewTalk = Utils.castView(view, R.id.textview_talk, "field 'textviewTalk'", RelativeLayout.class);
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivFull has no listener of its own; taps on the full-screen control go through textviewFull
    // just below.
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
    // Same lookup, cast, store and listen pattern as the picture control.
    view = Utils.findRequiredView(source, R.id.textview_full, "field 'textviewFull' and method 'onClick'");
    target.textviewFull = Utils.castView(view, R.id.textview_full, "field 'textviewFull'", RelativeLayout.class);
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as an ImageButton. The cast fails at runtime if the layout declares another view type
    // for this ID.
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn' and method 'onClick'");
    target.mRealPlaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn'", ImageButton.class);
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlVoice only wraps the sound button; its listener is on mRealPlaySoundBtn above.
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    // Screen control: the container takes the click, while ivScreen above is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.textview_screen, "field 'textviewScreen' and method 'onClick'");
    target.textviewScreen = Utils.castView(view, R.id.textview_screen, "field 'textviewScreen'", RelativeLayout.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image is bound plainly. The clickable target is the RelativeLayout rlXuanzhuan bound
    // next.
    target.ivXuanzhuan = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhuan, "field 'ivXuanzhuan'", ImageView.class);
    // Here the container receives the click, unlike the cases where the icon is the clickable
    // view.
    view = Utils.findRequiredView(source, R.id.rl_xuanzhuan, "field 'rlXuanzhuan' and method 'onClick'");
    target.rlXuanzhuan = Utils.castView(view, R.id.rl_xuanzhuan, "field 'rlXuanzhuan'", RelativeLayout.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a TextView. This is the only click-enabled view of that type, so code that changes
    // its layout type must also change this cast.
    view = Utils.findRequiredView(source, R.id.textview_qxd, "field 'textviewQxd' and method 'onClick'");
    target.textviewQxd = Utils.castView(view, R.id.textview_qxd, "field 'textviewQxd'", TextView.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the other containers; its stored view is cleared last but one in unbind().
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'rlSd' and method 'onClick'");
    target.rlSd = Utils.castView(view, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textviewChange and llControl are plain bindings with no listener here.
    target.textviewChange = Utils.findRequiredViewAsType(source, R.id.textview_change, "field 'textviewChange'", TextView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    // The last click-enabled view. Its listener is the final one removed in unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last five lookups are plain bindings. Any one of them missing from the layout still
    // throws, after all ten listeners above are already attached.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.imageviewUp = Utils.findRequiredViewAsType(source, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    target.imageviewStop = Utils.findRequiredViewAsType(source, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    target.imageviewDown = Utils.findRequiredViewAsType(source, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    // After this line every field listed in unbind() has been assigned, as long as no lookup
    // threw.
    target.llFullBtn = Utils.findRequiredViewAsType(source, R.id.ll_full_btn, "field 'llFullBtn'", LinearLayout.class);
  }

  /**
   * Call this once, when the fragment's views go away. It breaks the links in both directions:
   * from the fragment to its views, and through the listeners from the views back to the fragment.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the steps below can still
    // reach it while the binding already counts as released.
    TuYaCameraFragment target = this.target;
    // A second call, or a call after the field was cleared, fails here. No field is touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so even if a later step throws, the binding will not run
    // again.
    this.target = null;

    // Every field the constructor assigned is set back to null, including the ten click-enabled
    // views. After this, fragment code that touches a view field gets a NullPointerException
    // instead of working on a detached view.
    target.mVideoView = null;
    target.realplayTipTv = null;
    target.realplayTipOrange = null;
    target.realplayPlayIv = null;
    target.realplayLoading = null;
    target.realplayPrivacyLy = null;
    target.realplayPageAnimIv = null;
    target.realplayLoadingRl = null;
    target.titleBarLandscape = null;
    target.ivFullBack = null;
    target.realplayRatioTv = null;
    target.mRealPlayRecordIv = null;
    target.mRealPlayRecordTv = null;
    target.mRealPlayRecordLy = null;
    target.realplayFullPtzPromptIv = null;
    target.realplayPromptRl = null;
    target.realplayCaptureIv = null;
    target.realplayCaptureWatermarkIv = null;
    target.realplayCaptureRl = null;
    target.realplayFullPlayBtn = null;
    target.realplayFullSoundBtn = null;
    target.realplayFullTalkBtn = null;
    target.realplayFullPreviouslyBtn = null;
    target.realplayFullVideoBtn = null;
    target.realplayFullVideoStartBtn = null;
    target.realplayFullVideoContainer = null;
    target.realplayFullPtzBtn = null;
    target.realplayFullRateTv = null;
    target.realplayFullFlowTv = null;
    target.realplayFullFlowLy = null;
    target.realplayFullOperateBar = null;
    target.realplayFullTalkAnimBtn = null;
    target.realplayFullPtzAnimBtn = null;
    target.fullscreenFullButton = null;
    target.realplayFullOperateLayout = null;
    target.realplayPtzDirectionIv = null;
    target.rlArrowDown = null;
    target.rlArrowUp = null;
    target.rlArrowLeft = null;
    target.rlArrowRight = null;
    target.realplayFullAnimBtn = null;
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
    target.llRoot = null;
    target.imageviewUp = null;
    target.imageviewStop = null;
    target.imageviewDown = null;
    target.llFullBtn = null;

    // Each stored view gets a null listener, so it no longer holds the anonymous listener and,
    // through it, the fragment. Then the stored reference is dropped so this binding holds no view
    // either. These calls need the stored fields to be set, which holds only when the constructor
    // finished.
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231075.setOnClickListener(null);
    // Listener removal follows the order in which the views are declared as fields, not the order
    // in which they were bound; the order has no effect because each pair works on its own view.
    view2131231075 = null;
    view2131231187.setOnClickListener(null);
    // After this, neither the fragment nor this binding refers to any of the layout's views.
    view2131231187 = null;
  }
}
