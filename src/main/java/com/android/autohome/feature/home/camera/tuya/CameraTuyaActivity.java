/*
 * Shows a live camera feed through the Thing IPC SDK and lets the user control the camera from the
 * screen: pan-tilt moves, talk, mute, clarity, snapshot, local MP4 recording, image flip and the
 * switch tied to data point "134". initView reads the device id and list item from the intent,
 * sizes the video area and calls initCamera, which creates the P2P object and binds it to the
 * view. onResume then connects, and a successful connect leads to preview. Most SDK callbacks
 * report their results as coded messages to mHandler, whose handler methods update the views on
 * the main thread. onPause stops talk, preview and the connection, and onDestroy also stops
 * recording and destroys the P2P object.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.RenderFeaturesBean;
import com.android.autohome.feature.home.camera.ez.CameraSettingActivity;
import com.android.autohome.feature.home.camera.tuya.utils.MessageUtil;
import com.android.autohome.feature.home.event.RefreshCameraNameEvent;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;
import com.android.autohome.widget.dlroundmenuview.Interface.OnMenuClickListener;
import com.android.autohome.widget.dlroundmenuview.Interface.OnMenuTouchListener;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thingclips.smart.android.camera.sdk.ThingIPCSdk;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCCore;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;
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

import io.reactivex.functions.Consumer;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 涂鸦摄像头
 */

public class CameraTuyaActivity extends BaseActivity {
    @BindView(R.id.fullscreen_button)
    CheckTextButton fullscreenButton;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplayLoading;
    @BindView(R.id.realplay_play_iv)
    ImageView realplayPlayIv;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView realplayPageAnimIv;
    @BindView(R.id.realplay_tip_tv)
    TextView realplayTipTv;
    @BindView(R.id.realplay_tip_orange)
    TextView realplayTipOrange;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout realplayPrivacyLy;
    @BindView(R.id.realplay_play_btn)
    ImageButton realplayPlayBtn;
    /**
     * Shows the clarity label. Tapping it switches between the two clarity levels.
     */
    @BindView(R.id.realplay_quality_btn)
    Button realplayQualityBtn;
    /**
     * Its background follows previewMute: the closed icon when muted, the open icon otherwise.
     */
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;
    /**
     * Hosts the rendered stream. initCamera hands its created view to mCameraP2P, and onResume
     * binds it again on each resume.
     */
    @BindView(R.id.realplay_sv)
    ThingCameraView mVideoView;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout realplayLoadingRl;
    @BindView(R.id.realplay_page_ly)
    FrameLayout realplayPageLy;
    @BindView(R.id.realplay_control_rl)
    LinearLayout realplayControlRl;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    /**
     * Round direction pad. Its four positions send pan-tilt moves while held, and a click on its
     * core, reported as position -1, toggles talk. The core's color shows the talk state.
     */
    @BindView(R.id.dl_rmv)
    DLRoundMenuView dlRmv;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_talk)
    ImageView ivTalk;
    /**
     * Toggles the value published as motion_switch. Its icon mirrors data point "134" as read by
     * cameraStatus.
     */
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    /**
     * Flip button; each tap inverts data point "103".
     */
    @BindView(R.id.textview_xuanzuan)
    RelativeLayout textviewXuanzuan;
    /**
     * Snapshot button. recordStatue disables it while a recording runs.
     */
    @BindView(R.id.textview_screen)
    RelativeLayout textviewScreen;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.rl_cloud)
    RelativeLayout rlCloud;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    /**
     * Container whose layout params portrait and landscape swap between a full-width box of the
     * computed height and a full-screen box.
     */
    @BindView(R.id.camera_video_view_Rl)
    RelativeLayout cameraVideoViewRl;
    @BindView(R.id.top_view)
    View topView;
    /**
     * Toolbar, shown in portrait and hidden in landscape.
     */
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.realplay_flow_tv)
    TextView realplayFlowTv;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView realplayFullPtzPromptIv;
    /**
     * Record indicator, toggled on each timer tick so that it blinks.
     */
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;
    /**
     * Elapsed recording time as mm:ss, reset to 00:00 when recording starts.
     */
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;

    /**
     * Message code posted once a second by the record timer. It is handled by the same mHandler as
     * the SDK result codes.
     */
    public final static int MSG_PLAY_UI_UPDATE = 200;

    /**
     * Device id from the launching intent. It identifies the device for the SDK lookups, publishes
     * and connects in this class.
     */
    private String devId;

    /**
     * Created lazily by publishDps on first use and reused for later data point writes.
     */
    private IThingDevice iTuyaDevice;

    /**
     * Set once the session listener has started a reconnect. Nothing in this class clears it, so
     * the listener retries at most once per activity instance.
     */
    private boolean reConnect;

    /**
     * Stays null when the SDK core is unavailable. The talk, snapshot, mute, clarity and record
     * methods and the lifecycle hooks all check it first.
     */
    private IThingSmartCameraP2P mCameraP2P;
    /**
     * Pan-tilt handle fetched in initCamera. Besides direction moves it also publishes the switch
     * toggled by ivMusic; when it is null, those controls do nothing.
     */
    private IThingIPCPTZ thingIPCPTZ;

    /**
     * True only between a preview success and either onPause or a preview failure. onPause stops
     * preview only when it is set.
     */
    private boolean isPlay = false;
    /**
     * Read by speakClick to choose between start and stop, and by onPause to end an open talk
     * session.
     */
    private boolean isSpeaking = false;
    /**
     * Set by the start-record success callback and cleared by the stop callbacks or onDestroy.
     * recordClick chooses start or stop from it, and updateRealPlayUI advances the clock only
     * while it is set.
     */
    private boolean isRecording = false;
    /**
     * Mute state, 1 when muted. It starts at 1 to match the closed sound icon set in initCamera,
     * and it is replaced by the value the SDK returns after each setMute.
     */
    private int previewMute = 1;

    /**
     * The portrait video height is width * 9 / 16 in integer math. For example, a 1080 px wide
     * display gives 9720 / 16 = 607 px.
     */
    private static final int ASPECT_RATIO_WIDTH = 9;
    private static final int ASPECT_RATIO_HEIGHT = 16;
    // 4 = HD, 2 = balanced
    private int videoClarity = 4;
    /**
     * Seconds since recording began. The timer thread increments it, updateRecordTime reads it on
     * the main thread, and recordStatue(true) resets it to 0.
     */
    private int mRecordSecond = 0;

    /**
     * 视频清晰度
     */
    private String currVideoClarity;
    /**
     * Display width in px, read once in initView. height is derived from it and reused each time
     * portrait runs.
     */
    private int width;
    private int height;
    /**
     * List entry from the intent. initView reads its name for the title, it is passed to the
     * settings and SD screens, and onEvent renames it.
     */
    private CameraBottomListBean.ResultBean item;
    /**
     * Mirror of data point "134" as last read by cameraStatus. The ivMusic click publishes the
     * opposite value.
     */
    private boolean isOpenMotion = false;

    /**
     * Starts this screen for a result with request code 100. It stores the two extras under the
     * keys that initView reads back; the item is read with getSerializableExtra.
     */
    public static void Launch(Activity activity, String devId, CameraBottomListBean.ResultBean item) {
        Intent intent = new Intent(activity, CameraTuyaActivity.class);
        intent.putExtra("intent_devId", devId);
        intent.putExtra("item", item);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera_tuya;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps dark status bar icons over top_view. landscape and portrait later hide or show the
        // bars through the same helper.
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.top_view)
                .addTag("PicAndColor")
                .statusBarDarkFont(true)
                .init();
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.icon_a);
        // devId and item come from the extras set by Launch. item is used right away for the
        // title, so a launch without it fails here.
        devId = getIntent().getStringExtra("intent_devId");
        item = (CameraBottomListBean.ResultBean) getIntent().getSerializableExtra("item");
        titleBarTitle.setText(item.getDevice_name());
        // Keeps the display on while the live view is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // height must be set before portrait() runs, because portrait sizes the video box from it.
        // For example, 1080 px wide gives 607 px high.
        width = wm.getDefaultDisplay().getWidth();
        height = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;
        KLog.e("涂鸦", "" + width);
        portrait();

        // The cloud entry is hidden from the start, although recordStatue still toggles its
        // enabled state.
        rlCloud.setVisibility(View.GONE);
        // Creates the P2P object and binds the view. The connection is opened later, in onResume.
        initCamera();

        // Events arrive once per touch phase, so a move lasts from press until release or cancel.
        // A position outside 0 to 3 falls to default and does nothing here.
        dlRmv.setOnMenuTouchListener(new OnMenuTouchListener() {
            @Override
            public void OnMenuTouch(int event, int position) {
                KLog.e("position", position + "s");
                switch (position) {
                    case 0:
                        // Each direction moves only while held: ACTION_DOWN starts moving and
                        // ACTION_UP or CANCEL sends ptz_stop. Other actions, such as MOVE, send
                        // nothing. Position 0 sends "0", 1 sends "6", 2 sends "4" and 3 sends "2".
                        if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                            ptzStop();
                        } else if (event == MotionEvent.ACTION_DOWN) {
                            //向前
                            ptzControl("0");
                        }
                        break;
                    case 1:
                        if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                            ptzStop();
                        } else if (event == MotionEvent.ACTION_DOWN) {
                            ptzControl("6");
                        }
                        break;
                    case 2:
                        if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                            ptzStop();
                        } else if (event == MotionEvent.ACTION_DOWN) {
                            ptzControl("4");
                        }
                        break;
                    case 3:
                        KLog.e("left点击");
                        if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                            ptzStop();
                        } else if (event == MotionEvent.ACTION_DOWN) {
                            ptzControl("2");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Talk toggles only when recording is off, so talk can neither start nor stop while a
        // recording runs.
        dlRmv.setOnMenuClickListener(new OnMenuClickListener() {
            @Override
            public void OnMenuClick(int position) {
                if (position == -1 && !isRecording) {
                    speakClick();
                }
            }
        });

    }

    /**
     * Camera operation
     *
     * @param operation
     */
    public void ptzControl(String operation) {
        // Does nothing when no pan-tilt handle was obtained. The result goes only to
        // ResultCallback, which logs it, shows a toast on error and re-reads the status on
        // success.
        if (thingIPCPTZ != null) {
            // 方向："0" 上, "2" 左, "4" 下, "6" 右
            thingIPCPTZ.publishDps("ptz_control", operation, new ResultCallback("ptzControl"));
        }
    }

    /**
     * camera operation stop
     */
    public void ptzStop() {
        // Publishes ptz_stop with true. The pad calls it on release or cancel, and the swipe
        // callback calls it from onCancel.
        if (thingIPCPTZ != null) {
            thingIPCPTZ.publishDps("ptz_stop", true, new ResultCallback("ptzStop"));
        }
    }

    /**
     * 摄像头状态
     */
    private void cameraStatus() {
        // Reads the SDK's cached device bean, not the live device, so the result is only as
        // current as that cache. Only data point "134" is acted on; when it is absent, the icon
        // and isOpenMotion keep their previous values.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            Map<String, Object> dps = deviceBean.getDps();
            String schema = deviceBean.getSchema();
            KLog.e("涂鸦遍历schema", schema);
            for (Map.Entry<String, Object> entry : dps.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (key.equals("134")) {
                    KLog.e("涂鸦遍历dp", key);
                    KLog.e("涂鸦遍历dp", value.toString());
                    // Compares the string form, so both a Boolean true and the text "true" count
                    // as on. Any other value turns the icon and flag off.
                    if (value.toString().equals("true")) {
                        ivMusic.setImageResource(R.mipmap.sxt_xx);
                        isOpenMotion = true;
                    } else {
                        ivMusic.setImageResource(R.mipmap.sxt_xx_close);
                        isOpenMotion = false;
                    }
                }
            }
        }

    }

    private void initCamera() {
        // The core and pan-tilt handles come from the SDK. If the core is null, no P2P object is
        // created and only a toast reports it.
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        thingIPCPTZ = ThingIPCSdk.getPTZInstance(devId);

        // 请求当前摄像机状态
        // request current camera state
        cameraStatus();

        // Shows the spinner now. It stays until connect and preview report success or failure.
        setStartloading();

        /**
         * 默认静音
         */
        mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);

        /**
         * 默认高清
         */
        realplayQualityBtn.setText(getString(R.string.quality_hd));
        // mCameraP2P is assigned before createVideoView runs below, so onCreated finds it when it
        // binds the view.
        if (cameraInstance != null) {
            mCameraP2P = cameraInstance.createCameraP2P(devId);
        }
        // The callback is registered before createVideoView so the created view is handed to the
        // P2P session as soon as it appears.
        mVideoView.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                //Set the displayed view
                if (mCameraP2P != null) {
                    mCameraP2P.generateCameraView(view);
                }
            }
        });

        mVideoView.createVideoView(devId);
        // A missing P2P object only shows a toast. The rest of the setup still runs, and the
        // P2P-based buttons then return early.
        if (mCameraP2P == null) {
            ToastUtil.showToast(getString(R.string.not_support_device));
        }
        // Swipe steering on the video is wired only when data point "119" has a value. It uses the
        // same direction codes as the pad.
        if (querySupportByDPID("119")) {
            //控制上下左右
            mVideoView.setOnRenderDirectionCallback(new OnRenderDirectionCallback() {
                @Override
                public void onLeft() {
                    ptzControl("2");
                }

                @Override
                public void onRight() {
                    ptzControl("6");
                }

                @Override
                public void onUp() {
                    ptzControl("0");
                }

                @Override
                public void onDown() {
                    ptzControl("4");
                }

                @Override
                public void onCancel() {
                    ptzStop();
                }
            });
        }

    }

    /**
     * 横屏
     */

    public void landscape() {
        // Hides the system bars, forces landscape and stretches the video container to match its
        // parent in both axes (-1). The toolbar is hidden and the in-video back button is shown.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(-1, -1);
        linearParams.gravity = Gravity.CENTER;
        cameraVideoViewRl.setLayoutParams(linearParams);
        llTool.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * 竖屏
     */
    public void portrait() {
        // Reverses landscape: the bars are shown, portrait is forced, and the container gets full
        // width and the height computed in initView.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(-1, height);
        linearParams.gravity = Gravity.CENTER;
        cameraVideoViewRl.setLayoutParams(linearParams);
        llTool.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.GONE);
    }

    /**
     * True only when the cached bean exists, has a dps map, and holds a non-null value under dpID.
     * A missing bean, map or key gives false.
     */
    private boolean querySupportByDPID(String dpID) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            Map<String, Object> dps = deviceBean.getDps();
            return (dps != null && dps.get(dpID) != null);
        }

        return false;
    }

    /**
     * 设置开始加载图标和布局
     */
    private void setStartloading() {
        // Posts to the UI thread, so it can be called from any thread. It shows the loading
        // overlay with the spinner and hides the tips, play icon and privacy notice.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.VISIBLE);
                realplayTipTv.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
                realplayLoading.setVisibility(View.VISIBLE);
                realplayPlayIv.setVisibility(View.GONE);
                realplayPrivacyLy.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置播放失败
     */
    public void setLoadingFail(final String errorStr) {
        // Posted to the UI thread because connect and preview failures arrive from SDK callbacks.
        // The overlay stays visible, showing the error text instead of the spinner.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.VISIBLE);
                realplayTipTv.setVisibility(View.VISIBLE);
                realplayTipTv.setText(errorStr);
                realplayLoading.setVisibility(View.GONE);
                realplayPlayIv.setVisibility(View.GONE);
                realplayPrivacyLy.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Set the video starts playing
     */
    private void setLoadingSuccess() {
        // Hides the overlay with INVISIBLE, which keeps its layout space, then asks the device for
        // its current clarity. The answer reaches mHandler as code 2053, with arg1 set to 1 on
        // failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.INVISIBLE);
                realplayTipTv.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
                realplayLoading.setVisibility(View.GONE);
                realplayPlayIv.setVisibility(View.GONE);
                if (mCameraP2P != null) {
                    mCameraP2P.getVideoClarity(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            // Stored before the message is sent, so handleGetVideoClarity can read
                            // it when the message runs.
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

    // arg1 of a result message: 0 = success, 1 = failure
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            KLog.e("涂鸦", "msg.what" + msg.what);
            // Routes each result code to its handler method. Unknown codes match no case, and the
            // base Handler.handleMessage called after the switch does nothing with them. The
            // no-argument Handler is bound to the looper of the thread that builds the activity.
            switch (msg.what) {
                case 2033:
                    // connect
                    handleConnect(msg);
                    break;
                case 2022:
                    // start talk
                    handleStartTalk(msg);
                    break;
                case 2023:
                    // stop talk
                    handleStopTalk(msg);
                    break;
                case 2024:
                    // mute
                    handleMute(msg);
                    break;
                case 2017:
                    // snapshot
                    handlesnapshot(msg);
                    break;
                case 2053:
                    // get video clarity
                    handleGetVideoClarity(msg);
                    break;
                case 2054:
                    // set video clarity
                    handleClarity(msg);
                    break;
                // Codes 2019 and 2018 are sent with sendEmptyMessage, so they carry no arg1; the
                // code itself marks success or failure.
                case 2019:
                    // start record success
                    recordStatue(true);
                    break;
                case 2018:
                    // start record fail
                    ToastUtil.showToast(getString(R.string.operation_failed));
                    break;
                case 2020:
                    // stop record
                    handleVideoRecordOver(msg);
                    break;
                case MSG_PLAY_UI_UPDATE:
                    updateRealPlayUI();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Set record
     *
     * @param status true is recoding
     */
    private void recordStatue(boolean status) {
        // While recording, the talk, fullscreen, cloud, SD, ivMusic and snapshot controls are
        // disabled; the sound, quality and pad controls stay enabled. The clock is reset to 00:00
        // before the timer starts.
        if (status) {
            rlTalk.setEnabled(false);
            fullscreenButton.setEnabled(false);
            rlCloud.setEnabled(false);
            rlSd.setEnabled(false);
            ivMusic.setEnabled(false);
            textviewScreen.setEnabled(false);

            mRealPlayRecordLy.setVisibility(View.VISIBLE);
            mRealPlayRecordTv.setText("00:00");
            mRecordSecond = 0;
            startUpdateTimer();
        } else {
            // Re-enables the same controls, hides the record row and stops the timer. The elapsed
            // count is reset only when the next recording starts.
            rlTalk.setEnabled(true);
            fullscreenButton.setEnabled(true);
            rlCloud.setEnabled(true);
            rlSd.setEnabled(true);
            ivMusic.setEnabled(true);
            textviewScreen.setEnabled(true);

            mRealPlayRecordLy.setVisibility(View.GONE);
            stopUpdateTimer();
        }
    }

    private void updateRecordTime() {

        // Flipping the icon on each tick makes it blink, one second visible and one second hidden.
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }

        // Hours are dropped. For example, 3725 seconds gives 3725 % 3600 = 125, so minute 2,
        // second 5, shown as "02:05".
        int review = mRecordSecond % 3600;
        int minute = review / 60;
        int second = review % 60;
        String timeStr = String.format("%02d:%02d", minute, second);
        mRealPlayRecordTv.setText(timeStr);
    }

    /**
     * A new Timer and task are made for each recording, and both are set to null on stop. A second
     * stopUpdateTimer call, from recordStatue(false) and then onDestroy, only clears pending
     * ticks.
     */
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;

    private void startUpdateTimer() {
        // The task runs on the Timer's own thread, so it only counts and posts MSG_PLAY_UI_UPDATE.
        // The text changes later, on the handler's thread.
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {
                mRecordSecond++;
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_PLAY_UI_UPDATE);
                }
            }
        };
        // A delay of 0 makes the first tick run at once, so the display moves from 00:00 to 00:01
        // right after start and then advances every 1000 ms.
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    private void stopUpdateTimer() {
        // Pending ticks are removed first, so a tick already queued cannot update the clock after
        // recording stops.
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

    private void updateRealPlayUI() {
        // Ticks that arrive while isRecording is false are ignored.
        if (isRecording) {
            updateRecordTime();
        }
    }

    private void handleVideoRecordOver(Message msg) {
        // Reports only the result of the stop call. The album copy in recordClick runs after this
        // message is sent, and its outcome is only logged.
        if (msg.arg1 == 0) {
            ToastUtil.showToast(getString(R.string.already_saved_to_volume));
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }


    private void handleMute(Message msg) {
        // previewMute was already set from the SDK's reply before this runs, so the icon follows
        // the device: 1 shows the closed icon and any other value shows the open one.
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

    private void handlesnapshot(Message msg) {
        // Success is silent here. The snapshot success callback itself copies the image into the
        // album.
        if (msg.arg1 != 0) {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }


    private void handleGetVideoClarity(Message msg) {
        // Maps the device's reply: "4" shows HD, "2" shows balanced, and any other non-empty value
        // shows a generic label. A failure or an empty reply leaves the button text unchanged.
        if (msg.arg1 == 0 && !TextUtils.isEmpty(currVideoClarity)) {
            String resolution = getString(R.string.other);
            if (currVideoClarity.equals(String.valueOf(4)))
                resolution = getString(R.string.quality_hd);
            else if (currVideoClarity.equals(String.valueOf(2)))
                resolution = getString(R.string.quality_balanced);

            realplayQualityBtn.setText(resolution);
            KLog.e("涂鸦", "摄像头清晰度" + resolution);
        }
    }


    /**
     * Handle connect
     *
     * @param msg message
     */
    private void handleConnect(Message msg) {
        // On success, preview starts at the chosen clarity. On failure, the overlay stays up with
        // msg.obj appended to the connect-failed text.
        if (msg.arg1 == 0) {

            preview();
        } else {
            Object error = msg.obj;
            setLoadingFail(getString(R.string.connect_failed) + error);
        }
    }

    private void preview() {
        // Reached only after a successful connect, by which point mCameraP2P exists. Preview
        // starts at videoClarity; success sets isPlay and hides the overlay, and failure shows the
        // error code.
        mCameraP2P.startPreview(videoClarity, new OperationDelegateCallBack() {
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


    private void handleClarity(Message msg) {
        // Reads videoClarity, which the setVideoClarity callback set from the SDK reply just
        // before posting. 4 shows HD and any other value shows balanced.
        if (msg.arg1 == 0) {
            realplayQualityBtn.setText(getString(videoClarity == 4 ?
                    R.string.quality_hd : R.string.quality_balanced));
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }


    @Override
    @OnClick({R.id.ll_left, R.id.realplay_sound_btn, R.id.realplay_play_btn, R.id.iv_back, R.id.fullscreen_button, R.id.rl_sd,
            R.id.realplay_quality_btn, R.id.iv_music, R.id.textview_xuanzuan, R.id.textview_screen, R.id.ll_right,
            R.id.rl_cloud, R.id.rl_talk})
    public void onClick(View view) {
        // One handler serves all bound buttons, dispatched by view id. Buttons that start SDK work
        // return early on their own when there is no P2P object.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Settings opens with the current item, which a rename event may have changed.
                CameraSettingActivity.Launch(CameraTuyaActivity.this, item, "");
                break;
            case R.id.iv_back:
                //竖屏
                portrait();
                break;
            case R.id.fullscreen_button:
                // Chosen from the current configuration orientation rather than a stored flag:
                // non-portrait returns to portrait, and portrait switches to landscape.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {//横屏变成竖屏
                    portrait();
                } else {//竖屏变成横屏
                    landscape();
                }
                break;
            case R.id.iv_music:
                // Publishes the opposite of isOpenMotion. The field changes only when a
                // ResultCallback success re-reads data point "134", so two quick taps before that
                // send the same value.
                if (thingIPCPTZ != null) {
                    if (!isOpenMotion) {
                        thingIPCPTZ.publishDps("motion_switch", true, new ResultCallback("ptzMotion"));
                    } else {
                        thingIPCPTZ.publishDps("motion_switch", false, new ResultCallback("ptzMotion"));
                    }
                }
                break;
            case R.id.textview_xuanzuan:
                /**
                 * 图像翻转
                 * true 启用
                 * false 关闭
                 */
                Object value = queryValueByDPID("103");
                // The cached flip value is inverted: "true" publishes false, and anything else
                // parses as false and publishes true. A missing data point is only logged.
                if (value != null) {
                    boolean isOn = !Boolean.parseBoolean(String.valueOf(value));
                    publishDps("103", isOn);
                } else {
                    KLog.e("水印", "不支持");
                }
                break;
            case R.id.textview_screen:
                snapShotClick();
                break;
            case R.id.realplay_sound_btn:
                muteClick();
                break;
            case R.id.realplay_quality_btn:
                setVideoClarity();
                break;
            case R.id.rl_sd:
                //SD录
                TuYaCameraSDActivity.Launch(mActivity, devId, item);
                break;
            case R.id.realplay_play_btn:
                recordClick();
                break;

            default:
        }
    }

    /**
     * The same lookup as querySupportByDPID, but it returns the raw value, or null when the bean,
     * map or key is missing.
     */
    private Object queryValueByDPID(String dpID) {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            Map<String, Object> dps = deviceBean.getDps();
            return dps != null ? dps.get(dpID) : null;
        }
        return null;
    }

    private void publishDps(String dps, Object value) {
        // The device instance is created on first use and then kept. The payload is a one-key JSON
        // object; for example, ("103", false) becomes {"103":false}. Results are only logged, so
        // no view changes after a publish.
        if (iTuyaDevice == null) {
            iTuyaDevice = ThingHomeSdk.newDeviceInstance(devId);
        }
        JSONObject object = new JSONObject();
        object.put(dps, value);
        String dpsStr = object.toString();
        iTuyaDevice.publishDps(dpsStr, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("水印", "publishDps err " + dpsStr);
            }

            @Override
            public void onSuccess() {
                KLog.e("水印", "publishDps suc " + dpsStr);
            }
        });
    }

    private boolean is180 = false;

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
     * @param targetFeatures
     */
    private void fanzhuanClick(String targetFeatures) {
        if (mCameraP2P != null) {
            RenderFeaturesBean bean = new RenderFeaturesBean();
            mCameraP2P.setDeviceFeatures(targetFeatures);
        }
    }

    private void speakClick() {
        if (mCameraP2P == null) {
            return;
        }
        // Audio permission is requested on every tap. requestEachCombined delivers one combined
        // result, and only a grant reaches the talk toggle.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        if (permission.granted) {
                            // One tap toggles talk. isSpeaking changes only in the SDK callbacks
                            // and onPause, and a failed stop still counts as stopped.
                            if (isSpeaking) {
                                mCameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                                    @Override
                                    public void onSuccess(int sessionId, int requestId, String data) {
                                        isSpeaking = false;
                                        dlRmv.setCoreMenuNormalBackgroundColor(getResources().getColor(R.color.white));
                                        mHandler.sendMessage(MessageUtil.getMessage(2023, 0));
                                    }

                                    @Override
                                    public void onFailure(int sessionId, int requestId, int errCode) {
                                        isSpeaking = false;
                                        dlRmv.setCoreMenuNormalBackgroundColor(getResources().getColor(R.color.white));

                                        mHandler.sendMessage(MessageUtil.getMessage(2023, 1, errCode));
                                    }
                                });
                            } else {
                                // The pad core turns the theme color as soon as start is
                                // requested, before the SDK answers. A start failure turns it back
                                // to white.
                                dlRmv.setCoreMenuNormalBackgroundColor(getResources().getColor(R.color.theme_color));
                                mCameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                                    @Override
                                    public void onSuccess(int sessionId, int requestId, String data) {
                                        isSpeaking = true;
                                        KLog.e("涂鸦", "对讲中。。");
                                        mHandler.sendMessage(MessageUtil.getMessage(2022, 0));
                                    }

                                    @Override
                                    public void onFailure(int sessionId, int requestId, int errCode) {
                                        isSpeaking = false;
                                        KLog.e("涂鸦", "对讲失败。。");
                                        dlRmv.setCoreMenuNormalBackgroundColor(getResources().getColor(R.color.white));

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

    private void snapShotClick() {
        if (mCameraP2P == null) {
            return;
        }
        // Requires storage permission, a usable SD card and at least 10485760 bytes free. Any
        // failed check shows a toast and stops before the SDK call.
        new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                String permissionName = permission.name;
                if (permission.granted) {
                    //Verify that the SD card can be used
                    if (!SDCardUtil.isSDCardUseable()) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                        return;
                    }
                    //Check whether the SD card space is sufficient (10 MB)
                    if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                        return;
                    }
                    // Snapshots go into a LianBa folder under the app's external files directory,
                    // which is created if absent. Each file is named by the current time in
                    // milliseconds plus .jpg.
                    String path = CameraTuyaActivity.this.getExternalFilesDir(null).getPath() + "/LianBa";
                    File fileDir = new File(path);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    // On success, the message is sent first. The saved file is then reopened and
                    // copied to the album if it decodes; a file that does not decode is skipped.
                    mCameraP2P.snapshot(path, fileName, CameraTuyaActivity.this, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {

                            mHandler.sendMessage(MessageUtil.getMessage(2017, 0));
                            Bitmap bitmap = BitmapUtil.openImage(path + "/" + fileName);
                            KLog.e("涂鸦", "保存到相册" + path + "/" + fileName);
                            //Save to album
                            if (bitmap != null) {
                                KLog.e("涂鸦", "保存到相册");
                                BitmapUtil bitmapUtil = new BitmapUtil();
                                bitmapUtil.SaveToAlbum(CameraTuyaActivity.this, bitmap);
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

    private void muteClick() {
        if (mCameraP2P == null) {
            return;
        }
        // Requests the opposite of the stored state: 1 asks for 0, and any other value asks for 1.
        // The stored state changes only when the SDK replies, taken from the number in its reply
        // string.
        int mute = (previewMute == 1) ? 0 : 1;

        mCameraP2P.setMute(mute, new OperationDelegateCallBack() {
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

    private void setVideoClarity() {
        if (mCameraP2P == null) {
            return;
        }
        // Switches between the two levels: 4 asks for 2, and any other value asks for 4.
        // videoClarity takes the SDK's reply, and the next call to preview() starts at that value.
        int clarity = videoClarity == 4 ? 2 : 4;
        mCameraP2P.setVideoClarity(clarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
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
     * Callback for pan-tilt and switch publishes, labelled with the calling action for the logs.
     * Success re-reads the status so isOpenMotion and its icon follow the device; failure shows
     * the SDK's error text in a toast.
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

    @Override
    protected void getData() {

    }

    /**
     * 录像
     */
    private void recordClick() {
        // Each tap checks storage permission and a usable card. The free-space check applies only
        // when starting, so a full card does not block stopping.
        if (mCameraP2P == null) {
            return;
        }
        new RxPermissions(CameraTuyaActivity.this)
                .requestEachCombined(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        if (permission.granted) {
                            //Verify that the SD card can be used
                            if (!SDCardUtil.isSDCardUseable()) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                                return;
                            }
                            //Check whether the SD card space is sufficient (10 MB)
                            if (!isRecording && SDCardUtil.getSDCardRemainSize() < 10485760L) {
                                ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                                return;
                            }

                            // Start: the recording goes to a timestamped .mp4 in the same folder
                            // as snapshots. isRecording is set only in the success callback,
                            // before code 2019 starts the clock.
                            if (!isRecording) {
                                String path = CameraTuyaActivity.this.getExternalFilesDir(null).getPath() + "/LianBa";
                                File fileDir = new File(path);
                                if (!fileDir.exists()) {
                                    fileDir.mkdirs();
                                }

                                String fileName = System.currentTimeMillis() + ".mp4";
                                mCameraP2P.startRecordLocalMp4(path, fileName, CameraTuyaActivity.this, new OperationDelegateCallBack() {
                                    @Override
                                    public void onSuccess(int sessionId, int requestId, String data) {
                                        isRecording = true;
                                        mHandler.sendEmptyMessage(2019);
                                        KLog.e("涂鸦", "record :" + data);
                                    }

                                    @Override
                                    public void onFailure(int sessionId, int requestId, int errCode) {
                                        mHandler.sendEmptyMessage(2018);
                                    }
                                });
                            } else {
                                // Stop: recordStatue(false) below resets the UI at once, without
                                // waiting for the SDK. The callback then clears isRecording and,
                                // when the SDK returns a path, copies that file to a DCIM name and
                                // adds it to the system album.
                                mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                                    @Override
                                    public void onSuccess(int sessionId, int requestId, String data) {
                                        isRecording = false;
                                        KLog.e("涂鸦", "record :" + data);

                                        mHandler.sendMessage(MessageUtil.getMessage(2020, 0));

                                        if (data != null) {
                                            //将查询出来的文件名复制到sd卡上面
                                            final String sdvault_file = SaveUtils.getSDcardDCIMFile(".mp4");
                                            KLog.e("涂鸦", "" + sdvault_file);
                                            boolean copyFile = SaveUtils.copyFile(data, sdvault_file);
                                            KLog.e("涂鸦", "" + copyFile);
                                            //再把复制好的文件扫描出来
                                            SaveUtils.saveVideoToSystemAlbum(sdvault_file, CameraTuyaActivity.this);

                                        }
                                    }

                                    @Override
                                    public void onFailure(int sessionId, int requestId, int errCode) {
                                        isRecording = false;
                                        mHandler.sendMessage(MessageUtil.getMessage(2020, 1, errCode));

                                    }
                                });
                                recordStatue(false);
                            }
                        } else {
                            ToastUtil.showToast("您禁用了存储权限");
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume registers the session listener and binds the view again, since onPause
        // removed the listener and disconnected.
        mVideoView.onResume();
        if (mCameraP2P != null) {
            mCameraP2P.registerP2PCameraListener(p2pCameraListener);
            mCameraP2P.generateCameraView(mVideoView.createdView());

            // When isConnecting() returns true, preview starts directly without a clarity
            // argument. Otherwise the branch below connects, and preview follows through code 2033
            // and handleConnect.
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

            if (!mCameraP2P.isConnecting()) {//没有连接
                IThingIPCCore core = ThingIPCSdk.getCameraInstance();
                //如果是电池门铃，需要做唤醒
                if (core != null && core.isLowPowerDevice(devId)) {
                    // Low-power devices get a wireless wake before connect. When no doorbell
                    // handle is available, the connect still runs.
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

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.onPause();
        // Every pause ends talk, stops preview and disconnects, so each return to the screen goes
        // through a full connect. The results of these stop calls are ignored.
        if (mCameraP2P != null) {
            if (isSpeaking) {
                // Talk is stopped without a callback and the state is reset at once, returning the
                // pad core to white.
                mCameraP2P.stopAudioTalk(null);
                isSpeaking = false;
                dlRmv.setCoreMenuNormalBackgroundColor(getResources().getColor(R.color.white));
            }
            if (isPlay) {
                mCameraP2P.stopPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                    }
                });
                isPlay = false;
            }
            // Removing the listener first keeps its reconnect branch from reacting to status
            // changes caused by this disconnect.
            mCameraP2P.removeOnP2PCameraListener();
            mCameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {

                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages and the timer are cleared first, then any recording is stopped, the
        // session is disconnected, and the P2P object is destroyed, in that order.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        stopUpdateTimer();
        if (mCameraP2P != null) {
            if (isRecording) {
                isRecording = false;
                mCameraP2P.stopRecordLocalMp4(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                    }
                });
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

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {//横屏变成竖屏
            portrait();
        } else {
            baseFinish();
        }

    }


    private void handleStartTalk(Message msg) {
        // Shows a toast only; isSpeaking and the pad color were already set in the SDK callback.
        if (msg.arg1 == 0) {
            ToastUtil.showToast(getString(R.string.operation_success));
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }


    private void handleStopTalk(Message msg) {
        // Shows a toast only; the stop callback already cleared isSpeaking and reset the pad core
        // to white, even on failure.
        if (msg.arg1 == 0) {
            ToastUtil.showToast(getString(R.string.operation_success));
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    private final AbsP2pCameraListener p2pCameraListener = new AbsP2pCameraListener() {
        @Override
        public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
            // On either of the two status values checked, the listener reconnects once. The result
            // goes through code 2033 just like the first connect, so a success starts preview
            // again.
            super.onSessionStatusChanged(camera, sessionId, sessionStatus);
            // 当连接失败的时候，可以重连
            if ((sessionStatus == -3 || sessionStatus == -105) && !reConnect) {
                reConnect = true;
                mCameraP2P.connect(devId, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        // 连接成功
                        mHandler.sendMessage(MessageUtil.getMessage(2033, 0));
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        mHandler.sendMessage(MessageUtil.getMessage(2033, 1, errCode));
                    }
                });
            }
        }

        @Override
        public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {
            if (mCameraP2P != null) {
                // Copies capacity bytes from the buffer into a new array and passes them, with
                // their length, to sendAudioTalkData. sampleRate is only logged.
                int length = pcm.capacity();
                KLog.e("TAG", "receeiveSpeakerEchoData pcmlength " + length + " sampleRate " + sampleRate);
                byte[] pcmArray = new byte[length];
                pcm.get(pcmArray, 0, length);
                //Send audio to devices
                mCameraP2P.sendAudioTalkData(pcmArray, length);
            }
        }
    };

    @Subscribe
    public void onEvent(RefreshCameraNameEvent refreshCameraNameEvent) {
        // Updates the item so later launches of settings or SD use the new name, updates the
        // title, then posts a refresh string for the home list.
        if (refreshCameraNameEvent != null) {
            String name = refreshCameraNameEvent.getCameraName();
            item.setDevice_name(name);
            titleBarTitle.setText(name);
            EventBus.getDefault().post("Refresh_HomeFragment");
        }
    }

    @Subscribe
    @Override
    public void onEvent(String event) {
        // "DeleteCamera" closes the screen, "action_outside" only logs, and other strings are
        // ignored.
        switch (event) {
            case "action_outside":
                //点击了边界

                KLog.e("对讲移除边界");
                break;
            case "DeleteCamera":
                finish();
                break;
        }
    }

}
