/*
 * Shows the live stream of one camera through EZOpenSDK and gathers its controls around the video:
 * pan-tilt arrows, sound, talkback, snapshots, local recording, quality level, arming, cloud
 * storage, mirror flip and device removal. initView reads the arguments and builds an EZCameraInfo
 * from the serial and channel. It then starts HTTP requests for capability and device details, and
 * handleVideo creates an EZPlayer that is given mHandler. The player posts codes 102, 103, 113 and
 * 114 to mHandler, and handleMessage routes them, along with the fragment's own timer, quality and
 * PTZ-blink messages, to UI updates on the handler's thread. Some touches and clicks are forwarded
 * to a parent Dev4gOneNewFragment, and onDestroy releases the player and drops mHandler so later
 * posts are skipped.
 */
package com.android.autohome.feature.home.fragemnt.camra;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.EzDeviceCapacityBean;
import com.android.autohome.bean.GetRelationIdBean;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.home.camera.MyWifiNetConfigActivity;
import com.android.autohome.feature.home.cloud.CloudListActivity;
import com.android.autohome.feature.home.cloud.CloudMainActivity;
import com.android.autohome.feature.home.cloud.CloudPlayActivity;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gOneNewFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.WaitDialog;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.ActivityUtils;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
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
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.TitleBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 萤石摄像头页面
 *
 */
public class EzCameraFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {
    /**
     * Bundle keys written by newInstance and read back in initView. Keys 1, 2, 3, 5 and 6 carry
     * the serial, the verify code, the channel, the position and the 4G detail bean. Because the
     * values travel in the arguments bundle, they are still there when the fragment is recreated.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    /**
     * Device serial of the camera. An empty string means no camera is bound: OperatingUi and
     * initView set it to "" in that case, and most click handlers return early when it is empty.
     */
    private String cameraId;// 萤石摄像头 参数1 用这个
    /**
     * Passed to EZPlayer.setPlayVerifyCode before each start, and also to the cloud playback,
     * cloud list and Wi-Fi reconfigure screens.
     */
    private String originalPassword;// 萤石摄像头 参数2 用这个
    private int channelNo;// 萤石摄像头 参数3 用这个
    /**
     * Read from the "EZ_ACCESS_TOKEN" preference with "" as the default, and set on EZOpenSDK at
     * the start of every handleVideo call.
     */
    private String accessToken;// 萤石云Token令牌
    /**
     * Holds the response body when the device-info request in GetEzDeviceInfo reports failure.
     */
    private String ysErrorMessage;//萤石报错信息
    /**
     * Index into devInfo4gData.getDevice_telecontrol(). It picks the entry whose id is passed to
     * the pairing screen when the unbound-camera tip is tapped.
     */
    private int cameraPosition;// 参数5 用这个
    /**
     * When non-null, startRealPlay refuses to play unless getCamera_right() contains cameraId. Its
     * admin info also decides who may pair a camera from the tip text.
     */
    private Dev4gDetailBean.ResultBean devInfo4gData;//参数6 用这个

    @BindView(R.id.realplay_sv)
    SurfaceView realplaySv;
    @BindView(R.id.realplay_loading)
    LoadingTextView mRealPlayPlayLoading;
    @BindView(R.id.realplay_prompt_rl)
    RelativeLayout mRealPlayPromptRl;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout mRealPlayLoadingRl;
    @BindView(R.id.realplay_tip_tv)
    TextView mRealPlayTipTv;
    @BindView(R.id.realplay_tip_orange)
    TextView mRealPlayTipOrange;
    @BindView(R.id.realplay_play_iv)
    ImageView mRealPlayPlayIv;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout mRealPlayPlayPrivacyLy;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;

    @BindView(R.id.fullscreen_full_button)
    CheckTextButton mFullscreenFullButton;
    @BindView(R.id.title_bar_landscape)
    TitleBar mLandscapeTitleBar;

    @BindView(R.id.realplay_full_play_btn)
    ImageButton mRealPlayFullPlayBtn;
    @BindView(R.id.realplay_capture_iv)
    ImageView realplayCaptureIv;
    @BindView(R.id.realplay_capture_rl)
    RelativeLayout mRealPlayCaptureRl;
    @BindView(R.id.realplay_full_previously_btn)
    ImageButton mRealPlayFullCaptureBtn;
    @BindView(R.id.realplay_full_video_btn)
    ImageButton mRealPlayFullRecordBtn;
    @BindView(R.id.realplay_full_video_start_btn)
    ImageButton mRealPlayFullRecordStartBtn;
    @BindView(R.id.realplay_full_flow_tv)
    TextView realplayFullFlowTv;
    @BindView(R.id.realplay_full_rate_tv)
    TextView realplayFullRateTv;
    @BindView(R.id.realplay_full_sound_btn)
    ImageButton realplayFullSoundBtn;
    @BindView(R.id.realplay_full_ptz_btn)
    ImageButton mRealPlayFullPtzBtn;
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;
    @BindView(R.id.realplay_full_video_container)
    FrameLayout mRealPlayFullRecordContainer;
    @BindView(R.id.realplay_full_operate_bar)
    RelativeLayout mRealPlayFullOperateBar;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView mRealPlayFullPtzPromptIv;
    @BindView(R.id.realplay_full_operate_layout)
    RelativeLayout realplayFullOperateLayout;
    @BindView(R.id.realplay_full_flow_ly)
    LinearLayout mRealPlayFullFlowLy;
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;
    @BindView(R.id.realplay_sound_btn)
    ImageView mRealPlaySoundBtn;
    @BindView(R.id.realplay_full_talk_btn)
    ImageButton mRealPlayFullTalkBtn;
    @BindView(R.id.realplay_full_anim_btn)
    ImageButton mRealPlayFullAnimBtn;
    @BindView(R.id.realplay_full_talk_anim_btn)
    ImageButton mRealPlayFullTalkAnimBtn;
    @BindView(R.id.realplay_full_ptz_anim_btn)
    ImageButton realplayFullPtzAnimBtn;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView mPageAnimIv;

    @BindView(R.id.rl_yun)
    RelativeLayout rlYun;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_xuanzhuan)
    RelativeLayout rlXuanzhuan;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;
    @BindView(R.id.img_door)
    ImageView imgDoor;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.iv_full_back)
    ImageView ivFullBack;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.iv_xuanzhuan)
    ImageView ivXuanzhuan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.ll_full_btn)
    LinearLayout llFullBtn;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.iv_blue_bg)
    ImageView ivBlueBg;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    @BindView(R.id.textview_screen)
    RelativeLayout textviewScreen;
    @BindView(R.id.textview_picture)
    RelativeLayout textviewPicture;
    @BindView(R.id.textview_talk)
    RelativeLayout textviewTalk;
    @BindView(R.id.textview_full)
    RelativeLayout textviewFull;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;
    @BindView(R.id.rl_arrow_up)
    RelativeLayout rlArrowUp;
    @BindView(R.id.rl_arrow_down)
    RelativeLayout rlArrowDown;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;


    @BindView(R.id.realplay_capture_watermark_iv)
    ImageView realplayCaptureWatermarkIv;

    /**
     * Message codes sent to mHandler by this fragment. 200 comes from the one-second timer, 105
     * and 106 from the quality-change worker thread, and 204 drives the PTZ arrow blink. They
     * share one switch with the player codes 102, 103, 113 and 114, so new codes must not collide
     * with those.
     */
    public final static int MSG_PLAY_UI_UPDATE = 200;
    public final static int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public final static int MSG_SET_VEDIOMODE_FAIL = 106;
    public final static int MSG_HIDE_PTZ_DIRECTION = 204;

    /**
     * ANIMATION_DURING_TIME is the 500 ms step of the PTZ arrow blink chain. The portrait surface
     * height is width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT, so a 1080 px wide screen gives
     * 1080 * 9 / 16 = 607 px after integer division.
     */
    private final static int ANIMATION_DURING_TIME = 500;
    private final static int ASPECT_RATIO_WIDTH = 9;
    private final static int ASPECT_RATIO_HEIGHT = 16;
    /**
     * Screen width and the derived portrait surface height, computed once in initCameraData.
     * switchScreenDirection reuses height when it returns to portrait.
     */
    private int width;
    private int height;

    private LocalInfo mLocalInfo = null;
    private Handler mHandler = null;
    private WaitDialog mWaitDialog = null;
    private AudioPlayUtil mAudioPlayUtil = null;

    /**
     * Built locally in initView with status 1, not fetched from the SDK. onRealPlaySvClick ignores
     * taps unless this object is non-null with status 1.
     */
    private EZDeviceInfo mDeviceInfo;
    /**
     * support_ptz starts at "1", so PTZ commands are sent until GetEzDeviceCapacity replies
     * otherwise. support_talk stays null until that reply arrives, and speak treats null like "0".
     */
    private String support_ptz = "1";

    private String support_talk;
    /**
     * Play state. startRealPlay sets STATUS_START, message 102 sets STATUS_PLAY and stopRealPlay
     * sets STATUS_STOP. Zoom and drag gestures, and the restart after a quality change, act only
     * in STATUS_PLAY.
     */
    private int mStatus = 0;
    private String model;
    /**
     * 播发状态
     */
    private static final int STATUS_START = 1;
    private static final int STATUS_STOP = 2;
    private static final int STATUS_PLAY = 3;

    private EZPlayer mEZPlayer = null;
    private SurfaceHolder mRealPlaySh = null;

    private CustomTouchListener mRealPlayTouchListener = null;

    /**
     * mZoomScale is 0 when no zoom gesture is being tracked; otherwise it holds the scale at which
     * the gesture last crossed the 1.01 boundary. mPlayScale is the last scale handed to
     * setDisplayRegion, and 1.0 means the full frame.
     */
    private float mZoomScale = 0.0f;
    private float mPlayScale = 1.0f;

    /**
     * mControlDisplaySec counts timer ticks while the landscape title bar is visible, capped at 5;
     * at 5, updateRealPlayUI hides the operate bar and resets it. mCaptureDisplaySec is capped at
     * 4, and reaching 4 makes updateCaptureUI reset it to 0. defence is -1 until device info
     * arrives, and rl_music taps are ignored while it is -1.
     */
    private int mControlDisplaySec = 0;
    private int mCaptureDisplaySec = 0;
    private int mCurrentOrientation;
    private int defence = -1;


    /*******************录像相关变量**********************/
    private boolean mIsRecording = false;
    private int mRecordSecond = 0;

    private EZCameraInfo mCameraInfo;

    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;


    private PopupWindow mQualityPopupWindow = null;

    /**
     * Shared by the quality popup's buttons. Each quality button requests its level through
     * setQualityMode, and the talkback close id stops talk without the server flag.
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
                case R.id.talkback_close_btn:
                    closeTalkPopupWindow(true, false);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Timer and task fields owned by startUpdateTimer and stopUpdateTimer. mCurrentQulityMode
     * mirrors the level last applied or loaded. mRecordTime keeps the last OSD time string, so the
     * timer counts a recording second only when the device clock moves.
     */
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    private String mRecordTime = null;

    public EzCameraFragment() {
    }

    /**
     * Factory that packs the camera parameters into the arguments bundle; nothing is read until
     * initView runs. channelNo and cameraPosition are ints, and devInfo4gData must be Serializable
     * because it goes in through putSerializable.
     */
    public static EzCameraFragment newInstance(String cameraId, String originalPassword,
                                               int channelNo, Dev4gDetailBean.ResultBean devInfo4gData, int cameraPosition) {
        EzCameraFragment fragment = new EzCameraFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, cameraId);
        args.putString(ARG_PARAM2, originalPassword);
        args.putInt(ARG_PARAM3, channelNo);
        args.putSerializable(ARG_PARAM6, devInfo4gData);
        args.putInt(ARG_PARAM5, cameraPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Press half of push-to-talk, called from outside with the button image to change. A press
     * made before the capacity reply arrives shows the unsupported toast, because support_talk is
     * still null. On success the image switches to the active icon and startVoiceTalk runs.
     */
    public void speak(ImageView ivSpeak){
        KLog.e("touch","按下");
        if (TextUtils.isEmpty(cameraId)) {
            ToastUtil.showToast(getString(R.string.weitianjiashexiangtou));
            return;
        }
        if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
            ToastUtil.showToast(getString(R.string.buzhichiduijiang));
            return;
        }
        if (!TextUtils.isEmpty(cameraId)) {
            ivSpeak.setImageResource(R.mipmap.icon_duijianganniu);
            startVoiceTalk();
        }

    }

    /**
     * Release half of push-to-talk. It returns silently instead of showing toasts when there is no
     * camera or talk is unsupported. Otherwise it resets the icon, clears the player's talk status
     * and stops talk; stopVoiceTalk goes on to restore live sound through handleVoiceTalkStoped.
     */
    public void stopSpeak(ImageView ivSpeak){
        if (TextUtils.isEmpty(cameraId) || mCameraInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
            return;
        }
        ivSpeak.setImageResource(R.mipmap.icon_weiduijianganniu);
        if (mEZPlayer != null) {
            mEZPlayer.setVoiceTalkStatus(false);
        }
        stopVoiceTalk(false);
        ToastUtil.showToast(getString(R.string.cancel_talk));
    }

    /**
     * Tears playback down in order. stopUpdateTimer runs first, while mHandler still exists, so
     * pending UI updates can be removed. Then streaming and talk stop, the player is released and
     * the surface is detached. Setting mHandler to null last makes the timer task and the quality
     * worker skip their posts after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.e("新萤石","onDestroy"+cameraId);
        stopUpdateTimer();
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.stopVoiceTalk();
            mEZPlayer.release();
            mEZPlayer.setSurfaceHold(null);
        }

        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
    }

    /**
     * Playing only while visible saves the stream. Hiding stops playback and also ends any talk or
     * recording, whose state depends on a running stream; showing again restarts through
     * handleVideo. Nothing happens when no camera is bound, because mCameraInfo is null then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        KLog.e("涂鸦显示", "萤石onHiddenChanged" + hidden);
        if (mCameraInfo == null) {
            return;
        }
        if (hidden) {
            hidePageAnim();
            stopRealPlay();
            if (mIsOnTalk) {
                stopVoiceTalk(false);
            }
            if (mIsRecording) {
                stopRealPlayRecord();
            }
        } else {
            handleVideo();
        }
    }

    @Override
    public void initImmersionBar() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ez_camera;
    }

    @Override
    protected void initData() {

    }

    /**
     * The order matters. initCameraData creates mLocalInfo, which OperatingUi reads, and mHandler,
     * which startRealPlay later hands to the player. The touch listeners must also exist before
     * any play UI shows the arrows.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            cameraId = getArguments().getString(ARG_PARAM1);
            originalPassword = getArguments().getString(ARG_PARAM2);
            channelNo = getArguments().getInt(ARG_PARAM3);
            cameraPosition = getArguments().getInt(ARG_PARAM5, 0);
            devInfo4gData = (Dev4gDetailBean.ResultBean) getArguments().getSerializable(ARG_PARAM6);
        }

        // An empty token is still set on the SDK in handleVideo; playback then fails and reports
        // through message 103.
        accessToken = PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", "");
        initCameraData();

        initTouchListen();

        // For an empty serial this also clears cameraId, originalPassword and both info objects,
        // and the else branch below clears them again.
        OperatingUi(cameraId);
        if (!TextUtils.isEmpty(cameraId)) {
            // mDeviceInfo is a local object marked online (status 1) and encrypted, so the tap and
            // fail-UI checks that need it pass without a device query.
            mDeviceInfo = new EZDeviceInfo();
            try {
                mDeviceInfo.setStatus(1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mDeviceInfo.setIsEncrypt(1);

            mCameraInfo = new EZCameraInfo();

            // The quality level saved by setQualityMode under "CAMERA_LEVEL" plus the serial, with
            // 0 when none was saved. It is applied to mCameraInfo before the player is created, so
            // the first stream starts at the remembered level.
            int quality = PreferenceUtil.getInt(mActivity, "CAMERA_LEVEL" + cameraId, 0);
            mCameraInfo.setVideoLevel(quality);
            mCameraInfo.setDeviceSerial(cameraId);
            mCameraInfo.setCameraNo(channelNo);

            mCurrentQulityMode = mCameraInfo.getVideoLevel();
            // setVideoLevel changes the label only once mEZPlayer exists, and handleVideo creates
            // it below.
            setVideoLevel();
            GetEzDeviceCapacity();
            // Reads "CAMERA_SD_DIALOG" plus the serial with a default of true, so cameraManage
            // runs whenever that key has not been written as false.
            boolean isNotFirstManage = PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + cameraId, true);
            if (isNotFirstManage) {
                //首次检测
                cameraManage();
            }

            // handleVideo starts the stream before initVideoSetting attaches the gesture listener.
            // GetEzDeviceInfo then fills defence and model asynchronously, so the arming button
            // does nothing until it answers.
            if (mDeviceInfo != null) {
                handleVideo();
                initVideoSetting();
                GetEzDeviceInfo();
            }
        } else {
            cameraId = "";
            originalPassword = "";
            mDeviceInfo = null;
            mCameraInfo = null;
            hidePageAnim();
            stopRealPlay();
            // 10086 is a local code handled in updateRealPlayFailUI. It shows the unbound-camera
            // text, and onViewClicked compares that same text to offer pairing.
            updateRealPlayFailUI(10086);
        }

    }

    /**
     * The up, stop and down image views send their touches to onTouch, which relays them to the
     * parent fragment.
     */
    private void initTouchListen() {
        imageviewUp.setOnTouchListener(this);
        imageviewStop.setOnTouchListener(this);
        imageviewDown.setOnTouchListener(this);

    }


    /**
     * Switches every camera control between its active and grey look and enables or disables the
     * matching containers. With an empty serial it also clears cameraId, the password and both
     * info objects, so later guards see "no camera". It needs mLocalInfo to pick the sound icon.
     */
    private void OperatingUi(String deviceSerial) {
        if (!TextUtils.isEmpty(deviceSerial)) {
            ivPicture.setImageResource(R.mipmap.sxt_yp);
            ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
            ivFull.setImageResource(R.mipmap.sxt_qp);
            ivFull.setImageResource(R.mipmap.sxt_qp);
            if (mLocalInfo.isSoundOpen()) {
                mRealPlaySoundBtn.setImageResource(R.mipmap.sxt_ky);
            } else {
                mRealPlaySoundBtn.setImageResource(R.mipmap.sxt_ky_close);
            }
            ivScreen.setImageResource(R.mipmap.icon_jt);
            textviewQxd.setTextColor(getResources().getColor(R.color.theme_color));
            ivYun.setImageResource(R.mipmap.sxt_ybf);
            ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan);
            rlYun.setEnabled(true);
            rlSd.setEnabled(true);
            rlXuanzhuan.setEnabled(true);
            textviewQxd.setEnabled(true);
            textviewTalk.setEnabled(true);
            textviewScreen.setEnabled(true);
            textviewPicture.setEnabled(true);
            textviewFull.setEnabled(true);
            rlMusic.setEnabled(true);
            rlVoice.setEnabled(true);
        } else {
            ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
            ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
            ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
            ivFull.setImageResource(R.mipmap.hui_sxt_qp);
            mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
            ivScreen.setImageResource(R.mipmap.hui_jietu);
            textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
            ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
            ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
            cameraId = "";
            originalPassword = "";
            mDeviceInfo = null;
            mCameraInfo = null;
            rlYun.setEnabled(false);
            rlSd.setEnabled(false);
            rlXuanzhuan.setEnabled(false);
            textviewQxd.setEnabled(false);
            textviewTalk.setEnabled(false);
            textviewScreen.setEnabled(false);
            textviewPicture.setEnabled(false);
            textviewFull.setEnabled(false);
            rlMusic.setEnabled(false);
            rlVoice.setEnabled(false);
        }

    }

    /**
     * One-time setup of shared helpers. It loads the LocalInfo and AudioPlayUtil singletons,
     * stores the screen size and a navigation bar height of ceil(density * 25) in LocalInfo
     * (density 3.0 gives 75 px), creates mHandler with this fragment as callback, and sizes the
     * surface to 16:9 in portrait. It also installs the four PTZ arrow touch listeners.
     */
    private void initCameraData() {

        mAudioPlayUtil = AudioPlayUtil.getInstance(AppApplication.getInstances());
        mRecordRotateViewUtil = new RotateViewUtil();
        mLocalInfo = LocalInfo.getInstance();

        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);

        float density = getResources().getDisplayMetrics().density;
        mLocalInfo.setNavigationBarHeight((int) Math.ceil(density * 25));
        mHandler = null;
        // The Handler is bound to the looper of the thread running initView. Every player, timer
        // and worker message is handled there.
        mHandler = new Handler(this);
        // The wait dialog cannot be cancelled, so the user cannot dismiss it while the quality
        // change runs on its worker thread; the 105 and 106 handlers dismiss it.
        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();//手机宽度
        height = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;//高度=屏幕宽度*9/16 单位PX
        // Copies the current layout params so the other settings are kept, then overrides only the
        // width (full screen width) and the computed 9/16 height.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(realplaySv.getLayoutParams());
        WindowManager mWm = mActivity.getWindowManager();
        mWm.getDefaultDisplay().getMetrics(dm);
        rl.width = dm.widthPixels;
        rl.height = height;
        KLog.e("切换竖屏", "" + height);
        realplaySv.setLayoutParams(rl);

        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
        // Each arrow follows the same pattern. ACTION_DOWN shows the blinking arrow and sends a
        // START command. ACTION_UP or ACTION_CANCEL sends STOP, so the head stops even when the
        // finger slides off. Returning true for every event keeps the gesture on this view, so the
        // UP or CANCEL does arrive. Direction codes for setPtzDirectionIv are 0 up, 1 down, 2 left
        // and 3 right.
        rlArrowLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {//按下操作

                        setPtzDirectionIv(2);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {//抬起操作

                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        return true;
                    }
                }
                return true;
            }
        });
        rlArrowDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {//按下操作

                        setPtzDirectionIv(1);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {//抬起操作

                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        return true;
                    }
                }
                return true;
            }
        });
        rlArrowRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {//按下操作

                        setPtzDirectionIv(3);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {//抬起操作

                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        return true;
                    }
                }
                return true;
            }
        });
        rlArrowUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {//按下操作

                        setPtzDirectionIv(0);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                        return true;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {//抬起操作
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        return true;
                    }
                }
                return true;
            }
        });


    }

    /**
     * Sends one PTZ command on a new thread, because controlPTZ is a blocking SDK call. The
     * support check is made on that thread. The toast is posted back with runOnUiThread, because
     * toasts need the UI thread. SDK errors are only printed. Each press and each release start
     * their own thread.
     */
    private void ptzOption(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (support_ptz.equals("1")) {
                        if (mCameraInfo != null) {
                            AppApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command, action, 0);
                        }
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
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

    /**
     * Maps the level stored in mCameraInfo to the quality label by comparing int levels with the
     * three SDK constants. Any other level leaves the label unchanged. Nothing happens until a
     * player exists.
     */
    private void setVideoLevel() {
        if (mCameraInfo != null && mEZPlayer != null) {
            mCurrentQulityMode = mCameraInfo.getVideoLevel();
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
     * Fetches the device's capability record. It overwrites support_ptz and support_talk only when
     * the request succeeds and the JSON parses; a parse failure keeps the defaults. The reply is
     * asynchronous, so early taps see the defaults.
     */
    private void GetEzDeviceCapacity() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getysCapacity(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean result, String path, String body) {
                if (result) {
                    try {
                        EzDeviceCapacityBean bean = JSON.parseObject(body, EzDeviceCapacityBean.class);
                        KLog.e("设备能力", body);
                        EzDeviceCapacityBean.DataBean data = bean.getData();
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
     * Asks the backend whether the stored user mobile has this device. A result of 2 stores
     * "CAMERA_IS_MANAGE" plus the serial as true. Other results and failures leave the preference
     * unchanged.
     */
    private void cameraManage() {
        if (TextUtils.isEmpty(cameraId)) {
            return;
        }
        new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", ""), cameraId, new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {
            @Override
            public void onSuccess(IsHavePermissionCamera isHavePermissionCamera, String msg) {
                if (isHavePermissionCamera.getResult() == 2) {
                    PreferenceUtil.setPreference_Boolean("CAMERA_IS_MANAGE" + cameraId,true);
                }
            }

            @Override
            public void onDefeat(IsHavePermissionCamera baseBean, String path, String message) {
            }
        });
    }

    /**
     * Shows a direction arrow with no error code.
     */
    private void setPtzDirectionIv(int orientation) {
        setPtzDirectionIv(orientation, 0);
    }

    /**
     * Two display modes. With an error code of 380515–380518, a limit image is laid along the
     * matching edge and sized to the surface's width or height. With orientation -1 and no error,
     * the indicator is hidden. Otherwise a blinking arrow for 0–3 is placed at that edge. Both
     * showing paths post MSG_HIDE_PTZ_DIRECTION with arg1 = 1 after 500 ms, which starts the blink
     * chain in handleHidePtzDirection.
     */
    private void setPtzDirectionIv(int orientation, int errorCode) {
        if (orientation == -1 || errorCode != 0) {
            if (errorCode != 0) {
                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) realplaySv.getLayoutParams();
                switch (errorCode) {
                    case 380515://云台到达上限位
                        RelativeLayout.LayoutParams paramsTop = new RelativeLayout.LayoutParams(rlParams.width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_top_limit);
                        paramsTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        paramsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        mRealPlayPtzDirectionIv.setLayoutParams(paramsTop);
                        break;
                    case 380516://云台到达下限位
                        RelativeLayout.LayoutParams paramsDown = new RelativeLayout.LayoutParams(rlParams.width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_bottom_limit);
                        paramsDown.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        paramsDown.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                        mRealPlayPtzDirectionIv.setLayoutParams(paramsDown);
                        break;
                    case 380517://云台到达左限位
                        RelativeLayout.LayoutParams paramsLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, rlParams.height);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_left_limit);
                        paramsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
                        paramsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        mRealPlayPtzDirectionIv.setLayoutParams(paramsLeft);
                        break;
                    case 380518://云台到达右限位
                        RelativeLayout.LayoutParams paramsRight = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, rlParams.height);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_right_limit);
                        paramsRight.addRule(RelativeLayout.CENTER_VERTICAL);
                        paramsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        mRealPlayPtzDirectionIv.setLayoutParams(paramsRight);
                        break;
                    default:
                        break;
                }
                mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
                Message msg = new Message();
                msg.what = MSG_HIDE_PTZ_DIRECTION;
                msg.arg1 = 1;
                mHandler.sendMessageDelayed(msg, ANIMATION_DURING_TIME);
            } else {
                mRealPlayPtzDirectionIv.setVisibility(View.GONE);
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
            }
            return;
        }

        // The arrows use WRAP_CONTENT and are aligned inside the parent. The down arrow aligns to
        // the bottom of realplay_sv, not of the parent, so it stays on the video. An unknown
        // orientation keeps the previous background but is still shown.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        switch (orientation) {
            case 0:
                mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.up_twinkle);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mRealPlayPtzDirectionIv.setLayoutParams(params);
                break;
            case 1:
                mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.down_twinkle);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                mRealPlayPtzDirectionIv.setLayoutParams(params);
                break;
            case 2:
                mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.left_twinkle);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mRealPlayPtzDirectionIv.setLayoutParams(params);
                break;
            case 3:
                mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.right_twinkle);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                mRealPlayPtzDirectionIv.setLayoutParams(params);
                break;
            default:
                break;
        }
        mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
        // Removing any pending hide first means a fresh press restarts the blink chain instead of
        // running two chains at once.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        }
        Message msg = new Message();
        msg.what = MSG_HIDE_PTZ_DIRECTION;
        msg.arg1 = 1;
        mHandler.sendMessageDelayed(msg, ANIMATION_DURING_TIME);
    }

    /**
     * Each call sets the token, shows the loading panel, registers this fragment for surface
     * callbacks and starts playback. It is called from initView and when the fragment is shown
     * again.
     */
    private void handleVideo() {
        //设置播放器
        EZOpenSDK.getInstance().setAccessToken(accessToken);
        setRealPlayStartUI();//设置加载界面
        mRealPlaySh = realplaySv.getHolder();
        mRealPlaySh.addCallback(this);

        startRealPlay();
    }

    /**
     * Gesture handling for the video. Zoom and drag are allowed only in STATUS_PLAY and, for drag,
     * only with a player and a direction of 0–3. Scales strictly between 1.0 and 1.1 are raised to
     * 1.1, so a 1.05 pinch already gives a visible zoom. When a gesture ends, both drag and zoom
     * tracking are reset.
     */
    private void initVideoSetting() {
        mRealPlayTouchListener = new CustomTouchListener() {
            @Override
            public boolean canZoom(float scale) {
                return mStatus == STATUS_PLAY;
            }

            @Override
            public boolean canDrag(int direction) {
                if (mStatus != STATUS_PLAY) {
                    return false;
                }

                if (mEZPlayer == null) {
                    return false;
                }
                switch (direction) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public void onSingleClick() {
                onRealPlaySvClick();
            }

            @Override
            public void onDoubleClick(View view, MotionEvent e) {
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
                if (mStatus == STATUS_PLAY) {
                    if (scale > 1.0f && scale < 1.1f) {
                        scale = 1.1f;
                    }
                    setPlayScaleUI(scale, oRect, curRect);
                }
            }

            @Override
            public void onDrag(int direction, float xVelocity, float yVelocity) {
                if (mEZPlayer == null) {
                    return;
                }
                startDrag(direction, xVelocity, yVelocity);
            }

            @Override
            public void onEnd(int mode) {
                if (mEZPlayer == null) {
                    return;
                }
                stopDrag(false);
                if (mEZPlayer == null || mDeviceInfo == null) {
                    return;
                }
                stopZoom();
            }
        };

        realplaySv.setOnTouchListener(mRealPlayTouchListener);
    }

    public void startDrag(int direction, float xVelocity, float yVelocity) {
    }

    public void stopDrag(boolean dragEnd) {
    }

    /**
     * Records where the gesture crosses the 1.01 boundary. From 0, scale 1.5 sets mZoomScale to
     * 1.5. A later 1.8 leaves it at 1.5, because both are above 1.01. A later 0.9 crosses back, so
     * it is cleared and then set to 0.9. A 0 scale never sets it. Any zoom also hides the
     * full-screen operate bar.
     */
    private void startZoom(float scale) {
        if (mEZPlayer == null) {
            return;
        }
        boolean oldOver = mZoomScale > 1.01;
        boolean newOver = scale > 1.01;
        if (0.0f != mZoomScale && oldOver != newOver) {
            mZoomScale = 0.0f;
        }
        if (0.0f != scale && (0.0f == mZoomScale || (oldOver != newOver))) {
            mZoomScale = scale;
        }
        hideControlRlAndFullOperateBar(false);
    }

    /**
     * Called from onEnd; clearing to 0 makes the next gesture record its first scale again.
     */
    private void stopZoom() {
        if (mEZPlayer == null) {
            return;
        }
        if (0.0f != mZoomScale) {
            mZoomScale = 0.0f;
        }
    }

    /**
     * Taps reach setRealPlayControlRlVisibility only with a camera, a player and a device marked
     * online (status 1).
     */
    private void onRealPlaySvClick() {
        if (mCameraInfo == null || mEZPlayer == null) {
            return;
        }
        if (mDeviceInfo == null) {
            return;
        } else if (mDeviceInfo.getStatus() != 1) {
            return;
        }
        setRealPlayControlRlVisibility();
    }

    private void setRealPlayControlRlVisibility() {
    }

    /**
     * A scale of exactly 1.0 turns display-region cropping off, showing the whole frame. Any other
     * scale crops from oRect to curRect. When the scale has not changed, the region is still
     * refreshed but the method returns before storing it. SDK errors are only printed, and
     * mPlayScale keeps the last scale.
     */
    private void setPlayScaleUI(float newScale, CustomRect oRect, CustomRect curRect) {
        if (newScale == 1.0f) {
            try {
                if (mEZPlayer != null) {
                    mEZPlayer.setDisplayRegion(false, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else if (mPlayScale == newScale) {
            try {
                if (mEZPlayer != null) {
                    mEZPlayer.setDisplayRegion(true, oRect, curRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
            return;
        } else {
            try {
                if (mEZPlayer != null) {
                    mEZPlayer.setDisplayRegion(true, oRect, curRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }
        mPlayScale = newScale;
    }

    /**
     * Gives the gesture listener the full screen as its area, with a maximum zoom of 4x, and
     * resets the view to the full frame. It runs when play starts (message 102) and when the stop
     * UI is shown, so a new stream never keeps an old zoom.
     */
    private void setRealPlaySvLayout() throws InnerException, PlaySDKException {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;
        if (mRealPlayTouchListener != null) {
            mRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, screenWidth, screenHeight);
        }
        setPlayScaleUI(1.0f, null, null);
    }

    // 请求萤石设备信息
    private void GetEzDeviceInfo() {
        // On success it stores defence (1 shows the armed icon, 0 the disarmed icon, other values
        // leave the icon) and the model, which the Wi-Fi reset entry needs. A failed request keeps
        // the body in ysErrorMessage, and a parse error is only printed.
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getysSingleDeviceInfo(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean result, String path, String body) {
                if (result) {
                    try {
                        EZDeviceDetailBean bean = JSON.parseObject(body, EZDeviceDetailBean.class);
                        defence = bean.getData().getDefence();
                        if (defence == 1) {
                            ivMusic.setImageResource(R.mipmap.sxt_xx);
                        } else if (defence == 0) {
                            ivMusic.setImageResource(R.mipmap.sxt_xx_close);
                        }
                        model = bean.getData().getModel();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ysErrorMessage = body;

                }
            }
        });

    }

    /**
     * 处理方向提示点消失
     */
    private void handleHidePtzDirection(Message msg) {
        // Blink chain for the direction indicator, one step every 500 ms. arg1 = 1 hides it and
        // posts 2; arg1 = 2 shows it and posts 3; arg1 = 3 hides it and ends. An arrow shown at t
        // = 0 is therefore visible for 0–500 ms, hidden for 500–1000 ms, visible for 1000–1500 ms
        // and hidden from 1500 ms on. A null handler means the fragment is destroyed, so nothing
        // is done.
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        if (msg.arg1 > 2) {
            mRealPlayPtzDirectionIv.setVisibility(View.GONE);
        } else {
            mRealPlayPtzDirectionIv.setVisibility(msg.arg1 == 1 ? View.GONE : View.VISIBLE);
            Message newMsg = new Message();
            newMsg.what = MSG_HIDE_PTZ_DIRECTION;
            newMsg.arg1 = msg.arg1 + 1;
            mHandler.sendMessageDelayed(newMsg, ANIMATION_DURING_TIME);
        }
    }

    /**
     * Clears the page animation image's background and hides it; safe to call before binding,
     * because of the null check.
     */
    private void hidePageAnim() {
        if (mPageAnimIv != null) {
            mPageAnimIv.setBackgroundDrawable(null);
            mPageAnimIv.setVisibility(View.GONE);
        }
    }

    private void checkRealPlayFlow() {

    }


    /**
     * Runs on the handler thread once per timer tick via MSG_PLAY_UI_UPDATE. It hides the operate
     * bar once the control counter reaches 5, lets updateCaptureUI reset the capture counter and,
     * while recording, refreshes the record clock.
     */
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

    private void updateOrientation() {

    }

    /**
     * Once the capture counter reaches 4, initCaptureUI resets it to 0. Setting it to 4 and
     * calling this method therefore clears it at once, which the capture, record and timer-stop
     * paths rely on.
     */
    private void updateCaptureUI() {
        if (mCaptureDisplaySec >= 4) {
            initCaptureUI();
        }
    }

    private void initCaptureUI() {

        mCaptureDisplaySec = 0;
    }

    private void updateRealPlayFlowTv(long flowSize) {

    }

    /**
     * msg.obj from the player is treated as an ErrorInfo. When it is null, code 0 falls through to
     * the generic message from Utils.getErrorTip.
     */
    private void handlePlayFail(Object info) {
        int errorCode = 0;
        if (info != null) {
            ErrorInfo errorInfo = (ErrorInfo) info;
            errorCode = errorInfo.errorCode;
        }
        hidePageAnim();
        stopRealPlay();
        updateRealPlayFailUI(errorCode);
    }

    /**
     * 设置播放出错提示信息
     */
    private void updateRealPlayFailUI(int errorCode) {
        String errorStr = null;
        KLog.e("涂鸦", "errorCode" + errorCode);
        switch (errorCode) {
            case 380045:
                errorStr = mActivity.getString(R.string.remoteplayback_over_link);
                break;
            case 400035:
            case 400036:
                ToastUtil.showToast("验证码错误");
                errorStr = null;
                break;
            case 101011:
            case 120005:
                errorStr = null;
                break;
            case 400902:
                ActivityUtils.goToLoginAgain(mActivity);
                return;
            case 400034:
                errorStr = mActivity.getString(R.string.realplay_fail_connect_device);
                break;
            case 400901:
                if (null != mCameraInfo) {
                    mCameraInfo.setIsShared(0);
                }
                errorStr = mActivity.getString(R.string.realplay_fail_device_not_exist);
                break;
            case 400903:
                errorStr = "请在萤石客户端关闭终端绑定 Please close the terminal binding on the fluorite client";
                break;
            case 10086:
                errorStr = mActivity.getString(R.string.door_unbind_camera);
                break;
            case 10087://没有权限摄像头
                errorStr = mActivity.getString(R.string.meiyouquanxianshexiangtou);
                break;
            case 110031:
                KLog.e("没有萤石权限，解绑摄像头" + cameraId);
                errorStr = "没有萤石权限110031";
                break;
            default:
                errorStr = Utils.getErrorTip(mActivity,
                        R.string.realplay_play_fail,
                        errorCode);
                break;
        }
        if (!TextUtils.isEmpty(errorStr)) {
            setRealPlayFailUI(errorStr);
        } else {
            setRealPlayStopUI();
        }
    }

    /**
     * Stopped state: the timer is cancelled, zoom is reset, the play icon shows, the controls and
     * arrows are hidden, and the full-screen capture and record buttons are disabled. Layout
     * errors are printed so the rest of the UI still updates.
     */
    private void setRealPlayStopUI() {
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

    /**
     * Failed state: like the stopped state, but the tip text shows errorStr and the flow row is
     * hidden. The full-screen buttons are disabled only when both info objects exist, which
     * excludes the no-camera case.
     */
    private void setRealPlayFailUI(String errorStr) {
        stopUpdateTimer();
        updateOrientation();
        setLoadingFail(errorStr);
        if (mRealPlayFullFlowLy != null) {
            mRealPlayFullFlowLy.setVisibility(View.GONE);
        }
        if (llControl != null) {
            llControl.setVisibility(View.GONE);
            sxzy(false);
        }
        hideControlRlAndFullOperateBar(true);
        if (mCameraInfo != null && mDeviceInfo != null) {
            try {
                mRealPlayFullPlayBtn.setBackgroundResource(R.drawable.play_full_play_selector);
                mRealPlayFullCaptureBtn.setEnabled(false);
                mRealPlayFullRecordBtn.setEnabled(false);
                mRealPlayFullPtzBtn.setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows or hides the four PTZ arrows together. Only message 102 shows them; every loading,
     * stop and fail path hides them, so the arrows appear only while video plays.
     */
    private void sxzy(boolean isVisible) {
        if (isVisible) {
            rlArrowDown.setVisibility(View.VISIBLE);
            rlArrowLeft.setVisibility(View.VISIBLE);
            rlArrowUp.setVisibility(View.VISIBLE);
            rlArrowRight.setVisibility(View.VISIBLE);
        } else {
            rlArrowDown.setVisibility(View.GONE);
            rlArrowLeft.setVisibility(View.GONE);
            rlArrowUp.setVisibility(View.GONE);
            rlArrowRight.setVisibility(View.GONE);
        }


    }

    /***********************************视频状态显示工具类**************************************/
    public void setLoadingFail(String resId) {
        try {
            mRealPlayLoadingRl.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setText(resId);
            mRealPlayTipOrange.setVisibility(View.VISIBLE);
            mRealPlayPlayLoading.setVisibility(View.GONE);
            mRealPlayPlayIv.setVisibility(View.GONE);
            mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
            llControl.setVisibility(View.GONE);
            sxzy(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置实况加载状态
     */
    private void setRealPlayLoadingUI() {
        setStartloading();
    }


    /**
     * 设置停止加载UI
     */

    public void setStopLoading() {
        try {
            mRealPlayLoadingRl.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setVisibility(View.GONE);
            mRealPlayPlayLoading.setVisibility(View.GONE);
            mRealPlayPlayIv.setVisibility(View.VISIBLE);
            mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
            llControl.setVisibility(View.GONE);
            sxzy(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading state: the spinner shows while tips, play icon, privacy layer, controls and arrows
     * are hidden. It is called from startRealPlay before the player is created.
     */
    private void setStartloading() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayTipOrange.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.VISIBLE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
        llControl.setVisibility(View.GONE);
        sxzy(false);
    }

    /**
     * 更新录制时间
     */
    private void updateRecordTime() {
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        int minute = (mRecordSecond % 3600) / 60;
        int second = mRecordSecond % 60;
        String recordStr = String.format("%02d:%02d", minute, second);
        mRealPlayRecordTv.setText(recordStr);
    }

    /**
     * 隐藏播放面板和全屏模式操作面板
     */
    private void hideControlRlAndFullOperateBar(boolean immediately) {
        closeQualityPopupWindow();
        if (mRealPlayFullOperateBar != null) {
            mRealPlayFullOperateBar.setVisibility(View.GONE);
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mFullscreenFullButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds an 80×100 dp quality menu and disables the button for the current level, so it cannot
     * be chosen again. The menu is placed above the anchor: with density 3, height 300 px and an
     * anchor 120 px tall, yoff = -(300 + 120 + 24) = -444, so the popup's bottom ends 24 px (8 dp)
     * above the anchor's top. It is shifted 5 dp left. Without a player it only shows a toast.
     */
    private void openQualityPopupWindow(View anchor) {
        if (mEZPlayer == null) {
            Toast.makeText(mActivity, getString(R.string.zhiyoubofangqiehuan), Toast.LENGTH_SHORT).show();
            return;
        }
        closeQualityPopupWindow();

        View layout = ((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.realplay_quality_items, null, true);
        Button hdBtn = (Button) layout.findViewById(R.id.quality_hd_btn);
        hdBtn.setOnClickListener(mOnPopWndClickListener);
        Button balancedBtn = (Button) layout.findViewById(R.id.quality_balanced_btn);
        balancedBtn.setOnClickListener(mOnPopWndClickListener);
        Button fluentBtn = (Button) layout.findViewById(R.id.quality_flunet_btn);
        fluentBtn.setOnClickListener(mOnPopWndClickListener);

        if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            fluentBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            balancedBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
            hdBtn.setEnabled(false);
        }
        fluentBtn.setVisibility(View.VISIBLE);
        balancedBtn.setVisibility(View.VISIBLE);
        hdBtn.setVisibility(View.VISIBLE);

        int height = Utils.dip2px(mActivity, 100);
        int width = Utils.dip2px(mActivity, 80);

        mQualityPopupWindow = new PopupWindow(layout, width, height, true);

        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field first turns the following closeQualityPopupWindow into a
                // no-op, so dismiss is not called again from inside its own listener.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        try {
            mQualityPopupWindow.showAsDropDown(anchor, -Utils.dip2px(mActivity, 5), -(height + anchor.getHeight() + Utils.dip2px(mActivity, 8)));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    /**
     * Shows the wait dialog on the UI thread and then calls the blocking setVideoLevel on a worker
     * thread. Success saves the level in preferences and mCameraInfo and posts 105. Failure stores
     * level 0 in both places, sets the mode to FLUNET and posts 106. Copying mHandler into a local
     * makes the null check and the send use the same reference, even if onDestroy clears the field
     * meanwhile.
     */
    private void setQualityMode(final EZConstants.EZVideoLevel mode) {
        if (mEZPlayer == null) {
            return;
        }

        mWaitDialog.setWaitText(getString(R.string.zhengzaishezhihuomianzhiliang));
        mWaitDialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    AppApplication.getOpenSDK().setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), mode.getVideoLevel());
                    PreferenceUtil.putInt(mActivity, "CAMERA_LEVEL" + mCameraInfo.getDeviceSerial(), mode.getVideoLevel());
                    mCameraInfo.setVideoLevel(mode.getVideoLevel());
                    Message msg = Message.obtain();
                    mCurrentQulityMode = mode;
                    msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                } catch (BaseException e) {
                    mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                    PreferenceUtil.putInt(mActivity, "CAMERA_LEVEL" + mCameraInfo.getDeviceSerial(), 0);
                    mCameraInfo.setVideoLevel(0);
                    e.printStackTrace();
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_VEDIOMODE_FAIL;
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            }
        }.start();
    }

    /**
     * Dismisses the popup only if one is open and clears the field, so calling this twice is
     * harmless.
     */
    private void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }

    /**
     * Skips dismiss while the activity is finishing, and ignores any exception from dismiss.
     */
    private void dismissPopWindow(final PopupWindow popWindow) {
        if (popWindow == null || mActivity.isFinishing()) {
            return;
        }
        try {
            popWindow.dismiss();
        } catch (Exception e) {
        }
    }

    /***********************************UI界面状态设置，全程UI界面初始化**************************************/

    /**
     * 启动定时器
     */
    private void startUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {

                if (mLandscapeTitleBar != null) {
                    if (mLandscapeTitleBar.getVisibility() == View.VISIBLE) {
                        if (mControlDisplaySec < 5) {
                            mControlDisplaySec++;
                        }
                    }
                }
                if (mRealPlayCaptureRl != null) {
                    if (mRealPlayCaptureRl.getVisibility() == View.VISIBLE) {
                        if (mCaptureDisplaySec < 4) {
                            mCaptureDisplaySec++;
                        }
                    }
                }
                if (mEZPlayer != null && mIsRecording) {
                    Calendar c = mEZPlayer.getOSDTime();
                    if (c != null) {
                        String curTime = Utils.OSD2Time(c);
                        if (!TextUtils.equals(curTime, mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = curTime;
                        }
                    }
                }

                if (mHandler != null)
                    mHandler.sendEmptyMessage(MSG_PLAY_UI_UPDATE);
            }
        };
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * 停止定时器
     */
    private void stopUpdateTimer() {
        mCaptureDisplaySec = 4;
        updateCaptureUI();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_PLAY_UI_UPDATE);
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

    /**
     * Runs on the handler thread after message 105. It closes the popup, shows loading, updates
     * the label and dismisses the wait dialog. If the stream is playing, it stops, waits 500 ms on
     * this thread and starts again, so the new level is used. In any other state the new level
     * applies at the next start.
     */
    private void handleSetVedioModeSuccess() {
        closeQualityPopupWindow();
        setRealPlayStartUI();//设置加载界面
        setVideoLevel();
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mStatus == STATUS_PLAY) {
            stopRealPlay();
            SystemClock.sleep(500);
            startRealPlay();
        }
    }

    /**
     * Needs mCameraInfo to be non-null, which holds on every caller's path. An empty serial fails
     * with 10086. A 4G detail whose getCamera_right() does not contain the serial fails with
     * 10087. Any old player is released before a new one is created, so only one stream is open.
     * Sound, verify code, handler and surface are all set before startRealPlay. The outcome
     * arrives later as message 102 or 103.
     */
    private void startRealPlay() {
        if (TextUtils.isEmpty(mCameraInfo.getDeviceSerial())) {
            hidePageAnim();
            stopRealPlay();
            updateRealPlayFailUI(10086);
            return;
        }

        if (devInfo4gData != null && !devInfo4gData.getCamera_right().contains(cameraId)) {
            hidePageAnim();
            stopRealPlay();
            updateRealPlayFailUI(10087);
            return;
        }
        mStatus = STATUS_START;
        setRealPlayLoadingUI();
        // 创建播放器
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        mEZPlayer = AppApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        // The first start in this fragment instance forces sound off and stores that in LocalInfo.
        // Later starts reuse whatever the user last chose.
        if (isFirstEnter) {
            mLocalInfo.setSoundOpen(false);
            mRealPlaySoundBtn.setImageResource(R.mipmap.sxt_ky_close);
            isFirstEnter = false;
        }

        setRealPlaySound();
        mEZPlayer.setPlayVerifyCode(originalPassword);
        // 设置播放句柄
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.startRealPlay();
    }

    //设置实况声音
    private void setRealPlaySound() {
        if (mEZPlayer != null && mRtspUrl == null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    // 播放 停止
    private void stopRealPlay() {
        mStatus = STATUS_STOP;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }


    /**
     * True until the first startRealPlay in this instance has turned sound off.
     */
    private boolean isFirstEnter = true;

    /**
     * Only reveals the loading container; setStartloading sets its children.
     */
    private void setRealPlayStartUI() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }

    /**
     * After message 106 the label goes back to the level the worker stored in mCameraInfo (0), and
     * the wait dialog is dismissed. The stream is not restarted.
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

    /***********************************对讲功能**************************************/
    private String mRtspUrl = null;//Rtsp对讲地址
    private boolean mIsOnTalk = false;//是否开始对讲


    /**
     * Runs on message 113 and re-enables the talk buttons that startVoiceTalk disabled while the
     * request was pending.
     */
    private void handleVoiceTalkSucceed() {
        mEZPlayer.setVoiceTalkStatus(true);
        mRealPlayFullTalkBtn.setEnabled(true);
        mRealPlayFullTalkAnimBtn.setEnabled(true);
    }

    /**
     * Stops talk only when isStopTalk is true; fromServer chooses whether the landscape return
     * animation runs.
     */
    private void closeTalkPopupWindow(boolean isStopTalk, boolean fromServer) {
        if (isStopTalk) {
            stopVoiceTalk(fromServer);
        }
    }

    /**
     * mStartXy keeps the talk button's window position and mEndXy a point 20 dp from the left
     * edge. The start animation moves from the first to the second, and the server-stop animation
     * reverses them. mIsOnStop chooses between the rotate animation and a plain visibility swap
     * for the record buttons.
     */
    private int[] mStartXy = new int[2];
    private int[] mEndXy = new int[2];
    private boolean mIsOnStop = false;
    private RotateViewUtil mRecordRotateViewUtil = null;

    /**
     * Does nothing without both a camera and a player; otherwise it stops talk on the player and
     * resets the talk UI and sound.
     */
    private void stopVoiceTalk(final boolean isfromServer) {

        if (mCameraInfo != null && mEZPlayer != null) {

            mEZPlayer.stopVoiceTalk();
            handleVoiceTalkStoped(isfromServer);
        }
    }

    /**
     * Marks talk active, then disables the talk buttons until message 113 or 114 arrives. In
     * landscape it slides the animation button to the left. Live sound is closed before talking,
     * and handleVoiceTalkStoped reopens it according to LocalInfo.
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
        mRealPlayFullTalkBtn.setEnabled(false);
        mRealPlayFullTalkAnimBtn.setEnabled(false);
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRealPlayFullAnimBtn.setBackgroundResource(R.drawable.speech_1);
            mRealPlayFullTalkBtn.getLocationInWindow(mStartXy);
            mEndXy[0] = Utils.dip2px(mActivity, 20);
            mEndXy[1] = mStartXy[1];
            startFullBtnAnim(mRealPlayFullAnimBtn, mStartXy, mEndXy, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ToastUtil.showToast(getString(R.string.realplay_full_talk_start_tip));
                    mRealPlayFullTalkAnimBtn.setVisibility(View.VISIBLE);
                    mRealPlayFullAnimBtn.setVisibility(View.GONE);
                    onRealPlaySvClick();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (mEZPlayer != null) {
            mEZPlayer.closeSound();
        }
        mEZPlayer.startVoiceTalk();
    }

    /**
     * Clears the talk flag and re-enables the talk buttons. In landscape it hides the talk
     * animation controls, sliding the button back when fromServer is true. Sound is reapplied only
     * while the stream is playing.
     */
    private void handleVoiceTalkStoped(boolean isfromServer) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isfromServer) {
                mRealPlayFullTalkAnimBtn.setVisibility(View.GONE);
                mFullscreenFullButton.setVisibility(View.GONE);
                mRealPlayFullAnimBtn.setBackgroundResource(R.drawable.speech_1);
                startFullBtnAnim(mRealPlayFullAnimBtn, mEndXy, mStartXy, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRealPlayFullAnimBtn.setVisibility(View.GONE);
                        onRealPlaySvClick();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                mRealPlayFullTalkAnimBtn.setVisibility(View.GONE);
                mFullscreenFullButton.setVisibility(View.GONE);
            }
        }
        mRealPlayFullTalkBtn.setEnabled(true);
        mRealPlayFullTalkAnimBtn.setEnabled(true);

        if (mStatus == STATUS_PLAY && mEZPlayer != null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }


    /**
     * TranslateAnimation takes fromX, toX, fromY, toY, so the arrays are passed as start x, end x,
     * start y, end y. The offsets are relative to the view's own position, and the slide lasts 500
     * ms.
     */
    private void startFullBtnAnim(View view, int[] xy, int[] xy1, Animation.AnimationListener that) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(xy[0], xy1[0], xy[1], xy1[1]);
        animation.setAnimationListener(that);
        animation.setDuration(500);
        view.startAnimation(animation);
    }


    /**
     * Runs on message 114. Talk is stopped first and the phone icon reset, then one toast is
     * chosen by error group: request timeouts, device missing, talk already in use, network
     * errors, privacy mode, or a generic failure.
     */
    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        closeTalkPopupWindow(true, false);
        ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_request_timeout));
                break;
            case 400901:
                ToastUtil.showToast(getString(R.string.realplay_fail_device_not_exist));
                break;
            case 400904:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_ison));
                break;
            case 382101:
            case 382102:
            case 382103:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_network_exception));
                break;
            case 400905:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_privacy));
                break;
            default:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail));
                break;
        }
    }

    /**
     * 停止录像
     */
    private void stopRealPlayRecord() {
        if (mEZPlayer != null && mIsRecording) {
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                try {
                    mRealPlayFullRecordStartBtn.setVisibility(View.GONE);
                    mRealPlayFullRecordBtn.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                if (!mIsOnStop) {
                    mRecordRotateViewUtil.applyRotation(mRealPlayFullRecordContainer,
                            mRealPlayFullRecordStartBtn, mRealPlayFullRecordBtn,
                            0, 90);
                } else {
                    try {
                        mRealPlayFullRecordStartBtn.setVisibility(View.GONE);
                        mRealPlayFullRecordBtn.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
            mEZPlayer.stopLocalRecord();
            mRealPlayRecordLy.setVisibility(View.GONE);
            mCaptureDisplaySec = 0;
            mIsRecording = false;
            updateCaptureUI();
        }
    }

    /**
     * 截屏按钮功能实现 文件保存在/LianBa/CapturePicture/目录下,以当前时间为文件名
     */
    private void onCapturePicBtnClick() {

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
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
                            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }
                            if (mEZPlayer != null) {
                                mCaptureDisplaySec = 4;
                                updateCaptureUI();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Bitmap capturePicture = mEZPlayer.capturePicture();
                                        if (capturePicture != null) {
                                            try {
                                                //播放截图音效
                                                mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                                BitmapUtil bitmapUtil = new BitmapUtil();
                                                bitmapUtil.SaveToAlbum(mActivity, capturePicture);

                                                Date date = new Date();
                                                String path = Environment.getExternalStorageDirectory().getPath()
                                                        + "/LianBa/CapturePicture/" + String.format("%tY", date)
                                                        + String.format("%tm", date) + String.format("%td", date)
                                                        + "/" + String.format("%tH", date) + String.format("%tM", date)
                                                        + String.format("%tS", date) + String.format("%tL", date) + ".jpg";

                                                if (TextUtils.isEmpty(path)) {
                                                    return;
                                                }
                                                EZUtils.saveCapturePictrue(path, capturePicture);

                                                MediaScanner mMediaScanner = new MediaScanner(mActivity);
                                                mMediaScanner.scanFile(path, "jpg");
                                            } catch (InnerException e) {
                                                e.printStackTrace();
                                            } finally {
                                                capturePicture.recycle();
                                            }
                                            return;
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


    /*************************************录像功能************************/


    /**
     * 录像按钮事件
     */
    private void onRecordBtnClick() {

        if (!new RxPermissions(this).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {

                        }
                    });
        }
        mControlDisplaySec = 0;
        if (mIsRecording) {
            stopRealPlayRecord();
        } else {
            if (!SDCardUtil.isSDCardUseable()) {
                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                return;
            }
            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                ToastUtil.showToast(getString(R.string.remoteplayback_record_fail_for_memory));
                return;
            }
            if (mEZPlayer != null) {
                mCaptureDisplaySec = 4;
                updateCaptureUI();
                //播放录像音效
                mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
                final String filePath = DemoConfig.getRecordsFolder() + "/" + System.currentTimeMillis() + ".mp4";
                mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(String recordPath) {
                        KLog.e("录像地址", recordPath);
                        ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                        //主线程相关
                        mActivity.runOnUiThread(new Runnable() {
                            public void run() {
                                String sDcardDCIMFile = SaveUtils.getSDcardDCIMFile(".mp4");
                                KLog.e("录像地址", "" + sDcardDCIMFile);
                                boolean copyFile = SaveUtils.copyFile(recordPath, sDcardDCIMFile);
                                KLog.e("录像地址", "" + copyFile);
                                SaveUtils.saveVideoToSystemAlbum(sDcardDCIMFile, mActivity);
                            }

                        });
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError ezStreamDownloadError) {
                        ToastUtil.showToast("录像失败:" + ezStreamDownloadError);
                    }
                });
                if (mEZPlayer.startLocalRecordWithFile(filePath)) {
                    handleRecordSuccess(filePath);
                } else {
                    handleRecordFail();
                }
            }
        }
    }


    /**
     * Flips the record buttons to their started look, marks recording active and resets the shown
     * and counted time to zero. From then on the timer advances mRecordSecond whenever the OSD
     * time changes.
     */
    private void handleRecordSuccess(String filePath) {
        if (mCameraInfo == null) {
            return;
        }
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mRealPlayFullRecordBtn.setVisibility(View.GONE);
            mRealPlayFullRecordStartBtn.setVisibility(View.VISIBLE);
        } else {
            if (!mIsOnStop) {
                mRecordRotateViewUtil.applyRotation(mRealPlayFullRecordContainer,
                        mRealPlayFullRecordBtn, mRealPlayFullRecordStartBtn,
                        0, 90);
            } else {
                mRealPlayFullRecordBtn.setVisibility(View.GONE);
                mRealPlayFullRecordStartBtn.setVisibility(View.VISIBLE);
            }
        }
        mIsRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        mRecordSecond = 0;
    }

    /**
     * Shows the failure toast and, only if a recording was somehow marked active, stops it.
     */
    private void handleRecordFail() {
        ToastUtil.showToast(getString(R.string.remoteplayback_record_fail));
        if (mIsRecording) {
            stopRealPlayRecord();
        }

    }

    /**
     * Sends the opposite of the current arming state: 1 sends "0", and any other value sends "1"
     * (0 and, for example, 2 both give "1"). Only after the server confirms does defence take the
     * sent value and the icon and toast follow.
     */
    private void setDefence(int defenceNumber) {
        KLog.e("defencedefence", "" + defenceNumber);
        int isOpen = (defenceNumber == 1) ? 0 : 1;
        new OkgoNetwork(mActivity).setDefence(cameraId, "" + isOpen, new EZBeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {

                defence = isOpen;
                setupDeviceInfo();
            }
        });
    }

    /**
     * Any nonzero defence counts as armed for the icon and the success toast.
     */
    private void setupDeviceInfo() {
        boolean soundOpen = (defence != 0);
        ivMusic.setImageResource(soundOpen ? R.mipmap.sxt_xx : R.mipmap.sxt_xx_close);
        if (soundOpen) {
            ToastUtil.showToast(getString(R.string.kaiqichenggong));
        } else {
            ToastUtil.showToast(getString(R.string.guanbichenggong));
        }
    }

    /**
     * Requests RECORD_AUDIO, toggles sound only if it is granted, and otherwise shows the
     * microphone-permission toast.
     */
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(
                Manifest.permission.RECORD_AUDIO)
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
     * 声音开启按钮事件
     */
    private void onSoundBtnClick() {
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);
            mRealPlaySoundBtn.setImageResource(R.mipmap.sxt_ky_close);
        } else {
            mLocalInfo.setSoundOpen(true);
            mRealPlaySoundBtn.setImageResource(R.mipmap.sxt_ky);

        }
        setRealPlaySound();
    }

    //设置
    private void showSettingDialog() {
        List<String> list = new ArrayList<>();
        list.add(mActivity.getString(R.string.delete_device_ys));
        list.add(mActivity.getString(R.string.wifi_reset));
        BottomMenu.showStringList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {

                if (which == 0) {
                    new MessageDialog(getString(R.string.prompt), getString(R.string.dev_sure_delete_camera), getString(R.string.confirm), getString(R.string.cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    getRelation_id(cameraId);
                                    return false;
                                }
                            }).show();
                } else if (which == 1) {

                    MyWifiNetConfigActivity.Launch(mActivity, cameraId, originalPassword, "", model);
                }

                return false;
            }
        });
    }

    //获取用户id
    private void getRelation_id(String device_id) {
        new OkgoNetwork(mActivity).getDeviceUserId(PreferenceUtil.getPreference_String("USER_MOBILE", ""), device_id, new StringTypeCallback() {
            @Override
            public void getResult(boolean result, String path, String body) {
                if (result) {
                    GetRelationIdBean bean = JSON.parseObject(body, GetRelationIdBean.class);
                    String relation_id = bean.getResult().getRelation_id();
                    bean.getResult().getDevice_id();
                    deleteDevice(relation_id);
                } else {
                    ToastUtil.showToast("删除失败");
                }
            }
        });
    }

    //删除设备
    private void deleteDevice(String relation_id) {
        new OkgoNetwork(mActivity).deleteYs(relation_id, new StringTypeCallback() {
            @Override
            public void getResult(boolean result, String path, String body) {
                if (result) {
                    ToastUtil.showToast("删除成功");
                    EventBus.getDefault().post("Refresh_HomeFragment");
                } else {
                    ToastUtil.showToast("删除失败");
                }
            }
        });
    }

    /**
     * Runs on the handler thread for both player and fragment messages. Returning false lets the
     * Handler's own handleMessage run after this one.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Play started (102): hides loading, shows the controls and arrows, starts the
            // one-second timer and reapplies the sound flag. mStatus is set inside the try before
            // setRealPlaySvLayout, so an exception there still leaves the status at PLAY.
            case 102://开始播放
                if (mRealPlayLoadingRl != null) {
                    mRealPlayLoadingRl.setVisibility(View.GONE);
                }
                if (llControl != null) {
                    llControl.setVisibility(View.VISIBLE);
                    sxzy(true);
                }

                startUpdateTimer();
                setRealPlaySound();
                try {
                    mStatus = STATUS_PLAY;
                    setRealPlaySvLayout();
                } catch (InnerException e) {
                    e.printStackTrace();
                } catch (PlaySDKException e) {
                    e.printStackTrace();
                }
                break;

            case MSG_HIDE_PTZ_DIRECTION:
                handleHidePtzDirection(msg);
                break;
            case MSG_PLAY_UI_UPDATE:
                updateRealPlayUI();
                break;
            case 103://播放失败
                handlePlayFail(msg.obj);
                break;

            case 113://对讲开启成功
                handleVoiceTalkSucceed();
                break;
            case MSG_SET_VEDIOMODE_SUCCESS:
                handleSetVedioModeSuccess();
                break;
            case MSG_SET_VEDIOMODE_FAIL:
                handleSetVedioModeFail(msg.arg1);
                break;
            case 114://对讲开启失败
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The three surface callbacks keep the player attached to the current surface. The holder is
     * given to the player when created or changed and detached on destroy, so the player never
     * draws to a released surface. mRealPlaySh keeps the latest holder for the next player
     * creation.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        KLog.e("萤石surface", "surfaceCreated");
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        KLog.e("萤石surface", "surfaceCreated");
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        KLog.e("萤石surface", "surfaceDestroyed");
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * Stores the new orientation and resizes the video for it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mCurrentOrientation = newConfig.orientation;
        switchScreenDirection();
    }

    /**
     * Landscape stretches the surface to the parent width with wrap height, turns on full-screen
     * bars and shows the back and full-screen buttons. Portrait restores the screen width and the
     * 9/16 height computed in initCameraData, the status-bar look and hidden buttons.
     */
    private void switchScreenDirection() {
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(realplaySv.getLayoutParams());
            rl.setMargins(0, 0, 0, 0);
            rl.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            rl.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            realplaySv.setLayoutParams(rl);
            ImmersionBar.with(this).reset().fullScreen(true)
                    .init();
            ivBack.setVisibility(View.VISIBLE);
            llFullBtn.setVisibility(View.VISIBLE);
        } else {//竖屏
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(realplaySv.getLayoutParams());
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager mWm = mActivity.getWindowManager();
            mWm.getDefaultDisplay().getMetrics(dm);
            rl.width = dm.widthPixels;
            rl.height = height;
            rl.setMargins(0, 0, 0, 0);
            realplaySv.setLayoutParams(rl);
            ImmersionBar.with(this).reset().statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.title_bar)
                    .fitsSystemWindows(true).init();
            ivBack.setVisibility(View.GONE);
            llFullBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sends up, stop and down presses to the parent Dev4gOneNewFragment, and UP or CANCEL on any
     * of the three to its cancelTouch. Other parent types are ignored. Returning false leaves the
     * event to the view itself, so ACTION_UP reaches this listener only if the view consumes
     * ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                Fragment parentFragment = getParentFragment();
                KLog.e("touch", "按下");
                switch (v.getId()) {
                    case R.id.imageview_down:
                        if (parentFragment instanceof Dev4gOneNewFragment) {
                            ((Dev4gOneNewFragment) parentFragment).downTouch();
                        }
                        break;
                    case R.id.imageview_stop:
                        if (parentFragment instanceof Dev4gOneNewFragment) {
                            ((Dev4gOneNewFragment) parentFragment).stopTouch();
                        }
                        break;
                    case R.id.imageview_up:
                        if (parentFragment instanceof Dev4gOneNewFragment) {
                            ((Dev4gOneNewFragment) parentFragment).openTouch();
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof Dev4gOneNewFragment) {
                    ((Dev4gOneNewFragment) parentFragment).cancelTouch();
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Most buttons return at once when no serial is bound. The tip text doubles as state: when it
     * equals the unbound-camera string and the stored USER_ID matches the admin's uid, the pairing
     * screen opens with the relation id, device id and the telecontrol id at cameraPosition. Other
     * users get the not-admin toast.
     */
    @OnClick({R.id.iv_back, R.id.textview_full, R.id.rl_voice, R.id.rl_yun, R.id.textview_talk, R.id.iv_settings, R.id.rl_setting, R.id.textview_qxd, R.id.realplay_tip_tv, R.id.rl_sd, R.id.textview_screen, R.id.rl_music, R.id.rl_xuanzhuan, R.id.textview_picture, R.id.realplay_sound_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.realplay_tip_tv:
                if (mRealPlayTipTv.getText().toString().equals(mActivity.getString(R.string.door_unbind_camera))) {
                    //检测管理员id
                    if (devInfo4gData != null) {
                        Dev4gDetailBean.ResultBean.AdminInfoBean admin_info = devInfo4gData.getAdmin_info();

                        if (admin_info != null) {
                            String uid = admin_info.getUid();
                            String uid1 = PreferenceUtil.getPreference_String("USER_ID", "");
                            if (uid.equals(uid1)) {
                                Dev4gDetailBean.ResultBean.RequestParBean request_par = devInfo4gData.getRequest_par();
                                if (request_par != null) {
                                    String relation_id = request_par.getRelation_id();
                                    String device_id = request_par.getDevice_id();
                                    DeviceTelecontrolBean deviceTelecontrolBean = devInfo4gData.getDevice_telecontrol().get(cameraPosition);
                                    String id = deviceTelecontrolBean.getId();
                                    PairCamera4gActivity.Launch(mActivity, relation_id, device_id, id);
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.no_manager_undo));
                            }
                        }
                    }
                }

                break;
            // Both buttons ask a Dev4gOneNewFragment parent to switch orientation through
            // hengshuping; with any other parent nothing changes.
            case R.id.iv_back://返回竖屏
            case R.id.textview_full://全屏
                try {
                    realplaySv.setVisibility(View.GONE);
                    realplaySv.setVisibility(View.VISIBLE);
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof Dev4gOneNewFragment) {
                        ((Dev4gOneNewFragment) parentFragment).hengshuping();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.rl_voice://声音
            case R.id.realplay_sound_btn:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                checkPermission();
                break;
            // defence still at -1 means device info has not arrived or failed, so the tap is
            // ignored instead of sending an unknown state.
            case R.id.rl_music:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                //布撤防
                int defence1 = defence;
                if (defence1 == -1) {
                    return;
                }
                setDefence(defence1);
                break;
            case R.id.iv_settings://设置
            case R.id.rl_setting://设置
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                showSettingDialog();
                break;

            case R.id.rl_sd:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                CloudPlayActivity.Launch(mActivity, cameraId, "2", mCameraInfo, originalPassword);
                break;

            case R.id.rl_yun://云存储
                isOpenCloud();
                break;
            // Sends the mirror command with command type "2" and the channel as a string; it needs
            // only mCameraInfo, not a running stream.
            case R.id.rl_xuanzhuan://镜像反转
                if (mCameraInfo == null) {
                    ToastUtil.showToast(mActivity.getString(R.string.door_unbind_camera));
                    return;
                }
                fanzhuan(cameraId, channelNo + "", "2");
                break;
            case R.id.textview_picture:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                onRecordBtnClick();//录像

                break;
            // Once RECORD_AUDIO is granted, toggles the parent's talk panel between VISIBLE and
            // INVISIBLE. Errors from the parent lookup are only printed.
            case R.id.textview_talk://对讲
                if (mCameraInfo == null) {
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.requestEachCombined(
                        Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                String name = permission.name;
                                if (permission.granted) {
                                    try {
                                        Fragment parentFragment = getParentFragment();
                                        if (parentFragment instanceof Dev4gOneNewFragment) {
                                            RelativeLayout talkEzView = ((Dev4gOneNewFragment) parentFragment).getTalkEzView();
                                            if (talkEzView.getVisibility() == View.VISIBLE) {
                                                talkEzView.setVisibility(View.INVISIBLE);
                                            } else {
                                                talkEzView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    ToastUtil.showLongToast(getString(R.string.maikefengquanxian));
                                }

                            }
                        });
                break;
            case R.id.textview_qxd:

                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                openQualityPopupWindow(view);
                break;
            case R.id.textview_screen://截屏
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                onCapturePicBtnClick();
                break;

        }
    }

    /**
     * Checks cloud storage for this serial. Status "1" opens the cloud recording list, "-2" shows
     * that the device does not support cloud storage, and any other status (for example "0") opens
     * the cloud main page.
     */
    private void isOpenCloud() {
        if (TextUtils.isEmpty(cameraId)) {
            ToastUtil.showToast(getString(R.string.nobind_camera));
            return;
        }
        new OkgoNetwork(mActivity).isopneCloud(cameraId, new BeanCallback<IsOpenCloudBean>(mActivity, IsOpenCloudBean.class, true) {
            @Override
            public void onSuccess(IsOpenCloudBean isOpenCloudBean, String msg) {
                IsOpenCloudBean.ResultBean result = isOpenCloudBean.getResult();
                String status = result.getStatus();
                if (status.equals("1")) {
                    CloudListActivity.Launch(mActivity, result, originalPassword);
                } else if (status.equals("-2")) {
                    ToastUtil.showToast("该设备不支持云存储");
                } else {
                    CloudMainActivity.Launch(mActivity, result, originalPassword);
                }
            }
        });
    }


    /**
     * 反转指令
     */
    private void fanzhuan(String deviceSerial, String directChannelNo, String commandTypeCode) {
        new OkgoNetwork(mActivity).mirror(deviceSerial, directChannelNo, commandTypeCode, new StringTypeCallback() {
            @Override
            public void getResult(boolean result, String path, String body) {
                if (result) {
                    ToastUtil.showToast(getString(R.string.fanzhuanchenggong));
                } else {
                    ToastUtil.showToast(body);
                }
            }
        });
    }


}
