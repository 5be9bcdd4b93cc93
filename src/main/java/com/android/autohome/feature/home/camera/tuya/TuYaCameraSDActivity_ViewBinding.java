/*
 * Binds views from an inflated layout to fields of TuYaCameraSDActivity and sends clicks on six of
 * them to its onClick method, then undoes both in unbind. The constructor finds each view by
 * resource id under a root view, which is either the one passed in or the activity's window decor
 * view. It casts each view to its field's type and stores it on the activity. Views that also get
 * a click listener are kept in private fields here so that unbind can detach those listeners. Bind
 * only after the layout holding every id exists under the root, and call unbind at most once.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.thingclips.smart.android.camera.timeline.ThingTimelineView;
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;

public class TuYaCameraSDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind, which uses null to mark that
   * the bindings have been cleared.
   */
  private TuYaCameraSDActivity target;

  /**
   * This and the next five View fields hold the clickable views only so unbind can remove their
   * listeners; the typed fields on the target are cleared separately.
   */
  private View llLeftView;

  private View rlLeftView;

  private View llSelectRiliView;

  private View rlRightView;

  private View ivVoiceView;

  private View ivFullView;

  /**
   * Uses the decor view as the root, so any id in the activity's window content can be found
   * without the caller passing a container.
   */
  public TuYaCameraSDActivity_ViewBinding(TuYaCameraSDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and a missing id makes Utils throw with the quoted field
   * description. Fields assigned before that point stay set, and no later field or listener is
   * set.
   */
  public TuYaCameraSDActivity_ViewBinding(final TuYaCameraSDActivity target, View source) {
    this.target = target;

    // Temporary reused for each view that needs both a field and a click listener, since the raw
    // View is needed after the cast.
    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    // Found as a plain View, then cast separately, so the same instance can be stored in
    // llLeftView and given a listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks. The gate is shared across all such listeners, so quick taps on two of these views
    // deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners calls the same onClick, so the activity must tell the views
        // apart by p0's id.
        target.onClick(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg2 = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img2, "field 'titleBarRightImg2'", ImageView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // Casting to ThingCameraView fails with an exception if the layout declares a different class
    // under realplay_sv.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mVideoView'", ThingCameraView.class);
    target.realplayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplayTipTv'", TextView.class);
    target.realplayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'realplayTipOrange'", TextView.class);
    target.realplayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'realplayPlayIv'", ImageView.class);
    target.realplayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplayLoading'", LoadingTextView.class);
    target.realplayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'realplayPrivacyLy'", LinearLayout.class);
    target.realplayPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'realplayPageAnimIv'", ImageView.class);
    target.realplayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'realplayLoadingRl'", RelativeLayout.class);
    target.realplayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'realplayRecordIv'", ImageView.class);
    target.realplayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'realplayRecordTv'", TextView.class);
    target.realplayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'realplayRecordLy'", LinearLayout.class);
    target.realplayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'realplayFullPtzPromptIv'", ImageView.class);
    target.cameraVideoViewRl = Utils.findRequiredViewAsType(source, R.id.camera_video_view_Rl, "field 'cameraVideoViewRl'", RelativeLayout.class);
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", ThingTimelineView.class);
    target.timelineLayout = Utils.findRequiredViewAsType(source, R.id.timeline_layout, "field 'timelineLayout'", RelativeLayout.class);
    target.ivRiliLeft = Utils.findRequiredViewAsType(source, R.id.iv_rili_left, "field 'ivRiliLeft'", ImageView.class);
    // Same find, cast, store and listen sequence as ll_left, repeated for rl_left, ll_select_rili,
    // rl_right, iv_voice and iv_full.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_rili, "field 'llSelectRili' and method 'onClick'");
    target.llSelectRili = Utils.castView(view, R.id.ll_select_rili, "field 'llSelectRili'", LinearLayout.class);
    llSelectRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRiliRight = Utils.findRequiredViewAsType(source, R.id.iv_rili_right, "field 'ivRiliRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rllRili = Utils.findRequiredViewAsType(source, R.id.rll_rili, "field 'rllRili'", RoundLinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressSeekbar and tvEndTime get no listener here, so any seek handling has to be attached
    // by the activity itself.
    target.progressSeekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'progressSeekbar'", SeekBar.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onClick'");
    target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSdMessage = Utils.findRequiredViewAsType(source, R.id.tv_sd_message, "field 'tvSdMessage'", TextView.class);
    // After this line every field on the target is non-null, because each lookup above either
    // returns a view or throws.
    target.llNoSd = Utils.findRequiredViewAsType(source, R.id.ll_no_sd, "field 'llNoSd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TuYaCameraSDActivity target = this.target;
    // A second unbind call fails here instead of passing null fields to setOnClickListener below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeat call fails at the check above even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy; any code that
    // reads them after unbind gets null.
    target.topView = null;
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg2 = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.mVideoView = null;
    target.realplayTipTv = null;
    target.realplayTipOrange = null;
    target.realplayPlayIv = null;
    target.realplayLoading = null;
    target.realplayPrivacyLy = null;
    target.realplayPageAnimIv = null;
    target.realplayLoadingRl = null;
    target.realplayRecordIv = null;
    target.realplayRecordTv = null;
    target.realplayRecordLy = null;
    target.realplayFullPtzPromptIv = null;
    target.cameraVideoViewRl = null;
    target.timelineView = null;
    target.timelineLayout = null;
    target.ivRiliLeft = null;
    target.rlLeft = null;
    target.tvDay = null;
    target.llSelectRili = null;
    target.ivRiliRight = null;
    target.rlRight = null;
    target.rllRili = null;
    target.rcv = null;
    target.ivVoice = null;
    target.progressSeekbar = null;
    target.tvEndTime = null;
    target.ivFull = null;
    target.tvSdMessage = null;
    target.llNoSd = null;

    // The anonymous listeners capture target, so removing them drops each view's reference back to
    // the activity; the saved View is then released as well.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    llSelectRiliView.setOnClickListener(null);
    llSelectRiliView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
  }
}
