package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
import com.android.autohome.feature.home.fragemnt.camra.EzCameraFragment;
import com.android.autohome.feature.home.fragemnt.camra.TuYaCameraFragment;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundRelativeLayout;
import com.socks.library.KLog;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {

    private String zy_type_id;

    @BindView(R.id.img_door)
    ImageView ivBlueBg;

    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;


    private String device_status = "1";


    private List<DeviceTelecontrolBean> mDoorList;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private Dev4gDetailBean.ResultBean result;
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private int devNum = 0;
    private int channelNo = 1;

    private String ctwing_telecontrol_id;
    private String telecontrol_id;
   private String macAddressAndKey ;
    private String macAddress="";
    private String keyEnd;
    private String bleType="";
    private String device_validate_code;
    private String receiveByte31;
    private boolean isFirstrunable = true;
    private boolean isBleError;

    //广告设置，定时时间10000为10秒
    private int TIME = 10000;

   private  String tongbu;
    private   String keytValue ="3333";
    int[] key4End = new int[4];

    private Handler handler = new Handler();

    private   String  addressBefore4;
    private   String  addressBehind;
    SoundPool soundPool;
    int soundID;

    private boolean isBleControl = false;


    Runnable runnable;

    Runnable runnable2;

    private UUID uuid_service5;

    /**
     * Fills the Bluetooth fields from the device's bluetooth_pwd, whose layout is: characters 0–12
     * are the MAC address, 12–20 are the key, and 20–22 are the BLE type. It then shows the
     * controls for zy_type_id and sets the 3- or 4-key mode.
     */
    private void initBleData(Dev4gListData.DeviceBean dataBean) {
        device_status = dataBean.getDevice_status();
        // Only the Bluetooth branches lower this to "3". Every other type leaves it at "4" here,
        // and initYKQ picks the mode again from the selected remote.
        String key_num = "4";
        {
            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equals("25")) {
                ivBlueBg.setVisibility(View.VISIBLE);
                tvDingshi.setVisibility(View.GONE);
                macAddressAndKey = dataBean.getBluetooth_pwd();
                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                // If bluetooth_pwd is null or shorter than 20 characters, macAddress and keyEnd
                // keep their previous values (initially "" and null) and isBleError is set.
                try {
                    macAddress = macAddressAndKey.substring(0, 12);
                    keyEnd = macAddressAndKey.substring(12, 20);
                } catch (Exception e) {
                    e.printStackTrace();
                    isBleError = true;
                }
                try {
                    // A pwd of exactly 20 characters fails here. bleType then stays at its
                    // previous value ("" at first), and the key mode is not changed.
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
                }
                llRight.setVisibility(View.VISIBLE);
                titleBarRightImg.setVisibility(View.VISIBLE);
                if (isFirstrunable) {
                    // Removing the pending run first keeps at most one runnable2 queued when this
                    // method runs again within 500 ms.
                    handler.removeCallbacks(runnable2);
                    handler.postDelayed(runnable2, 500);
                }
                int[] syncData = {1, 6, 8, 8};
                // With no key, nothing is advertised and no RefreshByte31Event is posted.
                if (!TextUtils.isEmpty(keyEnd)) {
                    String[] keyParts = BluetoothUtils.stringToArray(keyEnd);
                    // key4End has only 4 slots, so keyEnd must split into at most four parts. Each
                    // part is parsed as hex, and a non-hex part throws NumberFormatException,
                    // which is not caught here.
                    for (int i = 0; i < keyParts.length; i++) {
                        key4End[i] = Integer.valueOf(keyParts[i], 16);
                    }
                    // The sync code comes from encrypting the fixed {1, 6, 8, 8} with the device
                    // key.
                    tongbu = BluetoothUtils.anlinEncrypt(syncData, key4End);
                    KLog.e("tongbu", tongbu);
                    // tongbu needs at least 4 characters, and macAddress needs at least 4, or
                    // substring throws.
                    String tongbuBefore = tongbu.substring(0, 4);
                    String tongbuBehind = tongbu.substring(4);
                    addressBefore4 = macAddress.substring(0, 4);
                    addressBehind = macAddress.substring(4);
                    // 000000ff- + 同步码前4位 - 同步码后4位 - mac地址前四位 - mac地址后八位+0002
                    String uuidStr = "000000ff-" + tongbuBefore + "-" + tongbuBehind + "-"
                            + addressBefore4 + "-" + addressBehind + "0002";
                    KLog.e("uuid5", uuidStr);
                    // Only well-formed 8-4-4-4-12 text is accepted, so tongbu must give 4+4
                    // characters and macAddress must be 12. For example, MAC "A1B2C3D4E5F6" gives
                    // the last two groups "A1B2" and "C3D4E5F60002".
                    uuid_service5 = UUID.fromString(uuidStr);
                    // Stop first so only the UUID just built is advertised.
                    stopAdvertising();
                    startAdvertising(uuid_service5, true);
                    // runnable fires TIME ms (10 s) after advertising starts.
                    handler.postDelayed(runnable, TIME);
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
                // Re-read because the status picks the Wi-Fi icon below.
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
                        // Unlike types 60/62/25, type 61 does not advertise. It enables Bluetooth
                        // control whenever Bluetooth is on and both the validate code and the MAC
                        // are present, whatever the device status.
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
        // Only non-Bluetooth types get their mode from key_num. The Bluetooth types already set it
        // from bleType above.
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
     * Copies list into mDoorList and marks the remote at devNum as selected. It then builds one
     * camera fragment per remote, in the same order as the adapter rows. list must not be null,
     * and devNum must be a valid index when the list is not empty.
     */
    private void initYKQ(List<DeviceTelecontrolBean> list) {
        if (mDoorList == null) mDoorList = new ArrayList<>();
        mDoorList.clear();
        mDoorList.addAll(list);

        if (mDoorList.size() != 0) {
            // Throws IndexOutOfBoundsException if the list shrank below devNum + 1.
            mDoorList.get(devNum).setCheck(true);
            tvAddYkMessage.setVisibility(View.GONE);
            ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
            telecontrol_id = mDoorList.get(devNum).getId();
            DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(devNum);
            DeviceTelecontrolBean.CameraBean deviceTelecontrolBeanCamera = mDoorList.get(devNum).getCamera();
            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));
            String  key_num= mDoorList.get(devNum).getKey_num();
            if (!zy_type_id.equals("61") && !zy_type_id.equals("60") && !zy_type_id.equals("62") && !zy_type_id.equals("25")){
                // A null key_num throws here. Any value other than "3" means 4-key mode.
                if (key_num.equalsIgnoreCase("3")) {
                    controlMode(3);
                } else {
                    controlMode(4);
                }
            }

        } else {
            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("62") || zy_type_id.equals("25")){
                llYk.setVisibility(View.GONE);
                rtvAddYk.setVisibility(View.GONE);
                rlDxyYk.setVisibility(View.GONE);
                tvAddYkMessage.setVisibility(View.GONE);
                // With no remotes, Bluetooth types show the add-remote area only for BLE types A3
                // and A2.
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


        // Rebuilt on every call, so mFragments index i always matches mDoorList index i.
        mFragments.clear();


        for (int i = 0; i < mDoorList.size(); i++) {
            DeviceTelecontrolBean.CameraBean camera = mDoorList.get(i).getCamera();
            if (camera != null) {
                // A camera without a serial, a camera type other than "1" or "6", or no camera at
                // all each get an empty EzCameraFragment. This keeps one fragment per remote. A
                // null camera type throws at equals.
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
        // Must run after mFragments is filled.
        initFragment();

        //刷新主动状态
        deviceDoor4GAdapter.setNewData(mDoorList);
        deviceDoor4GAdapter.notifyDataSetChanged();
    }

    private BluetoothStateBroadcastReceive mReceive;

    private void registerBluetoothReceiver() {
        // The same receiver is reused until unregisterBluetoothReceiver clears it.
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

    private void unregisterBluetoothReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        // Clearing mReceive makes repeated calls do nothing.
        if (mReceive != null) {
            mActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }


    private void initSound() {
        soundPool = new SoundPool.Builder().build();
        // Loading is asynchronous, so a play call before it finishes makes no sound.
        soundID = soundPool.load(mActivity, R.raw.qipao, 1);
    }

    private void playSound() {
        // The sound setting is stored under the current user's id and defaults to false, so
        // nothing plays until it is turned on.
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
        // Only Wi-Fi plus Bluetooth devices change icons here. Other types keep the icons set in
        // initBleData.
        if (BleTypeUtils.wifiBlue(zy_type_id)) {
            //无线网关优先级 如果蓝牙连接 显示蓝牙 图标 如果没有连接蓝牙 且wifi连接 则显示wifi 图标
            if (isBleControl) {
                //蓝牙连接
                titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                // While Bluetooth is in control, the Wi-Fi icon always shows as not connected.
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);
            } else {
                //蓝牙未连接 显示wifi
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                //蓝牙未连接才展示wifi连接状态
                titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
            }
        }
    }

}
