/*
 * Binds CloudPlayActivity's 44 view fields to views found by id under a root view and routes
 * clicks on 15 of them to the single handler onViewClicked. unbind reverses all of this. A
 * clickable view is looked up once, cast into the activity's field, stored raw in a private field
 * here and given a debounced listener. Plain views only get the typed lookup. An id missing from
 * the layout, or a view of the wrong type, makes construction throw. unbind must follow a
 * completed construction and can succeed only once.
 */
package com.android.autohome.feature.home.cloud;

import android.view.SurfaceView;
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
import com.flyco.roundview.RoundTextView;

public class CloudPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. It is nulled by unbind, and a null value marks the
   * binding as already cleared.
   */
  private CloudPlayActivity target;

  /**
   * This field and the fourteen *View fields below each keep one clickable view, so unbind can
   * detach its listener without going through the activity's fields.
   */
  private View llLeftView;

  private View llRightView;

  private View realplayPlayIvView;

  private View soundBtnView;

  private View ivFullView;

  private View rlPictureView;

  private View rlSpeed10View;

  private View pauseBtnView;

  private View rlBeishuView;

  private View rlLuxiangView;

  private View llSelectRiliView;

  private View rtvAddView;

  private View rlLeftView;

  private View rlRightView;

  private View tvOpenCloudView;

  public CloudPlayActivity_ViewBinding(CloudPlayActivity target) {
    // Looks views up from the window's decor view, so it only works after the activity's layout is
    // set. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CloudPlayActivity_ViewBinding(final CloudPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. Its string only names the field in the
    // exception raised when titleBar_btn_back is absent or not an ImageView.
    target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);
    View view;
    // Clickable views are found with findRequiredView and then cast separately, because the uncast
    // View is also what gets stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // Every listener in this constructor forwards to the same onViewClicked, passing the clicked
    // view. The handler has to branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
    target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
    target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
    // Unlike the plain lookups around it, ll_right takes clicks here too. Its raw view goes into
    // llRightView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
    // The field name does not follow the id: surfaceView is bound to R.id.realplay_sv. Renaming
    // the layout id means editing the lookup, not the field.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'surfaceView'", SurfaceView.class);
    target.realplayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'realplayTipTv'", TextView.class);
    target.realplayTipOrange = Utils.findRequiredViewAsType(source, R.id.realplay_tip_orange, "field 'realplayTipOrange'", TextView.class);
    // The id is repeated in castView so that a type mismatch reports which view had the wrong
    // class.
    view = Utils.findRequiredView(source, R.id.realplay_play_iv, "field 'realplayPlayIv' and method 'onViewClicked'");
    target.realplayPlayIv = Utils.castView(view, R.id.realplay_play_iv, "field 'realplayPlayIv'", ImageView.class);
    realplayPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LoadingTextView is a custom widget class. The cast fails if the layout declares a different
    // class under realplay_loading.
    target.realplayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'realplayLoading'", LoadingTextView.class);
    target.realplayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'realplayPrivacyLy'", LinearLayout.class);
    target.realplayPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'realplayPageAnimIv'", ImageView.class);
    // Another field and id that differ: loadingPbLayout holds the RelativeLayout with id
    // realplay_loading_rl.
    target.loadingPbLayout = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'loadingPbLayout'", RelativeLayout.class);
    target.realplayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'realplayPlayRl'", RelativeLayout.class);
    // soundBtn is bound to id iv_voice. The lookup string is what names the field in any error.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'soundBtn' and method 'onViewClicked'");
    target.soundBtn = Utils.castView(view, R.id.iv_voice, "field 'soundBtn'", ImageView.class);
    soundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field names beginTimeTV and endTimeTV come from ids tv_start_time and tv_end_time. Only
    // the seek bar between them keeps a matching name.
    target.beginTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'beginTimeTV'", TextView.class);
    target.progressSeekbar = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'progressSeekbar'", SeekBar.class);
    target.endTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'ivFull' and method 'onViewClicked'");
    target.ivFull = Utils.castView(view, R.id.iv_full, "field 'ivFull'", ImageView.class);
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speed10, "field 'rlSpeed10' and method 'onViewClicked'");
    target.rlSpeed10 = Utils.castView(view, R.id.rl_speed10, "field 'rlSpeed10'", RelativeLayout.class);
    rlSpeed10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pauseBtn is bound to R.id.iv_play, and its clicks reach onViewClicked with that id. The
    // handler should test the id, not the field name.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'pauseBtn' and method 'onViewClicked'");
    target.pauseBtn = Utils.castView(view, R.id.iv_play, "field 'pauseBtn'", ImageView.class);
    pauseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_beishu, "field 'rlBeishu' and method 'onViewClicked'");
    target.rlBeishu = Utils.castView(view, R.id.rl_beishu, "field 'rlBeishu'", RelativeLayout.class);
    rlBeishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_luxiang, "field 'rlLuxiang' and method 'onViewClicked'");
    target.rlLuxiang = Utils.castView(view, R.id.rl_luxiang, "field 'rlLuxiang'", RelativeLayout.class);
    rlLuxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRiliLeft and ivRiliRight get no listener here. Only the ll_select_rili container between
    // them is clickable through this binding.
    target.ivRiliLeft = Utils.findRequiredViewAsType(source, R.id.iv_rili_left, "field 'ivRiliLeft'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_rili, "field 'llSelectRili' and method 'onViewClicked'");
    target.llSelectRili = Utils.castView(view, R.id.ll_select_rili, "field 'llSelectRili'", LinearLayout.class);
    llSelectRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRiliRight = Utils.findRequiredViewAsType(source, R.id.iv_rili_right, "field 'ivRiliRight'", ImageView.class);
    target.rllRili = Utils.findRequiredViewAsType(source, R.id.rll_rili, "field 'rllRili'", RoundLinearLayout.class);
    // The RecyclerView is only found and stored. Its adapter and layout manager are not set by
    // this binding.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onViewClicked'");
    target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
    rtvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBeishu = Utils.findRequiredViewAsType(source, R.id.tv_beishu, "field 'tvBeishu'", TextView.class);
    target.mRemotePlayBackRecordLy = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_ly, "field 'mRemotePlayBackRecordLy'", LinearLayout.class);
    target.mRemotePlayBackRecordIv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_iv, "field 'mRemotePlayBackRecordIv'", ImageView.class);
    target.mRemotePlayBackRecordTv = Utils.findRequiredViewAsType(source, R.id.remoteplayback_record_tv, "field 'mRemotePlayBackRecordTv'", TextView.class);
    // rl_left and rl_right are separate ids from ll_left and ll_right above. All four forward
    // clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view. After it, only plain lookups remain.
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "field 'tvOpenCloud' and method 'onViewClicked'");
    target.tvOpenCloud = Utils.castView(view, R.id.tv_open_cloud, "field 'tvOpenCloud'", TextView.class);
    tvOpenCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNoSd and tvSdMessage are bound without listeners, like every view that is not stored in a
    // *View field.
    target.llNoSd = Utils.findRequiredViewAsType(source, R.id.ll_no_sd, "field 'llNoSd'", LinearLayout.class);
    target.tvSdMessage = Utils.findRequiredViewAsType(source, R.id.tv_sd_message, "field 'tvSdMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudPlayActivity target = this.target;
    // A second unbind, or one after target was cleared, throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding is marked finished even as its work proceeds.
    this.target = null;

    // All 44 fields set in the constructor are nulled, so the activity holds no view references
    // once unbound.
    target.titleBarBtnBack = null;
    target.llLeft = null;
    target.titleBarTitle = null;
    target.titleBarRight = null;
    target.titleBarRightImg = null;
    target.llRight = null;
    target.llTool = null;
    target.surfaceView = null;
    target.realplayTipTv = null;
    target.realplayTipOrange = null;
    target.realplayPlayIv = null;
    target.realplayLoading = null;
    target.realplayPrivacyLy = null;
    target.realplayPageAnimIv = null;
    target.loadingPbLayout = null;
    target.realplayPlayRl = null;
    target.soundBtn = null;
    target.beginTimeTV = null;
    target.progressSeekbar = null;
    target.endTimeTV = null;
    target.ivFull = null;
    target.rlPicture = null;
    target.rlSpeed10 = null;
    target.pauseBtn = null;
    target.rlBeishu = null;
    target.rlLuxiang = null;
    target.ivRiliLeft = null;
    target.tvDay = null;
    target.llSelectRili = null;
    target.ivRiliRight = null;
    target.rllRili = null;
    target.rcv = null;
    target.tvServiceTime = null;
    target.rtvAdd = null;
    target.llBottom = null;
    target.tvBeishu = null;
    target.mRemotePlayBackRecordLy = null;
    target.mRemotePlayBackRecordIv = null;
    target.mRemotePlayBackRecordTv = null;
    target.rlLeft = null;
    target.rlRight = null;
    target.tvOpenCloud = null;
    target.llNoSd = null;
    target.tvSdMessage = null;

    // Listeners are removed through the stored views, because the matching activity fields were
    // already nulled above. Each anonymous listener captures the activity, so detaching it drops
    // that reference from the view.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    realplayPlayIvView.setOnClickListener(null);
    realplayPlayIvView = null;
    soundBtnView.setOnClickListener(null);
    soundBtnView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
    rlPictureView.setOnClickListener(null);
    rlPictureView = null;
    rlSpeed10View.setOnClickListener(null);
    rlSpeed10View = null;
    pauseBtnView.setOnClickListener(null);
    pauseBtnView = null;
    rlBeishuView.setOnClickListener(null);
    rlBeishuView = null;
    rlLuxiangView.setOnClickListener(null);
    rlLuxiangView = null;
    llSelectRiliView.setOnClickListener(null);
    llSelectRiliView = null;
    rtvAddView.setOnClickListener(null);
    rtvAddView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    // Each stored view is nulled after its listener is removed, leaving this binding with no view
    // or activity references.
    tvOpenCloudView.setOnClickListener(null);
    tvOpenCloudView = null;
  }
}
