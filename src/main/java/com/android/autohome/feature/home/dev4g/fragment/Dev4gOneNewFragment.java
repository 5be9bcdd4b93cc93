package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.DeviceDoor4GAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.mine.debt.ActiveLinkActivity;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.widget.CircleImageView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {
    private static final int ASPECT_RATIO_HEIGHT = 16;
    private static final int ASPECT_RATIO_WIDTH = 9;
    private static final int SPACE_TIME = 2000;
    /**
     * Static, so the value is shared by every instance of this fragment.
     */
    private static long lastClickTime = 0L;
    @BindView(R.id.civ_four_bg)
    CircleImageView civFourBg;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.rl_talk_ez)
    RelativeLayout rlTalkEz;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @BindView(R.id.ll_toot)
    LinearLayout llToot;
    @BindView(R.id.rtv_xufei)
    RoundTextView rtvXufei;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;

    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.img_door)
    ImageView ivBlueBg;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    @BindView(R.id.iv_talk_new_ez)
    ImageView ivTalkNewEz;
    @BindView(R.id.iv_talk_new)
    ImageView ivTalkNew;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.tv_rizhi)
    TextView tvRizhi;

    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;
    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;
    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;
    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;
    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;
    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;
    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;
    @BindView(R.id.iv_mode3_stop_4key)
    ImageView ivMode3Stop4key;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_new_bottom)
    LinearLayout llNewBottom;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.iv_fix)
    ImageView ivFix;
    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_test_status)
    TextView tvTestStatus;
    private Bundle savedInstanceState;
    private List<DeviceTelecontrolBean> mDoorList;
    private int devNum = 0;
    private int channelNo = 1;
    private String keyEnd;
    /**
     * 是否是第一次运行
     */
    private boolean isFirstrunable = true;
    private Handler handler = new Handler();
    private String macAddress = "";
    private String bleType = "";
    private String keytValue = "3333";
    /**
     * Interval in milliseconds between UUID refreshes in runnable.
     */
    private int TIME = 10000;
    private String behind;
    private String test;
    private String device_seria;
    private String before;
    /**
     * Four-value key passed with the bytes read from receiveByte31 to BluetoothUtils.anlinEncrypt.
     */
    int[] key4End = new int[4];
    private String tongbu;
    private String macAddressAndKey;
    private String device_status = "1";
    private boolean isFirst = true;
    private boolean isFirstLoadCamera = true;
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private boolean isFirstLoadFragment = true;
    private int status = -1;
    private boolean isBleControl = false;
    private boolean isTimeoutNoFind = false;
    private final String TYPE_OPEN = "TYPE_OPEN";
    private final String TYPE_CLOSE = "TYPE_CLOSE";
    private final String TYPE_STOP = "TYPE_STOP";
    private final String TYPE_LOCK = "TYPE_LOCK";
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /**
     * Same group layout as the UUIDs built in runnable: "000000ff", then two 4-character groups,
     * then a 4-character and a 12-character group ending in "0002".
     */
    public static UUID UUID_SERVICE = UUID.fromString("000000ff-7644-0d7f-ed67-276d142c0002");
    private List<String> comidList = new ArrayList<>();
    private boolean caozuoSuccess = false;
    private boolean isFirstShowSD = true;
    private BluetoothStateBroadcastReceive mReceive;
    private int mOrientation = 1;
    private int mCurrentOrientation;
    public CountTimer countTimerView;
    /**
     * true means the next blink tick shows icon_lanya; false means it shows icon_lanyawei.
     */
    private boolean changBleIcon = true;
    private Dev4gDetailBean.ResultBean result;
    private String addressBefore4;
    private String addressBehind;
    private List<String> camera_right;
    private String command;
    private String ctwing_telecontrol_id;
    private Dev4gListData dataBean;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private String deviceType;
    private String device_id;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private String device_validate_code;
    private String expiration_time;
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private Dev4gListData.DeviceBean homeDataDevice;
    private IThingDevice mDevice;
    private BaseFragment mFragmentContent;
    private String manageAcc;
    private String newMac;
    private String operationCommand_id;
    private String relation_id;
    int soundID;
    SoundPool soundPool;
    private String tb32_40;
    private String telecontrol_id;
    private Vibrator vibrator;
    private String zy_type_id;

    public Dev4gOneNewFragment() {
    }

    public static Dev4gOneNewFragment newInstance() {
        // Arguments are an empty Bundle, so nothing is passed in at creation.
        Dev4gOneNewFragment fragment = new Dev4gOneNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Blinks the Bluetooth icon in the title bar every 500 ms
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            // Cleared on the first run.
            isFirstrunable = false;
            // Reposts itself before the UI update, so the icon keeps toggling every 500 ms until
            // this runnable is removed from handler.
            handler.postDelayed(this, 500);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view may not be bound when a tick arrives, so the toggle is skipped
                    // rather than failing.
                    if (titleBarRightImg != null) {
                        // changBleIcon flips on every tick, so the two icons alternate.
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


    // Every TIME ms, restarts advertising with a freshly derived service UUID
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before doing any work, so the TIME-ms cycle keeps running even
            // when the top-activity check skips this tick. Removing this runnable from handler is
            // the only way to end it.
            handler.postDelayed(this, TIME);
            // No UUID change while ActiveLinkActivity or ScannerActivity is on top; advertising is
            // left as it is until a later tick.
            if (!mActivity.isActivityTop(ActiveLinkActivity.class, mActivity) && !mActivity.isActivityTop(ScannerActivity.class, mActivity)) {
                //更新UUID
                stopAdvertising();
                if (!TextUtils.isEmpty(receiveByte31)) {
                    // Takes the 8 characters at index 32 to 39, so receiveByte31 must hold at
                    // least 40 characters.
                    String substring = receiveByte31.substring(32, 32 + 8);
                    // Holds 4 values, so at most 4 pieces may come from split1; a fifth would go
                    // past the end of b.
                    int[] b = new int[4];
                    String[] split1 = BluetoothUtils.stringToArray(substring);
                    for (int i = 0; i < split1.length; i++) {
                        // Each piece is read as hexadecimal.
                        b[i] = Integer.valueOf(split1[i], 16);
                    }

                    String s = BluetoothUtils.anlinEncrypt(b, key4End);
                    // With an 8-character s and a 12-character macAddress this gives the
                    // 8-4-4-4-12 layout of UUID_SERVICE: s is split 4+4, and macAddress is split
                    // into its first 4 characters and its last 8 followed by "0002".
                    String uuidService = "000000ff-" + s.substring(0, 4) + "-" + s.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";

                    KLog.e("uuid5", uuidService);
                    uuid_service5 = UUID.fromString(uuidService);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                } else {
                    // Used when no receiveByte31 is held. tongbu and macAddress must each hold at
                    // least 4 characters here, or substring throws.
                    String uuidService = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
                    KLog.e("uuid5", uuidService);
                    uuid_service5 = UUID.fromString(uuidService);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                }

            }

        }
    };
    /**
     * Latest UUID built by runnable and handed to startAdvertising.
     */
    private UUID uuid_service5;

    private int mTime = 0;

    private boolean isTest = true;

    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            KLog.e("广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Only stops advertising here. The next tick of runnable starts it again with a fresh
            // UUID.
            KLog.e("广播失败---》重新广播");
            stopAdvertising();
        }
    };

    /**
     * When non-empty, its characters 32 to 39 seed the advertised UUID; otherwise tongbu is used.
     */
    private String receiveByte31;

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

}
