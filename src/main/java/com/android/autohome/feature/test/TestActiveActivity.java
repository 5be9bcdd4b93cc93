/*
 * Drives a test activation of a nearby Bluetooth LE device by changing the service UUID the phone
 * advertises. Setup loads the last MAC, key hash and key end from preferences, advertises a fixed
 * sync UUID, and scans only when no MAC is stored. Scan results go to refreshBleDeviceList, which
 * assembles a key hash and key end from several advertising packets per device and persists the
 * first complete entry. Pressing activate advertises a UUID built from the key end and MAC, then
 * two seconds later sendActiveCode advertises a command UUID derived from the latest record
 * delivered by BleMacEvent; onEvent reports success when that record's hex characters 32–40 change
 * while status is "1".
 */
package com.android.autohome.feature.test;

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
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.blue.bean.BleBean;
import com.android.autohome.feature.home.blue.bean.BleDevice;
import com.android.autohome.feature.home.blue.bean.KeyHashBean;
import com.android.autohome.feature.home.blue.helper.BleScanHelper;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TestActiveActivity extends BaseActivity {
    private String TAG="TestActiveLOG";
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_keyhash)
    TextView tvKeyhash;
    @BindView(R.id.tv_keyend)
    TextView tvKeyend;
    @BindView(R.id.tv_change)
    RoundTextView tvChange;
    @BindView(R.id.tv_jihuo)
    RoundTextView tvJihuo;

    /**
     * Guards registerBluetoothReceiver so that repeated initBle calls, for example from
     * BleLinkEvent, register the receiver only once.
     */
    private boolean isFirst=true;
    private BleScanHelper mBleScanHelper;
    /**
     * Partial key data per device, keyed by the MAC with colons removed; it collects fields from
     * the separate 02, 03 and 04 packets until all three are present.
     */
    private HashMap<String, KeyHashBean> map = new HashMap<>();
    private UUID UUID_SERVICE4;
    /**
     * Devices whose key hash and key end are complete, at most one entry per key hash; entry 0 is
     * what gets persisted and shown.
     */
    private List<BleBean> mBleDeviceList = new ArrayList<>();
    /**
     * macAddress is held without colons, so the substring offsets used in sendActiveCode and
     * onClick index straight into 12 hex characters.
     */
    private String bleType,macAddress,mKeyhash,mKeyEnd;
    private BluetoothStateBroadcastReceive mReceive;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    /**
     * Scan duration passed to BleScanHelper.startScanBle.
     */
    private int mScanTime=5000;
    private int mTime=0;//无限的广播
    private Handler mHandler = new Handler();

    /**
     * Receives the result of each startAdvertising call made through mBluetoothLeAdvertiser.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            isFirstEnter =false;
            KLog.e(TAG, "广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            // Stops the failed advertiser so that a later start goes through stopAdvertising and
            // startAdvertising again from a clean state.
            stopAdvertising();
            KLog.e(TAG, "广播失败");
            if(isFirstEnter){
                KLog.e(TAG, "广播失败");
            }
        }
    };
    private boolean isFirstEnter=true;
    private Bundle savedInstanceState;



    /**
     * Starts this screen from any Context; it takes no extras, because all state is reloaded from
     * preferences in initView.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, TestActiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test_active;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText("激活");
        // Kept so that onEvent(BleLinkEvent) can call initView again with the same bundle.
        this.savedInstanceState=savedInstanceState;
        // Empty strings come back when nothing was saved; an empty MAC makes initBle start a scan
        // and makes the activate button refuse to run.
        macAddress = PreferenceUtil.getString(this,"TEST_ACTIVE_MAC","");
        mKeyhash = PreferenceUtil.getString(this,"TEST_ACTIVE_KEYHASH","");
        mKeyEnd = PreferenceUtil.getString(this,"TEST_ACTIVE_KEYEND","");
        tvMac.setText("当前mac地址："+macAddress);
        tvKeyhash.setText("当前keyhash："+mKeyhash);
        tvKeyend.setText("当前密钥："+mKeyEnd);
        initBle();
    }

    /**
     * Sets up scanning and the first advertisement, but only when the adapter is already on;
     * otherwise it asks for permission or enabling and leaves mBleScanHelper and the advertiser
     * null.
     */
    private void initBle() {
        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // With the adapter off, everything below is skipped, so startScan shows the "turn on
        // Bluetooth" toast and stopAdvertising does nothing until initBle runs again.
        if (!mBluetoothAdapter.isEnabled()){
            ToastUtil.showToast(getString(R.string.qingdakailanya));
            RxPermissions mRxPermissions=new RxPermissions(mActivity);
            // A missing scan permission is reported by posting the "Refresh_BleSearch" string
            // event instead of requesting enablement directly.
            if (!mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                // 没有授予蓝牙权限,则申请此权限
                EventBus.getDefault().post("Refresh_BleSearch");
            }else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // 请求用户开启
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    // Without BLUETOOTH_CONNECT the enable request is not started at all.
                    return;
                }
                startActivityForResult(enableBtIntent, 1);
            }
            // Ends setup here; this screen does not retry on its own, and only a later initView
            // call (for example from BleLinkEvent) runs the rest.
            return;
        }else {
            if (isFirst) {
                registerBluetoothReceiver();
                isFirst = false;
            }
        }

        // A new helper is made on each call, and every device it reports goes through
        // refreshBleDeviceList.
        mBleScanHelper = new BleScanHelper(this);
        mBleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(BleDevice bleDevice) {
                refreshBleDeviceList(bleDevice);
            }

            @Override
            public void onFinish() {
            }
        });

        // Sync value computed from the fixed key {1,6,8,8} with no key end; the same key1 is used
        // by the activate button, but there with the parsed key end.
        tongbu=BluetoothUtils.anlinEncrypt(new int[]{1,6,8,8},null);
        KLog.e("tongbu",tongbu);

        // The UUID needs tongbu to hold at least 4 characters, with the rest filling the third
        // group; UUID.fromString throws if the groups are not valid hex.
        UUID_SERVICE4=(UUID.fromString("000000fe"+"-"+tongbu.substring(0,4)+"-"+tongbu.substring(4)+"-0000-0000000000a7"));
        // Stopping first keeps a single advertisement running with mAdvertiseCallback, since the
        // same callback is reused for every start.
        stopAdvertising();
        startAdvertising(UUID_SERVICE4);
        //扫描设备
        if(TextUtils.isEmpty(macAddress)){//mac地址为空，去扫描
            // A stored MAC skips scanning, so the saved device stays in use until the change
            // button clears the lists and scans again.
            startScan();
        }
    }

    /**
     * Scans for mScanTime milliseconds, and only once initBle has created the helper.
     */
    private void startScan() {
        // API 31 and later need the runtime BLUETOOTH_SCAN grant; without it the code posts
        // "Refresh_BleSearch" and returns without scanning.
        if (Build.VERSION.SDK_INT >= 31) {
            RxPermissions mRxPermissions=new RxPermissions(this);
            if (!mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }
        }
        if (mBleScanHelper == null) {
            ToastUtil.showToast(getString(R.string.qingdakailanya));
            return;
        }
        mBleScanHelper.startScanBle(mScanTime,false);
    }

    /**
     * 注册蓝牙状态接收器
     */
    private void registerBluetoothReceiver() {
        // Reuses an existing receiver object, but each call registers it again, so isFirst is what
        // prevents double registration.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // These two actions are raw strings added next to the framework constants, so any
        // broadcast using those exact names also reaches the receiver.
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mReceive, intentFilter);
    }

    /**
     * 注销蓝牙状态接收器
     */
    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.e("扫描页面", "onDestroy");
        // The helper is null when initBle returned early with Bluetooth off.
        if (mBleScanHelper != null) {
            mBleScanHelper.stopScanBle();
            mBleScanHelper.onDestroy();
        }
        unregisterBluetoothReceiver();
        // Drops a pending sendActiveCode posted by the activate button, so it cannot run after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        stopAdvertising();
    }

    /**
     * Builds connectable, high-power, low-latency advertising for uuid with no time limit, and
     * replaces the adapter name with "LB01" so that the name included in the packet is fixed.
     */
    private void startAdvertising(UUID uuid) {
        // Checks BLUETOOTH_SCAN, not an advertise permission, before advertising on API 31 and
        // later.
        if (Build.VERSION.SDK_INT >= 31) {
            RxPermissions mRxPermissions=new RxPermissions(this);
            if (!mRxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }
        }
        mBluetoothAdapter.setName("LB01");
        AdvertiseSettings.Builder advertiseSettingsBuilder = new AdvertiseSettings.Builder();
        advertiseSettingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        advertiseSettingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        // mTime is 0, which in the Android advertise API means no timeout, so advertising runs
        // until stopAdvertising.
        advertiseSettingsBuilder.setTimeout(mTime);
        advertiseSettingsBuilder.setConnectable(true);
        mAdvertiseSettings = advertiseSettingsBuilder.build();
        AdvertiseData.Builder advertiseDataBuilder = new AdvertiseData.Builder();
        advertiseDataBuilder.setIncludeDeviceName(true);
        advertiseDataBuilder.setIncludeTxPowerLevel(true);
        advertiseDataBuilder.addServiceUuid(new ParcelUuid(uuid));
        mAdvertiseData = advertiseDataBuilder.build();
        AdvertiseData.Builder scanResponseDataBuilder = new AdvertiseData.Builder();
        // The scan response carries three bytes of service data under the same UUID, plus
        // manufacturer data under id 6.
        byte[] uuidData = new byte[3];
        uuidData[0] = 2;
        uuidData[1] = 3;
        uuidData[2] = 4;
        scanResponseDataBuilder.addServiceData(new ParcelUuid(uuid), uuidData);
        byte[] manData = new byte[3];
        manData[0] = 1;
        manData[1] = 2;
        manData[2] = 3;
        scanResponseDataBuilder.addManufacturerData(6, manData);
        mScanResponseData = scanResponseDataBuilder.build();
        // Stored in the field so that stopAdvertising can later stop this advertisement.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        // A null advertiser with the adapter on is treated as chip support missing; the adapter
        // being off takes precedence in the message.
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mScanResponseData, mAdvertiseCallback);
        } else {
            dismissDialog();
             if (!mBluetoothAdapter.isEnabled()) {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            } else {
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            }
        }
    }

    /**
     * Does nothing before the first startAdvertising call has obtained an advertiser.
     */
    private void stopAdvertising() {
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * Four values parsed from the key end when activate is pressed, then reused as the second key
     * by sendActiveCode; it stays all zeros until that first press.
     */
    int[] key4End=new int[4];

    /**
     * 刷新蓝牙连接列表
     *
     * @param bleDevice
     */
    private void refreshBleDeviceList(BleDevice bleDevice) {
        // Works on the hex string of the raw scan record; records shorter than 62 hex characters
        // (31 bytes) are ignored.
        String rece16 = BluetoothUtils.bytesToHexString(bleDevice.getScanRecordBytes());
        String mac = bleDevice.getDevice().getAddress();
        KLog.e("scanRecord16", rece16);
        String scanmac = mac.replace(":", "");
        if (rece16.length() >= 62) {
            StringBuffer strBuffer = new StringBuffer();
            // Takes hex characters 16 to 62, which is 23 bytes; every offset below is relative to
            // this slice.
            String rece16_62=rece16.substring(16, 62);
            byte[] bytes = BluetoothUtils.hexToByteArray(rece16_62);
            // Reads bytes 7 down to 2, so the slice must hold the MAC in reversed byte order: for
            // AA:BB:CC:DD:EE:FF it must carry FF EE DD CC BB AA to build "FFEEDDCCBBAA"...
            // compared against scanmac "AABBCCDDEEFF" only after that reversal yields it, i.e.
            // bytes 2–7 are FF,EE,DD,CC,BB,AA.
            for (int i = 7; i > 1; i--) {
                strBuffer.append(BluetoothUtils.byteToHex(bytes[i]));
            }
            KeyHashBean keyHashBean = null;
            // Case-insensitive lookup of any partial data already gathered for this MAC.
            for (String s : map.keySet()) {
                if (s.equalsIgnoreCase(scanmac)) {
                    keyHashBean = map.get(s);
                }
            }
            // Only packets that embed the sender's own MAC are parsed; any other device's record
            // falls through without changes.
            if (strBuffer.toString().equalsIgnoreCase(scanmac)) {//表示此次循环找到的是期望的那个key，说明是用锁，或者用户配件
                // Characters 2–4 of the slice select the packet kind: 03 and 02 each carry 28 hex
                // characters (14 bytes) of key hash at slice 16–44, and 04 carries the key end,
                // the unbind flag and a type marker.
                String server_bleType = rece16_62.substring(2, rece16_62.length());
                bleType = rece16_62.substring(0, 2);
                String keyhash103 = "";
                if (server_bleType.startsWith("03")) {
                    keyhash103 = rece16_62.substring(16, 44);
                }
                String keyhash102 = "";
                if (server_bleType.startsWith("02")) {
                    keyhash102 = rece16_62.substring(16, 44);
                }
                String keyEnd = "";
                String applyUnbind = "";
                String tempDevType = "";
                if (server_bleType.startsWith("04")) {
                    keyEnd = rece16_62.substring(16, 24);
                    applyUnbind = rece16_62.substring(24, 28);
                    // Offsets 26–38 of server_bleType are slice characters 28–40; ff3236ff3236
                    // gives type 26, ff0065ff0065 gives 101, and anything else falls back to 25.
                    String string32_38 = server_bleType.substring(26, 38);
                    tempDevType = "25";
                    if (string32_38.equalsIgnoreCase("ff3236ff3236")) {
                        tempDevType = "26";
                    } else if (string32_38.equalsIgnoreCase("ff0065ff0065")) {
                        tempDevType = "101";
                    } else {
                        tempDevType = "25";
                    }
                }
                // An existing entry only takes non-empty fields, so a 02 packet cannot wipe a key
                // end learned from an earlier 04 packet.
                if (keyHashBean != null) {
                    if (!TextUtils.isEmpty(keyhash102)) {
                        keyHashBean.setA102(keyhash102);
                    }
                    if (!TextUtils.isEmpty(keyhash103)) {
                        keyHashBean.setA103(keyhash103);
                    }
                    if (!TextUtils.isEmpty(keyEnd)) {
                        keyHashBean.setKeyend(keyEnd);
                    }
                    if (!TextUtils.isEmpty(tempDevType)) {
                        keyHashBean.setDevTypeId(tempDevType);
                    }
                } else {
                    keyHashBean = new KeyHashBean();
                    keyHashBean.setA102(keyhash102);
                    keyHashBean.setA103(keyhash103);
                    keyHashBean.setKeyend(keyEnd);
                    keyHashBean.setDevTypeId(tempDevType);
                }
                // Stored under the colon-free MAC whether the entry is new or merged.
                map.put(scanmac, keyHashBean);
                for (String key : map.keySet()) {
                    if (key.equalsIgnoreCase(scanmac)) {
                        KeyHashBean tempKeyhashBean = map.get(key);
                        // Proceeds only after all three packet kinds have been seen for this MAC.
                        if (!TextUtils.isEmpty(tempKeyhashBean.getA102()) &&
                                !TextUtils.isEmpty(tempKeyhashBean.getA103()) &&
                                !TextUtils.isEmpty(tempKeyhashBean.getKeyend())) {
                            // The 103 part comes first: 28 + 28 hex characters give 28 bytes,
                            // decoded as UTF-8 into the key hash string.
                            byte[] keyhashBytes = BluetoothUtils.hexToByteArray(tempKeyhashBean.getA103() + tempKeyhashBean.getA102());
                            String keyhash = new String(keyhashBytes, StandardCharsets.UTF_8);
                            bleDevice.setKeyhash(keyhash);
                            bleDevice.setKeyEnd(tempKeyhashBean.getKeyend());
                            BleBean bleBean = new BleBean(bleDevice, tempKeyhashBean.getDevTypeId());
                            bleBean.setApplyUnbind(applyUnbind);
                            // Duplicates are detected by key hash, not by MAC, so the first bean
                            // added for a key hash stays unless the unbind pass below replaces it.
                            if (mBleDeviceList.size() != 0) {//mBleDeviceList不是空的话，就判断当前的keyhash是否在里面存着
                                //如果不在就添加，否则就不再添加
                                boolean mp = false;
                                for (int m = 0; m < mBleDeviceList.size(); m++) {
                                    if (mBleDeviceList.get(m).getBleDevice().getKeyhash().equals(bleDevice.getKeyhash())) {
                                        mp = true;
                                        break;
                                    }
                                }
                                if (!mp) {
                                    mBleDeviceList.add(bleBean);
                                }
                            } else {
                                mBleDeviceList.add(bleBean);
                            }

                            //刷新是否绑定中的配件
                            if (!TextUtils.isEmpty(applyUnbind) ) {
                                // When this packet carried an unbind flag, entries with the same
                                // key hash (ignoring case) and an empty flag are replaced by the
                                // new bean, so the flag reaches the list.
                                for (int m = 0; m < mBleDeviceList.size(); m++) {
                                    if (mBleDeviceList.get(m).getBleDevice()!=null && mBleDeviceList.get(m).getBleDevice().getKeyhash().equalsIgnoreCase(keyhash)
                                        && TextUtils.isEmpty(mBleDeviceList.get(m).getApplyUnbind())) {
                                        bleBean.setApplyUnbind(applyUnbind);
                                        mBleDeviceList.set(m, bleBean);
                                    }
                                }
                            }

                        }
                    }
                }
                // Always persists and shows entry 0, so later devices found in the same scan never
                // replace the first one.
                if(mBleDeviceList.size()!=0) {
                    macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                    mKeyhash = mBleDeviceList.get(0).getBleDevice().getKeyhash();
                    mKeyEnd=mBleDeviceList.get(0).getBleDevice().getKeyEnd();
                    PreferenceUtil.putString(this, "TEST_ACTIVE_MAC", macAddress);
                    PreferenceUtil.putString(this, "TEST_ACTIVE_KEYHASH", mKeyhash);
                    PreferenceUtil.putString(this, "TEST_ACTIVE_KEYEND", mKeyEnd);
                    tvMac.setText("当前mac地址："+macAddress);
                    tvKeyhash.setText("当前keyhash："+mKeyhash);
                    tvKeyend.setText("当前密钥："+mKeyEnd);
                }
            }
        }
    }


    /**
     * Most recent sync string, set by initBle, the activate button and sendActiveCode.
     */
    private String tongbu;

    @Subscribe
    public void onEvent(BleMacEvent event) {
        // Records are ignored until a MAC is known, and only the record from that MAC is kept.
        if(event==null)return;
        if(TextUtils.isEmpty(macAddress))return;
        if(event.getMacAddress().equalsIgnoreCase(macAddress)) {
            receiveByte31=event.getScanRecord16();
            // status "1" is set by the activate button; a change in hex 32–40 compared with the
            // value saved by sendActiveCode counts as success and moves status to "-1" so the
            // toast appears once.
            if("1".equals(status)) {
                // An empty tb32_40 means sendActiveCode has not run yet, so no change can be
                // judged; receiveByte31 must hold at least 40 characters here.
                if (!TextUtils.isEmpty(tb32_40) && !receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                    tb32_40 = receiveByte31.substring(32, 40);
                    status="-1";
                    if (!TextUtils.isEmpty(tb32_40)) {
                        ToastUtil.showToast("激活成功");
                    }
                }
            }
        }
    }

    /**
     * Hex scan record of the selected device, delivered only through onEvent(BleMacEvent);
     * sendActiveCode needs it.
     */
    private String receiveByte31;
    private String tb32_40="";
    /**
     * null before the first activation, "1" while waiting for a change, "-1" after success.
     */
    private String status;
    /**
     * Builds the command UUID from the last record and the MAC. With commandType "52",
     * commandType2 "52" and cmd "01", the first group is "e2525201"; for MAC "AABBCCDDEEFF" with
     * record characters 16–18 "12" and 18–20 "34", the last group is "CCDDEEFF" + "34" + "12".
     */
    private void sendActiveCode(String cmd,String commandType,String commandType2) {
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String part1 = macAddress.substring(0, 4);//mac前4位
            String part2 = macAddress.substring(8, 12);//mac后4位
            String part3 = macAddress.substring(4, 8);//mac中间4位
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            // This sets the field that onEvent compares against.
            tb32_40 = receiveByte31.substring(32, 40);
            // Holds up to four hex values from tb32_40; stringToArray must return no more than
            // four parts or the loop overruns the array.
            int[] key4=new int[4];
            KLog.e("tb32_40",tb32_40);
            KLog.e("rece16_18",rece16_18);
            KLog.e("rece18_20",rece18_20);
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for(int i = 0;i<strings.length;i++){
                key4[i]=Integer.valueOf(strings[i],16);
            }
            // Uses the key end parsed by the activate button as the second key.
            String tongbu = BluetoothUtils.anlinEncrypt(key4,this.key4End);
            // A result shorter than 8 characters cannot fill the two 4-character UUID groups, so
            // the method stops with a message instead of throwing.
            if(tongbu.length()<8){
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误",tongbu);
                return;
            }
            KLog.e("加密前",tb32_40);
            KLog.e("加密后",tongbu);
            this.tongbu=tongbu;
            String uuid5="e2"+commandType+commandType2+cmd+"-"+tongbu.substring(0,4)+"-"+tongbu.substring(4,8)+"-"+part1+"-"+part3+part2+rece18_20+rece16_18;
            KLog.e("参数设置",uuid5);
            UUID uuid = UUID.fromString(uuid5);
            // Replaces the activation UUID from onClick with the command UUID.
            stopAdvertising();
            startAdvertising(uuid);
        }else{
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
        }
    }

    @Override
    protected void getData() {

    }

    /**
     * A new link event re-runs initView, which reloads the saved values and repeats initBle,
     * including advertising and a scan if no MAC is stored.
     */
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        if (event != null && event.isLink()) {
            initView(savedInstanceState);
        }
    }
    @OnClick({R.id.ll_left, R.id.tv_change,R.id.tv_jihuo})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Forgets the gathered devices and partial keys, but the stored MAC and keys stay
            // until a new complete device replaces them.
            case R.id.tv_change:
                mBleDeviceList.clear();
                map.clear();
                startScan();
                break;
            case R.id.tv_jihuo:

                // All three values must be present, from preferences or from a finished scan,
                // before activation can start.
                if (TextUtils.isEmpty(macAddress)) {
                    ToastUtil.showLongToast("获取mac地址失败");
                    return;
                }
                if (TextUtils.isEmpty(mKeyhash)) {
                    ToastUtil.showLongToast("获取keyhash失败");
                    return;
                }
                if (TextUtils.isEmpty(mKeyEnd)) {
                    ToastUtil.showLongToast("获取密钥失败");
                    return;
                }
                status="1";
                int[] key1 = new int[]{0x01, 0x06, 0x08, 0x08};
                // The key end is 8 hex characters (slice 16–24), parsed here into key4End for this
                // and the later sendActiveCode call.
                String[] strings2 = BluetoothUtils.stringToArray(mKeyEnd);
                for(int i = 0;i<strings2.length;i++){
                    this.key4End[i]=Integer.valueOf(strings2[i],16);
                }

                tongbu = BluetoothUtils.anlinEncrypt(key1,this.key4End);
                KLog.e("tongbu",tongbu);
                // macAddress.substring(4) gives 8 characters, and "0002" completes the
                // 12-character last group; for "AABBCCDDEEFF" that yields "-AABB-CCDDEEFF0002".
                String uuid5 = "000000ff" + "-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
                KLog.e("uuid5",uuid5);
                UUID uuid=UUID.fromString(uuid5);
                stopAdvertising();
                startAdvertising(uuid);
                // After 2000 ms sendActiveCode reads whatever record BleMacEvent has delivered by
                // then; onDestroy cancels it if the screen closes first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendActiveCode("01","52","52");
                    }
                },2000);
                break;
        }
    }
}
