/*
 * Scans for nearby AL01/AL02 devices over BLE and then drives them through the phone's own BLE
 * advertisement, with each command built here packed into the advertised 128-bit service UUID.
 * Scan results flow from BleScanHelper into refreshBleDeviceList, which merges several adverts per
 * address into one BleBean with a keyhash; on01Advert, sendFF and sendSTOP answer the device's 01
 * adverts. The command builders share mutable state (macAddress, keyEnd, key4End, tongbu,
 * receiveByte31). The active button must run first to fill key4End, and receiveByte31 must have
 * come in through BleMacEvent before any e2 command can be built. The intent's status picks what
 * the active button does: submit debt data to the server, open argument settings, or send a limit
 * reset.
 */
package com.android.autohome.feature.mine.debt;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.BleArgsSettingActivity;
import com.android.autohome.feature.home.BleSettingA1Activity;
import com.android.autohome.feature.home.blue.bean.BleBean;
import com.android.autohome.feature.home.blue.bean.BleDevice;
import com.android.autohome.feature.home.blue.bean.KeyHashBean;
import com.android.autohome.feature.home.blue.helper.BleScanHelper;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.event.RealBleArgsSetEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.mine.bean.DeviceVakidateBean;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.pop.CenterPopupLinkFail;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参数设置
 */
public class MineArgSettingActivity extends BaseActivity {
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rtv_active)
    RoundTextView rtvActive;
    @BindView(R.id.rtv_link)
    RoundTextView rtvLink;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_azdz)
    EditText etAzdz;
    @BindView(R.id.iv_link_status)
    ImageView ivLinkStatus;
    @BindView(R.id.ll_link_type)
    LinearLayout llLinkType;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.tv_link_message)
    TextView tvLinkMessage;
    /**
     * Background delegate of rtvActive; its colour switches between theme_color and
     * theme_color_lock together with rtvActive's clickable flag, so the button looks locked
     * whenever it cannot be used.
     */
    private RoundViewDelegate delegateActive;
    /**
     * keyEnd is the 8-hex-digit auth code of the chosen device, copied in the active click;
     * bleType is the first two characters of the last accepted advert payload; status is the
     * intent extra that selects the active button's flow.
     */
    private String keyEnd, bleType, status;
    /**
     * Kept so a BleLinkEvent that reports a link can run initView again, which also runs initBle
     * again.
     */
    private Bundle savedInstanceState;
    /**
     * Device address with colons removed (12 hex digits); every UUID builder slices it into 4+4+4
     * characters, so it must be set from a scanned device before any command is built.
     */
    private String macAddress;
    /**
     * tongbu holds the current 8-hex-digit sync code; initBle, on01Advert, the active click and
     * each e2 builder overwrite it, and sendSTOP and sendFF read it, so whichever ran last decides
     * their UUID. encryptTBcode is the code forwarded with ControlBleEvent.
     */
    private String encryptTBcode, tongbu;
    /**
     * Four bytes of keyEnd parsed from hex in the active click; the e2 builders encrypt the
     * device's random code with it, so the click must run before them.
     */
    int[] key4End = new int[4];
    private WaitDialog waitDialog;
    /**
     * pass1 and pass2 are the random hex passwords of the last debt activation, later joined as
     * "pass1,pass2"; receiveByte31 is the latest record text for macAddress from BleMacEvent,
     * which all three e2 builders slice.
     */
    private String pass1, pass2, keyhash, receiveByte31;
    /**
     * Service UUID of the current or last advertisement; it is rebuilt for each command.
     */
    private UUID UUID_SERVICE4;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Guards receiver registration, since initView and therefore initBle can run more than once.
     */
    private boolean isFirst = true;
    private BluetoothStateBroadcastReceive mReceive;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private BleScanHelper mBleScanHelper;

    /**
     * Partial advert data per colon-free device address. Fragments from separate 02, 03 and 04
     * adverts are merged here until a full keyhash and keyend are known; the map is cleared
     * whenever a scan is restarted from scratch.
     */
    private HashMap<String, KeyHashBean> map = new HashMap<>();

    /**
     * The status extra must be non-null and one of debt, argSet or limitSet for initView and the
     * active button to behave as intended.
     */
    public static void Launch(Context context, String status) {
        Intent intent = new Intent(context, MineArgSettingActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_arg_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stored for the BleLinkEvent handler, which calls initView again with it.
        this.savedInstanceState = savedInstanceState;
        titleBarTitle.setText(R.string.shebeilianjie);
        status = getIntent().getStringExtra("status");
        // Only the debt flow shows the name, mobile and address form that submit sends; argSet and
        // limitSet hide it and give the button the next-step label.
        if (status.equals("debt")) {
            llInfo.setVisibility(View.VISIBLE);
            rtvActive.setText(getString(R.string.lijitianjiashebei));
        } else if (status.equals("argSet")) {
            llInfo.setVisibility(View.GONE);
            rtvActive.setText(getString(R.string.next_button_txt));
        } else if (status.equals("limitSet")){
            llInfo.setVisibility(View.GONE);
            rtvActive.setText(getString(R.string.next_button_txt));
        }
        delegateActive = rtvActive.getDelegate();
        // The active button stays disabled until a single device is confirmed by onFinish, the
        // LinkRunnable success branch or LinkBleSuccessEvent.
        rtvActive.setClickable(false);

        initBle();
    }

    @Override
    protected void getData() {

    }

    /**
     * Length of each scan pass in milliseconds; onFinish starts the next pass, so scanning loops
     * in 5-second rounds while the page is open.
     */
    private int mScanTime = 5000;

    //蓝牙4.0初始化
    private void initBle() {
        //获取蓝牙管理类实例
        mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        //获取蓝牙适配器
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (isFirst) {
            //注册蓝牙状态改变的广播
            registerBluetoothReceiver();
            isFirst = false;
        }
        //声明扫描设备
        mBleScanHelper = new BleScanHelper(this);
        // A new helper is created on each initBle call; onNext feeds every result into
        // refreshBleDeviceList and onFinish judges how many distinct devices that pass collected.
        mBleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(BleDevice bleDevice) {
                refreshBleDeviceList(bleDevice);
            }

            @Override
            public void onFinish() {
                //发现扫描到唯一设备
                if (mBleDeviceList.size() == 1) {
                    macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                    //**************************************LB01用这部分**********************************************
                    if (mBleDeviceList.size() == 1 && isSearchO1) {
                        // Characters 16 to 62 of the record hex are passed on; sendSTOP only uses
                        // their first two bytes, swapped, as the UUID tail.
                        String scanRecordString = BluetoothUtils.bytesToHexString(mBleDeviceList.get(0).getBleDevice().getScanRecordBytes()).substring(16, 62);

                        sendSTOP(macAddress, scanRecordString);
                        sendSTOP(macAddress, scanRecordString);
                        ivLinkStatus.setImageResource(R.mipmap.icon_zhengque);
                        ivLinkStatus.setVisibility(View.VISIBLE);
                        tvLinkMessage.setText(R.string.lianjiechenggong);
                        progress1.setVisibility(View.GONE);
                        rtvActive.setClickable(true);
                        delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color));

                        macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                        // Device types accepted by BleTypeUtils.argsSetting also fetch a
                        // validation code from the server, which leads to a LinkBleEvent.
                        if (BleTypeUtils.argsSetting(mBleDeviceList.get(0).getDevTypeId())) {
                            String keyhash = mBleDeviceList.get(0).getBleDevice().getKeyhash();
                            getDeviceValidateCode(keyhash);
                        }
                    }
                    //**************************************LB01用这部分**********************************************
                    startScan();
                } else {
                    // Zero or several devices: devices and partial advert data are dropped, a new
                    // pass starts and the button is locked again with the waiting display.
                    mBleDeviceList.clear();
                    map.clear();
                    startScan();
                    delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                    rtvActive.setClickable(false);
                    llLinkType.setVisibility(View.VISIBLE);
                    tvLinkMessage.setText(R.string.dengdaishebeilianjie);
                    ivLinkStatus.setVisibility(View.GONE);
                    progress1.setVisibility(View.VISIBLE);
                    if (mBleDeviceList.size() > 1) {
                        showFailDialog("1");
                    }
                }
            }
        });

        // Fixed plaintext for the start-up sync code; with a null key anlinEncrypt gives the code
        // that the first advertisement carries in its second and third UUID groups.
        int[] tb6888 = {1, 6, 8, 8};
        //同步码 生成UUID
        tongbu = BluetoothUtils.anlinEncrypt(tb6888, null);
        KLog.e("tongbu", tongbu);
        String tongbuAfter = tongbu.substring(4);
        String tongbuBefore = tongbu.substring(0, 4);
        String uuid_SERVICE4 = "000000fe";
        String uuid_END4 = "0000-0000000000a7";
        // Layout is 000000fe-XXXX-YYYY-0000-0000000000a7, with XXXX the first four characters of
        // tongbu and YYYY the rest; non-hex characters or a wrong number of groups make
        // UUID.fromString throw.
        String uuidSync = uuid_SERVICE4 + "-" + tongbuBefore + "-" + tongbuAfter + "-" + uuid_END4;
        UUID_SERVICE4 = UUID.fromString(uuidSync);
        // Any running advertisement is stopped first because the same callback object is reused,
        // and Android refuses a start with a callback that is already advertising.
        stopAdvertising();
        startAdvertising(UUID_SERVICE4);
    }

    private void startScan() {
        // Without location and Bluetooth permissions no scan starts; a Refresh_BleSearch string
        // event is posted and the base activity's permission check runs instead.
        if (!mActivity.hasLocationAndBlueToothPermissions()) {
            EventBus.getDefault().post("Refresh_BleSearch");
            checkBlePermission();
            return;
        }
        mBleScanHelper.startScanBle(mScanTime, true);
    }

    /**
     * 注册蓝牙状态改变的广播
     */
    private void registerBluetoothReceiver() {
        // An existing receiver object is reused; registration happens once because initBle checks
        // isFirst.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mReceive, intentFilter);
    }

    /**
     * A BleLinkEvent that reports a link rebuilds the page by running initView again, which
     * restarts scanning and the default advertisement; other events are ignored.
     */
    @Subscribe
    public void onEvent(BleLinkEvent bleLinkEvent) {
        if (bleLinkEvent != null) {
            if (bleLinkEvent.isLink()) {
                initView(savedInstanceState);
            }
        }
    }

    /**
     * 取消注册蓝牙状态改变的广播
     */
    private void unregisterBluetoothReceiver() {
        // Clearing mReceive makes a second call do nothing, so onDestroy can always call it.
        if (mReceive != null) {
            unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * Advertising timeout passed to setTimeout; 0 keeps each advertisement running until
     * stopAdvertising is called.
     */
    private int mTime = 0;
    private String TAG = "参数设置";

    /**
     * 开始广播
     */
    private void startAdvertising(UUID serviceUUID) {
        // From API level S onward advertising needs runtime Bluetooth permissions, so the same
        // check as startScan runs only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Refresh_BleSearch");
                checkBlePermission();
                return;
            }
        }
        // Renames the phone's adapter; since setIncludeDeviceName(true) follows, each
        // advertisement started here carries this name.
        mBluetoothAdapter.setName("LB01");
        //设置广播设置
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                //设置广播模式，以控制广播的功率和延迟。
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                //设置广播TX功率级别，控制广播的传输功率和可见范围。
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                //限制广播时间。
                .setTimeout(mTime)
                //设置广播是可连接的还是不可连接的。
                .setConnectable(true)
                .build();
        //广播数据
        mAdvertiseData = new AdvertiseData.Builder()
                //设置广播中是否包含设备名称。
                .setIncludeDeviceName(true)
                //设置是否广播TX功率级别。
                .setIncludeTxPowerLevel(true)
                //添加服务UUID以在广播数据中发布。
                .addServiceUuid(new ParcelUuid(serviceUUID))
                .build();
        //扫描响应数据
        mScanResponseData = new AdvertiseData.Builder()
                //添加服务数据。
                .addServiceData(new ParcelUuid(serviceUUID), new byte[]{2, 3, 4,})
                //添加制造商ID和相关的制造商特定数据。
                .addManufacturerData(6, new byte[]{1, 2, 3})
                .build();
        //获取广播实例
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        // getBluetoothLeAdvertiser gives null when Bluetooth is off or advertising is unsupported;
        // both cases close the wait dialog and show a toast that tells which one happened.
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mScanResponseData, mAdvertiseCallback);
        } else {
            //关闭等待框
            dismissDialog();
            if (mBluetoothAdapter.isEnabled()) {
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        }
    }

    /**
     * 关闭广播
     */
    private void stopAdvertising() {
        // The shared mAdvertiseCallback identifies the advertisement to stop; before any
        // advertiser exists, nothing happens.
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * 广播回调
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        /**
         * 广播开始
         */
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            // Once any advertisement has started, isFirstEnter is cleared; it only decides the
            // extra log in onStartFailure.
            isFirstEnter = false;
        }

        /**
         * 广播失败
         */
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // A failed start is also stopped so the callback is free for the next startAdvertising
            // call.
            stopAdvertising();
            KLog.e(TAG, "广播失败");
            if (isFirstEnter) {
                //设备不支持蓝牙广播
                KLog.e(TAG, "广播失败");
            }
        }
    };
    private boolean isFirstEnter = true;

    private List<BleBean> mBleDeviceList = new ArrayList<>();
    /**
     * isSearchO1 turns true when a 01 advert arrives while exactly one device is listed;
     * isFirst01SendStop limits that first 01 advert to one 31 command.
     */
    private boolean isSearchO1 = false;
    private boolean isFirst01SendStop = false;

    /**
     * 根据扫描到的设备数量处理连接结果
     */
    Runnable LinkRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.e("mBleDeviceList", mBleDeviceList.size() + "s");
            if (mBleDeviceList.size() == 1 && isSearchO1) {
                macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                if (mBleScanHelper != null) {
                    mBleScanHelper.stopScanBle();
                }
                if (BleTypeUtils.argsSetting(mBleDeviceList.get(0).getDevTypeId())) {
                    String keyhash = mBleDeviceList.get(0).getBleDevice().getKeyhash();
                    getDeviceValidateCode(keyhash);
                } else {
                    // Characters 16 to 62 of the record hex; sendFF and sendSTOP only use the
                    // first four of them.
                    String scanRecordString = BluetoothUtils.bytesToHexString(mBleDeviceList.get(0).getBleDevice().getScanRecordBytes()).substring(16, 62);
                    sendFF(macAddress, scanRecordString);
                    // The 31 command follows the ff command after 2000 ms; sendSTOP still does
                    // nothing if isSendTop is already true at that time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendSTOP(macAddress, scanRecordString);
                            ivLinkStatus.setImageResource(R.mipmap.icon_zhengque);
                            ivLinkStatus.setVisibility(View.VISIBLE);
                            tvLinkMessage.setText(R.string.lianjiechenggong);
                            progress1.setVisibility(View.GONE);
                            rtvActive.setClickable(true);
                            delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        }
                    }, 2000);
                }
            } else if (mBleDeviceList.size() == 0) {
                ivLinkStatus.setImageResource(R.mipmap.diz_sb);
                tvLinkMessage.setText(R.string.lianjieshibai);
                ivLinkStatus.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.GONE);
                showFailDialog("2");
                if (mBleScanHelper != null) {
                    mBleScanHelper.stopScanBle();
                }
            } else if (mBleDeviceList.size() > 1) {
                ivLinkStatus.setImageResource(R.mipmap.diz_sb);
                tvLinkMessage.setText(R.string.lianjieshibai);
                ivLinkStatus.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.GONE);
                showFailDialog("1");
                if (mBleScanHelper != null) {
                    mBleScanHelper.stopScanBle();
                }
            }
        }
    };

    /**
     * 刷新蓝牙设备列表
     *
     * @param bleDevice 蓝牙实例对象
     */
    private void refreshBleDeviceList(BleDevice bleDevice) {
        // Whole scan record as hex; 62 hex digits equal 31 bytes, the shortest record accepted
        // below.
        String recordHex = BluetoothUtils.bytesToHexString(bleDevice.getScanRecordBytes());
        /**
         * 过滤掉非自己的设备
         */
        String bleAddress = bleDevice.getDevice().getAddress().replace(":", "");
        // Adverts with no name, under 31 bytes, named without AL01 or AL02, or with an empty
        // parsed payload are ignored.
        if (TextUtils.isEmpty(bleDevice.getDevice().getName()))
            return;
        //小于31字节不支持连接
        if (recordHex.length() < 62) {
            return;
        }
        if (!(bleDevice.getDevice().getName().contains("AL01") || bleDevice.getDevice().getName().contains("AL02"))) {
            return;
        }
        String receivePure = BluetoothUtils.BleDataParsing(recordHex);
        if (TextUtils.isEmpty(receivePure)) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        // Payload characters 4 to 16 hold the 6-byte device address. For AL01 it is read
        // byte-reversed, so 112233445566 becomes 665544332211; for AL02 it is used as sent.
        String bleAddressScan = receivePure.substring(4, 16);
        //取得发现的蓝牙设备的唯一地址
        if (bleDevice.getDevice().getName().equalsIgnoreCase("AL01")) {
            for (int i = bleAddressScan.length(); i > 0; i = i - 2) {
                sb.append(bleAddressScan.substring(i - 2, i));
            }
        } else if (bleDevice.getDevice().getName().contains("AL02")
        ) {
            sb.append(bleAddressScan);
            KLog.e("新蓝牙mac地址1", sb.toString());
            KLog.e("新蓝牙mac地址2", bleDevice.getDevice().getAddress());
        }
        // Looked up case-insensitively before the address check, so this advert can merge with
        // fragments stored by earlier adverts of the same address.
        KeyHashBean keyHashBean = null;
        Set<String> keySet = map.keySet();
        for (String next : keySet) {
            if (next.equalsIgnoreCase(bleAddress)) {
                keyHashBean = map.get(next);
            }
        }
        // Drops adverts whose embedded address does not equal the sender's own colon-free address.
        if (!sb.toString().equalsIgnoreCase(bleAddress))
            return;
        KLog.e("激活", "收到广播：" + receivePure);
        String a102 = "", a103 = "";
        // The first two payload characters become bleType; a101 is the rest, so its first two
        // characters (payload 2 to 4) give the advert kind: 01, 02, 03 or 04.
        String a101 = receivePure.substring(2);
        bleType = receivePure.substring(0, 2);
        if (a101.startsWith("03")) {
            // Kinds 03 and 02 each carry 28 hex digits (14 bytes) at payload 16 to 44; the keyhash
            // bytes are later built as the 03 part followed by the 02 part.
            a103 = receivePure.substring(16, 16 + 28);
        }
        if (a101.startsWith("02")) {
            a102 = receivePure.substring(16, 16 + 28);
        }
        String keyend = "", devTypeId = "", applyUnbind = "";
        // Kind 04: payload 16 to 24 is keyend, 24 to 28 the unbind field, and a101 26 to 38
        // (payload 28 to 40) a 12-digit marker matched against the table below; any unmatched
        // marker gives type 25.
        if (a101.startsWith("04")) {
            //1.取设备授权码
            keyend = receivePure.substring(16, 16 + 8);
            //2.取解绑信号
            applyUnbind = receivePure.substring(24, 24 + 4);
            if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3236ff3236")) {
                KLog.e("我是26的设备类型");
                devTypeId = "26";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff0065ff0065")) {
                devTypeId = "101";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3630ff3630")) {
                KLog.e("我是电信云60设备", "bleType:" + bleType);
                devTypeId = "60";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3632ff3632")) {
                KLog.e("我是电信云62设备", "bleType:" + bleType);
                devTypeId = "62";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3732ff3732")) {
                KLog.e("我是电信云72设备", "bleType:" + bleType);
                devTypeId = "72";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3733ff3733")) {
                KLog.e("我是电信云73设备", "bleType:" + bleType);
                devTypeId = "73";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3734ff3734")) {
                KLog.e("我是电信云74设备", "bleType:" + bleType);
                devTypeId = "74";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3735ff3735")) {
                KLog.e("我是电信云75设备", "bleType:" + bleType);
                devTypeId = "75";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3739ff3739")) {
                KLog.e("我是电信云79设备", "bleType:" + bleType);
                devTypeId = "79";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3736ff3736")) {
                KLog.e("我是电信云76设备", "bleType:" + bleType);
                devTypeId = "76";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3737ff3737")) {
                KLog.e("我是电信云77设备", "bleType:" + bleType);
                devTypeId = "77";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3738ff3738")) {
                KLog.e("我是电信云78设备", "bleType:" + bleType);
                devTypeId = "78";
            } else if (a101.substring(26, 26 + 12).equalsIgnoreCase("ff3631ff3631")) {
                KLog.e("我是电信云61设备", "bleType:" + bleType);
                devTypeId = "61";
            } else {
                KLog.e("我是25的设备类型");
                devTypeId = "25";
            }
        }
        // A new entry takes all four fields even when empty; an existing one is only overwritten
        // by non-empty values, so a later 02 advert keeps the stored 03 part and keyend.
        if (keyHashBean == null) {
            keyHashBean = new KeyHashBean();
            keyHashBean.setA102(a102);
            keyHashBean.setA103(a103);
            keyHashBean.setKeyend(keyend);
            keyHashBean.setDevTypeId(devTypeId);
        } else {
            if (!TextUtils.isEmpty(a102)) {
                keyHashBean.setA102(a102);
            }
            if (!TextUtils.isEmpty(a103)) {
                keyHashBean.setA103(a103);
            }
            if (!TextUtils.isEmpty(keyend)) {
                keyHashBean.setKeyend(keyend);
            }
            if (!TextUtils.isEmpty(devTypeId)) {
                keyHashBean.setDevTypeId(devTypeId);
            }
        }
        map.put(bleAddress, keyHashBean);
        // The loop finds the entry just stored; a device is listed only once its 02, 03 and 04
        // data are all present.
        Set<String> keySet2 = map.keySet();
        for (String next : keySet2) {
            if (next.equalsIgnoreCase(bleAddress)) {
                KeyHashBean storedKeyHashBean = map.get(next);
                if (!TextUtils.isEmpty(storedKeyHashBean.getA102()) &&
                        !TextUtils.isEmpty(storedKeyHashBean.getA103()) &&
                        !TextUtils.isEmpty(storedKeyHashBean.getKeyend())) {
                    // The hex of the 03 part then the 02 part is turned into bytes and read as
                    // UTF-8 text, which becomes the device's keyhash.
                    byte[] bytes = BluetoothUtils.hexToByteArray(storedKeyHashBean.getA103() + storedKeyHashBean.getA102());
                    String s = new String(bytes, StandardCharsets.UTF_8);
                    bleDevice.setKeyhash(s);
                    bleDevice.setKeyEnd(storedKeyHashBean.getKeyend());
                    BleBean bleBean = new BleBean(bleDevice, storedKeyHashBean.getDevTypeId());
                    bleBean.setApplyUnbind(applyUnbind);
                    // Duplicates are detected by keyhash, and the first BleBean stored for a
                    // keyhash is kept. on01Advert still runs for repeats so later 01 adverts
                    // are seen.
                    if (mBleDeviceList.size() != 0) {
                        boolean isAdd = false;
                        for (int i = 0; i < mBleDeviceList.size(); i++) {
                            String keyhash = mBleDeviceList.get(i).getBleDevice().getKeyhash();
                            if (keyhash.equals(bleDevice.getKeyhash())) {
                                isAdd = true;
                                on01Advert(a101, receivePure);
                                break;
                            }
                        }
                        if (!isAdd) {
                            mBleDeviceList.add(bleBean);
                            //如果为LB01的广播
                            on01Advert(a101, receivePure);
                        }
                    } else {
                        mBleDeviceList.add(bleBean);
                        //如果为LB01的广播
                        on01Advert(a101, receivePure);
                    }
                    //解绑逻辑
                    if (!TextUtils.isEmpty(applyUnbind)) {
                        // For an 04 advert, a listed entry with the same keyhash (ignoring case)
                        // and no unbind value yet is replaced by the new bean carrying that value.
                        for (int i = 0; i < mBleDeviceList.size(); i++) {
                            if (mBleDeviceList.get(i).getBleDevice() != null) {
                                if (mBleDeviceList.get(i).getBleDevice().getKeyhash().equalsIgnoreCase(s)) {
                                    if (TextUtils.isEmpty(mBleDeviceList.get(i).getApplyUnbind())) {
                                        bleBean.setApplyUnbind(applyUnbind);
                                        mBleDeviceList.set(i, bleBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据广播计算同步码，并发送31或ff指令
     */
    private void on01Advert(String controlKey, String payload) {
        // controlKey is a101 and payload the full parsed advert. Both branches need exactly one
        // listed device and set tongbu by encrypting payload 16 to 24 with that device's keyEnd. A
        // 01 advert sends the 31 command once; before any 01 advert, ff is sent and 31 follows
        // after 1000 ms.
        if (controlKey.startsWith("01") && mBleDeviceList.size() == 1) {
            isSearchO1 = true;
            macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
            String authorCodeHex = mBleDeviceList.get(0).getBleDevice().getKeyEnd();
            String synchronizationCode = payload.substring(16, 24);

            int[] encrypt4 = new int[4];
            // Each piece from stringToArray is parsed as hex into the 4-slot array, so at most
            // four pieces fit.
            String[] r4encAfter = BluetoothUtils.stringToArray(synchronizationCode);
            for (int i = 0; i < r4encAfter.length; i++) {
                encrypt4[i] = Integer.valueOf(r4encAfter[i], 16);
            }

            int[] key4 = new int[4];
            String[] keyArr = BluetoothUtils.stringToArray(authorCodeHex);
            for (int i = 0; i < keyArr.length; i++) {
                key4[i] = Integer.valueOf(keyArr[i], 16);
            }
            tongbu = BluetoothUtils.anlinEncrypt(encrypt4, key4);
            if (!isFirst01SendStop) {
                isFirst01SendStop = true;
                // isSendTop is cleared first so sendSTOP really sends rather than being skipped by
                // its one-shot guard.
                isSendTop = false;
                sendSTOP(macAddress, payload);
            }
        }
        // Runs only before any 01 advert was seen; once the first branch set isSearchO1, this
        // branch is skipped in the same call.
        if (mBleDeviceList.size() == 1 && !isSearchO1) {
            macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
            String authorCodeHex = mBleDeviceList.get(0).getBleDevice().getKeyEnd();
            String synchronizationCode = payload.substring(16, 24);

            int[] encrypt4 = new int[4];
            String[] r4encAfter = BluetoothUtils.stringToArray(synchronizationCode);
            for (int i = 0; i < r4encAfter.length; i++) {
                encrypt4[i] = Integer.valueOf(r4encAfter[i], 16);
            }

            int[] key4 = new int[4];
            String[] keyArr = BluetoothUtils.stringToArray(authorCodeHex);
            for (int i = 0; i < keyArr.length; i++) {
                key4[i] = Integer.valueOf(keyArr[i], 16);
            }
            tongbu = BluetoothUtils.anlinEncrypt(encrypt4, key4);
            sendFF(macAddress, payload);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the guard inside the delayed task lets each ff command be followed
                    // by its own 31 command.
                    isSendTop = false;
                    sendSTOP(macAddress, payload);
                }
            }, 1000);

        }
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_active, R.id.rtv_link})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_link:
                KeyboardUtil.hideKeyboard(this);
                // With Bluetooth off nothing is scanned. If BLUETOOTH_SCAN is not granted, a
                // refresh event is posted; otherwise the system enable request starts with request
                // code 1.
                if (!mBluetoothAdapter.isEnabled()) {
                    ToastUtil.showToast(getString(R.string.qingdakailanya));
                    if (!new RxPermissions(mActivity).isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                        EventBus.getDefault().post("Refresh_BleSearch");
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 1);
                    }
                    return;
                }
                // A manual relink discards collected devices and partial advert data before the
                // fresh pass.
                mBleDeviceList.clear();
                map.clear();
                startScan();
                llLinkType.setVisibility(View.VISIBLE);
                tvLinkMessage.setText(R.string.dengdaishebeilianjie);
                ivLinkStatus.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);
                break;
            case R.id.rtv_active://点击激活
                KeyboardUtil.hideKeyboard(this);
                // All three flows act only when exactly one device is listed; with zero or
                // several, the click does nothing.
                if (mBleDeviceList.size() == 1) {
                    macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                    keyEnd = mBleDeviceList.get(0).getBleDevice().getKeyEnd();
                    keyhash = mBleDeviceList.get(0).getBleDevice().getKeyhash();
                    // tongbu becomes 1,6,8,8 encrypted with this device's key; the key4End filled
                    // here is reused by the three e2 builders.
                    int[] oringin = new int[]{1, 6, 8, 8};
                    String[] stringArray = BluetoothUtils.stringToArray(keyEnd);
                    for (int i = 0; i < stringArray.length; i++) {
                        key4End[i] = Integer.valueOf(stringArray[i], 16);
                    }
                    tongbu = BluetoothUtils.anlinEncrypt(oringin, key4End);
                    if (status.equals("argSet")) {
                        //跳到参数设置
                        BleArgsSettingActivity.Launch(mActivity, bleType, mBleDeviceList.get(0).getBleDevice().getKeyhash(),
                                mBleDeviceList.get(0).getDevTypeId());
                    } else if (status.equals("limitSet")) {
                        //认证界面
                        new MessageDialog(getString(R.string.prompt), getString(R.string.quedingchongshexianwei), getString(R.string.confirm), getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        String devTypeId = mBleDeviceList.get(0).getDevTypeId();
                                        // Types accepted by BleTypeUtils.argsSetting are refused
                                        // with a toast. Other types post a BleNewArgsSetEvent,
                                        // which this activity's own subscriber turns into an e2
                                        // advertisement, and the settings screen is opened.
                                        if (BleTypeUtils.argsSetting(devTypeId)) {
                                            //云锁设备不支持
                                            ToastUtil.showToast("该设备暂不支持");
                                        } else {
                                            //跳到认证的地方
                                            EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "41"));
                                            BleSettingA1Activity.Launch(mActivity, bleType, mBleDeviceList.get(0).getBleDevice().getKeyhash(),
                                                    keyEnd, devTypeId);
                                        }
                                        return false;
                                    }
                                })
                                .show();
                    } else if (status.equals("debt")) {
                        //跳到欠债的地方
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtil.showToast(getString(R.string.qingshuruxingming));
                            return;
                        }
                        if (TextUtils.isEmpty(etMobile.getText().toString())) {
                            ToastUtil.showToast(getString(R.string.qingshurushoujihao));
                            return;
                        }
                        if (TextUtils.isEmpty(etAzdz.getText().toString())) {
                            ToastUtil.showToast(getString(R.string.qingshurudizhi));
                            return;
                        }
                        // The form has passed its three empty checks; the cancellable wait dialog
                        // stays until submit dismisses it.
                        waitDialog = WaitDialog.show(mActivity, getString(R.string.zhengzaitianjiashebei));
                        waitDialog.setCancelable(true);
                        // Two random two-digit hex passwords and command 04 go into the e2 UUID;
                        // sendActiveCode keeps them for submit.
                        sendActiveCode("04", randomNum(16, 255), randomNum(16, 255));
                    }
                }
                break;
            case R.id.ll_left:
                baseFinish();
                break;
        }
    }

    /**
     * Type 1 is shown when several devices were found and type 2 when none were.
     */
    private void showFailDialog(String type) {
        linkFailPop = new XPopup.Builder(this)
                .asCustom(new CenterPopupLinkFail(mActivity, type));
        linkFailPop.show();
    }

    private BasePopupView linkFailPop;

    /**
     * 发送认证指令
     *
     * @param event 参数设置对象
     */
    @Subscribe
    public void onEvent(BleNewArgsSetEvent event) {
        // Runs on the posting thread (default thread mode). It needs receiveByte31 from
        // BleMacEvent and key4End from the active click; without a record, only a toast is shown.
        if (event != null) {

            String argNumber = event.getArgNumber();
            String arg1 = event.getArg1();
            String arg2 = event.getArg2();
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                // macAddress is cut into three 4-digit parts, so it must be 12 characters long.
                String mac1 = macAddress.substring(0, 4);
                String rece16_18 = receiveByte31.substring(16, 18);
                String rece18_20 = receiveByte31.substring(18, 20);
                String mac2 = macAddress.substring(4, 8);
                String mac3 = macAddress.substring(8, 12);
                // Record characters 32 to 40 are the device's current random code; encrypting them
                // with key4End gives the 8-digit sync code for UUID groups 2 and 3.
                String randomCode = receiveByte31.substring(32, 40);
                int[] origin4 = new int[4];
                //随机码
                KLog.e("tb32_40", randomCode);
                KLog.e("rece16_18", rece16_18);
                KLog.e("rece18_20", rece18_20);
                String[] codeBytes = BluetoothUtils.stringToArray(randomCode);
                for (int i = 0; i < codeBytes.length; i++) {
                    origin4[i] = Integer.valueOf(codeBytes[i], 16);
                }
                String s = BluetoothUtils.anlinEncrypt(origin4, key4End);
                // A code shorter than 8 digits cannot fill both groups, so the command is dropped
                // with a toast.
                if (s.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", s);
                    return;
                }
                KLog.e("加密前", randomCode);
                KLog.e("加密后", s);
                tongbu = s;
                String prefix = s.substring(0, 4);
                String suffix = s.substring(4, 8);
                String suffixPure = receiveByte31.substring(42, 42 + 2);
                String lastPure = receiveByte31.substring(60, 60 + 2);
                // Example: arg1 01, arg2 00 and argNumber 41 give the first group e2010041; if
                // record characters 16 to 20 are abcd, the UUID ends with cdab.
                String uuidString = "e2" + arg1 + arg2 + argNumber + "-" + prefix + "-" + suffix + "-" + mac1 + "-" + mac2 + mac3 + rece18_20 + rece16_18;
                KLog.e("参数设置", uuidString);
                UUID_SERVICE4 = UUID.fromString(uuidString);
                stopAdvertising();
                startAdvertising(UUID_SERVICE4);
            } else {
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            }
        }
    }

    /**
     * Random code (record 32 to 40) last handled by BleMacEvent; the same code arriving again is
     * ignored.
     */
    private String tb32_40 = "";

    /**
     * 接收到mac广播来的数据
     */
    @Subscribe
    public void onEvent(BleMacEvent event) {
        if (event != null) {
            // Only records from the selected device are taken; the record is stored even when its
            // random code is unchanged.
            if (!TextUtils.isEmpty(macAddress) && event.getMacAddress().equalsIgnoreCase(macAddress)) {
                receiveByte31 = event.getScanRecord16();
                if (receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                    return;
                }
                KLog.e("获取到密码", receiveByte31);
                tb32_40 = receiveByte31.substring(32, 40);
                // In the debt flow, a changed random code arriving once the active click has set
                // keyEnd and keyhash triggers submit with the passwords of the last activation.
                if (status.equals("debt")) {
                    if (!TextUtils.isEmpty(keyEnd) && !TextUtils.isEmpty(keyhash)) {
                        KLog.e("获取到密码", "同步码改变");
                        submit(pass1 + "," + pass2);
                    }
                }
            }
        }
    }

    private void submit(String pass) {
        // The wait dialog closes before the checks below, so it also closes when one of them
        // fails.
        if (waitDialog != null) {
            if (waitDialog.isShow()) {
                waitDialog.doDismiss();
            }
        }
        // Example: mac A1B2C3D4E5F6, keyEnd 0A0B0C0D and bleType 01 give a1b2c3d4e5f60a0b0c0d01
        // after lower-casing.
        String macAndKey4 = macAddress.replace(":", "") + keyEnd + bleType;
        macAndKey4 = macAndKey4.toLowerCase();
        KLog.e("macAndKey4", macAndKey4);
        // Checks run after the string is built; an empty part stops with a toast before any
        // request is made.
        if (TextUtils.isEmpty(macAddress.replace(":", ""))) {
            ToastUtil.showLongToast(getString(R.string.weinenghuoqumac));
            return;
        }
        if (TextUtils.isEmpty(keyEnd)) {
            ToastUtil.showLongToast(getString(R.string.weinenghuoqumiyao));
            return;
        }
        if (TextUtils.isEmpty(bleType)) {
            ToastUtil.showLongToast(getString(R.string.weinenghuoqushebeileixing));
            return;
        }
        // keyhash fills two parameters of editDebtDevice. On success, a DebtSearchEvent is posted,
        // RESULT_OK is set and the page closes.
        new OkgoNetwork(this).editDebtDevice(etName.getText().toString(), etAzdz.getText().toString(),
                etMobile.getText().toString(), "", keyhash, keyhash, macAndKey4, pass, new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        ToastUtil.showLongToast(bean.getMsg());
                        EventBus.getDefault().post(new DebtSearchEvent(""));
                        setResult(RESULT_OK);
                        baseFinish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the scan helper, unregisters the receiver, ends advertising and
        // disconnects all FastBle devices, so nothing keeps running for this page.
        super.onDestroy();
        if (mBleScanHelper != null) {
            mBleScanHelper.stopScanBle();
            mBleScanHelper.onDestroy();
        }
        unregisterBluetoothReceiver();
        stopAdvertising();
        //关闭蓝牙连接
        BleManager.getInstance().disconnectAllDevice();
    }

    /**
     * 欠债追索激活设备
     *
     * @param commandCode 指令码
     * @param pass1   密码1
     * @param pass2   密码2
     */
    private void sendActiveCode(String commandCode, String pass1, String pass2) {
        // Builds the same UUID layout as the BleNewArgsSetEvent handler, with commandCode in place of
        // the argument number.
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("欠债追索", "生成密码");
            String mac1 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String mac2 = macAddress.substring(4, 8);
            String mac3 = macAddress.substring(8, 12);
            String randomCode = receiveByte31.substring(32, 40);
            int[] origin4 = new int[4];
            String[] codeBytes = BluetoothUtils.stringToArray(randomCode);
            for (int i = 0; i < codeBytes.length; i++) {
                origin4[i] = Integer.valueOf(codeBytes[i], 16);
            }

            // Same key4End encryption and 8-digit length check as the other e2 builders.
            String s = BluetoothUtils.anlinEncrypt(origin4, key4End);
            if (s.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", s);
                return;
            }
            tongbu = s;
            String prefix = s.substring(0, 4);
            String suffix = s.substring(4, 8);
            // Example: pass1 1a, pass2 ff and command 04 give the first group e21aff04.
            String uuidString = "e2" + pass1 + pass2 + commandCode + "-" + prefix + "-" + suffix + "-" + mac1 + "-" + mac2 + mac3 + rece18_20 + rece16_18;

            KLog.e("获取到密码", "发送广播：" + uuidString);

            // Stored so the BleMacEvent handler can submit them as pass1,pass2 once the device's
            // random code changes.
            this.pass1 = pass1;
            this.pass2 = pass2;
            UUID_SERVICE4 = UUID.fromString(uuidString);
            stopAdvertising();
            startAdvertising(UUID_SERVICE4);
        } else {
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
        }
    }

    /**
     * 发送参数设置指令
     *
     * @param event 参数设置对象
     */
    @Subscribe
    public void onEvent(BleArgsSetEvent event) {
        // command is four hex digits appended to e200 to fill the first group; the other parts
        // come from the same inputs as the other e2 builders.
        if (event != null) {
            String command = event.getCommand();
            if (!TextUtils.isEmpty(receiveByte31)) {
                KLog.e("receiveByte31", receiveByte31);
                String mac1 = macAddress.substring(0, 4);
                String rece16_18 = receiveByte31.substring(16, 18);
                String rece18_20 = receiveByte31.substring(18, 20);
                String mac2 = macAddress.substring(4, 8);
                String mac3 = macAddress.substring(8, 12);
                String randomCode = receiveByte31.substring(32, 40);
                int[] origin4 = new int[4];
                KLog.e("tb32_40", randomCode);
                KLog.e("rece16_18", rece16_18);
                KLog.e("rece18_20", rece18_20);
                String[] codeBytes = BluetoothUtils.stringToArray(randomCode);
                for (int i = 0; i < codeBytes.length; i++) {
                    origin4[i] = Integer.valueOf(codeBytes[i], 16);
                }
                String s = BluetoothUtils.anlinEncrypt(origin4, key4End);
                if (s.length() < 8) {
                    ToastUtil.showToast("操作太频繁啦");
                    KLog.e("加密错误", s);
                    return;
                }
                KLog.e("加密前", randomCode);
                KLog.e("加密后", s);
                tongbu = s;
                String prefix = s.substring(0, 4);
                String suffix = s.substring(4, 8);
                String suffixPure = receiveByte31.substring(42, 42 + 2);
                String lastPure = receiveByte31.substring(60, 60 + 2);
                String uuidString;
                //0035、0036指令不带同步码
                if (command.equals("0035") || command.equals("0036")) {
                    // Example: command 0035 gives e2000035-0000-0000-..., so the sync groups are
                    // zero; other commands carry the encrypted random code there.
                    uuidString = "e200" + command + "-" + "0000-0000" + "-" + mac1 + "-" + mac2 + mac3 + rece18_20 + rece16_18;
                } else {
                    uuidString = "e200" + command + "-" + prefix + "-" + suffix + "-" + mac1 + "-" + mac2 + mac3 + rece18_20 + rece16_18;
                }
                KLog.e("参数设置", uuidString);
                UUID_SERVICE4 = UUID.fromString(uuidString);
                stopAdvertising();
                startAdvertising(UUID_SERVICE4);
            } else {
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            }
        }
    }

    /**
     * One-shot guard for sendSTOP; on01Advert clears it before each 31 command it intends to send.
     */
    private boolean isSendTop = false;

    /**
     * Sends the 31 command once. Later calls do nothing until a caller clears isSendTop. tongbu
     * must be 8 characters, macAddress 12 colon-free characters, and receiveValue at least 4. The
     * last group ends with receiveValue bytes 1 then 0.
     */
    private void sendSTOP(String macAddress, String receiveValue) {
        if (!isSendTop) {
            isSendTop = true;
            String prefix = tongbu.substring(0, 4);
            String suffix = tongbu.substring(4);
            String mac1 = macAddress.substring(0, 4);
            String valueByte0 = receiveValue.substring(0, 2);
            String valueByte1 = receiveValue.substring(2, 4);
            String uuidString = "00000031-" + prefix + "-" + suffix + "-" + mac1 + "-" +
                    macAddress.substring(4, 8) + macAddress.substring(8, 12) +
                    valueByte1 + valueByte0;
            UUID_SERVICE4 = UUID.fromString(uuidString);
            KLog.e("激活", "发送31：" + uuidString);
            stopAdvertising();
            startAdvertising(UUID_SERVICE4);
        }
    }

    /**
     * Same UUID layout as sendSTOP with 000000ff as the first group, but with no guard, so each
     * call re-advertises; tongbu must be 8 digits and macAddress 12.
     */
    private void sendFF(String macAddress, String receiveValue) {
        String prefix = tongbu.substring(0, 4);
        String suffix = tongbu.substring(4);
        String mac1 = macAddress.substring(0, 4);
        String valueByte0 = receiveValue.substring(0, 2);
        String valueByte1 = receiveValue.substring(2, 4);
        String uuidString = "000000ff-" + prefix + "-" + suffix + "-" + mac1 + "-" +
                macAddress.substring(4, 8) + macAddress.substring(8, 12) +
                valueByte1 + valueByte0;
        KLog.e("激活", "没有收到01，发送ff：" + uuidString);
        UUID_SERVICE4 = UUID.fromString(uuidString);
        stopAdvertising();
        startAdvertising(UUID_SERVICE4);
    }

    /**
     * 蓝牙连接成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LinkBleSuccessEvent eventInfo) {
        // Runs on the main thread because it changes views; the link only counts once macAddress
        // is known.
        if (eventInfo != null) {
            if (!TextUtils.isEmpty(macAddress) && eventInfo.isLink()) {
                ivLinkStatus.setImageResource(R.mipmap.icon_zhengque);
                ivLinkStatus.setVisibility(View.VISIBLE);
                tvLinkMessage.setText(R.string.lianjiechenggong);
                progress1.setVisibility(View.GONE);
                rtvActive.setClickable(true);
                delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color));
                // An empty code keeps the earlier encryptTBcode, which may have come from
                // getDeviceValidateCode.
                if (!TextUtils.isEmpty(eventInfo.getEncryptTBcode())) {
                    encryptTBcode = eventInfo.getEncryptTBcode();
                }
                String notifyString = eventInfo.getStatusCode();
                // Status 32 gives a success toast and 30 a key-open failure toast; other codes
                // only update the link display.
                if (notifyString.equals("32")) {
                    ToastUtil.showToast(getString(R.string.operation_success));
                    KLog.e("蓝牙操作成功", eventInfo.getCommand());
                } else if (notifyString.equals("30")) {
                    //秘钥打开失败
                    ToastUtil.showToast(getString(R.string.encrypt_password_open_fail));
                }
            }
        }
    }

    /**
     * 连接成功后，收到参数设置指令的回调
     *
     * @param eventInfo 执行指令的对象
     */
    @Subscribe
    public void onEvent(RealBleArgsSetEvent eventInfo) {
        if (eventInfo != null) {
            String command = eventInfo.getCommand();
            String number = eventInfo.getNumber();
            //将命令转到执行activity
            KLog.e("连接蓝牙", "参数设置:" + command + "number:" + number);
            // The settings command is forwarded with the stored encryptTBcode and a fixed status
            // of 32; encryptTBcode stays null if neither LinkBleSuccessEvent nor
            // getDeviceValidateCode has supplied one.
            EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, command, number, "32"));
        }
    }

    /**
     * 生成指定范围内的随机数
     *
     * @param start  开始数字
     * @param number 结束数字
     * @return 十六进制字符串
     */
    private String randomNum(int start, int number) {
        SecureRandom random = new SecureRandom();
        // nextInt(number) gives 0 to number-1; the modulo by number-start+1 plus start keeps the
        // result within start..number. With 16 and 255, 0..239 map to 16..255 and 240..254 wrap to
        // 16..30, so the text is always two hex digits, 10 to ff.
        String res = Integer.toHexString(random.nextInt(number) % (number - start + 1) + start);
        return res;
    }

    /**
     * 请求到keyHash后调接口，获取设备验证码
     *
     * @param keyhash keyhash字段
     */
    private void getDeviceValidateCode(String keyhash) {
        // The device is looked up by keyhash. On success, nothing more happens if Bluetooth has
        // been turned off. Otherwise a non-empty Bluetooth password is stored as encryptTBcode.
        new OkgoNetwork(this).queryInfo(keyhash, new BeanCallback<DeviceVakidateBean>(this, DeviceVakidateBean.class, false) {
            @Override
            public void onSuccess(DeviceVakidateBean vakidateBean, String msg) {
                DeviceVakidateBean.ResultBean result = vakidateBean.getResult();
                if (!BleManager.getInstance().isBlueEnable()) {
                    return;
                }
                String validate_code = result.getDevice().getDevice_validate_code();
                String encryptTBcode = result.getBluetooth_pwd();
                if (!TextUtils.isEmpty(encryptTBcode))
                    MineArgSettingActivity.this.encryptTBcode = encryptTBcode;//加密的同步码，用来发操作的时候，密码
                KLog.e("连接蓝牙", validate_code);
                // The LinkBleEvent is posted only when both the validation code and macAddress are
                // non-empty.
                if (!TextUtils.isEmpty(validate_code) && !TextUtils.isEmpty(macAddress))
                    EventBus.getDefault().post(new LinkBleEvent(macAddress, validate_code));
            }
        });
    }
}
