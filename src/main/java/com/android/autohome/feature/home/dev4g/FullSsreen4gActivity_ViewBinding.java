/*
 * Connects a FullSsreen4gActivity to its layout. The constructor finds thirty-two views by id and
 * stores them in the activity's fields, then wires debounced click listeners on fourteen views,
 * all forwarding to the activity's single onViewClicked(View). Four of the clickable views
 * (textview_screen, textview_picture, textview_full, textview_talk) get a listener but no field,
 * so the activity reaches them only through the View passed to onViewClicked. The fourteen
 * clickable views are kept in click* fields so that unbind, which may run once, can null every
 * activity field and detach every listener.
 */
package com.android.autohome.feature.home.dev4g;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;
import com.android.autohome.widget.yingshi.LoadingTextView;

/** @noinspection ALL */
public class FullSsreen4gActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private FullSsreen4gActivity target;

  /**
   * Holds the view found for imageview_up so unbind can remove its listener. The other click*
   * fields follow the same pattern, one per id that gets a listener.
   */
  private View clickImageviewUp;

  private View clickImageviewStop;

  private View clickImageviewDown;

  private View clickTextviewQxd;

  private View clickIvBack;

  private View clickRlMusic;

  private View clickRealPlaySoundBtn;

  private View clickRlVoice;

  private View clickIvSettings;

  private View clickRlSetting;

  private View clickTextviewScreen;

  private View clickTextviewPicture;

  private View clickTextviewFull;

  private View clickTextviewTalk;

  public FullSsreen4gActivity_ViewBinding(FullSsreen4gActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be inflated
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FullSsreen4gActivity_ViewBinding(final FullSsreen4gActivity target, View source) {
    this.target = target;

    View view;
    // mRealPlaySv must be a SurfaceView and mRealPlayPlayLoading a LoadingTextView.
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another class.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    target.mRealPlayTipTv = Utils.findRequiredViewAsType(source, R.id.realplay_tip_tv, "field 'mRealPlayTipTv'", TextView.class);
    target.mRealPlayPlayIv = Utils.findRequiredViewAsType(source, R.id.realplay_play_iv, "field 'mRealPlayPlayIv'", ImageView.class);
    target.mRealPlayPlayLoading = Utils.findRequiredViewAsType(source, R.id.realplay_loading, "field 'mRealPlayPlayLoading'", LoadingTextView.class);
    target.mRealPlayPlayPrivacyLy = Utils.findRequiredViewAsType(source, R.id.realplay_privacy_ly, "field 'mRealPlayPlayPrivacyLy'", LinearLayout.class);
    target.mPageAnimIv = Utils.findRequiredViewAsType(source, R.id.realplay_page_anim_iv, "field 'mPageAnimIv'", ImageView.class);
    target.mRealPlayLoadingRl = Utils.findRequiredViewAsType(source, R.id.realplay_loading_rl, "field 'mRealPlayLoadingRl'", RelativeLayout.class);
    target.mRealPlayPlayRl = Utils.findRequiredViewAsType(source, R.id.realplay_play_rl, "field 'mRealPlayPlayRl'", RelativeLayout.class);
    // The description names both the field and onViewClicked, so a failed lookup says which
    // binding needed the view; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.imageview_up, "field 'imageviewUp' and method 'onViewClicked'");
    // castView checks the class of the view already found instead of searching again, so the field
    // and the listener refer to the same view.
    target.imageviewUp = Utils.castView(view, R.id.imageview_up, "field 'imageviewUp'", ImageView.class);
    clickImageviewUp = view;
    // The debouncer ignores a click that arrives while an earlier one is still waiting to be
    // re-enabled on the main thread, so two quick taps on the up arrow send one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked, which must branch on p0.getId() to
        // tell the fourteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_stop, "field 'imageviewStop' and method 'onViewClicked'");
    target.imageviewStop = Utils.castView(view, R.id.imageview_stop, "field 'imageviewStop'", ImageView.class);
    clickImageviewStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_down, "field 'imageviewDown' and method 'onViewClicked'");
    target.imageviewDown = Utils.castView(view, R.id.imageview_down, "field 'imageviewDown'", ImageView.class);
    clickImageviewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.mRealPlayPtzDirectionIv = Utils.findRequiredViewAsType(source, R.id.realplay_ptz_direction_iv, "field 'mRealPlayPtzDirectionIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textview_qxd, "field 'textviewQxd' and method 'onViewClicked'");
    target.textviewQxd = Utils.castView(view, R.id.textview_qxd, "field 'textviewQxd'", TextView.class);
    clickTextviewQxd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealPlayRecordLy = Utils.findRequiredViewAsType(source, R.id.realplay_record_ly, "field 'mRealPlayRecordLy'", LinearLayout.class);
    target.mRealPlayRecordTv = Utils.findRequiredViewAsType(source, R.id.realplay_record_tv, "field 'mRealPlayRecordTv'", TextView.class);
    target.mRealPlayRecordIv = Utils.findRequiredViewAsType(source, R.id.realplay_record_iv, "field 'mRealPlayRecordIv'", ImageView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMusic = Utils.findRequiredViewAsType(source, R.id.iv_music, "field 'ivMusic'", ImageView.class);
    // ivMusic above gets no listener from this class; clicks are bound on the rl_music container.
    view = Utils.findRequiredView(source, R.id.rl_music, "field 'rlMusic' and method 'onViewClicked'");
    target.rlMusic = Utils.castView(view, R.id.rl_music, "field 'rlMusic'", RelativeLayout.class);
    clickRlMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ here (mRealPlaySoundBtn versus realplay_sound_btn), so
    // renaming one means updating the description string and the activity field together.
    view = Utils.findRequiredView(source, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn' and method 'onViewClicked'");
    target.mRealPlaySoundBtn = Utils.castView(view, R.id.realplay_sound_btn, "field 'mRealPlaySoundBtn'", ImageView.class);
    clickRealPlaySoundBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    clickRlVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    clickIvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    clickRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four arrow containers and the talk views below are field-only bindings, with no listener
    // attached by this class.
    target.rlArrowUp = Utils.findRequiredViewAsType(source, R.id.rl_arrow_up, "field 'rlArrowUp'", RelativeLayout.class);
    target.rlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'rlArrowRight'", RelativeLayout.class);
    target.rlArrowDown = Utils.findRequiredViewAsType(source, R.id.rl_arrow_down, "field 'rlArrowDown'", RelativeLayout.class);
    target.rlArrowLeft = Utils.findRequiredViewAsType(source, R.id.rl_arrow_left, "field 'rlArrowLeft'", RelativeLayout.class);
    target.ivTalkNew = Utils.findRequiredViewAsType(source, R.id.iv_talk_new, "field 'ivTalkNew'", ImageView.class);
    target.rlTalk = Utils.findRequiredViewAsType(source, R.id.rl_talk, "field 'rlTalk'", RelativeLayout.class);
    // This lookup has no field to fill, so the description names only the method. The view stays
    // reachable only through clickTextviewScreen here and the argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.textview_screen, "method 'onViewClicked'");
    clickTextviewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_picture, "method 'onViewClicked'");
    clickTextviewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_full, "method 'onViewClicked'");
    clickTextviewFull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the four listener-only bindings. textview_talk must still exist in the layout, or
    // the constructor throws, even though no field uses it.
    view = Utils.findRequiredView(source, R.id.textview_talk, "method 'onViewClicked'");
    clickTextviewTalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target first makes a second unbind throw the
    // IllegalStateException below instead of running twice.
    FullSsreen4gActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty-two fields filled by the constructor are nulled, so the activity must not touch
    // them after unbind until it binds again.
    target.mRealPlaySv = null;
    target.mRealPlayTipTv = null;
    target.mRealPlayPlayIv = null;
    target.mRealPlayPlayLoading = null;
    target.mRealPlayPlayPrivacyLy = null;
    target.mPageAnimIv = null;
    target.mRealPlayLoadingRl = null;
    target.mRealPlayPlayRl = null;
    target.imageviewUp = null;
    target.imageviewStop = null;
    target.imageviewDown = null;
    target.rlControl = null;
    target.mRealPlayPtzDirectionIv = null;
    target.textviewQxd = null;
    target.mRealPlayRecordLy = null;
    target.mRealPlayRecordTv = null;
    target.mRealPlayRecordIv = null;
    target.llControl = null;
    target.ivPhone = null;
    target.ivBack = null;
    target.ivMusic = null;
    target.rlMusic = null;
    target.mRealPlaySoundBtn = null;
    target.rlVoice = null;
    target.ivSettings = null;
    target.rlSetting = null;
    target.rlArrowUp = null;
    target.rlArrowRight = null;
    target.rlArrowDown = null;
    target.rlArrowLeft = null;
    target.ivTalkNew = null;
    target.rlTalk = null;

    // Listeners are removed from all fourteen stored views, including the four without an activity
    // field; this releases the anonymous listeners that capture target.
    clickImageviewUp.setOnClickListener(null);
    clickImageviewUp = null;
    clickImageviewStop.setOnClickListener(null);
    clickImageviewStop = null;
    clickImageviewDown.setOnClickListener(null);
    clickImageviewDown = null;
    clickTextviewQxd.setOnClickListener(null);
    clickTextviewQxd = null;
    clickIvBack.setOnClickListener(null);
    clickIvBack = null;
    clickRlMusic.setOnClickListener(null);
    clickRlMusic = null;
    clickRealPlaySoundBtn.setOnClickListener(null);
    clickRealPlaySoundBtn = null;
    clickRlVoice.setOnClickListener(null);
    clickRlVoice = null;
    clickIvSettings.setOnClickListener(null);
    clickIvSettings = null;
    clickRlSetting.setOnClickListener(null);
    clickRlSetting = null;
    // These four views can be reached only through their click* fields, which is why they are
    // stored at all.
    clickTextviewScreen.setOnClickListener(null);
    clickTextviewScreen = null;
    clickTextviewPicture.setOnClickListener(null);
    clickTextviewPicture = null;
    clickTextviewFull.setOnClickListener(null);
    clickTextviewFull = null;
    clickTextviewTalk.setOnClickListener(null);
    clickTextviewTalk = null;
  }
}
