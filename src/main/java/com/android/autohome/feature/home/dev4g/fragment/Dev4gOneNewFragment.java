/*
 * Runs the control screen for one door device: it reads the device from the host intent, fetches
 * its detail from the server, and picks a control path from zy_type_id and deviceType — BLE
 * advertising of command UUIDs, a BLE connection via EventBus, a server "set_cmd" request, or a
 * ThingHomeSdk dp publish. Touch handlers check promotion and expiry state, then build commands
 * from the latest scan record, the MAC and key4End. BleMacEvent refreshes that record, and a
 * change in its sync characters 32..40 confirms the pending status. Two Handler runnables blink
 * the BLE icon and re-advertise every TIME ms until onDestroy removes them.
 */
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
import android.content.Intent;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.feature.home.fragemnt.camra.EzCameraFragment;
import com.android.autohome.feature.home.fragemnt.camra.TuYaCameraFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IDevListener;
import java.util.Map;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import butterknife.OnClick;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.TimeUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.ParcelUuid;
import com.android.autohome.feature.home.event.BleEncryTbCodeEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.umeng.analytics.MobclickAgent;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.feature.mine.debt.ApplyUnlockActivity;
import com.android.autohome.receiver.bean.PushBean;
import com.android.autohome.utils.language.SpUtil;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;
import com.alibaba.fastjson.JSONObject;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.feature.home.bean.Find26DevBean;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import com.android.autohome.utils.MediaPlayHelper;
import com.android.autohome.utils.PermissionPageUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thingclips.smart.sdk.api.IResultCallback;
import io.reactivex.functions.Consumer;
import java.util.LinkedHashMap;

/**
 * Implements View.OnTouchListener so the single onTouch method receives every direction and lock
 * button registered in initTouch; mActivity, initView, initData and getLayout come from
 * BaseFragment.
 */
public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * Portrait video height is width * 9 / 16 in switchScreenDirection; with integer division a
     * 1080-pixel-wide display gives 9720 / 16 = 607 pixels.
     */
    private static final int ASPECT_RATIO_HEIGHT = 16;
    private static final int ASPECT_RATIO_WIDTH = 9;
    /**
     * Window in milliseconds used by doPush: a push for the same status within 2000 ms of the
     * previous doPush call is dropped.
     */
    private static final int SPACE_TIME = 2000;
    /**
     * Static, so the doPush timing window is shared by every instance of this fragment, while
     * lastStatus belongs to each instance.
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
    /**
     * Field name and view id differ; this image is made visible for the advertising and connection
     * BLE type ids in initView, initBleData and initData.
     */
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
    /**
     * Made visible in initData when the ground-push use type is "10"; its click opens mail or the
     * dialer for the stored SERVICE_MOBILE value.
     */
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
    /**
     * Kept so onEvent(BleLinkEvent) can call initView again with the same bundle.
     */
    private Bundle savedInstanceState;
    /**
     * Remote list of the device; entry devNum is the selected remote. initYKQ fills it from the
     * intent, and initData replaces it with the server's list, which it also hands to the adapter.
     */
    private List<DeviceTelecontrolBean> mDoorList;
    /**
     * Index of the selected remote in mDoorList and mFragments. It also becomes the slot string
     * "0" + (devNum + 1) in BLE events and the suffix of the layout preference key, so devNum 0
     * maps to "01" and "-1".
     */
    private int devNum = 0;
    /**
     * Channel passed unchanged to every EzCameraFragment created here.
     */
    private int channelNo = 1;
    /**
     * Characters 12..20 of the Bluetooth password; split by BluetoothUtils.stringToArray and read
     * as hex into key4End.
     */
    private String keyEnd;
    /**
     * 是否是第一次运行
     */
    private boolean isFirstrunable = true;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment. Both runnables run on it, and onDestroy removes both.
     */
    private Handler handler = new Handler();
    /**
     * Twelve characters from the start of the Bluetooth password. Scan matching may replace it
     * with its byte-reversed form, after which every UUID and link request uses the reversed
     * value.
     */
    private String macAddress = "";
    /**
     * Two characters that steer the command path (four-key, old device or parameter event). Set
     * from password characters 20..22, or from dp "115" for deviceType "5".
     */
    private String bleType = "";
    /**
     * Set to "4444" for four-key BLE types and "3333" otherwise.
     */
    private String keytValue = "3333";
    /**
     * Period in milliseconds of the re-advertising runnable, also used when the Continue_ff event
     * requeues it.
     */
    private int TIME = 10000;
    /**
     * Second half of the A4 keyhash: 28 hex characters from a scan record whose characters 18..20
     * are "05". Cleared once combined with before.
     */
    private String behind;
    private String test;
    /**
     * Device serial: the ThingHomeSdk device id for listening, dp lookup and publishing, and the
     * search key in findLianBa.
     */
    private String device_seria;
    /**
     * First half of the A4 keyhash: 28 hex characters from a scan record whose characters 18..20
     * are "06".
     */
    private String before;
    /**
     * Four key values shared by every anlinEncrypt call; filled from keyEnd by initData or
     * initBleData, and only when keyEnd is non-empty.
     */
    int[] key4End = new int[4];
    /**
     * Latest encrypted sync value. It starts as the encryption of {1, 6, 8, 8} and is overwritten
     * each time a command encrypts the live sync code; its first and last four characters go into
     * the advertised service UUID.
     */
    private String tongbu;
    /**
     * Raw Bluetooth password: characters 0..12 are the MAC, 12..20 the key, 20..22 the BLE type. A
     * shorter value throws inside the parsing try blocks and sets isBleError.
     */
    private String macAddressAndKey;
    /**
     * Network status from the device record; "1" selects the connected WiFi icon and, for WiFi+BLE
     * types, keeps BLE control off.
     */
    private String device_status = "1";
    /**
     * Guards registerBluetoothReceiver so a repeated initView does not register the receiver
     * twice.
     */
    private boolean isFirst = true;
    private boolean isFirstLoadCamera = true;
    /**
     * One camera fragment per remote, in the same order as mDoorList, so devNum indexes both.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * initView builds the fragments through initYKQ, so initData rebuilds them only on its second
     * and later replies.
     */
    private boolean isFirstLoadFragment = true;
    /**
     * Pending action awaiting confirmation: 1 stop, 2 close, 3 open, 4 lock, -1 none. Set by the
     * touch handlers and sendCommond, and consumed by the sync-code change check in
     * onEvent(BleMacEvent).
     */
    private int status = -1;
    /**
     * For WiFi+BLE types, true while commands go over a BLE connection and false while they go to
     * the server; priority() redraws the icons from it.
     */
    private boolean isBleControl = false;
    /**
     * Set by the TimeOutEvent string event and cleared by each matching scan; while set,
     * advertising commands call sendFF instead of sending a command UUID.
     */
    private boolean isTimeoutNoFind = false;
    /**
     * The four TYPE_* strings equal the literals switched on in sendCommond.
     */
    private final String TYPE_OPEN = "TYPE_OPEN";
    private final String TYPE_CLOSE = "TYPE_CLOSE";
    private final String TYPE_STOP = "TYPE_STOP";
    private final String TYPE_LOCK = "TYPE_LOCK";
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    /**
     * Fetched from the adapter on every startAdvertising; stopAdvertising stops through the last
     * one fetched, so before the first start it has nothing to stop.
     */
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /**
     * Shows the layout the code builds: "000000ff-", the eight sync characters split 4+4, then the
     * MAC split into its first four and last eight characters followed by "0002".
     */
    public static UUID UUID_SERVICE = UUID.fromString("000000ff-7644-0d7f-ed67-276d142c0002");
    /**
     * Command ids returned by the server for commands sent from this fragment; push reports in
     * onEvent(TouChuanBean) are matched against it.
     */
    private List<String> comidList = new ArrayList<>();
    /**
     * Reset before each server command and set when a matching data report acknowledges it.
     */
    private boolean caozuoSuccess = false;
    private boolean isFirstShowSD = true;
    /**
     * Bluetooth state receiver; registered on the activity in registerBluetoothReceiver and
     * released in onDestroy.
     */
    private BluetoothStateBroadcastReceive mReceive;
    private int mOrientation = 1;
    /**
     * Orientation last reported by onConfigurationChanged or requested by hengshuping;
     * switchScreenDirection lays out from it.
     */
    private int mCurrentOrientation;
    /**
     * Countdown restarted for 6000 ms on each matching scan of an advertising-type device;
     * cancelled in onDestroy.
     */
    public CountTimer countTimerView;
    /**
     * Toggled by runnable2 on each 500 ms run to alternate the two BLE icons.
     */
    private boolean changBleIcon = true;
    /**
     * Last server detail from initData; passed to camera fragments and to the buy and renewal
     * screens, and null before the first reply.
     */
    private Dev4gDetailBean.ResultBean result;
    private String addressBefore4;
    private String addressBehind;
    private List<String> camera_right;
    /**
     * Last command from BleNewDevArgEvent. onEvent(BleMacEvent) forwards it in
     * BlePairCallBackEvent; "39" is held until the sync code changes and then cleared.
     */
    private String command;
    /**
     * Remote id of the selected remote; server commands send it as "<id>,<code>" and tuYa prefixes
     * it to the dp value.
     */
    private String ctwing_telecontrol_id;
    private Dev4gListData dataBean;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private String deviceType;
    private String device_id;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private String device_validate_code;
    private String expiration_time;
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    /**
     * Device record from the intent; its zy_type_id decides whether initBleData runs in initView
     * or initData does the setup from the server reply.
     */
    private Dev4gListData.DeviceBean homeDataDevice;
    /**
     * ThingHomeSdk device whose listener initTuYaListen registers for deviceType "5"; onDestroy
     * unregisters it.
     */
    private IThingDevice mDevice;
    /**
     * Child fragment currently shown in fragment_container; switchContent hides it when switching.
     */
    private BaseFragment mFragmentContent;
    /**
     * Push target: phone of the last manager (right "1") in the manage list, or that manager's
     * email when the phone is empty. Null until getManagePhone returns.
     */
    private String manageAcc;
    /**
     * MAC reported by the last scan that matched this device, in either byte order;
     * titleBar_right_img needs it before it can request a link.
     */
    private String newMac;
    private String operationCommand_id;
    private String relation_id;
    int soundID;
    SoundPool soundPool;
    /**
     * Sync characters 32..40 seen on the previous matching scan; a different value on the next
     * scan marks the pending action as done.
     */
    private String tb32_40;
    private String telecontrol_id;
    private Vibrator vibrator;
    /**
     * Type id that chooses the control path: "60", "62" and "25" advertise commands, "61" uses a
     * BLE connection, BleTypeUtils.wifiBlue types use BLE or the server, and other ids use the
     * server.
     */
    private String zy_type_id;

    public Dev4gOneNewFragment() {
    }

    /**
     * The arguments bundle stays empty; all device data comes from the host activity's intent in
     * initView.
     */
    public static Dev4gOneNewFragment newInstance() {
        Dev4gOneNewFragment fragment = new Dev4gOneNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Blinks the Bluetooth icon in the title bar every 500 ms
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            // Clearing the flag stops initData and initBleData from restarting the blink after its
            // first run; the TimeOutEvent string event restarts it without that check.
            isFirstrunable = false;
            // Reposts itself before redrawing, so the blink continues until
            // handler.removeCallbacks(runnable2) runs: on a matching scan, a successful BLE link
            // under BLE control, or onDestroy.
            handler.postDelayed(this, 500);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (titleBarRightImg != null) {
                        // Each run draws one icon and flips changBleIcon, so one full on/off cycle
                        // spans two runs, 1000 ms.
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
            // Reposts first, so the cycle continues even when the top-activity check below skips
            // the refresh. Removed by command "42" in onEvent(BleNewDevArgEvent) and by onDestroy.
            handler.postDelayed(this, TIME);
            // No refresh while ActiveLinkActivity or ScannerActivity is the top activity.
            if (!mActivity.isActivityTop(ActiveLinkActivity.class, mActivity) && !mActivity.isActivityTop(ScannerActivity.class, mActivity)) {
                //更新UUID
                stopAdvertising();
                // With a scan record, the live sync characters 32..40 are encrypted with key4End;
                // without one, the stored tongbu is reused.
                if (!TextUtils.isEmpty(receiveByte31)) {
                    // receiveByte31 holds exactly 62 characters whenever onEvent(BleMacEvent) sets
                    // it, so 32..40 is in range.
                    String substring = receiveByte31.substring(32, 32 + 8);
                    // Holds 4 values, so at most 4 pieces may come from split1; a fifth would go
                    // past the end of syncValues.
                    int[] syncValues = new int[4];
                    String[] split1 = BluetoothUtils.stringToArray(substring);
                    for (int i = 0; i < split1.length; i++) {
                        syncValues[i] = Integer.valueOf(split1[i], 16);
                    }

                    String encrypted = BluetoothUtils.anlinEncrypt(syncValues, key4End);
                    // With an 8-character encrypted and a 12-character macAddress this gives the
                    // 8-4-4-4-12 layout of UUID_SERVICE: encrypted is split 4+4, and macAddress is split
                    // into its first 4 characters and its last 8 followed by "0002".
                    String uuidService = "000000ff-" + encrypted.substring(0, 4) + "-" + encrypted.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";

                    KLog.e("uuid5", uuidService);
                    uuid_service5 = UUID.fromString(uuidService);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                } else {
                    // tongbu must hold at least four characters here or substring throws; initData
                    // and initBleData set it before they post this runnable.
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
     * Last UUID built from the sync value and MAC; rebuilt before every restart of the base
     * advertisement.
     */
    private UUID uuid_service5;

    /**
     * Advertise timeout handed to AdvertiseSettings; it stays 0 in the shown code.
     */
    private int mTime = 0;

    private boolean isTest = true;

    /**
     * One callback instance serves every start and stop, because
     * BluetoothLeAdvertiser.stopAdvertising finds the advertisement to stop by its callback.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            KLog.e("广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            KLog.e("广播失败---》重新广播");
            // Stops the failed advertisement; the next start comes from runnable, sendFF or a
            // command handler.
            stopAdvertising();
        }
    };

    /**
     * First 62 hex characters of the latest scan record of this device, or empty after a BLE
     * disconnect. Other methods read ranges 16..18, 18..20, 32..40 (the sync code), 42..44 and
     * 60..62.
     */
    private String receiveByte31;

    /**
     * Set when the Bluetooth password is too short to parse; for WiFi+BLE types sendCommond then
     * calls initData again.
     */
    private boolean isBleError = false;
    /**
     * BLE connection state, set by LinkBleSuccessEvent or by a scan that finds the device already
     * connected.
     */
    private boolean link = false;
    /**
     * Code from a successful link, handed to every ControlBleEvent and posted sticky as
     * BleEncryTbCodeEvent.
     */
    private String encryptTBcode = "";
    /**
     * Status from the last successful link: "32" is handled as success and "30" as failure.
     */
    private String statusCode = "";
    /**
     * B1 and B2 types receive the phone's hour and minute once, on the first matching scan.
     */
    private boolean isFirstSendTime = true;
    /**
     * The debt lock time, or its clearing parameter, is sent once per fragment on the first
     * matching scan.
     */
    private boolean isFirstSendDebtTime = true;
    private boolean hadA4wifiKeyhash = false;
    /**
     * Last keyhash passed to bindWifiModule; the call repeats only when a different keyhash is
     * assembled.
     */
    private String hadA4wifiKeyhashStr = "";
    /**
     * The automatic link request is posted once, on the first matching scan while not connected.
     */
    private boolean isFirstLinkBle = true;
    /**
     * Status last pushed by doPush; used to drop a repeat within the SPACE_TIME window.
     */
    private int lastStatus = 0;
    /**
     * Set by getSeverTime when server time has passed the expiry; the touch handlers then open buy
     * or renewal screens instead of sending commands.
     */
    private boolean isExpire = false;


    /**
     * Fetches the device detail and rebuilds state from it: type fields, password parts and
     * advertising, icons, layout, the remote list and, after the first call, the camera fragments.
     * Called by the Refresh_DeviceInfo event, a BLE link event, and sendCommond when the password
     * is missing or failed to parse.
     */
    @Override
    protected void initData() {
        new OkgoNetwork(mActivity).
                get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>
                        (mActivity, Dev4gDetailBean.class, false) {
                    @Override
                    public void onSuccess(Dev4gDetailBean bean, String Code) {
                        result = bean.getResult();
                        // Writes the fresh remote list into the intent's dataBean, so screens
                        // launched later with dataBean see the same remotes.
                        dataBean.getDevice().setDevice_telecontrol(result.getDevice_telecontrol());
                        KLog.e("电信云设备信息", new Gson().toJson(result));
                        deviceType = result.getDevice_type();
                        mDoorList = result.getDevice_telecontrol();
                        device_validate_code = result.getDevice_validate_code();
                        KLog.e("device_validate_code", device_validate_code);
                        // Tells listeners of the Refresh_UserManage string event to reload.
                        EventBus.getDefault().post("Refresh_UserManage");
                        ground_push_information = result.getGround_push_information();
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        // Use type "10" shows ivFix; getUse_type must be non-null whenever the
                        // info object is present.
                        if (ground_push_information != null && ground_push_information.getUse_type().equals("10")) {
                            ivFix.setVisibility(View.VISIBLE);
                        }

                        zy_type_id = result.getZy_type_id();
                        KLog.e("设备类型", zy_type_id);

                        // device_info must be present in the reply; its expiry and password are
                        // read without a check.
                        device_info = result.getDevice_info();
                        expiration_time = device_info.getExpiration_time();
                        // Server time is compared with this value asynchronously; until that reply
                        // arrives isExpire keeps its previous value.
                        getSeverTime(expiration_time);
                        device_seria = result.getDevice_seria();
                        // deviceType "5" devices take bleType from the cached ThingHomeSdk dp
                        // "115".
                        if (deviceType.equals("5")) {//获取图雅中设备信息

                            getTuYaInfo(device_seria);
                        }
                        // Layout key count for this reply: "4" unless a non-four-key BLE type
                        // lowers it to "3", and replaced by the selected remote's key_num when the
                        // list is non-empty.
                        String key_num = "4";
                        // Type-specific setup runs here only when the intent's device had no
                        // zy_type_id; otherwise initBleData in initView already did it from the
                        // intent data.
                        if (TextUtils.isEmpty(homeDataDevice.getZy_type_id())) {
                            // Advertising ids first; "61" and the WiFi+BLE ids follow in the next
                            // branches.
                            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("25")) {
                                ivBlueBg.setVisibility(View.VISIBLE);
                                tvDingshi.setVisibility(View.GONE);
                                macAddressAndKey = device_info.getBluetooth_pwd();
                                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                                try {
                                    // A password shorter than 20 characters throws here and sets
                                    // isBleError; whichever assignment failed keeps its earlier
                                    // value.
                                    macAddress = macAddressAndKey.substring(0, 12);
                                    keyEnd = macAddressAndKey.substring(12, 20);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isBleError=true;
                                }
                                try {
                                    // bleType is also stored under CURRENT_BLE_TYPE for other
                                    // screens; onDestroy clears it.
                                    bleType = macAddressAndKey.substring(20, 22);
                                    PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                                    if (BleTypeUtils.isFourKey(bleType)) {
                                        controlMode(4);
                                        keytValue = "4444";
                                    } else {
                                        controlMode(3);
                                        keytValue = "3333";
                                        key_num = "3";
                                    }
                                } catch (Exception e) {
                                    isBleError=true;
                                    e.printStackTrace();
                                }
                                // With Bluetooth off, permission is requested through the
                                // Request_Permissions event when missing; otherwise the system
                                // enable dialog opens with request code 1.
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, 1);
                                    }
                                }
                                llRight.setVisibility(View.VISIBLE);
                                titleBarRightImg.setVisibility(View.VISIBLE);
                                //蓝牙通讯方法
                                if (isFirstrunable && runnable2 != null) {
                                    // Remove before posting so only one blink cycle is queued.
                                    handler.removeCallbacks(runnable2);
                                    handler.postDelayed(runnable2, 500);
                                }
                                if (!TextUtils.isEmpty(keyEnd)) {
                                    // The fixed seed {1, 6, 8, 8} encrypted with the device key
                                    // gives the first sync value, which the UUID uses until a scan
                                    // record supplies the live code.
                                    int[] syncData = {1, 6, 8, 8};
                                    String[] keyParts = BluetoothUtils.stringToArray(keyEnd);
                                    for (int i = 0; i < keyParts.length; i++) {
                                        key4End[i] = Integer.valueOf(keyParts[i], 16);
                                    }
                                    tongbu = BluetoothUtils.anlinEncrypt(syncData, key4End);
                                    KLog.e("tongbu", tongbu);
                                    String tongbuBefore4 = tongbu.substring(0, 4);
                                    String tongbuBehind = tongbu.substring(4);
                                    addressBefore4 = macAddress.substring(0, 4);
                                    addressBehind = macAddress.substring(4);
                                    // advertising service UUID built from the encrypted sync value and the MAC address
                                    String uuid5 = "000000ff-" + tongbuBefore4 + "-" + tongbuBehind + "-" + addressBefore4
                                            + "-" + addressBehind + "0002";
                                    KLog.e("uuid5", uuid5);
                                    uuid_service5 = UUID.fromString(uuid5);
                                    stopAdvertising();
                                    // true marks a setup-triggered start, so missing permissions
                                    // also post Request_Permissions.
                                    startAdvertising(uuid_service5, true);
                                    // Removing first keeps a single refresh queued when initData
                                    // runs again.
                                    handler.removeCallbacks(runnable);
                                    handler.postDelayed(runnable, TIME);
                                    // receiveByte31 may still be null or empty here; listeners get
                                    // the MAC, key and type with it.
                                    EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                                }
                            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                                //带wifi的蓝牙设备
                                macAddressAndKey = device_info.getBluetooth_pwd();
                                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                                try {
                                    macAddress = macAddressAndKey.substring(0, 12);
                                    keyEnd = macAddressAndKey.substring(12, 20);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isBleError=true;
                                }
                                // WiFi+BLE types keep the remote controls and show both a BLE icon
                                // and a WiFi icon.
                                tvAddYkMessage.setVisibility(View.VISIBLE);
                                llYk.setVisibility(View.VISIBLE);
                                rtvAddYk.setVisibility(View.VISIBLE);
                                rlDxyYk.setVisibility(View.VISIBLE);
                                llRight.setVisibility(View.VISIBLE);
                                titleBarRightImg.setVisibility(View.VISIBLE);
                                titleBarRightImg2.setVisibility(View.VISIBLE);
                                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                                device_status = result.getDevice_status();
                                if (BleManager.getInstance().isBlueEnable()) {
                                    device_validate_code = result.getDevice_validate_code();
                                    // BLE control is chosen only when the validate code and MAC
                                    // are present and the WiFi status is not "1"; with WiFi online
                                    // the device stays on server control.
                                    if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress))
                                        if (!device_status.equals("1")) {
                                            isBleControl = true;
                                            //蓝牙通讯方法
                                            if (isFirstrunable) {
                                                handler.removeCallbacks(runnable2);
                                                handler.postDelayed(runnable2, 500);

                                            }
                                        }
                                }
                                KLog.e("设备在线状态", "" + device_status);
                                if (device_status.equals("1")) {
                                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
                                } else {
                                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);

                                }
                            } else {
                                // In this branch a password shorter than 20 characters returns
                                // from onSuccess, so the remote list, adapter and layout below are
                                // not updated for that reply.
                                if (zy_type_id.equals("61")) {
                                    ivBlueBg.setVisibility(View.VISIBLE);
                                    tvDingshi.setVisibility(View.GONE);
                                    macAddressAndKey = device_info.getBluetooth_pwd();
                                    KLog.e("macAddressAndKey", "" + macAddressAndKey);
                                    try {
                                        macAddress = macAddressAndKey.substring(0, 12);
                                        keyEnd = macAddressAndKey.substring(12, 20);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        isBleError=true;
                                        return;
                                    }
                                    try {
                                        bleType = macAddressAndKey.substring(20, 22);
                                        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                                        if (BleTypeUtils.isFourKey(bleType)) {
                                            controlMode(4);
                                            keytValue = "4444";
                                        } else {
                                            controlMode(3);
                                            keytValue = "3333";
                                            key_num = "3";
                                        }
                                    } catch (Exception e) {
                                        isBleError=true;
                                        e.printStackTrace();
                                    }
                                    if (!BleManager.getInstance().isBlueEnable()) {
                                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                            EventBus.getDefault().post("Request_Permissions");
                                        } else {
                                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(enableBtIntent, 1);
                                        }
                                    } else {
                                        device_validate_code = result.getDevice_validate_code();
                                        // Type "61" turns on BLE control as soon as the validate
                                        // code and MAC exist; the link itself comes later through
                                        // LinkBleEvent.
                                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                                            isBleControl = true;
                                            //蓝牙通讯方法
                                            if (isFirstrunable) {
                                                handler.removeCallbacks(runnable2);
                                                handler.postDelayed(runnable2, 500);

                                            }
                                        }
                                    }
                                    llRight.setVisibility(View.VISIBLE);
                                    titleBarRightImg.setVisibility(View.VISIBLE);
                                    titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                                } else {
                                    // Remaining ids are server-controlled: remote controls are
                                    // shown and titleBarRightImg shows the WiFi state.
                                    tvAddYkMessage.setVisibility(View.VISIBLE);
                                    llYk.setVisibility(View.VISIBLE);
                                    rtvAddYk.setVisibility(View.VISIBLE);
                                    rlDxyYk.setVisibility(View.VISIBLE);

                                    llRight.setVisibility(View.VISIBLE);
                                    titleBarRightImg.setVisibility(View.VISIBLE);
                                    device_status = result.getDevice_status();
                                    if (device_status.equals("1")) {
                                        titleBarRightImg.setImageResource(R.mipmap.icon_wifilianjie);
                                    } else {
                                        titleBarRightImg.setImageResource(R.mipmap.icon_wifiweilianjie);
                                    }
                                }
                            }

                        }

                        // Serials of cameras the user has rights to; cameraManage runs only for
                        // those.
                        camera_right = result.getCamera_right();
                        // devNum must be a valid index into the new list; the Refresh_DeviceInfo
                        // event sets it to 0 before calling.
                        if (mDoorList.size() != 0) {
                            mDoorList.get(devNum).setCheck(true);
                            tvAddYkMessage.setVisibility(View.GONE);
                            key_num = mDoorList.get(devNum).getKey_num();
                            KLog.e("key_num", key_num);
                            ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
                            telecontrol_id = mDoorList.get(devNum).getId();
                            DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(devNum);
                            DeviceTelecontrolBean.CameraBean camera = mDoorList.get(devNum).getCamera();
                            if (camera != null) {
                                String device_seria = camera.getDevice_seria();
                                // The CAMERA_SD_DIALOG preference for the serial defaults to true,
                                // so cameraManage runs unless it was stored false.
                                if (camera_right.contains(camera.getDevice_seria())) {
                                    boolean camera_sd = PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + device_seria, true);
                                    if (camera_sd) {
                                        cameraManage(camera.getDevice_seria());
                                    }
                                }
                            }
                            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));
                        } else {
                            // With no remotes, the four BLE ids hide the remote controls except
                            // for bleType A3 and A2; other ids show them and offer to add a
                            // remote.
                            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                                llYk.setVisibility(View.GONE);
                                rtvAddYk.setVisibility(View.GONE);
                                rlDxyYk.setVisibility(View.GONE);
                                tvAddYkMessage.setVisibility(View.GONE);
                                if (bleType.equalsIgnoreCase("A3") || bleType.equalsIgnoreCase("A2")) {
                                    tvAddYkMessage.setVisibility(View.VISIBLE);
                                    llYk.setVisibility(View.VISIBLE);
                                    rtvAddYk.setVisibility(View.VISIBLE);
                                    rlDxyYk.setVisibility(View.VISIBLE);
                                }
                            } else {
                                showAddRemoteDialog();
                                tvAddYkMessage.setVisibility(View.VISIBLE);
                                llYk.setVisibility(View.VISIBLE);
                                rtvAddYk.setVisibility(View.VISIBLE);
                                rlDxyYk.setVisibility(View.VISIBLE);
                            }
                        }
                        deviceDoor4GAdapter.setNewData(mDoorList);
                        deviceDoor4GAdapter.notifyDataSetChanged();

                        // Skipped on the first reply because initYKQ has already built fragments
                        // from the intent list.
                        if (!isFirstLoadFragment) {
                            mFragments.clear();
                            for (int i = 0; i < mDoorList.size(); i++) {
                                DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(i);
                                DeviceTelecontrolBean.CameraBean camera = deviceTelecontrolBean.getCamera();
                                if (camera != null) {
                                    // Fragment choice: a camera without serial gets a blank
                                    // EzCameraFragment; camera device type "1" an EzCameraFragment
                                    // with serial and code; "6" a TuYaCameraFragment; any other
                                    // type, or no camera, a blank EzCameraFragment.
                                    if (TextUtils.isEmpty(camera.getDevice_seria())) {
                                        EzCameraFragment ezCameraFragment = EzCameraFragment.newInstance("", "", channelNo, result, i);
                                        mFragments.add(ezCameraFragment);
                                    } else {
                                        String device_type = camera.getDevice_type();
                                        if (device_type.equals("1")) {
                                            EzCameraFragment ezCameraFragment = EzCameraFragment.newInstance(camera.getDevice_seria(), camera.getDevice_validate_code(), channelNo, result, i);
                                            mFragments.add(ezCameraFragment);
                                        } else if (device_type.equals("6")) {
                                            TuYaCameraFragment tuYaCameraFragment = TuYaCameraFragment.newInstance(camera.getDevice_seria(), camera.getDevice_validate_code(), i);
                                            mFragments.add(tuYaCameraFragment);
                                        } else {
                                            EzCameraFragment ezCameraFragment = EzCameraFragment.newInstance("", "", channelNo, result, i);
                                            mFragments.add(ezCameraFragment);
                                        }
                                    }

                                } else {
                                    EzCameraFragment ezCameraFragment = EzCameraFragment.newInstance("", "", channelNo, result, i);
                                    mFragments.add(ezCameraFragment);
                                }
                            }
                            initFragment();
                            if (mFragments.size() != 0) {
                                try {
                                    // When devNum is out of range for the rebuilt list, the catch
                                    // shows the first fragment instead.
                                    switchContent(mFragmentContent, mFragments.get(Integer.valueOf(devNum)));
                                } catch (Exception e) {
                                    KLog.e("相机数据", e.getMessage() + "Ss");
                                    switchContent(mFragmentContent, mFragments.get(0));
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Cleared after the first reply so later replies rebuild the fragments.
                        isFirstLoadFragment = false;
                        // The four BLE ids got their layout from bleType above; other ids take it
                        // from key_num, "3" meaning the three-key layout.
                        if (zy_type_id.equals("61") || zy_type_id.equals("60") || zy_type_id.equals("25") || zy_type_id.equals("62")) {

                        } else {
                            KLog.e("key_num", key_num);

                            if (key_num.equalsIgnoreCase("3")) {
                                controlMode(3);
                            } else {
                                controlMode(4);
                            }
                        }

                    }
                });
    }


    /*
     * 弹出添加遥控器
     */
    private void showAddRemoteDialog() {
        // Only users with right "1" are asked, and only while Dev4GMainActivity is the top
        // activity; confirming opens RemoteList4gActivity for this device.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1") && mActivity.isActivityTop(Dev4GMainActivity.class, mActivity)) {
            new MessageDialog(getString(R.string.prompt), getString(R.string.ninhaiweitianjiayk), getString(R.string.shi_check), getString(R.string.fou_check)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog baseDialog, View v) {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                    return false;
                }
            }).show();
        }
    }

    /*
     * 沉浸式状态栏
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * 切换Fragment
     */
    private void switchContent(Fragment from, final BaseFragment to) {
        // Does nothing when 'to' is already current. Otherwise hides 'from' and adds 'to' on its
        // first display or shows it later; commitAllowingStateLoss lets the switch run after state
        // is saved, at the risk of the change being lost on restore.
        if (mFragmentContent != to) {
            mFragmentContent = to;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.fragment_container, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Must follow a rebuild of mFragments: it removes every child in fragment_container, then adds
     * the first new fragment, or a blank EzCameraFragment when the list is empty; switchContent
     * adds the rest when they are first shown.
     */
    private void initFragment() {
        if (mFragments.size() != 0) {
            mFragmentContent = mFragments.get(0);
        } else {
            mFragmentContent = EzCameraFragment.newInstance("", "", channelNo, result, 0);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Removal is by container id, so fragments from an earlier list are dropped in the same
        // transaction that adds the new one.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.fragment_container) {
                transaction.remove(f);
            }
        }
        transaction.add(R.id.fragment_container, mFragmentContent).
                commitAllowingStateLoss();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView also runs from onEvent(BleLinkEvent), so every step below repeats on each BLE
        // connect.
        this.savedInstanceState = savedInstanceState;
        //获取上一页传来的数据
        Intent intent = getActivity().getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        // dataBean is dereferenced for the title right away, so the intent must carry it.
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");

        titleBarTitle.setText(dataBean.getDevice().getDevice_name());
        rtvShare.setVisibility(View.GONE);
        llNewBottom.setVisibility(View.VISIBLE);

        // Loads the push target manageAcc in the background.
        getManagePhone();
        //合门蓝牙列表
        deviceDoor4GAdapter = new DeviceDoor4GAdapter(mActivity);
        // Single-column staggered list of remotes.
        RecycleViewUtil.setStaggeredRecycleView(mActivity, doorRcv, 1, deviceDoor4GAdapter);

        llYk.setVisibility(View.GONE);
        rtvAddYk.setVisibility(View.GONE);
        rlDxyYk.setVisibility(View.GONE);
        // Registers the receiver only on the first initView call, though BLE link events run
        // initView again.
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }

        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // initSound releases any earlier pool, so repeated initView calls keep one SoundPool.
        initSound();
        if (dataBean != null) {
            homeDataDevice = dataBean.getDevice();
            camera_right = dataBean.getCamera_right();
            String bluetooth_pwd = homeDataDevice.getBluetooth_pwd();
            if (bluetooth_pwd != null) {
                // Takes characters 20..22 of the intent password as bleType when the password is
                // longer than 20 characters.
                if (bluetooth_pwd.length() > 20) {
                    bleType = homeDataDevice.getBluetooth_pwd().substring(20, 22);
                }
            }


            Dev4gListData.DeviceInfoBean device_info = dataBean.getDevice_info();
            if (device_info != null) {
                expiration_time = device_info.getExpiration_time();
            }

            if (homeDataDevice != null) {
                deviceType = homeDataDevice.getDevice_type();
                device_seria = homeDataDevice.getDevice_seria(); //devID
                KLog.e("涂鸦", "上一页传值" + deviceType);

                //监听
                if (!TextUtils.isEmpty(deviceType)) {
                    // Only deviceType "5" registers a ThingHomeSdk listener.
                    if (deviceType.equals("5")) {
                        initTuYaListen();
                    }
                }

                zy_type_id = homeDataDevice.getZy_type_id();
                if (!TextUtils.isEmpty(zy_type_id)) {
                    // The four BLE ids hide the remote controls unless bleType is A3 or A2; all
                    // other ids show them.
                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {   //蓝牙
                        ivBlueBg.setVisibility(View.VISIBLE);
                        tvDingshi.setVisibility(View.GONE);
                        rtvAddYk.setVisibility(View.GONE);//隐藏遥控器图标
                        llYk.setVisibility(View.GONE);//隐藏下面定时
                        tvAddYkMessage.setVisibility(View.GONE);//隐藏说明
                        rlDxyYk.setVisibility(View.GONE);//隐藏有线的遥控器
                        if (bleType.equalsIgnoreCase("A3") || bleType.equalsIgnoreCase("A2")) {
                            tvAddYkMessage.setVisibility(View.VISIBLE);
                            llYk.setVisibility(View.VISIBLE);
                            rtvAddYk.setVisibility(View.VISIBLE);
                            rlDxyYk.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvAddYkMessage.setVisibility(View.VISIBLE);//其他都显示
                        llYk.setVisibility(View.VISIBLE);
                        rtvAddYk.setVisibility(View.VISIBLE);
                        rlDxyYk.setVisibility(View.VISIBLE);
                    }

                    // Runs only with a non-empty zy_type_id; otherwise initData does the same
                    // setup from the server reply.
                    initBleData(homeDataDevice);
                }

                //遥控器的列表
                List<DeviceTelecontrolBean> device_telecontrol = homeDataDevice.getDevice_telecontrol();
                // Builds mDoorList and the camera fragments from the intent's remote list when it
                // has one.
                if (device_telecontrol != null) {
                    initYKQ(device_telecontrol);
                }
            }
        }
        deviceDoor4GAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until camera fragments exist.
                if (mFragments.size() == 0) {
                    return;
                }
                // 隐藏对讲按钮
                rlTalkEz.setVisibility(View.GONE);
                // Both talk buttons are hidden on each selection.
                rlTalk.setVisibility(View.GONE);
                // Marks only the tapped row as checked. switchContent runs on every pass: before
                // the tapped index devNum still names the current fragment, so nothing changes; at
                // the tapped index it switches, and later passes repeat the same target as no-ops.
                for (int i = 0; i < mDoorList.size(); i++) {
                    DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(i);
                    if (i == position) {
                        deviceTelecontrolBean.setCheck(true);
                        devNum = i;
                        // Announces the newly selected remote with its id, remote id and name.
                        EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));

                        ctwing_telecontrol_id = deviceTelecontrolBean.getCtwing_telecontrol_id();
                        telecontrol_id = deviceTelecontrolBean.getId();

                        DeviceTelecontrolBean.CameraBean camera = deviceTelecontrolBean.getCamera();
                        if (camera != null) {
                            String device_seria = camera.getDevice_seria(); //devID
                            if (!TextUtils.isEmpty(device_seria)) {
                                if (camera_right.contains(device_seria)) {
                                    boolean propertie = PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + device_seria, true);
                                    if (propertie) {
                                        Dev4gOneNewFragment.this.cameraManage(device_seria);
                                    }
                                }
                            }
                        }
                        // The tapped remote's key_num selects the three-key ("3") or four-key
                        // layout for its slot.
                        if (deviceTelecontrolBean.getKey_num().equalsIgnoreCase("3")) {
                            controlMode(3);
                        } else {
                            controlMode(4);
                        }

                    } else {
                        deviceTelecontrolBean.setCheck(false);
                    }
                    if (mFragments.size() != 0) {
                        try {

                            switchContent(mFragmentContent, mFragments.get(devNum));
                        } catch (Exception e) {
                            KLog.e("相机数据", e.getMessage() + "Ss");
                            switchContent(mFragmentContent, mFragments.get(0));
                            e.printStackTrace();
                        }
                    }
                    deviceDoor4GAdapter.notifyDataSetChanged();
                }

            }
        });


        initTouch();
    }

    private void initTuYaListen() {
        // Registers a listener on the ThingHomeSdk device device_seria; only online changes touch
        // the UI, switching titleBarRightImg2 between the WiFi icons, while the other callbacks
        // only log.
        KLog.e("涂鸦", "涂鸦监听" + device_seria);
        mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                KLog.e("涂鸦监听", "devId:" + devId);
                KLog.e("涂鸦监听", "dpStr:" + dpStr);
            }

            @Override
            public void onRemoved(String devId) {
                KLog.e("涂鸦监听", "devId:" + devId);

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                KLog.e("涂鸦监听", "devId:" + devId);
                KLog.e("涂鸦监听", "online:" + online);
                if (online) {
                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
                } else {
                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                KLog.e("涂鸦监听", "devId:" + devId);
                KLog.e("涂鸦监听", "status:" + status);
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                KLog.e("涂鸦监听", "devId:" + devId);

            }

        });
    }

    /*
     * 从涂鸦设备的dp 115 中取出bleType
     */
    private void getTuYaInfo(String devId) {
        // Reads the cached ThingHomeSdk device and returns when it is absent. For dp "115" with
        // more than five characters, characters 3..5 become bleType, i.e. the fourth and fifth
        // characters.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {
            return;
        }
        Map<String, Object> dps = deviceBean.getDps();
        for (Map.Entry<String, Object> entry : dps.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().toString();
            if (key.equals("115")) {
                KLog.e("涂鸦", "key：" + key);
                KLog.e("涂鸦", "value：" + value);
                if (value.length() > 5) {
                    bleType = value.substring(3, 5);
                    KLog.e("涂鸦", "bleType:" + bleType);
                }

            }
        }

    }

    /**
     * Every up, down, stop and lock image of the three-key and four-key layouts sends its touches
     * to onTouch, which acts on ACTION_DOWN; the talk buttons go to the current camera fragment
     * instead.
     */
    private void initTouch() {
        //1
        ivFourSuo.setOnTouchListener(this);
        ivMode2Suo4key.setOnTouchListener(this);
        ivMode3Suo4key.setOnTouchListener(this);

        //2
        ivMode2Up.setOnTouchListener(this);
        ivMode3Up.setOnTouchListener(this);

        ivFourShang.setOnTouchListener(this);
        imageviewUp.setOnTouchListener(this);
        ivMode2Up4key.setOnTouchListener(this);
        ivMode3Up4key.setOnTouchListener(this);
        //3
        ivMode2Down.setOnTouchListener(this);
        ivMode3Down.setOnTouchListener(this);

        ivFourXia.setOnTouchListener(this);
        imageviewDown.setOnTouchListener(this);
        ivMode2Down4key.setOnTouchListener(this);
        ivMode3Down4key.setOnTouchListener(this);
        //4
        ivMode2Stop.setOnTouchListener(this);
        ivMode3Stop.setOnTouchListener(this);

        ivFourTing.setOnTouchListener(this);
        imageviewStop.setOnTouchListener(this);
        ivMode2Stop4key.setOnTouchListener(this);
        ivMode3Stop4key.setOnTouchListener(this);

        // Tap to talk applies only to a TuYaCameraFragment; an empty fragment list is ignored.
        rlTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFragments.size() == 0) {
                    return;
                }
                BaseFragment baseFragment = mFragments.get(devNum);
                if (baseFragment instanceof TuYaCameraFragment) {
                    ((TuYaCameraFragment) baseFragment).speakClick(ivTalkNew);
                }
            }
        });

        // Push to talk for an EzCameraFragment: speak on press, stop on release or cancel.
        // Returning true keeps the gesture's later events coming to this listener.
        rlTalkEz.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                BaseFragment baseFragment = mFragments.get(devNum);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        KLog.e("touch", "ACTION_DOWN");
                        //说
                        if (baseFragment instanceof EzCameraFragment) {
                            ((EzCameraFragment) baseFragment).speak(ivTalkNewEz);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        KLog.e("touch", "抬起取消");
                        //停止说
                        if (baseFragment instanceof EzCameraFragment) {
                            ((EzCameraFragment) baseFragment).stopSpeak(ivTalkNewEz);
                        }
                }
                return true;
            }
        });

    }

    /**
     * Same type-specific setup as initData, but from the intent's DeviceBean (the parameter
     * shadows the field dataBean): device_status, password parts, bleType, icons, blink, the
     * initial advertisement and the layout.
     */
    private void initBleData(Dev4gListData.DeviceBean dataBean) {
        // device_status comes from the intent record here, not the server.
        device_status = dataBean.getDevice_status();
        String key_num = "4";
        {
            // Advertising types: parse the password, pick the layout from bleType, start blinking
            // and, when the key parsed, advertise the seed-based UUID and schedule the refresh
            // runnable.
            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                ivBlueBg.setVisibility(View.VISIBLE);
                tvDingshi.setVisibility(View.GONE);
                macAddressAndKey = dataBean.getBluetooth_pwd();
                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                try {
                    macAddress = macAddressAndKey.substring(0, 12);
                    keyEnd = macAddressAndKey.substring(12, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                    isBleError = true;
                }
                try {
                    bleType = macAddressAndKey.substring(20, 22);
                    PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                    if (BleTypeUtils.isFourKey(bleType)) {
                        controlMode(4);
                        keytValue = "4444";
                    }else {
                        controlMode(3);
                        keytValue = "3333";
                        key_num = "3";
                    }
                } catch (Exception e) {
                    isBleError = true;
                    e.printStackTrace();
                }

                // Bluetooth off only prompts; blinking and advertising below still run, and
                // startAdvertising then handles the disabled adapter.
                if (!BleManager.getInstance().isBlueEnable()) {
                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    } else {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, 1);
                    }
                }
                llRight.setVisibility(View.VISIBLE);
                titleBarRightImg.setVisibility(View.VISIBLE);
                if (isFirstrunable) {
                    handler.removeCallbacks(runnable2);
                    handler.postDelayed(runnable2, 500);
                }
                // The seed is fixed; the device key and MAC make the first UUID specific to the
                // device.
                int[] syncData = {1, 6, 8, 8};
                if (!TextUtils.isEmpty(keyEnd)) {
                    String[] keyParts = BluetoothUtils.stringToArray(keyEnd);
                    for (int i = 0; i < keyParts.length; i++) {
                        key4End[i] = Integer.valueOf(keyParts[i], 16);
                    }
                    tongbu = BluetoothUtils.anlinEncrypt(syncData, key4End);
                    KLog.e("tongbu", tongbu);
                    String tongbuBefore = tongbu.substring(0, 4);
                    String tongbuBehind = tongbu.substring(4);
                    addressBefore4 = macAddress.substring(0, 4);
                    addressBehind = macAddress.substring(4);
                    // 000000ff- + 同步码前4位 - 同步码后4位 - mac地址前四位 - mac地址后八位+0002
                    String uuidStr = "000000ff-" + tongbuBefore + "-" + tongbuBehind + "-"
                            + addressBefore4 + "-" + addressBehind + "0002";
                    KLog.e("uuid5", uuidStr);
                    uuid_service5 = UUID.fromString(uuidStr);
                    stopAdvertising();
                    startAdvertising(uuid_service5, true);
                    // Remove then post, so one refresh stays queued even when initView runs again
                    // on a BLE connect.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, TIME);
                    // Broadcasts the parsed MAC, key and type to listeners; receiveByte31 may
                    // still be empty here.
                    EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                }
            }
            else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                tvAddYkMessage.setVisibility(View.VISIBLE);
                llYk.setVisibility(View.VISIBLE);
                rtvAddYk.setVisibility(View.VISIBLE);
                rlDxyYk.setVisibility(View.VISIBLE);

                llRight.setVisibility(View.VISIBLE);
                titleBarRightImg.setVisibility(View.VISIBLE);
                titleBarRightImg2.setVisibility(View.VISIBLE);
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);


                macAddressAndKey = dataBean.getBluetooth_pwd();
                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                try {
                    macAddress = macAddressAndKey.substring(0, 12);
                    keyEnd = macAddressAndKey.substring(12, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                    isBleError = true;
                }

                if (BleManager.getInstance().isBlueEnable()) {
                    device_validate_code = dataBean.getDevice_validate_code();
                    if (!TextUtils.isEmpty(device_validate_code)) {
                        //wifi类型 如果已经连接 蓝牙就失效了
                        if (!TextUtils.isEmpty(macAddress) && !device_status.equals("1")) {
                            isBleControl = true;
                            if (isFirstrunable) {
                                handler.removeCallbacks(runnable2);
                                handler.postDelayed(runnable2, 500);
                            }
                        }
                    }
                }
                // Read again for the icon choice; it holds the same value as at the start of the
                // method.
                device_status = dataBean.getDevice_status();
                if (device_status.equals("1")) {
                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
                }else {
                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
                }

            } else if (zy_type_id.equals("61")) {
                ivBlueBg.setVisibility(View.VISIBLE);
                tvDingshi.setVisibility(View.GONE);
                macAddressAndKey = dataBean.getBluetooth_pwd();
                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                try {
                    macAddress = macAddressAndKey.substring(0, 12);
                    keyEnd = macAddressAndKey.substring(12, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                    isBleError = true;
                }
                try {
                    bleType = macAddressAndKey.substring(20, 22);
                    PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                    if (BleTypeUtils.isFourKey(bleType)) {
                        controlMode(4);
                        keytValue = "4444";
                    }else {
                        controlMode(3);
                        keytValue = "3333";
                        key_num = "3";
                    }
                } catch (Exception e) {
                    isBleError = true;
                    e.printStackTrace();
                }

                if (!BleManager.getInstance().isBlueEnable()) {
                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    } else {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    device_validate_code = dataBean.getDevice_validate_code();
                    if (!TextUtils.isEmpty(device_validate_code)) {
                        if (!TextUtils.isEmpty(macAddress)) {
                            isBleControl = true;
                            if (isFirstrunable) {
                                handler.removeCallbacks(runnable2);
                                handler.postDelayed(runnable2, 500);
                            }

                        }
                    }

                }
                llRight.setVisibility(View.VISIBLE);
                titleBarRightImg.setVisibility(View.VISIBLE);
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
            }else {
                tvAddYkMessage.setVisibility(View.VISIBLE);
                llYk.setVisibility(View.VISIBLE);
                rtvAddYk.setVisibility(View.VISIBLE);
                rlDxyYk.setVisibility(View.VISIBLE);

                llRight.setVisibility(View.VISIBLE);
                titleBarRightImg.setVisibility(View.VISIBLE);


                device_status = dataBean.getDevice_status();
                if (device_status.equals("1")) {
                    titleBarRightImg.setImageResource(R.mipmap.icon_wifilianjie);
                }else {
                    titleBarRightImg.setImageResource(R.mipmap.icon_wifiweilianjie);
                }
            }

        }
        // For ids outside the four BLE ones key_num is still "4" here, so this selects the
        // four-key layout; initYKQ then applies the selected remote's key_num when the intent
        // carries a remote list.
        if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("62") && !zy_type_id.equals("25")){
            KLog.e("key_num", key_num);
            if (key_num.equalsIgnoreCase("3")) {
                controlMode(3);
            } else {
                controlMode(4);
            }
        }
    }



    /**
     * Copies the intent's remotes into mDoorList, selects entry devNum, announces it, applies its
     * layout for non-BLE ids, and builds one camera fragment per remote before showing the first.
     */
    private void initYKQ(List<DeviceTelecontrolBean> list) {
        // Reuses the existing list object when there is one; the adapter is given this same object
        // below.
        if (mDoorList == null) mDoorList = new ArrayList<>();
        mDoorList.clear();
        mDoorList.addAll(list);

        if (mDoorList.size() != 0) {
            // devNum must be a valid index; it starts at 0 and the item click only sets it to a
            // tapped position.
            mDoorList.get(devNum).setCheck(true);
            tvAddYkMessage.setVisibility(View.GONE);
            ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
            telecontrol_id = mDoorList.get(devNum).getId();
            DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(devNum);
            DeviceTelecontrolBean.CameraBean deviceTelecontrolBeanCamera = mDoorList.get(devNum).getCamera();
            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));
            // key_num "3" selects the three-key layout and anything else the four-key one, but
            // only for ids outside the four BLE ones.
            String  key_num= mDoorList.get(devNum).getKey_num();
            if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("62") && !zy_type_id.equals("25")){
                if (key_num.equalsIgnoreCase("3")) {
                    controlMode(3);
                } else {
                    controlMode(4);
                }
            }

        } else {
            // No remotes: the four BLE ids hide the remote controls unless bleType is A3 or A2;
            // other ids show them.
            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("62") || zy_type_id.equals("25")){
                llYk.setVisibility(View.GONE);
                rtvAddYk.setVisibility(View.GONE);
                rlDxyYk.setVisibility(View.GONE);
                tvAddYkMessage.setVisibility(View.GONE);
                if (bleType.equalsIgnoreCase("A3")||bleType.equalsIgnoreCase("A2")){
                    tvAddYkMessage.setVisibility(View.VISIBLE);
                    llYk.setVisibility(View.VISIBLE);
                    rtvAddYk.setVisibility(View.VISIBLE);
                    rlDxyYk.setVisibility(View.VISIBLE);
                }

            }else {
                tvAddYkMessage.setVisibility(View.VISIBLE);
                llYk.setVisibility(View.VISIBLE);
                rtvAddYk.setVisibility(View.VISIBLE);
                rlDxyYk.setVisibility(View.VISIBLE);
            }

        }


        // Fragments are rebuilt with the same rules as in initData. result is whatever initData
        // last stored, null before its first reply.
        mFragments.clear();


        for (int i = 0; i < mDoorList.size(); i++) {
            DeviceTelecontrolBean.CameraBean camera = mDoorList.get(i).getCamera();
            if (camera != null) {
                if (TextUtils.isEmpty(camera.getDevice_seria())) {
                    EzCameraFragment fragment = EzCameraFragment.newInstance("", "", channelNo, result, i);
                    mFragments.add(fragment);
                } else {
                    String type = camera.getDevice_type();
                    if (type.equals("1")) {
                        EzCameraFragment fragment = EzCameraFragment.newInstance(camera.getDevice_seria(), camera.getDevice_validate_code(), channelNo, result, i);
                        mFragments.add(fragment);

                    }else if (type.equals("6")) {
                        TuYaCameraFragment fragmentTuya = TuYaCameraFragment.newInstance(camera.getDevice_seria(), camera.getDevice_validate_code(), i);
                        mFragments.add(fragmentTuya);
                    } else {
                        EzCameraFragment fragment = EzCameraFragment.newInstance("", "", channelNo, result, i);
                        mFragments.add(fragment);
                    }


                }

            } else {
                EzCameraFragment fragment = EzCameraFragment.newInstance("", "", channelNo, result, i);
                mFragments.add(fragment);
            }

        }
        // Shows the first new fragment and removes older ones from the container.
        initFragment();

        //刷新主动状态
        deviceDoor4GAdapter.setNewData(mDoorList);
        deviceDoor4GAdapter.notifyDataSetChanged();
    }

    /**
     * Registered on the activity, so it must be paired with unregisterBluetoothReceiver, which
     * onDestroy calls. An existing mReceive is reused.
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        //注册广播接收者，监听系统全局广播状态
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//系统蓝牙开关状态改变的广播
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//蓝牙连接
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//蓝牙断开连接
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");//蓝牙关闭
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");//蓝牙开启
        mActivity.registerReceiver(mReceive, intentFilter);
    }

    /**
     * Clearing mReceive prevents a second unregister, which would throw IllegalArgumentException.
     */
    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            mActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }


    /**
     * Releases any earlier pool before building a new one. load is asynchronous, so soundID plays
     * only after loading completes.
     */
    private void initSound() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().build();
        soundID = soundPool.load(mActivity, R.raw.qipao, 1);
    }

    private void playSound() {
        // Plays only when the boolean stored under the key equal to the saved ZY_USERID value is
        // true; it defaults to false.
        if (PreferenceUtil.getBoolean(mActivity, PreferenceUtil.getPreference_String("ZY_USERID", ""), false)) {
            // 第二个参数：左声道音量
            // 第三个参数：右声道音量
            // 第四个参数：优先级设置
            // 第五个参数：设置是否循环播放，-1为循环播放，0为不循环；
            // 第六个参数：设置速率（0.5-2），0.5为一半速率，1为正常，2为两倍速率，速率对音调也有一定的影响；
            soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1);
        }
    }


    private void priority() {
        // Only WiFi+BLE types: with isBleControl the BLE icon is lit and WiFi shown as not
        // connected; otherwise BLE is dimmed and WiFi shown as connected, whatever device_status
        // holds.
        if (BleTypeUtils.wifiBlue(zy_type_id)) {
            //无线网关优先级 如果蓝牙连接 显示蓝牙 图标 如果没有连接蓝牙 且wifi连接 则显示wifi 图标
            if (isBleControl) {
                //蓝牙连接
                titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
            } else {
                //蓝牙未连接 显示wifi
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                //蓝牙未连接才展示wifi连接状态
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
            }
        }
    }

    /**
     * Bound by numeric ids; a click reaches a branch only when view.getId() equals one of the R.id
     * cases, and other ids fall to default.
     */
    @OnClick({2131297079, 2131297663, 2131297971, 2131296847, 2131297712, 2131298284, 2131297161, 2131297903,
            2131297904})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                mActivity.baseFinish();
                break;
            case R.id.iv_fix:
                // A value containing "@" is treated as an email address and sent through
                // ACTION_SEND with EXTRA_EMAIL; anything else is passed to telPhone for the
                // dialer.
                String serviceEmailPhone = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");

                if (serviceEmailPhone.contains("@")){
                    String[] emails = {serviceEmailPhone};
                    Intent data=new Intent(Intent.ACTION_SEND);
                    data.setType("text/plain");
                    data.putExtra(Intent.EXTRA_EMAIL, emails);
                    startActivity(data);
                }else {
                    telPhone(serviceEmailPhone);
                }

                break;
            case R.id.tv_add_yk_message:
            case R.id.rtv_add_yk:
                // Users with right "2" are refused; all others open the remote list.
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                } else {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                }
                break;
            case R.id.rtv_share:
                // The action follows the button's current text; rtvShare is hidden in initView.
                if (rtvShare.getText().toString().equals(getString(R.string.share_device_one))) {
                    ((Dev4GMainActivity) getActivity()).cutPos(1);
                } else if (rtvShare.getText().toString().equals(getString(R.string.weipeiduiyaokongqingxianpeidui))) {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                }
                break;
            case R.id.titleBar_right_img:
                if (TextUtils.isEmpty(zy_type_id)) return;
                // Only BLE-capable types react, and only when Bluetooth is on and both the
                // validate code and MAC exist.
                if (BleTypeUtils.realBlue(zy_type_id)) {//有蓝牙
                    if (BleManager.getInstance().isBlueEnable()) {//打开手机蓝牙
                        if (TextUtils.isEmpty(device_validate_code) || TextUtils.isEmpty(macAddress)) return;
                        // When linked, a WiFi+BLE type offers to switch its control path, and a
                        // BLE-only type offers to disconnect every BleManager device.
                        if (link) {//已连接
                            if (BleTypeUtils.wifiBlue(zy_type_id)) { //wifi+蓝牙
                                if (isBleControl && link) return;
                                if (isBleControl) {
                                    if (device_status.equals("1")) {
                                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifouqiehuanwifi), getString(R.string.shi_check), getString(R.string.fou_check))
                                                .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                                    isBleControl = false;
                                                    priority();
                                                    return false;
                                                }).show();
                                    }
                                } else {
                                    new MessageDialog(getString(R.string.prompt), getString(R.string.shfouqiehuanlanya), getString(R.string.shi_check), getString(R.string.fou_check))
                                            .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                                isBleControl = true;
                                                priority();
                                                return false;
                                            }).show();
                                }
                            } else {//单个蓝牙
                                new MessageDialog(getString(R.string.prompt), getString(R.string.shifouduankailanya), getString(R.string.confirm), getString(R.string.cancel))
                                        .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                            BleManager.getInstance().disconnectAllDevice();
                                            return false;
                                        }).show();
                            }
                        } else {//当前未连接蓝牙
                            // Not linked: the link needs newMac from a previous matching scan.
                            // With none, the loading dialog closes with a not-found toast;
                            // otherwise the request uses the MAC in whichever byte order the scan
                            // reported.
                            mActivity.showLoadingDialog();
                            isBleControl = true;
                            if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(device_validate_code)) return;
                            if (TextUtils.isEmpty(newMac)) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                mActivity.dismissDialog();
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                return;
                            } else if (newMac.equalsIgnoreCase(macAddress)) {//mac地址正序
                                KLog.e("连接蓝牙", "mac地址正序：" + macAddress);
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));//连接蓝牙
                            } else {
                                // 按字节倒序拼接 mac 地址
                                StringBuffer buffer = new StringBuffer();
                                // Reverses byte order two characters at a time: "AABBCCDDEEFF"
                                // becomes "FFEEDDCCBBAA". On a match macAddress keeps the reversed
                                // form from then on.
                                int mLength = macAddress.length();
                                while (mLength > 0) {
                                    buffer.append(macAddress.substring(mLength - 2, mLength));
                                    mLength = mLength - 2;
                                }
                                if (newMac.equalsIgnoreCase(buffer.toString())) {//连接蓝牙
                                    macAddress = buffer.toString();
                                    KLog.e("连接蓝牙", "mac地址倒叙：" + macAddress);
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                }
                            }
                        }
                    } else {//手机蓝牙未打开
                        // Bluetooth off: request permissions when missing, otherwise ask the
                        // system to enable Bluetooth.
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                        }
                    }
                }

                break;
            case R.id.titleBar_right_img2:
                if (TextUtils.isEmpty(zy_type_id)) return;
                // Only WiFi+BLE types, and only while BLE control is on: confirming switches to
                // server control and redraws both icons.
                if (BleTypeUtils.wifiBlue(zy_type_id)) { //wifi+蓝牙
                    if (!isBleControl) return;
                    if (isBleControl) {
                        new MessageDialog(getString(R.string.prompt), getString(R.string.shifouqiehuanwifi), getString(R.string.shi_check), getString(R.string.fou_check))
                                .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                    isBleControl = false;
                                    priority();
                                    return false;
                                }).show();
                    } else {
                        if (link) {
                            new MessageDialog(getString(R.string.prompt), getString(R.string.shfouqiehuanlanya), getString(R.string.shi_check), getString(R.string.fou_check))
                                    .setOkButtonClickListener((OnDialogButtonClickListener<MessageDialog>) (dialog, v) -> {
                                        isBleControl = true;
                                        priority();
                                        return false;
                                    }).show();
                        } else {
                            if (BleManager.getInstance().isBlueEnable()) {
                                mActivity.showLoadingDialog();
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            } else {
                                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    EventBus.getDefault().post("Request_Permissions");
                                } else {
                                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                }
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收 EventBus 字符串消息
     */
    @Subscribe
    public void onEvent(String message) {
        // String events: Refresh_DeviceInfo reselects the first remote and refetches; TimeOutEvent
        // marks the device unseen and restarts the blink; Continue_ff requeues the refresh
        // runnable; stopAdvertising stops the current advertisement.
        switch (message) {
            case "Refresh_DeviceInfo":
                devNum = 0;
                initData();
                break;
            case "TimeOutEvent":
                KLog.e("倒计时", "TimeOutEvent");
                // While set, the advertising command paths fall back to sendFF until a matching
                // scan clears it.
                isTimeoutNoFind = true;
                if (handler == null) return;
                handler.removeCallbacks(runnable2);
                handler.postDelayed(runnable2, 500);
                break;
            case "Continue_ff":
                // TIME is 10000 ms. Any pending run is removed first, so only one run of
                // runnable stays queued.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, TIME);
                break;
            case "stopAdvertising":
                stopAdvertising();
                break;
            default:
                break;
        }
    }

    /**
     * Chooses a three-key or four-key layout from the preference "DEVICE_CUSTOM_LAYOUT" + relation
     * id + "-" + (devNum + 1). E.g. relation "r9", devNum 0, nothing stored, three keys: key
     * "DEVICE_CUSTOM_LAYOUTr9-1" is set to 31 and the default three-key layout shows. totalNum
     * values other than 3 and 4 change nothing.
     */
    private void controlMode(int totalNum) {
        KLog.e("controlMode", "" + totalNum);
        PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 0);
        // Three keys also hide the round four-key background and all four-key layouts.
        if (totalNum == 3) {//隐藏其他控制布局
            civFourBg.setVisibility(View.GONE);

            // Last stored layout for this remote: 32 or 33 select the alternate three-key layouts.
            int mode3 = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 0);//上一次的状态
            if (mode3 == 32) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                llMode3.setVisibility(View.GONE);
            } else if (mode3 == 33) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.VISIBLE);
            } else {
                // Any other value, including an unset 0, is saved as 31 so the default is
                // remembered.
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 31);
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);
            }
            llFourButton.setVisibility(View.GONE);
            llMode24key.setVisibility(View.GONE);
            llMode34key.setVisibility(View.GONE);
        } else if (totalNum == 4) {

            // 42 or 43 select the alternate four-key layouts; any other value is saved as 41.
            int mode4 = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 0);//上一次的状态
            if (mode4 == 42) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.VISIBLE);
                llMode34key.setVisibility(View.GONE);
            } else if (mode4 == 43) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum + 1), 41);
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            }
            // Four keys hide every three-key layout.
            rlKongzhi.setVisibility(View.GONE);
            rlMode2.setVisibility(View.GONE);
            llMode3.setVisibility(View.GONE);
        }
    }


    //发送指令
    private void sendCommond(String TYPE, String command) {
        // Sends "set_cmd" with a "<remote id>,<code>" string. Callers use codes open 1, stop 2,
        // close 3, lock 4, while the status set on success is open 3, close 2, stop 1, lock 4.
        // E.g. close on remote "A7" sends "A7,3" and sets status 2.
        caozuoSuccess = false;
        KLog.e("测试时间", "点击时间：" + TimeUtil.getCalendar14(System.currentTimeMillis()));
        KLog.e("测试时间2", "点击时间：" + System.currentTimeMillis());
        new OkgoNetwork(mActivity).deviceControl(relation_id, device_id, "set_cmd", command, "", new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
            @Override
            public void onSuccess(SendCommand4gBean mBean, String succeedMessage) {
                SendCommand4gBean.ResultBean result = mBean.getResult();
                operationCommand_id = result.getCommand_id();
                // The id is kept so a later TouChuanBean report can be matched to this command.
                comidList.add(operationCommand_id);

                KLog.e("测试时间", "发送后台成功时间：" + TimeUtil.getCalendar14(System.currentTimeMillis()) + " | " + operationCommand_id);
                KLog.e("测试时间2", "发送后台成功时间：" + System.currentTimeMillis() + " | " + operationCommand_id);
                if (BleTypeUtils.wifiBlue(zy_type_id)) {//wifi+蓝牙
                    // For WiFi+BLE types a missing or unparsed password triggers a fresh detail
                    // fetch.
                    if (TextUtils.isEmpty(macAddressAndKey) || isBleError) {
                        initData();
                    }
                }

                // Maps the type string to the status value pushed by doPush.
                switch (TYPE) {
                    case "TYPE_LOCK":
                        status = 4;
                        sendEventToUmeng("锁门");
                        break;
                    case "TYPE_OPEN":
                        status = 3;
                        sendEventToUmeng("开门");
                        break;
                    case "TYPE_CLOSE":
                        status = 2;
                        sendEventToUmeng("关门");
                        break;
                    case "TYPE_STOP":
                        status = 1;
                        sendEventToUmeng("停止");
                        break;
                }

                // Pushes the action as soon as the server accepts the command, then clears status
                // so a later sync-code change does not report it again.
                doPush(status);
                status = -1;
            }

        });
    }

    /**
     * 接受透传
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean event) {
        // Handles push reports on the main thread, for this device only.
        if (event != null) {
            KLog.e("接收到透传消息", new Gson().toJson(event));
            String command_id = event.getCommand_id();
            String resultCode = event.getResultCode();
            KLog.e("测试时间", "接收到透传时间：" + TimeUtil.getCalendar14(System.currentTimeMillis()) + " | " + command_id);
            KLog.e("测试时间2", "接收到透传时间：" + System.currentTimeMillis() + " | " + command_id);
            String device_id = event.getDevice_id();
            KLog.e("测试时间2", "接收到透传时间：" + device_id);
            KLog.e("测试时间2", "接收到透传时间：" + this.device_id);
            KLog.e("测试时间2", "接收到透传时间：" + event.getType());
            KLog.e("测试时间2", "接收到透传时间：" + comidList.contains(command_id));
            KLog.e("测试时间2", "接收到透传时间：" + new Gson().toJson(comidList));
            KLog.e("测试时间2", "接收到透传时间：" + event.getCtwing_door_ack());

            // Reports for other devices are dropped; the event's device id must be non-null.
            if (!device_id.equalsIgnoreCase(this.device_id)) return;
            if (event.getType().equalsIgnoreCase("ctwing_data_report")) {
                // A data report counts only for a command sent from this fragment and with door
                // ack "1"; then it shows success.
                if (comidList.contains(command_id) && event.getCtwing_door_ack().equalsIgnoreCase("1")) {

                    caozuoSuccess = true;
                    KLog.e("测试时间2", "接收到透传时间：操作成功");
                    ToastUtil.showToast(getString(R.string.operation_success));
                    event.getCtwing_door_sta();
                }
            } else if (event.getType().equalsIgnoreCase("ctwing_command")) {
                // A command report for one of these commands shows success on resultCode
                // "SUCCESSFUL".
                if (comidList.contains(command_id)) {
                    if (resultCode.equalsIgnoreCase("SUCCESSFUL")) {
                        ToastUtil.showLongToast(getString(R.string.operation_success));
                    } else if (resultCode.equalsIgnoreCase(" FAILED")) {

                    }
                }
            }
        }
    }

    private void cameraManage(String id) {
        // Skipped for an empty id and for users with right "2". A result of 2 stores
        // CAMERA_IS_MANAGE + id as true; failures are ignored.
        if (!TextUtils.isEmpty(id) && !dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
            new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE", ""), id,
                    new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class, false) {

                        @Override
                        public void onSuccess(IsHavePermissionCamera mBean, String succeedMessage) {
                            if (mBean.getResult() == 2) {//管理员
                                PreferenceUtil.setPreference_Boolean("CAMERA_IS_MANAGE" + id, true);
                            }
                        }

                        @Override
                        public void onDefeat(IsHavePermissionCamera mBean, String failInfo, String detail) {
                        }
                    });
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page name reported to MobclickAgent; onDestroy ends it.
        MobclickAgent.onPageStart("Dev4gOneFragment"); //统计页面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd("Dev4gOneFragment");
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        // Clears the stored BLE type so other screens do not read this device's type.
        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", ""); //清空当前蓝牙类型

        // Both runnables are removed before stopAdvertising, so neither can restart advertising
        // after teardown.
        handler.removeCallbacks(runnable2);
        handler.removeCallbacks(runnable);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        unregisterBluetoothReceiver();
        stopAdvertising();
        // Disconnects every device held by the BleManager singleton, not only this one.
        BleManager.getInstance().disconnectAllDevice();
        // Unregisters the ThingHomeSdk listener for deviceType "5".
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.equals("5")) {
                //涂鸦设备 注销监听
                if (mDevice != null)
                    mDevice.unRegisterDevListener();
            }
        }
    }


    /**
     * Restarts the base advertisement without a command when a command cannot be built: from the
     * live sync code when a scan record exists, else from tongbu; with neither it only logs.
     */
    private void sendFF() {
        if (!TextUtils.isEmpty(receiveByte31)) {
            // receiveByte31 needs at least 40 characters. codeValues has four slots, so more than four
            // elements from stringToArray would throw.
            String code2uuid = receiveByte31.substring(32, 40);
            int[] codeValues = new int[4];
            String[] codeParts = BluetoothUtils.stringToArray(code2uuid);
            for (int i = 0; i < codeParts.length; i++) {
                codeValues[i] = Integer.valueOf(codeParts[i], 16);
            }
            String encrypted = BluetoothUtils.anlinEncrypt(codeValues, key4End);
            // UUID.fromString needs the 8-4-4-4-12 layout, so encrypted must be 8 hex characters
            // and macAddress 12. For mac "AABBCCDDEEFF" the last two groups are "AABB" and
            // "CCDDEEFF0002".
            String uuid2 = "000000ff-" + encrypted.substring(0, 4) + "-" + encrypted.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid2);
            uuid_service5 = UUID.fromString(uuid2);
            stopAdvertising();
            startAdvertising(uuid_service5, false);
        } else if (!TextUtils.isEmpty(tongbu) && !TextUtils.isEmpty(macAddress)) {
            //同步码 与 mac地址 组成 5接口 广播
            String uuid5 = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid5);
            uuid_service5 = UUID.fromString(uuid5);
            stopAdvertising();
            startAdvertising(uuid_service5, false);
        }
        KLog.e("激活", "收到广播：发送ff");
    }

    /**
     * 停止BLE蓝牙广播
     */
    private void stopAdvertising() {
        // Does nothing without permissions or before the first startAdvertising has fetched an
        // advertiser.
        KLog.e("激活", "stopAdvertising");
        if (!mActivity.hasLocationAndBlueToothPermissions())
            return;//没有权限时不停止广播

        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    //开始广播
    private void startAdvertising(UUID uuid, boolean isFromBroadcast) {
        // isFromBroadcast true marks a user- or setup-triggered start, so missing permissions also
        // post Request_Permissions. Any missing permission posts Refresh_BleSearch and returns
        // without advertising.
        KLog.e("激活", "蓝牙搜索3" + uuid.toString());
        boolean hasLocationAndBlueToothPermissions = mActivity.hasLocationAndBlueToothPermissions();
        //没有定位蓝牙权限，弹出申请弹框
        if (!hasLocationAndBlueToothPermissions && isFromBroadcast) {
            EventBus.getDefault().post("Request_Permissions");//弹出申请权限
        }
        if (!hasLocationAndBlueToothPermissions) {//没有权限直接执行 结束刷新
            EventBus.getDefault().post("Refresh_BleSearch");
            return;
        }
        // Renames the phone's Bluetooth adapter; the advertisement carries that name because
        // setIncludeDeviceName is true.
        mBluetoothAdapter.setName("LB01");
        //低延迟、最高信号
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(mTime)//广播超时时长. 0表示没有时间限制,最大180s
                .setConnectable(true)//能够被连接
                .build();
        // The packet's single service UUID is the value built by the caller.
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(uuid)).build();
        //不支持BLE广播的手机返回null
        KLog.e("创建mBluetoothLeAdvertiser", "mBluetoothLeAdvertiser");
        // Fetched on every start; null when the phone cannot advertise or Bluetooth is off.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        } else {
            // Which toast shows depends on whether BleManager reports Bluetooth enabled; nothing
            // shows once the fragment is detached or the activity is finishing.
            if (BleManager.getInstance().isBlueEnable()) {
                if (mActivity == null || mActivity.isFinishing() || !isAdded())
                    return;
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                if (mActivity == null || mActivity.isFinishing() || !isAdded())
                    return;
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }

            KLog.e("蓝牙搜索3", "mBluetoothLeAdvertiser为空");
        }
    }

    /**
     * Reports an action label and the current hour from TimeUtil.getHour followed by "点" as event
     * "operationDoor1".
     */
    private void sendEventToUmeng(String type) {
        Map map = new HashMap();
        map.put("type", type);
        map.put("time", TimeUtil.getHour() + "点");
        MobclickAgent.onEventObject(mActivity, "operationDoor1", map);
    }


    /**
     * Reports type id, device type and keyhash as event "devType".
     */
    private void sendDevTypeToUmeng(String zy_type_id, String devType, String keyhash) {
        Map map = new HashMap<String, Object>();
        map.put("devTypeId", zy_type_id); //设备类型id
        map.put("devType", devType); //设备类型
        map.put("keyhash", keyhash);
        MobclickAgent.onEventObject(mActivity, "devType", map);
    }

    @Subscribe//蓝牙连接状态变化
    public void onEvent(BleLinkEvent event) {
        // Ignored until a MAC is known. On connect, initView and initData run again, rebuilding
        // adapter, layout, advertising and the server fetch; on disconnect the scan record is
        // dropped, so advertising commands fall back to sendFF until the next matching scan.
        if (event == null || TextUtils.isEmpty(macAddress)) return;
        if (event.isLink()) {
            initView(savedInstanceState);
            initData();
        } else {
            receiveByte31 = "";
            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
        }
    }


    @Subscribe//连接蓝牙结果回调
    public void onEvent(LinkBleSuccessEvent event) {
        if (event == null || TextUtils.isEmpty(macAddress)) return;
        // link follows every result, success or failure.
        link = event.isLink();
        mActivity.dismissDialog();//关闭进度框
        if (link) {
            encryptTBcode = event.getEncryptTBcode();
            // Posted sticky so subscribers registered later still get the code.
            EventBus.getDefault().postSticky(new BleEncryTbCodeEvent(encryptTBcode));//蓝牙开门密码
            statusCode = event.getStatusCode();//32 成功  30 失败

            // The rest runs only while Dev4GMainActivity is the top activity.
            if (!mActivity.isActivityTop(Dev4GMainActivity.class, mActivity))
                return;
            // A link under BLE control stops the blink and lights the BLE icon.
            if (runnable2 != null && isBleControl) {//连接成功 则清空超时任务
                handler.removeCallbacks(runnable2);
                if (titleBarRightImg != null)
                    titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                if (BleTypeUtils.wifiBlue(zy_type_id)) {//wifi 门锁 触发优先处理事件
                    priority();
                }
            }
            // "32" confirms the command, whose code maps to a status: "3131" 1, "3333" 3, "3232"
            // 2, "4040" 4 — the same codes stopTouch, openTouch, downTouch and lockTouch send.
            if (statusCode.equals("32")) {
                ToastUtil.showToast(getString(R.string.operation_success));
                String command = event.getCommand();
                KLog.e("蓝牙操作成功", command);
                if (command.equals("3131")) {
                    //停止 状态
                    doPush(1);
                    writeDeviceLog(1);
                } else if (command.equals("3333")) {
                    //开门 状态
                    doPush(3);
                    writeDeviceLog(3);
                } else if (command.equals("3232")) {
                    //关门  状态
                    doPush(2);
                    writeDeviceLog(2);
                } else if (command.equals("4040")) {
                    //锁门  状态
                    doPush(4);
                    writeDeviceLog(4);
                }
            } else if (statusCode.equals("30")) {//授权结果 失败
                ToastUtil.showToast(getString(R.string.encrypt_password_open_fail));
            }
        } else {//蓝牙连接失败
            // Failure turns off BLE control, and WiFi+BLE types fall back to the WiFi icons
            // through priority().
            if (mActivity.isActivityTop(Dev4GMainActivity.class, mActivity))
                ToastUtil.showToast(getString(R.string.lanyalianjieshibai));
            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
            isBleControl = false;
            if (BleTypeUtils.wifiBlue(zy_type_id)) {//wifi 门锁 触发优先处理事件
                priority();
            }
        }
    }


    /**
     * 蓝牙搜索返回的mac 与 本设备的mac比较，匹配后处理广播数据
     *
     * @param event 蓝牙搜索结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent event) {
        // Scans are ignored while ActiveLinkActivity is on top. BLE-connection types link or check
        // the connection; advertising types parse the scan record.
        if (mActivity.isActivityTop(ActiveLinkActivity.class, mActivity)) return;
        if (event != null) {
            String newsMac = event.getMacAddress();
            if (BleTypeUtils.realBlue(zy_type_id)) {//真蓝牙设备 连接蓝牙
                if (!TextUtils.isEmpty(macAddress) && !TextUtils.isEmpty(device_validate_code)) {
                    // Forward-order match: remember it, then either mark an existing connection or
                    // post one link request per fragment.
                    if (newsMac.equalsIgnoreCase(macAddress)) {
                        newMac = newsMac;
                        //组装带冒号的mac地址
                        StringBuilder builder = new StringBuilder();
                        // Inserts a colon after each byte except the last: "aabbccddeeff" becomes
                        // "AA:BB:CC:DD:EE:FF", the form passed to BleManager.isConnected.
                        for (int i = 0; i < macAddress.length(); i++) {
                            builder.append(macAddress.charAt(i));
                            if (i % 2 == 1 && i < macAddress.length() - 1) {
                                builder.append(":");
                            }
                        }
                        String mac = builder.toString().toUpperCase();
                        // Already connected: link is set, and when no link code is stored yet a
                        // ControlBleEvent with code "3131" is posted carrying the empty code.
                        if (BleManager.getInstance().isConnected(mac)) {
                            link = true;
                            if (TextUtils.isEmpty(encryptTBcode))
                                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "31"));
                        } else {
                            // isFirstLinkBle makes this automatic link request happen once per
                            // fragment; later links come from the buttons.
                            if (isFirstLinkBle) {
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                KLog.e("连接蓝牙", "macAddress:" + macAddress + "device_validate_code:" + device_validate_code);
                                isFirstLinkBle = false;
                            }
                        }
                    } else {//mac地址可能是按字节反序的
                        // Byte-reversed candidate: "112233445566" becomes "665544332211".
                        StringBuffer sb = new StringBuffer();
                        for (int j = macAddress.length(); j > 0; j = j - 2) {
                            sb.append(macAddress.substring(j - 2, j));
                        }
                        String reverseNewsMac = sb.toString();
                        // On a reversed match the colon form is still built from macAddress in its
                        // stored order.
                        if (newsMac.equalsIgnoreCase(reverseNewsMac)) {
                            newMac = newsMac;
                            //组装带冒号的mac地址
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < macAddress.length(); i++) {
                                builder.append(macAddress.charAt(i));
                                if (i % 2 == 1 && i < macAddress.length() - 1) {
                                    builder.append(":");
                                }
                            }
                            String mac = builder.toString().toUpperCase();
                            if (BleManager.getInstance().isConnected(mac)) {
                                link = true;
                                if (TextUtils.isEmpty(encryptTBcode))
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "31"));
                            } else {
                                if (isFirstLinkBle) {
                                    // Before the first link request macAddress switches to the
                                    // reversed order, which every later UUID and link uses.
                                    macAddress = sb.toString();
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                    KLog.e("连接蓝牙", "macAddress:" + macAddress + "device_validate_code:" + device_validate_code);
                                    isFirstLinkBle = false;
                                }
                            }

                        }

                    }

                }
            } else {//非真蓝牙开门的
                // Advertising types: only a forward-order match is accepted.
                if (!TextUtils.isEmpty(macAddress) && newsMac.equalsIgnoreCase(macAddress)) {
                    String scanRecord = event.getScanRecord16();
                    // Restarts the 6000 ms countdown on every sighting.
                    initTime(6000);
                    isTimeoutNoFind = false;
                    KLog.e("蓝牙搜索2", scanRecord);

                    // A sighting ends the blink and lights the BLE icon.
                    if (runnable2 != null) {//搜索到 超时任务 清除
                        handler.removeCallbacks(runnable2);
                        if (titleBarRightImg != null) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                        }
                    }
                    // The scan record string must have at least 62 characters.
                    receiveByte31 = scanRecord.substring(0, 62);
                    // B1 and B2 devices get the phone time once, as two hex digits each: 9:05
                    // sends "09" and "05", 14:30 sends "0e" and "1e".
                    if (bleType.equalsIgnoreCase("B1") && isFirstSendTime || bleType.equalsIgnoreCase("B2") && isFirstSendTime) {
                        isFirstSendTime = false;
                        //发送当前时 分
                        Calendar calendar = Calendar.getInstance();
                        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));//24小时
                        String minute = String.valueOf(calendar.get(Calendar.MINUTE));//分钟
                        if (hour.length() == 1) hour = "0" + hour;
                        if (minute.length() == 1) minute = "0" + minute;
                        String hourHex = Integer.toHexString(Integer.valueOf(hour));
                        String minuteHex = Integer.toHexString(Integer.valueOf(minute));
                        if (hourHex.length() == 1) hourHex = "0" + hourHex;
                        if (minuteHex.length() == 1) minuteHex = "0" + minuteHex;
                        EventBus.getDefault().post(new BleNewArgsSetEvent("03", minuteHex, hourHex));
                    }

                    if (device_info != null) {
                        Dev4gDetailBean.ResultBean.DeviceInstallDebtBean debt = device_info.getDevice_install_debt();
                        if (debt != null)
                            if (!TextUtils.isEmpty(debt.getCreate_lock_time())) {//欠费追讨 有创建时间才算在追讨
                                if (isFirstSendDebtTime) {
                                    // Remaining lock time is split into quotient and remainder of
                                    // 255: 300 gives 1 and 45, sent as "01" and "2d" with the
                                    // remainder first. The text must parse as an integer.
                                    Integer time = Integer.valueOf(debt.getRemaining_lock_time_txt());
                                    // 取整（取商）
                                    int quotient = time / 255;
                                    // 取余
                                    int remainder = time % 255;
                                    String hex1 = Integer.toHexString(quotient);
                                    String hex2 = Integer.toHexString(remainder);
                                    if (hex1.length() == 1) hex1 = "0" + hex1;
                                    if (hex2.length() == 1) hex2 = "0" + hex2;
                                    KLog.e("欠款追讨", hex1);
                                    KLog.e("欠款追讨", hex2);
                                    EventBus.getDefault().post(new BleNewArgsSetEvent("05", hex2, hex1));
                                    isFirstSendDebtTime = false;
                                    // A remaining time below 3 also shows the apply-unlock dialog
                                    // with that number.
                                    if (time < 3) {
                                        showApplyDebtDialog(time + "");
                                    }
                                }

                            } else {//没有欠费追讨 清除
                                // No debt creation time: the clearing parameter "06" with "00",
                                // "00" is sent once.
                                if (isFirstSendDebtTime) {
                                    isFirstSendDebtTime = false;
                                    EventBus.getDefault().post(new BleNewArgsSetEvent("06", "00", "00"));
                                }

                            }

                    }

                    // content is characters 16..62, so belo6 starts at scan character 18, and the
                    // 28-character slice content 16..44 is scan characters 32..60.
                    String content = receiveByte31.substring(16, 62);
                    String belo6 = content.substring(2);
                    // Each half is taken only while empty, so the first record with each marker
                    // wins until the keyhash is built.
                    if (belo6.startsWith("06") && TextUtils.isEmpty(before)) {
                        before = content.substring(16, 44);//取14字节
                        KLog.e("A4设备前14", before);
                    }

                    if (belo6.startsWith("05") && TextUtils.isEmpty(behind)) {
                        behind = content.substring(16, 44);//取14字节
                        KLog.e("A4设备后14", behind);
                    }
                    // 前后两段拼成 a4设备的keyhash
                    if (!TextUtils.isEmpty(before) && !TextUtils.isEmpty(behind)) {
                        // The 56 hex characters of both halves become 28 bytes read as UTF-8; both
                        // halves are then cleared so the next pair is collected fresh.
                        byte[] keyhashBytes = BluetoothUtils.hexToByteArray(before + behind);
                        String keyhash = new String(keyhashBytes, StandardCharsets.UTF_8);
                        KLog.e("A4设备keyhash", keyhash + "");
                        before = "";
                        behind = "";
                        hadA4wifiKeyhash = true;
                        // bindWifiModule runs only when the keyhash differs from the last one.
                        if (!keyhash.equalsIgnoreCase(hadA4wifiKeyhashStr)) {
                            hadA4wifiKeyhashStr = keyhash;
                            bindWifiModule(hadA4wifiKeyhashStr);
                        }

                    }
                    // Any other non-empty command is forwarded with the scan record on every
                    // matching scan.
                    if (!TextUtils.isEmpty(command) && !command.equalsIgnoreCase("39"))//命令39 在同步码变化时再回调
                        EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));


                    // Sync-code change check: the first record only stores tb32_40; each later
                    // change forwards a held "39" command and, when an action is pending, confirms
                    // it with a toast, report, log and push, then clears status. E.g. pending
                    // status 3 plus a new sync code reports the open once.
                    if (!receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                        if (!TextUtils.isEmpty(tb32_40)) {
                            if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("39")) {
                                EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));
                                command = "";
                            }
                            // status is -1 when nothing is pending, so a sync change caused
                            // elsewhere only updates tb32_40.
                            if (status != -1) {//同步码变化 说明动作已执行
                                ToastUtil.showToast(getString(R.string.operation_success));
                                if (status == 1) {
                                    sendEventToUmeng("停止");
                                } else if (status == 2) {
                                    sendEventToUmeng("关门");
                                } else if (status == 3) {
                                    sendEventToUmeng("开门");
                                } else if (status == 4) sendEventToUmeng("锁门");
                                writeDeviceLog(status);
                                doPush(status);
                                status = -1;
                            }
                        }
                        // Stored after the comparison, so each distinct sync code triggers the
                        // check once.
                        tb32_40 = receiveByte31.substring(32, 40);//保存同步码 用于判断下次动作
                    }
                    // Each matching scan is rebroadcast with MAC, key and type.
                    EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                }
            }
        }
    }

    /**
     * Maps 3 open, 2 close, 1 stop, 4 lock to the localized text; any other number sends empty
     * text. Sent as log type "80" with no result handling.
     */
    private void writeDeviceLog(int doorNum) {
        String log = "";
        if (doorNum == 3) {
            log = getString(R.string.push_open);
        } else if (doorNum == 2) {
            log = getString(R.string.push_close);
        } else if (doorNum == 1) {
            log = getString(R.string.push_stop);
        } else if (doorNum == 4) {
            log = getString(R.string.push_lock);
        }
        new OkgoNetwork(mActivity).writeDeviceLog(relation_id, device_id, "80",
                log, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                    @Override
                    public void onSuccess(StringBean stringBean, String msg) {

                    }
                });
    }


    private void showApplyDebtDialog(String device_install_debt) {
        // device_info must have been set by initData before the confirm button is pressed.
        new MessageDialog(getString(R.string.prompt), "商家设置欠款追讨，" + device_install_debt + "天后电机将会锁定，请尽快联系商家解锁，避免造成不必要的麻烦！", getString(R.string.shenqingjiesuo), getString(R.string.zhidaole))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        ApplyUnlockActivity.Launch(mActivity, device_info.getDevice_install_debt());
                        return false;
                    }
                }).show();
    }

    @Subscribe
    public void onEvent(BleArgsSetEvent bleArgsSetEvent) {
        // Builds a parameter UUID: "e200" + four-character command, the encrypted sync code split
        // 4+4, the first four MAC characters, then the other eight MAC characters, rvalue and err.
        // E.g. command "0012", sync "ABCD1234", MAC "112233445566", rvalue "07", err "01" gives
        // "e2000012-ABCD-1234-1122-334455660701".
        if (bleArgsSetEvent != null) {
            String command = bleArgsSetEvent.getCommand();
            //写入参数查询位
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                String snt = macAddress.substring(0, 4);
                String err = receiveByte31.substring(16, 18);
                String rvalue = receiveByte31.substring(18, 20);
                String beforerand1 = macAddress.substring(4, 8);
                String beforerand2 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] beforeCry = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", err);
                KLog.e("rece18_20", rvalue);

                String[] nums = BluetoothUtils.stringToArray(tb32_40);
                for (int i = 0; i < nums.length; i++) {
                    // 将十六进制串转换为int值
                    beforeCry[i] = Integer.valueOf(nums[i], 16);
                }
                // Encryption output shorter than eight characters is reported as too frequent, and
                // nothing is sent.
                String cryCote = BluetoothUtils.anlinEncrypt(beforeCry, key4End);
                if (cryCote.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", cryCote);
                    return;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", cryCote);
                // The new encrypted sync code also becomes tongbu for later base advertisements.
                tongbu = cryCote;
                String tb_1 = cryCote.substring(0, 4);
                String tb_2 = cryCote.substring(4, 8);

                //查询
                String cron = receiveByte31.substring(42, 44);
                String electricity = receiveByte31.substring(60, 62);
                String targetCode;
                // Commands "0035" and "0036" send zeros in place of the encrypted sync code.
                if (command.equals("0035") || command.equals("0036")) {
                    targetCode = "e200" + command + "-0000-0000-" + snt + "-" + beforerand1 + beforerand2
                            + rvalue + err;
                } else {
                    targetCode = "e200" + command + "-" + tb_1 + "-" + tb_2 + "-" + snt + "-" + beforerand1 + beforerand2
                            + rvalue + err;
                }

                KLog.e("参数设置", targetCode);

                UUID uuid = UUID.fromString(targetCode);

                //清除上一次的广播
                stopAdvertising();
                //开始广播
                startAdvertising(uuid, true);

            } else {
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                // Without a scan record the base advertisement is restarted instead of sending the
                // parameter.
                sendFF();
            }
        }
    }

    @Subscribe
    public void onEvent(BleNewArgsSetEvent bleNewArgsSetEvent) {
        // Same build as for BleArgsSetEvent, but the first group is "e2" + arg1 + arg2 +
        // argNumber; with two characters each, argNumber "03", arg1 "1e", arg2 "0e" give
        // "e21e0e03".
        if (bleNewArgsSetEvent != null) {
            String msgNum = bleNewArgsSetEvent.getArgNumber();
            String sendMsgOne = bleNewArgsSetEvent.getArg1();
            String sendMsgTwo = bleNewArgsSetEvent.getArg2();

            //写入参数查询位
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                String snt = macAddress.substring(0, 4);
                String err = receiveByte31.substring(16, 18);
                String rvalue = receiveByte31.substring(18, 20);
                String beforerand1 = macAddress.substring(4, 8);
                String beforerand2 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] beforeCry = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", err);
                KLog.e("rece18_20", rvalue);

                String[] nums = BluetoothUtils.stringToArray(tb32_40);

                for (int i = 0; i < nums.length; i++) {
                    // 将十六进制串转换为int值
                    beforeCry[i] = Integer.valueOf(nums[i], 16);
                }
                String cryCote = BluetoothUtils.anlinEncrypt(beforeCry, key4End);
                if (cryCote.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", cryCote);
                    return;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", cryCote);
                tongbu = cryCote;
                String tb_1 = cryCote.substring(0, 4);
                String tb_2 = cryCote.substring(4, 8);

                //查询
                String cron = receiveByte31.substring(42, 44);
                String electricity = receiveByte31.substring(60, 62);
                String targetCode = "e2" + sendMsgOne + sendMsgTwo + msgNum + "-" + tb_1 + "-" + tb_2 + "-" + snt + "-" + beforerand1 + beforerand2
                        + rvalue + err;

                KLog.e("参数设置", targetCode);

                UUID uuid = UUID.fromString(targetCode);

                //清除上一次的广播
                stopAdvertising();
                //开始广播
                startAdvertising(uuid, true);

            } else {
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        }
    }
    @Subscribe
    public void onEvent(BleNewDevArgEvent bleNewDevArgEvent) {
        // Stores command and test for onEvent(BleMacEvent); command "42" also stops the refresh
        // runnable.
        if (bleNewDevArgEvent != null) {
            command = bleNewDevArgEvent.getCommand();
            test = bleNewDevArgEvent.getTest();
            if (command.equals("42")){
                handler.removeCallbacks(runnable);
            }
            //写入参数查询位
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                String snt = macAddress.substring(0, 4);
                String err = receiveByte31.substring(16, 18);
                String rvalue = receiveByte31.substring(18, 20);
                String beforerand1 = macAddress.substring(4, 8);
                String beforerand2 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] beforeCry = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", err);
                KLog.e("rece18_20", rvalue);

                String[] nums = BluetoothUtils.stringToArray(tb32_40);
                for (int i = 0; i < nums.length; i++) {
                    // 将十六进制串转换为int值
                    beforeCry[i] = Integer.valueOf(nums[i], 16);
                }
                String cryCote = BluetoothUtils.anlinEncrypt(beforeCry, key4End);
                if (cryCote.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", cryCote);
                    return;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", cryCote);
                tongbu = cryCote;
                String tb_1 = cryCote.substring(0, 4);
                String tb_2 = cryCote.substring(4, 8);

                //查询
                String cron = receiveByte31.substring(42, 44);
                String electricity = receiveByte31.substring(60, 62);
                String doorNum = bleNewDevArgEvent.getDoorNum();
                // The first group is "00" + command + command + doorNum: command "33" and door
                // "01" give "00333301".
                String targetCode = "00" + command + command + doorNum + "-" + tb_1 + "-" + tb_2 + "-" + snt + "-" + beforerand1 + beforerand2
                        + rvalue + err;

                KLog.e("参数设置", targetCode);

                UUID uuid = UUID.fromString(targetCode);

                //清除上一次的广播
                stopAdvertising();
                //开始广播
                startAdvertising(uuid, true);

            } else {
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        }
    }


    /**
     * Pushes one action to the manager. A call more than SPACE_TIME after the previous one clears
     * lastStatus, and lastClickTime updates on every call, dropped or not. E.g. close at 0 ms
     * pushes, close at 1500 and 3000 ms are dropped, close at 5500 ms pushes again.
     */
    private void doPush(int doorNum) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime > SPACE_TIME) {
            lastStatus = 0;
        }
        lastClickTime = nowTime;
        // Users with right "1" return before lastStatus is set, so they never push.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            return;
        }
        if (doorNum == lastStatus) {
            return;
        }
        lastStatus = doorNum;

        PushBean read = new PushBean();
        read.setType("operation_lianba");
        read.setLianbaKeyHash(device_id);

        String msgContent = new Gson().toJson(read);

        //控制推送内容
        String title = getString(R.string.caozuotishi);

        String controlContent = "";

        String childName = "";
        // Adds "-" + the selected remote's name when the list is not empty.
        if (mDoorList.size() != 0) {
            childName = "-" + mDoorList.get(devNum).getTelecontrol_name();
        }
        // 头 + 内容 + 设备名称 + 尾
        if (SpUtil.getInstance(AppApplication.getInstances()).getString("language").equals("vi")) {
            if (doorNum == 2) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_close) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men)+" "+ childName;
            } else if (doorNum == 3) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_open) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men)+" "+ childName;
            } else if (doorNum == 1) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_stop) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men)+ " "+childName;
            } else if (doorNum == 4) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + " " + getString(R.string.push_lock) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " "+childName;
            }
        } else {
            if (doorNum == 2) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_close) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            } else if (doorNum == 3) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_open) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            } else if (doorNum == 1) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_stop) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            } else if (doorNum == 4) {
                controlContent = PreferenceUtil.getPreference_String("NICK_NAME","") + getString(R.string.push_lock) + dataBean.getDevice().getDevice_name() + childName + getString(R.string.push_men);
            }
        }

        // manageAcc is null until getManagePhone returns.
        KLog.e("doPush", manageAcc);
        KLog.e("doPush", title);
        KLog.e("doPush", controlContent);
        KLog.e("doPush", msgContent);

        //推送给其他人
        new OkgoNetwork(mActivity).doPush(manageAcc, title, controlContent, msgContent, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean stringRes, String msg) {

            }
        });
    }

    @OnClick({R.id.tv_shezhi, R.id.tv_fenxiang,R.id.tv_rizhi,R.id.tv_dingshi})
    public void onClickBottom(View view) {
        // Each bottom action first passes checkDitui, then asks the host activity to switch page:
        // share 1, log 2, settings 3, timer 4.
        switch (view.getId()) {
            case R.id.tv_fenxiang:
                if (!checkDitui()) {
                    return;
                }
                ((Dev4GMainActivity) getActivity()).cutPos(1);
                break;
            case R.id.tv_rizhi:
                if (!checkDitui()) {
                    return;
                }
                ((Dev4GMainActivity) getActivity()).cutPos(2);
                break;
            case R.id.tv_shezhi:
                if (!checkDitui()) {
                    return;
                }
                ((Dev4GMainActivity) getActivity()).cutPos(3);
                break;
            case R.id.tv_dingshi:
                if (!checkDitui()) {
                    return;
                }
                //这几款设备不能定时
                if (dataBean != null) {
                    // The timer page is refused for the four BLE ids.
                    Dev4gListData.DeviceBean device = dataBean.getDevice();
                    if (device!= null){
                        String zyTypeId = device.getZy_type_id();
                        if (!TextUtils.isEmpty(zyTypeId)){
                            if (zyTypeId.equals("60") || zyTypeId.equals("61") || zyTypeId.equals("25")||zyTypeId.equals("62")){
                                ToastUtil.showToast(getString(R.string.gaishebeibunengcaozuo));
                                return;
                            }
                        }
                    }
                }

                ((Dev4GMainActivity) getActivity()).cutPos(4);
                break;
        }
    }

    @Subscribe
    public void onEvent(RefreshDevceEvent refreshDevceEvent) {
        if (refreshDevceEvent != null) {
            if (!TextUtils.isEmpty(refreshDevceEvent.getDeviceName())) {
                titleBarTitle.setText(refreshDevceEvent.getDeviceName());
            }
        }
    }

    @Subscribe
    public void onEvent(RealBlePairEvent realBlePairEvent) {
        // Linked: send the pairing command with slot "0" + remoteNum. Not linked: ask to enable
        // Bluetooth, or request a link and tell the user it is not yet connected.
        if (realBlePairEvent != null) {
            String deviceCode = realBlePairEvent.getStatus();
            String controlCmd = realBlePairEvent.getComm();
            String remoteNum = realBlePairEvent.getRemoteNum();
             if (link) {
                 KLog.e("真蓝牙配手柄", encryptTBcode + "s");
                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, controlCmd, "0" + remoteNum, deviceCode));
            } else {
                 //判断蓝牙是否打开

                 if (!BleManager.getInstance().isBlueEnable()) {
                     ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                     if (!mActivity.hasLocationAndBlueToothPermissions()) {
                         EventBus.getDefault().post("Request_Permissions");
                     } else {
                         // 请求打开蓝牙
                         Intent requestBluetoothOn = new Intent(
                                 BluetoothAdapter.ACTION_REQUEST_ENABLE);
                         startActivityForResult(requestBluetoothOn, 1);
                     }
                 } else if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                     EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                     ToastUtil.showToast(getString(R.string.lanyaweilianjie));

                 }
            }
        }
    }


    private void getManagePhone() {
        // Walks the whole list, so the last manager with right "1" wins; the phone is preferred
        // and the email used when the phone is empty.
        new OkgoNetwork(mActivity).manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
            @Override
            public void onSuccess(ManageList4gBean manageList4gBean, String msg) {
                List<ManageList4gBean.ResultBean> result = manageList4gBean.getResult();
                for (int i = 0; i < result.size(); i++) {
                    ManageList4gBean.ResultBean resultBean = result.get(i);
                    if (resultBean.getDevice_user_right().equals("1")) {
                        String phone = resultBean.getUser().getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            manageAcc = phone;
                        } else {
                            manageAcc = resultBean.getUser().getEmail();
                        }
                    }
                }
            }
        });
    }


    private void initTime(int time) {

        if (countTimerView != null) {
            countTimerView.cancel();
        }

        // Cancels the previous countdown so only one runs; it ticks every 1000 ms.
        countTimerView = new CountTimer(time, 1000L, mActivity);
        countTimerView.start();

    }


    /**
     * Accessors that let other code reach the talk buttons and the tool bar.
     */
    public RelativeLayout getTalkView() {
        return rlTalk;
    }

    public RelativeLayout getTalkEzView() {
        return rlTalkEz;
    }

    public LinearLayout getLlTool() {
        return llTool;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Called only when the host handles orientation changes itself; otherwise the activity is
        // recreated.
        mCurrentOrientation = newConfig.orientation;
        switchScreenDirection();
    }

    private void switchScreenDirection() {
        // Landscape fills the parent and hides the tool bar; portrait uses the full display width
        // and a height of width * 9 / 16, e.g. 1080 gives 607, and shows the tool bar.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fragmentContainer.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;


            fragmentContainer.setLayoutParams(params);
            MediaPlayHelper.setFullScreen(mActivity);
            llTool.setVisibility(View.GONE);
        } else {
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(fragmentContainer.getLayoutParams());

            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            params.width = dm.widthPixels;
            params.height = height;
            params.setMargins(0, 0, 0, 0);

            fragmentContainer.setLayoutParams(params);
            MediaPlayHelper.quitFullScreen(mActivity);
            llTool.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 横竖屏切换
     */
    public void hengshuping() {
        // Requests the other orientation and records it at once, before onConfigurationChanged
        // confirms it.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mCurrentOrientation = Configuration.ORIENTATION_LANDSCAPE;

        }
    }


    /**
     * 涂鸦控制
     *
     * @param index
     * @param code
     */

    private void tuYa(String index, String code) {
        // Publishes one dp, key index and value remote id + code: index "112", remote "05", code
        // "2" gives {"112":"052"}. With no remote id the dps are "{}". On success code "0" pushes
        // and logs 3, "2" gives 2, "1" gives 1, "3" gives 4.
        Map<String, Object> map = new LinkedHashMap<>();
        JSONObject jsonObject = new JSONObject(map);
        if (!TextUtils.isEmpty(ctwing_telecontrol_id)) {
            try {
                jsonObject.put(index, ctwing_telecontrol_id + code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String dps = jsonObject.toString();
        //Building IThingDevice instance and control it.
        //创建IThingDevice的实例，控制它
        IThingDevice mDevice;

        // A fresh ThingHomeSdk device instance per call; this local shadows the field mDevice.
        mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        KLog.e("涂鸦", "device_seria:" + device_seria);
        KLog.e("涂鸦", "dps:" + dps);
        mDevice.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                ToastUtil.showToast(getString(R.string.operation_failed) + code + "||" + error);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "操作成功" + code);
                ToastUtil.showToast(getString(R.string.operation_success));
                KLog.e("蓝牙操作成功", command);
                if (code.equals("3")) {
                    doPush(4);
                    writeDeviceLog(4);
                } else if (code.equals("0")) {
                    doPush(3);
                    writeDeviceLog(3);
                } else if (code.equals("2")) {
                    doPush(2);
                    writeDeviceLog(2);

                } else if (code.equals("1")) {
                    doPush(1);
                    writeDeviceLog(1);
                }
            }
        });

    }

    /**
     * Order: checkDitui, the deviceType "5" dp, empty type id, expiry, then vibration, sound and
     * the type-specific open. Every path returns true.
     */
    public boolean openTouch() {
        if (!checkDitui()) {
            return true;
        }
        // deviceType must already be set, from the intent or the server.
        if (deviceType.equals("5")) {
            tuYa("112", "0");
            return true;
        }
        if (TextUtils.isEmpty(zy_type_id)) {
            return true;
        }
        if (ground_push_information != null) {
            int buy_time = ground_push_information.getBuy_time();
            String use_type = ground_push_information.getUse_type();
            // Expired with use type "10": buy_time 0 opens the buy screen, 10 opens nothing, other
            // values the renewal screen. Other use types open renewal.
            if (isExpire) {  //已到期
                if (use_type.equals("10")) {
                    if (buy_time == 0) {
                        DiTuiBuyActivity.Launch(mActivity, result);
                    } else if (buy_time != 10) {
                        SingleDevRenewal4gActivity.Launch(mActivity, result);

                    }
                } else {
                    SingleDevRenewal4gActivity.Launch(mActivity, result);

                }
                return true;
            }
        }
        vibrator.vibrate(100);
        playSound();
        if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
            // A live scan record is needed and the device must not be marked unseen; otherwise a
            // not-found toast and sendFF follow.
            if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                KLog.e("receiveByte31", receiveByte31);
                String up1 = macAddress.substring(0, 4);
                String rece16_18 = receiveByte31.substring(16, 18);
                String rece18_20 = receiveByte31.substring(18, 20);
                String up2 = macAddress.substring(4, 8);
                String up3 = macAddress.substring(8, 12);
                String tb32_40 = receiveByte31.substring(32, 40);
                int[] realDataInt = new int[4];
                KLog.e("tb32_40", tb32_40);
                KLog.e("rece16_18", rece16_18);
                KLog.e("rece18_20", rece18_20);
                String[] ascii = BluetoothUtils.stringToArray(tb32_40);
                for (int i = 0; i < ascii.length; i++) {
                    realDataInt[i] = Integer.valueOf(ascii[i], 16);
                }
                String result = BluetoothUtils.anlinEncrypt(realDataInt, key4End);
                if (result.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", result);
                    return true;
                }
                KLog.e("加密前", tb32_40);
                KLog.e("加密后", result);
                // The encrypted sync code also replaces tongbu.
                tongbu = result;
                String red1 = result.substring(0, 4);
                String red2 = result.substring(4, 8);
                String tb42_44 = receiveByte31.substring(42, 44);
                String tb60_62 = receiveByte31.substring(60, 62);
                // Open UUID, advertised directly only for old devices: "e2006433", encrypted sync
                // 4+4, MAC 4, then MAC 8 + rvalue + err.
                String uuid = "e2006433-" + red1 + "-" + red2 + "-" + up1 + "-" + up2 + up3 + rece18_20 + rece16_18;
                KLog.e("开门uuidUp", uuid);
                UUID up25028 = UUID.fromString(uuid);
                // Set before dispatch, so the next sync-code change reports an open.
                status = 3;
                // Four-key types send command "33" through BleNewDevArgEvent and other new types
                // parameter "01" with "33" through BleNewArgsSetEvent; both handlers re-encrypt
                // from receiveByte31.
                if (BleTypeUtils.isFourKey(bleType)) {
                    EventBus.getDefault().post(new BleNewDevArgEvent("33", "0" + (devNum + 1), bleType));
                } else {
                    if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(up25028, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "33"));
                    }
                }

            } else {
                if (!mActivity.hasLocationAndBlueToothPermissions()) { //判断定位权限是否开
                    EventBus.getDefault().post("Request_Permissions");
                }
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                sendFF();
            }
        } else if (zy_type_id.equals("61")) {
            // Type "61": linked sends "3333" for slot devNum + 1; otherwise enable Bluetooth or
            // post a link request.
            if (link) {
                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3333", "0" + (devNum + 1), "32"));
            } else {
                if (!BleManager.getInstance().isBlueEnable()) {
                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                    if (!mActivity.hasLocationAndBlueToothPermissions()) { //判断定位权限是否开
                        EventBus.getDefault().post("Request_Permissions");
                    } else {
                        Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(mIntent, 1);
                    }
                } else {
                    if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                        EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                    }
                }
            }
        } else {
            if (BleTypeUtils.wifiBlue(zy_type_id)) { //wifi+蓝牙
                // WiFi+BLE uses the BLE link only when both BLE control and link are on; otherwise
                // the server command "<remote id>,1".
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3333", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        sendCommond("TYPE_OPEN", ctwing_telecontrol_id + ",1");

                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_OPEN", ctwing_telecontrol_id + ",1");
                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_OPEN", ctwing_telecontrol_id + ",1");
            }

        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN acts; ACTION_UP and ACTION_CANCEL call cancelTouch. Returning false
        // lets the view's own touch handling continue.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                KLog.e("touch", "按下");
                switch (view.getId()) {
                    case R.id.imageview_up:
                    case R.id.iv_four_shang:
                    case R.id.iv_mode3_up:
                    case R.id.iv_mode3_up_4key:
                    case R.id.iv_mode2_up:
                    case R.id.iv_mode2_up_4key:
                        openTouch();
                        break;
                    case R.id.imageview_down:
                    case R.id.iv_four_xia:
                    case R.id.iv_mode3_down:
                    case R.id.iv_mode3_down_4key:
                    case R.id.iv_mode2_down:
                    case R.id.iv_mode2_down_4key:
                        downTouch();
                        break;
                    case R.id.imageview_stop:
                    case R.id.iv_four_ting:
                    case R.id.iv_mode3_stop:
                    case R.id.iv_mode3_stop_4key:
                    case R.id.iv_mode2_stop:
                    case R.id.iv_mode2_stop_4key:
                        stopTouch();
                        break;
                    case R.id.iv_mode3_suo_4key:
                    case R.id.iv_mode2_suo_4key:
                    case R.id.iv_four_suo:  //四路
                        lockTouch();
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                KLog.e("touch", "移动");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                KLog.e("touch", "ACTION_CANCEL");
                cancelTouch();
                break;
        }
        return false;

    }

    /**
     * 判断是否为推拉
     */
    private boolean checkDitui() {
        // Use type "10" without active time is blocked and starts the device search; active_time
        // above 0, other use types, or no info allow the action. E.g. use "10" with active time 0
        // returns false.
        if (ground_push_information != null) {
            int buy_time = ground_push_information.getBuy_time();
            int active_time = ground_push_information.getActive_time();
            if (ground_push_information.getUse_type().equals("10")) {
                if (active_time > 0) {
                    return true;
                }
                //联霸搜索系统
                findLianBa();
                return false;
            }
        }
        return true;
    }

    private void findLianBa() {
        // Looks up the device record by serial with a loading dialog; on success ScannerActivity
        // opens in mode "8" with its id.
        new OkgoNetwork(mActivity).findLianBa(device_seria, "", "", "", new BeanCallback<Find26DevBean>(mActivity, Find26DevBean.class, true) {
            @Override
            public void onSuccess(Find26DevBean bean, String msg) {
                String id = bean.getResult().getId();
                ScannerActivity.Launch(mActivity, "8", id);
            }
        });
    }

    private void getSeverTime(String updata) {
        // Compares server int_time with the expiry parsed as a long, so both must use the same
        // unit. E.g. server 500 and expiry 400 sets isExpire and shows the renewal dialog; 400 and
        // 400 leaves it false.
        new OkgoNetwork(mActivity).getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String msg) {
                long int_time = bean.getResult().getInt_time();
                KLog.e("当前时间", int_time + "服务器");
                KLog.e("当前时间", updata + "设备到期时间");
                if (int_time > Long.valueOf(updata)) {
                    //到期去续费
                    isExpire = true;
                    showRenewalDialog();
                } else {
                    isExpire = false;
                }
            }
        });
    }

    /**
     * 到期
     */
    private void showRenewalDialog() {
        // Cannot be dismissed by back or outside taps; cancel closes the activity. Confirm uses
        // the buy/renew rules of the touch handlers and does nothing when the ground-push info is
        // null.
        new MessageDialog(getString(R.string.prompt), getString(R.string.dangqianshebeiguoqi),
                getString(R.string.xufei), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        if (ground_push_information != null) {
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (use_type.equals("10")) {
                                if (buy_time == 0) {
                                    DiTuiBuyActivity.Launch(mActivity, result);
                                } else if (buy_time != 10) {
                                    SingleDevRenewal4gActivity.Launch(mActivity, result);
                                }
                            } else {
                                SingleDevRenewal4gActivity.Launch(mActivity, result);
                            }
                        }
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        mActivity.baseFinish();
                        return false;
                    }
                })
                .setCancelable(false).show();
    }

    private void telPhone(String phone) {
        // Requests CALL_PHONE. A denial with rationale shows two toasts and opens the permission
        // page; granted or permanently denied results open the dialer with ACTION_DIAL, which
        // needs no permission.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                String name = permission.name;
                boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                if (shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast(getString(R.string.jinzhicall));
                    Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                    //打开权限设置页
                    new PermissionPageUtils(mActivity).jumpPermissionPage();
                } else {
                    //用意图的方式跳转到拨号界面
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_one_new;
    }

    /**
     * Close counterpart of openTouch: dp code "2", server code 3, BLE code "3232", old-device UUID
     * prefix "e2000032", four-key command "32". Unlike the others it returns false on the expiry
     * path.
     */
    public boolean downTouch() {

        // false from checkDitui means the device search started instead.
        if (!checkDitui()) {
            return true;
        }

        if (deviceType.equals("5")) {
            tuYa("112", "2");
            return true;
        } else {
            if (TextUtils.isEmpty(zy_type_id)) {
                return true;
            }
            if (ground_push_information != null) {
                int buy_time = ground_push_information.getBuy_time();
                String use_type = ground_push_information.getUse_type();
                if (isExpire) {
                    //未续费
                    if (use_type.equals("10")) {
                        if (buy_time == 0) {
                            //过期，先购买后续费
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time != 10) {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        //APP续费
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }
                    return false;
                }
            }
            vibrator.vibrate(100);
            playSound();

            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                    KLog.e("receiveByte31", receiveByte31);
                    String address1 = macAddress.substring(0, 4);
                    String receiveBye16_18 = receiveByte31.substring(16, 18);
                    String receiveBye18_20 = receiveByte31.substring(18, 20);
                    String address2 = macAddress.substring(4, 8);
                    String address3 = macAddress.substring(8, 12);
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] key = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", receiveBye16_18);
                    KLog.e("rece18_20", receiveBye18_20);
                    String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < tb32_40Parts.length; i++) {
                        key[i] = Integer.valueOf(tb32_40Parts[i], 16);
                    }
                    String tongbu1 = BluetoothUtils.anlinEncrypt(key, key4End);//同步码过程及加密
                    if (tongbu1.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", tongbu1);
                        return true;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", tongbu1);
                    tongbu = tongbu1;
                    String stbreak1 = tongbu1.substring(0, 4);
                    String stbreak2 = tongbu1.substring(4, 8);
                    receiveByte31.substring(42, 44);
                    receiveByte31.substring(60, 62);
                    // Close UUID, advertised directly only for old devices.
                    String UUID = "e2000032-" + stbreak1 + "-" + stbreak2 + "-" + address1 + "-" + address2 + address3 + receiveBye18_20 + receiveBye16_18;
                    KLog.e("关门uuidUp", UUID);
                    java.util.UUID uuidUp = java.util.UUID.fromString(UUID);
                    // status 2 marks a pending close for the sync-code check.
                    status = 2;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("32", "0" + (devNum + 1), bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(uuidUp, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "32"));
                    }

                } else {
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }
            } else if (zy_type_id.equals("61")) {
                if (link) {
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3232", "0" + (devNum + 1), "32"));
                } else {
                    if (!BleManager.getInstance().isBlueEnable()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                            EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                        }
                    }
                }


            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3232", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        sendCommond("TYPE_CLOSE", ctwing_telecontrol_id + "," + 3);
                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_CLOSE", ctwing_telecontrol_id + "," + 3);
                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_CLOSE", ctwing_telecontrol_id + "," + 3);

            }
        }
        return true;
    }

    public void cancelTouch() {
    }

    /**
     * Lock counterpart: dp code "3", server code 4, BLE code "4040", UUID prefix "e2000040",
     * four-key command "40". Here the expiry check comes before the empty type id check, and
     * deviceType "5" falls through to the final return.
     */
    public boolean lockTouch() {
        if (!checkDitui()) {
            return true;
        }

        if (deviceType.equals("5")) {
            tuYa("112", "3");
        } else {
            if (ground_push_information != null) {
                int buy_time = ground_push_information.getBuy_time();
                String use_type = ground_push_information.getUse_type();
                if (isExpire) {
                    //未续费
                    if (use_type.equals("10")) {
                        if (buy_time == 0) {
                            //过期，先购买后续费
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time != 10) {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        //APP续费
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }
                    return true;
                }
            }

            ///////锁门////////
            if (TextUtils.isEmpty(zy_type_id)) {
                return true;
            }
            vibrator.vibrate(100);
            playSound();
            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                    KLog.e("receiveByte31", receiveByte31);
                    String address1 = macAddress.substring(0, 4);
                    String receiveBye16_18 = receiveByte31.substring(16, 18);
                    String receiveBye18_20 = receiveByte31.substring(18, 20);
                    String address2 = macAddress.substring(4, 8);
                    String address3 = macAddress.substring(8, 12);
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] key3 = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", receiveBye16_18);
                    KLog.e("rece18_20", receiveBye18_20);
                    String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < tb32_40Parts.length; i++) {
                        key3[i] = Integer.valueOf(tb32_40Parts[i], 16);
                    }
                    // A result shorter than 8 characters is reported as "too frequent" before the
                    // substrings below.
                    String tongbu2 = BluetoothUtils.anlinEncrypt(key3, key4End);//同步码过程及加密
                    if (tongbu2.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", tongbu2);
                        return true;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", tongbu2);
                    tongbu = tongbu2;
                    String stbreak3 = tongbu2.substring(0, 4);
                    String stbreak4 = tongbu2.substring(4, 8);
                    receiveByte31.substring(42, 44);
                    receiveByte31.substring(60, 62);
                    String UUID = "e2000040-" + stbreak3 + "-" + stbreak4 + "-" + address1 + "-" + address2 + address3 + receiveBye18_20 + receiveBye16_18;
                    KLog.e("开门uuidUp", UUID);
                    java.util.UUID uuidUp = java.util.UUID.fromString(UUID);
                    // status 4 marks a pending lock for the sync-code check.
                    status = 4;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("40", "0" + (devNum + 1), bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(uuidUp, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "40"));
                    }

                } else {
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }
            } else if (zy_type_id.equals("61")) {
                if (link) {
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "4040", "0" + (devNum + 1), "32"));
                } else {
                    if (!BleManager.getInstance().isBlueEnable()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                            EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                        }
                    }
                }


            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "4040", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        sendCommond("TYPE_LOCK", ctwing_telecontrol_id + "," + 4);
                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_LOCK", ctwing_telecontrol_id + "," + 4);

                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_LOCK", ctwing_telecontrol_id + "," + 4);

            }
        }
        return true;
    }

    /**
     * Stop counterpart: dp code "1", server code 2, BLE code "3131", UUID prefix "e2000031",
     * four-key command "31".
     */
    public boolean stopTouch() {
        if (!checkDitui()) {
            return true;
        }
        if (deviceType.equals("5")) {
            tuYa("112", "1");
            return true;
        } else {
            if (TextUtils.isEmpty(zy_type_id)) {
                return true;
            }
            if (ground_push_information != null) {
                int buy_time = ground_push_information.getBuy_time();
                String use_type = ground_push_information.getUse_type();
                if (isExpire) {
                    //未续费
                    if (use_type.equals("10")) {
                        if (buy_time == 0) {
                            //过期，先购买后续费
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time != 10) {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        //APP续费
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }
                    return true;
                }
            }
            vibrator.vibrate(100);
            playSound();
            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                if (!TextUtils.isEmpty(receiveByte31) && !isTimeoutNoFind) {
                    KLog.e("receiveByte31", receiveByte31);
                    String address1 = macAddress.substring(0, 4);
                    String receiveBye16_18 = receiveByte31.substring(16, 18);
                    String receiveBye18_20 = receiveByte31.substring(18, 20);
                    String address2 = macAddress.substring(4, 8);
                    String address3 = macAddress.substring(8, 12);
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] key2 = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", receiveBye16_18);
                    KLog.e("rece18_20", receiveBye18_20);
                    String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < tb32_40Parts.length; i++) {
                        key2[i] = Integer.valueOf(tb32_40Parts[i], 16);
                    }
                    String tongbu3 = BluetoothUtils.anlinEncrypt(key2, key4End);//同步码过程及加密
                    if (tongbu3.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", tongbu3);
                        return true;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", tongbu3);
                    tongbu = tongbu3;
                    String stbreak2 = tongbu3.substring(0, 4);
                    String stbreak3 = tongbu3.substring(4, 8);
                    receiveByte31.substring(42, 44);
                    receiveByte31.substring(60, 62);
                    String UUID = "e2000031-" + stbreak2 + "-" + stbreak3 + "-" + address1 + "-" + address2 + address3 + receiveBye18_20 + receiveBye16_18;
                    KLog.e("停止uuidUp", UUID);
                    java.util.UUID uuidUp = java.util.UUID.fromString(UUID);
                    // status 1 marks a pending stop for the sync-code check.
                    status = 1;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("31", "0" + (devNum + 1), bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(uuidUp, true);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "31"));//停
                    }

                } else {
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }

            } else if (zy_type_id.equals("61")) {
                if (link) {
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "32"));
                } else {
                    if (!BleManager.getInstance().isBlueEnable()) {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    } else {
                        if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                            ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                            EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                        }
                    }

                }


            } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                if (isBleControl) {
                    if (link) {
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "32"));
                    } else {
                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                            return true;
                        }
                        sendCommond("TYPE_STOP", ctwing_telecontrol_id + "," + 2);
                    }
                } else {
                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                        return true;
                    }
                    sendCommond("TYPE_STOP", ctwing_telecontrol_id + "," + 2);
                }
            } else {
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                    return true;
                }
                sendCommond("TYPE_STOP", ctwing_telecontrol_id + "," + 2);
            }
        }

        return true;
    }

    private void bindWifiModule(String devInfo) {

    }

    private void showUpBleDialog() {

    }

}
