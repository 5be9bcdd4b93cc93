/*
 * Connects a DriveOneFragment to the views of an already inflated layout. The constructor looks up
 * each view by resource id inside source, casts it to the type of the fragment's field and stores
 * it there, throwing IllegalStateException as soon as a view is missing or has the wrong type. For
 * clickable views it also attaches a debounced listener that forwards the clicked view to the
 * fragment's onViewClicked, or for four views to onClickBottom, and keeps its own reference to
 * each of those views. unbind undoes this once: it clears the fragment reference, nulls the
 * fragment's view fields and then detaches the listeners through the kept references. The expected
 * order is to construct after inflation, then call unbind once when the views are discarded; a
 * second unbind throws.
 */
package com.android.autohome.feature.home.fragemnt;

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
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

/**
 * Implements Unbinder, so the owner can hold it as that interface and release the views through
 * unbind without knowing the fragment's field list.
 */
public class DriveOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is non-null from construction until unbind, which sets it
   * to null and treats that null as the sign that the bindings are already cleared.
   */
  private DriveOneFragment target;

  /**
   * Each bound*View field keeps a clickable view found in the constructor so that unbind can
   * remove its listener later. unbind nulls the fragment's own field for the same view first, so
   * these copies are then the only way left to reach the view.
   */
  private View boundLlLeftView;

  /**
   * Typed as plain View because unbind only calls setOnClickListener on it, whatever concrete
   * class the fragment's titleBarRightImg field holds.
   */
  private View boundTitleBarRightImgView;

  private View boundTitleBarRightImg2View;

  /**
   * Holds the same view as the fragment's mRealPlayTipTv, which is both displayed text and a click
   * target.
   */
  private View boundRealplayTipTvView;

  private View boundTextviewQxdView;

  private View boundTextviewChangeView;

  private View boundImageviewUpView;

  private View boundImageviewStopView;

  private View boundImageviewDownView;

  private View boundRlMusicView;

  private View boundRealplaySoundBtnView;

  private View boundRlVoiceView;

  private View boundIvSettingsView;

  private View boundRlSettingView;

  private View boundTextviewFullView;

  private View boundTextviewPictureView;

  private View boundTextviewTalkView;

  private View boundTextviewScreenView;

  private View boundTvTestView;

  private View boundRtvShareView;

  private View boundTvTimeView;

  private View boundLlTimeView;

  private View boundRlXuanzhuanView;

  private View boundRlSdView;

  private View boundRlYunView;

  /**
   * This field and the five after it keep the mode2 and mode3 up, stop and down buttons. They are
   * distinct from the _4key fields further down, which hold different ids.
   */
  private View boundIvMode2UpView;

  private View boundIvMode2StopView;

  private View boundIvMode2DownView;

  private View boundIvMode3UpView;

  private View boundIvMode3StopView;

  private View boundIvMode3DownView;

  private View boundIvFourSuoView;

  private View boundIvFourShangView;

  private View boundIvFourXiaView;

  private View boundIvFourTingView;

  private View boundIvMode2Up4keyView;

  private View boundIvMode2Down4keyView;

  private View boundIvMode2Suo4keyView;

  private View boundIvMode2Stop4keyView;

  private View boundIvMode3Up4keyView;

  private View boundIvMode3Down4keyView;

  private View boundIvMode3Suo4keyView;

  private View boundIvMode3Stop4keyView;

  /**
   * Holds the RoundRelativeLayout at rtv_add_yk. It is stored as View because unbind only clears
   * its listener.
   */
  private View boundRtvAddYkView;

  /**
   * This field and the three after it hold the views whose clicks go to onClickBottom rather than
   * onViewClicked. unbind detaches them in the same way as the others.
   */
  private View boundTvDingshiView;

  private View boundTvFenxiangView;

  private View boundTvRizhiView;

  private View boundTvShezhiView;

  /**
   * source must be the root of an inflated layout that contains every id named below, because all
   * lookups search within source and a view outside it counts as missing. The final target
   * parameter is captured by each anonymous listener, so every listener holds a reference to the
   * fragment until it is removed from its view.
   */
  public DriveOneFragment_ViewBinding(final DriveOneFragment target, View source) {
    // Assigned first. If a later lookup throws, the constructor never returns, so the fields and
    // listeners set up to that point stay on the fragment and its views, and no binding object
    // exists to undo them.
    this.target = target;

    // Reused holder for each clickable view while it is looked up, cast, copied into a bound*View
    // field and given a listener. It is overwritten at the next clickable view.
    View view;
    // findRequiredViewAsType combines lookup and cast. It throws IllegalStateException, with the
    // quoted description in the message, when the id is absent from source or the view is not an
    // ImageView or a subclass of it. Views bound this way get no listener and no bound*View copy.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Clickable views take two steps instead: findRequiredView throws if the id is absent, then
    // castView checks the type, here LinearLayout. The description names both the field and the
    // handler, so a failure message points to both declarations.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept for unbind, which cannot use target.llLeft because it nulls that field before removing
    // listeners.
    boundLlLeftView = view;
    // DebouncingOnClickListener runs doClick for the first click and ignores later clicks until a
    // re-enable step posted to the main thread runs. The enabled flag is shared by every instance,
    // so, for example, a tap on ll_left followed in the same main-thread pass by a tap on
    // titleBar_right_img calls onViewClicked only once, while a tap after the re-enable step runs
    // is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself. Many views share onViewClicked, so this view is all the
        // handler receives to tell the clicks apart.
        target.onViewClicked(v);
      }
    });
    // titleBar_title and titleBar_right are display-only TextViews; only the image buttons around
    // them forward clicks.
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    // Each later block with a bound*View field follows the same four steps as ll_left: find, cast,
    // keep and attach. A new clickable view needs a field declared above, this block, and both
    // removal lines in unbind, or its listener would outlive the binding.
    view = Utils.findRequiredView(source, R.id.titleBar_right_img, "field 'titleBarRightImg' and method 'onViewClicked'");
    target.titleBarRightImg = Utils.castView(view, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    boundTitleBarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second right-hand image with its own id and listener, so the handler receives a different
    // view than for titleBar_right_img.
    view = Utils.findRequiredView(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2' and method 'onViewClicked'");
    target.titleBarRightImg2 = Utils.castView(view, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    boundTitleBarRightImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_right and ll_tool are only cast and stored. This binding attaches no click handling to
    // them.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Stored as SurfaceView, so the layout must declare that class or a subclass at realplay_sv;
    // no listener is attached.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    // realplay_tip_tv is both text held in mRealPlayTipTv and a click target routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.realplay_tip_tv, "field 'mRealPlayTipTv' and method 'onViewClicked'");
    target.mRealPlayTipTv = Utils.castView(view, R.id.realplay_tip_tv, "field 'mRealPlayTipTv'", TextView.class);
    boundRealplayTipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here through realplay_play_rl every view is bound without a listener. Each one still
    // throws during construction if its id is missing, so removing any of them from the layout
    // requires removing its line and its null line in unbind.
    target.mRealPlayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'mRealPlayTipOrange'", TextView.class);
    target.mRealPlayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'mRealPlayPlayIv'", ImageView.class);
    // LoadingTextView comes from the app's own widget package, and the cast accepts only that
    // class or a subclass at realplay_loading.
    target.mRealPlayPlayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'mRealPlayPlayLoading'", LoadingTextView.class);
    target.mRealPlayPlayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'mRealPlayPlayPrivacyLy'", LinearLayout.class);
    target.mPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'mPageAnimIv'", ImageView.class);
    target.mRealPlayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'mRealPlayLoadingRl'", RelativeLayout.class);
    // TitleBar is the imported library widget, separate from the title views bound at the top of
    // this constructor; both sets are looked up in the same source.
    target.mLandscapeTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_landscape, "field 'mLandscapeTitleBar'", TitleBar.class);
    target.mRealPlayRatioTv = Utils.findRequiredViewAsType(source, R.id.realplay_ratio_tv, "field 'mRealPlayRatioTv'", TextView.class);
    target.mRealPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'mRealPlayRecordIv'", ImageView.class);
    target.mRealPlayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'mRealPlayRecordTv'", TextView.class);
    target.mRealPlayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'mRealPlayRecordLy'", LinearLayout.class);
    target.mRealPlayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'mRealPlayFullPtzPromptIv'", ImageView.class);
    target.mRealPlayPromptRl = Utils.findRequiredViewAsType(source, R.id.realplay_prompt_rl, "field 'mRealPlayPromptRl'", RelativeLayout.class);
    // realplay_capture_iv and realplay_capture_watermark_iv are separate ImageViews under
    // realplay_capture_rl's id family, each bound to its own field.
    target.mRealPlayCaptureIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_iv, "field 'mRealPlayCaptureIv'", ImageView.class);
    target.mRealPlayCaptureWatermarkIv = Utils.findRequiredViewAsType(source, R.id.realplay_capture_watermark_iv, "field 'mRealPlayCaptureWatermarkIv'", ImageView.class);
    target.mRealPlayCaptureRl = Utils.findRequiredViewAsType(source, R.id.realplay_capture_rl, "field 'mRealPlayCaptureRl'", RelativeLayout.class);
    // These full-screen controls are typed ImageButton. A plain ImageView at any of these ids
    // fails the cast, unlike the ImageView-typed mRealPlaySoundBtn bound later.
    target.mRealPlayFullPlayBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_play_btn, "field 'mRealPlayFullPlayBtn'", ImageButton.class);
    target.mRealPlayFullSoundBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_sound_btn, "field 'mRealPlayFullSoundBtn'", ImageButton.class);
    target.mRealPlayFullTalkBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_btn, "field 'mRealPlayFullTalkBtn'", ImageButton.class);
    // The field name and the id differ here: mRealPlayFullCaptureBtn is read from
    // realplay_full_previously_btn, and on the next line mRealPlayFullRecordBtn from
    // realplay_full_video_btn, so searches and renames must follow the ids.
    target.mRealPlayFullCaptureBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_previously_btn, "field 'mRealPlayFullCaptureBtn'", ImageButton.class);
    target.mRealPlayFullRecordBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_btn, "field 'mRealPlayFullRecordBtn'", ImageButton.class);
    target.mRealPlayFullRecordStartBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_start_btn, "field 'mRealPlayFullRecordStartBtn'", ImageButton.class);
    // Stored as FrameLayout, the only FrameLayout-typed field in this binding.
    target.mRealPlayFullRecordContainer = Utils.findRequiredViewAsType(source, R.id.realplay_full_video_container, "field 'mRealPlayFullRecordContainer'", FrameLayout.class);
    target.mRealPlayFullPtzBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_btn, "field 'mRealPlayFullPtzBtn'", ImageButton.class);
    target.mRealPlayFullRateTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_rate_tv, "field 'mRealPlayFullRateTv'", TextView.class);
    target.mRealPlayFullFlowTv = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_tv, "field 'mRealPlayFullFlowTv'", TextView.class);
    target.mRealPlayFullFlowLy = Utils.findRequiredViewAsType(source, R.id.realplay_full_flow_ly, "field 'mRealPlayFullFlowLy'", LinearLayout.class);
    // The field lltoot takes its value from ll_toot, and its name is used as it stands in the
    // fragment.
    target.lltoot = Utils.findRequiredViewAsType(source, R.id.ll_toot, "field 'lltoot'", LinearLayout.class);
    target.mRealPlayFullOperateBar = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_bar, "field 'mRealPlayFullOperateBar'", RelativeLayout.class);
    target.mRealPlayFullTalkAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_talk_anim_btn, "field 'mRealPlayFullTalkAnimBtn'", ImageButton.class);
    target.mRealPlayFullPtzAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_anim_btn, "field 'mRealPlayFullPtzAnimBtn'", ImageButton.class);
    // CheckTextButton is cast strictly, so the view at fullscreen_full_button must be that class
    // or extend it.
    target.mFullscreenFullButton = Utils.findRequiredViewAsType(source, R.id.fullscreen_full_button, "field 'mFullscreenFullButton'", CheckTextButton.class);
    target.mRealPlayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'mRealPlayPtzDirectionIv'", ImageView.class);
    target.mRealPlayFullAnimBtn = Utils.findRequiredViewAsType(source, R.id.realplay_full_anim_btn, "field 'mRealPlayFullAnimBtn'", ImageButton.class);
    target.mRealPlayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'mRealPlayPlayRl'", RelativeLayout.class);
    // The constructor returns to clickable views here: textview_qxd and textview_change both
    // forward to onViewClicked with the same shared debounce.
    view = Utils.findRequiredView(source, R.id.textview_qxd, "field 'textviewQxd' and method 'onViewClicked'");
    target.textviewQxd = Utils.castView(view, R.id.textview_qxd, "field 'textviewQxd'", TextView.class);
    boundTextviewQxdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_change, "field 'textviewChange' and method 'onViewClicked'");
    target.textviewChange = Utils.castView(view, R.id.textview_change, "field 'textviewChange'", TextView.class);
    boundTextviewChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageview_up, imageview_stop and imageview_down are three separate click targets, each with
    // its own listener instance and bound*View field, so the handler receives a different view for
    // each.
    view = Utils.findRequiredView(source, R.id.imageview_up, "field 'imageviewUp' and method 'onViewClicked'");
    target.imageviewUp = Utils.castView(view, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    boundImageviewUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_stop, "field 'imageviewStop' and method 'onViewClicked'");
    target.imageviewStop = Utils.castView(view, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    boundImageviewStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_down, "field 'imageviewDown' and method 'onViewClicked'");
    target.imageviewDown = Utils.castView(view, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    boundImageviewDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_phone, dl_rmv, ll_control and iv_music get no listener. DLRoundMenuView is only stored,
    // and this binding attaches nothing to its menu.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.dlRmv = Utils.findRequiredViewAsType(source, R.id.dl_rmv, "field 'dlRmv'", DLRoundMenuView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    // The click target is the RelativeLayout rl_music, not the iv_music image bound just before
    // it.
    view = Utils.findRequiredView(source, R.id.rl_music, "field 'rlMusic' and method 'onViewClicked'");
    target.rlMusic = Utils.castView(view, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    boundRlMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRealPlaySoundBtn is cast to ImageView, unlike the ImageButton-typed mRealPlayFullSoundBtn
    // bound earlier, so the two must not be swapped in the layout.
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn' and method 'onViewClicked'");
    target.mRealPlaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn'", ImageView.class);
    boundRealplaySoundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    boundRlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_settings and rl_setting both forward to onViewClicked. Each click delivers whichever of
    // the two received it, so the handler sees a different view for each.
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    boundIvSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    boundRlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_full_back, iv_picture and iv_full are display-only images; clicks are taken by the
    // RelativeLayouts that follow.
    target.ivFullBack = Utils.findRequiredViewAsType(source, R.id.iv_full_back, "field 'ivFullBack'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.ivFull = Utils.findRequiredViewAsType(source, R.id.iv_full, "field 'ivFull'", ImageView.class);
    // Although named textview_full, this view is cast to RelativeLayout, so a TextView at this id
    // would make castView throw. The same holds for textview_picture, textview_talk and
    // textview_screen below.
    view = Utils.findRequiredView(source, R.id.textview_full, "field 'textviewFull' and method 'onViewClicked'");
    target.textviewFull = Utils.castView(view, R.id.textview_full, "field 'textviewFull'", RelativeLayout.class);
    boundTextviewFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_screen, iv_yun and realplay_full_operate_layout are stored only, with no listener.
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.ivYun = Utils.findRequiredViewAsType(source, R.id.iv_yun, "field 'ivYun'", ImageView.class);
    target.realplayFullOperateLayout = Utils.findRequiredViewAsType(source, R.id.realplay_full_operate_layout, "field 'realplayFullOperateLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.textview_picture, "field 'textviewPicture' and method 'onViewClicked'");
    target.textviewPicture = Utils.castView(view, R.id.textview_picture, "field 'textviewPicture'", RelativeLayout.class);
    boundTextviewPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_talk, "field 'textviewTalk' and method 'onViewClicked'");
    target.textviewTalk = Utils.castView(view, R.id.textview_talk, "field 'textviewTalk'", RelativeLayout.class);
    boundTextviewTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_screen, "field 'textviewScreen' and method 'onViewClicked'");
    target.textviewScreen = Utils.castView(view, R.id.textview_screen, "field 'textviewScreen'", RelativeLayout.class);
    boundTextviewScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_test forwards clicks, while tv_test_status, bound right after it and named in underscore
    // style in the fragment, is display-only.
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onViewClicked'");
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
    boundTvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_test_status = Utils.findRequiredViewAsType(source, R.id.tv_test_status, "field 'tv_test_status'", TextView.class);
    // RoundTextView comes from the flyco roundview library, and the cast requires it or a subclass
    // at rtv_share.
    view = Utils.findRequiredView(source, R.id.rtv_share, "field 'rtvShare' and method 'onViewClicked'");
    target.rtvShare = Utils.castView(view, R.id.rtv_share, "field 'rtvShare'", RoundTextView.class);
    boundRtvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_time and ll_time are separate click targets with separate listeners and bound*View
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    boundTvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    boundLlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rtv_xufei, door_rcv, rl_kongzhi and iv_xuanzhuan are stored only. This binding gives the
    // RecyclerView no adapter or layout manager.
    target.rtvXufei = Utils.findRequiredViewAsType(source, R.id.rtv_xufei, "field 'rtvXufei'", RoundTextView.class);
    target.doorRcv = Utils.findRequiredViewAsType(source, R.id.door_rcv, "field 'doorRcv'", RecyclerView.class);
    target.rlKongzhi = Utils.findRequiredViewAsType(source, R.id.rl_kongzhi, "field 'rlKongzhi'", RelativeLayout.class);
    target.ivXuanzhuan = Utils.findRequiredViewAsType(source, R.id.iv_xuanzhuan, "field 'ivXuanzhuan'", ImageView.class);
    // rl_xuanzhuan, rl_sd and rl_yun are clickable layouts routed to onViewClicked, while
    // iv_xuanzhuan above is not clickable through this binding.
    view = Utils.findRequiredView(source, R.id.rl_xuanzhuan, "field 'rlXuanzhuan' and method 'onViewClicked'");
    target.rlXuanzhuan = Utils.castView(view, R.id.rl_xuanzhuan, "field 'rlXuanzhuan'", RelativeLayout.class);
    boundRlXuanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'rlSd' and method 'onViewClicked'");
    target.rlSd = Utils.castView(view, R.id.rl_sd, "field 'rlSd'", RelativeLayout.class);
    boundRlSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yun, "field 'rlYun' and method 'onViewClicked'");
    target.rlYun = Utils.castView(view, R.id.rl_yun, "field 'rlYun'", RelativeLayout.class);
    boundRlYunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four arrow layouts, rl_talk, iv_talk_new, img_door and ll_four_button are stored without
    // listeners. Their fields use the names exactly as the fragment declares them, including the
    // underscore-style iv_talk_new and img_door.
    target.rlArrowDown = Utils.findRequiredViewAsType(source, R.id.rl_arrow_down, "field 'rlArrowDown'", RelativeLayout.class);
    target.rlArrowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrow_up, "field 'rlArrowUp'", RelativeLayout.class);
    target.rlArrowLeft = Utils.findRequiredViewAsType(source, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    target.iv_talk_new = Utils.findRequiredViewAsType(source, R.id.iv_talk_new, "field 'iv_talk_new'", ImageView.class);
    target.img_door = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'img_door'", ImageView.class);
    target.llFourButton = Utils.findRequiredViewAsType(source, R.id.ll_four_button, "field 'llFourButton'", LinearLayout.class);
    // The mode2 up, stop and down buttons each get their own listener, as do the mode3 ones after
    // rl_mode2. The containers rl_mode2 and ll_mode_3 are only stored; the mode3 container id has
    // an underscore before the digit while the mode2 one does not.
    view = Utils.findRequiredView(source, R.id.iv_mode2_up, "field 'ivMode2Up' and method 'onViewClicked'");
    target.ivMode2Up = Utils.castView(view, R.id.iv_mode2_up, "field 'ivMode2Up'", ImageView.class);
    boundIvMode2UpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_stop, "field 'ivMode2Stop' and method 'onViewClicked'");
    target.ivMode2Stop = Utils.castView(view, R.id.iv_mode2_stop, "field 'ivMode2Stop'", ImageView.class);
    boundIvMode2StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_down, "field 'ivMode2Down' and method 'onViewClicked'");
    target.ivMode2Down = Utils.castView(view, R.id.iv_mode2_down, "field 'ivMode2Down'", ImageView.class);
    boundIvMode2DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_mode2 is stored as RelativeLayout, while the mode3 container on ll_mode_3 is a
    // LinearLayout, so the two containers are not interchangeable in the layout.
    target.rlMode2 = Utils.findRequiredViewAsType(source, R.id.rl_mode2, "field 'rlMode2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode3_up, "field 'ivMode3Up' and method 'onViewClicked'");
    target.ivMode3Up = Utils.castView(view, R.id.iv_mode3_up, "field 'ivMode3Up'", ImageView.class);
    boundIvMode3UpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop, "field 'ivMode3Stop' and method 'onViewClicked'");
    target.ivMode3Stop = Utils.castView(view, R.id.iv_mode3_stop, "field 'ivMode3Stop'", ImageView.class);
    boundIvMode3StopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down, "field 'ivMode3Down' and method 'onViewClicked'");
    target.ivMode3Down = Utils.castView(view, R.id.iv_mode3_down, "field 'ivMode3Down'", ImageView.class);
    boundIvMode3DownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMode3 = Utils.findRequiredViewAsType(source, R.id.ll_mode_3, "field 'llMode3'", LinearLayout.class);
    // iv_four_suo, iv_four_shang, iv_four_xia and iv_four_ting are four more onViewClicked
    // targets, each with its own listener.
    view = Utils.findRequiredView(source, R.id.iv_four_suo, "field 'ivFourSuo' and method 'onViewClicked'");
    target.ivFourSuo = Utils.castView(view, R.id.iv_four_suo, "field 'ivFourSuo'", ImageView.class);
    boundIvFourSuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_shang, "field 'ivFourShang' and method 'onViewClicked'");
    target.ivFourShang = Utils.castView(view, R.id.iv_four_shang, "field 'ivFourShang'", ImageView.class);
    boundIvFourShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_xia, "field 'ivFourXia' and method 'onViewClicked'");
    target.ivFourXia = Utils.castView(view, R.id.iv_four_xia, "field 'ivFourXia'", ImageView.class);
    boundIvFourXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four_ting, "field 'ivFourTing' and method 'onViewClicked'");
    target.ivFourTing = Utils.castView(view, R.id.iv_four_ting, "field 'ivFourTing'", ImageView.class);
    boundIvFourTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The _4key ids are distinct from iv_mode2_up and the other mode buttons bound earlier. Both
    // sets must exist in source at once, and each needs its own listener and bound*View field.
    view = Utils.findRequiredView(source, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key' and method 'onViewClicked'");
    target.ivMode2Up4key = Utils.castView(view, R.id.iv_mode2_up_4key, "field 'ivMode2Up4key'", ImageView.class);
    boundIvMode2Up4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key' and method 'onViewClicked'");
    target.ivMode2Down4key = Utils.castView(view, R.id.iv_mode2_down_4key, "field 'ivMode2Down4key'", ImageView.class);
    boundIvMode2Down4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key' and method 'onViewClicked'");
    target.ivMode2Suo4key = Utils.castView(view, R.id.iv_mode2_suo_4key, "field 'ivMode2Suo4key'", ImageView.class);
    boundIvMode2Suo4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key' and method 'onViewClicked'");
    target.ivMode2Stop4key = Utils.castView(view, R.id.iv_mode2_stop_4key, "field 'ivMode2Stop4key'", ImageView.class);
    boundIvMode2Stop4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_mode2_4key and, further down, ll_mode3_4key are containers stored without listeners.
    target.llMode24key = Utils.findRequiredViewAsType(source, R.id.ll_mode2_4key, "field 'llMode24key'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key' and method 'onViewClicked'");
    target.ivMode3Up4key = Utils.castView(view, R.id.iv_mode3_up_4key, "field 'ivMode3Up4key'", ImageView.class);
    boundIvMode3Up4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key' and method 'onViewClicked'");
    target.ivMode3Down4key = Utils.castView(view, R.id.iv_mode3_down_4key, "field 'ivMode3Down4key'", ImageView.class);
    boundIvMode3Down4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key' and method 'onViewClicked'");
    target.ivMode3Suo4key = Utils.castView(view, R.id.iv_mode3_suo_4key, "field 'ivMode3Suo4key'", ImageView.class);
    boundIvMode3Suo4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key' and method 'onViewClicked'");
    target.ivMode3Stop4key = Utils.castView(view, R.id.iv_mode3_stop_4key, "field 'ivMode3Stop4key'", ImageView.class);
    boundIvMode3Stop4keyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMode34key = Utils.findRequiredViewAsType(source, R.id.ll_mode3_4key, "field 'llMode34key'", LinearLayout.class);
    // rtv_add_yk is cast to RoundRelativeLayout, a layout rather than a text view, despite sharing
    // the rtv prefix with rtv_share.
    view = Utils.findRequiredView(source, R.id.rtv_add_yk, "field 'rtvAddYk' and method 'onViewClicked'");
    target.rtvAddYk = Utils.castView(view, R.id.rtv_add_yk, "field 'rtvAddYk'", RoundRelativeLayout.class);
    boundRtvAddYkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_dxy_yk and ll_new_bottom are stored only. The clickable views after them switch to the
    // onClickBottom handler.
    target.rlDxyYk = Utils.findRequiredViewAsType(source, R.id.rl_dxy_yk, "field 'rlDxyYk'", RelativeLayout.class);
    target.llNewBottom = Utils.findRequiredViewAsType(source, R.id.ll_new_bottom, "field 'llNewBottom'", LinearLayout.class);
    // Only these four views forward to onClickBottom instead of onViewClicked. They still use
    // DebouncingOnClickListener, so its shared flag also drops a bottom click that comes in the
    // same main-thread pass as an onViewClicked click.
    view = Utils.findRequiredView(source, R.id.tv_dingshi, "field 'tvDingshi' and method 'onClickBottom'");
    target.tvDingshi = Utils.castView(view, R.id.tv_dingshi, "field 'tvDingshi'", TextView.class);
    boundTvDingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so onClickBottom can tell tv_dingshi, tv_fenxiang, tv_rizhi and
        // tv_shezhi apart.
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onClickBottom'");
    target.tvFenxiang = Utils.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    boundTvFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rizhi, "field 'tvRizhi' and method 'onClickBottom'");
    target.tvRizhi = Utils.castView(view, R.id.tv_rizhi, "field 'tvRizhi'", TextView.class);
    boundTvRizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
    // The last lookup; once it succeeds the constructor returns and the binding is ready to be
    // unbound.
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onClickBottom'");
    target.tvShezhi = Utils.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    boundTvShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottom(v);
      }
    });
  }

  /**
   * Called once, after construction has returned. It works in two passes: it first nulls the
   * fragment's view fields, then detaches and drops each kept listener view.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are touched.
    DriveOneFragment target = this.target;
    // A null target means unbind already ran; a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means the guard above fires on any later call, even one made from
    // inside the steps below.
    this.target = null;

    // Nulling the fragment's fields releases its references to the views, so they can be collected
    // once the hierarchy is gone even if the fragment instance lives on. After this, reading any
    // of these fields returns null.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.titleBarRightImg2 = null;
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
    target.mRealPlayRatioTv = null;
    target.mRealPlayRecordIv = null;
    target.mRealPlayRecordTv = null;
    target.mRealPlayRecordLy = null;
    target.mRealPlayFullPtzPromptIv = null;
    target.mRealPlayPromptRl = null;
    target.mRealPlayCaptureIv = null;
    target.mRealPlayCaptureWatermarkIv = null;
    target.mRealPlayCaptureRl = null;
    target.mRealPlayFullPlayBtn = null;
    target.mRealPlayFullSoundBtn = null;
    target.mRealPlayFullTalkBtn = null;
    target.mRealPlayFullCaptureBtn = null;
    target.mRealPlayFullRecordBtn = null;
    target.mRealPlayFullRecordStartBtn = null;
    target.mRealPlayFullRecordContainer = null;
    target.mRealPlayFullPtzBtn = null;
    target.mRealPlayFullRateTv = null;
    target.mRealPlayFullFlowTv = null;
    target.mRealPlayFullFlowLy = null;
    target.lltoot = null;
    target.mRealPlayFullOperateBar = null;
    target.mRealPlayFullTalkAnimBtn = null;
    target.mRealPlayFullPtzAnimBtn = null;
    target.mFullscreenFullButton = null;
    target.mRealPlayPtzDirectionIv = null;
    target.mRealPlayFullAnimBtn = null;
    target.mRealPlayPlayRl = null;
    target.textviewQxd = null;
    target.textviewChange = null;
    target.imageviewUp = null;
    target.imageviewStop = null;
    target.imageviewDown = null;
    target.ivPhone = null;
    target.dlRmv = null;
    target.llControl = null;
    target.ivMusic = null;
    target.rlMusic = null;
    target.mRealPlaySoundBtn = null;
    target.rlVoice = null;
    target.ivSettings = null;
    target.rlSetting = null;
    target.ivFullBack = null;
    target.ivPicture = null;
    target.ivFull = null;
    target.textviewFull = null;
    target.ivScreen = null;
    target.ivYun = null;
    target.realplayFullOperateLayout = null;
    target.textviewPicture = null;
    target.textviewTalk = null;
    target.textviewScreen = null;
    target.tvTest = null;
    target.tv_test_status = null;
    target.rtvShare = null;
    target.tvTime = null;
    target.llTime = null;
    target.rtvXufei = null;
    target.doorRcv = null;
    target.rlKongzhi = null;
    target.ivXuanzhuan = null;
    target.rlXuanzhuan = null;
    target.rlSd = null;
    target.rlYun = null;
    target.rlArrowDown = null;
    target.rlArrowUp = null;
    target.rlArrowLeft = null;
    target.rlArrowRight = null;
    target.rlTalk = null;
    target.iv_talk_new = null;
    target.img_door = null;
    target.llFourButton = null;
    target.ivMode2Up = null;
    target.ivMode2Stop = null;
    target.ivMode2Down = null;
    target.rlMode2 = null;
    target.ivMode3Up = null;
    target.ivMode3Stop = null;
    target.ivMode3Down = null;
    target.llMode3 = null;
    target.ivFourSuo = null;
    target.ivFourShang = null;
    target.ivFourXia = null;
    target.ivFourTing = null;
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
    target.rtvAddYk = null;
    target.rlDxyYk = null;
    target.llNewBottom = null;
    target.tvDingshi = null;
    target.tvFenxiang = null;
    target.tvRizhi = null;
    target.tvShezhi = null;

    // setOnClickListener(null) removes the listener, and with it the listener's captured reference
    // to the fragment; then the binding's own copy is dropped. Without this, a click on a view
    // that is still shown would reach onViewClicked on a fragment whose view fields are now null.
    boundLlLeftView.setOnClickListener(null);
    boundLlLeftView = null;
    boundTitleBarRightImgView.setOnClickListener(null);
    boundTitleBarRightImgView = null;
    boundTitleBarRightImg2View.setOnClickListener(null);
    boundTitleBarRightImg2View = null;
    boundRealplayTipTvView.setOnClickListener(null);
    boundRealplayTipTvView = null;
    boundTextviewQxdView.setOnClickListener(null);
    boundTextviewQxdView = null;
    boundTextviewChangeView.setOnClickListener(null);
    boundTextviewChangeView = null;
    boundImageviewUpView.setOnClickListener(null);
    boundImageviewUpView = null;
    boundImageviewStopView.setOnClickListener(null);
    boundImageviewStopView = null;
    boundImageviewDownView.setOnClickListener(null);
    boundImageviewDownView = null;
    boundRlMusicView.setOnClickListener(null);
    boundRlMusicView = null;
    boundRealplaySoundBtnView.setOnClickListener(null);
    boundRealplaySoundBtnView = null;
    boundRlVoiceView.setOnClickListener(null);
    boundRlVoiceView = null;
    boundIvSettingsView.setOnClickListener(null);
    boundIvSettingsView = null;
    boundRlSettingView.setOnClickListener(null);
    boundRlSettingView = null;
    boundTextviewFullView.setOnClickListener(null);
    boundTextviewFullView = null;
    boundTextviewPictureView.setOnClickListener(null);
    boundTextviewPictureView = null;
    boundTextviewTalkView.setOnClickListener(null);
    boundTextviewTalkView = null;
    boundTextviewScreenView.setOnClickListener(null);
    boundTextviewScreenView = null;
    boundTvTestView.setOnClickListener(null);
    boundTvTestView = null;
    boundRtvShareView.setOnClickListener(null);
    boundRtvShareView = null;
    boundTvTimeView.setOnClickListener(null);
    boundTvTimeView = null;
    boundLlTimeView.setOnClickListener(null);
    boundLlTimeView = null;
    boundRlXuanzhuanView.setOnClickListener(null);
    boundRlXuanzhuanView = null;
    boundRlSdView.setOnClickListener(null);
    boundRlSdView = null;
    boundRlYunView.setOnClickListener(null);
    boundRlYunView = null;
    // The mode2 and mode3 buttons and their _4key variants are detached one by one, since each has
    // its own listener instance.
    boundIvMode2UpView.setOnClickListener(null);
    boundIvMode2UpView = null;
    boundIvMode2StopView.setOnClickListener(null);
    boundIvMode2StopView = null;
    boundIvMode2DownView.setOnClickListener(null);
    boundIvMode2DownView = null;
    boundIvMode3UpView.setOnClickListener(null);
    boundIvMode3UpView = null;
    boundIvMode3StopView.setOnClickListener(null);
    boundIvMode3StopView = null;
    boundIvMode3DownView.setOnClickListener(null);
    boundIvMode3DownView = null;
    boundIvFourSuoView.setOnClickListener(null);
    boundIvFourSuoView = null;
    boundIvFourShangView.setOnClickListener(null);
    boundIvFourShangView = null;
    boundIvFourXiaView.setOnClickListener(null);
    boundIvFourXiaView = null;
    boundIvFourTingView.setOnClickListener(null);
    boundIvFourTingView = null;
    boundIvMode2Up4keyView.setOnClickListener(null);
    boundIvMode2Up4keyView = null;
    boundIvMode2Down4keyView.setOnClickListener(null);
    boundIvMode2Down4keyView = null;
    boundIvMode2Suo4keyView.setOnClickListener(null);
    boundIvMode2Suo4keyView = null;
    boundIvMode2Stop4keyView.setOnClickListener(null);
    boundIvMode2Stop4keyView = null;
    boundIvMode3Up4keyView.setOnClickListener(null);
    boundIvMode3Up4keyView = null;
    boundIvMode3Down4keyView.setOnClickListener(null);
    boundIvMode3Down4keyView = null;
    boundIvMode3Suo4keyView.setOnClickListener(null);
    boundIvMode3Suo4keyView = null;
    boundIvMode3Stop4keyView.setOnClickListener(null);
    boundIvMode3Stop4keyView = null;
    boundRtvAddYkView.setOnClickListener(null);
    boundRtvAddYkView = null;
    // The onClickBottom listeners are removed in the same way as the onViewClicked ones, so none
    // of this binding's listeners stays attached once the method returns.
    boundTvDingshiView.setOnClickListener(null);
    boundTvDingshiView = null;
    boundTvFenxiangView.setOnClickListener(null);
    boundTvFenxiangView = null;
    boundTvRizhiView.setOnClickListener(null);
    boundTvRizhiView = null;
    // After this pair the binding holds no references to views or to the fragment. The object
    // cannot be bound again; a new binding needs the constructor.
    boundTvShezhiView.setOnClickListener(null);
    boundTvShezhiView = null;
  }
}
