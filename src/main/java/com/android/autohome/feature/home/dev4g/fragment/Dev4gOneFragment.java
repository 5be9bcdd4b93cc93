/*
 * Runs the detail screen of one 4G door controller. It loads the device and its remotes, chooses a
 * control path from zy_type_id, and plays the selected remote's camera through EZPlayer. A press
 * in onTouch takes one of three paths. The first builds a BLE advertising UUID from the latest
 * scan record (receiveByte31), the MAC and the key tail (key4End). The second posts a
 * ControlBleEvent over a connected link. The third sends a network command through sendCommond.
 * Shared fields carry state between methods: macAddress, keyEnd and bleType parsed from the
 * Bluetooth password, receiveByte31 refreshed by each matching BleMacEvent, and status, which is
 * set on a press and cleared when a confirmation triggers doPush and writeDeviceLog. initView must
 * run before initData, because initData reads homeDataDevice and deviceDoor4GAdapter, which only
 * initView assigns. Camera results come back through handleMessage.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.DeviceDoor4GAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.widget.CircleImageView;
import com.android.autohome.widget.dialog.WaitDialog;
import com.android.autohome.widget.dlroundmenuview.DLRoundMenuView;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.util.LocalInfo;
import com.videogo.util.RotateViewUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.RingView;
import com.videogo.widget.TitleBar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.MotionEvent;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.mine.debt.ActiveLinkActivity;
import com.socks.library.KLog;
import java.util.ArrayList;
import android.content.Intent;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import butterknife.OnClick;
import com.android.autohome.feature.home.cloud.CloudPlayActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.FullSsreen4gActivity;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.alibaba.fastjson.JSON;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.EzDeviceCapacityBean;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.home.bean.IsHavePermissionCamera;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.cloud.CloudListActivity;
import com.android.autohome.feature.home.cloud.CloudMainActivity;
import com.android.autohome.feature.home.cloud.bean.DeviceStatusBean;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.TimeUtil;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.videogo.exception.BaseException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.DisplayMetrics;
import com.android.autohome.bean.StringBean;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;
import com.videogo.widget.CustomRect;
import io.reactivex.functions.Consumer;
import java.util.Date;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.android.autohome.widget.yingshi.ActivityUtils;
import com.videogo.util.Utils;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.widget.Toast;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.PlaySDKException;
import java.util.Calendar;
import android.os.ParcelUuid;
import com.android.autohome.feature.home.event.BleEncryTbCodeEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.mine.debt.ApplyUnlockActivity;
import com.android.autohome.receiver.bean.BleLinkEvent;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.receiver.bean.PushBean;
import com.android.autohome.utils.language.SpUtil;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import android.net.Uri;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.feature.home.bean.Find26DevBean;
import com.android.autohome.utils.PermissionPageUtils;

public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {


    @BindView(R.id.dl_rmv)
    DLRoundMenuView dlRmv;
    @BindView(R.id.civ_four_bg)
    CircleImageView civFourBg;
    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;
    /**
     * The title bar doubles as a link indicator. titleBarRightImg is the Bluetooth icon that
     * runnable2 blinks and priority repaints. titleBarRightImg2 is the Wi-Fi icon, shown only for
     * devices that BleTypeUtils.wifiBlue accepts.
     */
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.textview_change)
    TextView textviewChange;
    @BindView(R.id.textview_screen)
    RelativeLayout textviewScreen;
    @BindView(R.id.textview_picture)
    RelativeLayout textviewPicture;
    @BindView(R.id.textview_talk)
    RelativeLayout textviewTalk;
    @BindView(R.id.iv_blue_bg)
    ImageView ivBlueBg;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.iv_fix)
    ImageView ivFix;
    @BindView(R.id.iv_xuanzhuan)
    ImageView ivXuanzhuan;
    @BindView(R.id.iv_full_back)
    ImageView ivFullBack;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.textview_full)
    RelativeLayout textviewFull;
    @BindView(R.id.rl_yun)
    RelativeLayout rlYun;
    @BindView(R.id.rl_xuanzhuan)
    RelativeLayout rlXuanzhuan;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.tv_rizhi)
    TextView tvRizhi;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.rl_sd)
    RelativeLayout rlSd;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.tv_test_status)
    TextView tvTestStatus;
    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    @BindView(R.id.img_door)
    ImageView imgDoor;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    /**
     * These are the three-key layouts. controlMode shows exactly one of rlKongzhi, rlMode2 and
     * llMode3, according to the stored layout code 31, 32 or 33.
     */
    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;
    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;
    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;
    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    /**
     * These are the four-key layouts. controlMode shows one of llFourButton, llMode24key and
     * llMode34key for stored codes 41, 42 and 43. Every button inside them is wired to onTouch by
     * initTouch.
     */
    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;
    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;
    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;
    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;
    @BindView(R.id.iv_mode3_stop_4key)
    ImageView ivMode3Stop4key;
    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;
    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    /**
     * Pan-tilt arrows. initCameraListen makes each one send a PTZ start on press and the matching
     * stop on release.
     */
    @BindView(R.id.rl_arrow_up)
    RelativeLayout rlArrowUp;
    @BindView(R.id.rl_arrow_down)
    RelativeLayout rlArrowDown;
    @BindView(R.id.rl_arrow_left)
    RelativeLayout rlArrowLeft;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;
    @BindView(R.id.ll_new_bottom)
    LinearLayout llNewBottom;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    @BindView(R.id.rtv_xufei)
    RoundTextView rtvXufei;
    @BindView(R.id.iv_talk_new)
    ImageView iv_talk_new;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.ll_toot)
    LinearLayout llToot;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * These are the live-view overlay widgets. Exactly one state is shown at a time, switched by
     * setStartloading, setStopLoading and setLoadingFail.
     */
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout mRealPlayPlayPrivacyLy;
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;
    @BindView(R.id.realplay_play_iv)
    ImageView mRealPlayPlayIv;
    @BindView(R.id.realplay_loading)
    LoadingTextView mRealPlayPlayLoading;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout mRealPlayLoadingRl;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout mRealPlayPlayRl;
    @BindView(R.id.realplay_tip_tv)
    TextView mRealPlayTipTv;
    @BindView(R.id.realplay_prompt_rl)
    RelativeLayout realplayPromptRl;
    @BindView(R.id.fullscreen_full_button)
    CheckTextButton mFullscreenFullButton;
    @BindView(R.id.title_bar_landscape)
    TitleBar mLandscapeTitleBar;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView mPageAnimIv;
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;

    /**
     * Landscape operate bar. The record and talk handlers swap or disable these buttons to match
     * the player state.
     */
    @BindView(R.id.realplay_full_operate_layout)
    RelativeLayout realplayFullOperateLayout;
    @BindView(R.id.realplay_full_operate_bar)
    RelativeLayout mRealPlayFullOperateBar;
    @BindView(R.id.realplay_full_play_btn)
    ImageButton mRealPlayFullPlayBtn;
    @BindView(R.id.realplay_full_sound_btn)
    ImageButton realplayFullSoundBtn;
    @BindView(R.id.realplay_full_talk_btn)
    ImageButton mRealPlayFullTalkBtn;
    @BindView(R.id.realplay_full_talk_anim_btn)
    ImageButton mRealPlayFullTalkAnimBtn;
    @BindView(R.id.realplay_full_previously_btn)
    ImageButton mRealPlayFullCaptureBtn;
    @BindView(R.id.realplay_full_video_container)
    FrameLayout mRealPlayFullRecordContainer;
    @BindView(R.id.realplay_full_video_btn)
    ImageButton mRealPlayFullRecordBtn;
    @BindView(R.id.realplay_full_video_start_btn)
    ImageButton mRealPlayFullRecordStartBtn;
    @BindView(R.id.realplay_full_ptz_btn)
    ImageButton mRealPlayFullPtzBtn;
    @BindView(R.id.realplay_full_ptz_anim_btn)
    ImageButton mRealPlayFullPtzAnimBtn;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView realplayFullPtzPromptIv;
    @BindView(R.id.realplay_full_anim_btn)
    ImageButton mRealPlayFullAnimBtn;
    @BindView(R.id.realplay_full_flow_ly)
    LinearLayout mRealPlayFullFlowLy;
    @BindView(R.id.realplay_full_flow_tv)
    TextView realplayFullFlowTv;
    @BindView(R.id.realplay_full_rate_tv)
    TextView realplayFullRateTv;

    @BindView(R.id.realplay_capture_iv)
    ImageView realplayCaptureIv;
    @BindView(R.id.realplay_capture_watermark_iv)
    ImageView realplayCaptureWatermarkIv;
    @BindView(R.id.realplay_capture_rl)
    RelativeLayout mRealPlayCaptureRl;
    @BindView(R.id.realplay_ratio_tv)
    TextView realplayRatioTv;
    @BindView(R.id.realplay_record_iv)
    ImageView mRealPlayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView mRealPlayRecordTv;
    @BindView(R.id.realplay_record_ly)
    LinearLayout mRealPlayRecordLy;
    @BindView(R.id.realplay_tip_orange)
    TextView mRealPlayTipOrange;

    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;

    /**
     * The remote list. A tap selects an entry, updates devNum and rebinds that remote's camera.
     */
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;


    /**
     * Device type code. initBleData checks it in this order: 60, 62 and 25 are driven by
     * advertising command UUIDs; BleTypeUtils.wifiBlue types use Wi-Fi or Bluetooth; 61 uses
     * ControlBleEvent over a connected link; any other type sends only network commands.
     */
    private String zy_type_id;
    /**
     * Read from the host activity's intent. Every server call in this class sends it together with
     * device_id.
     */
    private String relation_id;
    private String device_seria;//序列号
    private String device_validate_code;//验证码


    public static UUID UUID_SERVICE = UUID.fromString("000000ff-7644-0d7f-ed67-276d142c0002");
    /**
     * Service UUID of the most recent sync advertisement. runnable, sendFF, initBleData and
     * initData each rebuild it.
     */
    private UUID uuid_service5;

    // assigned when the fragment is constructed
    private final String TYPE_OPEN = "TYPE_OPEN";
    /**
     * sendCommond compares its TYPE argument against these same literal strings to set status to
     * 4, 3, 2 or 1.
     */
    private final String TYPE_CLOSE = "TYPE_CLOSE";
    private final String TYPE_STOP = "TYPE_STOP";
    private final String TYPE_LOCK = "TYPE_LOCK";
    /**
     * Value in milliseconds. It sets the length of the full-screen talk animation and the blink
     * step of the PTZ direction hint.
     */
    private static final int ANIMATION_DURING_TIME = 500;
    /**
     * Window in milliseconds for doPush's duplicate filter. If a call arrives more than 2000 ms
     * after the previous one, lastStatus is reset, so a repeated status can be pushed again.
     */
    private static final int SPACE_TIME = 2000;


    /**
     * This field is static, so the doPush timing window is shared by every instance of this
     * fragment in the process, not kept per screen.
     */
    private static long lastClickTime = 0;
    /**
     * Device identifier from the intent. onEvent(TouChuanBean) matches incoming pushes against it,
     * and doPush sends it as the push key hash.
     */
    private String device_id;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;


    private Dev4gListData dataBean;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private List<DeviceTelecontrolBean> mDoorList;


    private String accessToken;

    private String cameraId;
    private List<String> camera_right;


    /**
     * Index of the selected remote in mDoorList. It also forms the door number "0"+(devNum+1) in
     * BLE events and the suffix of the layout preference key; for example, index 0 gives "01" and
     * "-1".
     */
    private int devNum = 0;
    private int channelNo = 1;
    /**
     * Quality currently shown on textviewQxd. It is taken from mCameraInfo, whose level comes from
     * the CAMERA_LEVEL preference (default 0).
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    /**
     * Cleared the first time runnable2 runs. initData and initBleData start the icon blink only
     * while it is still true. Once started, runnable2 reposts itself until something removes it.
     */
    private boolean isFirstrunable = true;

    private Dev4gDetailBean.ResultBean result;
    private Dev4gListData.DeviceBean homeDataDevice;
    /**
     * Posts runnable and runnable2. It is created with the looper of the thread that constructs
     * the fragment, separately from mHandler, which serves the player.
     */
    private Handler handler = new Handler();


    /**
     * Last command code from BleNewDevArgEvent. While it is set, each matching scan is forwarded
     * as a BlePairCallBackEvent; a "39" command is forwarded and cleared only when bytes 32-40 of
     * the scan change.
     */
    private String command;
    private String addressBefore4;
    private String addressBehind;
    /**
     * MAC from the last scan that matched, kept exactly as sent, which may be byte-reversed. While
     * it is empty, a tap on titleBar_right_img reports that nothing was found instead of
     * connecting.
     */
    private String newMac;
    /**
     * The first 12 hex characters of the Bluetooth password. If a scan matches only the
     * byte-reversed form, onClick or onEvent(BleMacEvent) may replace it with that form.
     */
    private String macAddress = "";
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Characters 20-22 of the Bluetooth password. BleTypeUtils uses it to choose the key count and
     * which event carries a press. It is also stored in CURRENT_BLE_TYPE, which onDestroy clears.
     */
    private String bleType = "";
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private String keytValue = "3333";
    /**
     * Characters 12-20 of the Bluetooth password. They are parsed into key4End, the key for every
     * anlinEncrypt call.
     */
    private String keyEnd;
    private BluetoothStateBroadcastReceive mReceive;
    private Vibrator vibrator;
    private BluetoothManager mBluetoothManager;
    /**
     * Period of runnable: every 10 000 ms the sync UUID is advertised again.
     */
    private int TIME = 10 * 1000;


    /**
     * Ground-push data set by initData. When use_type is "10", checkDitui gates presses on
     * active_time, and the expiry routing in onTouch and showRenewalDialog reads buy_time.
     */
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    /**
     * Filled by parsing, as hex, each piece that BluetoothUtils.stringToArray returns for keyEnd.
     * The loop writes one slot per piece, so keyEnd must split into at most four pieces.
     */
    int[] key4End = new int[4]; //4key最终值
    /**
     * A value of "1" is treated as online. It shows the connected Wi-Fi icon and keeps
     * isBleControl off when the screen opens.
     */
    private String device_status = "1";

    private Bundle savedInstanceState;
    /**
     * Ensures the Bluetooth receiver is registered only once, even though onEvent(BleLinkEvent)
     * calls initView again.
     */
    private boolean isFirst = true;

    int soundID = 0;
    SoundPool soundPool;

    private boolean isFirstLoadCamera = true;
    /**
     * Pending door operation: 1 stop, 2 close, 3 open, 4 lock, -1 none. A press sets it. The
     * confirmation path (sendCommond success, or a change in scan bytes 32-40) passes it to doPush
     * and writeDeviceLog and then resets it.
     */
    private int status = -1;

    /**
     * For wifiBlue devices, true means presses go over Bluetooth and false means they go over the
     * network. priority() repaints both title icons from this flag.
     */
    private boolean isBleControl = false;

    /**
     * Set by the "TimeOutEvent" string event and cleared by each matching scan. While it is true,
     * presses on advertising types call sendFF instead of using receiveByte31.
     */
    private boolean isTimeoutNoFind = false;


    /**
     * before and behind collect the two 14-byte halves of a keyhash from separate scan records.
     * They are cleared again as soon as both halves have been joined.
     */
    private String before;
    private String behind;

    /**
     * Network identity of the selected remote. sendCommond sends "<id>,<n>"; when the id is empty,
     * presses only show the add-remote toast.
     */
    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String operationCommand_id;
    /**
     * Expiry value compared in getSeverTime with the server's int_time as a long, so both must use
     * the same unit.
     */
    private String expiration_time;
    /**
     * Recipient of doPush, set by getManagePhone to the phone number, or the e-mail when there is
     * no phone, of a user with right "1". It stays null until that call returns.
     */
    private String manageAcc;
    private String model;
    /**
     * Hex text of the first 31 bytes (62 characters) of the latest matching scan record.
     * Characters 16-20 and 32-40 go into every command UUID. Empty means no usable scan yet.
     */
    private String receiveByte31;
    private String sdStatus;
    private String support_talk;
    /**
     * Starts as "1" so PTZ is allowed until GetEzDeviceCapacity reports otherwise.
     */
    private String support_ptz = "1";
    /**
     * Characters 32-40 of the previous scan record. When a new scan differs here,
     * onEvent(BleMacEvent) treats the pending command as applied.
     */
    private String tb32_40;
    private String test;
    /**
     * Eight-hex-character result of anlinEncrypt. It is split 4+4 into the second and third UUID
     * groups.
     */
    private String tongbu;
    private String ysErrorMessage;
    /**
     * Ids of commands sent from this screen. Acknowledgements for any other id are ignored in
     * onEvent(TouChuanBean). The list is never trimmed, so it grows with each command.
     */
    private List<String> comidList = new ArrayList<>();
    private boolean caozuoSuccess = false;
    private boolean isFirstShowSD = true;
    /**
     * -1 until GetEzDeviceInfo returns. Then 1 and 0 select the armed and disarmed icons. rl_music
     * does nothing while the value is -1.
     */
    private int defence = -1;
    /**
     * Real-play state: 0 reset, 1 loading (startRealPlay), 2 stopped (stopRealPlay), 3 playing
     * (message 102), 4 stopped by onStop. Zoom and drag work only at 3.
     */
    private int mStatus = 0;


    /**
     * 播放器
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Shared EZ LocalInfo. It holds the screen size set in initCameraData and the sound-on flag
     * that onSoundBtnClick toggles.
     */
    private LocalInfo mLocalInfo = null;

    private EZDeviceInfo mDeviceInfo;
    private EZCameraInfo mCameraInfo;

    private WaitDialog mWaitDialog = null;

    private List<EZStorageStatus> storageStatus;

    /**
     * "what" codes this class posts to mHandler. handleMessage also handles 102, 103, 113 and 114,
     * which arrive from the player that startRealPlay gives mHandler to.
     */
    public static final int MSG_PLAY_UI_UPDATE = 200;
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public static final int MSG_HIDE_PTZ_DIRECTION = 204;
    private RotateViewUtil mRecordRotateViewUtil = null;
    private SurfaceHolder mRealPlaySh = null;
    /**
     * Countdown restarted by initTime on every matching scan. onDestroy cancels it.
     */
    public CountTimer countTimerView;
    /**
     * Seconds the landscape title bar has been visible, counted by the update timer.
     * updateRealPlayUI hides the bar at 5.
     */
    private int mControlDisplaySec = 0;
    /**
     * Capture overlay counter. Any value of 4 or more makes updateCaptureUI reset it to 0.
     */
    private int mCaptureDisplaySec = 0;
    private boolean mIsRecording = false;
    private boolean mIsOnStop = false;
    /**
     * Recorded seconds. The update timer adds one whenever the player's OSD time string changes,
     * so the count follows stream time, not wall time.
     */
    private int mRecordSecond = 0;
    private boolean mIsOnTalk = false;
    /**
     * Window coordinates for the landscape talk animation. startVoiceTalk fills them, and
     * handleVoiceTalkStoped plays the same path in reverse.
     */
    private int[] mStartXy = new int[2];
    private int[] mEndXy = new int[2];
    private RingView mTalkRingView = null;
    private Button mTalkBackControlBtn = null;
    private PopupWindow mTalkPopupWindow = null;
    private String mRecordTime = null;
    private String mRtspUrl = null;
    /**
     * Created in initCameraData with this fragment as its Handler.Callback and set to null in
     * onDestroy. Code that posts to it after that point has no target.
     */
    private Handler mHandler = null;
    private CustomTouchListener mRealPlayTouchListener = null;
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        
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
            
            
            return false;
        }
    };
    private Rect mRealPlayRect = null;
    private float mZoomScale = 0.0f;
    /**
     * Last scale given to the player's display region. setPlayScaleUI compares against it to avoid
     * storing an unchanged scale.
     */
    private float mPlayScale = 1.0f;
    private Timer mUpdateTimer = null;
    private TimerTask mUpdateTimerTask = null;
    private AudioPlayUtil mAudioPlayUtil = null;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private AdvertiseSettings mAdvertiseSettings;
    /**
     * Advertising result callback. A failure only stops advertising; the next runnable tick or
     * press starts a new advertisement.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        
        public void onStartSuccess(AdvertiseSettings settings) {
            super.onStartSuccess(settings);
            KLog.e("广播成功");
        }

        
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            
            
            KLog.e("广播失败---》重新广播");
            stopAdvertising();
        }
    };
    /**
     * Bluetooth password as sent by the server: characters 0-12 are the MAC, 12-20 the key tail,
     * 20-22 bleType. A shorter string makes substring throw; the exception is caught and recorded
     * in isBleError.
     */
    private String macAddressAndKey;

    /**
     * Only the first startRealPlay of the fragment forces sound off and hides the talk button;
     * later restarts keep the user's choice.
     */
    private boolean isFirstEnter = true;
    /**
     * Click handler for the popup windows. The three quality buttons call setQualityMode, which
     * changes the stream level in the background.
     */
    private View.OnClickListener mOnPopWndClickListener = new View.OnClickListener() {
        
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
    /**
     * Orientation used by the record, talk and operate-bar code to choose between portrait widget
     * swaps and landscape animations.
     */
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Alternates on each runnable2 tick so the Bluetooth icon flips between lit and dim.
     */
    private boolean changBleIcon = true;

    /**
     * Blinks the Bluetooth icon by swapping icon_lanya and icon_lanyawei every 500 ms. It reposts
     * itself before doing any work, so it runs until removeCallbacks(runnable2): a matching scan,
     * a successful link or onDestroy.
     */
    Runnable runnable2 = new Runnable() {
        
        public void run() {
            
            
            isFirstrunable = false;
            handler.postDelayed(this, 500L);
            mActivity.runOnUiThread(new Runnable() {
                
                public void run() {
                    
                    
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
     * Repeats the sync advertisement every TIME ms unless ActiveLinkActivity or ScannerActivity is
     * on top. With a scan record it encrypts bytes 32-40; without one it reuses tongbu from the
     * initial seed. It reposts itself first, so skipped ticks still keep the cycle alive.
     */
    Runnable runnable = new Runnable() {
        
        public void run() {
            
            
            handler.postDelayed(this, TIME);
            if (!mActivity.isActivityTop(ActiveLinkActivity.class, mActivity)
                    && !mActivity.isActivityTop(ScannerActivity.class, mActivity)) {
                stopAdvertising();
                if (!TextUtils.isEmpty(receiveByte31)) {
                    
                    
                    
                    
                    // Characters 32-40 hold four bytes. Each becomes an int and is encrypted with
                    // key4End, so the UUID follows whatever the device last reported there. This
                    // local copy leaves the tb32_40 field that change detection uses untouched.
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] tb32_40Int = new int[4];
                    String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < tb32_40Parts.length; i++) {
                        tb32_40Int[i] = Integer.valueOf(tb32_40Parts[i], 16);
                    }
                    String encrypted = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
                    
                    
                    
                    // Layout is "000000ff-" + encrypted[0..4] + "-" + encrypted[4..] + "-" +
                    // mac[0..4] + "-" + mac[4..12] + "0002". For example, "12345678" with MAC
                    // "AABBCCDDEEFF" gives 000000ff-1234-5678-AABB-CCDDEEFF0002. This fits the
                    // 8-4-4-4-12 shape only when encrypted is 8 characters.
                    String uuid = "000000ff-" + encrypted.substring(0, 4) + "-" + encrypted.substring(4) + "-"
                            + macAddress.substring(0, 4) + "-"
                            + macAddress.substring(4) + "0002";
                    KLog.e("uuid5", uuid);
                    uuid_service5 = UUID.fromString(uuid);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                } else {
                    
                    
                    // No scan record yet, so the UUID is built from tongbu, which initBleData or
                    // initData set from a fixed seed.
                    String uuid = "000000ff-" + tongbu.substring(0, 4) + "-"
                            + tongbu.substring(4) + "-"
                            + macAddress.substring(0, 4) + "-"
                            + macAddress.substring(4) + "0002";
                    KLog.e("uuid5", uuid);
                    uuid_service5 = UUID.fromString(uuid);
                    stopAdvertising();
                    startAdvertising(uuid_service5, false);
                }
            }
        }
    };
    private int mTime = 0;
    private boolean isTest = true;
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

    private String originalPassword;

    /**
     * Arguments stay empty; initView reads every input from the host activity's intent instead.
     */
    public static Dev4gOneFragment newInstance() {
        Dev4gOneFragment fragment = new Dev4gOneFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    /**
     * Fetches the full device detail and re-applies what initView set from the cached list bean:
     * control path, BLE parameters, remote list, selected remote and its camera. The BLE branch
     * runs only when homeDataDevice has no zy_type_id, because otherwise initBleData already
     * handled it. It finally chooses the three- or four-key layout for network devices from the
     * remote's key_num. onEvent("Refresh_DeviceInfo") and onEvent(BleLinkEvent) call it again.
     */
    @Override
    protected void initData() {
        new OkgoNetwork(mActivity).get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, false) {
            @Override
            public void onSuccess(Dev4gDetailBean bean, String msg) {
                result = bean.getResult();
                mDoorList = result.getDevice_telecontrol();
                device_validate_code = result.getDevice_validate_code();
                // Tells other subscribers to reload their user lists. This fragment's own
                // onEvent(String) does not handle this value.
                EventBus.getDefault().post("Refresh_UserManage");
                ground_push_information = result.getGround_push_information();
                //地桩使用
                Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                if (ground_push_information != null) {
                    // The maintenance button is shown only for use_type "10"; iv_fix then opens
                    // mail or the dialer.
                    if (ground_push_information.getUse_type().equals("10")) {
                        ivFix.setVisibility(View.VISIBLE);
                    }
                }
                zy_type_id = result.getZy_type_id();
                KLog.e("设备类型", zy_type_id);
                device_info = result.getDevice_info();
                expiration_time = device_info.getExpiration_time();
                // Starts the asynchronous expiry check. isExpire stays false until the server time
                // arrives.
                getSeverTime(expiration_time);
                device_seria = result.getDevice_seria();
                // Defaults to four keys. Bluetooth types override it from bleType, and a selected
                // remote overrides it from key_num.
                String key_num = "4";
                // Runs only when the cached list bean had no type. Otherwise initBleData has
                // already parsed the password and started advertising.
                if (TextUtils.isEmpty(homeDataDevice.getZy_type_id())) {
                    if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("25")) {
                        ivBlueBg.setVisibility(View.VISIBLE);
                        llControl.setVisibility(View.GONE);
                        tvDingshi.setVisibility(View.GONE);
                        macAddressAndKey = device_info.getBluetooth_pwd();
                        try {
                            // A password shorter than 20 characters throws here. isBleError is
                            // then set, and macAddress and keyEnd keep their earlier values.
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
                                key_num = "4";
                            } else {
                                controlMode(3);
                                keytValue = "3333";
                                key_num = "3";
                            }
                        } catch (Exception e) {
                            isBleError = true;
                            e.printStackTrace();
                        }
                        // With Bluetooth off, the user is asked to enable it. If permissions are
                        // missing, a permission request is posted instead.
                        if (BleManager.getInstance().isBlueEnable()) {
                        } else {
                            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                            if (mActivity.hasLocationAndBlueToothPermissions()) {
                                //去打开蓝牙
                                Intent enableBtIntent = new Intent(
                                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                //打开Activity,使用forResult方式打开
                                startActivityForResult(enableBtIntent, 1);
                            } else {
                                EventBus.getDefault().post("Request_Permissions");
                            }
                        }
                        llRight.setVisibility(View.VISIBLE);
                        titleBarRightImg.setVisibility(View.VISIBLE);


                        // The icon blinks until a matching scan or link stops it.
                        if (isFirstrunable && runnable2 != null) {
                            handler.removeCallbacks(runnable2);
                            handler.postDelayed(runnable2, 500);


                        }

                        //发起广播
                        int[] key1 = {0, 0, 0, 0};
                        // 得 到 密 钥 后 四 位 整 数 数 组 保 存 在 int key4End []
                        String[] key4 = BluetoothUtils.stringToArray(keyEnd);
                        // Each piece of keyEnd is read as a hexadecimal byte into key4End, the key
                        // that every later anlinEncrypt call uses.
                        for (int i = 0; i < key4.length; i++) {
                            key4End[i] = Integer.valueOf(key4[i], 16);// 自动转成 10 进制
                        }
                        // Encrypting the all-zero seed gives the first sync code; runnable reuses
                        // it until a scan supplies real bytes 32-40.
                        tongbu = BluetoothUtils.anlinEncrypt(key1, key4End);
                        String tongbuBefore4 = tongbu.substring(0, 4);
                        String tongbuBehind = tongbu.substring(4);
                        addressBefore4 = macAddress.substring(0, 4);
                        addressBehind = macAddress.substring(4);
                        String uuid5 = "000000ff-" + tongbuBefore4 + "-" + tongbuBehind + "-" + addressBefore4 + "-" + addressBehind + "0002";
                        KLog.e("uuid5", uuid5);
                        uuid_service5 = UUID.fromString(uuid5);
                        stopAdvertising();
                        startAdvertising(uuid_service5, true);
                        // Restarts the 10 s re-advertise cycle from now, so two cycles never run
                        // at once.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, TIME);
                        // Shares the current scan record (possibly empty), MAC, key and type with
                        // other screens.
                        EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                    } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
                        macAddressAndKey = device_info.getBluetooth_pwd();
                        try {
                            macAddress = macAddressAndKey.substring(0, 12);
                            keyEnd = macAddressAndKey.substring(12, 20);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isBleError = true;
                        }
                        tvAddYkMessage.setVisibility(View.VISIBLE);
                        llYk.setVisibility(View.VISIBLE);
                        rtvAddYk.setVisibility(View.VISIBLE);
                        rlDxyYk.setVisibility(View.VISIBLE);
                        llRight.setVisibility(View.VISIBLE);
                        titleBarRightImg.setVisibility(View.VISIBLE);
                        titleBarRightImg2.setVisibility(View.VISIBLE);
                        titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                        device_status = result.getDevice_status();
                        // Bluetooth is preferred only when it is on, both the validate code and
                        // MAC are known, and Wi-Fi reports offline.
                        if (BleManager.getInstance().isBlueEnable()) {
                            device_validate_code = result.getDevice_validate_code();
                            if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                                if (!device_status.equals("1")) {
                                    isBleControl = true;
                                    if (isFirstrunable) {
                                        handler.removeCallbacks(runnable2);
                                        handler.postDelayed(runnable2, 500);
                                    }
                                }
                            }
                        }
                        KLog.e("设备在线状态", "" + device_status);
                        if (device_status.equals("1")) {
                            titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
                        } else {
                            titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
                        }
                    } else if (zy_type_id.equals("61")) {
                        ivBlueBg.setVisibility(View.VISIBLE);
                        llControl.setVisibility(View.GONE);
                        tvDingshi.setVisibility(View.GONE);
                        macAddressAndKey = device_info.getBluetooth_pwd();
                        try {
                            macAddress = macAddressAndKey.substring(0, 12);
                            keyEnd = macAddressAndKey.substring(12, 20);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isBleError = true;
                            // Without a parseable MAC the callback ends here, so camera_right, the
                            // remote list and the key layout are not refreshed for this response.
                            return;//没有mac直接返回
                        }
                        try {
                            bleType = macAddressAndKey.substring(20, 22);
                            PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                            if (BleTypeUtils.isFourKey(bleType)) {
                                controlMode(4);
                                keytValue = "4444";
                                key_num = "4";
                            } else {
                                controlMode(3);
                                keytValue = "3333";
                                key_num = "3";
                            }
                        } catch (Exception e) {
                            isBleError = true;
                            e.printStackTrace();
                        }
                        if (BleManager.getInstance().isBlueEnable()) {
                            device_validate_code = result.getDevice_validate_code();
                            if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                                isBleControl = true;
                                if (isFirstrunable) {
                                    handler.removeCallbacks(runnable2);
                                    handler.postDelayed(runnable2, 500);
                                }
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                            if (mActivity.hasLocationAndBlueToothPermissions()) {
                                //去打开蓝牙
                                Intent enableBtIntent = new Intent(
                                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                //打开Activity,使用forResult方式打开
                                startActivityForResult(enableBtIntent, 1);
                            } else {
                                EventBus.getDefault().post("Request_Permissions");
                            }
                        }
                        llRight.setVisibility(View.VISIBLE);
                        titleBarRightImg.setVisibility(View.VISIBLE);
                        titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                    } else {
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
                // Serials of the cameras this user may view. A remote's camera plays only when its
                // serial is in this list.
                camera_right = result.getCamera_right();
                if (mDoorList.size() != 0) {
                    // devNum must lie within the refreshed list. The "Refresh_DeviceInfo" event
                    // resets it to 0 before calling here.
                    mDoorList.get(devNum).setCheck(true);
                    tvAddYkMessage.setVisibility(View.GONE);
                    // The selected remote's key_num decides the layout for network devices in the
                    // final step below.
                    key_num = mDoorList.get(devNum).getKey_num();
                    KLog.e("key_num", key_num);
                    ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
                    telecontrol_id = mDoorList.get(devNum).getId();
                    DeviceTelecontrolBean telecontrolBean = mDoorList.get(devNum);
                    DeviceTelecontrolBean.CameraBean camera = mDoorList.get(devNum).getCamera();
                    if (camera != null) {
                        //判断摄像头权限
                        if (camera_right.contains(camera.getDevice_seria())) {
                            cameraId = camera.getDevice_seria();

                            originalPassword = camera.getDevice_validate_code();

                            KLog.e("摄像头", cameraId + "s");

                            // The local device info is marked online (status 1) so that
                            // onRealPlaySvClick responds to taps. The real online state is not
                            // fetched here.
                            mDeviceInfo = new EZDeviceInfo();
                            try {
                                mDeviceInfo.setStatus(1);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            mDeviceInfo.setIsEncrypt(1);
                            mCameraInfo = new EZCameraInfo();
                            // The last chosen quality for this camera is restored from the
                            // CAMERA_LEVEL preference, default 0.
                            int cameraLevel = PreferenceUtil.getInt(mActivity, "CAMERA_LEVEL" + cameraId, 0);
                            mCameraInfo.setVideoLevel(cameraLevel);
                            mCameraInfo.setDeviceSerial(cameraId);
                            mCameraInfo.setCameraNo(channelNo);
                            mCurrentQulityMode = mCameraInfo.getVideoLevel();
                            setVideoLevel();
                            //检查摄像头状态
                            if (PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + cameraId, true)) {
                                cameraManage();
                            }
                            GetEzDeviceCapacity();
                            if (mDeviceInfo != null) {
                                handleVideo();
                                initVideoSetting();
                                GetEzDeviceInfo();
                            }
                            ivPicture.setImageResource(R.mipmap.sxt_yp);
                            ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
                            ivFull.setImageResource(R.mipmap.sxt_qp);
                            ivFull.setImageResource(R.mipmap.sxt_qp);
                            // The talk button is shown only when sound is on and a camera is
                            // bound.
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
                            ivScreen.setImageResource(R.mipmap.icon_jt);
                            textviewQxd.setTextColor(getResources().getColor(R.color.theme_color));
                            ivYun.setImageResource(R.mipmap.sxt_ybf);
                            ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan);
                        } else {
                            cameraId = "";
                            originalPassword = "";
                            ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                            ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                            ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                            ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                            mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                            ivScreen.setImageResource(R.mipmap.hui_jietu);
                            textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                            ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                            ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
                            // cameraId was just cleared, so this always turns off the first-time
                            // SD prompt.
                            if (TextUtils.isEmpty(cameraId)) {
                                isFirstShowSD = false;
                            }

                            if (mEZPlayer != null) {
                                mEZPlayer.release();
                            }

                            mStatus = 0;
                            GetEzDeviceInfo();
                            GetEzDeviceCapacity();
                            hidePageAnim();
                            stopRealPlay();
                            // 10087 selects meiyouquanxianshexiangtou in updateRealPlayFailUI.
                            updateRealPlayFailUI(10087);
                        }
                    } else {
                        cameraId = "";
                        originalPassword = "";
                        ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                        ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                        ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                        ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                        mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                        ivScreen.setImageResource(R.mipmap.hui_jietu);
                        textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                        ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                        ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
                        if (TextUtils.isEmpty(cameraId)) {
                            isFirstShowSD = false;
                        }

                        if (mEZPlayer != null) {
                            mEZPlayer.release();
                        }

                        mStatus = 0;
                        GetEzDeviceInfo();
                        GetEzDeviceCapacity();
                        hidePageAnim();
                        stopRealPlay();
                        updateRealPlayFailUI(10086);
                    }

                    // Tells other screens which remote is selected and what it is called.
                    EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, telecontrolBean.getId(), telecontrolBean.getCtwing_telecontrol_id(), telecontrolBean.getTelecontrol_name()));

                } else {
                    cameraId = "";
                    originalPassword = "";

                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                        llYk.setVisibility(View.GONE);
                        rtvAddYk.setVisibility(View.GONE);
                        rlDxyYk.setVisibility(View.GONE);
                        tvAddYkMessage.setVisibility(View.GONE);
                    } else {
                        // The prompt appears only for users with right "1"; see
                        // showAddRemoteDialog.
                        showAddRemoteDialog();
                        tvAddYkMessage.setVisibility(View.VISIBLE);
                        llYk.setVisibility(View.VISIBLE);
                        rtvAddYk.setVisibility(View.VISIBLE);
                        rlDxyYk.setVisibility(View.VISIBLE);
                    }
                    //摄像头默认关闭
                    ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                    ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                    ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                    ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                    mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                    ivScreen.setImageResource(R.mipmap.hui_jietu);
                    textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                    ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                    ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
                    if (TextUtils.isEmpty(cameraId)) {
                        isFirstShowSD = false;
                    }
                    if (mEZPlayer != null) {
                        mEZPlayer.release();
                    }
                    mStatus = 0;
                    GetEzDeviceInfo();
                    GetEzDeviceCapacity();
                    hidePageAnim();
                    stopRealPlay();
                    updateRealPlayFailUI(10086);
                }
                // Hands the refreshed list to the adapter so the checked remote is redrawn.
                deviceDoor4GAdapter.setNewData(mDoorList);
                deviceDoor4GAdapter.notifyDataSetChanged();
                // The four Bluetooth types set their layout from bleType above; every other type
                // uses key_num, where "3" gives three keys and anything else four.
                if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("25") && !zy_type_id.equals("62")) {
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

    /**
     * Dark status-bar text on the title_bar colour; fitsSystemWindows keeps the content below the
     * status bar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.title_bar)//状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Reads relation_id, device_id and the cached Dev4gListData from the host intent, then builds
     * a first-pass UI from that cache before initData fetches fresh details. It sets up camera
     * helpers, the Bluetooth receiver, the remote list and its click handler, which changes devNum
     * and rebinds that remote's camera. onEvent(BleLinkEvent) calls it again, so repeats must be
     * harmless: isFirst guards the receiver, while listeners and the adapter are simply replaced.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        Intent intent = getActivity().getIntent();
        //共享码
        relation_id = intent.getStringExtra("relation_id");
        //序列号
        device_id = intent.getStringExtra("device_id");
        //设备
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
        titleBarTitle.setText(dataBean.getDevice().getDevice_name());
        rtvShare.setVisibility(View.GONE);
        //底部控制模块
        llNewBottom.setVisibility(View.VISIBLE);
        initCameraData();
        //去获取管理手机号码
        getManagePhone();
        //门禁列表
        deviceDoor4GAdapter = new DeviceDoor4GAdapter(mActivity);
        RecycleViewUtil.setStaggeredRecycleView(mActivity, doorRcv, 1, deviceDoor4GAdapter);
        //UI
        llYk.setVisibility(View.GONE);
        rtvAddYk.setVisibility(View.GONE);
        rlDxyYk.setVisibility(View.GONE);
        // The EZ access token is cached in preferences. handleVideo hands it to the SDK before
        // each play.
        accessToken = PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", "");
        // Registration happens once per fragment, because unregisterBluetoothReceiver runs only in
        // onDestroy.
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }
        //蓝牙控制
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        //声音
        initSound();
        if (dataBean != null) {

            //设备详情
            homeDataDevice = dataBean.getDevice();
            camera_right = dataBean.getCamera_right();


            //设备有效期
            Dev4gListData.DeviceInfoBean device_info = dataBean.getDevice_info();
            if (device_info != null) {
                expiration_time = device_info.getExpiration_time();
            }

            //不同型号控制方式不同
            if (homeDataDevice != null) {
                zy_type_id = homeDataDevice.getZy_type_id();
                if (!TextUtils.isEmpty(zy_type_id)) {
                    // Bluetooth-only types have no remotes, timers or network control, so those
                    // sections are hidden.
                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                        //蓝牙控制模块
                        ivBlueBg.setVisibility(View.VISIBLE);
                        llControl.setVisibility(View.GONE);
                        //隐藏定时模块
                        tvDingshi.setVisibility(View.GONE);
                        //隐藏遥控器模块
                        rtvAddYk.setVisibility(View.GONE);
                        llYk.setVisibility(View.GONE);
                        tvAddYkMessage.setVisibility(View.GONE);
                        rlDxyYk.setVisibility(View.GONE);
                    } else {
                        tvAddYkMessage.setVisibility(View.VISIBLE);
                        //遥控器模块
                        llYk.setVisibility(View.VISIBLE);
                        rtvAddYk.setVisibility(View.VISIBLE);
                        rlDxyYk.setVisibility(View.VISIBLE);
                    }
                    //设备模块
                    initBleData(homeDataDevice);
                }
                List<DeviceTelecontrolBean> list = homeDataDevice.getDevice_telecontrol();
                //遥控器列表展示
                if (list != null) {
                    // Selects remote devNum and greys out the camera controls when it has no
                    // usable camera.
                    initYKQ(list);
                }
            }
        }


        deviceDoor4GAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one remote ends up checked: the tapped position becomes devNum and every
                // other entry is unchecked.
                for (int i = 0; i < mDoorList.size(); i++) {
                    DeviceTelecontrolBean bean = mDoorList.get(i);
                    if (i == position) {
                        bean.setCheck(true);
                        devNum = position;
                        //设备控制模块根据下标来改变
                        EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, bean.getId(), bean.getCtwing_telecontrol_id(), bean.getTelecontrol_name()));
                        ctwing_telecontrol_id = bean.getCtwing_telecontrol_id();
                        telecontrol_id = bean.getId();
                        DeviceTelecontrolBean.CameraBean camera = bean.getCamera();

                        //门禁下摄像头判断
                        if (camera != null) {
                            //摄像头序列号
                            cameraId = camera.getDevice_seria();
                            originalPassword = camera.getDevice_validate_code();
                            KLog.e("cameraId", cameraId + "s");
                            if (!TextUtils.isEmpty(cameraId)) {
                                //有摄像头权限
                                if (camera_right.contains(cameraId)) {
                                    accessToken = PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", "");
                                    mDeviceInfo = new EZDeviceInfo();
                                    try {
                                        mDeviceInfo.setStatus(1);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    mDeviceInfo.setIsEncrypt(1);
                                    mDeviceInfo.setDeviceSerial(cameraId);
                                    mCameraInfo = new EZCameraInfo();
                                    int videoLevel = PreferenceUtil.getInt(mActivity, "CAMERA_LEVEL" + cameraId, 0);
                                    mCameraInfo.setVideoLevel(videoLevel);
                                    mCameraInfo.setDeviceSerial(cameraId);
                                    mCameraInfo.setCameraNo(channelNo);
                                    mCurrentQulityMode = mCameraInfo.getVideoLevel();
                                    setVideoLevel();
                                    // The state is reset before a new player is created for the
                                    // newly selected camera.
                                    mStatus = 0;
                                    if (mEZPlayer != null) {
                                        mEZPlayer.release();
                                    }
                                    handleVideo();
                                    GetEzDeviceInfo();
                                    GetEzDeviceCapacity();
                                    ivPicture.setImageResource(R.mipmap.sxt_yp);
                                    ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
                                    ivFull.setImageResource(R.mipmap.sxt_qp);
                                    ivFull.setImageResource(R.mipmap.sxt_qp);

                                    if (mLocalInfo.isSoundOpen()) {
                                        mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky);
                                        rlTalk.setVisibility(View.VISIBLE);
                                    } else {
                                        mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
                                        rlTalk.setVisibility(View.INVISIBLE);
                                    }
                                    ivScreen.setImageResource(R.mipmap.icon_jt);
                                    textviewQxd.setTextColor(getResources().getColor(R.color.theme_color));
                                    ivYun.setImageResource(R.mipmap.sxt_ybf);
                                    ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan);
                                    // The manager check repeats per camera while its
                                    // CAMERA_SD_DIALOG preference is still true.
                                    if (PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + cameraId, true)) {
                                        //摄像头设备管理
                                        cameraManage();
                                    }
                                } else {
                                    cameraId = "";
                                    originalPassword = "";
                                    ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                                    ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                                    ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                                    ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                                    mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                                    ivScreen.setImageResource(R.mipmap.hui_jietu);
                                    textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                                    ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                                    ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
                                    if (mEZPlayer != null) {
                                        mEZPlayer.release();
                                    }
                                    mStatus = 0;
                                    GetEzDeviceInfo();
                                    GetEzDeviceCapacity();
                                    hidePageAnim();
                                    stopRealPlay();
                                    updateRealPlayFailUI(10087);
                                }
                            } else {
                                cameraId = "";
                                originalPassword = "";
                                ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                                ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                                ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                                ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                                mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                                ivScreen.setImageResource(R.mipmap.hui_jietu);
                                textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                                ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                                ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
                                if (mEZPlayer != null) {
                                    mEZPlayer.release();
                                }
                                mStatus = 0;
                                GetEzDeviceInfo();
                                GetEzDeviceCapacity();
                                hidePageAnim();
                                stopRealPlay();
                                updateRealPlayFailUI(10086);
                            }
                        } else {
                            cameraId = "";
                            originalPassword = "";
                            ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                            ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                            ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                            ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                            mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                            ivScreen.setImageResource(R.mipmap.hui_jietu);
                            textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                            ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                            ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);
                            if (mEZPlayer != null) {
                                mEZPlayer.release();
                            }
                            mStatus = 0;
                            GetEzDeviceInfo();
                            GetEzDeviceCapacity();
                            hidePageAnim();
                            stopRealPlay();
                            updateRealPlayFailUI(10086);
                        }
                        // The layout follows the tapped remote's key count, just as in initData.
                        if (bean.getKey_num().equalsIgnoreCase("3")) {
                            controlMode(3);
                        } else {
                            controlMode(4);
                        }
                    } else {
                        //其他门禁取消选中
                        bean.setCheck(false);
                    }
                    deviceDoor4GAdapter.notifyDataSetChanged();
                }
            }
        });
        // Talk and PTZ touch handlers are attached last, after the views they read are bound.
        initCameraListen();
        initTouch();
    }

    /**
     * Only users whose device_user_right is "1" see the add-remote prompt. Elsewhere in this
     * class, right "2" is refused management actions such as binding a camera or adding a remote.
     */
    private void showAddRemoteDialog() {
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            new MessageDialog(getString(R.string.prompt), getString(R.string.ninhaiweitianjiayk), getString(R.string.shi_check), getString(R.string.fou_check))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                            return false;
                        }
                    }).show();

        }
    }

    /**
     * Every door button goes to this fragment's onTouch. onTouch acts on ACTION_DOWN only, so a
     * command fires on press rather than on release.
     */
    private void initTouch() {
        ivFourSuo.setOnTouchListener(this);
        ivMode2Suo4key.setOnTouchListener(this);
        ivMode3Suo4key.setOnTouchListener(this);
        ivMode2Up.setOnTouchListener(this);
        ivMode3Up.setOnTouchListener(this);
        ivFourShang.setOnTouchListener(this);
        imageviewUp.setOnTouchListener(this);
        ivMode2Up4key.setOnTouchListener(this);
        ivMode3Up4key.setOnTouchListener(this);
        ivMode2Down.setOnTouchListener(this);
        ivMode3Down.setOnTouchListener(this);
        ivFourXia.setOnTouchListener(this);
        imageviewDown.setOnTouchListener(this);
        ivMode2Down4key.setOnTouchListener(this);
        ivMode3Down4key.setOnTouchListener(this);
        ivMode2Stop.setOnTouchListener(this);
        ivMode3Stop.setOnTouchListener(this);
        ivFourTing.setOnTouchListener(this);
        imageviewStop.setOnTouchListener(this);
        ivMode2Stop4key.setOnTouchListener(this);
        ivMode3Stop4key.setOnTouchListener(this);
    }

    /**
     * First-pass setup from the cached list bean. It parses the Bluetooth password, chooses the
     * key count, starts the icon blink and, for types 60, 62 and 25, starts the periodic sync
     * advertisement. It mirrors the matching part of initData but encrypts a different seed. It
     * posts RefreshByte31Event so other screens learn the MAC, key and type.
     */
    private void initBleData(Dev4gListData.DeviceBean deviceBean) {
        device_status = deviceBean.getDevice_status();
        // For network types this stays "4"; initYKQ then sets the real layout from the selected
        // remote.
        String key_num = "4";
        //处理蓝牙控制
        if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
            ivBlueBg.setVisibility(View.VISIBLE);
            llControl.setVisibility(View.GONE);
            tvDingshi.setVisibility(View.GONE);
            //获取蓝牙地址和加密密码 并 判断是三键还是四键
            macAddressAndKey = deviceBean.getBluetooth_pwd();
            KLog.e("macAddressAndKey", macAddressAndKey + "");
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
                } else {
                    controlMode(3);
                    keytValue = "3333";
                    key_num = "3";
                }
            } catch (Exception e) {
                isBleError = true;
                e.printStackTrace();
            }
            // Enabling Bluetooth needs the runtime permissions first. Without them, a permission
            // request is posted instead of the enable dialog.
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
            if (isFirstrunable) {
                handler.removeCallbacks(runnable2);
                handler.postDelayed(runnable2, 500);
            }

            // derive the advertising service UUID from the key tail and the mac address
            int[] syncSeed = {1, 6, 8, 8};
            // Each piece of keyEnd is read as a hexadecimal byte into key4End, which every later
            // encryption reuses.
            String[] keyParts = BluetoothUtils.stringToArray(keyEnd);
            for (int i = 0; i < keyParts.length; i++) {
                key4End[i] = Integer.valueOf(keyParts[i], 16);
            }
            // Encrypting the fixed seed gives the sync code that runnable advertises until a real
            // scan arrives.
            tongbu = BluetoothUtils.anlinEncrypt(syncSeed, key4End);
            KLog.e("tongbu", tongbu);
            String tongbuHead = tongbu.substring(0, 4);
            String tongbuTail = tongbu.substring(4);
            addressBefore4 = macAddress.substring(0, 4);
            addressBehind = macAddress.substring(4);
            // For example, tongbu "12345678" with MAC "AABBCCDDEEFF" gives
            // 000000ff-1234-5678-AABB-CCDDEEFF0002.
            String uuidString = "000000ff-" + tongbuHead + "-" + tongbuTail + "-" + addressBefore4 + "-" + addressBehind + "0002";
            KLog.e("uuid5", uuidString);
            uuid_service5 = UUID.fromString(uuidString);
            stopAdvertising();
            startAdvertising(uuid_service5, true);
            // Restarts the 10 s re-advertise cycle from now, replacing any pending run.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, TIME);
            EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));

        } else if (BleTypeUtils.wifiBlue(zy_type_id)) {
            tvAddYkMessage.setVisibility(View.VISIBLE);
            llYk.setVisibility(View.VISIBLE);//添加遥控器
            rtvAddYk.setVisibility(View.VISIBLE);
            rlDxyYk.setVisibility(View.VISIBLE);

            llRight.setVisibility(View.VISIBLE);//wifi/蓝牙图标
            titleBarRightImg.setVisibility(View.VISIBLE);
            titleBarRightImg2.setVisibility(View.VISIBLE);
            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
            //解析蓝牙地址和密码
            macAddressAndKey = deviceBean.getBluetooth_pwd();
            KLog.e("macAddressAndKey", macAddressAndKey + "");
            try {
                macAddress = macAddressAndKey.substring(0, 12);
                keyEnd = macAddressAndKey.substring(12, 20);
            } catch (Exception e) {
                e.printStackTrace();
                isBleError = true;
            }
            if (BleManager.getInstance().isBlueEnable()) {
                // The assignment inside the condition also stores the validate code that later
                // connect requests send.
                if (!TextUtils.isEmpty(device_validate_code = deviceBean.getDevice_validate_code()) && !TextUtils.isEmpty(macAddress)) {
                    // Bluetooth control is chosen only when Wi-Fi reports the device offline.
                    if (!device_status.equals("1")) {
                        isBleControl = true;
                        if (isFirstrunable) {
                            handler.removeCallbacks(runnable2);
                            handler.postDelayed(runnable2, 500);
                        }
                    }
                }
            }
            //wifi状态
            device_status = deviceBean.getDevice_status();
            if (device_status.equals("1")) {
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
            } else {
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
            }
        } else if (zy_type_id.equals("61")) {
            ivBlueBg.setVisibility(View.VISIBLE);
            llControl.setVisibility(View.GONE);
            tvDingshi.setVisibility(View.GONE);
            //获取蓝牙地址和加密密码 并 判断是三键还是四键
            macAddressAndKey = deviceBean.getBluetooth_pwd();
            KLog.e("macAddressAndKey", macAddressAndKey + "");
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
                } else {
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
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                }
            } else {
                // Type 61 always prefers Bluetooth when it is on and both the code and MAC exist.
                if (!TextUtils.isEmpty(device_validate_code = deviceBean.getDevice_validate_code()) && !TextUtils.isEmpty(macAddress)) {
                    isBleControl = true;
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
            //wifi设备
            tvAddYkMessage.setVisibility(View.VISIBLE);
            llYk.setVisibility(View.VISIBLE);//添加遥控器
            rtvAddYk.setVisibility(View.VISIBLE);
            rlDxyYk.setVisibility(View.VISIBLE);

            llRight.setVisibility(View.VISIBLE);
            titleBarRightImg.setVisibility(View.VISIBLE);
            device_status = deviceBean.getDevice_status();
            if (device_status.equals("1")) {
                titleBarRightImg.setImageResource(R.mipmap.icon_wifilianjie);
            } else {
                titleBarRightImg.setImageResource(R.mipmap.icon_wifiweilianjie);
            }
        }
        // Network types fall back to the default four-key layout here.
        if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("62") && !zy_type_id.equals("25")) {
            KLog.e("key_num", key_num);
            if (key_num.equalsIgnoreCase("3")) {
                controlMode(3);
            } else {
                controlMode(4);
            }
        }
    }

    /**
     * Copies the cached remote list into mDoorList, creating the list if needed, and selects
     * devNum. With no remotes it greys out every camera control and shows the unbound message
     * (10086). With remotes it greys out only when the selected remote has no camera (10086) or an
     * unshared one (10087). A usable camera is left for initData to start.
     */
    private void initYKQ(List<DeviceTelecontrolBean> list) {

        if (mDoorList == null) {
            mDoorList = new ArrayList<>();
        }
        mDoorList.clear();
        mDoorList.addAll(list);
        if (mDoorList.size() == 0) {
            cameraId = "";
            originalPassword = "";
            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                llYk.setVisibility(View.GONE);
                rtvAddYk.setVisibility(View.GONE);
                rlDxyYk.setVisibility(View.GONE);
                tvAddYkMessage.setVisibility(View.GONE);
            } else {
                tvAddYkMessage.setVisibility(View.VISIBLE);
                llYk.setVisibility(View.VISIBLE);//添加遥控器
                rtvAddYk.setVisibility(View.VISIBLE);
                rlDxyYk.setVisibility(View.VISIBLE);
            }
            ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
            ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
            ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
            ivFull.setImageResource(R.mipmap.hui_sxt_qp);
            mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
            ivScreen.setImageResource(R.mipmap.hui_jietu);
            textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
            ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
            ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);

            if (TextUtils.isEmpty(cameraId)) {
                isFirstShowSD = false;
            }
            if (mEZPlayer != null) {
                mEZPlayer.release();
            }
            mStatus = 0;
            GetEzDeviceInfo();
            GetEzDeviceCapacity();
            hidePageAnim();
            stopRealPlay();
            updateRealPlayFailUI(10086);

        } else {
            // devNum must be a valid index into the new list.
            mDoorList.get(devNum).setCheck(true);
            tvAddYkMessage.setVisibility(View.GONE);

            ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
            telecontrol_id = mDoorList.get(devNum).getId();
            DeviceTelecontrolBean.CameraBean camera = mDoorList.get(devNum).getCamera();
            if (camera != null) {
                // Cameras that are bound but not shared with this user get the no-permission
                // message.
                if (!camera_right.contains(camera.getDevice_seria())) {//摄像头没分享
                    cameraId = "";
                    originalPassword = "";
                    ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                    ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                    ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                    ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                    mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                    ivScreen.setImageResource(R.mipmap.hui_jietu);
                    textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                    ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                    ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);

                    if (TextUtils.isEmpty(cameraId)) {
                        isFirstShowSD = false;
                    }
                    if (mEZPlayer != null) {
                        mEZPlayer.release();
                    }
                    mStatus = 0;
                    GetEzDeviceInfo();
                    GetEzDeviceCapacity();
                    hidePageAnim();
                    stopRealPlay();
                    updateRealPlayFailUI(10087);

                }
            } else {//无绑定摄像头
                cameraId = "";
                originalPassword = "";
                ivPicture.setImageResource(R.mipmap.hui_sxt_yp);
                ivMusic.setImageResource(R.mipmap.hui_sxt_xx);
                ivPhone.setImageResource(R.mipmap.hui_sxt_tel);
                ivFull.setImageResource(R.mipmap.hui_sxt_qp);
                mRealPlaySoundBtn.setImageResource(R.mipmap.hui_sxt_ky);
                ivScreen.setImageResource(R.mipmap.hui_jietu);
                textviewQxd.setTextColor(getResources().getColor(R.color.gray_939393));
                ivYun.setImageResource(R.mipmap.hui_sxt_ybf);
                ivXuanzhuan.setImageResource(R.mipmap.icon_xuanzhuan_hui);

                if (TextUtils.isEmpty(cameraId)) {
                    isFirstShowSD = false;
                }
                if (mEZPlayer != null) {
                    mEZPlayer.release();
                }
                mStatus = 0;
                GetEzDeviceInfo();
                GetEzDeviceCapacity();
                hidePageAnim();
                stopRealPlay();
                updateRealPlayFailUI(10086);
            }
            // Other screens follow the initial selection.
            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, mDoorList.get(devNum).getId(), mDoorList.get(devNum).getCtwing_telecontrol_id(), mDoorList.get(devNum).getTelecontrol_name()));
            if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("62") && !zy_type_id.equals("25")) {
                // "3" gives the three-key layout; any other key_num gives four keys.
                String key_num = mDoorList.get(devNum).getKey_num();
                if (key_num.equalsIgnoreCase("3")) {
                    controlMode(3);
                } else {
                    controlMode(4);
                }
            }
        }

        deviceDoor4GAdapter.setNewData(mDoorList);
        deviceDoor4GAdapter.notifyDataSetChanged();
    }
    /**
     * Installs press-and-hold handlers. Holding rlTalk runs two-way talk while the finger is down.
     * Each arrow sends a PTZ start on press and the matching stop on release. Every handler
     * returns true so the view keeps receiving the later move and up events.
     */
    private void initCameraListen() {
        rlTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        KLog.e("touch","按下");
                        // Returning true still consumes the press, so the release that follows
                        // reaches the cleanup branch below.
                        if (TextUtils.isEmpty(cameraId)) {
                            ToastUtil.showToast(getString(R.string.weitianjiashexiangtou));
                            return true;
                        }
                        // Talk is refused when the capability is missing or "0".
                        if (TextUtils.isEmpty(support_talk) || support_talk.equals("0")) {
                            ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                        } else if (!TextUtils.isEmpty(cameraId)) {
                            iv_talk_new.setImageResource(R.mipmap.icon_duijianganniu);
                            startVoiceTalk();
                        }
                        //开始对讲
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        //不对讲
                        KLog.e("touch","抬起取消");
                        // Cleanup runs only when talk could have started, i.e. a camera is bound
                        // and talk is supported.
                        if (!TextUtils.isEmpty(cameraId) && mCameraInfo != null) {
                            if (!TextUtils.isEmpty(support_talk) && !support_talk.equals("0")) {

                            iv_talk_new.setImageResource(R.mipmap.icon_weiduijianganniu);
                            mEZPlayer.setVoiceTalkStatus(false);
                            stopVoiceTalk(false);
                            ToastUtil.showToast(getString(R.string.cancel_talk));
                        }
                        }

                        break;
                }

                return true;
            }
        });

        rlArrowLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向左移动
                        setPtzDirectionIv(2);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        rlArrowDown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向下移动
                        setPtzDirectionIv(1);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        rlArrowRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向右移动
                        setPtzDirectionIv(3);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

        rlArrowUp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //向上移动
                        setPtzDirectionIv(0);
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp,
                                EZConstants.EZPTZAction.EZPTZActionSTART);
                        break;
                    case MotionEvent.ACTION_UP:
                        //停止移动
                        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp,
                                EZConstants.EZPTZAction.EZPTZActionSTOP);
                        break;
                    default:
                        break;
                }

                return true;
            }
        });
    }

    /**
     * Registers the receiver on the activity for adapter state and ACL connect and disconnect
     * changes. unregisterBluetoothReceiver in onDestroy reverses this and sets mReceive to null,
     * so a second unregister is skipped.
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        mActivity.registerReceiver(mReceive, filter);
    }

    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            mActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * Releases any earlier pool before creating a new one, because initView, and so this method,
     * can run more than once. The sound loads asynchronously into soundID.
     */
    private void initSound() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().build();
        soundID = soundPool.load(mActivity, R.raw.qipao, 1);
    }

    /**
     * Plays only when the boolean preference whose key is the current ZY_USERID value is true, so
     * each user keeps their own sound setting. The default is off.
     */
    private void playSound() {
        String userPhone = PreferenceUtil.getPreference_String("ZY_USERID", "");
        if (PreferenceUtil.getBoolean(mActivity, userPhone, false)) {
            soundPool.play(soundID, 0.9f, 0.9f, 0, 0, 1);
        }
    }

    /**
     * Repaints the two title icons of a wifiBlue device so exactly one link looks active:
     * Bluetooth lit and Wi-Fi dim when isBleControl is true, the reverse otherwise.
     */
    private void priority() {
        if (BleTypeUtils.wifiBlue(zy_type_id)) {
            //支持wifi和蓝牙控制的
            //蓝牙连接控制
            if (isBleControl) {
                //true控制  false：不控制
                titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
            } else {
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
            }
        }
    }
    /**
     * The switch in onClick dispatches on R.id constants. Any id it handles must also appear in
     * this annotation for ButterKnife to attach the click.
     */
    @OnClick({2131297079, 2131297663, 2131296847, 2131296851, 2131296875, 2131296882, 2131296876, 2131296883,
            2131296850, 2131296765, 2131296877, 2131296884, 2131296871, 2131296878, 2131296853, 2131296758, 2131296872,
            2131296879, 2131296873, 2131296880, 2131296852, 2131296764, 2131296874, 2131296881, 2131297588, 2131297566,
            2131297712, 2131298284, 2131297161, 2131297587, 2131297881, 2131297445, 2131297886, 2131297884, 2131297880,
            2131297878, 2131297551, 2131297585, 2131297426, 2131297903, 2131297904})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left://返回
                mActivity.baseFinish();
                break;
            case R.id.rl_yun://云台
                isOpenCloud();
                break;
            case R.id.realplay_tip_tv://绑定摄像头
                // The tip doubles as a bind-camera button only while it shows the unbound text.
                if (mRealPlayTipTv.getText().toString().equals(mActivity.getString(R.string.door_unbind_camera))) {
                    // Users with right "2" are refused the bind; only the manager may pair a
                    // camera.
                    if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                        ToastUtil.showToast(getString(R.string.no_manager_undo));
                        return;
                    }
                    PairCamera4gActivity.Launch(mActivity, relation_id,device_id,telecontrol_id);
                }
                //绑定摄像头
                break;
            case R.id.rl_xuanzhuan://旋转图片
                if (mCameraInfo == null) {
                    ToastUtil.showToast(mActivity.getString(R.string.door_unbind_camera));
                    return;
                }
                // Sends the mirror request for this camera and channel with operation "2".
                fanzhuan(cameraId, "" + channelNo, "2");
                break;
            case R.id.textview_full:////全屏
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                // mStatus 2 makes onStop skip its stop, because playback is handed to the
                // full-screen activity.
                mStatus = 2;
                stopRealPlay();
                setRealPlayStopUI();
                FullSsreen4gActivity.Launch(mActivity, accessToken, cameraId, originalPassword,device_id,relation_id,ctwing_telecontrol_id,dataBean);
                break;
            case R.id.textview_talk://对讲
                if (mCameraInfo == null) {
                    return;
                }
                KLog.e("support_talk", support_talk);
                // Talk is refused for capability "0" or "3"; otherwise the button toggles talk on
                // and off.
                if (support_talk.equals("0") || support_talk.equals("3")) {
                    ToastUtil.showToast(getString(R.string.buzhichiduijiang));
                    return;
                } else {
                    if (!mIsOnTalk) {
                        startVoiceTalk();
                        ivPhone.setImageResource(R.mipmap.sxt_tel);
                    } else {
                        stopVoiceTalk(false);
                        ToastUtil.showToast(getString(R.string.cancel_talk));
                        ivPhone.setImageResource(R.mipmap.sxt_tel_hei);
                    }
                }
                break;
            case R.id.rtv_add_yk://添加遥控器
            case R.id.tv_add_yk_message:
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                RemoteList4gActivity.Launch(mActivity, relation_id,device_id,dataBean);
                break;
            case R.id.textview_screen:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                onCapturePicBtnClick();
                break;
            case R.id.textview_picture:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                onRecordBtnClick();
                break;
            case R.id.rl_sd:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }

                CloudPlayActivity.Launch(mActivity, cameraId, "2", mCameraInfo, originalPassword);
                break;
            case R.id.rl_voice:
            case R.id.realplay_sound_btn://开始直播
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                // Sound is toggled only after the microphone permission is granted.
                checkPermission();
                break;
            case R.id.rl_music:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                // Nothing happens until GetEzDeviceInfo has reported the current alarm state.
                if (defence == -1) {
                    return;
                }
                setDefence(defence);
                break;
            case R.id.textview_qxd:
                if (TextUtils.isEmpty(cameraId)) {
                    return;
                }
                openQualityPopupWindow(view);
                break;
            case R.id.rtv_share://分享
                if (rtvShare.getText().toString().equals(getString(R.string.share_device_one))) {
                    ((Dev4GMainActivity) getActivity()).cutPos(1);
                } else if (rtvShare.getText().toString().equals(getString(R.string.weipeiduiyaokongqingxianpeidui))) {
                    RemoteList4gActivity.Launch(mActivity, relation_id, device_id,dataBean);
                }
                break;
            case R.id.iv_fix://维修
                String SERVICE_MOBILE = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");
                // A service contact that contains "@" is treated as an e-mail address. Anything
                // else is dialled.
                if (SERVICE_MOBILE.contains("@")) {
                    String[] emailArr = {SERVICE_MOBILE};
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    intent.putExtra(Intent.EXTRA_EMAIL, emailArr);
                    startActivity(intent);
                } else {

                    telPhone(SERVICE_MOBILE);
                }
                break;
            case R.id.titleBar_right_img:
                //蓝牙
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }

                // Only real-Bluetooth types react to the Bluetooth icon.
                if (BleTypeUtils.realBlue(zy_type_id)) {
                    if (BleManager.getInstance().isBlueEnable()) {

                        if (TextUtils.isEmpty(device_validate_code) || TextUtils.isEmpty(macAddress)) {
                            return;
                        }
                        if (link) {
                            //判断蓝牙连接的时候 类型
                            if (BleTypeUtils.wifiBlue(zy_type_id)) {
                                // 既支持wifi 又支持  蓝牙


                                if (isBleControl && link) {
                                    return;
                                }
                                if (isBleControl) {
                                    //蓝牙控制
                                    if (device_status.equals("1")) {
                                        new MessageDialog(getString(R.string.prompt),
                                                getString(R.string.shifouqiehuanwifi),
                                                getString(R.string.shi_check),
                                                getString(R.string.fou_check))
                                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                    @Override
                                                    public boolean onClick(MessageDialog dialog, View v) {
                                                        isBleControl = false;

                                                        priority();
                                                        return false;
                                                    }
                                                })
                                                .show();
                                    }
                                } else {

                                    new MessageDialog(getString(R.string.prompt),
                                            getString(R.string.shfouqiehuanlanya),
                                            getString(R.string.shi_check),
                                            getString(R.string.fou_check))
                                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                @Override
                                                public boolean onClick(MessageDialog dialog, View v) {

                                                    isBleControl = true;

                                                    priority();

                                                    return false;
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                new MessageDialog(getString(R.string.prompt),
                                        getString(R.string.shifouduankailanya),
                                        getString(R.string.confirm),
                                        getString(R.string.cancel))
                                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                            @Override
                                            public boolean onClick(MessageDialog dialog, View v) {
                                                BleManager.getInstance().disconnectAllDevice();
                                                return false;
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // Not linked yet: Bluetooth mode is chosen and a connect is attempted
                            // with whichever MAC order the last scan reported.
                            mActivity.showLoadingDialog();
                            isBleControl = true;
                            if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(device_validate_code)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(newMac)) {

                                if (newMac.equalsIgnoreCase(macAddress)) {
                                    KLog.e("连接蓝牙", "mac地址正序：" + macAddress);
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                } else {

                                    // 按字节倒序拼接 mac 地址
                                    StringBuffer buffer = new StringBuffer();
                                    // Reverses the MAC by byte pairs. For example, "AABBCCDDEEFF"
                                    // becomes "FFEEDDCCBBAA". This requires an even length.
                                    for (int i = macAddress.length(); i > 0; i = i - 2) {
                                        String substring = macAddress.substring(i - 2, i);
                                        buffer.append(substring);
                                    }
                                    if (newMac.equalsIgnoreCase(buffer.toString())) {

                                        //倒序一致
                                        macAddress = buffer.toString();
                                        KLog.e("连接蓝牙", "mac地址倒叙：" + macAddress);
                                        EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                        return;
                                    }
                                }
                            } else {
                                //如果newMac，也就是扫描的时候 获取的mac地址为空的时候，不能连接  并且提示 未搜索到蓝牙
                                //先判断权限


                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                mActivity.dismissDialog();

                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));

                            }


                        }


                    } else {
                        ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                        if (!mActivity.hasLocationAndBlueToothPermissions()) {
                            //权限申请
                            EventBus.getDefault().post("Request_Permissions");
                        } else {
                            Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(i, 1);
                        }

                    }
                }
                break;
            case R.id.titleBar_right_img2:
                //wifi
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }
                if (BleTypeUtils.wifiBlue(zy_type_id)) {
                    // The Wi-Fi icon only offers to leave Bluetooth mode, so it does nothing while
                    // network control is active.
                    if (!isBleControl) {
                        return;
                    }


                    if (isBleControl) {

                        //wifi连接控制
                        new MessageDialog(getString(R.string.prompt),
                                getString(R.string.shifouqiehuanwifi),
                                getString(R.string.shi_check),
                                getString(R.string.fou_check))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog dialog, View v) {
                                        isBleControl = false;

                                        priority();
                                        return false;
                                    }
                                })
                                .show();
                    } else {

                        if (link) {
                            //是否切换蓝牙控制
                            new MessageDialog(getString(R.string.prompt),
                                    getString(R.string.shfouqiehuanlanya),
                                    getString(R.string.shi_check),
                                    getString(R.string.fou_check))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog dialog, View v) {

                                            isBleControl = true;
                                            priority();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else {


                            //连接蓝牙
                            if (BleManager.getInstance().isBlueEnable()) {
                                //wifi切换成蓝牙控制，看蓝牙是否连接，如果没有连接，就重新连接 之后 再切换
                                mActivity.showLoadingDialog();

                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                            } else {
                                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //权限申请
                                    EventBus.getDefault().post("Request_Permissions");
                                } else {
                                    Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(i, 1);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles plain string events on the posting thread. "Refresh_DeviceInfo" reselects the first
     * remote and reloads the details. "stopAdvertising" stops the current beacon. "TimeOutEvent"
     * marks the scan as stale and restarts the icon blink.
     */
    @Subscribe
    public void onEvent(String s) {
        switch (s) {
            case "Refresh_DeviceInfo":
                devNum=0;
                initData();
                break;
            case "stopAdvertising":
                stopAdvertising();
                break;
            case "Continue_ff":
                // Each event queues a run after TIME; a run already pending is removed first.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, TIME);
                break;
            case "TimeOutEvent":
                KLog.e("倒计时","TimeOutEvent");
                // Presses on advertising types now call sendFF until a fresh scan clears this
                // flag.
                isTimeoutNoFind=true;
                if (handler!=null){
                    handler.removeCallbacks(runnable2);
                    handler.postDelayed(runnable2, 500);
                }

                break;
        }

    }
    /**
     * Shows the button layout for a three- or four-key remote. The variant is read from the
     * preference DEVICE_CUSTOM_LAYOUT<relation_id>-<devNum+1>. A missing or foreign value is
     * replaced by the default (31 or 41) and written back; for example, 42 left on a three-key
     * remote resets to 31. A layoutType other than 3 or 4 changes nothing.
     */
    private void controlMode(int layoutType){
        KLog.e("controlMode",layoutType+"");
        int i = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + dataBean.getRelation_id() + "-" + (devNum+1), 0);
        if (layoutType == 3) {
            //操作模块
            civFourBg.setVisibility(View.GONE);
            int threemode = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 0);
            if (threemode == 32) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                llMode3.setVisibility(View.GONE);
            } else if (threemode == 33) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 31);
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);
            }
            llFourButton.setVisibility(View.GONE);
            llMode24key.setVisibility(View.GONE);
            llMode34key.setVisibility(View.GONE);

        } else if (layoutType == 4) {
            //操作模块
            int mode4 = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 0);
            if (mode4 == 42) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.VISIBLE);
                llMode34key.setVisibility(View.GONE);
            } else if (mode4 == 43) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT"  + dataBean.getRelation_id() + "-" + (devNum+1), 41);
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            }
            rlKongzhi.setVisibility(View.GONE);
            rlMode2.setVisibility(View.GONE);
            llMode3.setVisibility(View.GONE);
        }
    }
    /**
     * Sends a network command for the selected remote as "<ctwing_telecontrol_id>,<n>"; onTouch
     * uses 1 open, 2 stop, 3 close and 4 lock. On success it records the returned command id in
     * comidList for acknowledgement matching, maps TYPE to status, pushes the notice at once and
     * resets status to -1. A failure leaves status unchanged.
     */
    private void sendCommond(final String TYPE, String command) {
        caozuoSuccess=false;
        KLog.e("测试时间","点击时间："+ TimeUtil.getCalendar14(System.currentTimeMillis()));
        KLog.e("测试时间2","点击时间："+ System.currentTimeMillis());
        new OkgoNetwork(mActivity).deviceControl(relation_id, device_id, "set_cmd", command, "", new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
            @Override
            public void onSuccess(SendCommand4gBean sendCommandBean, String msg) {
                SendCommand4gBean.ResultBean result = sendCommandBean.getResult();
                operationCommand_id = result.getCommand_id();
                comidList.add(operationCommand_id);
                KLog.e("测试时间","发送后台成功时间："+ TimeUtil.getCalendar14(System.currentTimeMillis())+" | "+operationCommand_id);
                KLog.e("测试时间2","发送后台成功时间："+ System.currentTimeMillis()+" | "+operationCommand_id);
                // A wifiBlue device without a usable Bluetooth password gets its details fetched
                // again, so Bluetooth control can become available.
                if (BleTypeUtils.wifiBlue(zy_type_id) && (TextUtils.isEmpty(macAddressAndKey)||isBleError)){
                    initData();
                }
                if (TYPE.equals("TYPE_LOCK")){
                    status=4;
                    sendEventToUmeng("锁门");
                }else if (TYPE.equals("TYPE_OPEN")){
                    status=3;
                    sendEventToUmeng("开门");
                } else if (TYPE.equals("TYPE_CLOSE")){
                    status=2;
                    sendEventToUmeng("关门");
                } else if (TYPE.equals("TYPE_STOP")){
                    status=1;
                    sendEventToUmeng("停止");
                }
                // The network path pushes as soon as the server accepts the command, without
                // waiting for the device's acknowledgement.
                doPush(status);
                status=-1;
            }

        });
    }
    /**
     * Shows success toasts, on the main thread, for command acknowledgements of this device that
     * arrive as pass-through pushes. Only ids in comidList count. "ctwing_data_report" succeeds
     * when ctwing_door_ack is "1"; "ctwing_command" succeeds when resultCode is SUCCESSFUL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean touChuanBean){
        if (touChuanBean!=null){
            KLog.e("接收到透传消息", new Gson().toJson(touChuanBean));
            String command_id = touChuanBean.getCommand_id();
            String resultCode = touChuanBean.getResultCode();

            KLog.e("测试时间","接收到透传时间："+ TimeUtil.getCalendar14(System.currentTimeMillis())+" | "+command_id);
            KLog.e("测试时间2","接收到透传时间："+ System.currentTimeMillis()+" | "+command_id);
            // Pushes for other devices are dropped by comparing device_id, ignoring case.
            if (touChuanBean.getDevice_id().equalsIgnoreCase(device_id)){
                if (touChuanBean.getType().equalsIgnoreCase("ctwing_data_report")){
                    // 如果发送的命令不在当前页面的话
                    if (!comidList.contains(command_id))return;

                    if (touChuanBean.getCtwing_door_ack().equalsIgnoreCase("1")){
                        caozuoSuccess=true;
                        ToastUtil.showToast(getString(R.string.operation_success));
                        touChuanBean.getCtwing_door_sta();
                    }
                }else if (touChuanBean.getType().equalsIgnoreCase("ctwing_command")){
                    // 如果发送的命令不在当前页面的话
                    if (!comidList.contains(command_id))return;

                    if (resultCode.equalsIgnoreCase("SUCCESSFUL")){
                        ToastUtil.showLongToast(getString(R.string.operation_success));
                    }else if (resultCode.equalsIgnoreCase(" FAILED")){
                        return;
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the current user manages this camera and, when the result is 2,
     * stores CAMERA_IS_MANAGE<cameraId> = true. It is skipped without a camera or for users with
     * right "2". A failure or any other result leaves the preference unchanged.
     */
    private void cameraManage(){
        if (TextUtils.isEmpty(cameraId)||dataBean.getDevice_user_right().equalsIgnoreCase("2")){
            return;
        }
        // 通过接口判断是否管理员
        new OkgoNetwork(mActivity).isHaveDevice(PreferenceUtil.getPreference_String("USER_MOBILE",""),cameraId,
                new BeanCallback<IsHavePermissionCamera>(mActivity, IsHavePermissionCamera.class,false) {
                    @Override
                    public void onSuccess(IsHavePermissionCamera isHavePermissionCamera, String msg) {
                        int result = isHavePermissionCamera.getResult();
                        //result为2时是管理员，记录一下
                        if (result==2){
                            PreferenceUtil.setPreference_Boolean("CAMERA_IS_MANAGE"+cameraId,true);
                        }
                    }
                    @Override
                    public void onDefeat(IsHavePermissionCamera isHavePermissionCamera, String msg, String requestData) {

                    }
                });
    }


    private void httpSdStatus(){
        new OkgoNetwork(mActivity).getDeviceStatus(cameraId, new BeanCallback<DeviceStatusBean>(mActivity, DeviceStatusBean.class,false)  {
            @Override
            public void onSuccess(DeviceStatusBean bean, String msg) {
                DeviceStatusBean.ResultBean result = bean.getResult();
                result.getDiskNum();
                String diskState = result.getDiskState();
                if (diskState.startsWith("2")){
                    sdStatus="2";
                }else if (diskState.startsWith("1")){
                    sdStatus="1";
                }else if (diskState.startsWith("3")){
                    sdStatus="3";
                }else if (diskState.startsWith("0")){
                    sdStatus="0";
                }else {
                    sdStatus="";
                    if (isFirstShowSD){
                        showSDCardDialog();
                        PreferenceUtil.putBoolean(mActivity, "CAMERA_SD_DIALOG"+cameraId,false);
                    }
                }


                if (sdStatus.equals("2")&&isFirstShowSD){
                    showSDCardDialog();
                    PreferenceUtil.putBoolean(mActivity, "CAMERA_SD_DIALOG"+cameraId,false);
                }
            }

        });
    }

    private void showSDCardDialog(){
        if (TextUtils.isEmpty(cameraId))return;
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_sd_no) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tv_open_cloud=v.findViewById(R.id.tv_open_cloud);
                TextView tv_sd_message=v.findViewById(R.id.tv_sd_message);
                if (TextUtils.isEmpty(sdStatus)){
                    tv_sd_message.setText(R.string.wusdhuoyingpan);
                    tv_open_cloud.setVisibility(View.GONE);
                    tv_open_cloud.setText(R.string.goumaisdka);
                    tv_open_cloud.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GoodsDetailActivity.Launch(mActivity,"1","SDcard",null,"");
                        }
                    });
                }else if (sdStatus.equals("2")){
                    tv_open_cloud.setVisibility(View.VISIBLE);
                    tv_sd_message.setText(getString(R.string.sdkaweigeshihua));
                    tv_open_cloud.setText(getString(R.string.geshihuasdka));
                    tv_open_cloud.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        storageStatus = AppApplication.getOpenSDK().getStorageStatus(cameraId);
                                        mActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (storageStatus != null) {
                                                    for (int i = 0; i < storageStatus.size(); i++) {
                                                        if (storageStatus.get(i).getStatus() == 2) {
                                                            final int index = storageStatus.get(i).getIndex();
                                                            new Thread() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        boolean formatted = AppApplication.getOpenSDK().formatStorage(cameraId, index);
                                                                        mActivity.runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (formatted){
                                                                                    dialog.dismiss();
                                                                                }
                                                                            }
                                                                        });
                                                                    } catch (BaseException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }.start();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } catch (BaseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                    });
                }
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    // 查询设备支持能力集
    private void GetEzDeviceCapacity() {
        // Fetches the camera capabilities as JSON and stores support_ptz and support_talk for the
        // talk and PTZ handlers. A missing or "0" talk capability hides the talk button. Parse
        // errors are caught and keep the previous values. The call is also made with an empty
        // cameraId from the grey-out branches.
        new OkgoNetwork(mActivity).getysCapacity(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String requestData) {
                if (isSucess){
                    try {
                        EzDeviceCapacityBean resultBean = JSON.parseObject(requestData, EzDeviceCapacityBean.class);
                        KLog.e("设备能力",requestData);
                        EzDeviceCapacityBean.DataBean data = resultBean.getData();
                        support_ptz = data.getSupport_ptz();
                        support_talk = data.getSupport_talk();
                        if (TextUtils.isEmpty(support_talk)||support_talk.equals("0")){
                            rlTalk.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Sends a mirror request. Success shows a fixed toast; failure shows the text the server
     * returned.
     */
    private void fanzhuan(String cameraId, String channelNo, String operation){
        new OkgoNetwork(mActivity).mirror(cameraId, channelNo, operation, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String requestData) {
                 if (isSucess){
                     ToastUtil.showToast(getString(R.string.fanzhuanchenggong));
                 }else {
                     ToastUtil.showToast(requestData);
                 }
            }
        });
    }

    // 判断该设备是否开通了云存储服务
    private void isOpenCloud() {
        if (TextUtils.isEmpty(cameraId)) {
            ToastUtil.showToast(getString(R.string.nobind_camera));
            return;
        }
        new OkgoNetwork(mActivity).isopneCloud(cameraId, new BeanCallback<IsOpenCloudBean>(mActivity, IsOpenCloudBean.class,true) {
            @Override
            public void onSuccess(IsOpenCloudBean isOpenCloudBean, String msg) {
                IsOpenCloudBean.ResultBean result = isOpenCloudBean.getResult();
                String status = result.getStatus();
                 if (status.equals("1")){
                    CloudListActivity.Launch(mActivity,result,originalPassword);
                }else if (status.equals("-2")){
                     ToastUtil.showToast("该设备不支持云存储");
                 } else {
                    CloudMainActivity.Launch(mActivity,result,originalPassword);
                }
            }
        });
    }

    // 获取萤石设备详细信息
    private void GetEzDeviceInfo() {
        new OkgoNetwork(mActivity).getysSingleDeviceInfo(cameraId, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSucess, String msg, String requestData) {
                if (isSucess){
                    try {
                        EZDeviceDetailBean detailBean = JSON.parseObject(requestData, EZDeviceDetailBean.class);
                        defence = detailBean.getData().getDefence();
                        if (defence == 1){
                            ivMusic.setImageResource(R.mipmap.sxt_xx);
                        }else if (defence == 0){
                            ivMusic.setImageResource(R.mipmap.sxt_xx_close);
                        }
                        model = detailBean.getData().getModel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    ysErrorMessage = requestData;
                }
            }
        });
    }

    /**
     * Toggles the alarm: a current value of 1 sends 0, and anything else sends 1. For example,
     * defence 0 sends "1". Only on success is the new value stored and the icon and toast updated.
     */
    private void setDefence(int defence1) {
      KLog.e("defencedefence" , defence1 + "");
      final  int d;
        if (defence1 == 1) {
            d = 0;
        } else {
            d = 1;
        }
        new OkgoNetwork(mActivity).setDefence( cameraId, d + "", new EZBeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                defence =  d ;
                setupDeviceInfo();
            }
        });
    }

    /**
     * Updates only the quality label, comparing levels by their integer value. It does nothing
     * until both the camera info and a player exist.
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
     * Restarts live view when the screen returns in portrait with a bound camera. onStop stopped
     * it, and startRealPlay creates a fresh player.
     */
    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("Dev4gOneFragment");
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        if (TextUtils.isEmpty(cameraId)) {
            return;
        }
        handleVideo();
        initVideoSetting();
    }


    /**
     * Installs the gesture listener on the surface. Zoom and drag are accepted only while mStatus
     * is 3 (playing). A single tap goes to onRealPlaySvClick, and ending a gesture stops the drag
     * and clears the zoom.
     */
    private void initVideoSetting() {

        mRealPlayTouchListener = new CustomTouchListener() {

            @Override
            public boolean canZoom(float scale) {
                return mStatus == 3;
            }

            @Override
            public boolean canDrag(int direction) {
                if (mStatus != 3) {
                    return false;
                }
                // directions 0..3 are the four drag directions
                if (mEZPlayer != null && (direction == 0 || 1 == direction || 2 == direction || 3 == direction)) {
                    return true;
                }
                return false;
            }

            @Override
            public void onSingleClick() {
                onRealPlaySvClick();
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
                if (mStatus != 3) {
                    return;
                }

                float nextScale = scale;
                // Scales just above 1 are raised to 1.1, so a slight pinch such as 1.05 still
                // produces a visible zoom.
                if ((scale > 1 && scale < 1.1f)) {
                    nextScale = 1.1f;
                }
                setPlayScaleUI(nextScale, oRect, curRect);
            }

            @Override
            public void onDrag(int direction, float xDistance, float yDistance) {
                if (mEZPlayer == null) {
                    return;
                }
                startDrag(direction, xDistance, yDistance);
            }

            @Override
            public void onEnd(int whatAction) {
                if (mEZPlayer != null) {
                    stopDrag(false);
                }

                if (mEZPlayer == null || mDeviceInfo == null) {
                    return;
                }

                stopZoom();

            }

            @Override
            public void onDoubleClick(View v, MotionEvent e) {

            }
        };

        mRealPlaySv.setOnTouchListener(mRealPlayTouchListener);
    }

    /**
     * Prepares the camera helpers. It creates mHandler with this fragment as callback, records the
     * screen size, and sets a navigation-bar height of 25 dp rounded up. For example, density 3.0
     * gives 75 px. The wait dialog cannot be cancelled, so the quality result handlers must
     * dismiss it.
     */
    private void initCameraData() {

        mAudioPlayUtil = AudioPlayUtil.getInstance(AppApplication.getInstances());
        mRecordRotateViewUtil = new RotateViewUtil();

        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        mLocalInfo.setNavigationBarHeight((int) Math.ceil(25 * getResources().getDisplayMetrics().density));

        mHandler = null;
        mHandler = new Handler(this);

        mWaitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
    }


    /**
     * Sets the access token, shows the loading overlay, attaches the surface callback and starts
     * playback. The result arrives later as message 102 or 103.
     */
    private void handleVideo() {
        EZOpenSDK.getInstance().setAccessToken(accessToken);
        setRealPlayStartUI();
        mRealPlaySh = mRealPlaySv.getHolder();
        mRealPlaySh.addCallback(this);
        startRealPlay();
    }


    /**
     * Requires mCameraInfo to be set. An empty serial shows the unbound message instead. Otherwise
     * any old player is released and a new one is created with the verification code, handler and
     * surface before playback starts.
     */
    private void startRealPlay() {
        if (TextUtils.isEmpty(mCameraInfo.getDeviceSerial())) {
            hidePageAnim();
            stopRealPlay();
            updateRealPlayFailUI(10086);
            return;
        } else {

            mStatus = 1;
            setRealPlayLoadingUI();
            if (mEZPlayer != null) {
                mEZPlayer.release();
            }
            mEZPlayer = AppApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());


            // Only the first playback of the fragment forces sound off; later restarts keep the
            // user's setting.
            if (isFirstEnter) {
                mLocalInfo.setSoundOpen(false);
                mRealPlaySoundBtn.setBackgroundResource(R.mipmap.sxt_ky_close);
                rlTalk.setVisibility(View.INVISIBLE);
                isFirstEnter = false;
            }
            setRealPlaySound();
            mEZPlayer.setPlayVerifyCode(originalPassword);
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
            mEZPlayer.startRealPlay();
        }

    }

    private void hidePageAnim() {
        if (mPageAnimIv != null) {
            mPageAnimIv.setBackgroundDrawable(null);
            mPageAnimIv.setVisibility(View.GONE);
        }
    }

    private void setRealPlayStartUI() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
    }


    /**
     * Stops playback and talk, releases the player and sound pool, cancels timers and pending
     * runnables, clears CURRENT_BLE_TYPE, unregisters the receiver, stops advertising and
     * disconnects every BLE device. PTZ messages are removed before mHandler is set to null,
     * because after that they could no longer be removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        MobclickAgent.onPageEnd("Dev4gOneFragment");
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
            mEZPlayer.stopVoiceTalk();
            mEZPlayer.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", "");
        handler.removeCallbacks(runnable2);
        handler.removeCallbacks(runnable);
        mHandler = null;
        unregisterBluetoothReceiver();
        stopAdvertising();
        BleManager.getInstance().disconnectAllDevice();
    }


    /**
     * 截屏
     */

    private void onCapturePicBtnClick() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                String permissions = permission.name;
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
                                if (bmp != null) {
                                    try {

                                        mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                        BitmapUtil bitmapUtil = new BitmapUtil();
                                        bitmapUtil.SaveToAlbum(mActivity, bmp);
                                        Date  date = new Date();
                                        String captureFileName = Environment
                                                .getExternalStorageDirectory()
                                                .getPath()
                                                + "/LianBa/CapturePicture/"
                                                + String.format("%tY", date)
                                                + String.format("%tm", date)
                                                + String.format("%td", date)
                                                + "/"
                                                + String.format("%tH", date)
                                                + String.format("%tM", date)
                                                + String.format("%tS", date)
                                                + String.format("%tL", date)
                                                + ".jpg";

                                        if (TextUtils.isEmpty(captureFileName)) {
                                            return;
                                        }

                                        EZUtils.saveCapturePictrue(captureFileName, bmp);
                                        MediaScanner mMediaScanner = new MediaScanner(mActivity);
                                        mMediaScanner.scanFile(captureFileName, "jpg");


                                    } catch (InnerException e) {
                                        e.printStackTrace();
                                    } finally {


                                        if (bmp != null) {
                                            bmp.recycle();
                                            bmp = null;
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
     * 录像
     */
    private void onRecordBtnClick() {
        mControlDisplaySec = 0;
        if (mIsRecording) {
            stopRealPlayRecord();
            return;
        }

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
            String recordFileName = DemoConfig.getRecordsFolder()
                    + "/" + System.currentTimeMillis() + ".mp4";

            // 监听视频流
            mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                @Override
                public void onSuccess(final String filepath) {
                    KLog.e("录像地址", filepath);
                    ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String saveFileName = SaveUtils.getSDcardDCIMFile(".mp4");
                            KLog.e("录像地址", saveFileName + "");
                            KLog.e("录像地址", SaveUtils.copyFile(filepath, saveFileName) + "");
                            SaveUtils.saveVideoToSystemAlbum(saveFileName, mActivity);
                        }
                    });
                }

                @Override
                public void onError(EZOpenSDKListener.EZStreamDownloadError streamDownloadErrorInfo) {
                    ToastUtil.showToast("录像失败:" + streamDownloadErrorInfo);
                }
            });
            if (mEZPlayer.startLocalRecordWithFile(recordFileName)) {
                handleRecordSuccess(recordFileName);
            } else {
                handleRecordFail();
            }
        }
    }


    /**
     * Swaps the record buttons back, with a rotation in landscape unless the screen is stopping.
     * It then stops local recording, hides the recording indicator and clears mIsRecording. It
     * does nothing unless a recording is running.
     */
    private void stopRealPlayRecord() {

        if (mEZPlayer == null || !mIsRecording) {
            return;
        }

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                mRealPlayFullRecordStartBtn.setVisibility(View.GONE);
                mRealPlayFullRecordBtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!mIsOnStop) {
            mRecordRotateViewUtil.applyRotation(mRealPlayFullRecordContainer, mRealPlayFullRecordStartBtn, mRealPlayFullRecordBtn, 0f, 90f);

        } else {
            try {
                mRealPlayFullRecordStartBtn.setVisibility(View.GONE);
                mRealPlayFullRecordBtn.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        mEZPlayer.stopLocalRecord();

        mRealPlayRecordLy.setVisibility(View.GONE);

        mCaptureDisplaySec = 0;
        mIsRecording = false;
        updateCaptureUI();
    }


    /**
     * The capture counter is capped: any value of 4 or more resets it to 0.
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
     * Shows the recording indicator at 00:00 and marks recording active. From then on the update
     * timer advances mRecordSecond.
     */
    private void handleRecordSuccess(String recordFileName) {

        if (mCameraInfo == null) {
            return;
        }

        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mRealPlayFullRecordBtn.setVisibility(View.GONE);
            mRealPlayFullRecordStartBtn.setVisibility(View.VISIBLE);
        } else if (!mIsOnStop) {
            mRecordRotateViewUtil.applyRotation(mRealPlayFullRecordContainer, mRealPlayFullRecordBtn, mRealPlayFullRecordStartBtn, 0f, 90f);
        } else {
            mRealPlayFullRecordBtn.setVisibility(View.GONE);
            mRealPlayFullRecordStartBtn.setVisibility(View.VISIBLE);
        }

        mIsRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        mRecordSecond = 0;
    }

    private void handleRecordFail() {
        ToastUtil.showToast(getString(R.string.remoteplayback_record_fail));
        if (mIsRecording) {
            stopRealPlayRecord();
        }
    }

    /**
     * Closes the talk window and stops talk, then stops playback and marks state 4. The stop is
     * skipped when mStatus is already 2, for example before opening full screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mCameraInfo == null) {
            return;
        }
        closeTalkPopupWindow(true, false);
        if (mStatus != 2) {// 若处于不重新启动realplay时，请不要执行停止
            mIsOnStop = true;
            stopRealPlay();
            mStatus = 4;
        }

    }

    /**
     * Marks talk active and disables the full-screen talk buttons until message 113 or 114
     * arrives. Live sound is closed before talk starts; handleVoiceTalkStoped reopens it from the
     * saved sound flag when talk ends.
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
        // Close volume
        if (null != mEZPlayer) {
            mEZPlayer.closeSound();
        }
        mEZPlayer.startVoiceTalk();
    }


    /**
     * Stops talk on the player and restores the UI and sound. It does nothing without a player and
     * camera.
     */
    private void stopVoiceTalk(boolean playSound) {
        if (mCameraInfo == null || null == mEZPlayer) {
            return;
        }
        mEZPlayer.stopVoiceTalk();
        handleVoiceTalkStoped(playSound);

    }


    /**
     * Clears the talk flag. In landscape it animates the talk button back or hides it, then
     * re-enables the buttons. Live sound is restored only while playing (mStatus 3), following the
     * saved sound-on flag.
     */
    private void handleVoiceTalkStoped(boolean playSound) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (playSound) {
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

        if (mStatus == 3) {
            if (mEZPlayer != null) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    /**
     * Makes the view visible and slides it from startXy to endXy over 500 ms, reporting to the
     * given listener.
     */
    private void startFullBtnAnim(final View animView, final int[] startXy, final int[] endXy,
                                  Animation.AnimationListener pStartAnimationListener) {
        animView.setVisibility(View.VISIBLE);
        TranslateAnimation talkAnim = new TranslateAnimation(startXy[0], endXy[0], startXy[1], endXy[1]);
        talkAnim.setAnimationListener(pStartAnimationListener);
        talkAnim.setDuration(ANIMATION_DURING_TIME);
        animView.startAnimation(talkAnim);
    }


    /**
     * Reacts to a tap only with a player and an online device (status 1). initData always marks
     * the device online locally.
     */
    private void onRealPlaySvClick() {

        if (mCameraInfo == null || mEZPlayer == null) {
            return;
        }
        if (mDeviceInfo != null) {
            if (mDeviceInfo.getStatus() != 1) {//离线不作处理
                return;
            }
            setRealPlayControlRlVisibility();
        }

    }

    /**
     * Handles message 113: the player is told talk is active and the talk buttons are enabled
     * again.
     */
    private void handleVoiceTalkSucceed() {
        mEZPlayer.setVoiceTalkStatus(true);
        mRealPlayFullTalkBtn.setEnabled(true);
        mRealPlayFullTalkAnimBtn.setEnabled(true);
    }


    /**
     * Open the talkback pop-up
     */
    private void openTalkPopupWindow(boolean animIsUp) {
        if (mEZPlayer == null && mDeviceInfo == null) {
            return;
        }
        closeTalkPopupWindow(false, false);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.realplay_talkback_wnd, null, true);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeTalkPopupWindow(true, false);
                }
                return false;
            }
        });


        ImageButton closeBtn = (ImageButton) layout.findViewById(R.id.talkback_close_btn);
        closeBtn.setOnClickListener(mOnPopWndClickListener);
        mTalkRingView = (RingView) layout.findViewById(R.id.talkback_rv);
        mTalkBackControlBtn = (Button) layout.findViewById(R.id.talkback_control_btn);
        mTalkBackControlBtn.setOnTouchListener(mOnTouchListener);

        int height = mLocalInfo.getScreenHeight() - llTool.getHeight() - mRealPlayPlayRl.getHeight();
        int h;
        if (mRealPlayRect != null) {
            h = mRealPlayRect.top;
        } else {
            h = mLocalInfo.getNavigationBarHeight();
        }
        mTalkPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height - h, true);
        if (animIsUp) {
            mTalkPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        }
        mTalkPopupWindow.setFocusable(false);
        mTalkPopupWindow.setOutsideTouchable(false);
        mTalkPopupWindow.showAsDropDown(llControl);
        mTalkPopupWindow.update();

        mTalkRingView.post(new Runnable() {
            @Override
            public void run() {
                if (mTalkRingView != null) {
                    mTalkRingView.setMinRadiusAndDistance(mTalkBackControlBtn.getHeight() / 2.0f,
                            Utils.dip2px(mActivity, 22));
                }
            }
        });
    }

    /**
     * Close the talkback pop-up
     *
     * @param isStopTalk
     * @param playSound
     */
    private void closeTalkPopupWindow(boolean isStopTalk, boolean playSound) {
        if (null != mTalkPopupWindow) {
            dismissPopWindow(mTalkPopupWindow);
            mTalkPopupWindow = null;
        }

        mTalkRingView = null;

        if (isStopTalk) {
            stopVoiceTalk(playSound);
        }
    }



    /**
     * Operation start
     *
     * @param zoomScale zoomScale
     */
    private void startZoom(float zoomScale) {
        if (null == mEZPlayer) {
            return;
        }
        hideControlRlAndFullOperateBar(false);
        boolean isOldLarge = mZoomScale > 1.01 ? true : false;
        boolean isNewLarge = zoomScale > 1.01 ? true : false;
        if (mZoomScale != 0 && isOldLarge != isNewLarge) {
            mZoomScale = 0;
        }
        if (zoomScale == 0) {
            return;
        } else if (mZoomScale == 0) {
            mZoomScale = zoomScale;
        } else if (isOldLarge != isNewLarge) {
            mZoomScale = zoomScale;
        }
    }

    /**
     * Operation stop
     */
    private void stopZoom() {
        if (null == mEZPlayer) {
            return;
        }
        if (mZoomScale != 0) {
            mZoomScale = 0;
        }
    }

    /**
     * A scale of 1 shows the whole picture. Any other scale shows realRect within oldRealRect.
     * Player exceptions are caught. The new scale is stored unless it equals the last one.
     */
    private void setPlayScaleUI(float scale, CustomRect realRect, CustomRect oldRealRect) {

        if (scale == 1) {
            try {
                if (null != mEZPlayer) {
                    mEZPlayer.setDisplayRegion(false, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else if (mPlayScale == scale) {
            try {
                if (null != mEZPlayer) {
                    mEZPlayer.setDisplayRegion(true, realRect, oldRealRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
            return;
        } else {
            try {
                if (null != mEZPlayer) {
                    mEZPlayer.setDisplayRegion(true, realRect, oldRealRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }

        mPlayScale = scale;

    }


    /**
     * Controlling PTZ direction tips
     *
     * @param command Control Commands
     */
    private void setPtzDirectionIv(int command) {
        setPtzDirectionIv(command, 0);
    }

    /**
     * Control the PTZ direction hint, also when a limit is reached
     *
     * @param command     Control Commands
     * @param limitStatus limit condition
     */
    private void setPtzDirectionIv(int command, int limitStatus) {
        RelativeLayout.LayoutParams ly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams svLy;


        // Command -1 with no limit falls to the final branch, which hides the hint.
        if (command != -1 && limitStatus == 0) {
            // The relevant direction indicators are displayed correctly based on different direction controls.
            switch (command) {
                case 0: // UP
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.up_twinkle);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 1: // DOWN
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.down_twinkle);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 2: // Left control
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.left_twinkle);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);


                    break;
                case 3: // RIGHT control
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.right_twinkle);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                default:
                    break;
            }
            mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
            }
            Message msg = new Message();
            msg.what = MSG_HIDE_PTZ_DIRECTION;
            msg.arg1 = 1;
            // arg1 = 1 starts the blink in handleHidePtzDirection. After 500 ms, step 1 hides the
            // hint, step 2 shows it again and step 3 hides it for good.
            mHandler.sendMessageDelayed(msg, ANIMATION_DURING_TIME);
        } else if (limitStatus != 0) {// limit reached

            // Limit hints are sized to the surface view's width or height so the bar spans the
            // edge.
            svLy = (RelativeLayout.LayoutParams) mRealPlaySv.getLayoutParams();
            switch (limitStatus) {
                case 380515: // top limit
                    // same width as the surface view
                    ly = new RelativeLayout.LayoutParams(svLy.width, RelativeLayout.LayoutParams.WRAP_CONTENT); //width
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_top_limit);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 380516: // bottom limit
                    // same width as the surface view
                    ly = new RelativeLayout.LayoutParams(svLy.width, RelativeLayout.LayoutParams.WRAP_CONTENT); //width
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_bottom_limit);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 380517: // left limit
                    // same height as the surface view
                    ly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, svLy.height); //height
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_left_limit);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 380518: // right limit
                    // same height as the surface view
                    ly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, svLy.height); //height
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_right_limit);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);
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
    }


    /**
     * ptz上下左右操作
     *
     * @param command
     * @param action
     */
    private void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {

        // Control the PTZ off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (support_ptz.equals("1")) {
                        if (mCameraInfo != null) {
                            AppApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command,
                                    action, 0);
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
     * Marks the state as stopped even without a player, so onStop and the restart logic see
     * playback as halted.
     */
    private void stopRealPlay() {
        mStatus = 2;

        if (null != mEZPlayer) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * Shows the UI for a failed real play
     */
    private void updateRealPlayFailUI(int errorCode) {

        // 10086 and 10087 are passed by this class itself and select door_unbind_camera and
        // meiyouquanxianshexiangtou. A null message below shows the stop UI instead of an error
        // text.
        String strErr = null;
        switch (errorCode) {
            case 10086:
                strErr = mActivity.getString(R.string.door_unbind_camera);
                break;
            case 10087:
                strErr = mActivity.getString(R.string.meiyouquanxianshexiangtou);
                break;
            case 400035:
            case 400036:
                // Verification code error
                ToastUtil.showToast("验证码错误");
                // fall through
            case 101011:
            case 120005:
                strErr = null;
                break;
            case 110031:
                // No Ezviz permission
                KLog.e("没有萤石权限，解绑摄像头" + cameraId);
                strErr = mActivity.getString(R.string.door_unbind_camera);
                break;
            case 380045:
                strErr = mActivity.getString(R.string.remoteplayback_over_link);
                break;
            case 400034:
                strErr = mActivity.getString(R.string.realplay_fail_connect_device);
                break;
            case 400901:
                // Device not available
                if (mCameraInfo != null) {
                    mCameraInfo.setIsShared(0);
                }
                strErr = mActivity.getString(R.string.realplay_fail_device_not_exist);
                break;
            case 400902:
                // Session invalid
                ActivityUtils.goToLoginAgain(mActivity);
                return;
            case 400903:
                strErr = "请在萤石客户端关闭终端绑定 Please close the terminal binding on the fluorite client";
                break;
         
            default:
                // Codes not listed get the SDK's generic tip built around realplay_play_fail.
                strErr = Utils.getErrorTip(mActivity, R.string.realplay_play_fail, errorCode);
                break;
        }
        if (!TextUtils.isEmpty(strErr)) {
            setRealPlayFailUI(strErr);
        } else {

            setRealPlayStopUI();

        }
    }

    /**
     * Stops the update timer, shows the error text over the video, hides the flow display and
     * operate bar, and disables the capture, record and PTZ buttons when camera and device info
     * exist.
     */
    private void setRealPlayFailUI(String errorStr) {
        stopUpdateTimer();
        updateOrientation();
        setLoadingFail(errorStr);
        if (null != mRealPlayFullFlowLy)
            mRealPlayFullFlowLy.setVisibility(View.GONE);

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
     * Shows the error text and orange tip, and hides the spinner, play icon and privacy layer.
     * Binding failures are caught.
     */
    public void setLoadingFail(String msg) {
        try {
            mRealPlayLoadingRl.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setText(msg);

            mRealPlayTipOrange.setVisibility(View.VISIBLE);
            mRealPlayPlayLoading.setVisibility(View.GONE);
            mRealPlayPlayIv.setVisibility(View.GONE);
            mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the update timer, resets the display region and zoom limits, shows the play icon and
     * disables the capture and record buttons.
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

    private void setRealPlayLoadingUI() {
        setStartloading();
    }

    public void setStopLoading() {
        try {
            mRealPlayLoadingRl.setVisibility(View.VISIBLE);
            mRealPlayTipTv.setVisibility(View.GONE);
            mRealPlayPlayLoading.setVisibility(View.GONE);
            mRealPlayPlayIv.setVisibility(View.VISIBLE);
            mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the spinner in the overlay while the player connects.
     */
    private void setStartloading() {
        mRealPlayLoadingRl.setVisibility(View.VISIBLE);
        mRealPlayTipTv.setVisibility(View.GONE);
        mRealPlayTipOrange.setVisibility(View.GONE);
        mRealPlayPlayLoading.setVisibility(View.VISIBLE);
        mRealPlayPlayIv.setVisibility(View.GONE);
        mRealPlayPlayPrivacyLy.setVisibility(View.GONE);
    }

    /**
     * Toggles the red dot each tick and shows minutes and seconds only. For example, 3725 s gives
     * 3725 % 3600 = 125, which shows as "02:05"; full hours are dropped.
     */
    private void updateRecordTime() {
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        int nHour = mRecordSecond % 3600;
        int nMinute = nHour / 60;
        String osdMinute = String.format("%02d", nMinute);
        int nSecond = nHour % 60;
        String osdSecond = String.format("%02d", nSecond);
        String osdTime = osdMinute + ":" + osdSecond;
        mRealPlayRecordTv.setText(osdTime);
    }

    /**
     * Closes the quality popup and hides the full-screen operate bar; in portrait it also hides
     * the full-screen button.
     */
    private void hideControlRlAndFullOperateBar(boolean flag) {
        closeQualityPopupWindow();
        if (mRealPlayFullOperateBar != null) {
            mRealPlayFullOperateBar.setVisibility(View.GONE);
            if (mOrientation == Configuration.ORIENTATION_PORTRAIT)
                mFullscreenFullButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs every second on a Timer thread. It counts the control and capture display seconds,
     * advances mRecordSecond when the player's OSD time string changes, then posts
     * MSG_PLAY_UI_UPDATE so updateRealPlayUI runs on mHandler's thread. Message 102 starts it, and
     * any earlier timer is stopped first.
     */
    private void startUpdateTimer() {
        stopUpdateTimer();

        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {

                if (mLandscapeTitleBar != null && mLandscapeTitleBar.getVisibility() == View.VISIBLE) {
                    if (mControlDisplaySec < 5) {
                        mControlDisplaySec++;
                    }
                }

                if (mRealPlayCaptureRl != null && mRealPlayCaptureRl.getVisibility() == View.VISIBLE) {
                    if (mCaptureDisplaySec < 4) {
                        mCaptureDisplaySec++;
                    }
                }

                // 这里控制录像的时间更新,mRecordTime每个1s更新一次
                if (mEZPlayer != null && mIsRecording) {
                    Calendar localCalendar = mEZPlayer.getOSDTime();
                    if (localCalendar != null) {
                        String tempOSDTime = Utils.OSD2Time(localCalendar);
                        if (!TextUtils.equals(tempOSDTime, mRecordTime)) {
                            mRecordSecond++;
                            mRecordTime = tempOSDTime;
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
     * Forces the capture counter to its reset value, removes pending UI updates and cancels both
     * the Timer and its task.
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
     * Handles message 105. It closes the quality popup and wait dialog and refreshes the label. If
     * playing, it stops, waits 500 ms on the current thread and starts again so the new quality
     * applies.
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

        // 正在播放时重新开始播放以应用新的画质
        if (mStatus == 3) {
            stopRealPlay();
            SystemClock.sleep(500);
            startRealPlay();
        }
    }

    /**
     * Opens or closes live sound from the saved flag; this applies only to device playback, where
     * mRtspUrl is null.
     */
    private void setRealPlaySound() {
        if (mEZPlayer != null) {
            if (mRtspUrl == null) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    /**
     * Changes the quality on a background thread. Success saves CAMERA_LEVEL for the camera,
     * updates the camera info and sends 105. Failure resets the level to fluent and stores 0, then
     * sends 106. Both results reach handleMessage on mHandler.
     */
    private void setQualityMode(final EZConstants.EZVideoLevel mode) {
        if (mEZPlayer == null) {
            return;
        }
        mWaitDialog.setWaitText(getString(R.string.zhengzaishezhihuomianzhiliang));
        mWaitDialog.show();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    AppApplication.getOpenSDK().setVideoLevel(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), mode.getVideoLevel());
                    PreferenceUtil.putInt(mActivity, "CAMERA_LEVEL" + mCameraInfo.getDeviceSerial(), mode.getVideoLevel());
                    mCameraInfo.setVideoLevel(mode.getVideoLevel());
                    mCurrentQulityMode = mode;
                    Message message = Message.obtain();
                    message.what = MSG_SET_VEDIOMODE_SUCCESS;
                    mHandler.sendMessage(message);
                } catch (BaseException e) {
                    mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                    PreferenceUtil.putInt(mActivity, "CAMERA_LEVEL" + mCameraInfo.getDeviceSerial(), 0);
                    mCameraInfo.setVideoLevel(0);
                    e.printStackTrace();
                    Message message = Message.obtain();
                    message.what = MSG_SET_VEDIOMODE_FAIL;
                    mHandler.sendMessage(message);
                }
            }
        };
        thread.start();
    }


    /**
     * Dismisses the quality popup if one is open and sets the field to null.
     */
    private void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }


    /**
     * Skips dismissal while the activity is finishing, and ignores any exception from dismiss.
     */
    private void dismissPopWindow(PopupWindow pw) {
        if (pw == null)
            return;
        if (this.mActivity.isFinishing())
            return;
        try {
            pw.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Allows up to 4x zoom across the full screen rectangle and resets the picture to scale 1.
     */
    private void setRealPlaySvLayout() throws InnerException, PlaySDKException {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (mRealPlayTouchListener != null) {
            mRealPlayTouchListener.setSacaleRect(4.0f, 0, 0, width, height);
        }
        setPlayScaleUI(1.0f, null, null);
    }

    /**
     * Shows the three quality choices above the anchor, with the current level's button disabled.
     * The y offset is -(100 dp + anchor height + 8 dp); at density 3.0 with a 120 px anchor that
     * is -(300 + 120 + 24) = -444 px. A failure to show closes the popup again.
     */
    private void openQualityPopupWindow(View anchorView) {
        if (mEZPlayer == null) {
            Toast.makeText(mActivity, mActivity.getString(R.string.zhiyoubofangqiehuan), Toast.LENGTH_SHORT).show();
            return;
        }
        closeQualityPopupWindow();

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup mMenuView = (ViewGroup) inflater.inflate(R.layout.realplay_quality_items, null, true);
        Button hdBtn = (Button) mMenuView.findViewById(R.id.quality_hd_btn);
        hdBtn.setOnClickListener(mOnPopWndClickListener);
        Button balancedBtn = (Button) mMenuView.findViewById(R.id.quality_balanced_btn);
        balancedBtn.setOnClickListener(mOnPopWndClickListener);
        Button flunetBtn = (Button) mMenuView.findViewById(R.id.quality_flunet_btn);
        flunetBtn.setOnClickListener(mOnPopWndClickListener);

        if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
            flunetBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
            balancedBtn.setEnabled(false);
        } else if (mCameraInfo.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
            hdBtn.setEnabled(false);
        }

        flunetBtn.setVisibility(View.VISIBLE);
        balancedBtn.setVisibility(View.VISIBLE);
        hdBtn.setVisibility(View.VISIBLE);

        int height = Utils.dip2px(mActivity, 100);
        int width = Utils.dip2px(mActivity, 80);
        mQualityPopupWindow = new PopupWindow(mMenuView, width, height, true);
        // 设置弹出窗体的背景
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The field is set to null first, so closeQualityPopupWindow does not call dismiss
                // again on the window that is already closing.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });

        try {
            mQualityPopupWindow.showAsDropDown(anchorView, -Utils.dip2px(mActivity, 5.0f), -(height + anchorView.getHeight() + Utils.dip2px(mActivity, 8.0f)));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    /**
     * Handles message 103. A missing ErrorInfo leaves code 0, which gets the generic failure tip.
     */
    private void handlePlayFail(Object obj) {
        int errorCode = 0;

        if (obj != null) {
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
        }
        hidePageAnim();
        stopRealPlay();
        updateRealPlayFailUI(errorCode);

    }

    /**
     * Handles message 106: closes the popup and wait dialog and shows the level that
     * setQualityMode restored.
     */
    private void handleSetVedioModeFail(int arg1) {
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
     * Runs each timer tick. After 5 seconds it hides the controls, then refreshes the capture
     * counter and, while recording, the time label.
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

    /**
     * One step of the PTZ hint blink. Steps 1 and 2 toggle visibility and queue the next step
     * after 500 ms; any step above 2 hides the hint.
     */
    private void handleHidePtzDirection(Message msg) {

        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE_PTZ_DIRECTION);
        if (msg.arg1 > 2) {
            mRealPlayPtzDirectionIv.setVisibility(View.GONE);
        } else {
            mRealPlayPtzDirectionIv.setVisibility((msg.arg1) % 2 == 1 ? View.GONE : View.VISIBLE);
            Message tpmsg = new Message();
            tpmsg.what = MSG_HIDE_PTZ_DIRECTION;
            tpmsg.arg1 = msg.arg1 + 1;
            mHandler.sendMessageDelayed(tpmsg, ANIMATION_DURING_TIME);
        }
    }

    /**
     * Handles message 114. It closes the talk window, which also stops talk, resets the phone icon
     * and shows a toast by error group.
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
            case 382101:
            case 382102:
            case 382103:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_network_exception));
                break;
            case 400905:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_privacy));
                break;
            case 400904:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail_ison));
                break;
            case 400901:
                ToastUtil.showToast(getString(R.string.realplay_fail_device_not_exist));
                break;
            default:
                ToastUtil.showToast(getString(R.string.realplay_play_talkback_fail));

                break;
        }
    }


    /**
     * Any defence value other than 0 counts as armed for the icon and toast.
     */
    private void setupDeviceInfo() {
        boolean isPint = defence != 0;
        ivMusic.setImageResource(isPint ? R.mipmap.sxt_xx : R.mipmap.sxt_xx_close);
        if (isPint)
            ToastUtil.showToast(getString(R.string.kaiqichenggong));
        else
            ToastUtil.showToast(getString(R.string.guanbichenggong));

    }

    /**
     * Toggles the saved sound flag. The talk button is shown only when sound is on and the camera
     * supports talk. The change is then applied to the player.
     */
    private void onSoundBtnClick() {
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
     * Player and timer messages. 102 (play success) hides the overlay, starts the timer, applies
     * sound, sets mStatus 3 and resets the layout. 103 is play failure, 113 and 114 are talk
     * success and failure, and the others are this class's own codes. Returning false lets default
     * handling continue.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 102: {
                KLog.e("视频播放", "播放成功");
                if (mRealPlayLoadingRl != null)
                    mRealPlayLoadingRl.setVisibility(View.GONE);
                startUpdateTimer();
                setRealPlaySound();
                try {
                    mStatus = 3;
                    setRealPlaySvLayout();
                } catch (InnerException e) {
                    e.printStackTrace();
                } catch (PlaySDKException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 103: {
                handlePlayFail(msg.obj);
                break;
            }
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
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
        }

        return false;
    }

    /**
     * Gives the recreated surface to the player and keeps it for the next startRealPlay.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(surfaceHolder);
        }

        mRealPlaySh = surfaceHolder;
    }


    /**
     * Detaches the surface so the player does not draw into a destroyed one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }

        mRealPlaySh = null;
    }

    /**
     * Requests the microphone permission and toggles sound only when it is granted.
     */
    private void checkPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        if (permission.granted) {
                            onSoundBtnClick();
                        } else {
                            ToastUtil.showLongToast(getString(R.string.maikefengquanxian));
                        }
                    }
                });
    }

    /**
     * Advertises the sync UUID immediately, as runnable does on its timer, when a press finds no
     * usable scan. With an old scan record it encrypts bytes 32-40; otherwise it reuses tongbu.
     * Without either tongbu or a MAC it only logs.
     */
    private void sendFF() {
        if (!TextUtils.isEmpty(receiveByte31)) {
            String tongbu = receiveByte31.substring(32, 40);
            int[] byteTongbu = new int[4];
            //拆分 byte4和byte5 为数组
            String[] tongBuOneString = BluetoothUtils.stringToArray(tongbu);
            for (int i = 0; i < tongBuOneString.length; i++) {
                byteTongbu[i] = Integer.valueOf(tongBuOneString[i], 16);
            }
            String anlinEncrypt = BluetoothUtils.anlinEncrypt(byteTongbu, key4End);
            String uuid = "000000ff-" +
                    anlinEncrypt.substring(0, 4) + "-" +
                    anlinEncrypt.substring(4) + "-" +
                    macAddress.substring(0, 4) + "-" +
                    macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid);
            uuid_service5 = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(uuid_service5, false);
        } else if (!TextUtils.isEmpty(tongbu) && !TextUtils.isEmpty(macAddress)) {
            String uuid = "000000ff-" +
                    tongbu.substring(0, 4) + "-" +
                    tongbu.substring(4) + "-" +
                    macAddress.substring(0, 4) + "-" +
                    macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid);
            uuid_service5 = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(uuid_service5, false);
        }
        KLog.e("激活", "收到广播：发送ff");
    }

    /**
     * Requires the location and Bluetooth permissions. It is a no-op before startAdvertising has
     * created the advertiser.
     */
    private void stopAdvertising() {
        KLog.e("激活", "stopAdvertising");
        boolean hasPermission = mActivity.hasLocationAndBlueToothPermissions();
        if (!hasPermission) {
            return;
        }
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * Advertises one service UUID from the phone as "LB01" in low-latency, high-power, connectable
     * mode, with no timeout while mTime is 0. setName renames the phone's own adapter. Callers
     * stop the previous advertisement first. Without permission it requests permission only when
     * asked, then posts Refresh_BleSearch and returns.
     */
    private void startAdvertising(UUID uuid, boolean requestPermission) {
        KLog.e("激活", "蓝牙搜索3" + uuid.toString());
        boolean hasPermission = mActivity.hasLocationAndBlueToothPermissions();
        if (!hasPermission && requestPermission) {
            EventBus.getDefault().post("Request_Permissions");
        }
        if (!hasPermission) {
            EventBus.getDefault().post("Refresh_BleSearch");
            return;
        }
        mBluetoothAdapter.setName("LB01");
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(mTime)//设置为0表示一直发送，
                .setConnectable(true)
                .build();
        // Size check: flags (3 bytes, added for connectable mode) + 128-bit UUID (2+16) + tx power
        // (3) + name "LB01" (2+4) = 30 of the 31 bytes, so a longer name would not fit.
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                //蓝牙广播包 只有31个字节
                .setIncludeTxPowerLevel(true)//发射功率级别
                .addServiceUuid(new ParcelUuid(uuid))
                .build();
        KLog.e("创建mBluetoothLeAdvertiser", "mBluetoothLeAdvertiser");
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (null != mBluetoothLeAdvertiser && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        } else {
            if (BleManager.getInstance().isBlueEnable()) {
                if (mActivity == null || mActivity.isFinishing() || !isAdded()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                if (mActivity == null || mActivity.isFinishing() || !isAdded()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }

            KLog.e("蓝牙搜索3", "mBluetoothLeAdvertiser为空");
        }
    }

    /**
     * Reports a door operation to Umeng with its type and the current hour as "<hour>点".
     */
    private void sendEventToUmeng(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("time", TimeUtil.getHour() + "点");
        MobclickAgent.onEventObject(mActivity, "operationDoor1", map);
    }

    private void sendDevTypeToUmeng(String zy_type_id, String deviceType, String keyhash) {
        Map<String, Object> map = new HashMap<>();
        map.put("devTypeId", zy_type_id);
        map.put("devType", deviceType);
        map.put("keyhash", keyhash);
        MobclickAgent.onEventObject(mActivity, "devType", map);
    }

    //蓝牙相关 -----------------------------------------------------------------------------
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        if (event != null && !TextUtils.isEmpty(macAddress)) {
            if (event.isLink()) {
                initView(savedInstanceState);
                initData();
            } else {
                receiveByte31 = "";
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
            }
        }
    }

    //连接蓝牙的结果
    @Subscribe
    public void onEvent(LinkBleSuccessEvent event) {
        if (event != null && !TextUtils.isEmpty(macAddress)) {
            link = event.isLink();
            mActivity.dismissDialog();
            if (link) {
                encryptTBcode = event.getEncryptTBcode();
                EventBus.getDefault().postSticky(new BleEncryTbCodeEvent(encryptTBcode));
                statusCode = event.getStatusCode();
                if (mActivity.isActivityTop(Dev4GMainActivity.class, mActivity)) {
                    if (null != runnable2 && isBleControl) {
                        handler.removeCallbacks(runnable2);
                        if (null != titleBarRightImg) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                        }
                        if (BleTypeUtils.wifiBlue(zy_type_id)) {
                            priority();
                        }
                    }

                    if (statusCode.equals("32")) {
                        ToastUtil.showToast(getString(R.string.operation_success));
                        //根据发送指令判断   获取当前开门还是关门
                        String receivedCommand = event.getCommand();
                        KLog.e("蓝牙操作成功", receivedCommand);
                        // These strings are the ones onTouch sends: "3131" stop, "3333" open,
                        // "3232" close, "4040" lock, pushed and logged as statuses 1, 3, 2 and 4.
                        if (receivedCommand.equals("3131")) {
                            doPush(1);
                            writeDeviceLog(1);
                        } else if (receivedCommand.equals("3333")) {
                            doPush(3);
                            writeDeviceLog(3);
                        } else if (receivedCommand.equals("3232")) {
                            doPush(2);
                            writeDeviceLog(2);
                        } else if (receivedCommand.equals("4040")) {
                            doPush(4);
                            writeDeviceLog(4);
                        }
                    } else if (statusCode.equals("30")) {
                        ToastUtil.showToast(getString(R.string.encrypt_password_open_fail));
                    }
                }
            } else {
                //未能连接成功
                if (mActivity.isActivityTop(Dev4GMainActivity.class, mActivity)) {
                    ToastUtil.showToast(getString(R.string.lanyalianjieshibai));
                }
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                isBleControl = false;
                if (BleTypeUtils.wifiBlue(zy_type_id)) {
                    priority();
                }
            }
        }
    }

    //蓝牙搜索
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent event) {
        if (mActivity.isActivityTop(ActiveLinkActivity.class, mActivity)) {
            return;
        } else if (event != null) {//首先判断主页蓝牙入口的MAC与4GIO发来的mac是否匹配，

            boolean realBlue = BleTypeUtils.realBlue(zy_type_id);
            if (realBlue) {
                //真蓝牙
                if (!TextUtils.isEmpty(macAddress) && !TextUtils.isEmpty(device_validate_code)) {
                    String sendMac = event.getMacAddress();
                    if (sendMac.equalsIgnoreCase(macAddress)) {
                        newMac = sendMac;
                        //转成以：标记 mac
                        StringBuilder result = new StringBuilder();
                        // Inserts a colon after every second character except at the end and
                        // upper-cases the result. For example, "aabbccddeeff" becomes
                        // "AA:BB:CC:DD:EE:FF", the form BleManager.isConnected compares.
                        for (int i = 0; i < macAddress.length(); i++) {
                            result.append(macAddress.charAt(i));
                            if (i % 2 == 1 && i < macAddress.length() - 1) {
                                result.append(":");
                            }
                        }
                        String newMac = result.toString().toUpperCase();
                        if (BleManager.getInstance().isConnected(newMac)) {
                            link = true;
                            if (TextUtils.isEmpty(encryptTBcode)) {
                                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "31"));
                            }
                        } else {
                            //去连接
                            if (isFirstLinkBle) {
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                KLog.e("连接蓝牙", "macAddress:" + macAddress + "device_validate_code:" + device_validate_code);
                                isFirstLinkBle = false;
                            }
                        }
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = macAddress.length(); i > 0; i = i - 2) {
                            buffer.append(macAddress.substring(i - 2, i));
                        }
                        String reversalMac = buffer.toString();
                        if (sendMac.equalsIgnoreCase(reversalMac)) {
                            newMac = sendMac;
                            //转成以：标记 mac
                            StringBuilder result = new StringBuilder();
                            for (int i = 0; i < macAddress.length(); i++) {
                                result.append(macAddress.charAt(i));
                                if (i % 2 == 1 && i < macAddress.length() - 1) {
                                    result.append(":");
                                }
                            }
                            String newMac = result.toString().toUpperCase();
                            if (BleManager.getInstance().isConnected(newMac)) {
                                link = true;
                                if (TextUtils.isEmpty(encryptTBcode)) {
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "0" + (devNum + 1), "31"));
                                }
                            } else {
                                //去连接
                                if (isFirstLinkBle) {
                                    // Connects with the reversed form the device advertises and
                                    // keeps it for later.
                                    macAddress = reversalMac;
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                    KLog.e("连接蓝牙", "macAddress:" + macAddress + "device_validate_code:" + device_validate_code);
                                    isFirstLinkBle = false;
                                }
                            }
                        }
                    }
                }

            } else {
                //过滤mac地址     收到的地址不为空 ，并且与传递过来的地址相等
                if (!TextUtils.isEmpty(macAddress) &&
                        event.getMacAddress().equalsIgnoreCase(macAddress)) {
                    //用于字节传递07，31蓝牙
                    String scanRecord16 = event.getScanRecord16();
                    //初始化定时器 6s
                    initTime(6000);
                    // Each matching scan restarts the countdown and clears the stale flag, so
                    // presses may use receiveByte31 again.
                    isTimeoutNoFind = false;
                    KLog.e("蓝牙搜索2", scanRecord16);
                    if (null != runnable2) {
                        handler.removeCallbacks(runnable2);
                        if (null != titleBarRightImg) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                        }
                    }
                    //前31个字节
                    receiveByte31 = scanRecord16.substring(0, 62);
                    //只发送一次 时间校准
                    if ((bleType.equalsIgnoreCase("B1") && isFirstSendTime) || (bleType.equalsIgnoreCase("B2") && isFirstSendTime)) {
                        isFirstSendTime = false;
                        Calendar calendar = Calendar.getInstance();
                        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
                        String minute = String.valueOf(calendar.get(Calendar.MINUTE));
                        //hour不够两位的补0
                        if (hour.length() == 1) {
                            hour = "0" + hour;
                        }
                        //不够两位的补0
                        if (minute.length() == 1) {
                            minute = "0" + minute;
                        }
                        String minuteHex = Integer.toHexString(Integer.valueOf(minute));//十进制转十六进制
                        String hourHex = Integer.toHexString(Integer.valueOf(hour));//十进制转十六进制
                        if (hourHex.length() < 2){
                            hourHex = "0"+hourHex;
                        }
                        if (minuteHex.length() < 2){
                            minuteHex = "0"+minuteHex;
                        }
                        EventBus.getDefault().post(new BleNewArgsSetEvent("03", minuteHex, hourHex));
                    }

                    if (device_info != null) {
                        Dev4gDetailBean.ResultBean.DeviceInstallDebtBean device_install_debt = device_info.getDevice_install_debt();
                        if (device_install_debt != null) {
                            if (!TextUtils.isEmpty(device_install_debt.getCreate_lock_time())) {
                                if (isFirstSendDebtTime) {
                                    // Splits the remaining days into base-255 digits. For example,
                                    // 600 gives a = 2 and b = 90, that is "02" and "5a", sent as
                                    // argument "05" with the low digit first. A value below 3 also
                                    // shows the unlock dialog.
                                    Integer remaining_lock_time_txt = Integer.valueOf(device_install_debt.getRemaining_lock_time_txt());
                                    int a = remaining_lock_time_txt / 255;
                                    int b = remaining_lock_time_txt % 255;
                                    String str2 = Integer.toHexString(a);
                                    String str3 = Integer.toHexString(b);
                                    if (str2.length() == 1) {
                                        str2 = "0" + str2;
                                    }
                                    if (str3.length() == 1) {
                                        str3 = "0" + str3;
                                    }
                                    KLog.e("欠款追讨", str2);
                                    KLog.e("欠款追讨", str3);
                                    EventBus.getDefault().post(new BleNewArgsSetEvent("05", str3, str2));
                                    isFirstSendDebtTime = false;
                                    //如果剩余时间小于3天的话弹出弹框
                                    if (remaining_lock_time_txt < 3) {
                                        showApplyDebtDialog("" + remaining_lock_time_txt);
                                    }
                                }
                            } else {
                                // Without a debt lock the device receives argument "06" with
                                // zeros, once per fragment.
                                if (isFirstSendDebtTime) {
                                    isFirstSendDebtTime = false;
                                    EventBus.getDefault().post(new BleNewArgsSetEvent("06", "00", "00"));
                                }
                            }
                        }
                    }

                    // Characters 18-20 mark the half: "06" is the first half and "05" the second.
                    // Each half is characters 32-60, 28 hex characters or 14 bytes. Each half is
                    // taken only while its slot is empty.
                    if (receiveByte31.substring(16).substring(2).startsWith("06") && TextUtils.isEmpty(before)) {
                        //keyhash前14个字节
                        before = receiveByte31.substring(16).substring(16, 16 + 14 * 2);
                        KLog.e("A4设备前14", before);
                    }
                    if (receiveByte31.substring(16).substring(2).startsWith("05") && TextUtils.isEmpty(behind)) {
                        //keyhash后14个字节
                        behind = receiveByte31.substring(16).substring(16, 16 + 14 * 2);
                        KLog.e("A4设备后14", behind);
                    }
                    // The 28 bytes are decoded as UTF-8 into the keyhash. Both halves are cleared,
                    // and binding happens only when the keyhash differs from the last one bound.
                    if (!TextUtils.isEmpty(before) && !TextUtils.isEmpty(behind)) {
                        String keyhashBinary = before + behind;
                        byte[] bytes = BluetoothUtils.hexToByteArray(keyhashBinary);
                        String keyhash = new String(bytes, StandardCharsets.UTF_8);
                        KLog.e("A4设备keyhash", keyhash + "");
                        before = "";
                        behind = "";
                        hadA4wifiKeyhash = true;
                        //与上次记录的keyhash不同时才绑定
                        if (!keyhash.equalsIgnoreCase(hadA4wifiKeyhashStr)) {
                            hadA4wifiKeyhashStr = keyhash;
                            bindWifiModule(keyhash);
                        }
                    }

                    // While a non-"39" command is pending, every matching scan is forwarded so the
                    // sender can see the device's reply.
                    if (!TextUtils.isEmpty(command) && !command.equalsIgnoreCase("39")) {
                        //发送蓝牙操作结果
                        EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));
                    }

                    //32-40位发生变化时处理
                    if (!receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                        if (!TextUtils.isEmpty(tb32_40)) {
                            if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("39")) {
                                EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));
                                //处理完了置空
                                command = "";
                            }
                            if (status != -1) {
                                ToastUtil.showToast(getString(R.string.operation_success));
                                if (status == 1) {//停止
                                    sendEventToUmeng("停止");
                                } else if (status == 2) {//关门
                                    sendEventToUmeng("关门");
                                } else if (status == 3) {//开门
                                    sendEventToUmeng("开门");
                                } else if (status == 4) {//锁门
                                    sendEventToUmeng("锁门");
                                }
                                //将此次开关门推送到后台
                                writeDeviceLog(status);
                                doPush(status);
                                //开关门成功后重置
                                status = -1;
                            }
                        }
                        //将本次指令编号 存储
                        tb32_40 = receiveByte31.substring(32, 40);
                    }

                    // Every matching scan is shared with other screens, together with the MAC, key
                    // and type.
                    EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                }
            }
        }
    }

    //弹出申请解锁弹框
    private void showApplyDebtDialog(String day) {
        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), "商家设置欠款追讨，" + day + "天后电机将会锁定，请尽快联系商家解锁，避免造成不必要的麻烦！", getString(R.string.shenqingjiesuo), getString(R.string.zhidaole));
        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                ApplyUnlockActivity.Launch(mActivity, device_info.getDevice_install_debt());
                return false;
            }
        }).show();
    }

    /**
     * 写操作指令日志
     */
    private void writeDeviceLog(int i) {
        String operation = "";
        if (i == 2)
            operation = getString(R.string.push_close);
        else if (i == 3)
            operation = getString(R.string.push_open);
        else if (i == 4)
            operation = getString(R.string.push_lock);
        else if (i == 1)
            operation = getString(R.string.push_stop);
        new OkgoNetwork(mActivity).writeDeviceLog(relation_id, device_id, "80", operation, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
            }
        });
    }


    @Subscribe
    public void onEvent(BleArgsSetEvent event) {
        if (event == null) return;
        String testText = event.getCommand();
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String tb0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String tb4_8 = macAddress.substring(4, 8);
            String tb8_12 = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] tb32_40Int = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
            for (int s = 0; s < tb32_40Parts.length; s++) {
                tb32_40Int[s] = Integer.valueOf(tb32_40Parts[s], 16);
            }
            String tongbu = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
            // An encryption result shorter than 8 characters cannot fill both UUID groups, so the
            // command is dropped with a toast.
            if (tongbu.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbu);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", tongbu);
            this.tongbu = tongbu;
            String tbA = tongbu.substring(0, 4);
            String tbB = tongbu.substring(4, 8);
            String go2 = receiveByte31.substring(42, 44);
            String setGw = receiveByte31.substring(60, 62);
            String uuid;
            if (testText.equals("0035") || testText.equals("0036")) {
                // The two bytes from characters 16-20 are appended in swapped order, 18-20 before
                // 16-18.
                uuid = "e200" + testText + "-" + "0000-0000" + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            } else {
                uuid = "e200" + testText + "-" + tbA + "-" + tbB + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            }
            KLog.e("参数设置", uuid);
            UUID setUUID = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(setUUID, true);
        } else {
            // With no scan yet, the command is not sent; the sync beacon is refreshed through
            // sendFF so the device can be found.
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            sendFF();
            return;
        }
    }

    @Subscribe
    public void onEvent(BleNewArgsSetEvent event) {
        if (event == null) return;
        String argNumber = event.getArgNumber();
        String arg1 = event.getArg1();
        String arg2 = event.getArg2();
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String tb0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String tb4_8 = macAddress.substring(4, 8);
            String tb8_12 = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] tb32_40Int = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
            for (int s = 0; s < tb32_40Parts.length; s++) {
                tb32_40Int[s] = Integer.valueOf(tb32_40Parts[s], 16);
            }
            String tongbu = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
            if (tongbu.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbu);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", tongbu);
            this.tongbu = tongbu;
            String tbA = tongbu.substring(0, 4);
            String tbB = tongbu.substring(4, 8);
            String go2 = receiveByte31.substring(42, 44);
            String setGw = receiveByte31.substring(60, 62);
            String uuid = "e2" + arg1 + arg2 + argNumber + "-" + tbA + "-" + tbB + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            KLog.e("参数设置", uuid);
            UUID setUUID = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(setUUID, true);
        } else {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            sendFF();
            return;
        }
    }

    @Subscribe
    public void onEvent(BleNewDevArgEvent event) {
        if (event == null) return;
        command = event.getCommand();
        test = event.getTest();
        if (command.equals("42")) {
            handler.removeCallbacks(runnable);
        }
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String tb0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String tb4_8 = macAddress.substring(4, 8);
            String tb8_12 = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] tb32_40Int = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] tb32_40Parts = BluetoothUtils.stringToArray(tb32_40);
            for (int s = 0; s < tb32_40Parts.length; s++) {
                tb32_40Int[s] = Integer.valueOf(tb32_40Parts[s], 16);
            }
            String tongbu = BluetoothUtils.anlinEncrypt(tb32_40Int, key4End);
            if (tongbu.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbu);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", tongbu);
            this.tongbu = tongbu;
            String tbA = tongbu.substring(0, 4);
            String tbB = tongbu.substring(4, 8);
            String go2 = receiveByte31.substring(42, 44);
            String setGw = receiveByte31.substring(60, 62);
            String doorNum = event.getDoorNum();

            String uuid = "00" + command + command + doorNum + "-" + tbA + "-" + tbB + "-" + tb0_4 + "-" + tb4_8 + tb8_12 + rece18_20 + rece16_18;
            KLog.e("参数设置", uuid);
            UUID setUUID = UUID.fromString(uuid);
            stopAdvertising();
            startAdvertising(setUUID, true);
        } else {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            sendFF();
            return;
        }
    }

    /**
     * Pushes an operation notice to manageAcc. It skips users with right "1", and a status equal
     * to the last one when the previous call was within 2000 ms. lastClickTime moves on every
     * call, so calls at 0, 1500 and 3000 ms with the same status push only the first. Vietnamese
     * text puts spaces around the parts and the door word before the remote name.
     */
    private void doPush(int status) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime > SPACE_TIME) {
            this.lastStatus = 0;
        }
        lastClickTime = currentTimeMillis;
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            return;
        }
        if (status == this.lastStatus) {
            return;
        }
        this.lastStatus = status;
        PushBean pushBean = new PushBean();
        pushBean.setType("operation_lianba");
        pushBean.setLianbaKeyHash(device_id);
        String json = new Gson().toJson(pushBean);

        String title = getString(R.string.caozuotishi);

        String itemName = "";
        if (mDoorList.size() != 0) {
            itemName = "-" + mDoorList.get(devNum).getTelecontrol_name();
        }

        //获取语言环境
        String language = SpUtil.getInstance(AppApplication.getInstances()).getString("language");
        String content = "";
        if (language.equals("vi")) {
            if (status == 2) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_close) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            } else if (status == 3) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_open) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            } else if (status == 1) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_stop) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            } else if (status == 4) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + " " + getString(R.string.push_lock) + " " + dataBean.getDevice().getDevice_name() + " " + getString(R.string.push_men) + " " + itemName;
            }
        } else {
            if (status == 2) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_close) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            } else if (status == 3) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_open) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            } else if (status == 1) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_stop) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            } else if (status == 4) {
                content = PreferenceUtil.getPreference_String("NICK_NAME", "") + getString(R.string.push_lock) + dataBean.getDevice().getDevice_name() + itemName + getString(R.string.push_men);
            }
        }

        KLog.e("doPush", manageAcc);
        KLog.e("doPush", title);
        KLog.e("doPush", content);
        KLog.e("doPush", json);
        new OkgoNetwork(mActivity).doPush(manageAcc, title, content, json, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {

            }
        });

    }

    /**
     * Bottom tabs switch the host's page: share 1, log 2, settings 3, timer 4. Each is gated by
     * checkDitui, and the timer is refused for the four Bluetooth types.
     */
    @OnClick({R.id.tv_shezhi, R.id.tv_rizhi, R.id.tv_fenxiang, R.id.tv_dingshi})
    public void onClickBottom(View view) {
        switch (view.getId()) {
            case R.id.tv_dingshi:
                if (!checkDitui())
                    return;
                if (dataBean != null) {
                    Dev4gListData.DeviceBean device = dataBean.getDevice();
                    if (device != null) {
                        String zy_type_id = device.getZy_type_id();
                        if (!TextUtils.isEmpty(zy_type_id)) {
                            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                                ToastUtil.showToast(getString(R.string.gaishebeibunengcaozuo));
                                return;
                            }
                        }
                    }
                }
                ((Dev4GMainActivity) getActivity()).cutPos(4);
                break;
            case R.id.tv_shezhi:
                if (!checkDitui())
                    return;
                ((Dev4GMainActivity) getActivity()).cutPos(3);
                break;
            case R.id.tv_rizhi:
                if (!checkDitui())
                    return;
                ((Dev4GMainActivity) getActivity()).cutPos(2);
                break;
            case R.id.tv_fenxiang:
                if (!checkDitui())
                    return;
                ((Dev4GMainActivity) getActivity()).cutPos(1);
                break;
        }
    }


    /**
     * Keeps the title in step when the device is renamed elsewhere.
     */
    @Subscribe
    public void onEvent(RefreshDevceEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getDeviceName()))
            titleBarTitle.setText(event.getDeviceName());
    }

    /**
     * Forwards a remote-pairing command over the link as ControlBleEvent with door "0"+remoteNum.
     * Without a link it asks for Bluetooth or starts a connect instead and does not resend.
     */
    @Subscribe
    public void onEvent(RealBlePairEvent event) {
        if (event == null) {
            return;
        }
        String status = event.getStatus();
        String comm = event.getComm();
        String remoteNum = event.getRemoteNum();
        if (link) {
            KLog.e("真蓝牙配手柄", encryptTBcode + "s");
            EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,comm,"0"+remoteNum,status));
        } else {
            if (!BleManager.getInstance().isBlueEnable()) {
                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Request_Permissions");
                    return;
                }
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
                return;
            }
            if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                ToastUtil.showToast(getString(R.string.lanyaweilianjie));
            }
        }
    }

    /**
     * Finds the manager account for pushes. When several users have right "1", the last in the
     * list wins; a phone number is preferred over the e-mail.
     */
    private void getManagePhone() {
        new OkgoNetwork(mActivity).manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
            @Override
            public void onSuccess(ManageList4gBean bean, String msg) {
                List<ManageList4gBean.ResultBean> result = bean.getResult();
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

    /**
     * Replaces any running countdown with a new one of the given milliseconds that ticks every
     * second.
     */
    private void initTime(int time) {
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        countTimerView = new CountTimer(time, 1000L, mActivity);
        countTimerView.start();
    }

    /**
     * Pressing a control button starts the matching lock, open, stop or close action,
     * depending on the device type and the Bluetooth state.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN runs a command. Every button branch checks ground-push activation and
        // expiry, then vibrates and plays the sound before choosing a path by type.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KLog.e("touch","按下");
                switch (v.getId()) {
                    //上锁
                    case R.id.iv_four_suo:
                    case R.id.iv_mode2_suo_4key:
                    case R.id.iv_mode3_suo_4key:
                        // Unactivated ground-push devices open the activation lookup instead of
                        // acting.
                        if (!checkDitui()) {
                            return false;
                        }
                        // An expired device opens a purchase or renewal page and consumes the
                        // press. use_type "10" with buy_time 0 goes to DiTuiBuyActivity, buy_time
                        // 10 to nothing, and anything else to renewal.
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }

                                return false;
                            }
                        }
                        if (TextUtils.isEmpty(zy_type_id)) {
                            return false;
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();
                        // Advertising types need a fresh scan record; a missing or stale one
                        // refreshes the sync beacon through sendFF instead.
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31)||isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions"); }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            // The device's current bytes 32-40 are encrypted with key4End; the
                            // result must be 8 characters to fill two UUID groups.
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            // Legacy lock UUID: "e2000040" + encrypted halves + MAC + swapped
                            // bytes 16-20, the same scheme as onEvent(BleArgsSetEvent).
                            String uuidup = "e200"+"0040"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("开门uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            // Marks lock as pending so the next change in bytes 32-40 confirms it.
                            status = 4;
                            // bleType chooses the carrier: four-key devices get
                            // BleNewDevArgEvent("40"), old devices this UUID directly, and others
                            // BleNewArgsSetEvent("01","00","40").
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("40","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","40"));
                            }

                        } else {
                            // Type 61 sends over an existing link; otherwise it asks for Bluetooth
                            // or starts a connect, and the press itself is not sent.
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"4040","0"+(devNum+1),"32"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));
                                    ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"4040","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_LOCK",ctwing_telecontrol_id + ",4");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_LOCK",ctwing_telecontrol_id + ",4");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_LOCK",ctwing_telecontrol_id + ",4");
                                }
                            }

                        }
                        break;
                    //打开
                    case R.id.imageview_up:
                    case R.id.iv_mode2_up:
                    case R.id.iv_mode2_up_4key:
                    case R.id.iv_mode3_up:
                    case R.id.iv_mode3_up_4key:
                    case R.id.iv_four_shang:
                        if (!checkDitui()) {
                            return false;
                        }
                        // From here on the open button follows the lock flow with its own codes:
                        // "6433" in the legacy UUID, "33" for the other carriers, status 3 and
                        // network "<id>,1".
                        if (TextUtils.isEmpty(zy_type_id)) {
                            return false;
                        }
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }

                                return false;
                            }
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31)||isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            // Legacy open UUID: "e2006433" followed by the same groups as the lock
                            // UUID.
                            String uuidup = "e200"+"6433"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("开门uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            // Marks open as pending for confirmation by the next scan change.
                            status = 3;
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("33","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","33"));
                            }

                        } else {
                            // Type 61 sends "3333" over the link, or starts a connect when no link
                            // exists.
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3333","0"+(devNum+1),"32"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));
                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3333","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_OPEN",ctwing_telecontrol_id + ",1");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_OPEN",ctwing_telecontrol_id + ",1");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_OPEN",ctwing_telecontrol_id + ",1");
                                }
                            }

                        }
                        break;
                    //停止
                    case R.id.imageview_stop:
                    case R.id.iv_mode2_stop:
                    case R.id.iv_mode2_stop_4key:
                    case R.id.iv_mode3_stop:
                    case R.id.iv_mode3_stop_4key:
                    case R.id.iv_four_ting:
                        if (!checkDitui()) {
                            return false;
                        }
                        // From here on the stop button follows the same flow with "0031" in the
                        // legacy UUID, "31" for the other carriers, status 1 and network "<id>,2".
                        if (TextUtils.isEmpty(zy_type_id)) {
                            return false;
                        }
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }

                                return false;
                            }
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();

                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31) || isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            // Legacy stop UUID: "e2000031" followed by the same groups.
                            String uuidup = "e200"+"0031"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("停止uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            // Marks stop as pending for confirmation by the next scan change.
                            status = 1;
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("31","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","31"));
                            }

                        } else {
                            // Type 61 sends "3131" over the link, or starts a connect when no link
                            // exists.
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3131","0"+(devNum+1),"31"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));

                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3131","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_STOP",ctwing_telecontrol_id + ",2");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_STOP",ctwing_telecontrol_id + ",2");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_STOP",ctwing_telecontrol_id + ",2");
                                }
                            }


                        }
                        break;
                    //关闭
                    case R.id.imageview_down:
                    case R.id.iv_mode2_down:
                    case R.id.iv_mode2_down_4key:
                    case R.id.iv_mode3_down:
                    case R.id.iv_mode3_down_4key:
                    case R.id.iv_four_xia:
                        if (!checkDitui()) {
                            return false;
                        }
                        // From here on the close button follows the same flow with "0032" in the
                        // legacy UUID, "32" for the other carriers, status 2 and network "<id>,3".
                        if (TextUtils.isEmpty(zy_type_id)){
                            return false;
                        }
                        if (ground_push_information!=null){
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (isExpire ){
                                if (use_type.equals("10")) {
                                    if (buy_time==0){
                                        DiTuiBuyActivity.Launch(mActivity,result);
                                    }else if (buy_time!=10){
                                        SingleDevRenewal4gActivity.Launch(mActivity,result);
                                    }
                                }else {
                                    SingleDevRenewal4gActivity.Launch(mActivity,result);
                                }
                                return false;
                            }
                        }
                        //振动
                        vibrator.vibrate(100);
                        //发出提示音
                        playSound();
                        if (zy_type_id.equals("60")||zy_type_id.equals("62")||zy_type_id.equals("25")) {
                            if (TextUtils.isEmpty(receiveByte31)||isTimeoutNoFind) {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    //请求权限
                                    EventBus.getDefault().post("Request_Permissions");
                                }
                                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                                sendFF();
                                return false;
                            }
                            KLog.e("receiveByte31",receiveByte31);
                            String tb18_24 = macAddress.substring(0, 4);
                            String rece16_18 = receiveByte31.substring(16, 18);
                            String rece18_20 = receiveByte31.substring(18, 20);
                            String devicetb10 = macAddress.substring(4, 8);
                            String devicetb12 = macAddress.substring(8, 12);
                            String tb32_40 = receiveByte31.substring(32, 40);
                            int[] bytesK = new int[4];
                            KLog.e("tb32_40",tb32_40);
                            KLog.e("rece16_18",rece16_18);
                            KLog.e("rece18_20",rece18_20);
                            String[] split = BluetoothUtils.stringToArray(tb32_40);
                            for (int i=0;i<split.length;i++){
                                bytesK[i] = Integer.valueOf(split[i],16);
                            }
                            String encryptTB32_40 = BluetoothUtils.anlinEncrypt(bytesK, key4End);
                            if (encryptTB32_40.length()<8) {
                                ToastUtil.showToast("操作太频繁啦");
                                KLog.e("加密错误",encryptTB32_40);
                                return false;
                            }
                            KLog.e("加密前",tb32_40);
                            KLog.e("加密后",encryptTB32_40);

                            tongbu = encryptTB32_40;
                            String tb_start = encryptTB32_40.substring(0, 4);
                            String tb_end = encryptTB32_40.substring(4, 8);

                            receiveByte31.substring(42, 44);
                            receiveByte31.substring(60, 62);

                            // Legacy close UUID: "e2000032" followed by the same groups.
                            String uuidup = "e200"+"0032"+"-"+tb_start+"-"+tb_end+"-"+tb18_24+"-"+devicetb10+devicetb12+rece18_20+rece16_18;
                            KLog.e("关门uuidUp",uuidup);
                            UUID serviceUUID = UUID.fromString(uuidup);
                            // Marks close as pending for confirmation by the next scan change.
                            status = 2;
                            if (BleTypeUtils.isFourKey(bleType)){
                                EventBus.getDefault().post(new BleNewDevArgEvent("32","0"+(devNum+1),bleType));
                            }else if (BleTypeUtils.isOldDev(bleType)) {
                                stopAdvertising();
                                startAdvertising(serviceUUID,true);
                            }else {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01","00","32"));}

                        } else {
                            // Type 61 sends "3232" over the link, or starts a connect when no link
                            // exists.
                            if (zy_type_id.equals("61")){
                                if (link){
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3232","0"+(devNum+1),"32"));
                                    return false;
                                }
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        //请求权限
                                        EventBus.getDefault().post("Request_Permissions");
                                    } else {
                                        //打开蓝牙
                                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                                    }
                                    return false;
                                }
                                if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)){
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress,device_validate_code));
                                    ToastUtil.showToast(getString(R.string.lanyaweilianjie));
                                }
                            }else if (BleTypeUtils.wifiBlue(zy_type_id)){
                                if (isBleControl){
                                    if (link){
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode,"3232","0"+(devNum+1),"32"));
                                        return false;
                                    }else {
                                        if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                            ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                        } else {
                                            sendCommond("TYPE_CLOSE",ctwing_telecontrol_id + ",3");
                                        }
                                    }
                                }else {
                                    if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                        ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                    } else {
                                        sendCommond("TYPE_CLOSE",ctwing_telecontrol_id + ",3");
                                    }
                                }
                            }else {
                                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiaykq));
                                } else {
                                    sendCommond("TYPE_CLOSE",ctwing_telecontrol_id + ",3");
                                }
                            }


                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE://移动
                KLog.e("touch","移动");
                break;
                default:
                break;
        }
        return false;

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_one;
    }

    //use_type 为 10 且未激活时 查询设备并返回 false
    private boolean checkDitui() {
        if (ground_push_information != null) {
            int buy_time = ground_push_information.getBuy_time();
            int active_time = ground_push_information.getActive_time();
            String use_type = ground_push_information.getUse_type();
            if (use_type.equals("10")) {
                // A positive active_time counts as activated; otherwise the device lookup starts
                // and the caller stops.
                if (active_time > 0) return true;
                else {
                    findLianBa();
                    return false;
                }
            } else return true;
        }
        return true;
    }

    /**
     * Looks up the device by device_seria and opens ScannerActivity with mode "8" and the returned
     * id.
     */
    private void findLianBa() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.findLianBa(device_seria, "", "", "", new BeanCallback<Find26DevBean>(mActivity, Find26DevBean.class, true) {
            @Override
            public void onSuccess(Find26DevBean bean, String msg) {
                String id = bean.getResult().getId();
                ScannerActivity.Launch(mActivity, "8", id);
            }
        });
    }

    /**
     * Compares the server's int_time with the device's expiration value, parsed as a long, so the
     * value must be numeric. A later server time sets isExpire and shows the renewal dialog;
     * otherwise isExpire is cleared.
     */
    private void getSeverTime(String value) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String msg) {
                long int_time = bean.getResult().getInt_time();
                KLog.e("当前时间", int_time + "服务器");
                KLog.e("当前时间", value + "设备到期时间");
                if (int_time > Long.valueOf(value)) {
                    isExpire = true;
                    showRenewalDialog();
                } else isExpire = false;
            }
        });
    }

    /**
     * A dialog that cannot be dismissed. Cancel closes the whole screen. Renew routes by use_type
     * and buy_time as in onTouch and does nothing when ground-push data is absent.
     */
    private void showRenewalDialog() {
        new MessageDialog(getString(R.string.prompt), getString(R.string.dangqianshebeiguoqi), getString(R.string.xufei), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        if (ground_push_information != null) {
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            if (use_type.equals("10")) {
                                if (buy_time == 0)//没买过 跳转到购买
                                    DiTuiBuyActivity.Launch(mActivity, result);
                                else if (buy_time == 10)//不跳转
                                {
                                } else //跳转续费
                                    SingleDevRenewal4gActivity.Launch(mActivity, result);
                            } else {//跳转续费
                                SingleDevRenewal4gActivity.Launch(mActivity, result);
                            }
                        }
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        mActivity.baseFinish();
                        return false;
                    }
                }).setCancelable(false).show();
    }

    //打开手机拨打器
    private void telPhone(final String emPhone) {
        /*
        权限检查
         */
        RxPermissions rxPermission = new RxPermissions(Dev4gOneFragment.this);

        // ACTION_DIAL only fills in the number, so the dialer opens whenever the rationale flag is
        // false, whether or not the permission was granted. A true flag sends the user to the
        // permission settings instead.
        rxPermission.requestEachCombined(
                Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye),
                                    Toast.LENGTH_SHORT).show();
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            permissionPageUtils.jumpPermissionPage();
                        } else {
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + emPhone));
                            startActivity(call);
                        }
                    }
                });
    }


    public void startDrag(int deltaX, float touchRawX, float touchRawY) {

    }

    public void stopDrag(boolean flag) {

    }

    private void setRealPlayControlRlVisibility() {

    }

    private void showUpBleDialog() {

    }


    private void updateRealPlayFlowTv(long byteSec) {

    }

    /**
     * 当前实时视频码流。
     */
    private void checkRealPlayFlow() {

    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    /**
     * 更新横屏竖屏。
     */
    private void updateOrientation() {

    }


    private void bindWifiModule(String wifiName) {

    }//原始key值

}
