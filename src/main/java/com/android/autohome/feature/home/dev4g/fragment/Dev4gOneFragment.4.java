package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.autohome.feature.home.dev4g.RemoteList4gActivity;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail page for one 4G device. It combines the door list, camera live view, remote controls and
 * Bluetooth control, and chooses between them by device type and camera rights.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {

    //是否第一次进入
    private boolean isFirst = true;
    private Bundle savedInstanceState;
    private String zy_type_id;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    //门禁列表
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;
    //适配器
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.ll_new_bottom)
    LinearLayout llNewBottom;
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;
    private int devNum = 0;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;
    //UI
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    //UI
    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    //UI
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    //UI
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    //序列号
    private String device_id;
    //共享码
    private String relation_id;
    //设备列表 bean
    private Dev4gListData dataBean;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.iv_xuanzhuan)
    ImageView ivXuanzhuan;
    @BindView(R.id.iv_blue_bg)
    ImageView ivBlueBg;
    private int mStatus;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    //摄像头相关
    private String accessToken;
    private String cameraId;
    private String originalPassword;
    private int channelNo = 1;
    private EZPlayer mEZPlayer;
    private EZCameraInfo mCameraInfo;
    private LocalInfo mLocalInfo;
    private EZDeviceInfo mDeviceInfo;
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    //震动
    private Vibrator vibrator;
    //门禁列表
    private List<DeviceTelecontrolBean> mDoorList;
    private String ctwing_telecontrol_id;
    private String telecontrol_id;

    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private List<String> camera_right;
    private String expiration_time;
    private Dev4gListData.DeviceBean homeDataDevice;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.title_bar)//状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // The host activity's intent must carry a Dev4gListData under "dataBean", because the
        // title reads it before any null check.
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
        // The token defaults to an empty string when none is stored, and it is read again when a
        // camera is selected.
        accessToken = PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", "");
        // isFirst ensures the Bluetooth receiver is registered once per fragment instance, even if
        // initView runs again.
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }
        //蓝牙控制
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on hardware without Bluetooth, so later users of
        // mBluetoothAdapter cannot assume it is set.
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
                // When the type id is empty, neither branch runs and initBleData is skipped, so
                // the remote panels stay hidden as set earlier in this method.
                if (!TextUtils.isEmpty(zy_type_id)) {
                    // Only type ids 60, 61, 25 and 62 get the Bluetooth panel; every other
                    // non-empty id gets the remote-control panels instead. The timer and remote
                    // views are hidden explicitly so no earlier state leaks into the Bluetooth
                    // layout.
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
                // The remote list is shown whenever the device has one, even when the type id is
                // empty. A null list is skipped.
                List<DeviceTelecontrolBean> list = homeDataDevice.getDevice_telecontrol();
                //遥控器列表展示
                if (list != null) {
                    initYKQ(list);
                }
            }
        }


        deviceDoor4GAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mDoorList must be non-null before any click. Exactly one item ends up checked:
                // the clicked one.
                for (int i = 0; i < mDoorList.size(); i++) {
                    DeviceTelecontrolBean bean = mDoorList.get(i);
                    if (i == position) {
                        bean.setCheck(true);
                        devNum = position;
                        //设备控制模块根据下标来改变
                        EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, bean.getId(), bean.getCtwing_telecontrol_id(), bean.getTelecontrol_name()));
                        // These ids are kept for later control calls and are updated only for the
                        // selected item.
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
                                    // The video level is stored per camera under "CAMERA_LEVEL"
                                    // plus the serial and defaults to 0. For serial "A1", the key
                                    // is "CAMERA_LEVEL" followed by "A1".
                                    int videoLevel = PreferenceUtil.getInt(mActivity, "CAMERA_LEVEL" + cameraId, 0);
                                    mCameraInfo.setVideoLevel(videoLevel);
                                    mCameraInfo.setDeviceSerial(cameraId);
                                    mCameraInfo.setCameraNo(channelNo);
                                    // The quality mode is read back from the camera info after
                                    // setVideoLevel has been given the stored value, so the two
                                    // always agree.
                                    mCurrentQulityMode = mCameraInfo.getVideoLevel();
                                    setVideoLevel();
                                    mStatus = 0;
                                    // The previous player is released before handleVideo so two
                                    // players never hold the stream at the same time.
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

                                    // mLocalInfo must already be set when a door item is clicked,
                                    // because it is read here without a null check.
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
                                    // The management dialog defaults to shown for each serial
                                    // until the "CAMERA_SD_DIALOG" preference for that serial is
                                    // set to false.
                                    if (PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + cameraId, true)) {
                                        //摄像头设备管理
                                        cameraManage();
                                    }
                                } else {
                                    // Without viewing rights, the serial and code are cleared, so
                                    // later camera actions see an empty id and the controls are
                                    // greyed out.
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
                                    // The fail code 10087 marks a camera the user has no right to
                                    // view. The two other failure paths pass 10086 for a missing
                                    // camera or an empty serial.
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
                        // getKey_num must be non-null here. Only "3" selects the three-key control
                        // mode, and any other value falls back to four keys.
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
        // The camera listeners and touch handling are set up after the adapter and its click
        // listener exist.
        initCameraListen();
        initTouch();
    }

    private void showAddRemoteDialog() {
        // The dialog appears only when device_user_right is "1". For any other value, the method
        // does nothing.
        if (dataBean.getDevice_user_right().equalsIgnoreCase("1")) {
            new MessageDialog(getString(R.string.prompt), getString(R.string.ninhaiweitianjiayk), getString(R.string.shi_check), getString(R.string.fou_check))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            // The same relation_id, device_id and dataBean that opened this page
                            // are passed on to the remote list.
                            RemoteList4gActivity.Launch(mActivity, relation_id, device_id, dataBean);
                            return false;
                        }
                    }).show();

        }
    }
}
