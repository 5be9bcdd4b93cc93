/*
 * Shows a camera's live video full-screen in landscape and controls a 4G device paired with it
 * from the same screen. The live stream comes from an EZ SDK player drawn on a SurfaceView. Its
 * messages, and this screen's own timed messages, all go through mHandler into handleMessage,
 * which sets the play state in mStatus. onCreate reads the launch extras and requests the device's
 * arm status and capabilities; onResume builds a new handler, starts playback and sets up the
 * touch listeners, and onStop and onDestroy stop and release the player. Up, stop and down
 * commands go through the app's network layer, and their command ids are kept in comidList. A
 * pass-through message from EventBus that carries a known id confirms the command; if none arrives
 * within five seconds, caozuoRun shows a poor-network toast.
 */
package com.android.autohome.feature.home.dev4g;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.EzDeviceCapacityBean;
import com.android.autohome.bean.GetRelationIdBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.XToastUtils;
import com.android.autohome.utils.language.MultiLanguageUtil;
import com.android.autohome.widget.dialog.WaitDialog;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.ActivityUtils;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.xtoast.XToast;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.exception.PlaySDKException;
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
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Handler.Callback so that player results, the one-second UI tick and the PTZ arrow
 * blink all reach handleMessage on the main thread. Implements SurfaceHolder.Callback so the
 * current drawing surface is handed to the player whenever it is created or destroyed.
 */
public class FullSsreen4gActivity extends AppCompatActivity implements Handler.Callback, SurfaceHolder.Callback {
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.rl_control)
    RelativeLayout rlControl;
    @BindView(R.id.iv_talk_new)
    ImageView ivTalkNew;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.realplay_loading)
    LoadingTextView mRealPlayPlayLoading;
    @BindView(R.id.rl_arrow_up)
    RelativeLayout rlArrowUp;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;
    @BindView(R.id.rl_arrow_down)
    RelativeLayout rlArrowDown;
    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout mRealPlayPlayPrivacyLy;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView mPageAnimIv;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;
    @BindView(R.id.realplay_tip_tv)
    TextView mRealPlayTipTv;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout mRealPlayLoadingRl;
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout mRealPlayPlayRl;
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;
    @BindView(R.id.realplay_play_iv)
    ImageView mRealPlayPlayIv;
    @BindView(R.id.realplay_sound_btn)
    ImageView mRealPlaySoundBtn;
    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    /**
     * Arm status from the device-info response: 1 is armed, 0 is disarmed, and -1 means not loaded
     * yet. While it is -1 the arm button does nothing.
     */
    private int defence = -1;
    private String operationCommand_id;
    private String cameraId;
    private String originalPassword;
    private String accessToken;
    private String relation_id;
    private WaitDialog mWaitDialog = null;
    private AudioPlayUtil mAudioPlayUtil = null;
    private RotateViewUtil mRecordRotateViewUtil = null;
    private LocalInfo mLocalInfo = null;
    private CustomTouchListener mRealPlayTouchListener = null;
    /**
     * Play state: 0 at start, 2 after a play failure or stop, 3 while playing, and 4 after onStop.
     * Zoom, drag and sound restore after talk all require 3.
     */
    private int mStatus = 0;

    SoundPool soundPool;
    private EZCameraInfo mCameraInfo;
    private EZPlayer mEZPlayer = null;
    private float mPosX = 0, mCurPosX = 0;
    private float mPosY = 0, mCurPosY = 0;
    private boolean isMove = true;
    /**
     * The last scale passed to the player by setPlayScaleUI. It is compared with the next scale so
     * that an unchanged zoom does not update it again.
     */
    private float mPlayScale = 1.0f;
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;
    /**
     * The last stream OSD time string seen by the timer task. mRecordSecond increases only when
     * this string changes.
     */
    private String mRecordTime = null;
    private SurfaceHolder mRealPlaySh = null;
    private EZDeviceInfo mDeviceInfo;
    /**
     * setRealPlaySound changes the player's sound only while this is null.
     */
    private String mRtspUrl = null;
    private boolean mIsOnTalk = false;
    /**
     * Reset to 0 by the capture and record buttons. updateRealPlayUI closes the quality popup when
     * it reaches exactly 5.
     */
    private int mControlDisplaySec = 0;
    /**
     * updateCaptureUI resets it to 0 once it is 4 or more. Capture, record and stopUpdateTimer set
     * it to 4 to force that reset.
     */
    private int mCaptureDisplaySec = 0;
    private boolean mIsRecording = false;
    private boolean mIsOnStop = false;
    /**
     * Recorded seconds shown in the record label. handleRecordSuccess resets it to 0, and the
     * timer task raises it by one each time the stream's OSD time changes.
     */
    private int mRecordSecond = 0;
    private String device_id;
    private Dev4gListData dataBean;


    /**
     * Receives the player's messages and this screen's delayed messages. It is rebuilt in onResume
     * and set to null in onDestroy, so code on other threads checks it before use.
     */
    private Handler mHandler = null;
    /**
     * Message codes handled in handleMessage, next to the player's own codes 102, 103, 113 and
     * 114.
     */
    public static final int MSG_PLAY_UI_UPDATE = 200;
    public static final int MSG_HIDE_PTZ_DIRECTION = 204;
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;
    private PopupWindow mQualityPopupWindow = null;
    private String ctwing_telecontrol_id;
    /**
     * The "operating" toast shown after a command is accepted. It is cancelled when an ack arrives
     * or when the timeout fires.
     */
    private XToast show;
    private Handler caozuoHandler;
    /**
     * Timeout check posted five seconds after a command is accepted. If onEvent has not set
     * caozuoSuccess by then, it replaces the pending toast with a poor-network message.
     */
    Runnable caozuoRun = new Runnable() {
        @Override
        public void run() {
            if (!caozuoSuccess){
                if (show != null) {
                    show.cancel();
                }
                XToastUtils.showToast(FullSsreen4gActivity.this,getString(R.string.wangluobushunchang), 1000);
            }
        }
    };

    /**
     * Handles the three buttons of the quality popup, each mapped to one EZ video level.
     */
    private View.OnClickListener mOnPopWndClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.quality_hd_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    break;
                case R.id.quality_balanced_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    break;
                case R.id.quality_flunet_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Quality level requested last. setQualityMode sets it from a worker thread, and setVideoLevel
     * copies it into mCameraInfo and the quality label.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    private Vibrator vibrator;
    /**
     * Cleared when a command is accepted and set when a matching ack arrives. It decides whether
     * caozuoRun reports a failure.
     */
    private boolean caozuoSuccess = false;
    /**
     * Starts as "1", so PTZ commands are attempted before the capability response arrives. Any
     * other value makes ptzOption show a "no PTZ" toast.
     */
    private String support_ptz = "1";
    /**
     * Null until the capability response arrives. Null, empty and "0" all count as talk not
     * supported.
     */
    private String support_talk;

    /**
     * Ids of every command accepted from this screen. onEvent accepts acks only for ids in this
     * list, and nothing removes entries.
     */
    private List<String> comidList = new ArrayList<>();
    /**
     * The zoom scale at the start of the current pinch direction. 0 means no pinch is being
     * tracked.
     */
    private float mZoomScale = 0.0f;


    /**
     * Starts this screen. Each extra key here must match the key read in initView, and dataBean
     * must be Serializable because it is read with getSerializableExtra.
     */
    public static void Launch(BaseActivity context, String accessToken, String cameraId, String originalPassword,
                              String device_id, String relation_id, String ctwing_telecontrol_id, Dev4gListData dataBean) {
        android.content.Intent intent = new android.content.Intent(context, FullSsreen4gActivity.class);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("cameraId", cameraId);
        intent.putExtra("originalPassword", originalPassword);
        intent.putExtra("device_id", device_id);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }


    /**
     * Order matters here. EventBus is registered before any command can be sent, so acks are not
     * missed. ButterKnife binds the views before the network callbacks use ivMusic. caozuoHandler
     * exists before any command callback posts to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).statusBarDarkFont(true).navigationBarDarkIcon(true).statusBarDarkFont(false).init();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_full_ssreen);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        GetEzDeviceInfo();

        GetEzDeviceCapacity();

        caozuoHandler = new Handler();

        // Push-to-talk: pressing starts voice talk if a camera id exists and talk is supported,
        // and releasing or cancelling stops it.
        rlTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        KLog.e("touch", "按下");
                        if (TextUtils.isEmpty(cameraId)) {
                            ToastUtil.showToast(getString(R.string.weitianjiashexiangtou));
                        } else if (!TextUtils.isEmpty(support_talk) && !support_talk.equals("0")) {
                            if (mCameraInfo != null) {
                                ivTalkNew.setImageResource(R.mipmap.icon_duijianganniu);
                                startVoiceTalk();
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        KLog.e("touch", "抬起取消");
                        // The release is ignored under the same conditions that made the press
                        // refuse, so a stop is sent only after a press that could have started
                        // talk.
                        if (TextUtils.isEmpty(cameraId) || mCameraInfo == null || TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                            return true;
                        }
                        ivTalkNew.setImageResource(R.mipmap.icon_weiduijianganniu);
                        mEZPlayer.setVoiceTalkStatus(false);

                        stopVoiceTalk(false);
                        ToastUtil.showToast(getString(R.string.cancel_talk));
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Reads the launch extras and builds the device and camera info locally, not from the SDK:
     * status 1, encrypted, video level 1, camera number 1 and the given serial. The player is
     * later created from this serial and camera number.
     */
    protected void initView(Bundle savedInstanceState) {
        android.content.Intent intent = getIntent();
        accessToken = intent.getStringExtra("accessToken");
        cameraId = intent.getStringExtra("cameraId");
        originalPassword = intent.getStringExtra("originalPassword");
        device_id = intent.getStringExtra("device_id");
        relation_id = intent.getStringExtra("relation_id");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");

        mDeviceInfo = new EZDeviceInfo();
        mDeviceInfo.setStatus(1);
        mDeviceInfo.setIsEncrypt(1);
        mCameraInfo = new EZCameraInfo();
        mCameraInfo.setVideoLevel(1);
        mCameraInfo.setDeviceSerial(cameraId);
        mCameraInfo.setCameraName(getString(R.string.shexiangtou));
        mCameraInfo.setCameraNo(1);

        // onResume replaces this handler again before playback starts, so the one created here is
        // used only until then.
        mHandler = null;
        mHandler = new Handler(this);

        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        initSound();

        mWaitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);

        mAudioPlayUtil = AudioPlayUtil.getInstance(AppApplication.getInstances());
        mRecordRotateViewUtil = new RotateViewUtil();
        mLocalInfo = LocalInfo.getInstance();

    }

    /**
     * Loads the click sound once. playSound plays it by the returned soundID.
     */
    private void initSound() {
        soundPool = new SoundPool.Builder().build();
        soundID = soundPool.load(this, R.raw.qipao, 1);
    }

    /**
     * Runs on every resume and replaces the surface's touch listener and the four arrow listeners.
     * The zoom callbacks forward to startZoom, stopZoom and setPlayScaleUI.
     */
    private void initVideoSetting() {

        mRealPlayTouchListener = new CustomTouchListener() {

            @Override
            public boolean canZoom(float scale) {
                // Pinch zoom is allowed only while mStatus is 3, the playing state.
                return mStatus == 3;
            }

            @Override
            public boolean canDrag(int orientation) {
                // Drag is allowed only while playing with a player present. Then any of the four
                // orientation values 0 to 3 is accepted.
                if (mStatus != 3) {
                    return false;
                } else if (mEZPlayer == null) {
                    return false;
                } else
                    // drag directions 0..3
                    return (orientation == 0)
                            || (1 == orientation)
                            || (2 == orientation)
                            || (3 == orientation);
            }

            @Override
            public void onDrag(final int direction, float x, float y) {
                if (mEZPlayer != null) {
                    startDrag(direction, x, y);
                }
            }

            @Override
            public void onZoom(float scale) {
                if (mEZPlayer != null) {
                    startZoom(scale);
                }
            }

            @Override
            public void onZoomChange(float scale, CustomRect oRect,
                                     CustomRect curRect) {
                if (mStatus == 3) {
                    // Scales just above 1.0 are raised to 1.1. For example, 1.05 becomes 1.1,
                    // while exactly 1.0 passes through and setPlayScaleUI clears the zoom region.
                    if (scale > 1.0f && scale < 1.1f) {
                        scale = 1.1f;
                    }
                    setPlayScaleUI(scale, oRect, curRect);
                }
            }


            @Override
            public void onEnd(int orientation) {
                if (mEZPlayer != null) {
                    stopDrag(false);
                }
                if (mEZPlayer != null && mDeviceInfo != null) {
                    stopZoom();
                }
            }

            @Override
            public void onSingleClick() {

            }

            @Override
            public void onDoubleClick(View v, MotionEvent e) {


            }

        };

        mRealPlaySv.setOnTouchListener(mRealPlayTouchListener);
        // Each arrow sends a PTZ start on finger down and a stop on finger up, and flashes its
        // direction indicator. The indices 0 up, 1 down, 2 left and 3 right match the cases in
        // setPtzDirectionIv.
        rlArrowLeft.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    setPtzDirectionIv(2);
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                } else if (action == MotionEvent.ACTION_UP) {
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }

                return true;
            }
        });

        rlArrowDown.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    setPtzDirectionIv(1);
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                } else if (action == MotionEvent.ACTION_UP) {
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }

                return true;
            }
        });

        rlArrowRight.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    setPtzDirectionIv(3);
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                } else if (action == MotionEvent.ACTION_UP) {
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }

                return true;
            }
        });

        rlArrowUp.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    setPtzDirectionIv(0);
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                } else if (action == MotionEvent.ACTION_UP) {
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }

                return true;
            }
        });
    }

    /**
     * With sd true, the control bar and back button are hidden. With false, they toggle between
     * visible and invisible, based on the control bar's current visibility.
     */
    private void FullView(boolean sd) {
        if (sd) {
            llControl.setVisibility(View.INVISIBLE);
            ivBack.setVisibility(View.INVISIBLE);
        } else {
            if (llControl.getVisibility() == View.VISIBLE) {
                llControl.setVisibility(View.INVISIBLE);
                ivBack.setVisibility(View.INVISIBLE);
            } else {
                llControl.setVisibility(View.VISIBLE);
                ivBack.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the PTZ command on a new thread so the SDK call does not block the UI. Without PTZ
     * support, the toast is posted back with runOnUiThread, and an SDK error is only printed.
     */
    private void ptzOption(final EZConstants.EZPTZCommand command,
                           final EZConstants.EZPTZAction action) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (support_ptz.equals("1")) {
                        if (mCameraInfo != null) {
                            // The last argument, 0, is the speed value passed to controlPTZ.
                            AppApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(),
                                    command, action, 0);
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getString(R.string.shebei_no_ptz));
                            }
                        });

                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void setPtzDirectionIv(int direction) {
        setPtzDirectionIv(direction, 0);
    }

    /**
     * Two modes. A non-zero errorcode shows one of the four limit images, stretched to the
     * surface's width (top and bottom) or height (left and right). Otherwise a non-negative
     * direction shows a blinking arrow. Both then queue MSG_HIDE_PTZ_DIRECTION with arg1 1 after
     * 500 ms. A direction of -1 with no error hides the indicator at once.
     */
    private void setPtzDirectionIv(int direction, int errorcode) {
        if (direction == -1 || errorcode != 0) {
            if (errorcode != 0) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mRealPlaySv.getLayoutParams();
                switch (errorcode) {
                    case 380515:
                        RelativeLayout.LayoutParams layoutParams_t = new RelativeLayout.LayoutParams(layoutParams1.width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_top_limit);
                        layoutParams_t.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams_t.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        mRealPlayPtzDirectionIv.setLayoutParams(layoutParams_t);
                        break;
                    case 380516:
                        RelativeLayout.LayoutParams layoutParams_b = new RelativeLayout.LayoutParams(layoutParams1.width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_bottom_limit);
                        layoutParams_b.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams_b.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                        mRealPlayPtzDirectionIv.setLayoutParams(layoutParams_b);
                        break;
                    case 380517:
                        RelativeLayout.LayoutParams layoutParams_l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutParams1.height);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_left_limit);
                        layoutParams_l.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams_l.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        mRealPlayPtzDirectionIv.setLayoutParams(layoutParams_l);
                        break;
                    case 380518:
                        RelativeLayout.LayoutParams layoutParams_r = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutParams1.height);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_right_limit);
                        layoutParams_r.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams_r.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        mRealPlayPtzDirectionIv.setLayoutParams(layoutParams_r);
                        break;
                }
                mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
                // Removing queued hide messages first restarts the blink sequence, so earlier
                // presses do not cut it short.
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
                android.os.Message msg = new android.os.Message();
                msg.what = MSG_HIDE_PTZ_DIRECTION;
                msg.arg1 = 1;
                mHandler.sendMessageDelayed(msg, 500);
            } else {
                mRealPlayPtzDirectionIv.setVisibility(View.GONE);
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);

            }
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (direction) {
                case 0:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.up_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mRealPlayPtzDirectionIv.setLayoutParams(layoutParams);
                    break;
                case 1:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.down_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    mRealPlayPtzDirectionIv.setLayoutParams(layoutParams);
                    break;
                case 2:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.left_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mRealPlayPtzDirectionIv.setLayoutParams(layoutParams);
                    break;
                case 3:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.right_twinkle);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mRealPlayPtzDirectionIv.setLayoutParams(layoutParams);
                    break;
            }
            mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
            // Unlike the error branch, this one checks mHandler before removing messages, but it
            // still posts the hide message directly.
            if (mHandler != null) {
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
            }

            android.os.Message msg = new android.os.Message();
            msg.what = MSG_HIDE_PTZ_DIRECTION;
            msg.arg1 = 1;
            mHandler.sendMessageDelayed(msg, 500);
        }
    }

    public void startDrag(int direction, final float x, final float y) {

    }

    public void stopDrag(boolean oritationChange) {

    }




    /**
     * A scale of 1.0 clears the player's display region and stores 1.0. A scale equal to the last
     * one reapplies the region and returns, since mPlayScale already holds it. Any other scale
     * applies the region and then stores the new scale.
     */
    private void setPlayScaleUI(float scale, CustomRect oRect, CustomRect curRect) {
        if (scale == 1.0f) {
            try {
                if(mEZPlayer != null) mEZPlayer.setDisplayRegion(false, null, null);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else if (mPlayScale == scale) {
            try {
                if(mEZPlayer != null) mEZPlayer.setDisplayRegion(true, oRect, curRect);
            } catch (BaseException e) {
                e.printStackTrace();
            }
            return;
        } else {
            try {
                if(mEZPlayer != null) mEZPlayer.setDisplayRegion(true, oRect, curRect);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }
        mPlayScale = scale;
    }

    /**
     * Returns false whatever the message, after dispatching it by code.
     */
    @Override
    public boolean handleMessage(android.os.Message msg) {
        // 102/103: play success/fail, 113/114: voice talk success/fail (EZ SDK player messages)
        switch (msg.what) {
            case 102:
                handleRealPlaySucceed();
                break;
            case 103:
                // A play failure only records state 2 and logs. The loading view stays as it is.
                mStatus = 2;
                KLog.e("播放失败");
                break;
            case MSG_PLAY_UI_UPDATE:
                updateRealPlayUI();
                break;
            case MSG_HIDE_PTZ_DIRECTION:
                handleHidePtzDirection(msg);
                break;
            case MSG_SET_VEDIOMODE_SUCCESS:
                handleSetVedioModeSuccess();
                break;
            case MSG_SET_VEDIOMODE_FAIL:
                handleSetVedioModeFail(msg.arg1);
                break;
            case 113:
                handleVoiceTalkSucceed();
                break;
            case 114:
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                handleVoiceTalkFailed(errorInfo);
                break;
        }
        return false;
    }



    private void handleVoiceTalkSucceed() {

    }

    /**
     * Talk is stopped before the message is chosen, because closeTalkPopupWindow(true, …) calls
     * stopVoiceTalk. Codes in the same group share one message, and any other code gets the
     * general failure text.
     */
    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        closeTalkPopupWindow(true, false);

        // EZ SDK error codes
        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_request_timeout));
                break;
            case 400904:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_ison));
                break;
            case 400905:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_privacy));
                break;
            case 400901:
                ToastUtil.showToast(getString(R.string.realplay_fail_device_not_exist));
                break;
            case 382101:
            case 382102:
            case 382103:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_network_exception));
                break;
            default:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail));
        }
    }

    /**
     * Stops talk only when isNeedReconnect is true. The second flag is passed on to stopVoiceTalk.
     */
    private void closeTalkPopupWindow(boolean isNeedReconnect, boolean isNeedChangeVolumeIcon) {
        if (isNeedReconnect) {
            stopVoiceTalk(isNeedChangeVolumeIcon);
        }
    }

    int soundID;

    /**
     * Runs once a second on the main thread from the timer's MSG_PLAY_UI_UPDATE. It closes the
     * quality popup when mControlDisplaySec is exactly 5, and refreshes the record label while
     * recording.
     */
    private void updateRealPlayUI() {
        if (mControlDisplaySec == 5) {
            mControlDisplaySec = 0;
            hideControlRlAndFullOperateBar(false);
        }
        updateCaptureUI();
        if (mIsRecording) {
            updateRecordTime();
        }
    }

    /**
     * Toggles the red record icon on each tick so it blinks. The time keeps minutes and seconds
     * within the hour. For example, 3725 seconds gives 3725 % 3600 = 125, shown as 02:05.
     */
    private void updateRecordTime() {
        if (View.VISIBLE == mRealPlayRecordIv.getVisibility()) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        int record_seconds = mRecordSecond % 3600;

        int minute = record_seconds / 60;
        int second = record_seconds % 60;
        String record_time = String.format("%02d:%02d", minute, second);

        mRealPlayRecordTv.setText(record_time);
    }

    /**
     * Only closes the quality popup; the isFullScreen flag is not read.
     */
    private void hideControlRlAndFullOperateBar(boolean isFullScreen) {
        closeQualityPopupWindow();

    }

    /**
     * Stops any running timer first, so only one task ticks. The task runs at once and then every
     * 1000 ms on the Timer thread, where it only updates the record counters and posts
     * MSG_PLAY_UI_UPDATE. Because seconds are counted when the stream's OSD time changes, the
     * record clock follows the stream, not the phone.
     */
    private void startUpdateTimer() {

        stopUpdateTimer();

        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (null != mEZPlayer && mIsRecording) {
                    Calendar cl = mEZPlayer.getOSDTime();
                    if (null != cl) {
                        String time = Utils.OSD2Time(cl);
                        if (!TextUtils.equals(time, mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = time;
                        }
                    }
                }
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(MSG_PLAY_UI_UPDATE);
                }
            }
        };
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    private void stopUpdateTimer() {
        // Setting this to 4 makes updateCaptureUI reset it to 0 on the next line.
        mCaptureDisplaySec = 4;
        updateCaptureUI();
        if (null != mHandler) {
            mHandler.removeMessages(MSG_PLAY_UI_UPDATE);
        }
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
     * Copies mCurrentQulityMode into mCameraInfo and the quality label, but only while a player
     * exists. A level other than the three shown leaves the label unchanged.
     */
    private void setVideoLevel() {
        if (mCameraInfo != null && mEZPlayer != null) {
            mCameraInfo.setVideoLevel(mCurrentQulityMode.getVideoLevel());

            if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                textviewQxd.setText(R.string.quality_flunet);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
                textviewQxd.setText(R.string.quality_balanced);
            } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
                textviewQxd.setText(R.string.quality_hd);
            }

        }
    }

    /**
     * On failure, setQualityMode has already set mCurrentQulityMode to the fluent level, so the
     * label shows fluent after this.
     */
    private void handleSetVedioModeFail(int errorCode) {
        closeQualityPopupWindow();
        setVideoLevel();
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * After the level is set, a stream that is playing is stopped and restarted so the new level
     * takes effect. The 500 ms sleep runs on the main thread between the stop and the start.
     */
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

        if (3 == mStatus) {
            stopRealPlay();
            SystemClock.sleep(500);
            startRealPlay();
        }
    }

    /**
     * Blinks the indicator from the arg1 step. With the arrow shown at time 0, arg1 1 at 500 ms
     * hides it, arg1 2 at 1000 ms shows it, and arg1 3 at 1500 ms hides it and ends the sequence,
     * since 3 > 2.
     */
    private void handleHidePtzDirection(android.os.Message msg) {
        if (null == mHandler) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        if (msg.arg1 > 2) {
            mRealPlayPtzDirectionIv.setVisibility(View.GONE);
        } else {
            mRealPlayPtzDirectionIv.setVisibility(msg.arg1 == 1 ? View.GONE : View.VISIBLE);
            android.os.Message message = new android.os.Message();
            message.what = MSG_HIDE_PTZ_DIRECTION;
            message.arg1 = msg.arg1 + 1;
            mHandler.sendMessageDelayed(message, 500);
        }
    }


    /**
     * Keeps the holder so that startRealPlay, which may run before the surface exists, can attach
     * it. A player that already exists gets it at once.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (null != mEZPlayer) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != mEZPlayer) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * Limits pinch zoom to 4.0x over the full display size and resets any zoom region, so each new
     * stream starts unzoomed.
     */
    private void setRealPlaySvLayout() throws InnerException, PlaySDKException {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        mRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, width, height);
        setPlayScaleUI(1.0f, null, null);
    }

    private void setRealPlayStartUI() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }

    private void stopRealPlay() {
        mStatus = 2;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * Releases any earlier player before creating a new one, so at most one player is held. The
     * sound button and talk area follow the saved sound setting. The player is given the verify
     * code, mHandler for its result messages, and the current surface holder, which may still be
     * null until surfaceCreated runs.
     */
    private void startRealPlay() {
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        mEZPlayer = AppApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        if (mLocalInfo.isSoundOpen()) {
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
            if (TextUtils.isEmpty(cameraId)) {
                rlTalk.setVisibility(View.INVISIBLE);
            } else {
                rlTalk.setVisibility(View.VISIBLE);
            }
        } else {
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
            rlTalk.setVisibility(View.INVISIBLE);
        }

        setRealPlaySound();
        mEZPlayer.setPlayVerifyCode(originalPassword);
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.startRealPlay();
    }

    private void setRealPlayStopUI() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the one-second timer, hides the loading view and sets state 3 before
     * setRealPlaySvLayout, so the zoom callbacks accept gestures. SDK exceptions from the layout
     * step are printed and playback carries on.
     */
    private void handleRealPlaySucceed() {
        startUpdateTimer();
        mRealPlayLoadingRl.setVisibility(View.GONE);
        try {

            mStatus = 3;
            setRealPlaySvLayout();
        } catch (InnerException e) {
            e.printStackTrace();
        } catch (PlaySDKException e) {
            e.printStackTrace();
        }
        setRealPlaySound();
    }

    /**
     * A new handler is built before handleVideo, so the new player posts its messages to it.
     * Playback restarts on every resume, in step with onStop stopping it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler = null;
        mHandler = new Handler(this);
        handleVideo();
        initVideoSetting();

    }

    /**
     * The access token is set on the SDK before startRealPlay creates the player. This screen is
     * added as a surface callback each time this runs.
     */
    private void handleVideo() {
        EZOpenSDK.getInstance().setAccessToken(accessToken);
        setRealPlayStartUI();
        mRealPlaySh = mRealPlaySv.getHolder();
        mRealPlaySh.addCallback(this);
        startRealPlay();
    }


    /**
     * Stops the tick timer and the stream. If the state was not already 2, it is marked 4 and
     * mIsOnStop is set.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopUpdateTimer();
        if (null != mEZPlayer) {
            mEZPlayer.stopRealPlay();
        }
        if (2 != mStatus) {
            mIsOnStop = true;
            stopRealPlay();
            mStatus = 4;
        }
    }

    /**
     * Releases the player and the sound pool, unregisters from EventBus, and removes the pending
     * command timeout and blink messages before dropping the handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mEZPlayer) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
        }
        EventBus.getDefault().unregister(this);
        caozuoHandler.removeCallbacks(caozuoRun);
        soundPool.release();
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        mHandler = null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the app's language setting, so strings load in the chosen
        // language.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
        MultiLanguageUtil.getInstance().setConfiguration(newBase);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int mode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = mode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @OnClick({R.id.iv_back, R.id.textview_full, R.id.textview_screen,
            R.id.textview_picture, R.id.textview_qxd, R.id.imageview_up, R.id.imageview_stop,
            R.id.imageview_down,
            R.id.rl_music,
            R.id.textview_talk,
            R.id.rl_voice,
            R.id.realplay_sound_btn,
            2131296925,
            2131297567
    })
    public void onViewClicked(View view) {
        // Routes the clicks bound by ButterKnife. Up, stop and down send device commands, and the
        // other buttons act on the camera.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.textview_full:
                finish();
                break;
            case R.id.textview_screen:
                onCapturePicBtnClick();
                break;
            case R.id.textview_picture:

                onRecordBtnClick();
                break;
            case R.id.textview_qxd:
                openQualityPopupWindow(view);
                break;
            case R.id.imageview_up:
                // The command payload is the telecontrol id followed by ",1", ",2" or ",3" for up,
                // stop and down.
                sendCommond(TYPE_OPEN, ctwing_telecontrol_id + ",1");
                break;
            case R.id.imageview_stop:
                sendCommond(TYPE_STOP, ctwing_telecontrol_id + ",2");
                break;
            case R.id.imageview_down:
                sendCommond(TYPE_CLOSE, ctwing_telecontrol_id + ",3");
                break;
            case R.id.rl_music:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                // The arm toggle waits until GetEzDeviceInfo has loaded a real arm status.
                if (defence == -1) {
                    return;
                }
                setDefence(defence);
                break;
            case R.id.realplay_sound_btn:
            case R.id.rl_voice:
                checkPermission();
                break;
            case R.id.textview_talk:
                if (mCameraInfo == null) {
                    return;
                }
                // Users whose device right is "2" cannot start talk from this button.
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }

                KLog.e("support_talk", support_talk);
                // Unlike push-to-talk, this button also rejects support_talk "3". When talk is
                // allowed, each press toggles talk and swaps the phone icon.
                if (TextUtils.isEmpty(support_talk) || support_talk.equals("0") || support_talk.equals("3")) {
                    ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                    return;
                } else {
                    if (!mIsOnTalk) {
                        startVoiceTalk();
                        ivPhone.setImageResource(R.mipmap.icon_tel_press);
                    } else {
                        stopVoiceTalk(false);
                        ToastUtil.showToast(getString(R.string.cancel_talk));
                        ivPhone.setImageResource(R.mipmap.sxt_tel);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests the opposite arm status: 1 becomes 0, and any other value becomes 1. The local
     * defence and icon change only after the server reports success, and a failure shows the
     * server's text.
     */
    private void setDefence(int defence) {
        KLog.e("defencedefence", defence + "");
        int newDefence = 1;
        if (defence == 1) {
            newDefence = 0;
        }
        final int toDefence = newDefence;

        new OkgoNetwork(this).setDefence(cameraId, toDefence + "", new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String errorCode, String result) {
                if (success) {
                    FullSsreen4gActivity.this.defence = toDefence;
                    setupDeviceInfo();
                } else {
                    ToastUtil.showToast(result);
                }
            }
        });
    }

    /**
     * Deletes the binding by relation id. On success it posts two refresh events so other screens
     * reload, then closes this one.
     */
    private void deleteDevice(String relation_id) {
        new OkgoNetwork(this).deleteYs(relation_id, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String errorCode, String result) {
                if (success) {
                    ToastUtil.showToast(getString(R.string.shanchuchenggong));
                    EventBus.getDefault().post("Refresh_DeviceInfo");
                    EventBus.getDefault().post("Refresh_HomeFragment");
                    finish();
                } else {
                    ToastUtil.showToast(getString(R.string.shanchushibai));
                }

            }
        });
    }

    /**
     * Looks up the relation id from the stored user mobile number and the camera id, then passes
     * it to deleteDevice.
     */
    private void getRelation_id(String cameraId) {
        new OkgoNetwork(this).getDeviceUserId(PreferenceUtil.getPreference_String("USER_MOBILE", ""), cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String errorCode, String result) {
                if (success) {
                    GetRelationIdBean getRelationIdBean = JSON.parseObject(result, GetRelationIdBean.class);
                    String relation_id = getRelationIdBean.getResult().getRelation_id();
                    deleteDevice(relation_id);
                } else {
                    ToastUtil.showToast(getString(R.string.shanchushibai));
                }
            }
        });
    }


    /**
     * Loads arm status and model for the camera. Values other than 0 or 1 leave the icon as it is,
     * and a parse error leaves defence at -1, which disables the arm button.
     */
    private void GetEzDeviceInfo() {
        new OkgoNetwork(this).getysSingleDeviceInfo(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String errorCode, String result) {
                if (success) {
                    try {
                        EZDeviceDetailBean ezDeviceDetailBean = JSON.parseObject(result, EZDeviceDetailBean.class);
                        defence = ezDeviceDetailBean.getData().getDefence();
                        if (defence == 1) {
                            ivMusic.setImageResource(R.mipmap.sxt_xx);
                        } else if (defence == 0) {
                            ivMusic.setImageResource(R.mipmap.sxt_xx_close);
                        }
                        model = ezDeviceDetailBean.getData().getModel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Any non-zero defence counts as armed, which decides both the icon and the toast.
     */
    private void setupDeviceInfo() {
        boolean isSet = defence != 0;
        ivMusic.setImageResource(isSet ? R.mipmap.sxt_xx : R.mipmap.sxt_xx_close);
        if (isSet) {
            ToastUtil.showToast(getString(R.string.kaiqichenggong));
        } else {
            ToastUtil.showToast(getString(R.string.guanbichenggong));
        }
    }

    /**
     * Reached only after checkPermission has granted microphone access. It flips the saved sound
     * setting, shows the talk area only when sound is on and talk is supported, and applies the
     * setting to the player.
     */
    private void onSoundBtnClick() {
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);

            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
            rlTalk.setVisibility(View.INVISIBLE);
        } else {
            mLocalInfo.setSoundOpen(true);
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
            if (!TextUtils.isEmpty(support_talk) && !support_talk.equals("0")) {
                rlTalk.setVisibility(View.VISIBLE);
            } else {
                rlTalk.setVisibility(View.INVISIBLE);
            }
        }
        setRealPlaySound();
    }

    private void checkPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined reports the requested permissions as one combined result, so accept
        // runs with a single granted or denied answer.
        rxPermission.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        if (permission.granted) {
                            onSoundBtnClick();
                        } else {
                            ToastUtil.showLongToast(getString(R.string.maikefengquanxian));
                        }
                    }
                });
    }

    /**
     * Applies the saved sound setting to the player. It does nothing without a player.
     */
    private void setRealPlaySound() {
        if (mEZPlayer != null && mRtspUrl == null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * Sets mIsOnTalk before starting, so the talk button's next click stops talk. Stream audio is
     * muted while talking, and handleVoiceTalkStoped restores it from the saved setting.
     */
    private void startVoiceTalk() {

        if (mEZPlayer == null) {
            return;
        }

        if (mCameraInfo == null) {
            return;
        }

        mIsOnTalk = true;

        updateOrientation();

        ToastUtil.showToast(getString(R.string.start_voice_talk));

        if (mEZPlayer != null) {
            mEZPlayer.closeSound();
        }
        mEZPlayer.startVoiceTalk();
    }

    private void updateOrientation() {
    }

    /**
     * Without a camera or player nothing happens, and mIsOnTalk stays as it was.
     */
    private void stopVoiceTalk(boolean isNeedChangeVolumeIcon) {
        if (mCameraInfo != null && mEZPlayer != null) {
            mEZPlayer.stopVoiceTalk();
            handleVoiceTalkStoped(isNeedChangeVolumeIcon);
        }
    }

    /**
     * Clears the talk flag. Stream sound is restored from the saved setting only while playing,
     * with state 3.
     */
    private void handleVoiceTalkStoped(boolean isNeedChangeVolumeIcon) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
        if (mStatus == 3) {
            if (null != mEZPlayer) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    /**
     * After storage permission, checks that the SD card is usable and has at least 10 * 1024 *
     * 1024 = 10485760 bytes free. It then captures a frame on a new thread, so capturePicture does
     * not block the UI.
     */
    private void onCapturePicBtnClick() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        if (permission.granted) {
                            mControlDisplaySec = 0;
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            if (SDCardUtil.getSDCardRemainSize() < 10 * 1024 * 1024) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }
                            if (mEZPlayer != null) {
                                mCaptureDisplaySec = 4;
                                updateCaptureUI();
                                new Thread() {
                                    public void run() {
                                        Bitmap bmp = mEZPlayer.capturePicture();
                                        try {
                                            if (bmp != null) {
                                                mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                                BitmapUtil bitmapUtil = new BitmapUtil();
                                                // The frame is saved twice: once to the album by
                                                // BitmapUtil, and once as a timestamped JPEG under
                                                // external storage, which is then media-scanned.
                                                bitmapUtil.SaveToAlbum(FullSsreen4gActivity.this, bmp);


                                                Date currentTime = new Date();

                                                // The path has a year-month-day folder and an
                                                // hour-minute-second-millisecond file name, built
                                                // from one Date so the two parts agree.
                                                String fileName = Environment.getExternalStorageDirectory().getPath() + "/LianBa/CapturePicture/" + String.format("%tY", currentTime)
                                                        + String.format("%tm", currentTime)
                                                        + String.format("%td", currentTime)
                                                        + "/" + String.format("%tH", currentTime)
                                                        + String.format("%tM", currentTime)
                                                        + String.format("%tS", currentTime)
                                                        + String.format("%tL", currentTime) + ".jpg";

                                                if (TextUtils.isEmpty(fileName)) {
                                                    bmp.recycle();
                                                    return;
                                                }

                                                EZUtils.saveCapturePictrue(fileName, bmp);

                                                MediaScanner mMediaScanner = new MediaScanner(FullSsreen4gActivity.this);
                                                mMediaScanner.scanFile(fileName, "jpg");

                                            }
                                        } catch (InnerException e) {
                                            e.printStackTrace();
                                        } finally {
                                            // Recycling in finally frees the bitmap whether saving
                                            // succeeds or throws InnerException.
                                            if (bmp != null) {
                                                bmp.recycle();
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
     * Toggles recording. Starting needs a usable SD card with at least 10 MiB free and a player.
     * The stream download callback is set before startLocalRecordWithFile, so the finished file
     * can be handled. The file name is the current time in milliseconds plus .mp4.
     */
    private void onRecordBtnClick() {
        mControlDisplaySec = 0;
        if (mIsRecording) {
            stopRealPlayRecord();
        } else {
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
                String path = DemoConfig.getRecordsFolder() + "/"
                        + System.currentTimeMillis() + ".mp4";
                mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(String filepath) {
                        // The finished file is copied to a new DCIM path and added to the system
                        // album on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String mp4Path = SaveUtils.getSDcardDCIMFile(".mp4");
                                KLog.e("录像地址", mp4Path + "");
                                boolean copyState = SaveUtils.copyFile(filepath, mp4Path);
                                KLog.e("录像地址", copyState + "");
                                SaveUtils.saveVideoToSystemAlbum(mp4Path, FullSsreen4gActivity.this);
                            }
                        });
                        ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                        ToastUtil.showToast("录像失败:" + ezStreamDownloadError);
                    }
                });

                if (mEZPlayer.startLocalRecordWithFile(path)) {
                    handleRecordSuccess(path);
                }
                else {
                    handleRecordFail();
                }
            }
        }
    }

    /**
     * Does nothing unless a recording is running. It stops the recording, hides the record label
     * and clears the flag, so the timer stops counting seconds.
     */
    private void stopRealPlayRecord() {
        if (mEZPlayer != null && mIsRecording) {
            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
            mEZPlayer.stopLocalRecord();
            mRealPlayRecordLy.setVisibility(View.GONE);
            mCaptureDisplaySec = 0;
            mIsRecording = false;
            updateCaptureUI();
        }
    }

    /**
     * 4 or more marks capture state to reset. Lower values are left as they are.
     */
    private void updateCaptureUI() {
        if (mCaptureDisplaySec >= 4) {
            initCaptureUI();
        }
    }

    private void initCaptureUI() {
        mCaptureDisplaySec = 0;

    }

    /**
     * Marks recording as started and resets the label and counter. The timer then raises the
     * counter as the stream's OSD time moves on.
     */
    private void handleRecordSuccess(String path) {
        if (mCameraInfo == null) {
            return;
        }
        mIsRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        mRecordSecond = 0;
    }

    /**
     * Shows the failure and stops any recording that is already running.
     */
    private void handleRecordFail() {
        ToastUtil.showToast(getString(R.string.remoteplayback_record_fail));
        if (mIsRecording) {
            stopRealPlayRecord();
        }
    }

    /**
     * Needs a player. Any earlier popup is closed first, and the button for the current level is
     * disabled. The offset places the popup above the anchor: showAsDropDown puts its top at the
     * anchor's bottom, so moving it up by popHeight + anchor height + 8 dp leaves its bottom 8 dp
     * above the anchor's top.
     */
    private void openQualityPopupWindow(View anchorView) {
        if (mEZPlayer == null) {
            ToastUtil.showToast(getString(R.string.zhiyouzaibofangzhuangtaicaineng));
            return;
        }

        closeQualityPopupWindow();

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) layoutInflater.inflate(R.layout.realplay_quality_items, null, true);
        Button qualityHDBtn = (Button) layout.findViewById(R.id.quality_hd_btn);
        qualityHDBtn.setOnClickListener(mOnPopWndClickListener);
        Button qualityBalancedBtn = (Button) layout.findViewById(R.id.quality_balanced_btn);
        qualityBalancedBtn.setOnClickListener(mOnPopWndClickListener);
        Button qualityFluentBtn = (Button) layout.findViewById(R.id.quality_flunet_btn);
        qualityFluentBtn.setOnClickListener(mOnPopWndClickListener);

        if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            qualityFluentBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            qualityBalancedBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
            qualityHDBtn.setEnabled(false);
        }
        qualityFluentBtn.setVisibility(View.VISIBLE);
        qualityBalancedBtn.setVisibility(View.VISIBLE);
        qualityHDBtn.setVisibility(View.VISIBLE);

        int popHeight = Utils.dip2px(this, 100);
        int popWidth = Utils.dip2px(this, 80);

        mQualityPopupWindow = new PopupWindow(layout, popWidth, popHeight, true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The field is cleared before closeQualityPopupWindow is called, so dismissing does not
        // try to dismiss the same window again.
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        try {
            mQualityPopupWindow.showAsDropDown(anchorView, -Utils.dip2px(this, 5), -(popHeight + anchorView.getHeight() + Utils.dip2px(this, 8)));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    private void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }

    /**
     * Skips the dismiss while the activity is finishing, and ignores any exception the dismiss
     * throws.
     */
    private void dismissPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null && !isFinishing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the wait dialog and calls the SDK on a new thread. Success or failure is posted to
     * mHandler, and handleSetVedioModeSuccess or handleSetVedioModeFail then closes the dialog on
     * the main thread.
     */
    private void setQualityMode(EZConstants.EZVideoLevel qulityMode) {
        if (mEZPlayer == null) {
            return;
        }

        mWaitDialog.setWaitText(getString(R.string.zhengzaishezhihuomianzhiliang));
        mWaitDialog.show();
        final EZConstants.EZVideoLevel fQualityMode = qulityMode;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AppApplication.getOpenSDK().setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), fQualityMode.getVideoLevel());
                    mCurrentQulityMode = fQualityMode;
                    android.os.Message msg = android.os.Message.obtain();
                    msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                    mHandler.sendMessage(msg);
                } catch (BaseException e) {
                    mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                    e.printStackTrace();
                    android.os.Message msg = android.os.Message.obtain();
                    msg.what = MSG_SET_VEDIOMODE_FAIL;
                    mHandler.sendMessage(msg);
                }
            }
        }) {
        }.start();

    }

    /**
     * The sound plays only if the boolean preference keyed by the stored user id is true. It is
     * false by default.
     */
    private void playSound() {
        boolean soundWake = PreferenceUtil.getBoolean(this,
                PreferenceUtil.getPreference_String("ZY_USERID", ""), false);
        if (soundWake) {
            soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1f);
        }

    }

    /**
     * Fills support_ptz and support_talk from the capability response. A failed request or a parse
     * error leaves the defaults, so PTZ is still attempted and talk stays unsupported.
     */
    private void GetEzDeviceCapacity() {
        new OkgoNetwork(this).getysCapacity(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String errorCode, String result) {
                if (success) {
                    try {
                        EzDeviceCapacityBean ezDeviceCapacityBean = JSON.parseObject(result, EzDeviceCapacityBean.class);
                        KLog.e("设备能力", result);
                        EzDeviceCapacityBean.DataBean data = ezDeviceCapacityBean.getData();
                        support_ptz = data.getSupport_ptz();
                        support_talk = data.getSupport_talk();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Tracks the pinch direction: scales above 1.01 count as zooming in. When the direction flips,
     * the stored scale is reset and replaced. For example, starting at 0, 1.2 is stored; 1.3
     * changes nothing; then 0.9 differs in side, so the stored value is cleared to 0 and set to
     * 0.9.
     */
    private void startZoom(float scale) {
        if (null == mEZPlayer) {
            return;
        }
        hideControlRlAndFullOperateBar(false);

        boolean bScaleMax = false;
        boolean bCurScaleMax = false;

        if (mZoomScale > 1.01)
            bScaleMax = true;

        if (scale > 1.01)
            bCurScaleMax = true;

        if (mZoomScale != 0.0f && bScaleMax != bCurScaleMax) {
            mZoomScale = 0.0f;
        }

        if (0.0f != scale && (0.0f == mZoomScale || bScaleMax != bCurScaleMax)) {
            mZoomScale = scale;
        }
    }

    /**
     * Clears the stored pinch scale when the gesture ends, so the next pinch starts tracking
     * again.
     */
    private void stopZoom() {
        if (null == mEZPlayer) {
            return;
        }

        if (0.0f != mZoomScale) {
            mZoomScale = 0;
        }
    }

    /**
     * Sets arm status through the SDK on a background thread and updates defence and the icon on
     * the main thread.
     */
    private class SetDefenceTask extends AsyncTask<Boolean, Void, Boolean> {
        boolean bSetDefence;
        private int mErrorCode = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // Takes the first argument as the target state: true arms and false disarms.
            bSetDefence = params[0];
            boolean bRet = false;
            try {
                bRet = AppApplication.getOpenSDK().setDefence(cameraId, bSetDefence ?
                        EZConstants.EZDefenceStatus.EZDefence_IPC_OPEN : EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE);
            } catch (BaseException e) {
                mErrorCode = e.getObject().errorCode;
                e.printStackTrace();
            }
            return bRet;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                FullSsreen4gActivity.this.defence = bSetDefence ? 1 : 0;
                setupDeviceInfo();
            } else {
                // 110002, 120004: session errors; 120006: network error
                if (mErrorCode == 110002
                        || mErrorCode == 120004) {
                    ActivityUtils.handleSessionException(FullSsreen4gActivity.this);
                } else if (mErrorCode == 120006) {
                    ToastUtil.showToast(getString(R.string.encrypt_password_open_fail_networkexception));
                } else {
                    ToastUtil.showToast(getString(R.string.encrypt_password_open_fail) + mErrorCode);
                }
            }
        }
    }


    /**
     * Command type tags passed with each payload by onViewClicked.
     */
    private final String TYPE_OPEN = "TYPE_OPEN";
    private final String TYPE_CLOSE = "TYPE_CLOSE";
    private final String TYPE_STOP = "TYPE_STOP";
    private final String TYPE_LOCK = "TYPE_LOCK";
    private String model;

    /**
     * Vibrates for 100 ms and plays the click sound, then sends the payload as a set_cmd. When the
     * request succeeds, a five-second "operating" toast is shown, caozuoSuccess is cleared, the
     * timeout is scheduled and the command id is stored for matching acks.
     */
    private void sendCommond(String type, String ocmm) {
        vibrator.vibrate(100);
        playSound();
        new OkgoNetwork(this).deviceControl(relation_id, device_id, "set_cmd", ocmm, "", new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String errorCode, String result) {
                if (success) {
                    try {
                        SendCommand4gBean sendCommand4gBean = JSON.parseObject(result, SendCommand4gBean.class);
                        show = XToastUtils.showToast(FullSsreen4gActivity.this, getString(R.string.zhengzaicaozuo), 5000);
                        caozuoSuccess = false;
                        caozuoHandler.postDelayed(caozuoRun, 5000);
                        SendCommand4gBean.ResultBean resultBean = sendCommand4gBean.getResult();
                        operationCommand_id = resultBean.getCommand_id();
                        comidList.add(operationCommand_id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread for each pass-through message. Only messages for this device_id
     * count. A data report whose command id is known and whose door ack is "1" marks success and
     * cancels the timeout. A command message with result SUCCESSFUL for a known id shows a long
     * success toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean touChuanBean) {
        if (touChuanBean != null) {
            Gson gson = new Gson();
            KLog.e("接收到透传消息", gson.toJson(touChuanBean));
            String command_id = touChuanBean.getCommand_id();
            String resultCode = touChuanBean.getResultCode();
            if (touChuanBean.getDevice_id().equalsIgnoreCase(device_id)) {
                if (touChuanBean.getType().equalsIgnoreCase("ctwing_data_report")) {
                    if (comidList.contains(command_id) && touChuanBean.getCtwing_door_ack().equalsIgnoreCase("1")) {
                        caozuoSuccess = true;
                        if (show != null) {
                            show.cancel();
                        }
                        XToastUtils.showToast(this, getString(R.string.operation_success), 1000);
                        caozuoHandler.removeCallbacks(caozuoRun);
                    }
                } else if (touChuanBean.getType().equalsIgnoreCase("ctwing_command")) {
                    if (comidList.contains(command_id)) {
                        if (resultCode.equalsIgnoreCase("SUCCESSFUL")) {
                            ToastUtil.showLongToast(getString(R.string.operation_success));
                        } else if (resultCode.equalsIgnoreCase(" FAILED")) {

                        }
                    }
                }
            }
        }
    }

}
