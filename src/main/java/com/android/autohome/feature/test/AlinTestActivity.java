/*
 * Screen for a BLE door device that takes a MAC-plus-key string and two keyhashes from its launch
 * Intent and derives a sync value, tongbu, with BluetoothUtils.anlinEncrypt. It advertises a
 * service UUID built from that value and the MAC, and a 10-second Handler loop stops and restarts
 * the advertisement with the current tongbu. BleMacEvent deliveries from the matching MAC store
 * the latest scan record. The up button runs part of that record through anlinEncrypt to get a new
 * tongbu and a door UUID. BlePairCallBackEvent deliveries track the last command and switch the
 * status row to success, and onDestroy ends the loop and the advertisement.
 */
package com.android.autohome.feature.test;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.door.DevQrActivity;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlinTestActivity extends BaseActivity {

    /**
     * Set true when a pair callback reports that command 35 completed, and reset to false when
     * rt_start is pressed.
     */
    private boolean isOpen = false;
    /**
     * Two hex characters at offset 42 of the last BlePairCallBackEvent scan record.
     */
    private String receivedCommand;
    /**
     * First 62 characters of the latest scan record from the device whose MAC equals macAddress.
     * It stays null until such a record arrives, and until then imageview_up only shows a toast.
     */
    private String receiveByte31;
    /**
     * Characters 32 to 40 of receiveByte31, refreshed by onEvent(BleMacEvent).
     */
    private String tb32_40;

    /**
     * Starts this activity with the four extras that initView reads back by the same keys.
     * macAndKey4 needs at least 20 characters, or initView stops early.
     */
    public static void Launch(AppCompatActivity activity, String macAndKey4, String bleKeyhash, String wifiKeyhash, String devTypeArgs) {
        Intent intent = new Intent(activity, AlinTestActivity.class);
        intent.putExtra("macAndKey4", macAndKey4);
        intent.putExtra("bleKeyhash", bleKeyhash);
        intent.putExtra("wifiKeyhash", wifiKeyhash);
        intent.putExtra("devTypeArgs", devTypeArgs);
        activity.startActivity(intent);
    }


    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.rt_start)
    Button rtStart;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_ble_key)
    TextView tvBleKey;
    @BindView(R.id.tv_wifi_key)
    TextView tvWifiKey;
    @BindView(R.id.tv_zhishideng)
    TextView tvZhishideng;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.rtv_0)
    RoundTextView rtv0;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    private String macAndKey4;
    private String bleKeyhash;
    private String wifiKeyhash;
    private String devTypeArgs;
    private String bleType;
    /**
     * First 12 characters of macAndKey4, whose pieces form the last UUID groups.
     */
    private String macAddress;
    /**
     * Characters 12 to 20 of macAndKey4, parsed into key4End.
     */
    private String keyEnd;
    /**
     * Result of anlinEncrypt, split into the second and third UUID groups. imageview_up replaces
     * it, so later timer broadcasts use the new value.
     */
    private String tongbu;
    /**
     * Four key values parsed as base-16 from keyEnd, used as the key for both anlinEncrypt calls.
     */
    int[] key4End = new int[4];
    /**
     * Last command code received other than 01. It starts empty, so the first non-01 code is
     * always stored.
     */
    private String command = "";
    @BindView(R.id.tv_copy_ble)
    TextView tvCopyBle;
    @BindView(R.id.tv_copy_wifi)
    TextView tvCopyWifi;
    @BindView(R.id.tv_qrcode_ble)
    TextView tvQrcodeBle;
    @BindView(R.id.tv_qrcode_wifi)
    TextView tvQrcodeWifi;

    private boolean isFirstOpen = true;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseData mAdvertiseData;
    private AdvertiseSettings mAdvertiseSettings;
    private String addressBefore4;
    private String addressBehind;
    /**
     * Passed to setTimeout, where 0 means the advertisement has no time limit.
     */
    private int mTime = 0;

    /**
     * Every start and stop call shares this callback, so stopAdvertising stops whatever
     * advertisement was started with it.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            KLog.e("广播成功");
        }

        /** 广播启动失败 */
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            KLog.e("广播失败---》重新广播");
            // The failed advertiser is stopped before the error is handled. No restart happens
            // here, and the next runnable tick starts a new advertisement.
            stopAdvertising();
            switch (errorCode) {
                case AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE:
                    ToastUtil.showToast("广播开启错误,数据大于31个字节");
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                    ToastUtil.showToast("蓝牙操作失败，请重新开关蓝牙");
                    if (mBluetoothAdapter != null) {
                        // With the adapter off, startAdvertising only shows the Bluetooth-off
                        // toast until Bluetooth is turned on again.
                        mBluetoothAdapter.disable();
                    }
                    KLog.e("广播失败", "未能开始广播，没有广播实例");
                    break;
                // An advertisement that is already running needs no message.
                case AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED:
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR:
                    ToastUtil.showToast("由于内部错误操作失败");
                    break;
                case AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                    ToastUtil.showToast("在这个平台上不支持此功能");
                    break;
            }
        }
    };

    /**
     * UUID of the current sync advertisement, reassigned on each timer tick.
     */
    private UUID uuid_service5;
    private String tbBehind;
    private String tbBefore4;


    @Override
    protected int getLayout() {
        return R.layout.activity_alin_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the extras packed by Launch. bleType holds the same value as devTypeArgs, and both
        // feed the device-type checks and events below.
        Intent intent = getIntent();
        macAndKey4 = intent.getStringExtra("macAndKey4");
        bleKeyhash = intent.getStringExtra("bleKeyhash");
        wifiKeyhash = intent.getStringExtra("wifiKeyhash");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        bleType = devTypeArgs;
        titleBarTitle.setText(bleType + "设备");
        tvBleKey.setText("蓝牙模块keyhash：" + bleKeyhash);
        tvWifiKey.setText("wifi模块keyhash：" + wifiKeyhash);
        try {
            // For a 20-character input such as AABBCCDDEEFF11223344, macAddress is AABBCCDDEEFF
            // and keyEnd is 11223344. Shorter input throws, and the return then skips both the
            // advertisement and the timer.
            macAddress = macAndKey4.substring(0, 12);
            keyEnd = macAndKey4.substring(12, 20);
            tvMac.setText("MAC地址：" + macAddress);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("获取设备mac地址失败");
            return;
        }

        // Fixed input block for the first sync value. Later syncs use bytes from the device's scan
        // record instead.
        int[] expendArray_tb = {1, 6, 8, 8};
        String[] stringToArray = BluetoothUtils.stringToArray(keyEnd);
        for (int i = 0; i < stringToArray.length; i++) {
            // Each piece returned by stringToArray is parsed as hex into key4End.
            key4End[i] = Integer.valueOf(stringToArray[i], 16);
        }
        tongbu = BluetoothUtils.anlinEncrypt(expendArray_tb, key4End);
        KLog.e("tongbu", tongbu);
        // With an 8-character tongbu such as 12345678 and the MAC above, uuid5 reads
        // 000000ff-1234-5678-AABB-CCDDEEFF0002.
        tbBefore4 = tongbu.substring(0, 4);
        tbBehind = tongbu.substring(4);
        addressBefore4 = macAddress.substring(0, 4);
        addressBehind = macAddress.substring(4);
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        String uuid5 = "000000ff-" + tbBefore4 + "-" + tbBehind + "-" + addressBefore4 + "-" + addressBehind + "0002";
        KLog.e("uuid5", uuid5);
        uuid_service5 = UUID.fromString(uuid5);
        // The first advertisement goes out now, and the runnable repeats it every TIME
        // milliseconds.
        startAdvertising(uuid_service5);
        handler.postDelayed(runnable, TIME);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back opens MainActivity instead of running the default finish
        // path.
        MainActivity.Launch(mActivity);
    }

    @Override
    @OnClick({R.id.imageview_up, R.id.ll_left, R.id.rt_start, R.id.tv_copy_ble, R.id.tv_copy_wifi, R.id.tv_qrcode_ble, R.id.tv_qrcode_wifi,R.id.rtv_0})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_0:
                // Posts command cc with argument 01 for the current device type as a
                // BleNewDevArgEvent.
                EventBus.getDefault().post(new BleNewDevArgEvent("cc", "01",bleType));
                break;
            //二维码复制
            case R.id.tv_copy_ble: {
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("OcrText", bleKeyhash));
                // Both copy buttons put the raw keyhash string on the clipboard.
                ToastUtil.showToast("二维码已复制");
                break;
            }
            //wifi-二维码复制
            case R.id.tv_copy_wifi: {
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("OcrText", wifiKeyhash));
                ToastUtil.showToast("二维码已复制");
                break;
            }
            //二维码添加
            case R.id.tv_qrcode_ble: {
                // An empty keyhash makes the button do nothing.
                if (!TextUtils.isEmpty(bleKeyhash)) {
                    // For bleKeyhash K1 and a stored tenant id of 2, the code is K1_25_2. 2 is
                    // also the fallback passed to PreferenceUtil, and the Wi-Fi button builds the
                    // same shape with 22.
                    int GSmodel = 25;
                    int ZY_TenantId = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
                    String qrCode = bleKeyhash + "_" + GSmodel + "_" + ZY_TenantId;
                    DevQrActivity.Launch(mActivity, qrCode);
                }
                break;
            }
            case R.id.tv_qrcode_wifi: {
                if (!TextUtils.isEmpty(wifiKeyhash)) {
                    int GSmodel = 22;
                    int ZY_TenantId = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
                    String qrCode = wifiKeyhash + "_" + GSmodel + "_" + ZY_TenantId;
                    DevQrActivity.Launch(mActivity, qrCode);
                }
                break;
            }
            case R.id.imageview_up:
                // Without a scan record from the matching MAC there is nothing to derive the door
                // UUID from, so only a toast is shown.
                if (!TextUtils.isEmpty(receiveByte31)) {
                    KLog.e("receiveByte31", receiveByte31);
                    String addressBefore4 = macAddress.substring(0, 4);
                    // Single-byte fields at offsets 16 and 18, which go into the UUID in swapped
                    // order.
                    String rece16_18 = receiveByte31.substring(16, 18);
                    String rece18_20 = receiveByte31.substring(18, 20);
                    String addressAfter4 = macAddress.substring(4, 8);
                    String addressBehind = macAddress.substring(8, 12);

                    // Read straight from receiveByte31 rather than from the field of the same
                    // name.
                    String tb32_40 = receiveByte31.substring(32, 40);
                    int[] expendArray_tb32_40 = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", rece16_18);
                    KLog.e("rece18_20", rece18_20);
                    String[] stringToArray32_40 = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < stringToArray32_40.length; i++) {
                        // The eight hex characters become four ints, the input block for
                        // anlinEncrypt with the same key4End used in initView.
                        expendArray_tb32_40[i] = Integer.valueOf(stringToArray32_40[i], 16);
                    }
                    String encryStr = BluetoothUtils.anlinEncrypt(expendArray_tb32_40, key4End);
                    // The substring calls below need at least 8 characters, so a shorter result
                    // aborts before they can throw.
                    if (encryStr.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", encryStr);
                        return;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", encryStr);
                    // Storing the result in the field makes the next timer tick advertise this new
                    // sync value.
                    tongbu = encryStr;
                    String tongbuBefore = encryStr.substring(0, 4);
                    String tongbuAfter = encryStr.substring(4, 8);
                    String path03 = receiveByte31.substring(42, 44);
                    String path05 = receiveByte31.substring(60, 62);
                    // With tongbu 12345678, MAC AABBCCDDEEFF, 0A at offset 16 and 0B at offset 18,
                    // the UUID is e2006433-1234-5678-AABB-CCDDEEFF0B0A.
                    String uuid5 = "e2006433-" + tongbuBefore + "-" + tongbuAfter + "-" + addressBefore4 + "-" + addressAfter4 + addressBehind + rece18_20 + rece16_18;
                    KLog.e("开门uuidUp", uuid5);
                    UUID uuid = UUID.fromString(uuid5);
                    // Only the old-device branch advertises this UUID itself. The other two
                    // branches send command 33 as an event, each with its own argument shape.
                    if (BleTypeUtils.isFourKey(bleType)) {
                        //开门
                        EventBus.getDefault().post(new BleNewDevArgEvent("33", "01",bleType));
                    } else if(BleTypeUtils.isOldDev(bleType)) {
                        //旧设备直接广播
                        stopAdvertising();
                        // The door UUID replaces the sync broadcast until the next timer tick
                        // stops it and advertises the sync UUID again.
                        startAdvertising(uuid);
                    }else {
                        //开门
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "33"));
                    }

                } else {
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                }
                break;
            case R.id.ll_left:
                MainActivity.Launch(mActivity);
                break;
            case R.id.rt_start:
                // Sends command 35 for devTypeArgs and resets the status row to its in-progress
                // look. onEvent(BlePairCallBackEvent) switches it to success when the device
                // reports back.
                EventBus.getDefault().post(new BleNewDevArgEvent("35", "01",devTypeArgs));
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.VISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                isOpen = false;
                ivNor1.setVisibility(View.INVISIBLE);
                tvMessage1.setText(R.string.long_click_open_2);
                break;
        }
    }

    @Subscribe
    public void onEvent(BlePairCallBackEvent event) {
        if (event != null) {
            String macAddress = event.getMacAddress();
            String doorNum = event.getDoorNum();
            String scanRecord16 = event.getScanRecord16();
            boolean isYuanOpen = false;
            // The door counts as open when characters 42 to 46 are 0101 and characters 40 to 42
            // equal the event's door number.
            if (scanRecord16.substring(42, 46).equals("0101") && scanRecord16.substring(40, 42).equals(doorNum)) {
                isYuanOpen = true;
            }
            receivedCommand = scanRecord16.substring(42, 44);
            // 重复的命令不进行处理
            if (!receivedCommand.equals(command)) {
                // A 01 reply never overwrites command, so after a 35 event followed by a 0101
                // status event, the stored command is still 35.
                if (!receivedCommand.equals("01")) {
                    command = receivedCommand;
                }
            }
            // isYuanOpen requires the current code to be 01, so success shows only when an earlier
            // event has already set command to 35 and devTypeArgs is not empty.
            if (command.equals("35") && !TextUtils.isEmpty(devTypeArgs) && isYuanOpen && isFirstOpen) {
                //实时状态更改门磁
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                isOpen = true;
                ivNor1.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Subscribe
    public void onEvent(BleMacEvent event) {
        if (event != null) {
            String macAddressMac = event.getMacAddress();
            String scanRecord16 = event.getScanRecord16();
            // Records from other devices are ignored, and the comparison ignores case.
            if (macAddressMac.equalsIgnoreCase(macAddress)) {
                // The record must have at least 62 characters, or substring throws.
                receiveByte31 = scanRecord16.substring(0, 62);
                String tb32_40_re = receiveByte31.substring(32, 40);
                if (!tb32_40_re.equalsIgnoreCase(tb32_40)) {
                    tb32_40 = tb32_40_re;
                }
            }
        }
    }


    /**
     * 10,000 ms between re-broadcasts.
     */
    private int TIME = 1000 * 10;//执行间隔10s
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            handler.postDelayed(this, TIME);
            KLog.e(" 执行ff广播");
            stopAdvertising();
            // Built the same way as in initView, but from the current tongbu, so an update from
            // imageview_up takes effect here.
            String uuid5 = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid5);
            uuid_service5 = UUID.fromString(uuid5);
            startAdvertising(uuid_service5);
        }
    };

    private void stopAdvertising() {
        // Does nothing until startAdvertising has fetched an advertiser.
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }


    private void startAdvertising(UUID uuid) {
        // On Android 12 and later, a missing BLUETOOTH_SCAN permission posts the string event
        // Refresh_BleSearch and skips this call. The next timer tick checks again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissions rxPermissions = new RxPermissions(this);
            if (!rxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }
        }
        // setIncludeDeviceName(true) below puts this adapter name into the packet.
        mBluetoothAdapter.setName("LB01");
        // The settings are built once and reused for every later advertisement.
        if (mAdvertiseSettings == null) {
            mAdvertiseSettings = new AdvertiseSettings.Builder()
                    /* true：设置广播是可连接的,false：非可连接广播 */
                    .setConnectable(true)
                    /**
                     * 设置广播出来的快慢
                     * SCAN_MODE_LOW_LATENCY：高功率，低延迟
                     * low_power 低功率，高延迟
                     * balanced 平衡模式
                     */
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    /**
                     * 信号源强度，在广播设置中 有这4种值可选，分别对应不同的广播距离
                     * ADVERTISE_TX_POWER_HIGH
                     * ADVERTISE_TX_POWER_LOW
                     * ADVERTISE_TX_POWER_MEDIUM
                     * ADVERTISE_TX_POWER_ULTRA_LOW
                     *
                     * HIGH最大 LOW最小
                     */
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setTimeout(mTime)
                    .build();
        }
        /* 广播数据包的Builder */
        mAdvertiseData = new AdvertiseData.Builder()
                /* 是否设备名称 */
                .setIncludeDeviceName(true)
                /* 发送功率级别 */
                .setIncludeTxPowerLevel(true)
                /* 设置广播的数据 addServiceData、addServiceUuid 为键值对*/
                .addServiceUuid(new ParcelUuid(uuid))
                .build();
        // The advertiser is fetched again on each call. If it is null or Bluetooth is off, only a
        // toast is shown, and whether the adapter is enabled picks the message.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser == null || !mBluetoothAdapter.isEnabled()) {
            if (mBluetoothAdapter.isEnabled()) {
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        } else {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        }

    }

    @Override
    protected void onDestroy() {
        // Removing the runnable and stopping the advertiser end the 10-second loop, which would
        // otherwise keep broadcasting after the screen closes.
        super.onDestroy();
        //关闭定时器
        handler.removeCallbacks(runnable);
        stopAdvertising();

    }
}
