package com.android.autohome.feature.home.dev4g.fragment;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.WaitDialog;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.clj.fastble.BleManager;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.RotateViewUtil;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import io.reactivex.functions.Consumer;
import java.util.Date;

public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener{

    @BindView(R.id.realplay_page_anim_iv)
    ImageView mPageAnimIv;
    @BindView(R.id.realplay_full_video_btn)
    ImageButton mRealPlayFullRecordBtn;
    @BindView(R.id.realplay_full_video_container)
    FrameLayout mRealPlayFullRecordContainer;
    @BindView(R.id.realplay_full_video_start_btn)
    ImageButton mRealPlayFullRecordStartBtn;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout mRealPlayLoadingRl;
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    private SurfaceHolder mRealPlaySh;
    private EZPlayer mEZPlayer;
    private int mOrientation;
    private int mStatus;
    private boolean isFirstEnter;

    private CustomTouchListener mRealPlayTouchListener;
    private LocalInfo mLocalInfo;
    private EZCameraInfo mCameraInfo;
    private EZDeviceInfo mDeviceInfo;


    private Handler mHandler;
    private boolean mIsRecording;
    private int mRecordSecond;
    private int mCaptureDisplaySec;

    private AudioPlayUtil mAudioPlayUtil;

    private String cameraId;
    private String accessToken;


    private RotateViewUtil mRecordRotateViewUtil;
    private int mControlDisplaySec;

    private WaitDialog mWaitDialog;

    private boolean mIsOnStop;
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    private String originalPassword;
    public CountTimer countTimerView;
    private Handler handler = new Handler();
    Runnable runnable2, runnable;

    private int defence;

    /**
     * Sends the opposite of the given state: 1 sends "0" and any other value sends "1". The
     * defence field changes only after the request succeeds, and setupDeviceInfo then refreshes
     * from that new value.
     */
    private void setDefence(int defence1) {
      KLog.e("defencedefence" , defence1 + "");
      final  int d;
        if (defence1 == 1) {
            d = 0;
        } else {
            d = 1;
        }
        new OkgoNetwork(mActivity).setDefence( cameraId, d + "", new EZBeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                defence =  d ;
                setupDeviceInfo();
            }
        });
    }

    private void setVideoLevel() {

        // With no camera info or player, the quality mode keeps its previous value, which is HD at
        // first.
        if (mCameraInfo != null && mEZPlayer != null) {
            mCurrentQulityMode = mCameraInfo.getVideoLevel();
            // Levels are compared by their numeric value. A level matching none of the three
            // leaves the label unchanged.
            if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                textviewQxd.setText(R.string.quality_flunet);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
                textviewQxd.setText(R.string.quality_balanced);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
                textviewQxd.setText(R.string.quality_hd);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("Dev4gOneFragment");
        // In landscape, or with no camera id, playback is not restarted on resume.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        if (TextUtils.isEmpty(cameraId)) {
            return;
        }
        // handleVideo creates the player before the touch listener is attached, so zoom and drag
        // callbacks can find mEZPlayer.
        handleVideo();
        initVideoSetting();
    }


    private void initVideoSetting() {

        mRealPlayTouchListener = new CustomTouchListener() {

            @Override
            public boolean canZoom(float scale) {
                // Zoom and drag are allowed only while mStatus is 3.
                return mStatus == 3;
            }

            @Override
            public boolean canDrag(int direction) {
                if (mStatus != 3) {
                    return false;
                }
                // directions 0..3 are the four drag directions
                if (mEZPlayer != null && (direction == 0 || 1 == direction || 2 == direction || 3 == direction)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onSingleClick() {
                onRealPlaySvClick();
            }

            @Override
            public void onZoom(float scale) {
                if (mEZPlayer == null) {
                    return;
                }
                startZoom(scale);
            }

            @Override
            public void onZoomChange(float scale, CustomRect oRect, CustomRect curRect) {
                if (mStatus != 3) {
                    return;
                }

                float nextScale = scale;
                // Scales just above 1 are raised to 1.1, so 1.05 becomes 1.1. A scale of exactly 1
                // or below passes through unchanged.
                if ((scale > 1 && scale < 1.1f)) {
                    nextScale = 1.1f;
                }
                setPlayScaleUI(nextScale, oRect, curRect);
            }

            @Override
            public void onDrag(int direction, float xDistance, float yDistance) {
                if (mEZPlayer == null) {
                    return;
                }
                startDrag(direction, xDistance, yDistance);
            }

            // stopDrag needs only a player. stopZoom additionally needs device info, so it is
            // skipped when that is null.
            @Override
            public void onEnd(int whatAction) {
                if (mEZPlayer != null) {
                    stopDrag(false);
                }

                if (mEZPlayer == null || mDeviceInfo == null) {
                    return;
                }

                stopZoom();

            }

            @Override
            public void onDoubleClick(View v, MotionEvent e) {

            }
        };

        mRealPlaySv.setOnTouchListener(mRealPlayTouchListener);
    }

    private void initCameraData() {

        mAudioPlayUtil = AudioPlayUtil.getInstance(AppApplication.getInstances());
        mRecordRotateViewUtil = new RotateViewUtil();

        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        // The navigation bar height is 25 dp rounded up to whole pixels. For example, density 2.75
        // gives 68.75, which becomes 69.
        mLocalInfo.setNavigationBarHeight((int) Math.ceil(25 * getResources().getDisplayMetrics().density));

        mHandler = null;
        // The handler is bound to the calling thread's looper and delivers player messages to this
        // fragment's handleMessage.
        mHandler = new Handler(this);

        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        // Cannot be dismissed with the back key.
        mWaitDialog.setCancelable(false);
    }


    private void handleVideo() {
        // The access token must be set on the SDK before createPlayer is called. The surface
        // callback is added before startRealPlay so surface events reach this fragment.
        EZOpenSDK.getInstance().setAccessToken(accessToken);
        setRealPlayStartUI();
        mRealPlaySh = mRealPlaySv.getHolder();
        mRealPlaySh.addCallback(this);
        startRealPlay();
    }


    private void startRealPlay() {
        // Requires mCameraInfo to be non-null. An empty serial shows the failure UI and creates no
        // player.
        if (TextUtils.isEmpty(mCameraInfo.getDeviceSerial())) {
            hidePageAnim();
            stopRealPlay();
            updateRealPlayFailUI(10086);
            return;
        } else {

            mStatus = 1;
            setRealPlayLoadingUI();
            mEZPlayer = AppApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());


            // Sound is forced off and the talk area hidden only on the first start. Later starts
            // keep the stored sound setting, which setRealPlaySound then applies.
            if (isFirstEnter) {
                mLocalInfo.setSoundOpen(false);
                mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
                rlTalk.setVisibility(View.INVISIBLE);
                isFirstEnter = false;
            }
            setRealPlaySound();
            // Verify code, handler and surface holder are all set before startRealPlay, so the
            // player has them from the first frame and its messages reach this fragment's
            // handleMessage.
            mEZPlayer.setPlayVerifyCode(originalPassword);
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
            mEZPlayer.startRealPlay();
        }

    }

    private void hidePageAnim() {
        if (mPageAnimIv != null) {
            // Guards against the view not being bound.
            mPageAnimIv.setBackgroundDrawable(null);
            mPageAnimIv.setVisibility(View.GONE);
        }
    }

    private void setRealPlayStartUI() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        MobclickAgent.onPageEnd("Dev4gOneFragment");
        if (mEZPlayer != null) {
            mEZPlayer.release();
            mEZPlayer.stopRealPlay();
            mEZPlayer.stopVoiceTalk();
        }
        mHandler.removeMessages(204);
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        // The stored BLE type is cleared to an empty string when the fragment is destroyed. The
        // pending runnables and message 204 are removed before the handler reference is dropped.
        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", "");
        handler.removeCallbacks(runnable2);
        handler.removeCallbacks(runnable);
        mHandler = null;
        unregisterBluetoothReceiver();
        stopAdvertising();
        BleManager.getInstance().disconnectAllDevice();
    }


    /**
     * 截屏
     */

    private void onCapturePicBtnClick() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined reports one Permission for both storage permissions, and it is
        // granted only when both are granted.
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                String permissions = permission.name;
                if (permission.granted) {
                    mControlDisplaySec = 0;
                    if (!SDCardUtil.isSDCardUseable()) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                        return;
                    }

                    // Requires at least 10 * 1024 * 1024 = 10,485,760 bytes free on the SD card
                    // before capturing.
                    if (SDCardUtil.getSDCardRemainSize() < 10 * 1024 * 1024) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                        return;
                    }

                    if (mEZPlayer != null) {
                        mCaptureDisplaySec = 4;
                        updateCaptureUI();
                        // Capture and saving run off the main thread. The bitmap is recycled in
                        // the finally block, so every save that uses it must finish inside the
                        // try.
                        new Thread() {
                            public void run() {
                                Bitmap bmp = mEZPlayer.capturePicture();
                                if (bmp != null) {
                                    try {

                                        mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                        BitmapUtil bitmapUtil = new BitmapUtil();
                                        bitmapUtil.SaveToAlbum(mActivity, bmp);
                                        Date  date = new Date();
                                        // The folder is year, month and day (4, 2 and 2 digits).
                                        // The file name is hour, minute, second and millisecond
                                        // (2, 2, 2 and 3 digits), so captures in the same
                                        // millisecond share one name.
                                        String captureFileName = Environment
                                                .getExternalStorageDirectory()
                                                .getPath()
                                                + "/LianBa/CapturePicture/"
                                                + String.format("%tY", date)
                                                + String.format("%tm", date)
                                                + String.format("%td", date)
                                                + "/"
                                                + String.format("%tH", date)
                                                + String.format("%tM", date)
                                                + String.format("%tS", date)
                                                + String.format("%tL", date)
                                                + ".jpg";

                                        if (TextUtils.isEmpty(captureFileName)) {
                                            return;
                                        }

                                        EZUtils.saveCapturePictrue(captureFileName, bmp);
                                        MediaScanner mMediaScanner = new MediaScanner(mActivity);
                                        mMediaScanner.scanFile(captureFileName, "jpg");


                                    } catch (InnerException e) {
                                        e.printStackTrace();
                                    } finally {


                                        if (bmp != null) {
                                            bmp.recycle();
                                            bmp = null;
                                        }
                                    }
                                }
                                super.run();
                            }
                        }.start();

                    }
                } else {
                    ToastUtil.showToast("您禁用了存储权限");
                }
            }
        });

    }

    /**
     * 录像
     */
    private void onRecordBtnClick() {
        // Acts as a toggle: while recording, a click stops the recording and nothing else runs.
        mControlDisplaySec = 0;
        if (mIsRecording) {
            stopRealPlayRecord();
            return;
        }

        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
            return;

        }

        if (SDCardUtil.getSDCardRemainSize() < 10 * 1024 * 1024) {
            ToastUtil.showToast(getString(R.string.remoteplayback_record_fail_for_memory));
            return;
        }

        if (mEZPlayer != null) {
            mCaptureDisplaySec = 4;
            updateCaptureUI();
            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
            // Recordings are named by the current time in milliseconds, for example
            // 1700000000000.mp4.
            String recordFileName = DemoConfig.getRecordsFolder()
                    + "/" + System.currentTimeMillis() + ".mp4";

            // 监听视频流
            mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                @Override
                public void onSuccess(final String filepath) {
                    KLog.e("录像地址", filepath);
                    ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String saveFileName = SaveUtils.getSDcardDCIMFile(".mp4");
                            KLog.e("录像地址", saveFileName + "");
                            KLog.e("录像地址", SaveUtils.copyFile(filepath, saveFileName) + "");
                            SaveUtils.saveVideoToSystemAlbum(saveFileName, mActivity);
                        }
                    });
                }

                @Override
                public void onError(EZOpenSDKListener.EZStreamDownloadError streamDownloadErrorInfo) {
                    ToastUtil.showToast("录像失败:" + streamDownloadErrorInfo);
                }
            });
            // The record button is swapped and the timer reset only when the SDK accepts the file.
            if (mEZPlayer.startLocalRecordWithFile(recordFileName)) {
                handleRecordSuccess(recordFileName);
            } else {
                handleRecordFail();
            }
        }
    }


    private void stopRealPlayRecord() {

        // Does nothing unless a player exists and a recording is active.
        if (mEZPlayer == null || !mIsRecording) {
            return;
        }

        // Portrait swaps the buttons directly. Landscape animates a 0 to 90 degree rotation,
        // unless the fragment has been stopped, in which case it swaps directly.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                mRealPlayFullRecordStartBtn.setVisibility(View.GONE);
                mRealPlayFullRecordBtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!mIsOnStop) {
            mRecordRotateViewUtil.applyRotation(mRealPlayFullRecordContainer, mRealPlayFullRecordStartBtn, mRealPlayFullRecordBtn, 0f, 90f);

        } else {
            try {
                mRealPlayFullRecordStartBtn.setVisibility(View.GONE);
                mRealPlayFullRecordBtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        // The record sound plays before the SDK stops recording.
        mEZPlayer.stopLocalRecord();

        mRealPlayRecordLy.setVisibility(View.GONE);

        mCaptureDisplaySec = 0;
        mIsRecording = false;
        updateCaptureUI();
    }


    private void updateCaptureUI() {
        // The counter is cleared once it reaches 4 or more.
        if (mCaptureDisplaySec >= 4) {
            initCaptureUI();
        }
    }

    private void initCaptureUI() {
        mCaptureDisplaySec = 0;
    }

    /**
     * Mirrors stopRealPlayRecord's button swap in reverse. The elapsed-time label restarts at
     * 00:00.
     */
    private void handleRecordSuccess(String recordFileName) {

        if (mCameraInfo == null) {
            return;
        }

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mRealPlayFullRecordBtn.setVisibility(View.GONE);
            mRealPlayFullRecordStartBtn.setVisibility(View.VISIBLE);
        } else if (!mIsOnStop) {
            mRecordRotateViewUtil.applyRotation(mRealPlayFullRecordContainer, mRealPlayFullRecordBtn, mRealPlayFullRecordStartBtn, 0f, 90f);
        } else {
            mRealPlayFullRecordBtn.setVisibility(View.GONE);
            mRealPlayFullRecordStartBtn.setVisibility(View.VISIBLE);
        }

        mIsRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        mRecordSecond = 0;
    }

    private void handleRecordFail() {
        ToastUtil.showToast(getString(R.string.remoteplayback_record_fail));
        // Only an already active recording is stopped, so a failed first start changes no state.
        if (mIsRecording) {
            stopRealPlayRecord();
        }
    }

    /**
     * Skipped when no camera info was loaded. While mStatus is 2, playback is left running.
     * Otherwise mIsOnStop is set so later record-button swaps skip the rotation animation, and
     * mStatus becomes 4.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mCameraInfo == null) {
            return;
        }
        closeTalkPopupWindow(true, false);
        if (mStatus != 2) {// 若处于不重新启动realplay时，请不要执行停止
            mIsOnStop = true;
            stopRealPlay();
            mStatus = 4;
        }

    }
}
