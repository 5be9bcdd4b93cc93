/*
 * Shows a camera's live stream through the videogo SDK and adds pan/tilt, push-to-talk,
 * screenshots and entry points to cloud and SD playback. initView reads the launch extras, builds
 * mCameraInfo and wires the touch handlers; getData then requests the device capacities and starts
 * the player without waiting for the reply. The capacity reply rewrites support_ptz and
 * support_talk, which the PTZ and talk handlers read on every touch. Player status arrives as
 * messages on mHandler and is handled in handleMessage, while the surface callbacks keep the
 * player and mRealPlaySh pointed at the current surface. onDestroy stops and releases the player.
 */
package com.android.autohome.feature.home.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.EzDeviceCapacityBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.cloud.CloudListActivity;
import com.android.autohome.feature.home.cloud.CloudMainActivity;
import com.android.autohome.feature.home.cloud.CloudPlayActivity;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;

import java.util.Date;

/**
 * Live view of one EZVIZ camera opened from the home camera grid (camera + channel number);
 * the back arrow returns RESULT_OK so the grid refreshes.
 */
public class CameraActivity extends BaseActivity implements Handler.Callback, SurfaceHolder.Callback {
    RecyclerView rcv;
    DLRoundMenuView dlRmv;
    LinearLayout realplayPageLy;
    ImageView iv_full_back;
    RelativeLayout textview_screen;
    RelativeLayout rl_talk;
    RelativeLayout rlCloud;
    RelativeLayout rlSd;
    RelativeLayout rlArrowUp;
    RelativeLayout rlArrowRight;
    RelativeLayout rlArrowDown;
    RelativeLayout rlArrowLeft;
    RelativeLayout rlTalkFull;
    ImageView iv_talk_new;
    private CameraBottomListBean.ResultBean camera;
    private int channelNo;
    private String cameraId;
    private String originalPassword;
    private EZCameraInfo mCameraInfo;
    private EZPlayer mEZPlayer;
    private SurfaceHolder mRealPlaySh;
    private Handler mHandler;
    /**
     * Starts as "1", so PTZ presses go through before the capacity reply arrives; once a reply
     * sets any value other than "1", presses only show a toast.
     */
    private String support_ptz = "1";
    /**
     * Starts null, so talk is refused until the capacity reply sets a value that is neither empty
     * nor "0".
     */
    private String support_talk;

    /**
     * The camera bean travels as a Serializable extra and channelNo as an int; the caller's
     * requestCode lets it see the RESULT_OK set by the back arrow.
     */
    public static void Launch(BaseActivity activity, CameraBottomListBean.ResultBean item, int channelNo, int requestCode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("camera", item);
        intent.putExtra("channelNo", channelNo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the extra set by Launch; channelNo falls back to 1 when absent.
        camera = (CameraBottomListBean.ResultBean) getIntent().getSerializableExtra("camera");
        channelNo = getIntent().getIntExtra("channelNo", 1);
        cameraId = camera.getDevice_seria();
        originalPassword = camera.getDevice_validate_code();
        // Only the serial and the channel number are set; this object is shared by the player, the
        // PTZ calls and the SD playback screen.
        mCameraInfo = new EZCameraInfo();
        mCameraInfo.setDeviceSerial(cameraId);
        mCameraInfo.setCameraNo(channelNo);
        // Built here on the main thread, so the player's messages are handled on it through
        // handleMessage.
        mHandler = new Handler(this);
        SurfaceView realplaySv = findViewById(R.id.realplay_sv);
        // The surface may appear before or after the player exists; the surface callbacks and
        // startRealPlay handle either order.
        realplaySv.getHolder().addCallback(this);
        iv_full_back.setOnClickListener(v -> {
            setResult(RESULT_OK);
            baseFinish();
        });
        ptzTouch(rlArrowUp, EZConstants.EZPTZCommand.EZPTZCommandUp);
        ptzTouch(rlArrowRight, EZConstants.EZPTZCommand.EZPTZCommandRight);
        ptzTouch(rlArrowDown, EZConstants.EZPTZCommand.EZPTZCommandDown);
        ptzTouch(rlArrowLeft, EZConstants.EZPTZCommand.EZPTZCommandLeft);
        // 圆盘: 0上 1右 2下 3左, 按下开始转动, 抬起停止
        EZConstants.EZPTZCommand[] commands = {EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZCommand.EZPTZCommandRight,
                EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZCommand.EZPTZCommandLeft};
        dlRmv.setOnMenuTouchListener((event, position) -> {
            // Any position outside 0 to 3 is ignored, and touch events other than down, up and
            // cancel do nothing.
            if (position < 0 || position >= commands.length) {
                return;
            }
            if (event == MotionEvent.ACTION_DOWN) {
                ptzOption(commands[position], EZConstants.EZPTZAction.EZPTZActionSTART);
            } else if (event == MotionEvent.ACTION_UP || event == MotionEvent.ACTION_CANCEL) {
                ptzOption(commands[position], EZConstants.EZPTZAction.EZPTZActionSTOP);
            }
        });
        // One listener serves both talk buttons; returning true consumes the down event, so the
        // matching up or cancel arrives here too.
        View.OnTouchListener talk = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Null, empty or "0" means unsupported; for example, a press before the
                    // capacity reply lands only shows a toast.
                    if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                        ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                    } else {
                        iv_talk_new.setImageResource(R.mipmap.icon_duijianganniu);
                        startVoiceTalk();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Same test as on press, so a refused press does not call stopVoiceTalk or
                    // show the cancel toast on release.
                    if (!TextUtils.isEmpty(support_talk) && !support_talk.equals("0")) {
                        iv_talk_new.setImageResource(R.mipmap.icon_weiduijianganniu);
                        stopVoiceTalk();
                        ToastUtil.showToast(getString(R.string.cancel_talk));
                    }
                    break;
            }
            return true;
        };
        rl_talk.setOnTouchListener(talk);
        rlTalkFull.setOnTouchListener(talk);
        rlCloud.setOnClickListener(v -> isOpenCloud());
        rlSd.setOnClickListener(v -> CloudPlayActivity.Launch(mActivity, cameraId, "2", mCameraInfo, originalPassword));
        textview_screen.setOnClickListener(v -> capturePicture());
    }

    /**
     * 截图: 存到相册和 /LianBa/CapturePicture/日期/时间.jpg, 同 EzCameraFragment 的截图按钮
     */
    private void capturePicture() {
        // The combined request emits one result covering both storage permissions.
        new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // Checks run in order: permission or card unavailable, then free space under
                    // 10485760 (10 × 1024 × 1024), then a missing player, which silently does
                    // nothing.
                    if (!permission.granted || !SDCardUtil.isSDCardUseable()) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                    } else if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                    } else if (mEZPlayer != null) {
                        // The capture and the file writes run off the main thread.
                        new Thread(() -> {
                            Bitmap picture = mEZPlayer.capturePicture();
                            // A failed capture returns without a sound or a toast.
                            if (picture == null) {
                                return;
                            }
                            // The bitmap is saved twice, once to the album and once as a JPEG
                            // under the dated folder.
                            try {
                                AudioPlayUtil.getInstance(AppApplication.getInstances()).playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                new BitmapUtil().SaveToAlbum(mActivity, picture);
                                Date date = new Date();
                                // The folder is the capture date as yyyyMMdd and the name is
                                // HHmmss plus three-digit milliseconds; for example, 14:25:30.123
                                // gives 142530123.jpg.
                                String path = Environment.getExternalStorageDirectory().getPath() + "/LianBa/CapturePicture/"
                                        + String.format("%tY%<tm%<td/%<tH%<tM%<tS%<tL", date) + ".jpg";
                                EZUtils.saveCapturePictrue(path, picture);
                                new MediaScanner(mActivity).scanFile(path, "jpg");
                            } catch (InnerException e) {
                                e.printStackTrace();
                            } finally {
                                // Runs even when saving throws, so the bitmap is always freed;
                                // nothing may use picture after this.
                                picture.recycle();
                            }
                        }).start();
                    }
                });
    }

    @Override
    protected void getData() {
        // The capacity request is asynchronous, so playback starts before support_ptz and
        // support_talk are updated.
        GetEzDeviceCapacity();
        startRealPlay();
    }

    private void startRealPlay() {
        // Reads the token saved under EZ_ACCESS_TOKEN, or an empty string if there is none, and
        // sets it before the player is created.
        AppApplication.getOpenSDK().setAccessToken(PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        mEZPlayer = AppApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        // The launch bean's device_validate_code is given to the player as its verify code.
        mEZPlayer.setPlayVerifyCode(originalPassword);
        // Routes the player's status messages to handleMessage.
        mEZPlayer.setHandler(mHandler);
        // surface未创建时为null, surfaceCreated里再设置
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.startRealPlay();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ptzTouch(View view, EZConstants.EZPTZCommand command) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ptzOption(command, EZConstants.EZPTZAction.EZPTZActionSTART);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                ptzOption(command, EZConstants.EZPTZAction.EZPTZActionSTOP);
            }
            return true;
        });
    }

    /**
     * controlPTZ 是阻塞调用, 在子线程执行
     */
    private void ptzOption(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        // Both the start on press and the stop on release pass this check, so an unsupported
        // camera shows the toast twice per tap.
        if (!"1".equals(support_ptz)) {
            ToastUtil.showToast(getString(R.string.shebei_no_ptz));
            return;
        }
        // Each call starts its own thread.
        new Thread(() -> {
            try {
                AppApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command, action, 0);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void GetEzDeviceCapacity() {
        new OkgoNetwork(this).getysCapacity(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean result, String path, String body) {
                // A failed request leaves both flags as they were.
                if (result) {
                    try {
                        // A parse error or missing data is caught and likewise leaves the flags
                        // unchanged.
                        EzDeviceCapacityBean.DataBean data = JSON.parseObject(body, EzDeviceCapacityBean.class).getData();
                        support_ptz = data.getSupport_ptz();
                        support_talk = data.getSupport_talk();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void startVoiceTalk() {
        if (mEZPlayer == null) {
            return;
        }
        ToastUtil.showToast(getString(R.string.start_voice_talk));
        // Mutes the stream before talking; nothing here turns sound back on when talk stops.
        mEZPlayer.closeSound();
        mEZPlayer.startVoiceTalk();
    }

    private void stopVoiceTalk() {
        if (mEZPlayer == null) {
            return;
        }
        // Clears the talk flag that message 113 sets, before stopping.
        mEZPlayer.setVoiceTalkStatus(false);
        mEZPlayer.stopVoiceTalk();
    }

    private void isOpenCloud() {
        new OkgoNetwork(this).isopneCloud(cameraId, new BeanCallback<IsOpenCloudBean>(this, IsOpenCloudBean.class, true) {
            @Override
            public void onSuccess(IsOpenCloudBean isOpenCloudBean, String msg) {
                IsOpenCloudBean.ResultBean result = isOpenCloudBean.getResult();
                // "1" opens the cloud list, "-2" shows the not-supported toast, and any other
                // status, for example "0", opens the cloud main screen.
                String status = result.getStatus();
                if (status.equals("1")) {
                    CloudListActivity.Launch(mActivity, result, originalPassword);
                } else if (status.equals("-2")) {
                    ToastUtil.showToast(getString(R.string.gaisgebeibuzhichiyun));
                } else {
                    CloudMainActivity.Launch(mActivity, result, originalPassword);
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 102://开始播放
                KLog.e("萤石", "播放成功" + cameraId);
                break;
            case 103://播放失败
                ToastUtil.showToast(getString(R.string.realplay_play_fail));
                break;
            case 113://对讲开启成功
                // Marks talk as active only after the SDK reports success, paired with the false
                // set in stopVoiceTalk.
                mEZPlayer.setVoiceTalkStatus(true);
                break;
            case 114://对讲开启失败
                // Resets the button icon that the press had switched to the active image.
                stopVoiceTalk();
                iv_talk_new.setImageResource(R.mipmap.icon_weiduijianganniu);
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail));
                break;
            default:
                break;
        }
        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // for a plain Handler.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Hands the new surface to the player if it already exists, and otherwise keeps it for
        // startRealPlay.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            // Detaches the player so it no longer holds the destroyed surface.
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.stopVoiceTalk();
            mEZPlayer.release();
        }
        // Drops queued player messages so handleMessage cannot touch the released player.
        mHandler.removeCallbacksAndMessages(null);
    }
}
