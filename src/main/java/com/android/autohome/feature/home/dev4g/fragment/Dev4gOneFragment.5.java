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
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundRelativeLayout;
import com.socks.library.KLog;
import com.videogo.openapi.EZPlayer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Home fragment for a 4G device. It combines camera playback, remote selection and Bluetooth
 * control.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {

    private int devNum = 0;
    private EZPlayer mEZPlayer;
    private List<DeviceTelecontrolBean> mDoorList;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private String telecontrol_id;
    private String ctwing_telecontrol_id;
    private String zy_type_id;

    private List<String> camera_right;
    private String cameraId;
    private String originalPassword;
    private String device_validate_code;
    private boolean isFirstrunable = true;

    private Handler handler = new Handler();
    private String macAddress = "";
    private String keyEnd;
    private String bleType = "";
    private String keytValue = "3333";
    private String macAddressAndKey;

    private int TIME = 10000;

    private String receiveByte31;
    private String tongbu;
    private String addressBefore4;
    private String addressBehind;
    private UUID uuid_service5;
    int[] key4End = new int[4];
    private String device_status = "1";
    private boolean isBleControl = false;
    private boolean isFirstShowSD;
    private int mStatus;
    private boolean isBleError;

    Runnable runnable2;
    Runnable runnable;

    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;

    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.iv_blue_bg)
    ImageView ivBlueBg;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.realplay_sound_btn)
    ImageButton mRealPlaySoundBtn;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.textview_qxd)
    TextView textviewQxd;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.iv_xuanzhuan)
    ImageView ivXuanzhuan;
    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;
    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;
    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;
    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;
    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;
    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;
    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;
    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    /**
     * Every direction, stop and lock button is routed to this fragment's onTouch, so both press
     * and release reach one handler.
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
        ivMode3Down4key.setOnTouchListener(this);
    }

    /**
     * Configures the screen for one device based on zy_type_id. It parses the Bluetooth address,
     * key and type from bluetooth_pwd, picks the three- or four-key layout, and for Bluetooth
     * types starts advertising on a UUID derived from the key.
     */
    private void initBleData(Dev4gListData.DeviceBean deviceBean) {
        device_status = deviceBean.getDevice_status();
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
                // bluetooth_pwd is read as 12 characters of mac address, then 8 characters of key
                // tail, then 2 characters of Bluetooth type. A null or short value is caught and
                // only sets isBleError. macAddress then keeps its earlier value, which is "" on
                // first use.
                macAddress = macAddressAndKey.substring(0, 12);
                keyEnd = macAddressAndKey.substring(12, 20);
            } catch (Exception e) {
                e.printStackTrace();
                isBleError = true;
            }
            try {
                // This has its own try so a 20-character value still yields mac and key. If it
                // fails, keytValue and the control mode keep their previous values.
                bleType = macAddressAndKey.substring(20, 22);
                // Saved so other screens can read the type of the device shown here.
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
            // When Bluetooth is off, permissions are requested first. The system enable dialog is
            // shown only once both location and Bluetooth permissions are held.
            if (!BleManager.getInstance().isBlueEnable()) {
                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                    // The string event must match the subscriber's expected value exactly, or no
                    // permission request is made.
                    EventBus.getDefault().post("Request_Permissions");
                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The result comes back to onActivityResult with request code 1.
                    startActivityForResult(enableBtIntent, 1);
                }
            }

            llRight.setVisibility(View.VISIBLE);
            titleBarRightImg.setVisibility(View.VISIBLE);
            if (isFirstrunable) {
                // Removing before posting collapses repeated calls within 500 ms into a single
                // pending run of runnable2.
                handler.removeCallbacks(runnable2);
                handler.postDelayed(runnable2, 500);
            }

            // derive the advertising service UUID from the key tail and the mac address
            int[] syncSeed = {1, 6, 8, 8};
            String[] keyParts = BluetoothUtils.stringToArray(keyEnd);
            for (int i = 0; i < keyParts.length; i++) {
                // Each part is parsed as hex, so "1A" becomes 26. key4End has exactly four slots,
                // so more than four parts throws, and a part that is not hex throws
                // NumberFormatException. Neither is caught here.
                key4End[i] = Integer.valueOf(keyParts[i], 16);
            }
            tongbu = BluetoothUtils.anlinEncrypt(syncSeed, key4End);
            KLog.e("tongbu", tongbu);
            // tongbu must be at least 4 characters, or substring throws here, outside any try
            // block.
            String tongbuHead = tongbu.substring(0, 4);
            String tongbuTail = tongbu.substring(4);
            addressBefore4 = macAddress.substring(0, 4);
            addressBehind = macAddress.substring(4);
            // The UUID has groups of 8-4-4-4-12 characters only when tongbu is 8 characters and
            // macAddress is 12. For a mac of "AABBCCDDEEFF", the last two groups are "AABB" and
            // "CCDDEEFF0002".
            String uuidString = "000000ff-" + tongbuHead + "-" + tongbuTail + "-" + addressBefore4 + "-" + addressBehind + "0002";
            KLog.e("uuid5", uuidString);
            uuid_service5 = UUID.fromString(uuidString);
            // Stopping first ensures the new advertisement replaces any running one rather than
            // running alongside it.
            stopAdvertising();
            startAdvertising(uuid_service5, true);
            // runnable fires after TIME, which is 10000 ms (10 s). This call is made on every pass
            // through this branch.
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
                // The assignment inside the condition updates device_validate_code only when
                // Bluetooth is enabled. Otherwise the field keeps its last value.
                if (!TextUtils.isEmpty(device_validate_code = deviceBean.getDevice_validate_code()) && !TextUtils.isEmpty(macAddress)) {
                    // Bluetooth control is armed only when device_status is not "1". Status "1"
                    // instead selects the connected WiFi icon below.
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
                // Unlike the 60/62/25 branch, type 61 schedules runnable2 only when a validate
                // code and a mac address are both present.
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
        // For types outside the Bluetooth set, key_num is never changed above. initYKQ later sets
        // the mode from the selected remote's own key_num.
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
     * Replaces the remote list with the given one and selects the remote at devNum. It enables
     * camera controls only for a bound camera whose serial is in camera_right.
     */
    private void initYKQ(List<DeviceTelecontrolBean> list) {

        // The same list instance is reused across calls and refilled in place. A null argument
        // makes addAll throw.
        if (mDoorList == null) {
            mDoorList = new ArrayList<>();
        }
        mDoorList.clear();
        mDoorList.addAll(list);
        // An empty list clears the camera selection and greys out every camera control.
        if (mDoorList.size() == 0) {
            cameraId = "";
            originalPassword = "";
            // Bluetooth-only types hide the add-remote controls. Other types show them so a remote
            // can be added.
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
            // The player is released before mStatus is reset to 0, so no stale stream stays
            // attached after the camera is cleared.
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
            // devNum must be a valid index into the new list, or this throws. It starts at 0.
            mDoorList.get(devNum).setCheck(true);
            tvAddYkMessage.setVisibility(View.GONE);

            ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
            telecontrol_id = mDoorList.get(devNum).getId();
            DeviceTelecontrolBean.CameraBean camera = mDoorList.get(devNum).getCamera();
            if (camera != null) {
                // camera_right must be non-null. A bound camera is used only when its serial
                // appears in this list. Otherwise it is treated like no camera.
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
                    // 10087 marks a bound but unshared camera. 10086 is used both for an empty
                    // list and for a remote with no camera.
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
            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, mDoorList.get(devNum).getId(), mDoorList.get(devNum).getCtwing_telecontrol_id(), mDoorList.get(devNum).getTelecontrol_name()));
            // Non-Bluetooth types take their three- or four-key layout from the selected remote.
            // Bluetooth types take it from the type code in bluetooth_pwd.
            if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("62") && !zy_type_id.equals("25")) {
                String key_num = mDoorList.get(devNum).getKey_num();
                if (key_num.equalsIgnoreCase("3")) {
                    controlMode(3);
                } else {
                    controlMode(4);
                }
            }
        }

        // The adapter is refreshed last, after the selected item has been marked checked at
        // devNum.
        deviceDoor4GAdapter.setNewData(mDoorList);
        deviceDoor4GAdapter.notifyDataSetChanged();
    }

}
