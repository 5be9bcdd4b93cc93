package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.DeviceDoor4GAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundRelativeLayout;
import com.socks.library.KLog;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail page for one 4G device. It sets up Bluetooth broadcast or control according to device
 * type, the remote list and the camera preview.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {


    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_fix)
    ImageView ivFix;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.iv_xuanzhuan)
    ImageView ivXuanzhuan;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.iv_blue_bg)
    ImageView ivBlueBg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.rl_talk)
    RelativeLayout rlTalk;
    /**
     * Holds mac (12 chars), key tail (8 chars) and BLE type (2 chars), in that order.
     */
    private String macAddressAndKey;
    private String macAddress = "";
    private String keyEnd;
    private String bleType = "";
    private String keytValue = "3333";
    private String receiveByte31;
    private UUID uuid_service5;
    private String tongbu;
    private String addressBefore4;
    private String addressBehind;
    private String device_status = "1";
    private String relation_id;
    private String device_id;
    private boolean isBleControl = false;
    private Dev4gListData.DeviceBean homeDataDevice;
    private String cameraId;
    private List<String> camera_right;
    private String ctwing_telecontrol_id;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private String device_seria;
    private String device_validate_code;
    private String expiration_time;
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private EZCameraInfo mCameraInfo;
    private EZDeviceInfo mDeviceInfo;
    private List<DeviceTelecontrolBean> mDoorList;
    private String originalPassword;
    private Dev4gDetailBean.ResultBean result;
    private String telecontrol_id;
    private String zy_type_id;
    /**
     * Index of the selected remote in mDoorList.
     */
    private int devNum = 0;
    private int channelNo = 1;
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    private boolean isFirstrunable = true;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds before runnable runs after advertising starts.
     */
    private int TIME = 10000;
    /**
     * Filled from the hex pairs of keyEnd and used as the key tail for encryption.
     */
    int[] key4End = new int[4];
    private boolean isFirstShowSD;
    private int mStatus;
    private EZPlayer mEZPlayer;
    private LocalInfo mLocalInfo;
    Runnable runnable2;
    Runnable runnable;
    private boolean isBleError;


    @Override
    protected void initData() {
        // Loads the device detail and configures the page from it. Everything runs in the success
        // callback, so nothing is set up on failure.
        new OkgoNetwork(mActivity).get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, false) {
            @Override
            public void onSuccess(Dev4gDetailBean bean, String msg) {
                result = bean.getResult();
                mDoorList = result.getDevice_telecontrol();
                device_validate_code = result.getDevice_validate_code();
                // Tells subscribers of "Refresh_UserManage" to reload once fresh detail arrives.
                EventBus.getDefault().post("Refresh_UserManage");
                ground_push_information = result.getGround_push_information();
                //地桩使用
                Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                if (ground_push_information != null) {
                    // The fix button is shown only for use type "10". It is never hidden here, so
                    // it stays visible if a later response differs.
                    if (ground_push_information.getUse_type().equals("10")) {
                        ivFix.setVisibility(View.VISIBLE);
                    }
                }
                zy_type_id = result.getZy_type_id();
                KLog.e("设备类型", zy_type_id);
                device_info = result.getDevice_info();
                expiration_time = device_info.getExpiration_time();
                getSeverTime(expiration_time);
                device_seria = result.getDevice_seria();
                // The default is "4". The Bluetooth branches may change it, and a selected remote
                // overrides it.
                String key_num = "4";
                // The type-specific setup runs only when the list item carried no zy_type_id.
                // Otherwise key_num stays "4" until a selected remote overrides it, and only the
                // remote and camera handling below runs.
                if (TextUtils.isEmpty(homeDataDevice.getZy_type_id())) {
                    if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("25")) {
                        ivBlueBg.setVisibility(View.VISIBLE);
                        llControl.setVisibility(View.GONE);
                        tvDingshi.setVisibility(View.GONE);
                        macAddressAndKey = device_info.getBluetooth_pwd();
                        try {
                            // bluetooth_pwd is read by position: chars 0-12 are the mac, 12-20 the
                            // key tail and 20-22 the BLE type. A value shorter than 20 chars makes
                            // substring throw and sets isBleError. Unlike the type 61 branch, this
                            // branch keeps going into the broadcast setup below.
                            macAddress = macAddressAndKey.substring(0, 12);
                            keyEnd = macAddressAndKey.substring(12, 20);
                        } catch (Exception e) {
                            e.printStackTrace();
                            isBleError = true;
                        }
                        try {
                            bleType = macAddressAndKey.substring(20, 22);

                            // The BLE type is saved under CURRENT_BLE_TYPE so that code outside
                            // this fragment can read the current type.
                            PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                            // Four-key types use keytValue "4444". All others fall back to three
                            // keys and "3333".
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
                        // When Bluetooth is off, the user is asked to enable it with request code
                        // 1 if permissions are already granted. Otherwise permission handling is
                        // delegated through the "Request_Permissions" event.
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


                        // Removing runnable2 before posting leaves at most one pending run, 500 ms
                        // out, even when several responses arrive.
                        if (isFirstrunable && runnable2 != null) {
                            handler.removeCallbacks(runnable2);
                            handler.postDelayed(runnable2, 500);


                        }

                        //发起广播
                        int[] key1 = {0, 0, 0, 0};
                        // 得 到 密 钥 后 四 位 整 数 数 组 保 存 在 int key4End []
                        String[] key4 = BluetoothUtils.stringToArray(keyEnd);
                        // key4End has only four slots, so a fifth entry from stringToArray throws
                        // ArrayIndexOutOfBoundsException. Each entry is parsed as hex, e.g. "A3"
                        // becomes 163 and "0F" becomes 15.
                        for (int i = 0; i < key4.length; i++) {
                            key4End[i] = Integer.valueOf(key4[i], 16);// 自动转成 10 进制
                        }
                        tongbu = BluetoothUtils.anlinEncrypt(key1, key4End);
                        String substring1 = tongbu.substring(0, 4);
                        String substring2 = tongbu.substring(4);
                        addressBefore4 = macAddress.substring(0, 4);
                        addressBehind = macAddress.substring(4);
                        // The UUID must read 8-4-4-4-12. tongbu is split after 4 chars, so it
                        // needs exactly 8 hex chars to fill two groups. macAddress supplies 4
                        // chars, then 8 chars plus "0002" to make the 12-digit last group.
                        // UUID.fromString throws IllegalArgumentException when the parts do not
                        // fit.
                        String uuid5 = "000000ff-" + substring1 + "-" + substring2 + "-" + addressBefore4 + "-" + addressBehind + "0002";
                        KLog.e("uuid5", uuid5);
                        uuid_service5 = UUID.fromString(uuid5);
                        stopAdvertising();
                        startAdvertising(uuid_service5, true);
                        // runnable fires after TIME, i.e. 10000 ms (10 s) after advertising
                        // starts.
                        handler.postDelayed(runnable, TIME);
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
                        // device_status comes straight from the response, and equals is called on
                        // it below, so the response must carry a status.
                        device_status = result.getDevice_status();
                        if (BleManager.getInstance().isBlueEnable()) {
                            device_validate_code = result.getDevice_validate_code();
                            if (!TextUtils.isEmpty(device_validate_code) && !TextUtils.isEmpty(macAddress)) {
                                // In the Wi-Fi/Bluetooth branch, Bluetooth control is enabled only
                                // when status is not "1". It also needs Bluetooth on, a non-empty
                                // validate code and a parsed mac.
                                if (!device_status.equals("1")) {
                                    isBleControl = true;
                                    if (isFirstrunable) {
                                        // Same single-pending rule for runnable2 as in the
                                        // broadcast branch. There is no null check here, so
                                        // runnable2 must already be assigned.
                                        handler.removeCallbacks(runnable2);
                                        handler.postDelayed(runnable2, 500);
                                    }
                                }
                            }
                        }
                        KLog.e("设备在线状态", "" + device_status);
                        // Status "1" shows the Wi-Fi-connected icon on the second title image. Any
                        // other value shows the disconnected icon.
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
                            // This return leaves onSuccess entirely, so the remote list, camera
                            // setup, adapter refresh and control mode below are all skipped for
                            // this response.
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
                                // Type 61 enables Bluetooth control whenever Bluetooth is on and
                                // the code and mac are present, whatever device_status says.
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
                        // For plain 4G types the Wi-Fi status icon goes on the first title image
                        // instead of the second.
                        if (device_status.equals("1")) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_wifilianjie);
                        } else {
                            titleBarRightImg.setImageResource(R.mipmap.icon_wifiweilianjie);
                        }
                    }
                }
                camera_right = result.getCamera_right();
                if (mDoorList.size() != 0) {
                    // devNum must be a valid index into mDoorList. It starts at 0, so the first
                    // remote is marked checked by default.
                    mDoorList.get(devNum).setCheck(true);
                    tvAddYkMessage.setVisibility(View.GONE);
                    // The selected remote's key_num replaces the value chosen from bleType above.
                    // For types 60, 61, 25 and 62 it is not applied again at the end, because
                    // controlMode was already called from bleType.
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

                            mDeviceInfo = new EZDeviceInfo();
                            try {
                                mDeviceInfo.setStatus(1);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            mDeviceInfo.setIsEncrypt(1);
                            mCameraInfo = new EZCameraInfo();
                            // Video level and the SD-card prompt flag are stored per camera, keyed
                            // by prefix plus serial. The level defaults to 0 and the prompt to
                            // shown (true).
                            int cameraLevel = PreferenceUtil.getInt(mActivity, "CAMERA_LEVEL" + cameraId, 0);
                            mCameraInfo.setVideoLevel(cameraLevel);
                            mCameraInfo.setDeviceSerial(cameraId);
                            mCameraInfo.setCameraNo(channelNo);
                            // The quality mode is read back from the camera info so that
                            // setVideoLevel uses the stored level.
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
                            // mLocalInfo is dereferenced here, so it must be set before a response
                            // with a permitted camera arrives.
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
                            // 10087 marks a camera the user lacks rights to. 10086 is used when
                            // there is no camera or no remote at all.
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

                    // Listeners receive the selected index together with that remote's ids and
                    // name.
                    EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, telecontrolBean.getId(), telecontrolBean.getCtwing_telecontrol_id(), telecontrolBean.getTelecontrol_name()));

                } else {
                    cameraId = "";
                    originalPassword = "";

                    // Types 60, 61, 25 and 62 with no remotes hide the remote area. All other
                    // types prompt the user to add a remote.
                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                        llYk.setVisibility(View.GONE);
                        rtvAddYk.setVisibility(View.GONE);
                        rlDxyYk.setVisibility(View.GONE);
                        tvAddYkMessage.setVisibility(View.GONE);
                    } else {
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
                // The adapter is refreshed on every success, including with an empty list.
                deviceDoor4GAdapter.setNewData(mDoorList);
                deviceDoor4GAdapter.notifyDataSetChanged();
                // Non-Bluetooth types take their key count from key_num: "3" gives three keys, and
                // any other value, including the default "4", gives four.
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

}
