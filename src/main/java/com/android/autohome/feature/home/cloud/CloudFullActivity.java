/*
 * Plays one cloud-stored recording segment full screen in landscape through an EZPlayer, with a
 * 0–1000 seek bar, pause/resume, a 10-second skip, a speed popup, a sound toggle, snapshots and
 * local recording. Launch packs the serial, the segment, a start offset in seconds and a pause
 * flag into the intent; onCreate reads them, builds the player and starts playback at the segment
 * start plus that offset. The player reports back through playBackHandler, which also receives a
 * once-per-second tick from a Timer, so first-frame, failure, segment-end and progress updates all
 * run through that handler. The int field status, together with notPause and bIsRecording, is the
 * shared state that decides what each button does: 5 after the first frame, 3 when paused in
 * place, 1 after a stop, failure or segment end, 4 once closed, and 0 after a reset. On back, the
 * bar position and the pause flag are returned as the activity result.
 */
package com.android.autohome.feature.home.cloud;

import android.Manifest;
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
import com.android.autohome.feature.home.cloud.bean.FullScreenEvent;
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
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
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
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CloudFullActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Result code passed to setResult in onBackPressed, together with the seekProgress and
     * playStatus extras.
     */
    public static final int FULL_RESULT_CODE = 123;
    /**
     * SharedPreferences key read in getEZdata into isCloudPrompt, which defaults to true when the
     * key has never been stored.
     */
    private static final String HAS_BEAN_CLOUD_PROMPT = "has_bean_cloud_prompt";

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null before that
     * call and must not be touched earlier.
     */
    @BindView(R.id.realplay_sv)
    SurfaceView surfaceView;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.iv_voide)
    ImageView soundBtn;
    @BindView(R.id.tv_beishu)
    TextView tvBeishu;
    @BindView(R.id.iv_pauseBtn)
    ImageView pauseBtn;
    @BindView(R.id.tv_start_time)
    TextView beginTimeTV;
    @BindView(R.id.progress_seekbar)
    SeekBar progressSeekbar;
    @BindView(R.id.tv_end_time)
    TextView endTimeTV;
    @BindView(R.id.iv_full_back)
    ImageView ivFullBack;
    @BindView(R.id.title_bar_landscape)
    TitleBar titleBarLandscape;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView realplayPageAnimIv;
    @BindView(R.id.realplay_ratio_tv)
    TextView realplayRatioTv;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView realplayFullPtzPromptIv;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView realplayPtzDirectionIv;
    @BindView(R.id.realplay_play_iv)
    ImageView realplayPlayIv;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;
    @BindView(R.id.realplay_tip_tv)
    TextView realplayTipTv;
    @BindView(R.id.realplay_tip_orange)
    TextView realplayTipOrange;
    @BindView(R.id.realplay_prompt_rl)
    RelativeLayout realplayPromptRl;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout realplayPrivacyLy;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplayLoading;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout loadingPbLayout;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.rl_speed10)
    RelativeLayout rlSpeed10;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_small)
    RelativeLayout rlSmall;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_luxiang)
    RelativeLayout rlLuxiang;
    @BindView(R.id.realplay_record_iv)
    ImageView realplayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView realplayRecordTv;
    @BindView(R.id.realplay_record_ly)
    LinearLayout realplayRecordLy;
    @BindView(R.id.remoteplayback_record_ly)
    LinearLayout mRemotePlayBackRecordLy;
    @BindView(R.id.remoteplayback_record_iv)
    ImageView mRemotePlayBackRecordIv;
    @BindView(R.id.remoteplayback_record_tv)
    TextView mRemotePlayBackRecordTv;


    /**
     * Lets onResume skip the re-seek on the first resume, because onCreate has already started
     * playback; it is cleared at the end of every onResume.
     */
    private boolean isFirstEnter = true;
    // 当前选中的云存储录像片段
    private CloudListBean.ResultBean currentClickItemFile;
    /**
     * Passed to reConnectPlay as its type argument when playback is reopened from a stopped state.
     */
    private String statusType;
    // 起播偏移（秒）
    private long seekProgress;

    // 设备序列号
    private String device_serial;

    /**
     * Created once in initEZPlayer and reused for every restart; handed back to the SDK in
     * onDestroy.
     */
    private EZPlayer mPlayer = null;

    /**
     * Built in initUi and configured by setRemoteListSvLayout, which sets its scale rectangle, so
     * initUi has to run before any layout call.
     */
    private CustomTouchListener mRemotePlayBackTouchListener = null;
    // 录像回放画面缩放比例
    private float mPlayScale = 1;
    /**
     * 播放状态
     */
    private int status = 0;
    /**
     * 本地配置（声音开关、流量限制）
     */
    private LocalInfo localInfo = null;
    /**
     * 播放声音
     */
    private AudioPlayUtil mAudioPlayUtil = null;
    /**
     * 流量限制
     */
    private int mRealFlow = 0;
    /**
     * Zeroed in stopRemoteListPlayer at the same moment that mRealFlow is reloaded from LocalInfo.
     */
    private long mStreamFlow = 0;
    /**
     * 是否显示云存储提示
     */
    private boolean isCloudPrompt = false;
    // 控制栏显示计时，满5秒后隐藏
    private int mControlDisplaySec = 0;
    // 控制栏是否隐藏
    private boolean notShowControlArea = true;
    // 是否处于播放（未暂停）状态
    private boolean notPause = true;
    // 查询录像
    private boolean isDateSelected = false;

    /**
     * Opened on the "videoGo" preferences file in getEZdata.
     */
    private SharedPreferences sharedPreferences;

    // 网络切换时提示框
    private boolean mShowNetworkTip = true;

    // 录像
    private boolean bIsRecording = false;
    /**
     * Set to 4 when a snapshot starts; updateCaptureUI sets it back to 0 whenever no recording is
     * running.
     */
    private int mCaptureDisplaySec = 0;        // 截图提示显示计时

    /**
     * Video aspect ratio passed to Utils.getPlayViewLp. It starts at 0.5625 (9/16) and is replaced
     * in handleFirstFrame by arg2/arg1 of the first-frame message.
     */
    private float mRealRatio = 0.5625f;
    /**
     * Shake animation loaded in getEZdata, reset, and set to keep its final frame.
     */
    private Animation downShake;
    /**
     * 录像回放片段UI更新Task
     */
    private TimerTask mUpdateTimerTask = null;
    /**
     * 录像回放片段UI更新Timer
     */
    private Timer mUpdateTimer = null;
    /**
     * 录像时最近一次的OSD时间
     */
    private String mRecordTime = null;


    /**
     * Starts the screen with a plain startActivity. seekProgress is an offset in seconds from the
     * segment start, because convertCloudPartInfoFile2EZDeviceRecordFile multiplies it by 1000.
     * currentClickItemFile must be non-null, since onCreate reads its start and end times without
     * a check. mCameraInfo is also put into the intent.
     */
    public static void Launch(Context context, String device_serial, String statusType, EZCameraInfo mCameraInfo, CloudListBean.ResultBean currentClickItemFile, long seekProgress, boolean notPause) {
        Intent intent = new Intent(context, CloudFullActivity.class);
        intent.putExtra("device_serial", device_serial);
        intent.putExtra("statusType", statusType);
        intent.putExtra("mCameraInfo", mCameraInfo);
        intent.putExtra("currentClickItemFile", currentClickItemFile);
        intent.putExtra("seekProgress", seekProgress);
        intent.putExtra("notPause", notPause);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)//导航栏图标是深色，不写默认为亮色
                .statusBarDarkFont(false)//单独指定状态栏字体的颜色
                .init();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_cloud_full);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The segment arrives as a Serializable; timeBucketUIInit further down dereferences it
        // unconditionally.
        currentClickItemFile = (CloudListBean.ResultBean) intent.getSerializableExtra("currentClickItemFile");
        device_serial = intent.getStringExtra("device_serial");
        statusType = intent.getStringExtra("statusType");
        // Used later as seconds: convertCloudPartInfoFile2EZDeviceRecordFile adds seekProgress *
        // 1000 ms to the segment start.
        seekProgress = intent.getLongExtra("seekProgress", 0);//当前拖动条的进度
        // Defaults to true, meaning playing. newPlayInit(true, true) below calls resetPauseBtnUI,
        // which sets it to true again before onResume first reads it.
        notPause = intent.getBooleanExtra("notPause", true);

        // The bar counts per-mille of the segment: 0 is its start and 1000 its end, so every time
        // conversion in this class multiplies or divides by 1000.
        progressSeekbar.setMax(1000);//设置拖动条最大值
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Order matters here. getEZdata sets localInfo, which stopRemoteListPlayer (reached
        // through initRemoteListPlayer) and seekInit both read. initUi creates the touch listener
        // that setRemoteListSvLayout configures.
        getEZdata();
        initUi();
        // 录像回放初始化
        initRemoteListPlayer();
        progressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the elapsed label for user drags and for programmatic setProgress calls
                // alike. Example: a 600 000 ms segment at progress 250 gives 600000*250/1000 = 150
                // 000 ms, which is shown as convToUIDuration(150).
                if (currentClickItemFile != null) {
                    long duration = currentClickItemFile.getEndTime() - currentClickItemFile.getStartTime();
                    String dura = RemoteListUtil.convToUIDuration((int) (duration * progress / 1000) / 1000);
                    beginTimeTV.setText(dura);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Releasing the thumb at the very end is handled as the end of the segment instead
                // of as a seek.
                if (progress == 1000) {
                    // 停止播放
                    stopRemoteListPlayer();
                    handlePlaySegmentOver();
                } else {
                    if (currentClickItemFile != null) {
                        long start = currentClickItemFile.getStartTime();
                        long end = currentClickItemFile.getEndTime();
                        long duration = end - start;
                        // Divides before multiplying. For start 1 000 000, end 1 600 000 and
                        // progress 250, the target is 1 000 000 + 600 * 250 = 1 150 000 ms. Any
                        // remainder of duration/1000 is dropped.
                        long trackTime = start + (duration / 1000) * progress;
                        KLog.e("trackTime", "" + trackTime);
                        // Marks the UI as playing and the control area as shown before the player
                        // is moved to the new time.
                        seekInit(true, false);
                        if (mPlayer != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(trackTime));
                            mPlayer.seekPlayback(calendar);
                            //通知进度变化
                            EventBus.getDefault().post(new FullScreenEvent(calendar));

                        }
                    }
                }
            }
        });
        // Creates mPlayer on this first call. newPlayInit below calls initEZPlayer again, and that
        // call then stops the existing player instead of creating a second one.
        initEZPlayer();
        newPlayUIInit();
        EZDeviceRecordFile playBackFile = new EZDeviceRecordFile();
        if (bIsRecording) {
            mRecordSecond = 0;
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        }
        // Resets the pause button (notPause = true) and the bar to 0 before playback starts.
        newPlayInit(true, true);
        // 显示播放区域状态栏
        showControlArea(true);
        //设置时间轴UI
        timeBucketUIInit(currentClickItemFile.getStartTime(), currentClickItemFile.getEndTime());
        // Builds the playback range: the start is the segment start plus seekProgress seconds, and
        // the stop is the segment end.
        convertCloudPartInfoFile2EZDeviceRecordFile(playBackFile, currentClickItemFile);
        // The handler and surface are attached before startPlayback so that first-frame, failure
        // and end messages reach playBackHandler.
        mPlayer.setHandler(playBackHandler);
        mPlayer.setSurfaceHold(surfaceView.getHolder());
        mPlayer.startPlayback(playBackFile);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    // 初始化EZPLAYER
    private void initEZPlayer() {
        // On later calls the player is kept and only its playback and local recording are stopped,
        // so one EZPlayer serves every restart and is released once in onDestroy.
        if (mPlayer != null) {
            mPlayer.stopLocalRecord();
            mPlayer.stopPlayback();
        } else {
            mPlayer = AppApplication.getOpenSDK().createPlayer(device_serial, 1);
        }
    }


    private void initUi() {
        // A single tap toggles the control area. Zoom is refused, and drag is allowed only while
        // mPlayScale differs from 1.
        mRemotePlayBackTouchListener = new CustomTouchListener() {
            @Override
            public boolean canZoom(float scale) {
                return false;
            }

            @Override
            public boolean canDrag(int direction) {
                return mPlayScale != 1;
            }

            @Override
            public void onZoom(float scale) {

            }

            @Override
            public void onZoomChange(float scale, CustomRect oRect, CustomRect curRect) {
                KLog.e("initUi", "onZoomChange:" + scale);
            }

            @Override
            public void onDrag(int direction, float xVelocity, float yVelocity) {
                KLog.e("initUi", "onDrag:" + direction);
            }

            @Override
            public void onDoubleClick(View view, MotionEvent e) {
            }

            @Override
            public void onEnd(int oState) {
                KLog.e("initUi", "onEnd:" + oState);
            }

            @Override
            public void onSingleClick() {
                onPlayAreaTouched();
            }
        };
        // Registering this activity as the holder callback keeps the player's surface in step with
        // surfaceCreated and surfaceDestroyed.
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnTouchListener(mRemotePlayBackTouchListener);
        setRemoteListSvLayout();
    }

    // 设置surfaceview布局
    private void setRemoteListSvLayout() {
        // Recomputed after the first frame and at segment end so the view follows mRealRatio. On a
        // 1920-pixel-wide window the reference height is 1920 * 0.5625 = 1080; Utils.getPlayViewLp
        // then sizes the view, which is centred in its parent.
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;
        int windowHeight = dm.heightPixels;
        //设置拉伸后的布局参数
        int height = (int) (windowWidth * 0.5625f);
        RelativeLayout.LayoutParams ezviewLP = Utils.getPlayViewLp(mRealRatio, 1, windowWidth, height, windowWidth, windowHeight);
        RelativeLayout.LayoutParams remoteListPlayRL = new RelativeLayout.LayoutParams(ezviewLP.width, ezviewLP.height);
        remoteListPlayRL.addRule(RelativeLayout.CENTER_IN_PARENT);

        surfaceView.setLayoutParams(remoteListPlayRL);

        // Sets the touch listener's zoom rectangle to the new view size, with 4 as the maximum
        // scale.
        mRemotePlayBackTouchListener.setSacaleRect(4.0f, 0, 0, ezviewLP.width, ezviewLP.height);
        setPlayScaleUI(1, null, null);
    }

    private void setPlayScaleUI(float scale, CustomRect oRect, CustomRect curRect) {

    }

    private void showControlArea(boolean defaultShowPauseBtn) {
    }

    private void onPlayAreaTouched() {
        // A tap toggles the control area only while playing (5) or paused in place (3); taps
        // during loading or after a stop are ignored.
        if (status == 5 || status == 3) {
            //有操作后，在播放区域，状态栏显示5s
            if (notShowControlArea) {
                showControlArea(true);
            } else {
                hideControlArea();
            }
        }
    }

    /**
     * 录像回放播放视频初始化
     */
    private void initRemoteListPlayer() {
        // 复位任务栈
        stopPlayTask();               // 停止播放器
        // In onCreate this runs before mPlayer exists, so at that point only the flow counters are
        // reset.
        stopRemoteListPlayer();
        // Status 6 is kept through this reset; any other value goes back to 0.
        if (status != 6) {
            status = 0;
        }
    }

    /**
     * Stops both playback and any local recording, then reloads the flow limit from LocalInfo.
     * Exceptions, including a null localInfo, are caught and only printed.
     */
    private void stopRemoteListPlayer() {
        try {
            if (mPlayer != null) {
                mPlayer.stopPlayback();
                mPlayer.stopLocalRecord();
            }
            mRealFlow = localInfo.getLimitFlow();
            mStreamFlow = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化本地配置、音频处理类、流量限制和录像动画
     */
    private void getEZdata() {
        // 录像、截图、声音图片
        localInfo = LocalInfo.getInstance();
        mAudioPlayUtil = AudioPlayUtil.getInstance(this.getApplication());
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mRealFlow = localInfo.getLimitFlow();

        // 流量提示存储对象
        sharedPreferences = getSharedPreferences("videoGo", MODE_PRIVATE);
        isCloudPrompt = sharedPreferences.getBoolean(HAS_BEAN_CLOUD_PROMPT, true);
        //录像动画
        downShake = AnimationUtils.loadAnimation(this, R.anim.button_shake);
        downShake.reset();
        downShake.setFillAfter(true);
    }

    private void fakePerformClickUI() {
        hideControlArea();
    }


    /**
     * Only resets the display counter and the flag. onPlayAreaTouched reads notShowControlArea to
     * decide whether the next tap shows or hides the area.
     */
    private void hideControlArea() {
        // 播放状态栏隐藏
        mControlDisplaySec = 0;
        notShowControlArea = true;

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard 200 ms after resume, taking the window token from the surface
        // view.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager systmService = (InputMethodManager) CloudFullActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);

                systmService.hideSoftInputFromWindow(surfaceView.getWindowToken(), 0);
            }
        }, 200);
        // Playback is restarted on a later resume only if it was playing (not paused) or status is
        // 6. A paused stream stays paused. The first resume keeps the start set in onCreate.
        if (notPause || status == 6) {
            surfaceView.setVisibility(View.VISIBLE);
            if (!isFirstEnter) {
                onActivityResume();
            }
            // The per-second tick restarts on each qualifying resume; startUpdateTimer cancels any
            // earlier timer first.
            startUpdateTimer();
            isDateSelected = false;
        }
        isFirstEnter = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // closePlayBack stops playback and the timer and sets status 4 before the player is
        // released. Because it returns early at status 4, a second call does nothing.
        closePlayBack();
        //释放当前播放器
        if (mPlayer != null) {
            AppApplication.getOpenSDK().releasePlayer(mPlayer);
        }
        stopQueryTask();
        // Drops queued ticks and player messages so that none are handled after the activity is
        // destroyed.
        removeHandler(playBackHandler);
    }

    protected void removeHandler(Handler mHandler) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Repeats the bar-release logic without the EventBus post. At 1000 the segment is treated as
     * finished; otherwise the player seeks to start + (duration/1000)*progress.
     */
    private void onActivityResume() {
        int progress = progressSeekbar.getProgress();
        if (progress == 1000) {
            // 停止播放
            stopRemoteListPlayer();
            handlePlaySegmentOver();
        } else {
            if (currentClickItemFile != null) {
                long start = currentClickItemFile.getStartTime();
                long end = currentClickItemFile.getEndTime();
                long duration = end - start;
                long trackTime = start + (duration / 1000) * progress;
                seekInit(true, false);
                if (mPlayer != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(trackTime));
                    mPlayer.seekPlayback(calendar);
                }
            }
        }

    }

    /**
     * Cancels and nulls both the timer and the task, and does nothing when nothing is scheduled.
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

    // 录像回放
    private void startUpdateTimer() {
        // Calling stopUpdateTimer first keeps a single timer ticking at a time.
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. It counts control-area seconds up to 5, but only
                // when status is not 0. While recording, it advances mRecordSecond only when the
                // OSD time string changes, so a stalled stream adds no seconds.
                if (mControlDisplaySec < 5 && status != 0) {
                    mControlDisplaySec++;
                }
                if (bIsRecording) {
                    Calendar oCalendar = null;
                    if (mPlayer != null) {
                        oCalendar = mPlayer.getOSDTime();
                    }
                    if (oCalendar != null) {
                        String strTime = Utils.OSD2Time(oCalendar);
                        if (!strTime.equals(mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = strTime;
                        }
                    }
                }
                // UI work is passed to playBackHandler as message 5000, which calls
                // updateRemotePlayUI on the handler's thread.
                sendMessage(5000, 0, 0);
            }
        };
        // The first run happens immediately, then one run every 1000 ms.
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * obtainMessage takes a pooled Message already targeted at playBackHandler. The method returns
     * silently when the handler is null.
     */
    private void sendMessage(int what, int arg1, int arg2) {
        if (playBackHandler == null) {
            return;
        }
        Message msg = playBackHandler.obtainMessage();

        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;

        playBackHandler.sendMessage(msg);
    }


    /**
     * 停止所有任务,关闭窗口时使用
     */
    private void closePlayBack() {
        // Status 4 marks the screen as closed, so closing a second time does nothing.
        if (status == 4) {
            return;
        }
        stopPlayTask();
        stopRemoteListPlayer();

        onActivityStopUI();
        //停止刷新播放时间和特殊录像时间线
        stopUpdateTimer();
        status = 4;
        if (null != surfaceView) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    private void onActivityStopUI() {

        mControlDisplaySec = 0;
        notShowControlArea = true;
    }

    private void stopPlayTask() {

    }

    private void stopQueryTask() {

    }

    /**
     * Prepares a fresh start: clears mShowNetworkTip, stops or creates the player, shows the
     * loading views, and optionally resets the pause button and the bar. reConnectPlay passes
     * false, false so the bar keeps its position.
     */
    private void newPlayInit(boolean isResetButtonUI, boolean isResetSeekBarUI) {
        // 重置网络弹窗
        if (mShowNetworkTip) {
            mShowNetworkTip = false;
        }
        initEZPlayer();
        newPlayUIInit();
        // 重置播放按钮UI
        if (isResetButtonUI) {
            resetPauseBtnUI();
        }
        // 重置seekbarUI
        if (isResetSeekBarUI) {
            progressSeekbar.setProgress(0);
        }
    }

    private void resetPauseBtnUI() {
        notPause = true;
        pauseBtn.setImageResource(R.mipmap.hengping_zant);
    }

    /**
     * Toggles the surface to INVISIBLE and back to VISIBLE. The loading views stay up until
     * handleFirstFrame hides them.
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
     * Handles each 5000 tick. When the timer's counter reaches 5 it is reset and the control area
     * is hidden, unless status is 0. The bar is driven from the player's OSD time only while
     * status is 5.
     */
    private void updateRemotePlayUI() {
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
        // 更新进度
        if (null != mPlayer && status == 5) {
            Calendar oCalendar = mPlayer.getOSDTime();
            if (null != oCalendar) {
                handlePlayProgress(oCalendar);

            }
        }
    }

    //处理播放进度
    private void handlePlayProgress(Calendar oCalendar) {
        // Maps the OSD time to per-mille. With start 1 000 000, end 1 600 000 and OSD 1 300 000,
        // beginTime is 300 000 ms, progress is 300000*1000/600000 = 500, and the label shows 300
        // s. setProgress also fires onProgressChanged, which rewrites the same label from the bar.
        long startTime = currentClickItemFile.getStartTime();
        long endTime = currentClickItemFile.getEndTime();
        long timeInMillis = oCalendar.getTimeInMillis();
        long beginTime = timeInMillis - startTime;//当前播放时间
        double percentde = (double) (beginTime * 1000) / (endTime - startTime);
        progressSeekbar.setProgress((int) percentde);
        updateTimeBucketBeginTime((int) (beginTime / 1000));


    }

    private void updateTimeBucketBeginTime(int nDuration) {
        String strBeginTime = RemoteListUtil.convToUIDuration(nDuration);
        beginTimeTV.setText(strBeginTime);
    }


    /**
     * 录像时长（秒）
     */
    private int mRecordSecond = 0;

    /**
     * Blinks the record icon by flipping its visibility on each tick, and formats mRecordSecond as
     * minutes:seconds with hours dropped. For 3725 s: 3725 % 3600 = 125, 125 / 60 = 2, 3725 % 60 =
     * 5, giving "02:05".
     */
    private void updateRecordTime() {
        if (mRemotePlayBackRecordIv.getVisibility() == View.VISIBLE) {
            mRemotePlayBackRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRemotePlayBackRecordIv.setVisibility(View.VISIBLE);
        }
        int h = mRecordSecond;
        int m = h % 3600 / 60;
        int s = h % 60;
        String strTime = String.format("%02d:%02d", m, s);
        mRemotePlayBackRecordTv.setText(strTime);
    }

    /**
     * Runs on message 205. A non-zero arg1 sets mRealRatio to arg2/arg1, e.g. 1080/1920 = 0.5625;
     * an arg1 of 0 keeps the previous ratio and avoids dividing by zero. Status 5 enables
     * recording, speed and progress updates. Sound is opened or closed according to the stored
     * LocalInfo setting.
     */
    private void handleFirstFrame(Message msg) {
        if (msg.arg1 != 0) {
            mRealRatio = (float) msg.arg2 / (float) msg.arg1;
        }
        status = 5;
        notShowControlArea = true;
        mControlDisplaySec = 0;
        setRemoteListSvLayout();
        loadingPbLayout.setVisibility(View.GONE);
        realplayTipTv.setVisibility(View.GONE);
        if (localInfo.isSoundOpen()) {
            if (mPlayer != null) {
                mPlayer.openSound();
            }
        } else {
            if (mPlayer != null) {
                mPlayer.closeSound();
            }
        }

    }

    /**
     * Example: with a segment start of 1 000 000 ms and seekProgress 30, playback starts at 1 030
     * 000 ms. Both ends pass through TimeUtil.getCalendar14 and then Utils.convert14Calender to
     * become Calendars.
     */
    private void convertCloudPartInfoFile2EZDeviceRecordFile(EZDeviceRecordFile ezDeviceRecordFile, CloudListBean.ResultBean cloudPartInfoFile) {
        long currentTime = cloudPartInfoFile.getStartTime();
        long startTime = currentTime + seekProgress * 1000;//当前拖动条的进度
        String startCal = TimeUtil.getCalendar14(startTime);
        ezDeviceRecordFile.setStartTime(Utils.convert14Calender(startCal));
        String stopCal = TimeUtil.getCalendar14(cloudPartInfoFile.getEndTime());
        ezDeviceRecordFile.setStopTime(Utils.convert14Calender(stopCal));
    }

    /**
     * Reached from message 201, message 380061, message 4012 with arg1 380061, a bar released at
     * 1000, or the 10-second skip at the end. It stops playback and any recording, clears the
     * recording counter, and copies the total length into the elapsed label. It leaves status 1,
     * which onPlayPauseBtnClick treats as stopped rather than paused in place.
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

    private void onNextPlayBtnClick() {
    }

    /**
     * The end label shows the full segment length: 1 600 000 − 1 000 000 = 600 000 ms, which is
     * 600 s. The begin label starts at zero.
     */
    private void timeBucketUIInit(long straTime, long endTime) {
        String strEndTime = null;
        strEndTime = RemoteListUtil.convToUIDuration((int) (endTime - straTime) / 1000);

        String strBeginTime = "00:00:00";

        beginTimeTV.setText(strBeginTime);
        endTimeTV.setText(strEndTime);
    }


    /**
     * Does nothing unless a recording is running. It does not clear bIsRecording, so every caller
     * sets it to false itself afterwards. The seek bar is re-enabled (type 1) because starting a
     * recording disabled it.
     */
    private void stopRemotePlayBackRecord() {
        if (!bIsRecording) {
            return;
        }
        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        if (mPlayer != null) {
            setSeekBarClickable(1);
            mPlayer.stopLocalRecord();
        }
        mRemotePlayBackRecordLy.setVisibility(View.GONE);
        mCaptureDisplaySec = 0;
        updateCaptureUI();
    }

    private void updateCaptureUI() {
        if (!bIsRecording) {
            mCaptureDisplaySec = 0;
        }
    }

    /**
     * Shared by bar release, resume and the 10-second skip. It marks the control area as shown,
     * sets notPause to true along with the pause icon, optionally zeroes the bar, and matches the
     * sound icon to LocalInfo.
     */
    private void seekInit(boolean isResetButtonUI, boolean isResetSeekBarUI) {
        newSeekPlayUIInit();
        // 重置播放按钮UI
        if (isResetButtonUI) {
            resetPauseBtnUI();
        }
        // 重置seekbarUI
        if (isResetSeekBarUI) {
            progressSeekbar.setProgress(0);
        }
        if (localInfo.isSoundOpen()) {
            soundBtn.setImageResource(R.mipmap.hp_icon_sy_kai);

        } else {
            soundBtn.setImageResource(R.mipmap.hp_icon_sy_guan);
        }
    }

    private void newSeekPlayUIInit() {


        notShowControlArea = false;
        mControlDisplaySec = 0;
    }

    /**
     * notPause drives the toggle: true means the next press pauses. While playing (status 5), a
     * pause stops any recording and pauses in place (status 3); in any other status it stops the
     * stream (status 1). Resuming from 3 calls resumePlayback and returns to 5; from any other
     * status, pausePlay opens a new playback.
     */
    private void onPlayPauseBtnClick() {
        if (notPause) {
            notPause = false;
            pauseBtn.setImageResource(R.mipmap.hping_bofang);
            if (status != 5) {
                KLog.e("状态","1");
                pauseStop();
            } else {
                KLog.e("状态","2");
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
            pauseBtn.setImageResource(R.mipmap.hengping_zant);
            if (status != 3) {
                KLog.e("状态","1");
                pausePlay();
            } else {
                if (mPlayer != null) {
                    KLog.e("状态","2");
                    mPlayer.resumePlayback();
                }
                status = 5;
            }
        }
    }

    /**
     * Stops the stream outright instead of pausing it; status 1 sends the next resume through
     * pausePlay.
     */
    private void pauseStop() {
        status = 1;
        stopRemoteListPlayer();
        loadingPbLayout.setVisibility(View.GONE);
    }

    /**
     * Restarts from the player's last OSD time when there is one, otherwise from the bar position
     * returned by getTimeBarSeekTime. The reconnect happens only while a segment is selected.
     */
    private void pausePlay() {
        Calendar oTimeBarSeekTime = getTimeBarSeekTime();
        Calendar oOSDTime;
        if (mPlayer != null) {
            oOSDTime = mPlayer.getOSDTime();
        } else {
            oOSDTime = null;
        }
        Calendar oStartTime = Calendar.getInstance();
        long startTimeMs;
        if (oOSDTime != null) {
            startTimeMs = oOSDTime.getTimeInMillis();
        } else {
            startTimeMs = oTimeBarSeekTime.getTimeInMillis();
        }
        oStartTime.setTimeInMillis(startTimeMs);

        if (currentClickItemFile != null) {
            reConnectPlay(statusType, oStartTime);
        }
    }

    /**
     * 根据进度条位置计算对应的播放时间
     */
    private Calendar getTimeBarSeekTime() {
        // Multiplies before dividing, unlike the seek paths. A 600 000 ms segment at progress 250
        // gives 600000*250/1000 = 150 000 ms, so start 1 000 000 maps to 1 150 000. Returns null
        // when no segment is selected.
        if (currentClickItemFile != null) {
            long start = currentClickItemFile.getStartTime();
            long end = currentClickItemFile.getEndTime();
            long duration = end - start;
            long trackTime = start + duration * progressSeekbar.getProgress() / 1000;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(trackTime);
            return calendar;
        }
        return null;
    }

    /**
     * Leaves the pause button and the bar as they are (false, false), then plays from seekTime to
     * the segment end. As in onCreate, the handler and surface are attached before the start.
     */
    private void reConnectPlay(String type, Calendar seekTime) {
        newPlayInit(false, false);
        EZDeviceRecordFile file = new EZDeviceRecordFile();
        file.setStartTime(seekTime);
        file.setStopTime(Utils.convert14Calender(TimeUtil.getCalendar14(currentClickItemFile.getEndTime())));
        mPlayer.setHandler(playBackHandler);
        mPlayer.setSurfaceHold(surfaceView.getHolder());
        mPlayer.startPlayback(file);
    }


    /**
     * 声音切换
     */
    private void onSoundBtnClick() {
        // With no player there is nothing to toggle, and the stored setting stays unchanged.
        if (null == mPlayer) {
            return;
        }
        // The choice is stored in LocalInfo, which handleFirstFrame and seekInit both read, so it
        // carries over to later plays.
        if (localInfo.isSoundOpen()) {
            localInfo.setSoundOpen(false);
            mPlayer.closeSound();
            soundBtn.setImageResource(R.mipmap.hp_icon_sy_guan);
        } else {
            localInfo.setSoundOpen(true);
            mPlayer.openSound();
            soundBtn.setImageResource(R.mipmap.hp_icon_sy_kai);
        }
    }

    /**
     * 回放消息处理
     */
    private Handler playBackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 201:
                    handlePlaySegmentOver();
                    break;
                case 205:
                    handleFirstFrame(msg);
                    break;
                case 206:
                    // For failures, msg.obj carries the SDK's ErrorInfo.
                    ErrorInfo playErrorInfo = (ErrorInfo) msg.obj;
                    handlePlayFail(playErrorInfo);
                    break;
                case 5000:
                    updateRemotePlayUI();
                    break;
                case 4012:
                    if (msg.arg1 == 380061) {
                        handlePlaySegmentOver();
                    }
                    break;
                case 380061:
                    handlePlaySegmentOver();
                    break;
                case 6000:
                    showTipDialog(getString(R.string.qingqingcaoshi));
                default:
                    break;
            }
        }
    };

    /**
     * surfaceview 状态监听
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Rebinds the player whenever the surface is created again.
        if (mPlayer != null) {
            mPlayer.setSurfaceHold(surfaceHolder);

        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mPlayer != null) {
            // Detaches the player from the surface while the surface is gone.
            mPlayer.setSurfaceHold(null);

        }
    }

    @OnClick({R.id.iv_back, R.id.rl_luxiang, R.id.rl_picture, R.id.rl_play, R.id.rl_small, R.id.rl_speed10,
            R.id.rl_voice, R.id.tv_beishu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_luxiang:
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                onRecordBtnClick();
                break;
            case R.id.rl_picture:
                onCapturePicBtnClick();
                break;
            case R.id.rl_play:
                onPlayPauseBtnClick();
                // Observers of the "FullPlayPause" string event are notified after the local state
                // has already changed.
                EventBus.getDefault().post("FullPlayPause");
                break;
            case R.id.rl_small:
                onBackPressed();
                break;
            case R.id.rl_speed10:
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                // Skipping is blocked while recording, and recording also keeps the seek bar
                // disabled.
                if (bIsRecording) {
                    ToastUtil.showToast(getString(R.string.luxiangzhongbukecaozuo));
                    return;
                }
                int progress = progressSeekbar.getProgress();
                KLog.e("progress", "" + progress);
                if (progress >= 1000) {
                    stopRemoteListPlayer();
                    handlePlaySegmentOver();
                } else {
                    if (currentClickItemFile != null) {
                        // Uses the same divide-first mapping as a bar release, plus 10 000 ms.
                        // Progress 250 on a 600 000 ms segment starting at 1 000 000 seeks to 1
                        // 160 000.
                        long trackTime = currentClickItemFile.getStartTime() + (currentClickItemFile.getEndTime() - currentClickItemFile.getStartTime()) / 1000 * progress + 10000;
                        seekInit(true, false);
                        if (mPlayer != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date(trackTime));
                            mPlayer.seekPlayback(calendar);
                        }
                    }
                }
                break;
            case R.id.rl_voice:
                onSoundBtnClick();
                break;
            case R.id.tv_beishu:
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                new XPopup.Builder(this).atView(tvBeishu).popupAnimation(PopupAnimation.ScaleAlphaFromRightBottom).popupPosition(PopupPosition.Top)
                        .hasShadowBg(false)
                        .asCustom(new CustomAttachPopupBeiShu(this, new CustomAttachPopupBeiShu.OnSpeedClickListener() {
                            @Override
                            public void onClick(int speed) {
                                // Popup positions map to rates: 0 → EZ_PLAYBACK_RATE_2_1, 1 →
                                // EZ_PLAYBACK_RATE_1, 2 → EZ_PLAYBACK_RATE_2, 3 →
                                // EZ_PLAYBACK_RATE_4. Only case 0 logs the returned code.
                                switch (speed) {
                                    case 0:
                                        int i = mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2_1);
                                        KLog.e("倍数", "" + i);
                                        break;
                                    case 1:
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                                        break;
                                    case 2:
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2);
                                        break;
                                    case 3:
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                                        break;
                                }
                            }
                        })).show();
                break;
        }
    }

    /**
     * 展示全屏录像错误后对话框
     */
    private void showTipDialog(final String strTip) {
        // Replaces the loading text with an inline tip rather than a dialog. An empty string
        // leaves the tip view visible but blank.
        realplayLoading.setVisibility(View.GONE);
        mControlDisplaySec = 0;
        realplayTipTv.setVisibility(View.VISIBLE);
        realplayTipTv.setText(strTip);
    }

    /**
     * 手动截图
     */
    private void onCapturePicBtnClick() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits a single Permission, which is granted only when both storage
        // permissions are granted.
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        if (permission.granted) {
                            mControlDisplaySec = 0;
                            //判断SD卡是否可用以及是否有足够的空间
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            // 10485760 bytes is 10 MiB; with less free space than that, the
                            // snapshot is refused.
                            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }
                            if (mPlayer != null) {
                                mCaptureDisplaySec = 4;
                                updateCaptureUI();
                                // Capturing and writing the files run on a new thread. The bitmap
                                // is recycled in finally once both copies have been written.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Bitmap Bmp = mPlayer.capturePicture();

                                        if (Bmp != null) {
                                            try {
                                                mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                                // 保存图片的路径
                                                BitmapUtil bitmapUtil = new BitmapUtil();
                                                // One copy goes to the album through BitmapUtil. A
                                                // second is written under external storage, in a
                                                // folder named year+month+day and a file named
                                                // hour+minute+second+milliseconds with a .jpg
                                                // extension.
                                                bitmapUtil.SaveToAlbum(CloudFullActivity.this, Bmp);
                                                Date date = new Date();
                                                String strDir = Environment.getExternalStorageDirectory().getPath() + "/LianBa/CapturePicture/"
                                                        + String.format("%tY", date) + String.format("%tm", date) + String.format("%td", date)
                                                        + "/"
                                                        + String.format("%tH", date) + String.format("%tM", date) + String.format("%tS", date) + String.format("%tL", date) + ".jpg";
                                                if (TextUtils.isEmpty(strDir)) {
                                                    if (Bmp != null) {
                                                        Bmp.recycle();
                                                    }
                                                    return;
                                                } else {
                                                    EZUtils.saveCapturePictrue(strDir, Bmp);
                                                    MediaScanner mMediaScanner = new MediaScanner(CloudFullActivity.this);
                                                    mMediaScanner.scanFile(strDir, "jpg");
                                                }
                                            } catch (InnerException e) {
                                                e.printStackTrace();
                                            } finally {
                                                if (Bmp != null) {
                                                    Bmp.recycle();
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
     * Toggles local recording. The flag is set to true before the SD-card checks and set back to
     * false if either check fails, so a refused start leaves the state unchanged.
     */
    private void onRecordBtnClick() {
        mControlDisplaySec = 0;
        // Stopping resets the counter and the label to 00:00, calls stopRemotePlayBackRecord, and
        // then clears the flag.
        if (bIsRecording) {
            mRecordSecond = 0;
            mRemotePlayBackRecordTv.setText("00:00");
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
            return;
        }
        bIsRecording = !bIsRecording;
        if (!SDCardUtil.isSDCardUseable()) {
            ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
            bIsRecording = false;
            return;
        }
        if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
            ToastUtil.showToast(getString(R.string.remoteplayback_record_fail_for_memory));
            bIsRecording = false;
            return;
        }
        updateCaptureUI();
        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        if (mPlayer != null) {
            mRemotePlayBackRecordLy.setVisibility(View.VISIBLE);
            if (bIsRecording) {
                // The seek bar stays disabled for the whole recording and is re-enabled in
                // stopRemotePlayBackRecord.
                setSeekBarClickable(2);
            }
            // The file is named by the current epoch milliseconds inside DemoConfig's records
            // folder.
            String strRecordFile = DemoConfig.getRecordsFolder() + "/" + System.currentTimeMillis() + ".mp4";
            // The callback is registered before startLocalRecordWithFile so that completion and
            // errors are reported.
            mPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                @Override
                public void onSuccess(final String filepath) {
                    ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                    // Copying to DCIM and registering the video with the system album run on the
                    // UI thread through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 将录像复制到系统相册
                            String sDcardDCIMFile = SaveUtils.getSDcardDCIMFile(".mp4");
                            KLog.e("录像地址", "" + sDcardDCIMFile);
                            KLog.e("录像地址", "" + SaveUtils.copyFile(filepath, sDcardDCIMFile));
                            SaveUtils.saveVideoToSystemAlbum(sDcardDCIMFile, CloudFullActivity.this);
                        }
                    });
                }

                @Override
                public void onError(EZOpenSDKListener.EZStreamDownloadError code) {
                    ToastUtil.showToast("录像失败:" + code);
                }
            });
            mPlayer.startLocalRecordWithFile(strRecordFile);
        }
    }

    /**
     * type 为 1 时进度条可操作，否则禁用
     */
    private void setSeekBarClickable(int type) {
        // Callers pass 2 when a recording starts and 1 when it stops.
        if (type == 1) {
            progressSeekbar.setClickable(true);
            progressSeekbar.setEnabled(true);
            progressSeekbar.setSelected(true);
            progressSeekbar.setFocusable(true);
        } else {
            progressSeekbar.setClickable(false);
            progressSeekbar.setEnabled(false);
            progressSeekbar.setSelected(false);
            progressSeekbar.setFocusable(false);
        }
    }

    /**
     * Every failure stops the stream and sets status 1. Codes 400035, 400036 and 400902 show an
     * empty tip; 380209, 2004 and 400003 use dedicated strings; any other code goes through
     * getErrorTip.
     */
    private void handlePlayFail(ErrorInfo PlayErrorInfo) {

        status = 1;
        stopRemoteListPlayer();
        int err = PlayErrorInfo.errorCode;
        switch (err) {
            case 400035:
            case 400036:
            case 400902:
                showTipDialog("");
                break;
            default:
                String errStr = "";
                if (err == 380209) {
                    errStr = getString(R.string.remoteplayback_connect_server_error);
                } else if (err == 2004) {
                    errStr = getString(R.string.realplay_fail_connect_device);
                } else if (err == 400003) { // 其他失败可能是该通道不在线
                    errStr = getString(R.string.camera_not_online);
                } else {
                    errStr = getErrorTip(R.string.remoteplayback_fail, err);
                }
                showTipDialog(errStr);
                break;
        }
    }

    /**
     * Prefers a string resource named error_code_<code>. Without one, it falls back to msgId's
     * text plus the code, so error 123 with no such resource gives the remoteplayback_fail text
     * followed by " (123)". A code of 0 gives only msgId's text.
     */
    protected String getErrorTip(int msgId, int errorCode) {
        StringBuffer buffer = new StringBuffer();
        if (0 != errorCode) {
            int errorId = getErrorId(errorCode);
            if (0 != errorId) {
                buffer.append(getString(errorId));
            } else {
                buffer.append(getString(msgId));
                buffer.append(" (").append(errorCode).append(")");
            }
        } else {
            buffer.append(getString(msgId));
        }
        return buffer.toString();
    }

    /**
     * 通过错误码获取错误描述的字符串id
     */
    protected int getErrorId(int errorCode) {
        // getIdentifier returns 0 when no resource of that name exists, and getErrorTip treats 0
        // as not found.
        return getResources().getIdentifier("error_code_" + errorCode, "string", this.getPackageName());
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity. seekProgress
        // here is the bar value (0–1000) put as an int, not the seconds offset that Launch takes;
        // playStatus carries notPause.
        Intent intent = new Intent();
        intent.putExtra("seekProgress", progressSeekbar.getProgress());
        intent.putExtra("playStatus", notPause);
        setResult(FULL_RESULT_CODE, intent);
        super.onBackPressed();
    }
}
