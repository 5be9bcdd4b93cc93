package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.WaitDialog;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.socks.library.KLog;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.TitleBar;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Live-view fragment for a camera played through EZPlayer. Background threads (the update timer,
 * the quality setter) never touch views directly; they post message codes to mHandler, and
 * handleMessage applies them on the handler's thread.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {
    @BindView(R.id.realplay_tip_orange)
    TextView mRealPlayTipOrange;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.realplay_loading)
    LoadingTextView mRealPlayPlayLoading;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout mRealPlayPlayPrivacyLy;
    @BindView(R.id.fullscreen_full_button)
    CheckTextButton mFullscreenFullButton;
    @BindView(R.id.title_bar_landscape)
    TitleBar mLandscapeTitleBar;
    @BindView(R.id.realplay_play_iv)
    ImageView mRealPlayPlayIv;
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;
    @BindView(R.id.realplay_full_operate_bar)
    RelativeLayout mRealPlayFullOperateBar;
    @BindView(R.id.realplay_full_play_btn)
    ImageButton mRealPlayFullPlayBtn;

    @BindView(R.id.realplay_full_previously_btn)
    ImageButton mRealPlayFullCaptureBtn;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;

    @BindView(R.id.realplay_full_video_btn)
    ImageButton mRealPlayFullRecordBtn;
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;

    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;


    @BindView(R.id.realplay_capture_rl)
    RelativeLayout mRealPlayCaptureRl;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout mRealPlayLoadingRl;
    private int mOrientation;
    @BindView(R.id.realplay_tip_tv)
    TextView mRealPlayTipTv;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;

    private String support_talk;
    private int defence;

    private int mStatus;
    private EZCameraInfo mCameraInfo;
    private LocalInfo mLocalInfo;


    private Handler mHandler;
    private WaitDialog mWaitDialog;
    private EZPlayer mEZPlayer;
    private CustomTouchListener mRealPlayTouchListener;
    private SurfaceHolder mRealPlaySh;
    private int mCaptureDisplaySec;
    private boolean mIsRecording;
    private int mRecordSecond;
    private int mControlDisplaySec;

    private Timer mUpdateTimer;
    private TimerTask mUpdateTimerTask;
    private String mRecordTime;
    private String mRtspUrl;

    private PopupWindow mQualityPopupWindow;
    private View.OnClickListener mOnPopWndClickListener;
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;


    public void setLoadingFail(String msg) {
        // View errors are printed and swallowed, so this can be called when the views are in any
        // state.
        try {
            mRealPlayLoadingRl.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setText(msg);

            mRealPlayTipOrange.setVisibility(View.VISIBLE);
            mRealPlayPlayLoading.setVisibility(View.GONE);
            mRealPlayPlayIv.setVisibility(View.GONE);
            mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRealPlayStopUI() {
        // The timer is stopped before the UI is reset, so a late tick cannot redraw the playing
        // state.
        stopUpdateTimer();

        updateOrientation();
        try {
            setRealPlaySvLayout();
        } catch (InnerException e) {
            e.printStackTrace();
        } catch (PlaySDKException e) {
            e.printStackTrace();
        }
        setStopLoading();
        hideControlRlAndFullOperateBar(true);
        try {
            mRealPlayFullPlayBtn.setBackgroundResource(R.drawable.play_full_play_selector);
            mRealPlayFullCaptureBtn.setEnabled(false);
            mRealPlayFullRecordBtn.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRealPlayLoadingUI() {
        setStartloading();
    }

    public void setStopLoading() {
        try {
            mRealPlayLoadingRl.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setVisibility(View.GONE);
            mRealPlayPlayLoading.setVisibility(View.GONE);
            mRealPlayPlayIv.setVisibility(View.VISIBLE);
            mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setStartloading() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayTipOrange.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.VISIBLE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }

    private void updateRecordTime() {
        // Each call toggles the red record dot, so calling once per timer tick makes it blink.
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        // Shows minutes and seconds within the current hour, so hours are dropped. For example,
        // mRecordSecond 3725 gives 3725 % 3600 = 125, which shows as 02:05.
        int nHour = mRecordSecond % 3600;
        int nMinute = nHour / 60;
        String osdMinute = String.format("%02d", nMinute);
        int nSecond = nHour % 60;
        String osdSecond = String.format("%02d", nSecond);
        String osdTime = osdMinute + ":" + osdSecond;
        mRealPlayRecordTv.setText(osdTime);
    }

    private void hideControlRlAndFullOperateBar(boolean flag) {
        closeQualityPopupWindow();
        if (mRealPlayFullOperateBar != null) {
            mRealPlayFullOperateBar.setVisibility(View.GONE);
            // The full-screen button is hidden only in portrait. In landscape it stays visible.
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT)
                mFullscreenFullButton.setVisibility(View.GONE);
        }
    }

    private void startUpdateTimer() {
        stopUpdateTimer();

        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {

                if (mLandscapeTitleBar != null && mLandscapeTitleBar.getVisibility() == View.VISIBLE) {
                    // Capped at 5. updateRealPlayUI resets it to 0 on reaching 5 and hides the
                    // bars, so the controls hide after about five visible ticks.
                    if (mControlDisplaySec < 5) {
                        mControlDisplaySec++;
                    }
                }

                if (mRealPlayCaptureRl != null && mRealPlayCaptureRl.getVisibility() == View.VISIBLE) {
                    // Capped at 4, the same value stopUpdateTimer forces.
                    if (mCaptureDisplaySec < 4) {
                        mCaptureDisplaySec++;
                    }
                }

                // 这里控制录像的时间更新,mRecordTime每个1s更新一次
                if (mEZPlayer != null && mIsRecording) {
                    Calendar localCalendar = mEZPlayer.getOSDTime();
                    if (localCalendar != null) {
                        String tempOSDTime = Utils.OSD2Time(localCalendar);
                        if (!TextUtils.equals(tempOSDTime, mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = tempOSDTime;
                        }
                    }
                }

                if (mHandler != null)
                    mHandler.sendEmptyMessage(200);
            }
        };
        // Runs at once and then every 1000 ms on the Timer thread. Counters are only bumped here,
        // and views are updated through message 200.
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    private void stopUpdateTimer() {
        // Sets the capture counter to its cap before updateCaptureUI runs, so the update sees the
        // finished value.
        mCaptureDisplaySec = 4;
        updateCaptureUI();
        if (mHandler != null) {
            // Removes queued ticks so updateRealPlayUI does not run after the timer is stopped.
            mHandler.removeMessages(200);
        }
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask.cancel();
            mUpdateTimerTask = null;
        }
    }

    private void handleSetVedioModeSuccess() {
        closeQualityPopupWindow();
        setRealPlayStartUI();
        setVideoLevel();

        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 正在播放时重新开始播放以应用新的画质
        if (mStatus == 3) {
            stopRealPlay();
            // Waits 500 ms between stop and start. This runs on the handler's thread and blocks it
            // for that time.
            SystemClock.sleep(500);
            startRealPlay();
        }
    }

    private void setRealPlaySound() {
        if (mEZPlayer != null) {
            // Sound is applied only when no RTSP URL is set.
            if (mRtspUrl == null) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    private void setQualityMode(final EZConstants.EZVideoLevel mode) {
        if (mEZPlayer == null) {
            return;
        }
        mWaitDialog.setWaitText(getString(R.string.zhengzaishezhihuomianzhiliang));
        mWaitDialog.show();
        // The level is set over the network off the UI thread. The result comes back as message
        // 105 on success or 106 on failure.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    AppApplication.getOpenSDK().setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), mode.getVideoLevel());
                    // The level is stored per device under "CAMERA_LEVEL" plus the serial.
                    PreferenceUtil.putInt(mActivity, "CAMERA_LEVEL" + mCameraInfo.getDeviceSerial(), mode.getVideoLevel());
                    mCameraInfo.setVideoLevel(mode.getVideoLevel());
                    mCurrentQulityMode = mode;
                    Message message = Message.obtain();
                    message.what = 105;
                    mHandler.sendMessage(message);
                } catch (BaseException e) {
                    // On failure the level falls back to fluent, and 0 is stored both in
                    // preferences and in mCameraInfo.
                    mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                    PreferenceUtil.putInt(mActivity, "CAMERA_LEVEL" + mCameraInfo.getDeviceSerial(), 0);
                    mCameraInfo.setVideoLevel(0);
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = 106;
                    mHandler.sendMessage(message);
                }
            }
        };
        thread.start();
    }


    private void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }


    private void dismissPopWindow(PopupWindow pw) {
        if (pw == null)
            return;
        // Nothing is dismissed while the activity is finishing. Exceptions from dismiss are
        // ignored.
        if (this.mActivity.isFinishing())
            return;
        try {
            pw.dismiss();
        } catch (Exception e) {
        }
    }

    private void setRealPlaySvLayout() throws InnerException, PlaySDKException {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (mRealPlayTouchListener != null) {
            // The touch listener may zoom up to 4x within the full display rectangle.
            mRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, width, height);
        }
        // Resets the view to 1x scale.
        setPlayScaleUI(1.0f, null, null);
    }

    private void openQualityPopupWindow(View anchorView) {
        if (mEZPlayer == null) {
            Toast.makeText(mActivity, mActivity.getString(R.string.zhiyoubofangqiehuan), Toast.LENGTH_SHORT).show();
            return;
        }
        closeQualityPopupWindow();

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup mMenuView = (ViewGroup) inflater.inflate(R.layout.realplay_quality_items, null, true);
        Button hdBtn = (Button) mMenuView.findViewById(R.id.quality_hd_btn);
        hdBtn.setOnClickListener(mOnPopWndClickListener);
        Button balancedBtn = (Button) mMenuView.findViewById(R.id.quality_balanced_btn);
        balancedBtn.setOnClickListener(mOnPopWndClickListener);
        Button flunetBtn = (Button) mMenuView.findViewById(R.id.quality_flunet_btn);
        flunetBtn.setOnClickListener(mOnPopWndClickListener);

        // The button for the current level is disabled so it cannot be picked again.
        if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            flunetBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            balancedBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
            hdBtn.setEnabled(false);
        }

        flunetBtn.setVisibility(View.VISIBLE);
        balancedBtn.setVisibility(View.VISIBLE);
        hdBtn.setVisibility(View.VISIBLE);

        int height = Utils.dip2px(mActivity, 100);
        int width = Utils.dip2px(mActivity, 80);
        mQualityPopupWindow = new PopupWindow(mMenuView, width, height, true);
        // 设置弹出窗体的背景
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The field is cleared first so the following close call finds null and does not
                // dismiss again from inside this listener.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });

        try {
            // Places the popup above the anchor, 5 dp to the left and 8 dp clear of its top. For
            // example, with a 100 dp popup and a 40 dp anchor the y offset is -(100 + 40 + 8) =
            // -148 dp.
            mQualityPopupWindow.showAsDropDown(anchorView, -Utils.dip2px(mActivity, 5.0f), -(height + anchorView.getHeight() + Utils.dip2px(mActivity, 8.0f)));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    private void handlePlayFail(Object obj) {
        int errorCode = 0;

        // A null obj leaves errorCode at 0. A non-null obj must be an ErrorInfo.
        if (obj != null) {
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
        }
        // Playback is stopped before the failure UI is drawn, so the error tip replaces the
        // loading state.
        hidePageAnim();
        stopRealPlay();
        updateRealPlayFailUI(errorCode);

    }

    private void handleSetVedioModeFail(int arg1) {
        closeQualityPopupWindow();
        setVideoLevel();

        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateRealPlayUI() {
        if (mControlDisplaySec == 5) {
            mControlDisplaySec = 0;
            hideControlRlAndFullOperateBar(false);
        }

        checkRealPlayFlow();
        updateCaptureUI();
        if (mIsRecording) {
            updateRecordTime();
        }
    }

    private void handleHidePtzDirection(Message msg) {

        if (mHandler == null) {
            return;
        }
        // Drops any pending step first so that only one blink chain runs at a time.
        mHandler.removeMessages(204);
        if (msg.arg1 > 2) {
            mRealPlayPtzDirectionIv.setVisibility(View.GONE);
        } else {
            // Blink sequence with a 500 ms step: arg1 0 shows, 1 hides, 2 shows, and 3 (> 2) hides
            // and ends the chain. That is about 1.5 s in total when started at 0.
            mRealPlayPtzDirectionIv.setVisibility((msg.arg1) % 2 == 1 ? View.GONE : View.VISIBLE);
            Message tpmsg = new Message();
            tpmsg.what = 204;
            tpmsg.arg1 = msg.arg1 + 1;
            mHandler.sendMessageDelayed(tpmsg, 500);
        }
    }

    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        // The talk popup is closed and the phone icon is reset before the error is reported.
        closeTalkPopupWindow(true, false);
        ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
        // Related SDK codes share one message each. Any code not listed gets the generic talkback
        // failure text.
        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_request_timeout));
                break;
            case 382101:
            case 382102:
            case 382103:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_network_exception));
                break;
            case 400905:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_privacy));
                break;
            case 400904:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_ison));
                break;
            case 400901:
                ToastUtil.showToast(getString(R.string.realplay_fail_device_not_exist));
                break;
            default:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail));

                break;
        }
    }


    private void setupDeviceInfo() {
        // Any nonzero defence counts as on.
        boolean isPint = defence != 0;
        ivMusic.setImageResource(isPint ? R.mipmap.sxt_xx : R.mipmap.sxt_xx_close);
        if (isPint)
            ToastUtil.showToast(getString(R.string.kaiqichenggong));
        else
            ToastUtil.showToast(getString(R.string.guanbichenggong));

    }

    private void onSoundBtnClick() {
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
            rlTalk.setVisibility(View.INVISIBLE);
        } else {
            mLocalInfo.setSoundOpen(true);
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
            // The talk layout is shown only when sound is on and support_talk is neither empty nor
            // "0". Turning sound off always hides it.
            if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                rlTalk.setVisibility(View.INVISIBLE);
            } else {
                rlTalk.setVisibility(View.VISIBLE);
            }
        }

        setRealPlaySound();
    }


    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            // Play succeeded. The loading layer is hidden, ticks start, and the stored sound state
            // is applied.
            case 102: {
                KLog.e("视频播放", "播放成功");
                if (mRealPlayLoadingRl != null)
                    mRealPlayLoadingRl.setVisibility(View.GONE);
                startUpdateTimer();
                setRealPlaySound();
                try {
                    // Marks the stream as playing for handleSetVedioModeSuccess.
                    mStatus = 3;
                    setRealPlaySvLayout();
                } catch (InnerException e) {
                    e.printStackTrace();
                } catch (PlaySDKException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 103: {
                handlePlayFail(msg.obj);
                break;
            }
            case 200:
                updateRealPlayUI();
                break;
            case 204:
                handleHidePtzDirection(msg);
                break;
            case 105:
                handleSetVedioModeSuccess();
                break;
            case 106:
                handleSetVedioModeFail(msg.arg1);
                break;
            case 113:
                handleVoiceTalkSucceed();
                break;
            case 114:
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
        }

        // Returning false lets the Handler's own handleMessage run after this one.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            // Hands the surface to a player that already exists. The holder is also kept for a
            // player created later.
            mEZPlayer.setSurfaceHold(surfaceHolder);
        }

        mRealPlaySh = surfaceHolder;
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            // Detaches the player before the surface goes away, and the stored holder is cleared.
            mEZPlayer.setSurfaceHold(null);
        }

        mRealPlaySh = null;
    }
}
