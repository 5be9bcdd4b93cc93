/*
 * Plays a camera's live video full screen in landscape through EZOpenSDK's EZPlayer, with pan/tilt
 * arrows, pinch zoom, quality selection, push-to-talk, snapshots, local recording and a defence
 * toggle, plus three buttons that send state commands through zySdk. onCreate reads the launch
 * extras and starts two network lookups whose replies fill the defence, model and capability
 * fields later. onResume builds a fresh Handler, creates the player and attaches the touch
 * listeners, and the player then reports back as numbered messages handled in handleMessage on the
 * main thread. While a stream plays, a one-second Timer posts UI ticks that advance the recording
 * clock. Each state command arms a five-second timeout (caozuoRun), which onEvent cancels when a
 * matching DeviceStatusEvent arrives.
 */
package com.android.autohome.feature.home.door;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.EzDeviceCapacityBean;
import com.android.autohome.bean.GetRelationIdBean;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.main.event.DeviceStatusEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.XToastUtils;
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
import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.sdk.ZYAccountSDK;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the Handler.Callback for mHandler, so player results and timer ticks all arrive in
 * handleMessage on the main thread. It is also the SurfaceHolder.Callback for the video surface,
 * so the surface's lifecycle updates mRealPlaySh and the current player directly.
 */
public class FullSsreenActivity extends AppCompatActivity implements Handler.Callback, SurfaceHolder.Callback {
    /**
     * Sent by the worker thread in setQualityMode after the SDK call to change the video level
     * returns or throws.
     */
    public static final int MSG_SET_VEDIOMODE_SUCCESS      = 105;
    public static final int MSG_SET_VEDIOMODE_FAIL         = 106;
    public static final int MSG_PLAY_UI_UPDATE = 200; //播放UI更新相关消息
    /**
     * Queued with arg1 as a blink step counter; handleHidePtzDirection advances it until the arrow
     * overlay is hidden.
     */
    public static final int MSG_HIDE_PTZ_DIRECTION = 204;

    /**
     * Posted 5000 ms after a state command is accepted. If onEvent has not set caozuoSuccess in
     * the meantime, this cancels the pending "in progress" toast and shows a one-second network
     * notice. onEvent removes it on success, and onDestroy removes it so it cannot fire after the
     * activity is gone.
     */
    Runnable caozuoRun = new Runnable() {
        @Override
        public void run() {
            if (!caozuoSuccess) {
                if (show != null) {
                    show.cancel();
                }
                XToastUtils.showToast(FullSsreenActivity.this, getString(R.string.wangluobushunchang), 1000);
            }
        }
    };


    @BindView(R.id.textview_qxd)
    TextView textviewQxd;

    @BindView(R.id.imageview_up)
    ImageView imageviewUp;

    @BindView(R.id.imageview_down)
    ImageView imageviewDown;

    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_talk_new)
    ImageView ivTalkNew;

    /**
     * Toggled by FullView together with ivBack, using INVISIBLE so the layout keeps its space.
     */
    @BindView(R.id.ll_control)
    LinearLayout llControl;


    /**
     * Handed to EZOpenSDK.setAccessToken in handleVideo before each playback starts.
     */
    private String accessToken;
    /**
     * Device serial of the camera. An empty value means no camera is attached, so talk is refused
     * and the talk layout stays hidden.
     */
    private String cameraId;
    int soundID;
    /**
     * 声音池
     */
    SoundPool soundPool;
    /**
     * Given to the player through setPlayVerifyCode before every startRealPlay.
     */
    private String originalPassword;
    private String status;
    /**
     * Third comma-separated field of every state command payload built in onViewClicked.
     */
    private String devNum;
    /**
     * Launch entity; supplies the keyhash sent with commands and the level checked before talk is
     * allowed.
     */
    private DeviceInfoEntity data;
    private float mCurPosX;
    private float mCurPosY;
    private float mPosX;
    private float mPosY;
    private Vibrator vibrator;
    private ZYAccountSDK zySdk;
    /**
     * Toast returned for the "in progress" notice. Either caozuoRun or onEvent cancels it,
     * whichever runs first.
     */
    private XToast show;
    /**
     * Main-thread handler used only to schedule and cancel caozuoRun; it is created in onCreate
     * after initView.
     */
    private Handler caozuoHandler;

    /**
     * 启动方法
     */
    public static void Launch(Context context, String accessToken, String cameraId, String originalPassword, DeviceInfoEntity data, String devNum) {
        // The extra keys written here are the same strings initView reads back, and data is read
        // with getSerializableExtra, so both sides must change together.
        Intent starter = new Intent(context, FullSsreenActivity.class);
        starter.putExtra("accessToken", accessToken);
        starter.putExtra("cameraId", cameraId);
        starter.putExtra("originalPassword", originalPassword);
        starter.putExtra("data", data);
        starter.putExtra("devNum", devNum);
        context.startActivity(starter);
    }



    /**
     * Order inside onCreate matters. ButterKnife.bind must run before rlTalk is used, and initView
     * must run before the two lookups because they read cameraId. EventBus registration here is
     * paired with unregister in onDestroy.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .init();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
        setContentView(R.layout.activity_full_ssreen);

        ButterKnife.bind(this);
        initView(savedInstanceState);//初始化控件
        // Both lookups are asynchronous. Until the capability reply arrives, support_talk stays
        // null (so talk is refused) and support_ptz keeps its default of "1".
        GetEzDeviceInfo();//获取设备信息
        GetEzDeviceCapacity();//获取设备能力。
        caozuoHandler = new Handler();


        // Push-to-talk on the talk layout. Press starts talk only when cameraId is non-empty,
        // support_talk is neither null/empty nor "0", and mCameraInfo exists. Release or cancel
        // undoes it under the same checks. Returning true consumes every event, so this view keeps
        // receiving the UP that follows a DOWN.
        rlTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        KLog.e("touch", "按下");
                        // 按下
                        if (TextUtils.isEmpty(cameraId)) {
                            ToastUtil.showToast(getString(R.string.weitianjiashexiangtou));
                        } else {
                            if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                                ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                            } else {
                                if (mCameraInfo != null) {
                                    ivTalkNew.setImageResource(R.mipmap.icon_duijianganniu);
                                    startVoiceTalk();
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 手指抬起
                        KLog.e("touch", "抬起取消");
                        if (!TextUtils.isEmpty(cameraId)) {
                            if (mCameraInfo != null) {
                                if (!TextUtils.isEmpty(support_talk) && !support_talk.equals("0")) {
                                    ivTalkNew.setImageResource(R.mipmap.icon_weiduijianganniu);
                                    // Clears the player's talk flag before stopVoiceTalk stops the
                                    // talk session and restores playback sound.
                                    mEZPlayer.setVoiceTalkStatus(false);
                                    stopVoiceTalk(false);
                                    ToastUtil.showToast(getString(R.string.cancel_talk));
                                }
                            }
                        }
                        break;
                }
                return true;
            }
        });
    }


    /**
     * 初始化
     *
     * @param savedInstanceState
     */

    protected void initView(Bundle savedInstanceState) {
        // Reads the launch extras written by Launch.
        Intent startIntent = getIntent();
        accessToken = startIntent.getStringExtra("accessToken");
        cameraId = startIntent.getStringExtra("cameraId");
        originalPassword = startIntent.getStringExtra("originalPassword");
        devNum = startIntent.getStringExtra("devNum");
        data = (DeviceInfoEntity) startIntent.getSerializableExtra("data");
        // Device and camera info are built locally, not fetched: status 1, encrypted 1, video
        // level 1, channel 1, and serial = cameraId. createPlayer, controlPTZ and setVideoLevel
        // all read their serial and channel from mCameraInfo.
        mDeviceInfo = new EZDeviceInfo();
        mDeviceInfo.setStatus(1);
        mDeviceInfo.setIsEncrypt(1);
        mCameraInfo = new EZCameraInfo();
        mCameraInfo.setVideoLevel(1);
        mCameraInfo.setDeviceSerial(cameraId);
        mCameraInfo.setCameraName(getString(R.string.shexiangtou));
        mCameraInfo.setCameraNo(1);
        mHandler = null;
        // Created here and replaced again in every onResume, so the player always reports to the
        // most recent instance.
        mHandler = new Handler(this);

        zySdk = new ZYSDKManage(this).getZySdk();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        initSound();//初始化声音
        // Not cancelable, so it stays up until handleSetVedioModeSuccess or handleSetVedioModeFail
        // dismisses it.
        mWaitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        mAudioPlayUtil = AudioPlayUtil.getInstance(AppApplication.getInstances());
        mRecordRotateViewUtil = new RotateViewUtil();
        mLocalInfo = LocalInfo.getInstance();
    }

    //初始化声音
    private void initSound() {
        // Loads the key sound once. The returned soundID is what playSound plays, and onDestroy
        // releases the pool.
        soundPool = new SoundPool.Builder().build();
        soundID = soundPool.load(FullSsreenActivity.this, R.raw.qipao, 1);
    }


    /**
     * Runs on every onResume, so each resume replaces the surface and arrow listeners with fresh
     * instances.
     */
    private void initVideoSetting() {
        mRealPlayTouchListener = new CustomTouchListener() {

            @Override
            public boolean canZoom(float scale) {
                // Zooming is only allowed after handleMessage has marked the stream as playing, so
                // it is refused at the initial status 0 and in the stop or retry states.
                return mStatus == REALPLAY_PLAY_PLAYING;
            }

            @Override
            public boolean canDrag(int direction) {
                if (mStatus != REALPLAY_PLAY_PLAYING) {
                    return false;
                }
                if (mEZPlayer == null) {
                    return false;
                }
                // Only direction codes 0 to 3 may drag; any other code is refused.
                if (direction == 0
                        || 1 == direction
                        || 2 == direction
                        || 3 == direction) {
                    return true;
                }
                return false;
            }

            @Override
            public void onZoom(float scale) {
                if (mEZPlayer != null) {
                    startZoom(scale);
                }
            }

            @Override
            public void onZoomChange(float curScale, CustomRect oRect, CustomRect curRect) {
                if (mStatus == REALPLAY_PLAY_PLAYING) {
                    // Scales just above 1 are raised to 1.1, so for example 1.04 becomes 1.1.
                    // Exactly 1 passes through unchanged, and setPlayScaleUI turns it into a reset
                    // of the display region.
                    if (curScale > 1 && curScale < 1.1f) {
                        curScale = 1.1f;
                    }
                    setPlayScaleUI(curScale, oRect, curRect);
                }
            }

            @Override
            public void onDrag(int direction, float xVelocity, float yVelocity) {
                if (mEZPlayer != null) {
                    startDrag(direction, xVelocity, yVelocity);
                }
            }

            @Override
            public void onDoubleClick(View view, MotionEvent event) {

            }

            @Override
            public void onSingleClick() {

            }

            @Override
            public void onEnd(int direction) {
                // Ends a gesture by stopping any drag and, when device info exists, clearing
                // mZoomScale through stopZoom.
                if (mEZPlayer != null) {
                    stopDrag(false);
                }
                if (mEZPlayer != null && mDeviceInfo != null) {
                    stopZoom();
                }
            }
        };

        mRealPlaySv.setOnTouchListener(mRealPlayTouchListener);
        // Each arrow shows its flash on DOWN and sends a START command, then sends STOP on UP. The
        // index given to setPtzDirectionIv is 0 up, 1 down, 2 left, 3 right, matching its switch.
        rlArrowLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setPtzDirectionIv(2);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                }
                return true;
            }
        });
        rlArrowDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setPtzDirectionIv(1);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                }
                return true;
            }
        });
        rlArrowRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setPtzDirectionIv(3);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                }
                return true;
            }
        });
        rlArrowUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setPtzDirectionIv(0);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * With isF true, the controls and back button are hidden outright. With false, they flip
     * between VISIBLE and INVISIBLE based on the current visibility of llControl.
     */
    private void FullView(boolean isF) {

        if (isF) {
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

    private void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        // controlPTZ is a blocking SDK call that can throw BaseException, so it runs on its own
        // thread. A failure is only logged, and the toast for an unsupported device is posted back
        // to the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // support_ptz is "1" by default and is overwritten by the capability reply;
                    // any other value shows the unsupported toast instead of moving.
                    if (support_ptz.equals("1")) {

                        if (mCameraInfo != null) {
                            // The last argument is passed as 0 for every command.
                            AppApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command, action, 0);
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

    //直播闪光效果[UI]
    private void setPtzDirectionIv(int code) {
        // Passing limitCode 0 always selects the direction-flash branch of the overload below.
        setPtzDirectionIv(code, 0);
    }

    private void setPtzDirectionIv(int direction, int limitCode) {
        // The first branch covers limit codes and the "hide" request (direction -1 with code 0);
        // every other call takes the flash branch in the else.
        if (direction == -1 || limitCode != 0) {
            if (limitCode != 0) {
                // Limit images span the full width or height of the video surface: the top and
                // bottom images take the surface's width, the left and right images take its
                // height. A non-zero code outside the four cases keeps the previous drawable and
                // layout but is still shown and queued for hiding.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRealPlaySv.getLayoutParams();
                switch (limitCode) {
                    case 380515:
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_top_limit);
                        lp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        mRealPlayPtzDirectionIv.setLayoutParams(lp1);
                        break;
                    case 380516:
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(lp.width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_bottom_limit);
                        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        // The bottom images align to the surface's bottom edge, not the parent's,
                        // so they sit on the video even when the parent is taller.
                        lp2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                        mRealPlayPtzDirectionIv.setLayoutParams(lp2);
                        break;
                    case 380517:
                        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lp.height);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_left_limit);
                        lp3.addRule(RelativeLayout.CENTER_VERTICAL);
                        lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        mRealPlayPtzDirectionIv.setLayoutParams(lp3);
                        break;
                    case 380518:
                        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lp.height);
                        mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_right_limit);
                        lp4.addRule(RelativeLayout.CENTER_VERTICAL);
                        lp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        mRealPlayPtzDirectionIv.setLayoutParams(lp4);
                        break;
                }
                mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
                // Any earlier hide sequence is dropped before a new one starts with arg1 = 1 after
                // 500 ms. handleHidePtzDirection then steps the overlay from visible to hidden
                // (step 1), visible again (step 2) and hidden (step 3), so it blinks over about
                // 1.5 s.
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
                Message hideMsg = new Message();
                hideMsg.what = MSG_HIDE_PTZ_DIRECTION;
                hideMsg.arg1 = 1;
                mHandler.sendMessageDelayed(hideMsg, 500);
            } else {
                // direction -1 with limitCode 0 hides the overlay at once and cancels any pending
                // blink.
                mRealPlayPtzDirectionIv.setVisibility(View.GONE);
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
            }
        } else {
            // Flash images use WRAP_CONTENT and are anchored to the matching edge: top, the
            // surface's bottom, left or right.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (direction) {
                case 0:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.up_twinkle);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mRealPlayPtzDirectionIv.setLayoutParams(lp);
                    break;
                case 1:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.down_twinkle);
                    lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    mRealPlayPtzDirectionIv.setLayoutParams(lp);
                    break;
                case 2:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.left_twinkle);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mRealPlayPtzDirectionIv.setLayoutParams(lp);
                    break;
                case 3:
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.right_twinkle);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mRealPlayPtzDirectionIv.setLayoutParams(lp);
                    break;
            }
            mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
            }
            Message hideMsg = new Message();
            hideMsg.what = MSG_HIDE_PTZ_DIRECTION;
            hideMsg.arg1 = 1;
            mHandler.sendMessageDelayed(hideMsg, 500);
        }
    }

    /**
     * 设置电子放大
     *
     * @param scale       缩放因子(1,4]
     * @param originRect  原始矩形
     * @param currentRect 当前矩形
     */
    private void setPlayScaleUI(float scale, CustomRect originRect, CustomRect currentRect) {
        // A scale of exactly 1 clears the display region so the whole frame shows. Any other scale
        // passes the original and current rectangles to setDisplayRegion. SDK errors are logged
        // and the scale is still recorded.
        if (scale == 1) {
            try {
                if (mEZPlayer != null) {
                    mEZPlayer.setDisplayRegion(false, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else {
            if (mPlayScale == scale) {
                try {
                    if (mEZPlayer != null) {
                        mEZPlayer.setDisplayRegion(true, originRect, currentRect);
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
                return;
            } else {
                try {
                    if (mEZPlayer != null) {
                        mEZPlayer.setDisplayRegion(true, originRect, currentRect);
                    }
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }
        // Remembers the applied scale for the next comparison; the early return above only happens
        // when the scale already equals this value.
        mPlayScale = scale;
    }

    /**
     * 播放码流窗口
     */
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv = null;
    /**
     * Parent of the video area; also the RelativeLayout whose rules position the flash overlay.
     */
    @BindView(R.id.realplay_play_rl)
    RelativeLayout mRealPlayPlayRl = null;
    /**
     * 录像UI控制
     */
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;

    /**
     * 录像显示时间线
     */
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;

    /**
     * 录像控制控件
     */
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;

    /**
     * 加载界面
     */
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout mRealPlayLoadingRl;


    /**
     * 提示信息
     */
    @BindView(R.id.realplay_tip_tv)
    TextView mRealPlayTipTv;

    /**
     * 翻页动画
     */
    @BindView(R.id.realplay_page_anim_iv)
    ImageView mPageAnimIv;
    /**
     * 播放/暂停
     */
    @BindView(R.id.realplay_play_iv)
    ImageView mRealPlayPlayIv;
    /**
     * Bound loading text inside the loading layout; its visibility follows mRealPlayLoadingRl.
     */
    @BindView(R.id.realplay_loading)
    LoadingTextView mRealPlayPlayLoading;

    @BindView(R.id.realplay_privacy_ly)
    LinearLayout mRealPlayPlayPrivacyLy;

    /**
     * One overlay view reused for both the direction flash and the limit images; its drawable and
     * layout params are replaced on every use.
     */
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;

    /**
     * 交互对象
     */
    private Handler mHandler = null;
    /**
     * 等待提示框
     */
    private WaitDialog mWaitDialog = null;
    /**
     * 音频播放控制
     */
    private AudioPlayUtil mAudioPlayUtil = null;

    /**
     * 翻页动画控制
     */
    private RotateViewUtil mRecordRotateViewUtil = null;

    /**
     * 本地设置信息
     */
    private LocalInfo mLocalInfo = null;

    /**
     * Created in initVideoSetting. setRealPlaySvLayout sets its zoom bounds once playback
     * succeeds.
     */
    private CustomTouchListener mRealPlayTouchListener = null;

    /**
     * 播放器状态
     */
    private int mStatus = 0;

    /**
     * 播放源对象
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Built in initView with fixed values; onEnd checks it before calling stopZoom.
     */
    private EZDeviceInfo mDeviceInfo;
    /**
     * 摄像头信息
     */
    private EZCameraInfo mCameraInfo;
    private boolean isMove = true;
    /**
     * 播放view的缩放比例值
     */
    private float mPlayScale = 1.0f;
    /**
     * 更新播放时间Timer
     */
    private Timer mUpdateTimer = null;

    /**
     * 更新播放时间TimerTask
     */
    private TimerTask mUpdateTimerTask = null;
    /**
     * 录像时间
     */
    private String mRecordTime = null;

    /**
     * 播放窗口
     */
    private SurfaceHolder mRealPlaySh = null;

    /**
     * 布防状态
     */

    private int defence = -1;

    /**
     * 播放URL
     */
    private String mRtspUrl = null;

    /**
     * 是否在对讲
     */
    private boolean mIsOnTalk = false;

    /**
     * 控制器显示时间
     */
    private int mControlDisplaySec = 0;

    /**
     * 截屏显示时间
     */
    private int mCaptureDisplaySec = 0;

    /**
     * 是否在录像
     */
    private boolean mIsRecording = false;

    /**
     * 是否处理onStop状态
     */
    private boolean mIsOnStop = false;

    /**
     * 录像时长
     */
    private int mRecordSecond = 0;

    /**
     * mStatus starts at 0, which matches none of these constants, so zoom and drag stay disabled
     * until the first successful play message.
     */
    private static final int REALPLAY_PLAY_STOP = 2;        //播放停止
    private static final int REALPLAY_PLAY_PLAYING = 3;    //正在播放
    private static final int REALPLAY_PLAY_RETRY = 4;        //播放重试

    /**
     * Non-null only while the quality popup is showing; closeQualityPopupWindow and the popup's
     * dismiss listener reset it.
     */
    private PopupWindow mQualityPopupWindow = null;

    /**
     * 画质选择pop监听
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
            }
        }
    };

    /**
     * Written by the setQualityMode worker thread: set to the chosen mode on success and forced to
     * VIDEO_LEVEL_FLUNET on failure. setVideoLevel then reads it on the main thread.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    /**
     * Reset to false when a state command is sent, set true by onEvent on a confirming event, and
     * read by caozuoRun when its timeout fires.
     */
    private boolean caozuoSuccess = false;
    /**
     * Default "1" lets the arrows work before the capability reply arrives; ptzOption compares it
     * with "1".
     */
    private String support_ptz = "1";
    /**
     * Null until the capability reply. Null, empty or "0" blocks push-to-talk; the talk button in
     * onViewClicked also refuses "3".
     */
    private String support_talk;

    /**
     * Returns false, so after this switch the Handler also runs its own handleMessage. On the
     * success message the timer starts, the loading layout hides, the status becomes PLAYING, and
     * the zoom bounds and sound are applied.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                // 播放成功
                //启动计时
                startUpdateTimer();
                //
                mRealPlayLoadingRl.setVisibility(View.GONE);
                try {
                    //更新状态
                    mStatus = REALPLAY_PLAY_PLAYING;
                    //设置大小
                    setRealPlaySvLayout();
                } catch (InnerException | PlaySDKException e) {
                    e.printStackTrace();
                }
                //
                setRealPlaySound();
                break;
            case 103:
                // 播放失败
                mStatus = REALPLAY_PLAY_STOP;
                KLog.e("播放失败");
                break;
            case 113:
                // 对讲音频成功
                handleVoiceTalkSucceed();
                break;
            case 114:
                // 对讲音频失败
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                handleVoiceTalkFailed(errorInfo);
                break;
            case MSG_PLAY_UI_UPDATE:
                // 播放界面更新[快进与录像时间轴]
                updateRealPlayUI();
                break;
            case MSG_HIDE_PTZ_DIRECTION:
                // 隐藏云台朝向闪光图标
                handleHidePtzDirection(msg);
                break;
            case MSG_SET_VEDIOMODE_SUCCESS:
                // 设置视频质量成功
                handleSetVedioModeSuccess();
                break;
            case MSG_SET_VEDIOMODE_FAIL:
                // 设置视频质量失败
                handleSetVedioModeFail(msg.arg1);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 关闭语音讲话弹出窗口
     *
     * @param bStopVoiceTalk 是否关闭语音讲话
     * @param bOpenSound     是否开启声音
     */

    private void closeTalkPopupWindow(boolean bStopVoiceTalk, boolean bOpenSound) {
        // Only stops the talk session; there is no popup for it to close.
        if (bStopVoiceTalk) {
            stopVoiceTalk(bOpenSound);
        }
    }

    /**
     * 开始语音讲话失败处理
     *
     * @param errorInfo 失败信息
     */

    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        // Talk is stopped first, and sound is then restored from the saved LocalInfo setting. Each
        // error code maps to its own string resource. The timeout, network and default toasts also
        // show the numeric code.
        closeTalkPopupWindow(true, false);
        switch (errorInfo.errorCode) {
            case 360001: // 操作超时
            case 360002: // 等待回复超时
            case 361001: // 音频发送超时
            case 361002: // 音频接收超时
                Utils.showToast(this, R.string.realplay_play_talkback_request_timeout, errorInfo.errorCode);
                break;
            case 400904: // 语音对讲已开启，不能重复开启
                Utils.showToast(this, R.string.realplay_play_talkback_fail_ison);
                break;
            case 400901: // 设备已经被删除
                Utils.showToast(this, R.string.realplay_fail_device_not_exist);
                break;
            case 400905:
                Utils.showToast(this, R.string.realplay_play_talkback_fail_privacy);
                break;
            case 382101:
            case 382102:
            case 382103:
                Utils.showToast(this, R.string.realplay_play_talkback_network_exception, errorInfo.errorCode);
                break;
            default:
                Utils.showToast(this, R.string.realplay_play_talkback_fail, errorInfo.errorCode);
                break;
        }
    }

    /**
     * 更新Ui[非预览状态的相关控制UI，如录像，抓图等]
     */

    private void updateRealPlayUI() {
        //非预览状态控制不同情况下的隐藏控制条时间
        if (mControlDisplaySec == 5) {
            // When the counter reaches 5, it is reset and the quality popup is closed. Capture and
            // record clicks set the counter back to 0.
            mControlDisplaySec = 0;
            // 设置界面隐藏
            hideControlRlAndFullOperateBar(false);
        }
        // 抓图设置
        updateCaptureUI();
        // 录像UI变化
        if (mIsRecording) {
            updateRecordTime();
        }
    }

    /**
     * 录像时间更新
     */
    private void updateRecordTime() {
        // Called once per timer tick while recording, so the red icon flips each second. Minutes
        // wrap every hour; for example, 3725 s gives 3725 % 3600 = 125, shown as 02:05.
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        int minute = (mRecordSecond % 3600) / 60;
        int second = (mRecordSecond % 3600) % 60;
        String sRecordSecond = String.format("%02d:%02d", minute, second);
        mRealPlayRecordTv.setText(sRecordSecond);
    }

    /**
     * 隐藏控制器界面
     *
     * @param isLandscapeToPortrait 是否翻转
     */
    private void hideControlRlAndFullOperateBar(boolean isLandscapeToPortrait) {
        // Only closes the quality popup; the flag argument is not read.
        closeQualityPopupWindow();
    }

    /**
     * 开启定时器
     */
    private void startUpdateTimer() {
        // Stops any previous timer first so repeated play successes, such as after a quality
        // change, never leave two timers posting ticks.
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. It only reads the player's OSD time and hands
                // the UI work to mHandler.
                if (mEZPlayer != null) {
                    //录像
                    if (mIsRecording) {
                        Calendar c = mEZPlayer.getOSDTime();
                        if (c != null) {
                            String sTime = Utils.OSD2Time(c);
                            //时间对比
                            if (!TextUtils.equals(sTime, mRecordTime)) {
                                mRecordSecond++;
                                mRecordTime = sTime;
                            }
                        }
                    }
                }
                //
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_PLAY_UI_UPDATE);
                }
            }
        };
        // First tick at once, then every 1000 ms.
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * 停止定时器
     */
    private void stopUpdateTimer() {
        //重置界面
        mCaptureDisplaySec = 4;
        // Setting 4 first makes updateCaptureUI reset the capture counter to 0.
        updateCaptureUI();
        //移除消息
        if (mHandler != null) {
            // Drops ticks already queued, so no UI update from the old timer runs after this
            // point.
            mHandler.removeMessages(MSG_PLAY_UI_UPDATE);
        }
        //关闭任务cancel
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
     * 设置视频质量（标清、高清、流畅）
     */
    private void setVideoLevel() {
        // Does nothing without a player. Otherwise it copies mCurrentQulityMode into mCameraInfo,
        // so the next popup disables the right button, and updates the quality label.
        if (mCameraInfo == null || mEZPlayer == null) {
            return;
        }
        //更新当前清晰度
        mCameraInfo.setVideoLevel(mCurrentQulityMode.getVideoLevel());
        // 标清
        if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            textviewQxd.setText(R.string.quality_flunet);
        }
        // 均衡
        else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            textviewQxd.setText(R.string.quality_balanced);
        }
        // 高清
        else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            textviewQxd.setText(R.string.quality_hd);
        }
    }

    /**
     * 设置视频模式处理
     *
     * @param cmdValue
     */
    private void handleSetVedioModeFail(int cmdValue) {
        //关闭画质pop
        closeQualityPopupWindow();
        //设置默认画质模式
        setVideoLevel();
        // By now the worker thread has set mCurrentQulityMode to FLUNET, so the label shows that
        // level. Errors while dismissing the dialog are logged and ignored. cmdValue is not read.
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视频清晰度
     */
    private void handleSetVedioModeSuccess() {
        // [流畅/均衡/高清]需求
        closeQualityPopupWindow();
        // Shows the loading layout again, because the stream is about to restart.
        setRealPlayStartUI();
        setVideoLevel();

        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //
        if (mStatus == REALPLAY_PLAY_PLAYING) {
            stopRealPlay();
            SystemClock.sleep(500);
            startRealPlay();
        }
    }

    /**
     * 处理隐藏云台朝向闪烁图标
     *
     * @param msg
     */
    private void handleHidePtzDirection(Message msg) {
        // arg1 counts blink steps: 1 hides, 2 shows, and anything above 2 hides and stops. Steps 1
        // and 2 each queue the next step 500 ms later.
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        if (msg.arg1 > 2) {
            mRealPlayPtzDirectionIv.setVisibility(View.GONE);
        } else {
            mRealPlayPtzDirectionIv.setVisibility(msg.arg1 == 1 ? View.GONE : View.VISIBLE);

            Message hideMsg = new Message();
            hideMsg.what = MSG_HIDE_PTZ_DIRECTION;
            hideMsg.arg1 = msg.arg1 + 1;
            mHandler.sendMessageDelayed(hideMsg, 500);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Holds on to the holder even when no player exists yet, so startRealPlay can attach it
        // later.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the surface from the player and forgets it, so the next startRealPlay passes
        // null until surfaceCreated runs again.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * 设置播放视频区域的高和宽
     */
    private void setRealPlaySvLayout() throws InnerException, PlaySDKException {

        // Uses the full display size as the zoom area with a 4x maximum; for example, a 1920x1080
        // display gives (0, 0, 1920, 1080). It then resets the view to scale 1.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int w = dm.widthPixels;
        final int h = dm.heightPixels;
        // 最大放大4倍
        mRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, w, h);
        setPlayScaleUI(1.0f, null, null);
    }

    /**
     * 设置播放控制界面
     */
    private void setRealPlayStartUI() {
        // Shows the loading layout until the play-success message hides it.
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }

    /**
     * 停止播放
     */
    private void stopRealPlay() {
        // Sets STOP even without a player, which keeps onStop from running its branch twice.
        mStatus = REALPLAY_PLAY_STOP;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * 启动播放
     */
    private void startRealPlay() {
        // Always releases any previous player and creates a new one from mCameraInfo, so each
        // start gets a fresh player. The talk layout is shown only when saved sound is on and
        // cameraId is non-empty.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        mEZPlayer = AppApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        if (mLocalInfo.isSoundOpen()) {
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
            if (TextUtils.isEmpty(cameraId)){
                rlTalk.setVisibility(View.INVISIBLE);
            }else {
                rlTalk.setVisibility(View.VISIBLE);
            }
        } else {
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
            rlTalk.setVisibility(View.INVISIBLE);
        }
        //
        setRealPlaySound();
        // The handler must be attached before startRealPlay so the success or failure message
        // reaches handleMessage. The surface may still be null on the first resume; surfaceCreated
        // attaches it later.
        mEZPlayer.setPlayVerifyCode(originalPassword);
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.startRealPlay();
    }

    /**
     * 设置播放停止控制界面
     */
    private void setRealPlayStopUI() {
        // Shows the loading layout in the stopped state.
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume replaces the Handler, and handleVideo then wires the new player to it.
        mHandler = null;
        mHandler = new Handler(this);
        handleVideo();
        initVideoSetting();
    }


    private void handleVideo() {
        // The token must be set before startRealPlay creates the player.
        EZOpenSDK.getInstance().setAccessToken(accessToken);
        setRealPlayStartUI();

        mRealPlaySh = mRealPlaySv.getHolder();
        // Registers this activity for surface callbacks on every resume, then starts playback.
        mRealPlaySh.addCallback(this);
        startRealPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        /**
         * 页面切换到其他的时候
         */
        if (mEZPlayer != null) {
            // If the stream was not already stopped, the status ends as RETRY rather than STOP and
            // mIsOnStop is set. Zoom stays disabled until the next play-success message after
            // onResume.
            mEZPlayer.stopRealPlay();
        }
        if (mStatus != REALPLAY_PLAY_STOP) {
            mIsOnStop = true;
            stopRealPlay();
            mStatus = REALPLAY_PLAY_RETRY;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleans up in this order: the player is stopped and released, EventBus is unregistered,
        // and the timer, the pending caozuoRun, the SoundPool and queued blink messages are
        // cleared before mHandler is dropped.
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.release();
        }
        EventBus.getDefault().unregister(this);
        stopUpdateTimer();
        caozuoHandler.removeCallbacks(caozuoRun);
        soundPool.release();
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        mHandler = null;
    }

    @BindView(R.id.rl_arrow_up)
    RelativeLayout rlArrowUp;

    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;

    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;

    @BindView(R.id.rl_arrow_down)
    RelativeLayout rlArrowDown;

    @BindView(R.id.iv_music)
    ImageView ivMusic;

    @BindView(R.id.iv_settings)
    ImageView ivSettings;

    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;

    @BindView(R.id.realplay_sound_btn)
    ImageView mRealPlaySoundBtn;

    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;

    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    /**
     * Push-to-talk area. startRealPlay and onSoundBtnClick set its visibility, and onCreate gives
     * it its touch listener.
     */
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;

    @BindView(R.id.rl_control)
    RelativeLayout rlControl;


    /**
     * One click handler shared by many views, dispatched by view id.
     */
    @OnClick({R.id.textview_qxd, R.id.textview_talk, R.id.textview_full, R.id.textview_screen, R.id.textview_picture, 2131296910, 2131297538,
            R.id.imageview_up, R.id.imageview_down, R.id.imageview_stop, R.id.rl_music, R.id.rl_voice, R.id.iv_back, R.id.realplay_sound_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.realplay_sound_btn:
            case R.id.rl_voice:
                // Both the sound button and the voice layout go through the RECORD_AUDIO request
                // before the sound setting is changed.
                checkPermission();
                break;
            case R.id.rl_music:
                // defence -1 means the device info reply has not set it, so the click does
                // nothing. 0 asks to turn defence on and 1 asks to turn it off.
                if (defence != -1) {
                    new SetDefenceTask().execute(defence == 0);
                }
                break;
            case R.id.textview_qxd:
                openQualityPopupWindow(view);
                break;
            case R.id.textview_full:
                finish();
                break;
            case R.id.textview_picture:
                onRecordBtnClick();
                break;
            case R.id.imageview_up:
                // Each state command follows the same steps: vibrate 100 ms, play the key sound,
                // clear caozuoSuccess, then send event 13 with payload "<command>,<stored user
                // id>,<devNum>" and the keyhash.
                zySdk.toASyncStartOrStopIOTClient(1);
                vibrator.vibrate(100);
                playSound();
                caozuoSuccess = false;
                String setstate7 = zySdk.sendEventStrFromApp(13, "statew", "3," + PreferenceUtil.getPreference_String("ZY_USERID", "") + "," + devNum, data.getKeyhash());
                // Only a returned string equal to "13" shows the five-second pending toast and
                // arms caozuoRun; any other returned string is shown to the user as a toast.
                if (setstate7.equals("13")) {
                    show = XToastUtils.showToast(FullSsreenActivity.this, getString(R.string.zhengzaicaozuo), 5 * 1000);

                    caozuoHandler.postDelayed(caozuoRun, 5000);
                } else {
                    ToastUtil.showToast(setstate7);
                }
                break;
            case R.id.imageview_down:
                playSound();
                zySdk.toASyncStartOrStopIOTClient(1);
                vibrator.vibrate(100);
                caozuoSuccess = false;
                String setstate8 = zySdk.sendEventStrFromApp(13, "statew", "2," + PreferenceUtil.getPreference_String("ZY_USERID", "") + "," + devNum, data.getKeyhash());
                if (setstate8.equals("13")) {
                    show = XToastUtils.showToast(FullSsreenActivity.this, getString(R.string.zhengzaicaozuo), 5 * 1000);
                    caozuoHandler.postDelayed(caozuoRun, 5000);


                } else {
                    ToastUtil.showToast(setstate8);
                }
                break;
            case R.id.imageview_stop:
                zySdk.toASyncStartOrStopIOTClient(1);
                vibrator.vibrate(100);
                playSound();
                caozuoSuccess = false;
                String setstate9 = zySdk.sendEventStrFromApp(13, "statew", "1," + PreferenceUtil.getPreference_String("ZY_USERID", "") + "," + devNum, data.getKeyhash());
                if (setstate9.equals("13")) {
                    show = XToastUtils.showToast(FullSsreenActivity.this, getString(R.string.zhengzaicaozuo), 5 * 1000);
                    caozuoHandler.postDelayed(caozuoRun, 5000);
                } else {
                    ToastUtil.showToast(setstate9);
                }
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.textview_screen:
                onCapturePicBtnClick();
                break;
            case R.id.textview_talk:
                // Talk is also limited to entities with level 1. When allowed, the button toggles
                // between starting and stopping talk and swaps the phone icon.
                if (mCameraInfo == null) {
                    return;
                }
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                KLog.e("support_talk",support_talk);
                if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")|| support_talk.equals("3")){
                    ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                    return;
                }
                if (!mIsOnTalk) {
                    startVoiceTalk();
                    ivPhone.setImageResource(R.mipmap.icon_tel_press);
                } else {
                    stopVoiceTalk(false);
                    ToastUtil.showToast(getString(R.string.cancel_talk));
                    ivPhone.setImageResource(R.mipmap.sxt_tel);

                }
                break;
        }

    }

    /**
     * 删除设备
     *
     * @param id
     */
    private void deleteDevice(String id) {

        // On success, two string events are posted so other screens refresh, then this screen
        // closes.
        new OkgoNetwork(this).deleteYs(id, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String result, String msg) {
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
     * 获取关联id
     *
     * @param id
     */
    private void getRelation_id(String id) {
        // Deleting takes two requests: this looks up the relation id for the stored mobile number
        // and the device id, then deleteDevice uses that id.
        new OkgoNetwork(this).getDeviceUserId(PreferenceUtil.getPreference_String("USER_MOBILE", ""), id, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String result, String msg) {
                if (success) {
                    GetRelationIdBean bean = JSON.parseObject(msg, GetRelationIdBean.class);
                    String id = bean.getResult().getRelation_id();
                    deleteDevice(id);
                } else {
                    ToastUtil.showToast(getString(R.string.shanchushibai));
                }
            }
        });
    }

    /**
     * Sends the defence change on a background thread and applies the result on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private class SetDefenceTask extends AsyncTask<Boolean, Void, Boolean> {
        /**
         * Stays 0 when the call fails without throwing, so the default toast then ends with "0".
         */
        private int mErrorCode = 0;
        boolean bSetDefence;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // true requests the open status and false the close status.
            bSetDefence = params[0];
            boolean result = false;
            try {
                result = AppApplication.getOpenSDK().setDefence(cameraId, bSetDefence ? EZConstants.EZDefenceStatus.EZDefence_IPC_OPEN : EZConstants.EZDefenceStatus.EZDefence_IPC_CLOSE);
            } catch (BaseException e) {
                // The SDK exception carries an ErrorInfo whose code picks the toast in
                // onPostExecute.
                ErrorInfo errorInfo = (ErrorInfo) e.getObject();
                this.mErrorCode = errorInfo.errorCode;
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                // The local defence value and icon change only after the device has accepted the
                // change.
                defence = bSetDefence ? 1 : 0;
                FullSsreenActivity.this.setupDeviceInfo();
            } else {
                switch (this.mErrorCode) {
                    case 120006:
                        ToastUtil.showToast(getString(R.string.encrypt_password_open_fail_networkexception));
                        break;
                    case 110002:
                        ActivityUtils.handleSessionException(FullSsreenActivity.this);
                        break;
                    case 120004://当前用户不是设备所有人授权
                        ActivityUtils.handleSessionException(FullSsreenActivity.this);
                        break;
                    default:
                        ToastUtil.showToast(getString(R.string.encrypt_password_open_fail) + mErrorCode);
                        break;
                }
            }
        }
    }

    private void setupDeviceInfo() {
        // Any value other than 0, including -1, shows the "on" icon.
        boolean bSetDefence = defence != 0;
        ivMusic.setImageResource(bSetDefence ? R.mipmap.sxt_xx : R.mipmap.sxt_xx_close);
    }

    /**
     * 获取设备信息
     */
    private void GetEzDeviceInfo() {
        // Fills defence and model from the device detail reply. Defence values other than 0 or 1
        // are stored without changing the icon. Parse errors are logged and leave the fields
        // unchanged.
        new OkgoNetwork(this).getysSingleDeviceInfo(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String result, String msg) {
                if (success) {
                    try {
                        EZDeviceDetailBean bean = JSON.parseObject(msg, EZDeviceDetailBean.class);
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
                }
            }
        });
    }

    /**
     * 设置真实播放区域的声音
     */
    private void setRealPlaySound() {
        // Applies the saved LocalInfo sound setting to the player; it acts only while mRtspUrl is
        // null.
        if (mEZPlayer != null && mRtspUrl == null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * 语音讲话
     */
    private void startVoiceTalk() {
        // Sets mIsOnTalk and mutes playback before asking the player to start talk; the result
        // comes back as message 113 or 114.
        if (mEZPlayer == null) {
            return;
        }
        if (mCameraInfo == null) {
            return;
        }
        mIsOnTalk = true;
        updateOrientation();
        Utils.showToast(this, R.string.start_voice_talk);
        if (mEZPlayer != null) {
            mEZPlayer.closeSound();
        }
        mEZPlayer.startVoiceTalk();
    }

    /**
     * 停止语音讲话
     *
     * @param bOpenSound 是否开启声音
     */
    private void stopVoiceTalk(boolean bOpenSound) {
        // Does nothing without a camera or player; otherwise it stops talk and restores sound.
        if (mCameraInfo == null || mEZPlayer == null) {
            return;
        }
        mEZPlayer.stopVoiceTalk();
        handleVoiceTalkStoped(bOpenSound);
    }

    /**
     * 停止对讲处理，按本地声音设置恢复播放声音
     *
     * @param bOpenSound 是否开启声音
     */
    private void handleVoiceTalkStoped(boolean bOpenSound) {
        // Sound is restored from the saved LocalInfo setting, and only while the stream is
        // playing; the bOpenSound argument is not read.
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
        if (mStatus == REALPLAY_PLAY_PLAYING) {
            if (mEZPlayer == null) {
                return;
            }
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * 语音讲话成功处理
     */
    private void handleVoiceTalkSucceed() {
    }

    /**
     * Ui未随屏幕方式变化
     */
    private void updateOrientation() {
    }

    /**
     * 截屏设置
     */
    private void onCapturePicBtnClick() {
        // requestEachCombined emits a single result that is granted only when both storage
        // permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        if (permission.granted) {

                            // The capture needs a usable SD card and at least 1024*1024*10 =
                            // 10,485,760 bytes free; otherwise a toast explains why nothing was
                            // captured.
                            mControlDisplaySec = 0;
                            //
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            //
                            if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }
                            if (mEZPlayer != null) {
                                // Setting 4 resets the capture counter through updateCaptureUI
                                // before the capture starts.
                                mCaptureDisplaySec = 4;
                                updateCaptureUI();
                                //子线程保存
                                Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        // Capturing and writing files happen off the main thread.
                                        // The bitmap is saved to the album through BitmapUtil and
                                        // also written to a folder named by year, month and day,
                                        // with a file named by hour, minute, second and
                                        // milliseconds; for example, 14:05:09.123 gives
                                        // 140509123.jpg.
                                        Bitmap localBitmap = mEZPlayer.capturePicture(); //截图bitmap对象
                                        if (localBitmap != null) {
                                            try {
                                                //播放系统截图音效
                                                mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                                BitmapUtil bitmapUtil2 = new BitmapUtil();
                                                bitmapUtil2.SaveToAlbum(FullSsreenActivity.this, localBitmap);
                                                Date date = new Date();
                                                String path = Environment.getExternalStorageDirectory().getPath() + "/LianBa/CapturePicture/" + String.format("%tY", date) + String.format("%tm", date) + String.format("%td", date) + "/" + String.format("%tH", date) + String.format("%tM", date) + String.format("%tS", date) + String.format("%tL", date) + ".jpg";
                                                if (TextUtils.isEmpty(path)) {
                                                    localBitmap.recycle();
                                                    return;
                                                }
                                                EZUtils.saveCapturePictrue(path, localBitmap);
                                                MediaScanner mMediaScanner = new MediaScanner(FullSsreenActivity.this);
                                                // Registers the written file with the media scanner
                                                // so it appears in galleries.
                                                mMediaScanner.scanFile(path, "jpg");
                                            } catch (InnerException e) {
                                                e.printStackTrace();
                                            } finally {
                                                // The bitmap is recycled only after both saves,
                                                // whether or not saving threw.
                                                if (localBitmap != null) {
                                                    localBitmap.recycle();
                                                }
                                            }
                                        }
                                        super.run();
                                    }
                                };
                                thread.start();
                            }
                        } else {
                            ToastUtil.showToast("您禁用了存储权限");
                        }
                    }
                });
    }

    /**
     * 设置抓图样式
     */
    private void updateCaptureUI() {
        // A counter of 4 or more resets it to 0; lower values are left unchanged.
        if (mCaptureDisplaySec >= 4) {
            initCaptureUI();
        }
    }

    /**
     * 初始化布局
     */
    private void initCaptureUI() {
        mCaptureDisplaySec = 0;
    }

    /**
     * 录像设置
     */
    private void onRecordBtnClick() {
        // Toggles recording. Starting needs a usable SD card and at least 10,485,760 bytes free,
        // like a capture.
        mControlDisplaySec = 0;
        if (mIsRecording) {
            stopRealPlayRecord();
        } else {
            //
            if (!SDCardUtil.isSDCardUseable()) {
                Utils.showToast(this, R.string.remoteplayback_SDCard_disable_use);
                return;
            }
            //
            if (SDCardUtil.getSDCardRemainSize() < 1024 * 1024 * 10) {
                Utils.showToast(this, R.string.remoteplayback_record_fail_for_memory);
                return;
            }
            if (mEZPlayer != null) {
                mCaptureDisplaySec = 4;
                updateCaptureUI();
                mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
                // The file is named after the current time in milliseconds, inside the records
                // folder from DemoConfig.
                String sRecordFilePath = DemoConfig.getRecordsFolder() + "/" + System.currentTimeMillis() + ".mp4";

                mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(final String filepath) {
                        KLog.e("录像地址", filepath);
                        ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String path=SaveUtils.getSDcardDCIMFile(".mp4");
                                KLog.e("录像地址", path + "");
                                boolean path1 = SaveUtils.copyFile(filepath, path);
                                KLog.e("录像地址", path1 + "");
                                SaveUtils.saveVideoToSystemAlbum(path, FullSsreenActivity.this);
                            }
                        });

                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError error) {
                        // 录像失败原因
                        ToastUtil.showToast("录像失败:" + error);
                    }
                });

                // The boolean result decides between the success handling (starting the on-screen
                // clock) and the failure toast.
                boolean ret = mEZPlayer.startLocalRecordWithFile(sRecordFilePath);
                if (ret) {
                    handleRecordSuccess(sRecordFilePath);
                } else {
                    handleRecordFail();
                }
            }
        }
    }

    private void stopRealPlayRecord() {
        // Stops the player's local recording and hides the record layout; the player's download
        // callback then handles copying the file.
        if (mEZPlayer != null) {
            if (mIsRecording) {

                Toast.makeText(FullSsreenActivity.this, "录像保存成功路径：内部存储/Lianba/Records", Toast.LENGTH_SHORT).show();
                mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
                mEZPlayer.stopLocalRecord();
                mRealPlayRecordLy.setVisibility(View.GONE);
                mCaptureDisplaySec = 0;
                mIsRecording = false;
                updateCaptureUI();
            }
        }
    }

    /**
     * 录像成功处理
     *
     * @param sRecordFilePath 录像保存路径
     */
    private void handleRecordSuccess(String sRecordFilePath) {
        // Resets mRecordSecond to 0 and shows 00:00, so the timer's ticks count up from the start
        // of this recording.
        if (mCameraInfo == null) {
            return;
        }
        //
        mIsRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        mRecordSecond = 0;
    }

    /**
     * 录像失败处理
     */
    private void handleRecordFail() {
        // Also stops any recording already marked as running.
        Utils.showToast(this, R.string.remoteplayback_record_fail);
        if (mIsRecording) {
            stopRealPlayRecord();
        }
    }

    /**
     * 打开画质模式选择pop窗口
     */

    private void openQualityPopupWindow(View pop) {
        // 处理非直播情况
        if (mEZPlayer == null) {
            // Quality can only be chosen while a player exists.
            Toast.makeText(this, R.string.zhiyouzaibofangzhuangtaicaineng, Toast.LENGTH_SHORT).show();
            return;
        }
        //
        closeQualityPopupWindow();
        // Closes any open popup, then builds a new one whose button for the current level is
        // disabled.
        LayoutInflater qualityInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup moreView = (ViewGroup) qualityInflater.inflate(R.layout.realplay_quality_items, null, true);

        Button hdBtn = (Button) moreView.findViewById(R.id.quality_hd_btn);
        hdBtn.setOnClickListener(mOnPopWndClickListener);
        Button blBtn = (Button) moreView.findViewById(R.id.quality_balanced_btn);
        blBtn.setOnClickListener(mOnPopWndClickListener);
        Button lhdBtn = (Button) moreView.findViewById(R.id.quality_flunet_btn);
        lhdBtn.setOnClickListener(mOnPopWndClickListener);

        if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            lhdBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            blBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
            hdBtn.setEnabled(false);
        }

        lhdBtn.setVisibility(View.VISIBLE);
        blBtn.setVisibility(View.VISIBLE);
        hdBtn.setVisibility(View.VISIBLE);

        // The popup measures 80x100 dp.
        int height = Utils.dip2px(this, 100);
        int width = Utils.dip2px(this, 80);

        mQualityPopupWindow = new PopupWindow(moreView, width, height, true);
        //点击外部关闭。
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //关闭时清理
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Clearing the field first makes the following closeQualityPopupWindow call find
                // null, so it does not dismiss again.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        try {
            // A y offset of -(8 dp + popup height + anchor height) puts the popup's bottom 8 dp
            // above the anchor's top. For example, at density 2 with a 60 px anchor: -(16 + 200 +
            // 60) = -276 px. It is also shifted 5 dp to the left.
            mQualityPopupWindow.showAsDropDown(pop, -Utils.dip2px(this, 5), -(Utils.dip2px(this, 8) + height + pop.getHeight()));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    /**
     * 关闭画质模式pop窗口
     */

    private void closeQualityPopupWindow() {
        // Dismisses the popup if one is showing and clears the reference.
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }

    /**
     * 隐藏PopupWindow设置界面
     * @param PopWin
     */
    private void dismissPopWindow(PopupWindow PopWin) {
        // Skipped while the activity is finishing; any exception from dismiss is swallowed.
        if (PopWin != null && !isFinishing()) {
            try {
                PopWin.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 设置画质模式
     *
     * @param mode EZConstants.EZVideoLevel
     */
    private void setQualityMode(EZConstants.EZVideoLevel mode) {
        // Shows the blocking dialog and changes the level with a blocking SDK call on a new
        // thread; the outcome reaches the main thread as a SUCCESS or FAIL message.
        if (mEZPlayer != null) {
            mWaitDialog.setWaitText(getString(R.string.zhengzaishezhihuomianzhiliang));
            mWaitDialog.show();
            new Thread() {
                @Override
                public void run() {
                    try {
                        AppApplication.getOpenSDK().setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), mode.getVideoLevel());
                        mCurrentQulityMode = mode;
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                        mHandler.sendMessage(msg);
                    } catch (BaseException e) {
                        mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_VEDIOMODE_FAIL;
                        mHandler.sendMessage(msg);
                    }
                }
            }.start();
        }
    }

    /**
     * 播放按压声音
     */
    private void playSound() {
        // Whether the key sound is on is stored under a key equal to the stored user id, with
        // default false. When on, it plays at volume 0.9 on both channels, priority 0, no loop and
        // normal rate.
        boolean get_keysound = PreferenceUtil.getBoolean(FullSsreenActivity.this, PreferenceUtil.getPreference_String("ZY_USERID", ""), false);

        if (get_keysound) {
            soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1);
        }

    }

    /**
     * Confirms a pending state command. String.split drops trailing empty strings, so a value made
     * only of commas, such as ",,,", gives an empty array and the event is ignored.
     */
    @Subscribe
    public void onEvent(DeviceStatusEvent ev) {
        if (ev!=null){
            ZyEventData data = ev.getEventData();
            Gson g = new Gson();
            String s = g.toJson(data);
            String attrName = data.getAttrName();
            int attrType = data.getAttrType();
            // 属性值为逗号分隔的字段
            String attrValue1 = data.getAttrValue1();
            String[] split = attrValue1.split(",");
            if (split.length == 0) {
                return;
            }

            // For "statep", a first field of "1" confirms the command. For "stater", the second
            // field must equal the stored user id. Either way the pending toast is cancelled,
            // success is shown and caozuoRun is removed.
            if (attrName.equals("statep")) {
                if (split[0].equals("1")) {
                    caozuoSuccess = true;
                    if (show != null) {
                        show.cancel();
                    }
                    XToastUtils.showToast(this, getString(R.string.operation_success), 1000);
                    caozuoHandler.removeCallbacks(caozuoRun);
                }
            } else if (attrName.equals("stater")) {
                if (split[1].equals(PreferenceUtil.getPreference_String("ZY_USERID", ""))) {
                    caozuoSuccess = true;
                    if (show != null) {
                        show.cancel();
                    }
                    XToastUtils.showToast(this, getString(R.string.operation_success), 1000);
                    caozuoHandler.removeCallbacks(caozuoRun);
                }
            }
        }
    }



    /**
     * 获取设备能力
     */
    private void GetEzDeviceCapacity() {
        // Stores support_ptz and support_talk from the capability reply. Parse errors are logged
        // and the defaults stay.
        new OkgoNetwork(this).getysCapacity(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String result, String msg) {
                if (success) {
                    try {
                        EzDeviceCapacityBean bean = JSON.parseObject(msg, EzDeviceCapacityBean.class);
                        KLog.e("设备能力", msg);
                        EzDeviceCapacityBean.DataBean dataBean = bean.getData();
                        support_ptz = dataBean.getSupport_ptz();
                        support_talk = dataBean.getSupport_talk();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Device model from the device info reply.
     */
    private String model;
    /**
     * 0 means no zoom gesture is being tracked; otherwise it holds the scale at which the current
     * zoom direction started.
     */
    private float mZoomScale = 0.0f;


    /**
     * 请求权限
     */
    private void checkPermission() {
        // RECORD_AUDIO must be granted before the sound button changes anything; a denial only
        // shows a long toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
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
     * 声音设置
     */
    private void onSoundBtnClick() {
        // Flips the saved LocalInfo sound setting. Sound off hides the talk layout; sound on shows
        // it only if support_talk is neither null/empty nor "0". The new setting is then applied
        // to the player.
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
            rlTalk.setVisibility(View.INVISIBLE);
        } else {
            mLocalInfo.setSoundOpen(true);
            mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
            if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                rlTalk.setVisibility(View.INVISIBLE);
            } else {
                rlTalk.setVisibility(View.VISIBLE);

            }
        }
        setRealPlaySound();
    }

    /**
     * Tracks which side of 1.01 the zoom is on. From mZoomScale 0, a scale of 1.5 stores 1.5. A
     * later 1.8 is on the same side, so nothing changes. Then 0.9 crosses back, so mZoomScale
     * resets to 0 and is set to 0.9.
     */
    private void startZoom(float scale) {
        if (mEZPlayer == null) {
            return;
        }
        hideControlRlAndFullOperateBar(false);
        boolean tmpZoom1;
        boolean tmpZoom2;
        if (mZoomScale > 1.01) {
            tmpZoom1 = true;
        } else {
            tmpZoom1 = false;
        }
        if (scale > 1.01) {
            tmpZoom2 = true;
        } else {
            tmpZoom2 = false;
        }
        if ((mZoomScale != 0.0f) && (tmpZoom1 != tmpZoom2)) {
            mZoomScale = 0.0f;
        }
        if ((scale != 0.0f) && ((mZoomScale == 0.0f) || (tmpZoom1 != tmpZoom2))) {
            mZoomScale = scale;
        }
    }

    /**
     * Clears the tracked zoom start so the next gesture begins fresh.
     */
    private void stopZoom() {
        if (mEZPlayer == null) {
            return;
        }
        if (mZoomScale != 0.0f) {
            mZoomScale = 0.0f;
        }
    }

    /**
     * Called by the touch listener's onDrag while a player exists.
     */
    public void startDrag(int direction, float speed, float mSpeedY) {

    }

    public void stopDrag(boolean speed) {

    }


}
