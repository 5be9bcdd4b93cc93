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

/**
 * This fragment is its own Handler.Callback, SurfaceHolder.Callback and View.OnTouchListener, so
 * messages, surface lifecycle events and touches for this screen all arrive through methods of
 * this class.
 */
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

    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;


    private String zy_type_id;
    private String relation_id;
    private String device_seria;//序列号
    private String device_validate_code;//验证码


    /**
     * This is parsed once when the class loads, and a malformed string would make UUID.fromString
     * throw and fail class initialisation. It is public, static and not final, so any code can
     * replace it for every instance at once.
     */
    public static UUID UUID_SERVICE = UUID.fromString("000000ff-7644-0d7f-ed67-276d142c0002");
    private UUID uuid_service5;

    // assigned when the fragment is constructed
    private final String TYPE_OPEN;
    private final String TYPE_CLOSE;
    private final String TYPE_STOP;
    private final String TYPE_LOCK;
    private static final int ANIMATION_DURING_TIME = 500;
    private static final int SPACE_TIME = 2000;


    /**
     * Because this is static, one value is shared by every instance of this fragment and outlives
     * a single fragment's lifecycle.
     */
    private static long lastClickTime = 0;
    private String device_id;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;


    private Dev4gListData dataBean;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private List<DeviceTelecontrolBean> mDoorList;


    private String accessToken;

    private String cameraId;
    private List<String> camera_right;


    private int devNum = 0;
    private int channelNo = 1;
    /**
     * Playback quality starts at VIDEO_LEVEL_HD until something assigns another level.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    /**
     * This and isFirst start true, while the other isFirst* flags below take Java's default of
     * false. Keep that difference in mind when reading their checks.
     */
    private boolean isFirstrunable = true;

    private Dev4gDetailBean.ResultBean result;
    private Dev4gListData.DeviceBean homeDataDevice;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, so construction must happen on a thread with a Looper, normally the main thread.
     * Otherwise the constructor throws.
     */
    private Handler handler = new Handler();


    private String command;
    private String addressBefore4;
    private String addressBehind;
    private String newMac;
    private String macAddress = "";
    private BluetoothAdapter mBluetoothAdapter;
    private String bleType = "";
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private String keytValue = "3333";
    private String keyEnd;
    private BluetoothStateBroadcastReceive mReceive;
    private Vibrator vibrator;
    private BluetoothManager mBluetoothManager;
    /**
     * This is 10 * 1000 = 10000. It is not final, so it can be changed at runtime.
     */
    private int TIME = 10 * 1000;


    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    /**
     * The length is fixed at four, and every entry is 0 until written, so valid indexes are 0 to
     * 3.
     */
    int[] key4End = new int[4]; //4key最终值
    private String device_status = "1";

    private Bundle savedInstanceState;
    private boolean isFirst = true;

    int soundID = 0;
    SoundPool soundPool;

    private boolean isFirstLoadCamera = true;
    /**
     * This starts at -1 instead of Java's default 0, so an unset status can be told apart from a
     * stored 0.
     */
    private int status = -1;

    private boolean isBleControl = false;

    private boolean isTimeoutNoFind = false;


    private String before;
    private String behind;

    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String operationCommand_id;
    private String expiration_time;
    private String manageAcc;
    private String model;
    private String receiveByte31;
    private String sdStatus;
    private String support_talk;
    private String support_ptz;
    private String tb32_40;
    private String test;
    private String tongbu;
    private String ysErrorMessage;
    private List<String> comidList;
    private boolean caozuoSuccess;
    /**
     * This defaults to false, as do isFirstEnter, isFirstSendTime, isFirstSendDebtTime and
     * isFirstLinkBle below.
     */
    private boolean isFirstShowSD;
    private int defence;
    private int mStatus;


    /**
     * 播放器
     */
    private EZPlayer mEZPlayer;
    private LocalInfo mLocalInfo;

    private EZDeviceInfo mDeviceInfo;
    private EZCameraInfo mCameraInfo;

    private WaitDialog mWaitDialog;

    private List<EZStorageStatus> storageStatus;

    /**
     * These are public message codes, so other classes can post them as well. Each value must stay
     * distinct so a message can be told apart by its code.
     */
    public static final int MSG_PLAY_UI_UPDATE = 200;
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public static final int MSG_HIDE_PTZ_DIRECTION = 204;
    private RotateViewUtil mRecordRotateViewUtil;
    private SurfaceHolder mRealPlaySh;
    public CountTimer countTimerView;
    private int mControlDisplaySec;
    private int mCaptureDisplaySec;
    private boolean mIsRecording;
    private boolean mIsOnStop;
    private int mRecordSecond;
    private boolean mIsOnTalk;
    private int[] mStartXy;
    /**
     * Both coordinate arrays are null until assigned, so any read before assignment must check for
     * null.
     */
    private int[] mEndXy;
    private RingView mTalkRingView;
    private Button mTalkBackControlBtn;
    private PopupWindow mTalkPopupWindow;
    private String mRecordTime;
    private String mRtspUrl;
    /**
     * This is a separate handler from the one created above, and it stays null until assigned.
     */
    private Handler mHandler;
    private CustomTouchListener mRealPlayTouchListener;
    private View.OnTouchListener mOnTouchListener;
    private Rect mRealPlayRect;
    /**
     * Both scales start at 0.0f until assigned. A division by either before then gives infinity or
     * NaN rather than an exception.
     */
    private float mZoomScale;
    private float mPlayScale;
    private Timer mUpdateTimer;
    private TimerTask mUpdateTimerTask;
    private AudioPlayUtil mAudioPlayUtil;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private AdvertiseSettings mAdvertiseSettings;
    AdvertiseCallback mAdvertiseCallback;
    private String macAddressAndKey;

    private boolean isFirstEnter;
    private View.OnClickListener mOnPopWndClickListener;
    private PopupWindow mQualityPopupWindow;
    private int mOrientation;
    private boolean changBleIcon;

    Runnable runnable2;
    Runnable runnable;
    private int mTime;
    private boolean isTest;
    private boolean isBleError;
    private boolean link;
    private String encryptTBcode;
    private String statusCode;
    private boolean isFirstSendTime;
    private boolean isFirstSendDebtTime;
    private boolean hadA4wifiKeyhash;
    private String hadA4wifiKeyhashStr;
    private boolean isFirstLinkBle;
    private int lastStatus;
    private boolean isExpire;

    private String originalPassword;//原始key值

}
