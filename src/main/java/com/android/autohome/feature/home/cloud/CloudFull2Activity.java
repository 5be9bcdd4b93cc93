/*
 * Plays one recording segment full screen in landscape through an EZPlayer, and reports the seek
 * position back to its caller when the user leaves. onCreate reads the segment and device extras,
 * creates the player and starts playback at the segment start plus the passed offset. After that
 * the player reports back through playBackHandler, and a one-second Timer posts a tick to the same
 * handler; the tick moves the seek bar to the player's on-screen time and hides the controls after
 * five ticks. The int field status is shared by every handler: 0 idle, 5 playing, 3 paused, 1
 * stopped, failed or ended, 4 closed. Seek bar positions are per-mille (0 to 1000) of the segment
 * and are converted to milliseconds before each seek.
 */
package com.android.autohome.feature.home.cloud;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.home.cloud.bean.CloudListBean;
import com.android.autohome.feature.home.cloud.bean.FullProgressEvent;
import com.android.autohome.feature.home.cloud.cons.RemoteListUtil;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.pop.CustomAttachPopupBeiShu;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.util.LocalInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.TitleBar;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements SurfaceHolder.Callback so that the player's drawing surface is attached and detached
 * along with the SurfaceView's own surface.
 */
public class CloudFull2Activity extends AppCompatActivity implements SurfaceHolder.Callback {
    @BindView(R.id.tv_beishu)
    TextView tvBeishu;
    @BindView(R.id.progress_seekbar)
    SeekBar progressSeekbar;
    @BindView(R.id.tv_start_time)
    TextView beginTimeTV;
    @BindView(R.id.tv_end_time)
    TextView endTimeTV;
    @BindView(R.id.iv_pauseBtn)
    ImageView pauseBtn;
    @BindView(R.id.iv_voide)
    ImageView soundBtn;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplayLoading;
    @BindView(R.id.realplay_prompt_rl)
    RelativeLayout realplayPromptRl;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout loadingPbLayout;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;
    @BindView(R.id.realplay_sv)
    SurfaceView surfaceView;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView realplayPageAnimIv;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView realplayFullPtzPromptIv;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView realplayPtzDirectionIv;
    @BindView(R.id.realplay_ratio_tv)
    TextView realplayRatioTv;
    @BindView(R.id.realplay_record_iv)
    ImageView realplayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView realplayRecordTv;
    @BindView(R.id.realplay_record_ly)
    LinearLayout realplayRecordLy;
    @BindView(R.id.realplay_tip_tv)
    TextView realplayTipTv;
    @BindView(R.id.realplay_play_iv)
    ImageView realplayPlayIv;
    @BindView(R.id.realplay_tip_orange)
    TextView realplayTipOrange;
    @BindView(R.id.iv_full_back)
    ImageView ivFullBack;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.title_bar_landscape)
    TitleBar titleBarLandscape;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout realplayPrivacyLy;
    @BindView(R.id.remoteplayback_record_iv)
    ImageView mRemotePlayBackRecordIv;
    @BindView(R.id.remoteplayback_record_tv)
    TextView mRemotePlayBackRecordTv;
    @BindView(R.id.remoteplayback_record_ly)
    LinearLayout mRemotePlayBackRecordLy;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_luxiang)
    RelativeLayout rlLuxiang;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_speed10)
    RelativeLayout rlSpeed10;
    @BindView(R.id.rl_small)
    RelativeLayout rlSmall;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    /**
     * Result code that onBackPressed sets. The caller pairs it with request code 100 from Launch.
     */
    public static final int FULL_RESULT_CODE = 123;
    private String device_serial;
    private String statusType;
    /**
     * Start offset in seconds into the segment. It is multiplied by 1000 and added to the segment
     * start only when the first playback range is built.
     */
    private long seekProgress;
    /**
     * Stays true until the first onResume finishes, so that resume does not seek over the playback
     * onCreate has just started.
     */
    private boolean isFirstEnter = true;
    private CloudListBean.ResultBean currentClickItemFile;
    private SharedPreferences sharedPreferences;
    /**
     * Preference key read from the "videoGo" preferences in getEZdata, with true as the default
     * when nothing was saved.
     */
    private static final String HAS_BEAN_CLOUD_PROMPT = "has_bean_cloud_prompt"; //是否显示过云服务的弹窗
    private Animation downShake;
    private String device_validate_code;
    /**
     * Absolute time built by the last seek-bar release and passed to seekPlayback.
     */
    private Calendar seekTime;
    private List<EZStorageStatus> storageStatus;

    /**
     * Opens this screen for a result with request code 100. The segment travels as a Serializable
     * extra, and every extra uses a key that onCreate reads back under the same name.
     */
    public static void Launch(Activity context, String device_serial, String statusType, CloudListBean.ResultBean currentClickItemFile, String device_validate_code, long seekProgress, boolean notPause) {
        Intent i = new Intent(context, CloudFull2Activity.class);
        i.putExtra("device_serial", device_serial);
        i.putExtra("status", statusType);
        i.putExtra("currentClickItemFile", currentClickItemFile);
        i.putExtra("device_validate_code", device_validate_code);
        i.putExtra("seekProgress", seekProgress);
        i.putExtra("notPause", notPause);
        context.startActivityForResult(i, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColorTransformEnable(false)
                .keyboardEnable(false).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).statusBarDarkFont(false).init();
        //锁定为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_cloud_full2);
        // Views annotated with @BindView stay null until this call, so it must follow
        // setContentView and come before any view is used.
        ButterKnife.bind(this);
        Intent intentIn = getIntent();
        device_serial = intentIn.getStringExtra("device_serial");
        statusType = intentIn.getStringExtra("status");
        device_validate_code = intentIn.getStringExtra("device_validate_code");
        currentClickItemFile = (CloudListBean.ResultBean) intentIn.getSerializableExtra("currentClickItemFile");
        seekProgress = intentIn.getLongExtra("seekProgress", 0);
        notPause = intentIn.getBooleanExtra("notPause", true);
        // The bar counts in per-mille of the segment: 0 is its start, 1000 its end, and each step
        // is (end - start) / 1000 milliseconds.
        progressSeekbar.setMax(1000);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Order matters: getEZdata sets localInfo and the audio helper, and both initUi (through
        // setRemoteListSvLayout) and initRemoteListPlayer read localInfo.
        getEZdata();
        initUi();
        initRemoteListPlayer();
        // Dragging only updates the elapsed-time label; the player seeks once the thumb is
        // released.
        progressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentClickItemFile != null) {
                    //播放开始时间
                    long startTime = currentClickItemFile.getStartTime();
                    //播放结束时间
                    long endTime = currentClickItemFile.getEndTime();
                    // Times are in milliseconds. For a 600000 ms segment at progress 500: 600000 *
                    // 500 / 1000 = 300000 ms, then / 1000 = 300 seconds for the label.
                    int sec = (int) ((endTime - startTime) * progress / 1000) / 1000;
                    String duration = RemoteListUtil.convToUIDuration(sec);
                    beginTimeTV.setText(duration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progressTmp = seekBar.getProgress();
                // Releasing the thumb at the very end is handled as the segment finishing, not as
                // a seek.
                if (progressTmp == 1000) {
                    stopRemoteListPlayer();
                    handlePlaySegmentOver();
                } else {
                    if (currentClickItemFile != null) {
                        //播放开始时间
                        long startTime = currentClickItemFile.getStartTime();
                        //播放结束时间
                        long endTime = currentClickItemFile.getEndTime();
                        // Milliseconds per bar step. For a 600000 ms segment each step is 600 ms,
                        // so a release at 250 seeks to start + 150000 ms.
                        long media_time = (endTime - startTime) / 1000;
                        long trackTime = startTime + progressTmp * media_time;
                        KLog.e("trackTime", trackTime + "");
                        // Puts the pause button back into the playing state and shows the controls
                        // before the seek is issued.
                        seekInit(true, false);
                        if (mPlayer != null) {
                            seekTime = Calendar.getInstance();
                            seekTime.setTime(new Date(trackTime));
                            // Seeks within the current player session; the result and any error
                            // come back through playBackHandler.
                            mPlayer.seekPlayback(seekTime);
                        }
                    }
                }
            }
        });

        //获取录播存储状态
        new Thread() {
            // Queries the device's storage status off the main thread and keeps it in
            // storageStatus. A BaseException only prints its stack trace and leaves the field as
            // it was.
            @Override
            public void run() {
                try {
                    storageStatus = AppApplication.getOpenSDK().getStorageStatus(device_serial);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                } catch (BaseException e) {
                    e.printStackTrace();
                }

            }
        }.start();

        //回放
        EZDeviceRecordFile file = new EZDeviceRecordFile();
        // Any active local recording is stopped and its counter cleared before a new playback
        // starts.
        if (bIsRecording) { //关闭localrecord
            mRecordSecond = 0;
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;

        }
        // Creates or resets the player, shows the loading views, sets the pause button to playing
        // and rewinds the bar to 0.
        newPlayInit(true, true);
        showControlArea(true);
        // Shows 00:00:00 and the segment length before the first frame arrives.
        timeBucketUIInit(currentClickItemFile.getStartTime(), currentClickItemFile.getEndTime());
        // Fills the playback range: start shifted by seekProgress seconds, stop at the segment
        // end.
        convertCloudPartInfoFile2EZDeviceRecordFile(file, currentClickItemFile);
        // The handler and surface must be set before startPlayback so that the first-frame, end
        // and error messages reach this activity.
        mPlayer.setHandler(playBackHandler);
        mPlayer.setSurfaceHold(surfaceView.getHolder());
        // Playback starts asynchronously. Message 205 later reports the first frame, and only then
        // does status become 5.
        mPlayer.startPlayback(file);
    }

    /**
     * Reuses an existing player after stopping its recording and playback. Otherwise it creates
     * one for channel 1 of the device and gives it the verify code from the launching intent.
     */
    private void initEZPlayer() {
        if (null != mPlayer) {
            mPlayer.stopLocalRecord();
            mPlayer.stopPlayback();
        } else {
            mPlayer = AppApplication.getOpenSDK().createPlayer(device_serial, 1);
            mPlayer.setPlayVerifyCode(device_validate_code);
        }
    }


    //初始化Ui
    private void initUi() {
        // Starts in the playing state; onPlayPauseBtnClick toggles it.
        notPause = true;
        // A single tap toggles the controls, zoom is always refused, and dragging is allowed only
        // when mPlayScale is not 1.
        mRemotePlayBackTouchListener = new CustomTouchListener() {
            @Override
            public void onSingleClick() {
                onPlayAreaTouched();
            }

            @Override
            public void onDoubleClick(View v, MotionEvent e) {
            }

            @Override
            public void onZoom(float scale) {
            }

            @Override
            public boolean canDrag(int direction) {
                // At scale 1 there is nothing to pan, so drags are refused.
                if (mPlayScale == 1) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean canZoom(float scale) {
                return false;
            }

            @Override
            public void onEnd(int direction) {
                KLog.e("initUi","onEnd:" + direction);
            }

            @Override
            public void onDrag(int direction, float x, float y) {
                KLog.e("initUi","onDrag:" + direction);
            }

            @Override
            public void onZoomChange(float scale, CustomRect oRect, CustomRect curRect) {
                KLog.e("initUi","onZoomChange:" + scale);
            }
        };

        // Registers this activity for surface callbacks and routes touches on the video to the
        // listener above.
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnTouchListener(mRemotePlayBackTouchListener);
        setRemoteListSvLayout();
    }

    /**
     * Sizes the playback view and sets the touch listener's scale rectangle, with a maximum scale
     * of 4, to the resulting width and height.
     */
    private void setRemoteListSvLayout() {
        int screenWidth = localInfo.getScreenWidth();
        // The usable height leaves out the navigation bar.
        int screenHeight = localInfo.getScreenHeight() - localInfo.getNavigationBarHeight();

        // The base box is the full screen width by 0.5625 of that width, a 16:9 frame; mRealRatio,
        // updated at the first frame, decides the final layout.
        RelativeLayout.LayoutParams lp = Utils.getPlayViewLp(mRealRatio, 1, localInfo.getScreenWidth(), (int) (localInfo.getScreenWidth() * 0.5625f), screenWidth, screenHeight);
        mRemotePlayBackTouchListener.setSacaleRect(4f, 0, 0, lp.width, lp.height);
        setPlayScaleUI(1.0f, null, null);
    }

    /**
     * Taps toggle the controls only while playing (5) or paused (3). In every other state they are
     * ignored.
     */
    private void onPlayAreaTouched() {         //点击后控制台（暂停，停止时间等显示）
        if (status == 5 || status == 3) {
            if (notShowControlArea) {
                showControlArea(true);
            } else {
                hideControlArea();
            }
        }
    }

    /**
     * Stops any previous playback before a new one. status goes back to 0 unless it is 6, which is
     * kept.
     */
    private void initRemoteListPlayer() {
        stopPlayTask();
        stopRemoteListPlayer();
        if (status != 6) {
            status = 0;
        }
    }

    /**
     * Stops playback before local recording. Exceptions are caught so that teardown paths always
     * continue.
     */
    private void stopRemoteListPlayer() {
        try {
            if (mPlayer != null) {
                mPlayer.stopPlayback();
                mPlayer.stopLocalRecord();
            }
            // Each stop resets the flow counters: the limit is reloaded from LocalInfo and the
            // stream counter goes back to 0.
            mRealFlow = localInfo.getLimitFlow();
            mStreamFlow = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Current view scale; canDrag treats 1 as unscaled.
     */
    private float mPlayScale = 1.0f;
    /**
     * Playback state shared by all handlers: 0 idle, 1 stopped, failed or ended, 3 paused, 4
     * closed, 5 playing. Status 6 survives initRemoteListPlayer and lets onResume restart
     * playback.
     */
    private int status = 0;                //接收展示数据
    private int mRealFlow = 0;
    private long mStreamFlow = 0;
    private CustomTouchListener mRemotePlayBackTouchListener = null;   //触摸
    private EZPlayer mPlayer = null;//EZ播放器
    private LocalInfo localInfo = null;
    /**
     * Frame ratio used to size the view. It is 9/16 until the first frame supplies arg2 / arg1.
     */
    private float mRealRatio = 0.5625f;
    /**
     * Ticks since the controls were last shown or touched. The timer counts it up to 5, and
     * updateRemotePlayUI then hides the controls.
     */
    private int mControlDisplaySec = 0;
    private boolean notShowControlArea = true;   //true:隐藏
    private boolean notPause = true; //点击后暂停状态
    private boolean isDateSelected = false;  //日期有更改
    private boolean mShowNetworkTip = true;     //3g/4g显示提示
    private boolean bIsRecording = false;         //是否录像
    private boolean isCloudPrompt = false;   //是否展示了云服务使用
    /**
     * The timer and its task are created together in startUpdateTimer and cancelled together in
     * stopUpdateTimer.
     */
    private TimerTask mUpdateTimerTask = null;
    private Timer mUpdateTimer = null;
    /**
     * Last on-screen time string seen while recording. Each change adds one recorded second.
     */
    private String mRecordTime = null;
    /**
     * Recorded seconds, counted from changes in the player's on-screen time rather than from
     * wall-clock time.
     */
    private int mRecordSecond = 0;
    private int mCaptureDisplaySec = 0;
    private AudioPlayUtil mAudioPlayUtil = null;

    /**
     * Loads the shared LocalInfo, the audio helper, the flow limit, the cloud prompt flag and the
     * shake animation. It must run before any layout code reads localInfo.
     */
    private void getEZdata() {
        localInfo = LocalInfo.getInstance();
        mAudioPlayUtil = AudioPlayUtil.getInstance(this.getApplication());

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mRealFlow = localInfo.getLimitFlow();

        sharedPreferences = this.getSharedPreferences("videoGo", Context.MODE_PRIVATE);
        isCloudPrompt = sharedPreferences.getBoolean(HAS_BEAN_CLOUD_PROMPT, true);
        // The animation keeps its end state after it finishes because of setFillAfter.
        downShake = AnimationUtils.loadAnimation(this, R.anim.button_shake);
        downShake.reset();
        downShake.setFillAfter(true);

    }

    private void fakePerformClickUI() {
        hideControlArea();
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread.
     * Messages from the Timer thread or the SDK are therefore handled on the UI thread.
     */
    private Handler playBackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 205: the first frame has been decoded.
                case 205:
                    handleFirstFrame(msg);
                    break;
                // 201 and 380061 both end the segment; 4012 ends it only when arg1 carries 380061.
                case 201:
                case 380061:
                    handlePlaySegmentOver();
                    break;
                case 4012:
                    if (msg.arg1 == 380061) {
                        handlePlaySegmentOver();
                    }
                    break;
                // 206: playback failed, with an ErrorInfo in obj.
                case 206:
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    handlePlayFail(errorInfo);
                    break;
                case 6000:
                    showTipDialog("请求超时");
                    break;
                // 5000: the one-second tick from startUpdateTimer.
                case 5000:
                    updateRemotePlayUI();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs once a second on the UI thread. It hides the controls after five ticks (not while
     * status is 0), blinks the recording clock, and while playing moves the bar to the player's
     * on-screen time.
     */
    private void updateRemotePlayUI() {

        // Tested with ==, which works because the timer stops counting at 5; the value stays there
        // until something resets it.
        if (mControlDisplaySec == 5) {
            mControlDisplaySec = 0;
            if (status != 0) {
                hideControlArea();
            }
        }

        updateCaptureUI();
        if (bIsRecording) {
            updateRecordTime();
        }

        EZPlayer player = null;
        if (mPlayer != null) {
            player = mPlayer;
        }
        if (player != null) {
            if (status == 5) {
                Calendar calendar = player.getOSDTime();
                if (calendar != null) {
                    handlePlayProgress(calendar);
                }
            }
        }

    }

    /**
     * Handles the end of a segment. It stops playback and any recording, resets the view, makes
     * the elapsed label equal the end label, and sets status to 1.
     */
    private void handlePlaySegmentOver() {
        stopRemoteListPlayer();
        stopRemotePlayBackRecord();
        mRecordSecond = 0;
        bIsRecording = false;
        setRemoteListSvLayout();
        mControlDisplaySec = 0;
        beginTimeTV.setText(endTimeTV.getText());
        notShowControlArea = true;
        status = 1;
        onNextPlayBtnClick();
    }

    /**
     * begin and end are in milliseconds. For example, 0 and 90000 give 90 seconds for the end
     * label.
     */
    private void timeBucketUIInit(long begin, long end) {
        int sec = (int) (end - begin) / 1000;
        String endDuration = RemoteListUtil.convToUIDuration(sec);
        beginTimeTV.setText("00:00:00");
        endTimeTV.setText(endDuration);
    }

    /**
     * Does nothing when no recording is running. It does not clear bIsRecording, so its callers
     * reset that flag themselves afterwards.
     */
    private void stopRemotePlayBackRecord() {
        if (!bIsRecording) {
            return;
        }
        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);

        if (mPlayer != null) {
            // Re-enables the seek bar that onRecordBtnClick disabled when recording began.
            setSeekBarClickable(1);
            mPlayer.stopLocalRecord();
        }
        mRemotePlayBackRecordLy.setVisibility(View.GONE);
        mCaptureDisplaySec = 0;
        updateCaptureUI();
    }

    /**
     * Keeps the capture countdown at 0 while no recording runs.
     */
    private void updateCaptureUI() {
        if (!bIsRecording) {
            mCaptureDisplaySec = 0;
        }
    }


    private void hideControlArea() {
        mControlDisplaySec = 0;
        notShowControlArea = true;
    }

    /**
     * isSeek resets the pause button and position rewinds the bar. The sound icon is always
     * refreshed from the stored sound setting.
     */
    private void seekInit(boolean isSeek, boolean position) {
        newSeekPlayUIInit();
        if (isSeek) {
            resetPauseBtnUI();
        }
        if (position) {
            progressSeekbar.setProgress(0);
        }
        if (localInfo.isSoundOpen()) {
            soundBtn.setImageResource(R.mipmap.icon_sy_1);
        } else {
            soundBtn.setImageResource(R.mipmap.icon_sy_2);
        }
    }

    private void newSeekPlayUIInit() {
        notShowControlArea = false;
        mControlDisplaySec = 0;
    }

    /**
     * Example: a segment start of 1000000 ms with seekProgress 30 starts playback at 1030000 ms;
     * the stop is always the segment end. Both times pass through TimeUtil.getCalendar14's string
     * form before Utils.convert14Calender turns them into Calendars.
     */
    private void convertCloudPartInfoFile2EZDeviceRecordFile(EZDeviceRecordFile file, CloudListBean.ResultBean selectPartInfoFile) {
        KLog.e("calendar14", TimeUtil.getCalendar14(selectPartInfoFile.getStartTime()));
        file.setStartTime(Utils.convert14Calender(TimeUtil.getCalendar14(selectPartInfoFile.getStartTime() + seekProgress * 1000)));
        file.setStopTime(Utils.convert14Calender(TimeUtil.getCalendar14(selectPartInfoFile.getEndTime())));
    }

    /**
     * A nonzero arg1 replaces mRealRatio with arg2 / arg1; a zero arg1 keeps the old ratio rather
     * than dividing by zero. Setting status to 5 here enables skip, rate, recording and progress
     * updates.
     */
    private void handleFirstFrame(Message msg) {
        if (msg.arg1 != 0) {
            mRealRatio = ((float) msg.arg2) / msg.arg1;
        }
        status = 5;
        notShowControlArea = true;
        mControlDisplaySec = 0;
        setRemoteListSvLayout();
        loadingPbLayout.setVisibility(View.GONE);
        realplayTipTv.setVisibility(View.GONE);
        // 处理声音问题
        if (localInfo.isSoundOpen()) {
            // Applies the stored sound setting to the new session so that the audio matches the
            // icon newPlayInit set.
            if (null != mPlayer) {
                mPlayer.openSound();
            }
        } else {
            if (null != mPlayer) {
                mPlayer.closeSound();
            }
        }
    }



    /**
     * Resets the control countdown and marks the controls hidden when playback closes.
     */
    private void onActivityStopUI() {
        mControlDisplaySec = 0;
        notShowControlArea = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard 200 ms after resume, using the surface view's window token.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(surfaceView.getWindowToken(), 0);
            }
        }, 200);


        // Playback is resumed only if it was not paused by the user, or if status is 6. The first
        // resume keeps the start at seekProgress set in onCreate.
        if (notPause || status == 6) {
            // Every such resume restarts the update timer. startUpdateTimer cancels any earlier
            // timer first, so repeated resumes leave only one timer running.
            surfaceView.setVisibility(View.VISIBLE);
            if (!isFirstEnter) {
                onActivityResume();
            }
            startUpdateTimer();   //UI刷新
            isDateSelected = false;
        }
        isFirstEnter = false;

    }

    @Override
    protected void onDestroy() {
        // closePlayBack stops playback and the timer before the SDK releases the player.
        super.onDestroy();
        closePlayBack();
        if (mPlayer != null) {
            AppApplication.getOpenSDK().releasePlayer(mPlayer);
        }
        stopQueryTask();
        // Drops queued ticks and player messages so that none are handled after destruction.
        removeHandler(playBackHandler);
    }

    /**
     * A null token removes every callback and message the handler holds.
     */
    protected void removeHandler(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Repeats the per-mille-to-millisecond seek used by the bar release when the user returns to
     * the screen; at 1000 the segment is ended instead.
     */
    private void onActivityResume() {
        //        进度条
        int progressTmp = progressSeekbar.getProgress();
        if (progressTmp == 1000) {
            stopRemoteListPlayer();
            handlePlaySegmentOver();
        } else {
            if (currentClickItemFile != null) {
                //播放开始时间
                long startTime = currentClickItemFile.getStartTime();
                //播放结束时间
                long endTime = currentClickItemFile.getEndTime();
                long media_time = (endTime - startTime) / 1000;
                long trackTime = startTime + progressTmp * media_time;
                seekInit(true, false);
                if (mPlayer != null) {
                    Calendar seekTime = Calendar.getInstance();
                    seekTime.setTime(new Date(trackTime));
                    mPlayer.seekPlayback(seekTime);
                }
            }
        }
    }
    /**
     * Each null check skips what is already gone, so it can be called when no timer runs.
     */
    private void stopUpdateTimer() {
        mControlDisplaySec = 0;
        if (null != mUpdateTimer) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (null != mUpdateTimerTask) {
            mUpdateTimerTask.cancel();
            mUpdateTimerTask = null;
        }
    }

    /**
     * Cancels any previous timer, then schedules a task on the Timer's own thread. The task runs
     * at once and every 1000 ms, and leaves all UI work to message 5000.
     */
    private void startUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Capped at 5 so that updateRemotePlayUI's equality check fires. The count stays
                // put while status is 0.
                if (mControlDisplaySec < 5) {
                    if (status != 0) {
                        mControlDisplaySec++;
                    }
                }

                if (bIsRecording) {
                    Calendar osdTime = null;
                    if (null != mPlayer) {
                        osdTime = mPlayer.getOSDTime();
                    }
                    if (osdTime != null) {
                        String record_time = Utils.OSD2Time(osdTime);
                        // The on-screen time string changes once per played second. A stalled
                        // stream therefore does not advance the recording clock.
                        if (!record_time.equals(mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = record_time;
                        }
                    }
                }

                sendMessage(5000, 0, 0);
            }
        };

        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * Uses obtainMessage so that messages come from the handler's pool.
     */
    private void sendMessage(int what, int arg1, int arg2) {
        if (null != playBackHandler) {
            Message msg = playBackHandler.obtainMessage();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            playBackHandler.sendMessage(msg);
        }
    }

    /**
     * The status 4 check makes repeated calls return at once. status is set to 4 only after the
     * stop steps have run.
     */
    private void closePlayBack(){
        if (status == 4) {
            return;
        }
        stopPlayTask();
        stopRemoteListPlayer();
        onActivityStopUI();
        stopUpdateTimer();
        status = 4;
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }

    }

    /**
     * isPause resets the pause button and isPosition rewinds the bar. onCreate passes true for
     * both; reConnectPlay passes false for both so that the bar keeps its place.
     */
    private void newPlayInit(boolean isPause, boolean isPosition) {
        if (mShowNetworkTip) {     //显示提示
            mShowNetworkTip = false;
        }

        initEZPlayer();
        newPlayUIInit();
        if (isPause) {
            resetPauseBtnUI();
        }
        if (isPosition) {
            progressSeekbar.setProgress(0);
        }

        if (localInfo.isSoundOpen()) {
            soundBtn.setImageResource(R.mipmap.icon_sy_1);
        } else {
            soundBtn.setImageResource(R.mipmap.icon_sy_2);
        }
    }


    private void resetPauseBtnUI() {
        notPause = true;
        pauseBtn.setImageResource(R.mipmap.zanting);
    }

    /**
     * Shows the loading views and the control area and restarts the hide countdown.
     */
    private void newPlayUIInit() {
        surfaceView.setVisibility(View.INVISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        realplayLoading.setVisibility(View.VISIBLE);
        loadingPbLayout.setVisibility(View.VISIBLE);
        notShowControlArea = false;
        mControlDisplaySec = 0;
    }

    /**
     * Absolute time under the thumb, computed as start + (end - start) * progress / 1000. A 600000
     * ms segment at progress 250 gives start + 150000 ms. Returns null when no segment is set.
     */
    private Calendar getTimeBarSeekTime() {
        long tmpTime = 0;
        if (currentClickItemFile != null) {
            //播放开始时间
            long startTime = currentClickItemFile.getStartTime();
            //播放结束时间
            long endTime = currentClickItemFile.getEndTime();
            long progressTmp = progressSeekbar.getProgress();
            tmpTime = (endTime - startTime) * progressTmp / 1000 + startTime;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(tmpTime);
            return calendar;
        }
        return null;
    }

    /**
     * The resume point is the player's on-screen time when it has one, otherwise the bar position.
     */
    private void pausePlay() {
        Calendar calendar = getTimeBarSeekTime();
        Calendar calendarNew;
        if (mPlayer != null) {
            calendarNew = mPlayer.getOSDTime();
        } else {
            calendarNew = null;
        }
        Calendar endCalendar = Calendar.getInstance();
        if (calendarNew != null) {
            endCalendar.setTimeInMillis(calendarNew.getTimeInMillis());
        } else {
            endCalendar.setTimeInMillis(calendar.getTimeInMillis());
        }

        //执行播放操作
        if (currentClickItemFile != null) {
            reConnectPlay(statusType, endCalendar);
        }
    }
    /**
     * Instead of resuming, opens a fresh playback on the reset player, from endCalendar to the
     * segment end, without moving the bar.
     */
    private void reConnectPlay(String type, Calendar endCalendar) {
        newPlayInit(false, false);
        EZDeviceRecordFile file = new EZDeviceRecordFile();
        file.setStartTime(endCalendar);
        file.setStopTime(Utils.convert14Calender(TimeUtil.getCalendar14(currentClickItemFile.getEndTime())));
        mPlayer.setHandler(playBackHandler);
        mPlayer.setSurfaceHold(surfaceView.getHolder());
        mPlayer.startPlayback(file);
    }

    /**
     * Used when pause is pressed before a first frame. It stops playback entirely with status 1,
     * so the next play goes through pausePlay.
     */
    private void pauseStop() {
        status = 1;
        stopRemoteListPlayer();
        loadingPbLayout.setVisibility(View.GONE);
    }

    private void stopQueryTask() {
    }
    private void stopPlayTask() {
    }

    /**
     * Replaces the loading text with the message and restarts the control countdown.
     */
    private void showTipDialog(String msgInfo) {
        realplayLoading.setVisibility(View.GONE);
        mControlDisplaySec = 0;
        realplayTipTv.setVisibility(View.VISIBLE);
        realplayTipTv.setText(msgInfo);
    }

    /**
     * Example: for a code whose string error_code_<code> exists, only that text is returned. With
     * no such string the result is strId's text followed by " (code)", and code 0 gives strId's
     * text alone.
     */
    protected String getErrorTip(int strId, int errorcode) {
        StringBuffer sb = new StringBuffer();
        if (0 != errorcode) {
            int sid = getErrorId(errorcode);
            if (0 != sid) {
                sb.append(getString(sid));
            } else {
                sb.append(getString(strId));
                sb.append(" (");
                sb.append(errorcode);
                sb.append(")");
            }
        } else {
            sb.append(getString(strId));
        }
        return sb.toString();
    }

    /**
     * getIdentifier returns 0 when no string has that name, and getErrorTip takes 0 as "no
     * specific message".
     */
    protected int getErrorId(int errorcode) {
        String name = "error_code_" + errorcode;
        return getResources().getIdentifier(name, "string", getPackageName());

    }
    /**
     * Playback is marked stopped (1) and torn down before the message is chosen.
     */
    private void handlePlayFail(ErrorInfo errorInfo) {
        status = 1;
        stopRemoteListPlayer();
        switch (errorInfo.errorCode) {
            // These three codes show an empty tip.
            case 400035:
            case 400036:
            case 400902:
                showTipDialog("");
                break;
            default:
                String error;
                if (errorInfo.errorCode == 380209) {
                    error = getString(R.string.remoteplayback_connect_server_error);
                } else if (errorInfo.errorCode == 2004) {
                    error = getString(R.string.realplay_fail_connect_device);
                } else if (errorInfo.errorCode == 400003) {
                    error = getString(R.string.camera_not_online);
                } else {
                    error = getErrorTip(R.string.remoteplayback_fail, errorInfo.errorCode);
                }
                showTipDialog(error);
        }
    }

    /**
     * The sound flag lives in LocalInfo; seekInit, newPlayInit and handleFirstFrame read it for
     * the icon and the audio state.
     */
    private void onSoundBtnClick() {
        if (null == mPlayer) {
            return;
        }
        if (localInfo.isSoundOpen()) {
            localInfo.setSoundOpen(false);
            mPlayer.closeSound();
            soundBtn.setImageResource(R.mipmap.icon_sy_2);
        } else {
            localInfo.setSoundOpen(true);
            mPlayer.openSound();
            soundBtn.setImageResource(R.mipmap.icon_sy_1);
        }
    }

    private void onNextPlayBtnClick() {
    }




    /**
     * 处理并显示播放进度
     *
     * @param calendar
     */
    private void handlePlayProgress(Calendar calendar) {
        long osdTime = calendar.getTimeInMillis(); //时间戳转化为毫秒格式
        //片段开始时间
        long startTime = currentClickItemFile.getStartTime();
        //片段结束时间
        long endTime = currentClickItemFile.getEndTime();
        //将当前时间与开始时间相减获取时间
        long scheduleTime = osdTime - startTime;
        //将开始时间与结束时间相减获取录像时长
        long tmpTime = endTime - startTime;
        // Example: a 600000 ms segment with on-screen time 150000 ms after start gives 150000 *
        // 1000 / 600000 = 250 on the bar and 150 seconds on the label.
        int current = (int) ((double) (scheduleTime * 1000) / tmpTime);
        progressSeekbar.setProgress(current);
        updateTimeBucketBeginTime((int) (scheduleTime / 1000));
    }
    private void updateTimeBucketBeginTime(int sec) {
        String uiCurTime = RemoteListUtil.convToUIDuration(sec);
        beginTimeTV.setText(uiCurTime);
    }

    /**
     * Toggles the record icon's visibility on each tick so that it blinks, then shows the elapsed
     * recording time as minutes and seconds.
     */
    private void updateRecordTime() {
        if (mRemotePlayBackRecordIv.getVisibility() == View.VISIBLE) {
            mRemotePlayBackRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRemotePlayBackRecordIv.setVisibility(View.VISIBLE);
        }

        // 计算录像的时间
        int hour = mRecordSecond % 3600;
        // The remainder within an hour is split into minutes and seconds. Example: 3725 s gives
        // 3725 % 3600 = 125, shown as 02:05; whole hours are dropped.
        int min = hour / 60;
        int sec = hour % 60;
        String text = String.format("%02d:%02d", min, sec);
        mRemotePlayBackRecordTv.setText(text);
    }

    private void onRecordBtnClick() {
        mControlDisplaySec = 0;
        if (bIsRecording) {
            mRecordSecond = 0;
            mRemotePlayBackRecordTv.setText("00:00");
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        } else {
            // The flag is set before the checks and put back to false when the SD card is unusable
            // or too full.
            bIsRecording = !bIsRecording;
            if (!SDCardUtil.isSDCardUseable()) {
                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                bIsRecording = false;
                return;
            }
            // Minimum free space is 1024 * 1024 * 10 = 10485760 in getSDCardRemainSize's unit, the
            // same limit used for snapshots.
            if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
                ToastUtil.showToast(getString(R.string.remoteplayback_record_fail_for_memory));
                bIsRecording = false;
                return;
            }
            updateCaptureUI();
            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);

            if (null != mPlayer) {
                mRemotePlayBackRecordLy.setVisibility(View.VISIBLE);
                if (bIsRecording) {
                    // The bar stays disabled until stopRemotePlayBackRecord re-enables it.
                    setSeekBarClickable(2);
                }
                // The file is named by the current time in milliseconds inside the records folder.
                String mPath = DemoConfig.getRecordsFolder() + "/" + System.currentTimeMillis() + ".mp4";
                // The callback is registered before startLocalRecordWithFile so that success or
                // failure is reported.
                mPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {

                    @Override
                    public void onSuccess(String filepath) {
                        ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                        // Copies the finished file to a DCIM path and adds it to the system album
                        // on the UI thread.
                        CloudFull2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //保存视频到相册
                                String path = SaveUtils.getSDcardDCIMFile(".mp4");
                                KLog.e("录像地址", path + "");
                                boolean isSuccess = SaveUtils.copyFile(filepath, path);
                                KLog.e("录像地址", isSuccess + "");
                                SaveUtils.saveVideoToSystemAlbum(path, CloudFull2Activity.this);
                            }
                        });
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError error) {
                        ToastUtil.showToast("录像失败:" + error);
                    }
                });
                mPlayer.startLocalRecordWithFile(mPath);

            }
        }
    }

    private void setPlayScaleUI(float scale, CustomRect oRect, CustomRect curRect) {

    }

    /**
     * 1 enables the bar; any other value disables it.
     */
    private void setSeekBarClickable(int type) {
        if (type == 1) {
            progressSeekbar.setClickable(true);//进度条可点击
            progressSeekbar.setEnabled(true);//进度条可滑动
            progressSeekbar.setSelected(true);
            progressSeekbar.setFocusable(true);
        } else {
            progressSeekbar.setClickable(false);
            progressSeekbar.setEnabled(false);
            progressSeekbar.setSelected(false);
            progressSeekbar.setFocusable(false);
        }
    }

    private void showControlArea(boolean delayDisappear) {
    }



    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may be created after the player; it is attached here in that case.
        if (null != mPlayer) {
            mPlayer.setSurfaceHold(holder);
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != mPlayer) {
            // Detaches the surface so that the player stops drawing to it once it is destroyed.
            mPlayer.setSurfaceHold(null);
        }
    }

    private void onCapturePicBtnClick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined delivers one Permission for both storage permissions, and it is
        // granted only when both are granted.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String per = permission.name;
                        if (permission.granted) {
                            mControlDisplaySec = 0;
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }
                            if (null != mPlayer) {
                                mCaptureDisplaySec = 4;
                                updateCaptureUI();
                                // The capture and file writes run on a worker thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Bitmap bmp = mPlayer.capturePicture();
                                        try {
                                            if (bmp != null) {
                                                mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                                BitmapUtil bitmapUtil = new BitmapUtil();
                                                // The picture is saved twice: once to the album
                                                // through BitmapUtil, and once as a JPEG at a dated
                                                // path.
                                                bitmapUtil.SaveToAlbum(CloudFull2Activity.this, bmp);


                                                Date date = new Date();
                                                String sBmpName = Environment.getExternalStorageDirectory().getPath() + "/LianBa/CapturePicture/" + String.format("%tY", date) + String.format("%tm", date) + String.format("%td", date) + "/" + String.format("%tH", date) + String.format("%tM", date) + String.format("%tS", date) + String.format("%tL", date) + ".jpg";
                                                if (TextUtils.isEmpty(sBmpName)) {
                                                    return;
                                                }
                                                EZUtils.saveCapturePictrue(sBmpName, bmp);
                                                MediaScanner mMediaScanner = new MediaScanner(CloudFull2Activity.this);
                                                // Scans the new file so that galleries list it.
                                                mMediaScanner.scanFile(sBmpName, "jpg");
                                            }
                                        } catch (InnerException e) {
                                            e.printStackTrace();
                                        } finally {
                                            if (null != bmp) {
                                                // The bitmap is recycled in finally, so this happens
                                                // whether or not saving threw.
                                                bmp.recycle();
                                                bmp = null;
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
    @Override
    public void onBackPressed() {
        // Reports the bar's per-mille position both through EventBus and in the result extras,
        // along with the current play flag.
        EventBus.getDefault().post(new FullProgressEvent(progressSeekbar.getProgress()));
        Intent intent = new Intent();
        intent.putExtra("seekProgress", progressSeekbar.getProgress());
        intent.putExtra("playStatus", notPause);
        setResult(FULL_RESULT_CODE, intent);
        super.onBackPressed();
    }


    @OnClick({R.id.rl_voice, R.id.rl_play, R.id.rl_luxiang, R.id.rl_picture, R.id.rl_speed10, R.id.rl_small, R.id.iv_back, R.id.tv_beishu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_voice:  //声音开关
                onSoundBtnClick();
                break;
            case R.id.rl_small://小屏
                onBackPressed();
                break;
            case R.id.iv_back://小屏 左上角
                onBackPressed();
                break;
            case R.id.rl_speed10: //跳过
                //首先判断当前状态是否是播放状态
                if (status != 5) {
                    // Skipping forward needs active playback and no running recording.
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                if (bIsRecording) {
                    ToastUtil.showToast(getString(R.string.luxiangzhongbukecaozuo));
                    return;
                }
                int progressTmp = progressSeekbar.getProgress();
                KLog.e("progress", progressTmp + "");
                // At or past 1000 the segment is ended instead of seeking.
                if (progressTmp >= 1000) {
                    stopRemoteListPlayer();
                    handlePlaySegmentOver();
                } else {
                    if (currentClickItemFile != null) {
                        //播放开始时间
                        long startTime = currentClickItemFile.getStartTime();
                        //播放结束时间
                        long endTime = currentClickItemFile.getEndTime();
                        long media_time = (endTime - startTime) / 1000;
                        // Adds 10 s to the thumb time. For a 600000 ms segment at progress 250:
                        // start + 150000 + 10000 = start + 160000 ms.
                        long trackTime = startTime + progressTmp * media_time + 10 * 1000;
                        seekInit(true, false);
                        if (mPlayer != null) {
                            Calendar seekTime = Calendar.getInstance();
                            seekTime.setTime(new Date(trackTime));
                            mPlayer.seekPlayback(seekTime);
                        }
                    }
                }
                break;
            case R.id.rl_luxiang://录像开关
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                onRecordBtnClick();
                break;
            case R.id.rl_picture://拍照
                onCapturePicBtnClick();
                break;
            case R.id.rl_play:  //播放或暂停
                onPlayPauseBtnClick();
                // Posts a string event after the toggle for other EventBus subscribers.
                EventBus.getDefault().post("FullPlayPause");
                break;
            case R.id.tv_beishu: //倍速
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                // Opens the rate menu anchored above tvBeishu, and only while playing.
                new XPopup.Builder(this)
                        .atView(tvBeishu)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromRightBottom)
                        .popupPosition(PopupPosition.Top)//手动指定位置，有可能会盖住Target View
                        .hasShadowBg(false)
                        .asCustom(new CustomAttachPopupBeiShu(this, new CustomAttachPopupBeiShu.OnSpeedClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Positions 0 to 3 each select one rate constant; any other
                                // position changes nothing.
                                switch (position) {
                                    case 0:
                                        //点击0.5X
                                        int ret = mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2_1);
                                        KLog.e("倍数", ret + "");
                                        break;
                                    case 1:
                                        //点击1X
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                                        break;
                                    case 2:
                                        //点击2X
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2);
                                        break;
                                    case 3:
                                        //点击4X
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                                        break;
                                }
                            }
                        }))
                        .show();
                break;
        }
    }

    /**
     * Four paths. Pausing while playing (5) pauses the session with status 3 and ends any
     * recording. Pausing in any other state stops playback. Resuming from 3 calls resumePlayback
     * and sets status 5. Resuming from any other state reconnects from the on-screen or bar time
     * through pausePlay.
     */
    private void onPlayPauseBtnClick() {
        if (notPause) {
            notPause = false;
            pauseBtn.setImageResource(R.mipmap.bofang);


            if (status != 5) {
                KLog.e("状态", "1");
                pauseStop();
            } else {
                KLog.e("状态", "2");
                status = 3;
                if (mPlayer != null) {
                    stopRemotePlayBackRecord();
                    mRecordSecond = 0;
                    bIsRecording = false;
                    mPlayer.pausePlayback();
                }
            }
        } else {
            notPause = true;
            surfaceView.setVisibility(View.VISIBLE);
            pauseBtn.setImageResource(R.mipmap.zanting);

            if (status != 3) {
                KLog.e("状态", "1");
                pausePlay();
            } else {
                if (null != mPlayer) {
                    KLog.e("状态", "2");
                    mPlayer.resumePlayback();
                }
                status = 5;

            }
        }
    }
}
