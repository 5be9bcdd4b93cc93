package com.android.autohome.feature.home.dev4g.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.event.BleEncryTbCodeEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.mine.debt.ActiveLinkActivity;
import com.android.autohome.feature.mine.debt.ApplyUnlockActivity;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {

    private Bundle savedInstanceState;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;


    private String zy_type_id;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private String device_validate_code;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseData mAdvertiseData;
    private AdvertiseSettings mAdvertiseSettings;
    private UUID uuid_service5;
    private int devNum = 0;
    private Handler handler = new Handler();

    private String macAddress = "";
    private String bleType = "";

    /**
     * 命令编号
     */
    private String command;
    private String tongbu;
    private String tb32_40;
    private String encryptTBcode;
    private String keyEnd;
    int[] key4End = new int[4];
    private String statusCode;
    private String newMac;
    private String receiveByte31;
    private String before;
    private String behind;

    private int status = -1;
    private boolean link;
    private boolean isBleControl = false;
    private boolean isFirstSendTime;
    private boolean isFirstSendDebtTime;
    private boolean hadA4wifiKeyhash;
    private String hadA4wifiKeyhashStr;
    private boolean isFirstLinkBle;
    private boolean isTimeoutNoFind = false;
    Runnable runnable2;
    private int mTime;

    private void checkPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits one combined result for all requested permissions, here only
        // RECORD_AUDIO.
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
     * Rebuilds the advertised service UUID and restarts advertising with it. The last scan record
     * is preferred, with its bytes 16–19 encrypted by key4End. Otherwise the stored tongbu is used
     * as is, and only when both it and macAddress are set.
     */
    private void sendFF() {
        if (!TextUtils.isEmpty(receiveByte31)) {
            // Hex chars 32–40 are four bytes, which fill the four slots of byteTongbu.
            String tongbu = receiveByte31.substring(32, 40);
            int[] byteTongbu = new int[4];
            //拆分 byte4和byte5 为数组
            String[] tongBuOneString = BluetoothUtils.stringToArray(tongbu);
            for (int i = 0; i < tongBuOneString.length; i++) {
                byteTongbu[i] = Integer.valueOf(tongBuOneString[i], 16);
            }
            String anlinEncrypt = BluetoothUtils.anlinEncrypt(byteTongbu, key4End);
            // Laid out as 8-4-4-4-12 groups. With an 8-char anlinEncrypt result and mac
            // "A1B2C3D4E5F6" this gives "000000ff-xxxx-xxxx-A1B2-C3D4E5F60002".
            String uuid = "000000ff-" +
                    anlinEncrypt.substring(0, 4) + "-" +
                    anlinEncrypt.substring(4) + "-" +
                    macAddress.substring(0, 4) + "-" +
                    macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid);
            uuid_service5 = UUID.fromString(uuid);
            // The same callback is reused, and Android rejects starting a second advertisement on
            // a callback already in use, so the old one is stopped first.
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
     * Without location and Bluetooth permission this always posts "Refresh_BleSearch" and
     * advertises nothing; "Request_Permissions" is posted first only when requestPermission is
     * true.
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
        // This renames the phone's adapter itself, not only this advertisement, because
        // setIncludeDeviceName puts the adapter name into the payload.
        mBluetoothAdapter.setName("LB01");
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(mTime)//设置为0表示一直发送，
                .setConnectable(true)
                .build();
        // The legacy advertising payload holds 31 bytes: flags 3, TX power 3, the 128-bit service
        // UUID 18 and the name "LB01" 6, which comes to 30. A longer adapter name or another field
        // will not fit, and advertising then fails.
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
                // getString needs an attached fragment, so when detached or finishing this returns
                // without a toast.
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

    AdvertiseCallback mAdvertiseCallback;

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
            // Once connected, view and data are set up again. On disconnect the last scan record
            // is dropped, so sendFF falls back to tongbu.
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
                // Sticky, so subscribers that register later still get the latest code.
                EventBus.getDefault().postSticky(new BleEncryTbCodeEvent(encryptTBcode));
                statusCode = event.getStatusCode();
                if (mActivity.isActivityTop(Dev4GMainActivity.class, mActivity)) {
                    // runnable2 is cancelled and the connected icon restored only when the link
                    // was started as Bluetooth control.
                    if (null != runnable2 && isBleControl) {
                        handler.removeCallbacks(runnable2);
                        if (null != titleBarRightImg) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                        }
                        if (BleTypeUtils.wifiBlue(zy_type_id)) {
                            priority();
                        }
                    }

                    // "32" means the device accepted the command and "30" means the encrypted
                    // password failed.
                    if (statusCode.equals("32")) {
                        ToastUtil.showToast(getString(R.string.operation_success));
                        //根据发送指令判断   获取当前开门还是关门
                        String receivedCommand = event.getCommand();
                        KLog.e("蓝牙操作成功", receivedCommand);
                        // These command codes map to the same status numbers used in the scan
                        // path: 1 stop, 2 close, 3 open, 4 lock.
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
        // Scans are ignored while ActiveLinkActivity is on top.
        if (mActivity.isActivityTop(ActiveLinkActivity.class, mActivity)) {
            return;
        } else if (event != null) {//首先判断主页蓝牙入口的MAC与4GIO发来的mac是否匹配，

            boolean realBlue = BleTypeUtils.realBlue(zy_type_id);
            if (realBlue) {
                //真蓝牙
                if (!TextUtils.isEmpty(macAddress) && !TextUtils.isEmpty(device_validate_code)) {
                    String sendMac = event.getMacAddress();
                    // The scanned MAC may match either as stored or with its byte order reversed.
                    if (sendMac.equalsIgnoreCase(macAddress)) {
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
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                KLog.e("连接蓝牙", "macAddress:" + macAddress + "device_validate_code:" + device_validate_code);
                                isFirstLinkBle = false;
                            }
                        }
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        // macAddress must have an even length, or substring gets index -1.
                        // "A1B2C3D4E5F6" reverses to "F6E5D4C3B2A1".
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
                                    // From here on macAddress holds the reversed form. The event
                                    // then carries the reversed form, and later exact matches use
                                    // it.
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
                                    // Throws NumberFormatException if the text is not an integer.
                                    // The value is split in base 255, not 256: 600 gives high 2
                                    // and low 90, sent as "5a" then "02". From 65280 up the high
                                    // part needs three hex digits.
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
                                // With no lock time set, "06" with zero arguments is sent once
                                // instead.
                                if (isFirstSendDebtTime) {
                                    isFirstSendDebtTime = false;
                                    EventBus.getDefault().post(new BleNewArgsSetEvent("06", "00", "00"));
                                }
                            }
                        }
                    }

                    // Bytes from hex offset 18 pick the frame type. "06" carries the first 14
                    // keyhash bytes and "05" the last 14, both read from hex offset 32 to 60. Each
                    // half is kept only until the pair is complete.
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
                    if (!TextUtils.isEmpty(before) && !TextUtils.isEmpty(behind)) {
                        // 28 bytes in total are decoded as UTF-8. Both halves are cleared so the
                        // next pair starts over, and binding repeats only when the keyhash
                        // changes.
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

                    if (!TextUtils.isEmpty(command) && !command.equalsIgnoreCase("39")) {
                        //发送蓝牙操作结果
                        EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));
                    }

                    //32-40位发生变化时处理
                    if (!receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                        if (!TextUtils.isEmpty(tb32_40)) {
                            // Command "39" is reported only on a marker change and then cleared.
                            // Any other command is reported on every matching scan, above.
                            if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("39")) {
                                EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));
                                //处理完了置空
                                command = "";
                            }
                            // status is consumed once. It is logged and pushed, then reset to -1
                            // so a later change does not report it again.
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

                    // Posted for every scan that matches the MAC, whether or not anything changed.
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
}
