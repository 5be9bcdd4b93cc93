package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.mine.debt.ActiveLinkActivity;
import com.android.autohome.widget.dialog.WaitDialog;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.socks.library.KLog;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LocalInfo;
import com.videogo.util.RotateViewUtil;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.RingView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback,
        View.OnTouchListener {

    private String receiveByte31;

    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;

    /* ble */
    private String tongbu;
    private UUID uuid_service5;//广播uuid
    private boolean isFirstrunable = true;
    private Handler handler = new Handler();
    private String macAddress = "";
    /**
     * Milliseconds; 10 * 1000 gives 10 s between uuid rebuilds.
     */
    private int TIME = 10 * 1000;
    /**
     * Key passed to anlinEncrypt together with the four values parsed from receiveByte31.
     */
    int[] key4End = new int[4];

    private final String TYPE_OPEN = "TYPE_OPEN";
    private final String TYPE_CLOSE = "TYPE_CLOSE";
    private final String TYPE_STOP = "TYPE_STOP";
    private final String TYPE_LOCK = "TYPE_LOCK";

    private List<String> comidList = new ArrayList<>();
    private boolean caozuoSuccess = false;
    private boolean isFirstShowSD = true;


    //支持云台
    private String support_ptz = "1";
    private int defence = -1;

    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    private CustomTouchListener mRealPlayTouchListener = null;
    private int mStatus = 0;
    private EZPlayer mEZPlayer = null;
    private LocalInfo mLocalInfo = null;
    private Handler mHandler = null;
    private WaitDialog mWaitDialog = null;
    private AudioPlayUtil mAudioPlayUtil = null;
    private RotateViewUtil mRecordRotateViewUtil = null;
    private SurfaceHolder mRealPlaySh = null;
    private boolean isFirstEnter = true;
    private int mControlDisplaySec = 0;
    private int mCaptureDisplaySec = 0;
    private boolean mIsRecording = false;
    private boolean mIsOnStop = false;
    private int mRecordSecond = 0;
    private boolean mIsOnTalk = false;

    private int[] mStartXy = new int[2];
    private int[] mEndXy = new int[2];

    /**
     * 对讲按钮
     */
    private RingView mTalkRingView = null;
    private Button mTalkBackControlBtn = null;
    private PopupWindow mTalkPopupWindow = null;
    private Rect mRealPlayRect = null;
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (v.getId() == R.id.talkback_control_btn) {
                        mTalkRingView.setVisibility(View.VISIBLE);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    if (v.getId() == R.id.talkback_control_btn) {
                        mTalkRingView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the button's own handling, so clicks still fire.
            // The ring is shown only between down and up.
            return false;
        }
    };

    private float mZoomScale = 0.0f;
    private float mPlayScale = 1.0f;
    private java.util.Timer mUpdateTimer = null;
    private java.util.TimerTask mUpdateTimerTask = null;
    private String mRecordTime = null;
    private String mRtspUrl = null;

    private View.OnClickListener mOnPopWndClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.talkback_close_btn:
                    closeTalkPopupWindow(true, false);
                    break;
                case R.id.quality_flunet_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    break;
                case R.id.quality_balanced_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    break;
                case R.id.quality_hd_btn:
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    break;
            }
        }
    };
    private PopupWindow mQualityPopupWindow = null;

    private boolean changBleIcon = true;

    /**
     * 每500ms切换一次标题栏蓝牙图标
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            // Cleared on the first run so callers can tell the blinking has started. The repost
            // keeps it toggling every 500 ms until it is removed from handler.
            isFirstrunable = false;
            handler.postDelayed(this, 500L);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bound view can be null when the fragment has no view, so the toggle is
                    // skipped then.
                    if (titleBarRightImg != null) {
                        if (changBleIcon) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                            changBleIcon = false;
                        } else {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                            changBleIcon = true;
                        }
                    }
                }
            });
        }
    };

    /**
     * 每隔TIME重新计算uuid并重新广播（激活页和扫码页在最上层时跳过）
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduled before the work so the period stays TIME whichever branch runs; the loop
            // only ends when its callbacks are removed from handler.
            handler.postDelayed(this, TIME);
            if (!mActivity.isActivityTop(ActiveLinkActivity.class, mActivity)
                    && !mActivity.isActivityTop(ScannerActivity.class, mActivity)) {
                stopAdvertising();
                if (!TextUtils.isEmpty(receiveByte31)) {
                    // Needs receiveByte31 to hold at least 40 characters; characters 32 to 39 are
                    // parsed as hex into the four slots of is. More than four pieces from
                    // stringToArray would overflow is, and a non-hex piece throws
                    // NumberFormatException.
                    String s = receiveByte31.substring(32, 40);
                    int[] is = new int[4];
                    String[] ss = BluetoothUtils.stringToArray(s);
                    for (int i = 0; i < ss.length; i++) {
                        is[i] = Integer.valueOf(ss[i], 16);
                    }
                    String s1 = BluetoothUtils.anlinEncrypt(is, key4End);
                    // The pieces form the 8-4-4-4-12 UUID layout only when s1 has 8 characters and
                    // macAddress has 12. With macAddress "AABBCCDDEEFF" the last two groups are
                    // "AABB" and "CCDDEEFF0002".
                    String s2 = "000000ff-" + s1.substring(0, 4) + "-" + s1.substring(4) + "-"
                            + macAddress.substring(0, 4) + "-"
                            + macAddress.substring(4) + "0002";
                    KLog.e("uuid5", s2);
                    uuid_service5 = UUID.fromString(s2);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                } else {
                    // tongbu must be set by now, and macAddress must no longer be the initial
                    // empty string, or substring throws.
                    String s = "000000ff-" + tongbu.substring(0, 4) + "-"
                            + tongbu.substring(4) + "-"
                            + macAddress.substring(0, 4) + "-"
                            + macAddress.substring(4) + "0002";
                    KLog.e("uuid5", s);
                    uuid_service5 = UUID.fromString(s);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                }
            }
        }
    };

    private int mTime = 0;
    private boolean isTest = true;

    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settings) {
            super.onStartSuccess(settings);
            KLog.e("广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Only stops advertising; the next run of runnable, at most TIME later, starts it
            // again.
            KLog.e("广播失败---》重新广播");
            stopAdvertising();
        }
    };

    private boolean isBleError = false;
    private boolean link = false;
    private String encryptTBcode = "";
    private String statusCode = "";

    private boolean isFirstSendTime = true;
    private boolean isFirstSendDebtTime = true;
    private boolean hadA4wifiKeyhash = false;
    private String hadA4wifiKeyhashStr = "";
    private boolean isFirstLinkBle = true;
    private int lastStatus = 0;

    private boolean isExpire = false;

    public static Dev4gOneFragment newInstance() {
        Dev4gOneFragment fragment = new Dev4gOneFragment();
        // An empty Bundle keeps getArguments() non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

}
