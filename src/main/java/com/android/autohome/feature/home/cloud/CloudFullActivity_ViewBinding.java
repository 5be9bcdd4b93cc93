/*
 * Connects a CloudFullActivity to its layout: the constructor finds each view by id, casts it to
 * the declared type, stores it in a field of the activity, and gives eight of those views a
 * listener that forwards clicks to onViewClicked. unbind reverses the work by nulling those fields
 * and removing the eight listeners. The constructor has to run after the layout is in the window,
 * and unbind may run only once.
 */
package com.android.autohome.feature.home.cloud;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.videogo.widget.TitleBar;

public class CloudFullActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it for null to reject a repeated call.
   */
  private CloudFullActivity target;

  /**
   * This field and the seven like it keep each view that has a listener, so unbind can still reach
   * those views after the activity's fields are cleared.
   */
  private View view7f090515;

  private View view7f090531;

  private View view7f090514;

  private View view7f090524;

  private View view7f09050b;

  private View view7f090523;

  private View view7f090234;

  private View view7f0906c8;

  /**
   * Uses the window's decor view as the search root. If the content view is not set yet, the first
   * required lookup throws IllegalStateException.
   */
  public CloudFullActivity_ViewBinding(CloudFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in the order written. A missing id or a wrong view type throws
   * IllegalStateException at that line, so the fields before it stay set and any later clickable
   * views get no listener.
   */
  public CloudFullActivity_ViewBinding(final CloudFullActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message for a missing view or a failed
    // cast. It does not affect the lookup itself.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'surfaceView'", SurfaceView.class);
    target.realplayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplayTipTv'", TextView.class);
    target.realplayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'realplayTipOrange'", TextView.class);
    target.realplayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'realplayPlayIv'", ImageView.class);
    target.realplayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplayLoading'", LoadingTextView.class);
    target.realplayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'realplayPrivacyLy'", LinearLayout.class);
    target.realplayPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'realplayPageAnimIv'", ImageView.class);
    target.loadingPbLayout = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'loadingPbLayout'", RelativeLayout.class);
    target.titleBarLandscape = Utils.findRequiredViewAsType(source, R.id.title_bar_landscape, "field 'titleBarLandscape'", TitleBar.class);
    target.ivFullBack = Utils.findRequiredViewAsType(source, R.id.iv_full_back, "field 'ivFullBack'", ImageView.class);
    target.realplayRatioTv = Utils.findRequiredViewAsType(source, R.id.realplay_ratio_tv, "field 'realplayRatioTv'", TextView.class);
    target.realplayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'realplayRecordIv'", ImageView.class);
    target.realplayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'realplayRecordTv'", TextView.class);
    target.realplayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'realplayRecordLy'", LinearLayout.class);
    target.realplayFullPtzPromptIv = Utils.findRequiredViewAsType(source, R.id.realplay_full_ptz_prompt_iv, "field 'realplayFullPtzPromptIv'", ImageView.class);
    target.realplayPromptRl = Utils.findRequiredViewAsType(source, R.id.realplay_prompt_rl, "field 'realplayPromptRl'", RelativeLayout.class);
    // findRequiredView returns the untyped View. castView then checks it against RelativeLayout,
    // and the same object is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    view7f090515 = view;
    // The debouncing listener drops any click that arrives before the main thread runs the
    // re-enable posted by the last handled click. Two fast taps on rlPlay therefore produce one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // dispatch on that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two time labels and the seek bar are bound as plain fields with no listeners.
    target.beginTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'beginTimeTV'", TextView.class);
    target.progressSeekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'progressSeekbar'", SeekBar.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speed10, "field 'rlSpeed10' and method 'onViewClicked'");
    target.rlSpeed10 = Utils.castView(view, R.id.rl_speed10, "field 'rlSpeed10'", RelativeLayout.class);
    view7f090524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luxiang, "field 'rlLuxiang' and method 'onViewClicked'");
    target.rlLuxiang = Utils.castView(view, R.id.rl_luxiang, "field 'rlLuxiang'", RelativeLayout.class);
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small, "field 'rlSmall' and method 'onViewClicked'");
    target.rlSmall = Utils.castView(view, R.id.rl_small, "field 'rlSmall'", RelativeLayout.class);
    view7f090523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llControl gets no listener, so taps on it never reach onViewClicked.
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain fields come after every clickable view except tvBeishu. If one of them fails,
    // tvBeishu is left with no listener.
    target.realplayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'realplayPtzDirectionIv'", ImageView.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pauseBtn, "field 'pauseBtn'", ImageView.class);
    target.soundBtn = Utils.findRequiredViewAsType(source, R.id.iv_voide, "field 'soundBtn'", ImageView.class);
    // tvBeishu is the one TextView among the clickable views and the last of the eight to get a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_beishu, "field 'tvBeishu' and method 'onViewClicked'");
    target.tvBeishu = Utils.castView(view, R.id.tv_beishu, "field 'tvBeishu'", TextView.class);
    view7f0906c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three record views are bound last. A failure here leaves all eight listeners already
    // attached.
    target.mRemotePlayBackRecordLy = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_ly, "field 'mRemotePlayBackRecordLy'", LinearLayout.class);
    target.mRemotePlayBackRecordIv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_iv, "field 'mRemotePlayBackRecordIv'", ImageView.class);
    target.mRemotePlayBackRecordTv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_tv, "field 'mRemotePlayBackRecordTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudFullActivity target = this.target;
    // A repeated call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a partly finished unbind blocks another
    // attempt.
    this.target = null;

    // Drops each view reference held by the activity. Reading these fields after unbind gives
    // null.
    target.surfaceView = null;
    target.realplayTipTv = null;
    target.realplayTipOrange = null;
    target.realplayPlayIv = null;
    target.realplayLoading = null;
    target.realplayPrivacyLy = null;
    target.realplayPageAnimIv = null;
    target.loadingPbLayout = null;
    target.titleBarLandscape = null;
    target.ivFullBack = null;
    target.realplayRatioTv = null;
    target.realplayRecordIv = null;
    target.realplayRecordTv = null;
    target.realplayRecordLy = null;
    target.realplayFullPtzPromptIv = null;
    target.realplayPromptRl = null;
    target.rlPlay = null;
    target.rlVoice = null;
    target.beginTimeTV = null;
    target.progressSeekbar = null;
    target.endTimeTV = null;
    target.rlPicture = null;
    target.rlSpeed10 = null;
    target.rlLuxiang = null;
    target.rlSmall = null;
    target.llControl = null;
    target.ivBack = null;
    target.realplayPtzDirectionIv = null;
    target.realplayPlayRl = null;
    target.pauseBtn = null;
    target.soundBtn = null;
    target.tvBeishu = null;
    target.mRemotePlayBackRecordLy = null;
    target.mRemotePlayBackRecordIv = null;
    target.mRemotePlayBackRecordTv = null;

    // Detaches each listener through the saved view. Each anonymous listener captured the
    // activity, so this drops the views' references to it.
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
  }
}
