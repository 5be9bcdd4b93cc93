/*
 * Connects a CloudFull2Activity to its layout: the constructor looks up each view by id, checks
 * its type, stores it in a field of the activity, and gives eight of those views a click listener
 * that calls the activity's onViewClicked. unbind undoes this by nulling the activity's view
 * fields and removing the eight listeners. The object holds the activity in target until unbind
 * runs. The constructor has to run after the activity's content view is set, and unbind may run
 * only once.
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

public class CloudFull2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. unbind sets it back to null, and that
   * null is how a second unbind call is detected.
   */
  private CloudFull2Activity target;

  /**
   * This field and the seven like it keep each clickable view. unbind nulls the activity's fields
   * before it removes the listeners, so it needs these references to reach the views.
   */
  private View view7f090515;

  private View view7f090531;

  private View view7f090514;

  private View view7f090524;

  private View view7f0906c8;

  private View view7f09050b;

  private View view7f090523;

  private View view7f090234;

  /**
   * Searches the activity's whole window decor view. If this runs before the layout is inflated,
   * the first required lookup throws IllegalStateException with the description string in its
   * message.
   */
  public CloudFull2Activity_ViewBinding(CloudFull2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the fields in the order written. A lookup that finds no view, or finds one of the wrong
   * type, throws IllegalStateException at that point. The fields before it stay set, and no
   * listener is attached to any view after it.
   */
  public CloudFull2Activity_ViewBinding(final CloudFull2Activity target, View source) {
    this.target = target;

    // Scratch reference, reused for each clickable view between finding it and attaching its
    // listener.
    View view;
    // findRequiredViewAsType does both the lookup and the checked cast. The quoted string is used
    // only to build the exception message when the view is missing or has the wrong type.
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
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pauseBtn, "field 'pauseBtn'", ImageView.class);
    // A clickable view is handled in two steps, findRequiredView and then castView. The same
    // untyped View can then go into the activity's typed field and into view7f090515 for unbind.
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay' and method 'onViewClicked'");
    target.rlPlay = Utils.castView(view, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    view7f090515 = view;
    // After one click is handled, DebouncingOnClickListener ignores further clicks on every
    // debouncing listener until the main thread runs the re-enable it posts. If rlPlay and then
    // rlVoice are tapped before that post runs, only the rlPlay tap reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eight listeners calls the same method and passes the clicked view, so
        // onViewClicked has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // soundBtn is bound between rlPlay and rlVoice. The order only affects which fields are
    // already set if a later lookup throws.
    target.soundBtn = Utils.findRequiredViewAsType(source, R.id.iv_voide, "field 'soundBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view7f090531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // tvBeishu is a TextView, not a layout, but it is bound and given a listener in the same way
    // as the RelativeLayout buttons.
    view = Utils.findRequiredView(source, R.id.tv_beishu, "field 'tvBeishu' and method 'onViewClicked'");
    target.tvBeishu = Utils.castView(view, R.id.tv_beishu, "field 'tvBeishu'", TextView.class);
    view7f0906c8 = view;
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
    // llControl is bound as a plain field and gets no listener, so clicks on it do not reach
    // onViewClicked.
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
    // The remaining fields are bound without listeners. A missing id among them still makes the
    // whole constructor throw.
    target.realplayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'realplayPtzDirectionIv'", ImageView.class);
    target.mRemotePlayBackRecordIv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_iv, "field 'mRemotePlayBackRecordIv'", ImageView.class);
    target.mRemotePlayBackRecordTv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_tv, "field 'mRemotePlayBackRecordTv'", TextView.class);
    target.mRemotePlayBackRecordLy = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_ly, "field 'mRemotePlayBackRecordLy'", LinearLayout.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CloudFull2Activity target = this.target;
    // A second unbind throws instead of doing nothing, so callers must make sure it runs at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first. If a later step throws, a retry still fails at the check above and
    // does not repeat the work.
    this.target = null;

    // Releases each bound view from the activity. Activity code that reads any of these fields
    // after unbind gets null.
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
    target.pauseBtn = null;
    target.rlPlay = null;
    target.soundBtn = null;
    target.rlVoice = null;
    target.beginTimeTV = null;
    target.progressSeekbar = null;
    target.endTimeTV = null;
    target.rlPicture = null;
    target.rlSpeed10 = null;
    target.tvBeishu = null;
    target.rlLuxiang = null;
    target.rlSmall = null;
    target.llControl = null;
    target.ivBack = null;
    target.realplayPtzDirectionIv = null;
    target.mRemotePlayBackRecordIv = null;
    target.mRemotePlayBackRecordTv = null;
    target.mRemotePlayBackRecordLy = null;
    target.realplayPlayRl = null;

    // Listeners are removed through the saved references, because the activity's fields are
    // already null. Each anonymous listener captured the activity, so removing them stops the
    // views from keeping the activity reachable.
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f090531.setOnClickListener(null);
    view7f090531 = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f090524.setOnClickListener(null);
    view7f090524 = null;
    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f090523.setOnClickListener(null);
    view7f090523 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
  }
}
