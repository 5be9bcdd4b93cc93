package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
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
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.socks.library.KLog;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.umeng.analytics.MobclickAgent;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Matches scanned devices to this device's MAC, advertises the command UUID, and reports actions
 * confirmed by BLE link results or by sync-code changes.
 */
public class Dev4gOneNewFragment extends BaseFragment implements View.OnTouchListener {

    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;

    private String receiveByte31;
    private String macAddress = "";
    private String bleType = "";
    private String statusCode;
    private String encryptTBcode;
    private String newMac;
    private boolean link;
    private boolean isBleControl = false;

    private int mTime;

    private String before;
    private String behind;
    private boolean hadA4wifiKeyhash;
    private String hadA4wifiKeyhashStr;

    private String command;
    public CountTimer countTimerView;
    private String deviceType;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    private String device_validate_code;
    private String keyEnd;
    private AdvertiseData mAdvertiseData;
    private AdvertiseSettings mAdvertiseSettings;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private IThingDevice mDevice;
    private Bundle savedInstanceState;
    private String tb32_40;
    private String tongbu;
    private UUID uuid_service5;
    private String zy_type_id;
    private int devNum = 0;
    /**
     * Bound to the Looper of the thread that creates the fragment; runnable and runnable2 run
     * there.
     */
    private Handler handler = new Handler();
    int[] key4End = new int[4];
    /**
     * -1 means no action is waiting for confirmation; 1 to 4 are stop, close, open and lock.
     */
    private int status = -1;
    private boolean isTimeoutNoFind = false;
    Runnable runnable2;
    Runnable runnable;
    private boolean isFirstSendTime;
    private boolean isFirstSendDebtTime;
    private boolean isFirstLinkBle;


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Dev4gOneFragment"); //统计页面
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd("Dev4gOneFragment");
        if (countTimerView != null) {
            countTimerView.cancel();
        }
        // Cleared so other screens do not see this fragment's type after it is gone.
        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", ""); //清空当前蓝牙类型

        handler.removeCallbacks(runnable2);
        handler.removeCallbacks(runnable);
        unregisterBluetoothReceiver();
        stopAdvertising();
        // Disconnects every BleManager device, not only this one.
        BleManager.getInstance().disconnectAllDevice();
        if (!TextUtils.isEmpty(deviceType)) {
            if (deviceType.equals("5")) {
                //涂鸦设备 注销监听
                if (mDevice != null)
                    mDevice.unRegisterDevListener();
            }
        }
    }


    private void sendFF() {
        if (!TextUtils.isEmpty(receiveByte31)) {
            // receiveByte31 needs at least 40 characters. a2 has four slots, so more than four
            // elements from stringToArray would throw.
            String code2uuid = receiveByte31.substring(32, 40);
            int[] a2 = new int[4];
            String[] b2 = BluetoothUtils.stringToArray(code2uuid);
            for (int i = 0; i < b2.length; i++) {
                a2[i] = Integer.valueOf(b2[i], 16);
            }
            String substring2 = BluetoothUtils.anlinEncrypt(a2, key4End);
            // UUID.fromString needs the 8-4-4-4-12 layout, so substring2 must be 8 hex characters
            // and macAddress 12. For mac "AABBCCDDEEFF" the last two groups are "AABB" and
            // "CCDDEEFF0002".
            String uuid2 = "000000ff-" + substring2.substring(0, 4) + "-" + substring2.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid2);
            uuid_service5 = UUID.fromString(uuid2);
            // Stops the previous advertisement first, since both use mAdvertiseCallback and a
            // callback already in use cannot start a second one.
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
        KLog.e("激活", "stopAdvertising");
        if (!mActivity.hasLocationAndBlueToothPermissions())
            return;//没有权限时不停止广播

        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    private BluetoothAdapter mBluetoothAdapter;

    //开始广播
    private void startAdvertising(UUID uuid, boolean isFromBroadcast) {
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
        // setName renames the phone's Bluetooth adapter for all apps, and setIncludeDeviceName
        // puts this name in the advertisement.
        mBluetoothAdapter.setName("LB01");
        //低延迟、最高信号
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(mTime)//广播超时时长. 0表示没有时间限制,最大180s
                .setConnectable(true)//能够被连接
                .build();
        // Payload budget: flags take 3 bytes, the 128-bit service UUID 18, TX power 3 and the name
        // "LB01" 6. That makes 30 of the 31 bytes a legacy advertisement allows, so a longer
        // adapter name makes the advertisement fail through mAdvertiseCallback.
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(uuid)).build();
        //不支持BLE广播的手机返回null
        KLog.e("创建mBluetoothLeAdvertiser", "mBluetoothLeAdvertiser");
        // The advertiser is also null while Bluetooth is off; the else branch tells the two cases
        // apart with BleManager.isBlueEnable.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        } else {
            if (BleManager.getInstance().isBlueEnable()) {
                // getString needs the fragment attached, hence the check before each toast.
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

    AdvertiseCallback mAdvertiseCallback;

    private void sendEventToUmeng(String type) {
        Map map = new HashMap();
        map.put("type", type);
        map.put("time", TimeUtil.getHour() + "点");
        MobclickAgent.onEventObject(mActivity, "operationDoor1", map);
    }


    private void sendDevTypeToUmeng(String zy_type_id, String devType, String keyhash) {
        Map map = new HashMap<String, Object>();
        map.put("devTypeId", zy_type_id); //设备类型id
        map.put("devType", devType); //设备类型
        map.put("keyhash", keyhash);
        MobclickAgent.onEventObject(mActivity, "devType", map);
    }

    @Subscribe//蓝牙连接状态变化
    public void onEvent(BleLinkEvent event) {
        // Events are ignored until macAddress is known.
        if (event == null || TextUtils.isEmpty(macAddress)) return;
        if (event.isLink()) {
            initView(savedInstanceState);
            initData();
        } else {
            // With receiveByte31 empty, sendFF falls back to building the UUID from tongbu.
            receiveByte31 = "";
            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
        }
    }


    @Subscribe//连接蓝牙结果回调
    public void onEvent(LinkBleSuccessEvent event) {
        if (event == null || TextUtils.isEmpty(macAddress)) return;
        link = event.isLink();
        mActivity.dismissDialog();//关闭进度框
        if (link) {
            encryptTBcode = event.getEncryptTBcode();
            // Posted sticky so subscribers that register later still receive the code.
            EventBus.getDefault().postSticky(new BleEncryTbCodeEvent(encryptTBcode));//蓝牙开门密码
            statusCode = event.getStatusCode();//32 成功  30 失败

            // The code is posted before this check, but toasts, logs and pushes happen only while
            // Dev4GMainActivity is on top.
            if (!mActivity.isActivityTop(Dev4GMainActivity.class, mActivity))
                return;
            // The timeout task is cleared here only when isBleControl is set.
            if (runnable2 != null && isBleControl) {//连接成功 则清空超时任务
                handler.removeCallbacks(runnable2);
                if (titleBarRightImg != null)
                    titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                if (BleTypeUtils.wifiBlue(zy_type_id)) {//wifi 门锁 触发优先处理事件
                    priority();
                }
            }
            if (statusCode.equals("32")) {
                ToastUtil.showToast(getString(R.string.operation_success));
                String command = event.getCommand();
                KLog.e("蓝牙操作成功", command);
                // Command codes map to the same state numbers used by status: 1 stop, 2 close, 3
                // open, 4 lock.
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
        // Scan results are ignored while ActiveLinkActivity is on top.
        if (mActivity.isActivityTop(ActiveLinkActivity.class, mActivity)) return;
        if (event != null) {
            String newsMac = event.getMacAddress();
            if (BleTypeUtils.realBlue(zy_type_id)) {//真蓝牙设备 连接蓝牙
                if (!TextUtils.isEmpty(macAddress) && !TextUtils.isEmpty(device_validate_code)) {
                    if (newsMac.equalsIgnoreCase(macAddress)) {
                        newMac = newsMac;
                        //组装带冒号的mac地址
                        StringBuilder builder = new StringBuilder();
                        // Inserts a colon after every second character except the last:
                        // "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF", the form
                        // BleManager.isConnected is queried with.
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
                            // isFirstLinkBle limits this to one connect request until it is set
                            // again.
                            if (isFirstLinkBle) {
                                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                KLog.e("连接蓝牙", "macAddress:" + macAddress + "device_validate_code:" + device_validate_code);
                                isFirstLinkBle = false;
                            }
                        }
                    } else {//mac地址可能是按字节反序的
                        StringBuffer sb = new StringBuffer();
                        // Reverses the byte order two characters at a time: "AABBCCDDEEFF" becomes
                        // "FFEEDDCCBBAA". An odd length throws on the final substring.
                        for (int j = macAddress.length(); j > 0; j = j - 2) {
                            sb.append(macAddress.substring(j - 2, j));
                        }
                        String reverseNewsMac = sb.toString();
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
                                    // From here macAddress holds the reversed form, which the
                                    // direct comparison above and the UUID built in sendFF then
                                    // use.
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
                if (!TextUtils.isEmpty(macAddress) && newsMac.equalsIgnoreCase(macAddress)) {
                    String scanRecord = event.getScanRecord16();
                    initTime(6000);
                    isTimeoutNoFind = false;
                    KLog.e("蓝牙搜索2", scanRecord);

                    if (runnable2 != null) {//搜索到 超时任务 清除
                        handler.removeCallbacks(runnable2);
                        if (titleBarRightImg != null) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                        }
                    }
                    // Takes the first 31 bytes (62 hex characters); a shorter scanRecord throws
                    // StringIndexOutOfBoundsException.
                    receiveByte31 = scanRecord.substring(0, 62);
                    // && binds tighter than ||, so the time is sent once for either B1 or B2 while
                    // isFirstSendTime is set.
                    if (bleType.equalsIgnoreCase("B1") && isFirstSendTime || bleType.equalsIgnoreCase("B2") && isFirstSendTime) {
                        isFirstSendTime = false;
                        //发送当前时 分
                        Calendar calendar = Calendar.getInstance();
                        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));//24小时
                        String minute = String.valueOf(calendar.get(Calendar.MINUTE));//分钟
                        if (hour.length() == 1) hour = "0" + hour;
                        if (minute.length() == 1) minute = "0" + minute;
                        // Each decimal value goes out as one hex byte, minute before hour: 14:05
                        // becomes "05" and "0e". The zero padding above does not change the parsed
                        // number.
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
                                    // The value is split in base 255, not 256: 600 gives quotient
                                    // 2 and remainder 90, sent as "5a" then "02". The remainder
                                    // never exceeds 254, and the quotient stays two hex digits
                                    // only while time is below 65280. A non-numeric value throws
                                    // NumberFormatException.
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
                                    // Below three, the debt dialog is also shown.
                                    if (time < 3) {
                                        showApplyDebtDialog(time + "");
                                    }
                                }

                            } else {//没有欠费追讨 清除
                                if (isFirstSendDebtTime) {
                                    isFirstSendDebtTime = false;
                                    // "06" with zero bytes clears debt data, once, when no
                                    // recovery is active.
                                    EventBus.getDefault().post(new BleNewArgsSetEvent("06", "00", "00"));
                                }

                            }

                    }

                    // content covers bytes 8 to 30. A belo6 starting with "06" or "05" selects the
                    // first or second 14-byte keyhash half (characters 32 to 60 of receiveByte31),
                    // and each half is kept only until the other arrives.
                    String content = receiveByte31.substring(16, 62);
                    String belo6 = content.substring(2);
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
                        byte[] a = BluetoothUtils.hexToByteArray(before + behind);
                        String str = new String(a, StandardCharsets.UTF_8);
                        KLog.e("A4设备keyhash", str + "");
                        // Both halves are cleared after joining, so the next keyhash needs both
                        // halves again from fresh scans.
                        before = "";
                        behind = "";
                        hadA4wifiKeyhash = true;
                        // bindWifiModule runs only when the decoded keyhash differs, ignoring
                        // case, from the last one bound.
                        if (!str.equalsIgnoreCase(hadA4wifiKeyhashStr)) {
                            hadA4wifiKeyhashStr = str;
                            bindWifiModule(hadA4wifiKeyhashStr);
                        }

                    }
                    // Every command except 39 is reported on each matching scan. Command 39 is
                    // reported once, when the sync code changes, and is then cleared.
                    if (!TextUtils.isEmpty(command) && !command.equalsIgnoreCase("39"))//命令39 在同步码变化时再回调
                        EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));


                    // Characters 32 to 40 (bytes 16 to 19) hold the sync code, and a change means
                    // the device carried out the last command. The first scan only stores it, so
                    // no success is reported before a baseline exists.
                    if (!receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                        if (!TextUtils.isEmpty(tb32_40)) {
                            if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("39")) {
                                EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + (devNum + 1), command, receiveByte31));
                                command = "";
                            }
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
                                // Reset so one sync-code change reports only one action.
                                status = -1;
                            }
                        }
                        tb32_40 = receiveByte31.substring(32, 40);//保存同步码 用于判断下次动作
                    }
                    EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                }
            }
        }
    }

}
