/*
 * Shows the live video of one camera through the Thing IPC SDK inside a parent fragment, and
 * drives its controls: preview, mute, clarity, two-way talk, snapshot, local recording, pan-tilt
 * and device data points. initView reads the device id, then initCamera sizes the video view,
 * creates the P2P object and calls startPlay, which either previews at once or connects first. SDK
 * callbacks either change views through runOnUiThread helpers or post a numbered Message to
 * mHandler, whose switch routes it to a handle method. Click paths and callbacks share the flags
 * isPlay, isSpeaking, isRecording, previewMute and videoClarity. onHiddenChanged stops and
 * restarts the stream, and onDestroy stops recording, disconnects and destroys the P2P object.
 */
package com.android.autohome.feature.home.fragemnt.camra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.RenderFeaturesBean;
import com.android.autohome.feature.home.camera.tuya.TuYaCameraSDActivity;
import com.android.autohome.feature.home.camera.tuya.utils.MessageUtil;
import com.android.autohome.feature.home.dev4g.fragment.Dev4gOneNewFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thingclips.smart.android.camera.sdk.ThingIPCSdk;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCCore;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.thingclips.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static android.view.MotionEvent.ACTION_CANCEL;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;

/**
 * A simple {@link Fragment} subclass showing a Tuya camera.
 */
public class TuYaCameraFragment extends BaseFragment implements OnTouchListener {
    /**
     * Bundle keys under which newInstance stores the device id, password and camera position.
     * initView reads them back with the same keys, so a change to a key must be made on both
     * sides.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * What code for the once-per-second recording clock. The timer task posts it and mHandler
     * routes it to updateRealPlayUI. Its value stays apart from the 20xx codes that the SDK
     * callbacks post.
     */
    public static final int MSG_PLAY_UI_UPDATE = 200;
    //摄像头位置
    private int cameraPosition = 0;


    /**
     * Device id used for every SDK lookup in this fragment: P2P creation, the PTZ instance, cached
     * device data, wake-up, connect and the device handle. It is set once in initView from the
     * arguments.
     */
    private String devId;
    private String OriginalPassword;

    /**
     * Ratio applied in initCamera as height = width * 9 / 16. With a 1080-pixel display width,
     * 9720 / 16 gives a video area 607 pixels tall after integer division.
     */
    private static final int ASPECT_RATIO_WIDTH = 9;
    private static final int ASPECT_RATIO_HEIGHT = 16;

    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.fullscreen_full_button)
    CheckTextButton fullscreenFullButton;
    @BindView(R.id.textview_full)
    RelativeLayout textviewFull;

    @BindView(R.id.ll_full_btn)
    LinearLayout llFullBtn;


    /**
     * Set the first time the session reports error -3 or -105. Nothing in this class clears it, so
     * the automatic reconnect in p2pCameraListener runs at most once per fragment instance.
     */
    private boolean reConnect;
    /**
     * True only after a startPreview success. onHiddenChanged uses it to decide whether to stop
     * the preview, and clears it without waiting for the stop callback.
     */
    private boolean isPlay = false;
    /**
     * Set true only in the success callback of startAudioTalk, and set false on either outcome of
     * stopAudioTalk, so the talk toggle and stopSpeak act on the last confirmed state.
     */
    private boolean isSpeaking = false;
    /**
     * True from the startRecordLocalMp4 success until a stop callback or onDestroy. recordClick
     * uses it to choose between start and stop, and updateRealPlayUI uses it to decide whether to
     * redraw the clock.
     */
    private boolean isRecording = false;
    /**
     * 1 means muted and 0 unmuted. It starts at 1 to match the closed sound icon set in
     * initCamera, and after each setMute it is replaced by the value the SDK returns.
     */
    private int previewMute = 1;
    /**
     * 4 is HD and 2 is the balanced level. It starts at 4 to match the HD label set in initCamera,
     * and preview() passes it to startPreview.
     */
    private int videoClarity = 4;
    //是否开启移动侦测
    private boolean isOpenMotion = false;
    //界面是否隐藏
    private boolean hiddent = false;
    @BindView(R.id.iv_full_back)
    ImageView ivFullBack;
    @BindView(R.id.img_door)
    ImageView imgDoor;
    /**
     * Screen width and the derived 9:16 video height, computed once in initCamera.
     * switchScreenDirection reuses the height when it returns to portrait.
     */
    private int width;
    private int height;


    /**
     * Status-bar styling applied by the base fragment. initCamera and the portrait branch of
     * switchScreenDirection reset the bar and apply the same settings again.
     */
    @Override
    public void initImmersionBar() {
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }

    //不设置Handler的泄露提示
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        // Runs on the looper of the thread that constructed the fragment. SDK callbacks post here
        // so that toasts, labels and the record clock are updated on that thread and not inside
        // the callback.
        @Override
        public void handleMessage(Message msg) {

            KLog.e("涂鸦", "msg.what" + msg.what);

            // For messages that carry a status, the handle methods treat arg1 == 0 as success and
            // any other value as failure. On a connect failure the error code travels in obj.
            switch (msg.what) {
                case MSG_PLAY_UI_UPDATE://刷新录制时间
                    updateRealPlayUI();
                    break;
                // Posted as an empty message after startRecordLocalMp4 succeeds, so
                // recordStatue(true) starts the clock and locks buttons on the handler thread.
                case 2019://录像开始
                    recordStatue(true);
                    break;
                // Every connect callback posts 2033: the one in startPlay, the one in
                // onHiddenChanged and the one-time reconnect. handleConnect then starts the
                // preview or shows the error.
                case 2033://连接摄像机回调
                    handleConnect(msg);
                    break;
                case 2024://静音回调
                    handleMute(msg);
                    break;
                case 2054://清晰度设置回调
                    handleClarity(msg);
                    break;
                case 2053://清晰度获取回调
                    handleGetVideoClarity(msg);
                    break;
                case 2017://截屏回调
                    handlesnapshot(msg);
                    break;
                case 2020://录屏回调
                    handleVideoRecordOver(msg);
                    break;
                // Posted when starting a recording fails. The code carries no detail, so only a
                // generic toast is shown.
                case 2018://操作失败回调
                    ToastUtil.showToast(getString(R.string.operation_failed));
                    break;

            }
            super.handleMessage(msg);
        }
    };


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param devId Parameter 1.
     * @return A new instance of fragment TuYaCameraFragment.
     */
    public static TuYaCameraFragment newInstance(String devId, String OriginalPassword, int cameraPosition) {
        // Values set through setArguments are restored by the framework when it recreates the
        // fragment, which plain fields would not be. cameraPosition is stored as an int and read
        // back with a default of 0.
        TuYaCameraFragment fragment = new TuYaCameraFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, devId);
        args.putString(ARG_PARAM2, OriginalPassword);
        args.putInt(ARG_PARAM3, cameraPosition);

        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("LongLogTag")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments must be read before initCamera, because every SDK lookup there uses devId.
        // If no arguments were set, devId stays null.
        if (getArguments() != null) {
            devId = getArguments().getString(ARG_PARAM1);
            OriginalPassword = getArguments().getString(ARG_PARAM2);
            cameraPosition = getArguments().getInt(ARG_PARAM3, 0);

        }
        //对讲
        textviewTalk.setVisibility(View.VISIBLE);
        initCamera();
        initTouchListen();
    }

    /**
     * The fragment itself listens to the three buttons, so onTouch tells them apart by view id and
     * forwards each press to the parent fragment.
     */
    private void initTouchListen() {
        imageviewUp.setOnTouchListener(this);
        imageviewStop.setOnTouchListener(this);
        imageviewDown.setOnTouchListener(this);
    }

    @BindView(R.id.title_bar_landscape)
    TitleBar titleBarLandscape;

    @BindView(R.id.realplay_capture_watermark_iv)
    ImageView realplayCaptureWatermarkIv;
    @BindView(R.id.realplay_play_iv)
    ImageView realplayPlayIv;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplayLoading;
    @BindView(R.id.realplay_tip_tv)
    TextView realplayTipTv;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView realplayPageAnimIv;
    @BindView(R.id.realplay_tip_orange)
    TextView realplayTipOrange;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout realplayLoadingRl;
    @BindView(R.id.realplay_prompt_rl)
    RelativeLayout realplayPromptRl;
    @BindView(R.id.realplay_full_ptz_anim_btn)
    ImageButton realplayFullPtzAnimBtn;
    @BindView(R.id.realplay_full_talk_anim_btn)
    ImageButton realplayFullTalkAnimBtn;
    @BindView(R.id.realplay_full_anim_btn)
    ImageButton realplayFullAnimBtn;
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView realplayPtzDirectionIv;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView realplayFullPtzPromptIv;
    @BindView(R.id.realplay_full_flow_tv)
    TextView realplayFullFlowTv;
    @BindView(R.id.realplay_full_flow_ly)
    LinearLayout realplayFullFlowLy;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout realplayPrivacyLy;
    @BindView(R.id.realplay_full_ptz_btn)
    ImageButton realplayFullPtzBtn;
    @BindView(R.id.realplay_full_talk_btn)
    ImageButton realplayFullTalkBtn;
    @BindView(R.id.realplay_full_video_start_btn)
    ImageButton realplayFullVideoStartBtn;
    @BindView(R.id.realplay_full_play_btn)
    ImageButton realplayFullPlayBtn;
    @BindView(R.id.realplay_full_sound_btn)
    ImageButton realplayFullSoundBtn;
    @BindView(R.id.realplay_full_previously_btn)
    ImageButton realplayFullPreviouslyBtn;
    @BindView(R.id.realplay_full_rate_tv)
    TextView realplayFullRateTv;
    @BindView(R.id.realplay_full_video_btn)
    ImageButton realplayFullVideoBtn;
    @BindView(R.id.realplay_full_operate_bar)
    RelativeLayout realplayFullOperateBar;
    @BindView(R.id.realplay_full_operate_layout)
    RelativeLayout realplayFullOperateLayout;
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;
    @BindView(R.id.realplay_capture_iv)
    ImageView realplayCaptureIv;
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;
    @BindView(R.id.realplay_capture_rl)
    RelativeLayout realplayCaptureRl;
    @BindView(R.id.realplay_full_video_container)
    FrameLayout realplayFullVideoContainer;
    @BindView(R.id.realplay_sv_tuya)
    ThingCameraView mVideoView;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.textview_screen)
    RelativeLayout textviewScreen;
    @BindView(R.id.textview_picture)
    RelativeLayout textviewPicture;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.textview_talk)
    RelativeLayout textviewTalk;
    @BindView(R.id.rl_xuanzhuan)
    RelativeLayout rlXuanzhuan;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.iv_xuanzhuan)
    ImageView ivXuanzhuan;
    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;
    @BindView(R.id.rl_yun)
    RelativeLayout rlYun;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    @BindView(R.id.iv_blue_bg)
    ImageView ivBlueBg;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;


    @BindView(R.id.rl_arrow_down)
    RelativeLayout rlArrowDown;
    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;
    @BindView(R.id.rl_arrow_up)
    RelativeLayout rlArrowUp;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.realplay_ratio_tv)
    TextView realplayRatioTv;
    //底层SDK：终端通信库
    private IThingSmartCameraP2P mCameraP2P;//P2P接口类（IPC专用）
    //摄像机云台操作（用于下发dp指令）
    private IThingIPCPTZ thingIPCPTZ;

    /**
     * Shows or hides all four direction arrows together. The loading and failure states pass false
     * and setLoadingSuccess passes true, so the pan-tilt controls appear only while video is
     * playing.
     */
    private void sxzy(boolean hasSupportPtz) {
        if (hasSupportPtz) {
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



    /**
     * Reads the device data cached by ThingHomeSdk's local data instance, without querying the
     * camera, and copies data point "134" into isOpenMotion and the ivMusic icon. A value whose
     * text is "true" selects the open icon; any other value selects the closed one. If the bean or
     * the point is missing, both stay as they were.
     */
    private void cameraStatus() {
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean != null) {
            Map<String, Object> dps = bean.getDps();

            KLog.e("涂鸦遍历schema", bean.getSchema());
            for (Map.Entry<String, Object> entry : dps.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                if (key.equals("134")) {
                    KLog.e("涂鸦遍历dp", key);
                    KLog.e("涂鸦遍历dp", value.toString());
                    if (value.toString().equals("true")) {
                        ivMusic.setImageResource(R.mipmap.sxt_xx);
                        isOpenMotion = true;

                    } else {
                        ivMusic.setImageResource(R.mipmap.sxt_xx_close);
                        isOpenMotion = false;
                    }
                    break;
                }


            }
        }


    }

    /**
     * Builds the whole playback setup in order: it sizes the video view, styles the status bar,
     * gets the SDK objects, shows loading, binds the render view, starts playback and then
     * installs the arrow listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initCamera() {
        WindowManager wm = (WindowManager) mActivity
                .getSystemService(Context.WINDOW_SERVICE);

        // The height is derived from the display width: width 1080 gives 1080 * 9 / 16 = 607 after
        // integer division. The view width set below comes from DisplayMetrics instead.
        width = wm.getDefaultDisplay().getWidth();
        height = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoView.getLayoutParams());
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = dm.widthPixels;
        params.height = height;
        mVideoView.setLayoutParams(params);
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
        // The PTZ instance is fetched before cameraStatus and before the arrows are wired.
        // ptzControl, ptzStop and the motion toggle all skip their call while it is null.
        IThingIPCCore mCameraInstance = ThingIPCSdk.getCameraInstance();
        thingIPCPTZ = ThingIPCSdk.getPTZInstance(devId);
        cameraStatus();
        //初始化时显示加载动画
        setStartloading();
        // The sound icon and the clarity label start out matching previewMute = 1 and videoClarity
        // = 4, until a callback reports the real values.
        mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
        textviewQxd.setText(getString(R.string.quality_hd));
        if (mCameraInstance != null) {
            // createCameraP2P is reached only when the camera core exists. When mCameraP2P stays
            // null, startPlay and the view callback do nothing, and the toast below reports the
            // device as unsupported.
            mCameraP2P = mCameraInstance.createCameraP2P(devId);
        }
        //给mVideoView附加生成视频的View
        mVideoView.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (mCameraP2P != null)
                    mCameraP2P.generateCameraView(view);
            }
        });
        mVideoView.createVideoView(devId);
        if (mCameraP2P == null) {
            ToastUtil.showToast(getString(R.string.not_support_device));
        }
        //查询是否支持ptz功能
        querySupportByDPID("119");

        //开始播放
        startPlay();


        //云台控制
        rlArrowLeft.setOnTouchListener(new OnTouchListener() {
            // Each arrow sends its own direction string to ptz_control on ACTION_DOWN and sends
            // ptz_stop on ACTION_UP or ACTION_CANCEL. The strings are "6" for left, "4" for down,
            // "2" for right and "0" for up.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    //手指按下
                    case ACTION_DOWN:
                        ptzControl("6");
                        break;
                    //手指离开
                    case ACTION_UP:
                    case ACTION_CANCEL:
                        ptzStop();
                        break;

                }

                // Returning true keeps the whole gesture with this listener, so ACTION_UP arrives
                // and sends ptzStop. Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL act.
                return true;
            }
        });
        rlArrowDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                querySupportByDPID("119");
                int action = event.getAction();
                switch (action) {
                    //手指按下
                    case ACTION_DOWN:
                        ptzControl("4");
                        break;
                    //手指离开
                    case ACTION_UP:
                    case ACTION_CANCEL:
                        ptzStop();
                        break;
                }

                return true;
            }
        });

        rlArrowRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    //手指按下
                    case ACTION_DOWN:
                        ptzControl("2");
                        break;
                    //手指离开
                    case ACTION_UP:
                    case ACTION_CANCEL:
                        ptzStop();
                        break;
                }

                return true;
            }
        });

        rlArrowUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    //手指按下
                    case ACTION_DOWN:
                        ptzControl("0");
                        break;
                    //手指离开
                    case ACTION_UP:
                    case ACTION_CANCEL:
                        ptzStop();
                        break;
                }

                return true;
            }
        });


    }

    /**
     * Returns true when the cached device data holds a non-null value under dpId. It returns false
     * when the bean, its data map or that entry is missing. Nothing is sent to the camera.
     */
    private boolean querySupportByDPID(String dpId) {
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean != null) {
            Map<String, Object> map = bean.getDps();

            if (null != map && null != map.get(dpId)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Goes through runOnUiThread so it can be called from any thread. It shows only the spinner,
     * and hides the tip, play icon, privacy layer, control bar and arrows.
     */
    private void setStartloading() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.VISIBLE);
                realplayTipTv.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
                realplayLoading.setVisibility(View.VISIBLE);
                realplayPlayIv.setVisibility(View.GONE);
                realplayPrivacyLy.setVisibility(View.GONE);
                llControl.setVisibility(View.GONE);
                //云台
                sxzy(false);

            }
        });
    }

    /**
     * Can be called from any thread, like the other state helpers. It shows the loading frame with
     * errorStr as its tip and hides the spinner and every control, so the user sees only the
     * message. Callers pass a localized prefix followed by the SDK error code.
     */
    public void setLoadingFail(String errorStr) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.VISIBLE);
                realplayTipTv.setVisibility(View.VISIBLE);
                realplayTipTv.setText(errorStr);
                realplayLoading.setVisibility(View.GONE);
                realplayPlayIv.setVisibility(View.GONE);
                realplayPrivacyLy.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
                llControl.setVisibility(View.GONE);
                //云台
                sxzy(false);


            }
        });
    }

    //成功操作
    private void setLoadingSuccess() {
        // Hides the loading frame with INVISIBLE, which keeps its layout space, then shows the
        // controls and arrows and asks the camera for its current clarity. The reply is stored in
        // currVideoClarity before 2053 is posted, so handleGetVideoClarity reads the value that
        // came with that reply.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.INVISIBLE);
                realplayTipTv.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
                realplayLoading.setVisibility(View.GONE);
                realplayPlayIv.setVisibility(View.GONE);

                llControl.setVisibility(View.VISIBLE);
                //云台
                sxzy(true);
                if (mCameraP2P != null) {
                    mCameraP2P.getVideoClarity(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            currVideoClarity = data;
                            mHandler.sendMessage(MessageUtil.getMessage(2053, 0));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageUtil.getMessage(2053, 1, errCode));
                        }
                    });
                }

            }
        });
    }

    /**
     * On hide, it pauses the view, ends a running talk and stops the preview. On show, it resumes
     * the view and repeats the startPlay sequence: it registers the listener and binds the render
     * view, then previews at once or wakes and connects. The hidden flag is stored in hiddent.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hiddent = hidden;
        KLog.e("涂鸦显示", "涂鸦onHiddenChanged" + hidden);
        if (hidden) {
            //界面不可见
            mVideoView.onPause();

            if (mCameraP2P != null) {
                if (isSpeaking) {
                    mCameraP2P.stopAudioTalk(null);
                }
                if (isPlay) {
                    mCameraP2P.stopPreview(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {

                        }
                    });
                    // isPlay is cleared right after the stop is requested, without waiting for the
                    // callback. Both callback bodies are empty.
                    isPlay = false;
                }
            }
        } else {
            //界面重新可见
            mVideoView.onResume();
            if (mCameraP2P != null) {
                // Re-registers p2pCameraListener and binds the current render view every time the
                // fragment is shown, just as startPlay does on first load.
                mCameraP2P.registerP2PCameraListener(p2pCameraListener);
                mCameraP2P.generateCameraView(mVideoView.createdView());

                // 如果已经连接，开始预览
                if (mCameraP2P.isConnecting()) {
                    mCameraP2P.startPreview(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            isPlay = true;
                            setLoadingSuccess();
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            KLog.e("涂鸦", "start preview onFailure, errCode: " + errCode);
                            isPlay = false;
                            setLoadingFail(getString(R.string.bofangshibai) + errCode);

                        }
                    });
                }

                // 如果未连接，进行连接
                if (!mCameraP2P.isConnecting()) {
                    // A low-power device is woken with wirelessWake before connect; other devices
                    // skip the doorbell call. The connect result arrives as message 2033.
                    IThingIPCCore mCameraInstance = ThingIPCSdk.getCameraInstance();
                    boolean lowPowerDevice = false;
                    if (mCameraInstance != null) {
                        lowPowerDevice = mCameraInstance.isLowPowerDevice(devId);
                    }
                    if (lowPowerDevice) {
                        IThingIPCDoorbell doorbell = ThingIPCSdk.getDoorbell();
                        if (doorbell != null) {
                            doorbell.wirelessWake(devId);
                        }
                    }
                    mCameraP2P.connect(devId, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mHandler.sendMessage(MessageUtil.getMessage(2033, 0));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageUtil.getMessage(2033, 1, errCode));
                        }
                    });
                }
            }
        }

    }

    //开始加载
    private void startPlay() {
        // If a session already exists, startPreview is called directly with no clarity argument.
        // Otherwise a low-power camera is woken first, then connect runs, and the preview starts
        // later from handleConnect through preview(). Every path ends in setLoadingSuccess or
        // setLoadingFail.
        if (mCameraP2P != null) {
            mCameraP2P.registerP2PCameraListener(p2pCameraListener);
            mCameraP2P.generateCameraView(mVideoView.createdView());

            // 如果已经连接，开始预览
            if (mCameraP2P.isConnecting()) {
                mCameraP2P.startPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        isPlay = true;
                        setLoadingSuccess();
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        KLog.e("涂鸦", "start preview onFailure, errCode: " + errCode);
                        isPlay = false;
                        setLoadingFail(getString(R.string.bofangshibai) + errCode);

                    }
                });
            }

            // 如果未连接，进行连接
            if (!mCameraP2P.isConnecting()) {
                IThingIPCCore mCameraInstance = ThingIPCSdk.getCameraInstance();
                boolean lowPowerDevice = false;
                if (mCameraInstance != null) {
                    lowPowerDevice = mCameraInstance.isLowPowerDevice(devId);
                }
                if (lowPowerDevice) {
                    IThingIPCDoorbell doorbell = ThingIPCSdk.getDoorbell();
                    if (doorbell != null) {
                        doorbell.wirelessWake(devId);
                    }
                }
                mCameraP2P.connect(devId, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        KLog.e("涂鸦涂鸦", "connect");
                        mHandler.sendMessage(MessageUtil.getMessage(2033, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageUtil.getMessage(2033, 1, errCode));
                    }
                });
            }
        }
    }


    /**
     * Registered in startPlay and onHiddenChanged. It sends the speaker echo data back to the
     * camera as talk audio, and reconnects once after session error -3 or -105.
     */
    private final AbsP2pCameraListener p2pCameraListener = new AbsP2pCameraListener() {

        @Override
        public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {
            if (mCameraP2P != null) {
                // The whole buffer capacity is copied and sent, so with a 640-byte buffer, 640
                // bytes go to sendAudioTalkData on each callback.
                int length = pcm.capacity();
                KLog.e("TAG", "receeiveSpeakerEchoData pcmlength " + length + " sampleRate " + sampleRate);
                final byte[] pcmData = new byte[length];
                pcm.get(pcmData, 0, length);
                mCameraP2P.sendAudioTalkData(pcmData,length);
            }
        }

        @Override
        public void onSessionStatusChanged(Object camera, int nativeCode, int errCode) {
            super.onSessionStatusChanged(camera, nativeCode, errCode);
            //会话超时或断开时重连一次
            if((errCode == -3 || errCode ==-105) && !reConnect){
                reConnect = true;
                mCameraP2P.connect(devId,new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        KLog.e("涂鸦涂鸦","遇到超时");
                        mHandler.sendMessage(MessageUtil.getMessage(2033,0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageUtil.getMessage(2033,1,errCode));
                    }
                });
            }
        }
    };




    private boolean is180 = false;
    /**
     * Feature JSON for decoder post-processing. zhuan180 and zhuan0 differ only in the rotation
     * field, 2 here and 0 below, so switching between them changes only that setting.
     */
    String zhuan180 = "{\n" +
            "    \"DecPostProcess\":{\n" +
            "        \"video\":[\n" +
            "            {\n" +
            "                \"restype\":\"4\",\n" +
            "                \"oldres\":\"944*1080\",\n" +
            "                \"newres\":\"1920*1080\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"restype\":\"2\",\n" +
            "                \"oldres\":\"944*1080\",\n" +
            "                \"newres\":\"1920*1080\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"mirror\":0,\n" +
            "        \"rotation\":2\n" +
            "    }\n" +
            "}";

    String zhuan0 = "{\n" +
            "    \"DecPostProcess\":{\n" +
            "        \"video\":[\n" +
            "            {\n" +
            "                \"restype\":\"4\",\n" +
            "                \"oldres\":\"944*1080\",\n" +
            "                \"newres\":\"1920*1080\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"restype\":\"2\",\n" +
            "                \"oldres\":\"944*1080\",\n" +
            "                \"newres\":\"1920*1080\"\n" +
            "            }\n" +
            "        ],\n" +
            "        \"mirror\":0,\n" +
            "        \"rotation\":0\n" +
            "    }\n" +
            "}";

    /**
     * Once the timer is stopped, an active recording is stopped while the session is still
     * connected. Only then does disconnect run, and destroyP2P comes last, after which mCameraP2P
     * must not be used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopUpdateTimer();
        if (mHandler != null) {
            // Once the timer is cancelled, pending messages are dropped so no queued UI update runs after destruction.
            // The session is then disconnected and the P2P object destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCameraP2P != null) {
            if (isRecording) {
                mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {

                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {

                    }
                });
                isRecording = false;
            }
            mCameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {

                }
            });
            mCameraP2P.destroyP2P();
        }
    }

    /**
     * handle connect
     *
     * @param msg
     */
    private void handleConnect(Message msg) {
        // Does nothing once the activity is finishing or the fragment is detached, because
        // getString and the views are unusable after detachment. On failure, msg.obj holds the
        // error code that is appended to the message.
        if (mActivity != null && !mActivity.isFinishing() && isAdded()) {
            if (msg.arg1 == 0) {//arg1为0表示连接成功,非0表示连接失败
                preview();

            } else {
                Object errCode = msg.obj;
                setLoadingFail(mActivity.getString(R.string.connect_failed) + errCode);
            }
        }

    }

    //设置预览
    private void preview() {
        // Starts the stream at the current videoClarity, 4 by default, and sets isPlay on success.
        // It is reached only after a successful connect, and has the same activity and attachment
        // guard as handleConnect.
        if (mActivity != null && !mActivity.isFinishing() && isAdded()) {
            mCameraP2P.startPreview(videoClarity, new OperationDelegateCallBack() {//开始预览
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    KLog.e("涂鸦", "start preview onSuccess" + data);
                    isPlay = true;
                    setLoadingSuccess();

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    KLog.e("涂鸦", "start preview onFailure, errCode: " + errCode);


                    setLoadingFail(getString(R.string.bofangshibai) + errCode);
                    isPlay = false;

                }
            });
        }
    }

    //清晰度切换
    private void handleClarity(Message msg) {
        // When 2054 arrives, videoClarity already holds the value the SDK returned, so the label
        // follows it: 4 shows HD and any other value shows the balanced label.
        if (msg.arg1 == 0) {
            textviewQxd.setText(getString(videoClarity == 4 ? R.string.quality_hd : R.string.quality_balanced));
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    /**
     * Sends a feature JSON string, in the shape of zhuan0 or zhuan180, to the camera through
     * setDeviceFeatures. Without a P2P object it does nothing.
     */
    private void fanzhuanClick(String targetFeatures) {
        if (mCameraP2P != null) {
            //旋转
            RenderFeaturesBean renderFeaturesBean = new RenderFeaturesBean();
            mCameraP2P.setDeviceFeatures(targetFeatures);
        }

    }

    /**
     * Asks for RECORD_AUDIO and, once it is granted, toggles two-way talk. The active icon is set
     * before startAudioTalk is called, and is reverted if the call fails. Stopping always clears
     * isSpeaking and restores the idle icon, even when the SDK reports an error. Icon changes made
     * from SDK callbacks go through runOnUiThread.
     */
    public void speakClick(final ImageView talkImg) {

        new RxPermissions(this).requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                String permissionName = permission.name;
                if (permission.granted) {

                    if (isSpeaking) {
                        mCameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                isSpeaking = false;
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        talkImg.setImageResource(R.mipmap.icon_weiduijianganniu);
                                    }
                                });
                                mHandler.sendMessage(MessageUtil.getMessage(2023, 0));
                            }

                            @Override
                            public void onFailure(int sessionId, int requestId, int errCode) {
                                isSpeaking = false;
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        talkImg.setImageResource(R.mipmap.icon_weiduijianganniu);
                                    }
                                });
                                mHandler.sendMessage(MessageUtil.getMessage(2023, 1, errCode));
                            }
                        });
                    } else {
                        talkImg.setImageResource(R.mipmap.icon_duijianganniu);
                        mCameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                isSpeaking = true;
                                mHandler.sendMessage(MessageUtil.getMessage(2022, 0));
                            }

                            @Override
                            public void onFailure(int sessionId, int requestId, int errCode) {
                                isSpeaking = false;
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        talkImg.setImageResource(R.mipmap.icon_weiduijianganniu);
                                    }
                                });
                                mHandler.sendMessage(MessageUtil.getMessage(2022, 1));
                            }
                        });


                    }

                } else {
                    ToastUtil.showLongToast(getString(R.string.maikefengquanxian));
                }
            }
        });
    }


    /**
     * Needs storage permission, a usable SD card and at least 10485760 (10 × 1024 × 1024) of
     * remaining space as measured by SDCardUtil. If any check fails, a toast is shown and nothing
     * is captured. The image gets the current millisecond time as its name and goes into a
     * subfolder of the app's external files directory, which is created when missing.
     */
    private void snapShotClick() {
        new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        if (permission.granted) {
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }

                            // File names differ for captures taken in different milliseconds.
                            // Recordings are saved to the same folder under .mp4 names.
                            String fileName = System.currentTimeMillis() + ".jpg";
                            String path = mActivity.getExternalFilesDir(null).getPath() + "/Hexaloom";

                            File file = new File(path);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // On success the image is decoded from the path built here, not from
                            // filePath. If it decodes to a bitmap, it is saved to the system
                            // album. A failure posts 2017 with the error code, and handlesnapshot
                            // shows it as a toast.
                            mCameraP2P.snapshot(path, fileName, mActivity, new OperationDelegateCallBack() {
                                @Override
                                public void onSuccess(int sessionId, int requestId, String filePath) {
                                    mHandler.sendMessage(MessageUtil.getMessage(2017, 0));
                                    Bitmap mBitmap = BitmapUtil.openImage(path + "/" + fileName);
                                    KLog.e("涂鸦", "保存到相册" + path + "/" + fileName);
                                    if (mBitmap != null) {
                                        KLog.e("涂鸦", "保存到相册");
                                        BitmapUtil bitmapUtil = new BitmapUtil();
                                        bitmapUtil.SaveToAlbum(mActivity, mBitmap);

                                    }
                                }

                                @Override
                                public void onFailure(int sessionId, int requestId, int errCode) {
                                    mHandler.sendMessage(MessageUtil.getMessage(2017, 1, errCode));
                                }
                            });
                        } else {
                            ToastUtil.showToast("您禁用了存储权限");
                        }
                    }
                });

    }

    /**
     * Requests the opposite of previewMute: 1 asks for 0 and 0 asks for 1. On success it stores
     * the value the SDK returns, not the one requested, so the icon in handleMute matches what the
     * camera reports.
     */
    private void muteClick() {

        int setValue = 0;//需要设置的值
        if (previewMute == 1) {
            setValue = 0;
        } else {
            setValue = 1;
        }
        //previewMute  0非静音   1静音
        mCameraP2P.setMute(setValue, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                KLog.e("涂鸦", data);
                previewMute = Integer.valueOf(data);
                mHandler.sendMessage(MessageUtil.getMessage(2024, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2024, 1, errCode));
            }
        });


    }

    /**
     * Switches between the two levels: a current value of 4 requests 2, and any other value
     * requests 4. videoClarity changes only from the SDK's reply, after which 2054 lets
     * handleClarity refresh the label.
     */
    private void setVideoClarity() {
        //清晰度数字标识：4高清，2标清
        int setValue = videoClarity == 4 ? 2 : 4;//需要设置的清晰度

        //清晰度设置
        mCameraP2P.setVideoClarity(setValue, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                //data为修改成功后回传值
                videoClarity = Integer.valueOf(data);
                mHandler.sendMessage(MessageUtil.getMessage(2054, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2054, 1, errCode));
            }
        });
    }


    /**
     * Runs the same permission and storage checks as snapShotClick, then uses isRecording to
     * choose between start and stop. Starting writes a .mp4 named by the millisecond time into the
     * app folder. On success it sets isRecording and posts 2019, so recordStatue(true) runs on the
     * handler thread; on failure it posts 2018.
     */
    private void recordClick() {
        new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        if (permission.granted) {
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }
                            if (!isRecording) {//是否在录像
                                String fileName = System.currentTimeMillis() + ".mp4";
                                String path = mActivity.getExternalFilesDir(null).getPath() + "/Hexaloom";
                                File file = new File(path);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }


                                mCameraP2P.startRecordLocalMp4(path, fileName, mActivity, new OperationDelegateCallBack() {//开始录像
                                    @Override
                                    public void onSuccess(int sessionId, int requestId, String data) {
                                        isRecording = true;
                                        // sendEmptyMessage leaves arg1 at 0, and case 2019 does
                                        // not read it anyway.
                                        mHandler.sendEmptyMessage(2019);
                                        KLog.e("涂鸦", "record :" + data);
                                    }

                                    @Override
                                    public void onFailure(int sessionId, int requestId, int errCode) {
                                        mHandler.sendEmptyMessage(2018);
                                    }
                                });


                            } else {
                                // On a successful stop, isRecording is cleared, 2020 is posted for
                                // the saved toast, and the returned file is copied to a new DCIM
                                // path that is then registered with the system album.
                                mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {//停止录像
                                    @Override
                                    public void onSuccess(int sessionId, int requestId, String filePath) {
                                        isRecording = false;
                                        KLog.e("涂鸦", "record :" + filePath);
                                        mHandler.sendMessage(MessageUtil.getMessage(2020, 0));

                                        if (filePath != null) {
                                            // The recording stays in the app folder. The copy made
                                            // by SaveUtils is what gets added to the album, and
                                            // the copy result is only logged.
                                            String fileName = SaveUtils.getSDcardDCIMFile(".mp4");
                                            KLog.e("涂鸦", "" + fileName);
                                            boolean copied = SaveUtils.copyFile(filePath, fileName);
                                            KLog.e("涂鸦", "" + copied);
                                            SaveUtils.saveVideoToSystemAlbum(fileName,mActivity);
                                        }
                                    }

                                    @Override
                                    public void onFailure(int sessionId, int requestId, int errCode) {
                                        isRecording = false;
                                        mHandler.sendMessage(MessageUtil.getMessage(2020, 1, errCode));
                                    }
                                });
                                // Runs as soon as the stop is requested, without waiting for the
                                // callback, so the clock and the locked buttons are reset whatever
                                // the stop result turns out to be.
                                recordStatue(false);
                            }
                        } else {
                            ToastUtil.showToast("您禁用了存储权限");
                        }
                    }
                });


    }

    /**
     * While recording, rlSd, ivMusic and textviewScreen are disabled and the counter restarts from
     * 0. The timer's first run fires at once, so the label changes from "00:00" to "00:01" almost
     * immediately. Passing false enables them again, hides the record bar and stops the timer.
     */
    private void recordStatue(boolean isSucess) {
        //录制成功
        if (isSucess) {
            rlSd.setEnabled(false);
            ivMusic.setEnabled(false);
            textviewScreen.setEnabled(false);
            mRealPlayRecordLy.setVisibility(View.VISIBLE);
            mRealPlayRecordTv.setText("00:00");
            mRecordSecond = 0;
            startUpdateTimer();
        } else {
            rlSd.setEnabled(true);
            ivMusic.setEnabled(true);
            textviewScreen.setEnabled(true);
            mRealPlayRecordLy.setVisibility(View.GONE);
            stopUpdateTimer();
        }
    }

    /**
     * Seconds since recording began. It is incremented on the Timer's thread and read on the
     * handler thread in updateRecordTime.
     */
    private int mRecordSecond = 0;

    /**
     * Each tick flips the record icon between visible and invisible, so it blinks, and formats the
     * count as mm:ss from the remainder within the hour. For example, 125 gives 02:05, and 3725 (%
     * 3600 = 125) also gives 02:05, so hours are not shown.
     */
    private void updateRecordTime() {
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        int tmepRecord = mRecordSecond;
        int hour = tmepRecord % 3600;
        int minite = hour / 60;
        int second = hour % 60;
        String time = String.format("%02d:%02d", minite, second);
        mRealPlayRecordTv.setText(time);
    }

    /**
     * Created together in startUpdateTimer and released together in stopUpdateTimer. Both are null
     * whenever no recording clock is running.
     */
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;

    /**
     * Ticks every 1000 ms, starting at once. The task runs off the main thread and only increments
     * the counter and posts MSG_PLAY_UI_UPDATE, leaving view changes to mHandler.
     */
    private void startUpdateTimer() {
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The counter is incremented before posting, so each message is handled after its
                // new value is set.
                mRecordSecond++;
                if (null != mHandler) {
                    mHandler.sendEmptyMessage(MSG_PLAY_UI_UPDATE);
                }
            }
        };
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * Removes ticks that are already queued first, so no stale time is drawn after stopping. It
     * then cancels the Timer and its task and clears both references. With no timer running, only
     * the queued messages are removed.
     */
    private void stopUpdateTimer() {
        mHandler.removeMessages(MSG_PLAY_UI_UPDATE);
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
     * Redraws the time only while isRecording is true, so a tick handled after a stop callback
     * cleared the flag changes nothing.
     */
    private void updateRealPlayUI() {

        //刷新录制时间
        if (isRecording) {
            updateRecordTime();
        }
    }


    /**
     * Handles message 2020 from the stop callback: arg1 0 shows the saved-to-album toast, and any
     * other value shows a generic failure toast.
     */
    private void handleVideoRecordOver(Message msg) {
        if (msg.arg1 == 0) {
            ToastUtil.showToast(getString(R.string.already_saved_to_volume));
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    /**
     * By the time this runs, previewMute already holds the SDK's reply, so 1 shows the closed
     * sound icon and 0 the open one.
     */
    private void handleMute(Message msg) {
        if (msg.arg1 == 0) {
            KLog.e("涂鸦", "声音" + previewMute);
            if (previewMute == 1) {
                mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
            } else {
                mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
            }

        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    /**
     * Only failures are reported here, since on success the snapshot callback saves the image
     * itself.
     */
    private void handlesnapshot(Message msg) {
        if (msg.arg1 != 0) {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    /**
     * Clarity text returned by getVideoClarity in setLoadingSuccess. It is null until the first
     * reply.
     */
    private String currVideoClarity;

    /**
     * Maps the clarity the camera reports to a label: "4" shows HD, "2" shows balanced, and any
     * other non-empty text shows the "other" label. A failure or an empty reply leaves the label
     * unchanged.
     */
    private void handleGetVideoClarity(Message msg) {
        if (mActivity != null && !mActivity.isFinishing() && isAdded()) {
            if (msg.arg1 == 0 && !TextUtils.isEmpty(currVideoClarity)) {
                String clarityTxt = getString(R.string.other);
                if (currVideoClarity.equals(String.valueOf(4))) {
                    clarityTxt = getString(R.string.quality_hd);
                } else if (currVideoClarity.equals(String.valueOf(2))) {
                    clarityTxt = getString(R.string.quality_balanced);
                }
                textviewQxd.setText(clarityTxt);
                KLog.e("涂鸦", "摄像头清晰度" + clarityTxt);
            }
        }
    }


    /**
     * 执行停止云台转动
     */
    public void ptzStop() {
        // Publishes true to ptz_stop through the PTZ instance, and skips the call when the SDK
        // gave no instance. Every arrow sends it on ACTION_UP and ACTION_CANCEL.
        if (null != thingIPCPTZ) {
            thingIPCPTZ.publishDps("ptz_stop", true, new ResultCallback("ptzStop"));
        }
    }

    //    mCurrentOrientation当前界面的方向
    private int mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Called when the configuration changes without the activity being recreated. The new
     * orientation is stored and the layout is switched in place.
     */
    @Override//监听横竖屏切换
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mCurrentOrientation = newConfig.orientation;
        switchScreenDirection();
    }

    /**
     * 切换屏幕方向
     */
    private void switchScreenDirection() {
        // In landscape the video view fills the width (-1 is MATCH_PARENT) and wraps its height
        // (-2 is WRAP_CONTENT), with no margins. The bars are hidden and the back and full-screen
        // buttons are shown.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mVideoView.getLayoutParams());
            lp.setMargins(0, 0, 0, 0);
            lp.width = -1;
            lp.height = -2;
            mVideoView.setLayoutParams(lp);

            ImmersionBar.with(this)
                    .reset()
                    .fullScreen(true)
                    .init();
            ivBack.setVisibility(View.VISIBLE);
            llFullBtn.setVisibility(View.VISIBLE);


        } else {

            // Portrait takes the width from DisplayMetrics again and restores the 9:16 height from
            // initCamera. It brings back the status-bar styling and hides the buttons used only in
            // landscape.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mVideoView.getLayoutParams());
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels;
            lp.height = height;
            mVideoView.setLayoutParams(lp);
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.title_bar)
                    .fitsSystemWindows(true)
                    .init();

            ivBack.setVisibility(View.GONE);
            llFullBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Shared result handler for PTZ and motion publishes; method only labels the log line. On
     * success it rereads the cached device data through cameraStatus, so the motion icon follows
     * any change. On error it logs and shows a toast with the SDK's message.
     */
    class ResultCallback implements IResultCallback {

        private final String method;

        public ResultCallback(String method) {
            this.method = method;
        }

        @Override
        public void onError(String code, String error) {
            KLog.e("涂鸦", method + " invoke error: " + error);
            ToastUtil.showToast("Operation failed:" + error);
        }

        @Override
        public void onSuccess() {
            KLog.e("涂鸦", method + " invoke success");
            cameraStatus();
        }
    }

    /**
     * Publishes the direction string to ptz_control. The arrow listeners pair each call with
     * ptzStop when the finger lifts or the gesture is cancelled.
     */
    public void ptzControl(String paramStr) {
        if (null != thingIPCPTZ) {
            thingIPCPTZ.publishDps("ptz_control", paramStr,
                    new ResultCallback("ptzControl"));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tu_ya_camara;
    }

    @Override
    protected void initData() {

    }

    /**
     * Forwards the three buttons to the parent, but only when the parent is a Dev4gOneNewFragment.
     * ACTION_DOWN on up, stop or down calls openTouch, stopTouch or downTouch, and ACTION_UP or
     * ACTION_CANCEL on any of them calls cancelTouch. Returning false lets each view's own touch
     * handling run too, so the later ACTION_UP reaches this listener only if that view consumed
     * ACTION_DOWN.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            //手指抬起或取消
            case ACTION_UP:
            case ACTION_CANCEL:
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof Dev4gOneNewFragment) {
                    Dev4gOneNewFragment dev4gOneNewFragment = (Dev4gOneNewFragment) parentFragment;
                    dev4gOneNewFragment.cancelTouch();
                }
                break;
            case ACTION_DOWN:
                Fragment parentFragment2 = getParentFragment();
                KLog.e("touch", "按下");
                switch (v.getId()) {
                    case R.id.imageview_down:
                        if (parentFragment2 instanceof Dev4gOneNewFragment) {
                            Dev4gOneNewFragment dev4gOneNewFragment = (Dev4gOneNewFragment) parentFragment2;
                            dev4gOneNewFragment.downTouch();
                        }
                        break;
                    case R.id.imageview_stop:
                        if (parentFragment2 instanceof Dev4gOneNewFragment) {
                            Dev4gOneNewFragment dev4gOneNewFragment = (Dev4gOneNewFragment) parentFragment2;
                            dev4gOneNewFragment.stopTouch();
                        }
                        break;
                    case R.id.imageview_up:
                        if (parentFragment2 instanceof Dev4gOneNewFragment) {
                            Dev4gOneNewFragment dev4gOneNewFragment = (Dev4gOneNewFragment) parentFragment2;
                            dev4gOneNewFragment.openTouch();
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;

        }
        return false;
    }

    /**
     * ButterKnife click routing for the bound views. The talk and full-screen cases call into the
     * parent inside try/catch, so a failure there is only printed.
     */
    @OnClick({R.id.iv_back, R.id.rl_xuanzhuan, R.id.textview_full, R.id.rl_sd, R.id.iv_music, R.id.textview_screen, R.id.textview_picture, R.id.textview_talk, R.id.textview_qxd, R.id.realplay_sound_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles data point "103". Its cached value is read as text and parsed, so "true"
            // publishes false, and anything else, "false" included, publishes true. When the point
            // is absent, nothing is sent.
            case R.id.rl_xuanzhuan:
                Object oecPostProcess = queryValueByDPID("103");
                if (null != oecPostProcess) {
                    publishDps("103", !Boolean.parseBoolean(String.valueOf(oecPostProcess)));
                } else {
                    KLog.e("水印", "不支持");
                }
                break;
            case R.id.textview_qxd://调节清晰度
                setVideoClarity();
                break;
            case R.id.textview_picture://录制
                recordClick();
                break;
            case R.id.textview_screen://拍照
                snapShotClick();
                break;
            case R.id.textview_talk://对讲
                try {
                    Fragment parentFragment2 = getParentFragment();
                    if (parentFragment2 instanceof Dev4gOneNewFragment) {
                        Dev4gOneNewFragment dev4gOneNewFragment = (Dev4gOneNewFragment) parentFragment2;
                        RelativeLayout talkView = dev4gOneNewFragment.getTalkView();
                        // Hiding the parent's talk panel also ends a running talk through
                        // stopSpeak. Showing it only changes visibility.
                        if (talkView.getVisibility() == View.VISIBLE) {
                            talkView.setVisibility(View.INVISIBLE);
                            stopSpeak();
                        } else {
                            talkView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_music://移动侦测
                // Publishes the inverse of isOpenMotion to motion_switch. isOpenMotion itself
                // changes only when ResultCallback.onSuccess re-runs cameraStatus.
                if (null != thingIPCPTZ) {
                    if (!isOpenMotion) {
                        thingIPCPTZ.publishDps("motion_switch", true, new ResultCallback("ptzMotion"));
                    } else {
                        thingIPCPTZ.publishDps("motion_switch", false, new ResultCallback("ptzMotion"));
                    }
                }
                break;
            case R.id.rl_sd:
                getBottomList();
                break;
            case R.id.realplay_sound_btn://声音
                muteClick();
                break;
            case R.id.textview_full://全屏
            case R.id.iv_back://全屏
                // The parent switches orientation first, then chongxin rebuilds the render view
                // and binds it to the P2P session.
                try {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof Dev4gOneNewFragment) {
                        Dev4gOneNewFragment dev4gOneNewFragment = (Dev4gOneNewFragment) parentFragment;
                        dev4gOneNewFragment.hengshuping();
                    }
                    chongxin();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    /**
     * Returns the raw cached value for dpId, or null when the bean, its map or the entry is
     * missing. A missing entry and a stored null look the same to callers.
     */
    private Object queryValueByDPID(String dpId) {
        DeviceBean bean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (bean != null) {
            Map<String, Object> map = bean.getDps();
            if (null != map) {
                return map.get(dpId);
            }
        }
        return null;
    }

    /**
     * The device handle is created on first use and reused after that. The point is sent as a
     * one-entry JSON object, so dps "103" with value false becomes {"103":false}. Results are only
     * logged.
     */
    private void publishDps(String dps, Object value) {
        if (iTuyaDevice == null) {
            iTuyaDevice = ThingHomeSdk.newDeviceInstance(devId);
        }
        JSONObject object = new JSONObject();
        object.put(dps, value);
        String dpsStr = object.toString();
        iTuyaDevice.publishDps(dpsStr, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("翻转", "publishDps err " + dpsStr);
            }

            @Override
            public void onSuccess() {
                KLog.e("翻转", "publishDps suc " + dpsStr);
            }
        });
    }

    /**
     * Repeats the callback and createVideoView pair from initCamera, so the newly created render
     * view is passed to mCameraP2P. Without a P2P object the view is created but not bound.
     */
    private void chongxin() {
        KLog.e("涂鸦", "chongxin");
        mVideoView.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (mCameraP2P != null)
                    mCameraP2P.generateCameraView(view);
            }
        });
        mVideoView.createVideoView(devId);
    }

    /**
     * Fetches the camera list from the app server and opens TuYaCameraSDActivity for the first
     * entry whose serial equals devId. If no entry matches, nothing happens.
     */
    private void getBottomList() {
        new OkgoNetwork(mActivity).getCameraList("", new BeanCallback<CameraBottomListBean>(mActivity, CameraBottomListBean.class, true) {
            @Override
            public void onSuccess(CameraBottomListBean cameraBottomListBean, String callBackUrl) {
                List<CameraBottomListBean.ResultBean> result = cameraBottomListBean.getResult();
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getDevice_seria().equals(devId)) {
                        CameraBottomListBean.ResultBean bean = result.get(i);
                        TuYaCameraSDActivity.Launch(mActivity, devId, bean);
                        break;
                    }
                }


            }
        });
    }

    /**
     * Created lazily by publishDps and kept for later publishes. It is null until the first
     * data-point toggle.
     */
    private IThingDevice iTuyaDevice;


    /**
     * Acts only while isSpeaking is true, and either outcome of stopAudioTalk clears the flag. It
     * leaves the talk icon unchanged, unlike the stop path in speakClick.
     */
    private void stopSpeak() {
        if (isSpeaking) {
            mCameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    isSpeaking = false;
                    mHandler.sendMessage(MessageUtil.getMessage(2023, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    isSpeaking = false;
                    mHandler.sendMessage(MessageUtil.getMessage(2023, 1, errCode));
                }
            });
        }
    }
}
