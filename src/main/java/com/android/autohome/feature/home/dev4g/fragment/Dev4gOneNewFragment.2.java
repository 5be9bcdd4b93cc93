package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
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
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.thingclips.smart.sdk.bean.DeviceBean;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Control page for one 4G device. It loads the device detail, configures Bluetooth, Wi-Fi
 * Bluetooth or plain remote mode from zy_type_id, and keeps one camera fragment per remote.
 */
public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.img_door)
    ImageView ivBlueBg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.rtv_add_yk)
    RoundRelativeLayout rtvAddYk;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;
    @BindView(R.id.ll_yk)
    LinearLayout llYk;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.iv_fix)
    ImageView ivFix;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;
    private boolean isBleError;
    private List<DeviceTelecontrolBean> mDoorList;
    private DeviceDoor4GAdapter deviceDoor4GAdapter;
    private BaseFragment mFragmentContent;
    private int devNum = 0;
    private int channelNo = 1;
    private String device_seria, telecontrol_id, device_validate_code, ctwing_telecontrol_id, zy_type_id;
    private String device_id;
    private String relation_id;
    private String macAddressAndKey;
    private String device_status = "1";
    private String bleType = "";
    private String keytValue = "3333";
    private UUID uuid_service5;
    private String macAddress = "";
    private String keyEnd;
    int[] key4End = new int[4];
    private String tongbu;
    private String addressBefore4;
    private String addressBehind;
    private boolean isFirstrunable = true;
    private Handler handler = new Handler();
    private int TIME = 10000;
    Runnable runnable2;
    Runnable runnable;
    private String receiveByte31;
    private String deviceType;
    private String expiration_time;
    private Dev4gDetailBean.ResultBean result;
    private Dev4gListData dataBean;
    private Dev4gListData.DeviceBean homeDataDevice;
    private List<String> camera_right;
    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private boolean isFirstLoadFragment = true;
    private boolean isBleControl = false;


    /**
     * Fetches the device detail and rebuilds all state and views from it. It can run more than
     * once, and later runs also rebuild the camera fragments.
     */
    @Override
    protected void initData() {
        new OkgoNetwork(mActivity).
                get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>
                        (mActivity, Dev4gDetailBean.class, false) {
                    @Override
                    public void onSuccess(Dev4gDetailBean bean, String Code) {
                        result = bean.getResult();
                        // This keeps dataBean's device remote list in step with this response.
                        dataBean.getDevice().setDevice_telecontrol(result.getDevice_telecontrol());
                        KLog.e("电信云设备信息", new Gson().toJson(result));
                        deviceType = result.getDevice_type();
                        mDoorList = result.getDevice_telecontrol();
                        device_validate_code = result.getDevice_validate_code();
                        KLog.e("device_validate_code", device_validate_code);
                        // The "Refresh_UserManage" event is posted on every successful detail
                        // response.
                        EventBus.getDefault().post("Refresh_UserManage");
                        ground_push_information = result.getGround_push_information();
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        // ivFix is only ever shown here, never hidden, so it stays visible on
                        // later responses.
                        if (ground_push_information != null && ground_push_information.getUse_type().equals("10")) {
                            ivFix.setVisibility(View.VISIBLE);
                        }

                        zy_type_id = result.getZy_type_id();
                        KLog.e("设备类型", zy_type_id);

                        device_info = result.getDevice_info();
                        expiration_time = device_info.getExpiration_time();
                        getSeverTime(expiration_time);
                        device_seria = result.getDevice_seria();
                        // Device type "5" also loads the device details by serial.
                        if (deviceType.equals("5")) {//获取图雅中设备信息

                            getTuYaInfo(device_seria);
                        }
                        String key_num = "4";
                        // The device-type UI setup runs only when the home list entry has no
                        // zy_type_id of its own. The remote list handling below runs either way.
                        if (TextUtils.isEmpty(homeDataDevice.getZy_type_id())) {
                            if (zy_type_id.equals("60") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("25")) {
                                ivBlueBg.setVisibility(View.VISIBLE);
                                tvDingshi.setVisibility(View.GONE);
                                macAddressAndKey = device_info.getBluetooth_pwd();
                                KLog.e("macAddressAndKey", "" + macAddressAndKey);
                                try {
                                    // bluetooth_pwd is read as fixed-width fields: characters 0-11
                                    // are the MAC address with no separators, 12-19 are keyEnd,
                                    // and 20-21 are bleType, so a full value needs at least 22
                                    // characters. If it is shorter than 20, isBleError is set and
                                    // macAddress and keyEnd keep their earlier values.
                                    macAddress = macAddressAndKey.substring(0, 12);
                                    keyEnd = macAddressAndKey.substring(12, 20);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isBleError=true;
                                }
                                try {
                                    // If the value has 20 or 21 characters, MAC and key are set
                                    // but this substring throws. isBleError is then set, and
                                    // bleType and keytValue keep their previous values ("" and
                                    // "3333" on the first load).
                                    bleType = macAddressAndKey.substring(20, 22);
                                    // The BLE type is persisted under "CURRENT_BLE_TYPE" before
                                    // the key count is decided.
                                    PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                                    // Four-key types use mode 4 and "4444". All others use mode 3,
                                    // "3333" and key_num "3".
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
                                // Unlike the "61" branch, this branch still schedules runnable2
                                // and starts advertising when Bluetooth is off. The toast and the
                                // permission or enable request run first.
                                if (!BleManager.getInstance().isBlueEnable()) {
                                    ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                        // Without location and Bluetooth permissions, an event
                                        // asks a subscriber to request them. Otherwise the system
                                        // enable dialog opens with request code 1.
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
                                    handler.removeCallbacks(runnable2);
                                    handler.postDelayed(runnable2, 500);
                                }
                                if (!TextUtils.isEmpty(keyEnd)) {
                                    int[] syncData = {1, 6, 8, 8};
                                    String[] keyParts = BluetoothUtils.stringToArray(keyEnd);
                                    for (int i = 0; i < keyParts.length; i++) {
                                        // Each key part is parsed as hex, so "1A" becomes 26.
                                        // key4End holds exactly four entries, so keyEnd must split
                                        // into no more than four parts.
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
                                    // Advertising is stopped before being restarted with the newly
                                    // built service UUID.
                                    stopAdvertising();
                                    startAdvertising(uuid_service5, true);
                                    // runnable runs TIME (10000 ms) after advertising starts.
                                    handler.postDelayed(runnable, TIME);
                                    // Subscribers get the MAC, key and BLE type only after
                                    // advertising has been started.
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
                                // Status "1" shows icon_wifilianjie, and any other status shows
                                // icon_wifiweilianjie.
                                if (device_status.equals("1")) {
                                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifilianjie);
                                } else {
                                    titleBarRightImg2.setImageResource(R.mipmap.icon_wifiweilianjie);

                                }
                            } else {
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
                                        // Only this branch returns on a malformed key. That skips
                                        // the remote list, the adapter refresh and the fragment
                                        // rebuild below. The 60/62/25 branch keeps going in the
                                        // same case.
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

                        camera_right = result.getCamera_right();
                        if (mDoorList.size() != 0) {
                            mDoorList.get(devNum).setCheck(true);
                            tvAddYkMessage.setVisibility(View.GONE);
                            // key_num starts as "4" and is replaced by the selected remote's value
                            // whenever at least one remote exists.
                            key_num = mDoorList.get(devNum).getKey_num();
                            KLog.e("key_num", key_num);
                            ctwing_telecontrol_id = mDoorList.get(devNum).getCtwing_telecontrol_id();
                            telecontrol_id = mDoorList.get(devNum).getId();
                            DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(devNum);
                            DeviceTelecontrolBean.CameraBean camera = mDoorList.get(devNum).getCamera();
                            if (camera != null) {
                                String device_seria = camera.getDevice_seria();
                                // Camera management opens only when the user's camera_right
                                // contains this serial and the per-serial "CAMERA_SD_DIALOG"
                                // preference is still true. It defaults to true.
                                if (camera_right.contains(camera.getDevice_seria())) {
                                    boolean camera_sd = PreferenceUtil.getBoolean(mActivity, "CAMERA_SD_DIALOG" + device_seria, true);
                                    if (camera_sd) {
                                        cameraManage(camera.getDevice_seria());
                                    }
                                }
                            }
                            EventBus.getDefault().post(new RefreshDoorInfo4gEvent(devNum, deviceTelecontrolBean.getId(), deviceTelecontrolBean.getCtwing_telecontrol_id(), deviceTelecontrolBean.getTelecontrol_name()));
                        } else {
                            if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("25") || zy_type_id.equals("62")) {
                                llYk.setVisibility(View.GONE);
                                rtvAddYk.setVisibility(View.GONE);
                                rlDxyYk.setVisibility(View.GONE);
                                tvAddYkMessage.setVisibility(View.GONE);
                                // Bluetooth types with no remotes hide the add-remote controls,
                                // except for bleType A3 or A2, which keep them visible.
                                if (bleType.equalsIgnoreCase("A3") || bleType.equalsIgnoreCase("A2")) {
                                    tvAddYkMessage.setVisibility(View.VISIBLE);
                                    llYk.setVisibility(View.VISIBLE);
                                    rtvAddYk.setVisibility(View.VISIBLE);
                                    rlDxyYk.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Non-Bluetooth types with no remotes open the add-remote dialog
                                // on every response that returns an empty list.
                                showAddRemoteDialog();
                                tvAddYkMessage.setVisibility(View.VISIBLE);
                                llYk.setVisibility(View.VISIBLE);
                                rtvAddYk.setVisibility(View.VISIBLE);
                                rlDxyYk.setVisibility(View.VISIBLE);
                            }
                        }
                        deviceDoor4GAdapter.setNewData(mDoorList);
                        deviceDoor4GAdapter.notifyDataSetChanged();

                        // The first response skips this rebuild. From the second response on, one
                        // camera fragment is built per remote in list order, so fragment i belongs
                        // to remote i.
                        if (!isFirstLoadFragment) {
                            mFragments.clear();
                            for (int i = 0; i < mDoorList.size(); i++) {
                                DeviceTelecontrolBean deviceTelecontrolBean = mDoorList.get(i);
                                DeviceTelecontrolBean.CameraBean camera = deviceTelecontrolBean.getCamera();
                                if (camera != null) {
                                    // An empty serial, a device_type other than "1" or "6", or no
                                    // camera at all each yield an EzCameraFragment with empty
                                    // serial and code. "6" yields a TuYaCameraFragment.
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
                                    // devNum selects the fragment of the chosen remote. If it is
                                    // past the end of the list, the exception is caught and the
                                    // first fragment is shown instead.
                                    switchContent(mFragmentContent, mFragments.get(Integer.valueOf(devNum)));
                                } catch (Exception e) {
                                    KLog.e("相机数据", e.getMessage() + "Ss");
                                    switchContent(mFragmentContent, mFragments.get(0));
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Cleared after the first response so that every later response rebuilds
                        // the fragments.
                        isFirstLoadFragment = false;
                        // Bluetooth types 60/61/62/25 already chose their control mode from
                        // bleType above. All other types take it from key_num: "3" gives mode 3,
                        // and any other value gives mode 4.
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

}
