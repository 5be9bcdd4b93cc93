/*
 * Turns the phone into a BLE advertiser for a test screen. initView sets up the adapter, the SDK
 * objects and the state receiver. initData builds a service UUID from the tongbu value and
 * macAddress, starts advertising it, and posts runnable so the same UUID is re-advertised every
 * TIME milliseconds. Each button other than back stops the current advertisement and starts one
 * with a fixed UUID, using the shared mAdvertiseCallback. initView must run before initData,
 * because startAdvertising dereferences mBluetoothAdapter, which initView assigns.
 */
package com.android.autohome.feature.home.fragemnt;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.blue.helper.BleScanHelper;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alnolor.sdk.ZYAccountSDK;
import com.norterix.ble.BleUtil;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TestBleFragment extends BaseFragment {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rtv_0)
    RoundTextView rtv_0;
    @BindView(R.id.rtv_1)
    RoundTextView rtv_1;
    @BindView(R.id.rtv_2)
    RoundTextView rtv_2;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;
    @BindView(R.id.ll_test)
    LinearLayout ll_test;

    /**
     * Kept so that onEvent can re-run initView with the same bundle it received first.
     */
    private Bundle savedInstanceState;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothStateBroadcastReceive mReceive;
    private BleScanHelper mBleScanHelper;
    /**
     * Fetched again on each startAdvertising call, while mAdvertiseSettings is built once and
     * reused for every advertisement.
     */
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;

    /**
     * Re-advertise period: 10 × 1000 = 10 000 ms, used by runnable for both its first and its
     * repeated posts.
     */
    private int TIME = 10 * 1000;
    /**
     * Filled by initData from keyEnd; slots that no part reaches keep their default of 0.
     */
    int[] key4End = new int[4];
    /**
     * Created with the fragment and bound to the looper of the thread that constructs it; both
     * runnables post through it.
     */
    Handler handler = new Handler();
    private String macAddress;
    private String keyEnd;
    private String bleType = "A7";
    private String tongbu;
    private String tbBefore4;
    private String tbBehind;
    private String addressBefore4;
    private String addressBehind;
    private UUID uuid_service5;
    private BleUtil bleUtil;


    public static TestBleFragment newInstance() {
        TestBleFragment fragment = new TestBleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ble_one;
    }

    @Override
    protected void initData() {
        macAddress = "000000000000";
        keyEnd = "00000000";
        bleType = "";
        int[] syncKey = {1, 6, 8, 8};
        // Each part is parsed as base 16, so a part "1f" becomes 31. The loop runs to
        // keyEnds.length rather than 4, so more than four parts would throw
        // ArrayIndexOutOfBoundsException.
        String[] keyEnds = BluetoothUtils.stringToArray(keyEnd);
        for (int j = 0; j < keyEnds.length; j++) {
            key4End[j] = Integer.valueOf(keyEnds[j], 16);//16进制
        }
        // The result is split into its first four characters and the rest; the UUID below needs
        // exactly eight characters here.
        tongbu = BluetoothUtils.anlinEncrypt(syncKey, key4End);
        KLog.e("tongbu", tongbu);
        tbBefore4 = tongbu.substring(0, 4);
        tbBehind = tongbu.substring(4);

        addressBefore4 = macAddress.substring(0, 4);
        addressBehind = macAddress.substring(4);
        // Follows the 8-4-4-4-12 UUID layout: "000000ff", 4 chars of tongbu, its remaining 4
        // chars, 4 chars of macAddress, then its remaining 8 chars plus "0002" to make 12. So
        // macAddress must be 12 hex characters long.
        String uuid5 = "000000ff" + '-' + tbBefore4 + '-' + tbBehind + '-' + addressBefore4 + '-' + addressBehind + "0002";
        KLog.e("uuid5", uuid5);
        uuid_service5 = UUID.fromString(uuid5);

        startAdvertising(uuid_service5);
        // Removing first keeps a second timer loop from starting when onEvent calls initData
        // again.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, TIME);
    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            handler.postDelayed(this, TIME);
            // The next tick is posted before this work, so the cycle keeps going even if
            // startAdvertising returns early. Stopping first matters because the same callback
            // object cannot start a second advertisement while the first is active.
            KLog.e(" 执行ff广播");
            stopAdvertising();
            // Rebuilt from the current fields in the same layout as initData. Any UUID chosen by a
            // button press is therefore replaced within at most TIME ms.
            String uuid5 = "000000ff" + '-' + tongbu.substring(0, 4) + '-' + tongbu.substring(4) + '-' + macAddress.substring(0, 4) + '-' + macAddress.substring(4) + "0002";
            KLog.e("uuid5", uuid5);
            uuid_service5 = UUID.fromString(uuid5);
            startAdvertising(uuid_service5);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Later calls assume the device has a Bluetooth adapter; mBluetoothAdapter is used without
        // a null check.
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        titleBarTitle.setText("生产环境");
        ZYAccountSDK sdkInstance = ZYAccountSDK.getZYAccountSDKInstance(mActivity.getApplicationContext());
        bleUtil = BleUtil.getZYSDKInstance(mActivity.getApplication(), sdkInstance);

        // onEvent calls initView again on every link event, so this flag makes sure the receiver
        // is registered only on the first call.
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }

        rlKongzhi.setVisibility(View.VISIBLE);
        llFourButton.setVisibility(View.GONE);
        ll_test.setVisibility(View.VISIBLE);

        // With Bluetooth off, the method shows a toast and returns early. It never creates
        // mBleScanHelper or shows the right-hand icon, which is why onDestroy checks
        // mBleScanHelper for null.
        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
            RxPermissions rxPermissions = new RxPermissions(mActivity);
            if (!rxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
            } else {
                // Asks the system to turn Bluetooth on, with request code 1.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
            }
            return;
        }
        // Reached only when the adapter is enabled.
        mBleScanHelper = new BleScanHelper(mActivity);
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before the first start has fetched an advertiser. The stop must pass the same
     * callback instance that started the advertisement.
     */
    private void stopAdvertising() {
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    private void startAdvertising(UUID uuid) {
        // On API 31 and above, advertising needs the runtime Bluetooth permission checked here.
        // Without it, the method posts "Refresh_BleSearch" and advertises nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            RxPermissions rxPermissions = new RxPermissions(this);
            if (!rxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }
        }

        // The advertisement data sets setIncludeDeviceName(true), so this adapter name goes out in
        // the packet.
        mBluetoothAdapter.setName("LB01"); //广播时的名字
        // Built only on the first call. mTime is 0, and a timeout of 0 means the advertisement
        // runs until it is stopped.
        if (mAdvertiseSettings == null) {
            mAdvertiseSettings = new AdvertiseSettings.Builder()
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY) //广播模式: 低功耗，平衡，低延迟
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH) //发射功率级别: 极低，低，中，高
                    .setTimeout(mTime)
                    .setConnectable(true) //能否连接,广播分为可连接广播和不可连接广播
                    .build();
        }
        // Rebuilt on every call because the service UUID changes between calls.
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true) //包含蓝牙名称
                .setIncludeTxPowerLevel(true) //包含发射功率级别
                .addServiceUuid(new ParcelUuid(uuid)) //包含 uuid
                .build();
        // getBluetoothLeAdvertiser returns null when the adapter is off or the chip cannot
        // advertise; the branches below tell these two cases apart with isEnabled.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        } else if (mBluetoothAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
        } else {
            ToastUtil.showToast(getString(R.string.weidakailanya));
        }

    }

    /**
     * Shared by every start and stop in this class; Android matches stopAdvertising to a running
     * advertisement by this instance.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            KLog.e("广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            KLog.e("广播失败---》重新广播");
            // Only stops advertising here. A new start comes from the next runnable tick or the
            // next button press.
            stopAdvertising();
        }
    };

    @OnClick({R.id.ll_left, R.id.imageview_up, R.id.imageview_stop, R.id.imageview_down, R.id.rtv_0, R.id.rtv_1, R.id.rtv_2})
    public void onViewClicked(View view) {
        // Every advertising case stops, then starts, for the same reason as in runnable. All fixed
        // UUIDs share the tail "-4433-2211-0000-0000000001a7" and differ only in the first group.
        switch (view.getId()) {
            case R.id.ll_left:
                mActivity.baseFinish();
                break;
            case R.id.imageview_down:
                String downuuidUp = "33221132-4433-2211-0000-0000000001a7";
                KLog.e("downuuidUp", downuuidUp);
                UUID serviceUp = UUID.fromString(downuuidUp);
                // Only the three arrow buttons set status to 3; the rtv buttons leave it
                // unchanged.
                status = 3;
                stopAdvertising();
                startAdvertising(serviceUp);
                break;
            case R.id.imageview_stop:
                //停
                String upuuidUp = "33221131-4433-2211-0000-0000000001a7";
                KLog.e("停idUp", upuuidUp);
                UUID serviceStop = UUID.fromString(upuuidUp);
                status = 3;
                stopAdvertising();
                startAdvertising(serviceStop);
                break;
            case R.id.imageview_up:
                String uuidDown = "33221133-4433-2211-0000-0000000001a7";
                KLog.e("开门uuidUp", uuidDown);
                UUID serviceD = UUID.fromString(uuidDown);
                status = 3;
                stopAdvertising();
                startAdvertising(serviceD);
                break;

            //扭矩块清零
            case R.id.rtv_0:
                // The rtv cases do the same stop and start as the arrow cases, but leave status
                // untouched.
                String uuid2 = "33221134-4433-2211-0000-0000000001a7";
                KLog.e("清零uuidUp", uuid2);
                UUID service2 = UUID.fromString(uuid2);
                stopAdvertising();
                startAdvertising(service2);
                break;
            //编码器转换
            case R.id.rtv_1:
                String uuid4 = "00343401-4433-2211-0000-0000000001a7";
                KLog.e("编码器转换", uuid4);
                UUID service4 = UUID.fromString(uuid4);
                stopAdvertising();
                startAdvertising(service4);
                break;
            //开门键调整
            case R.id.rtv_2:
                String uuid5 = "00353501-4433-2211-0000-0000000001a7";
                KLog.e("开门键调整", uuid5);
                UUID service5 = UUID.fromString(uuid5);
                stopAdvertising();
                startAdvertising(service5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mBleScanHelper exists only if initView found the adapter enabled.
        if (mBleScanHelper != null && mBluetoothAdapter.isEnabled()) {
            mBleScanHelper.stopScanBle();
        }
        stopAdvertising();
        // Both loops re-post themselves, so removing their callbacks is the only thing that ends
        // them.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(blinkBleIconRunnable);
        unregisterBluetoothReceiver();
    }

    /**
     * Set to 3 by the arrow buttons; it starts at 0.
     */
    private int status = 0;

    /**
     * Read by initView to register the receiver only on the first call.
     */
    private boolean isFirst = true;

    /**
     * 收到连接事件时重新初始化界面和广播
     */
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        // Only an event whose isLink() is true rebuilds the screen and restarts advertising; null
        // events and other events are ignored.
        if (event != null) {
            if (event.isLink()) {
                initView(savedInstanceState);
                initData();
            }
        }
    }

    /**
     * 注册蓝牙广播接收者
     */
    private void registerBluetoothReceiver() {
        // The existing receiver instance is reused if there is one, so registering it again does
        // not create a second object.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); // 蓝牙连接
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED); // 蓝牙断开
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        // Registered on the host activity, so it must be unregistered there too, in
        // unregisterBluetoothReceiver.
        mActivity.registerReceiver(mReceive, filter);
    }

    /**
     * 取消注册蓝牙广播接收者
     */
    private void unregisterBluetoothReceiver() {
        // Clearing the field after unregistering turns a second call into a no-op. Android throws
        // IllegalArgumentException if a receiver that is not registered is unregistered.
        if (mReceive != null) {
            mActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * Re-posts itself every 500 ms, and the icon change is pushed to the UI thread. onDestroy
     * removes it; it is not posted anywhere in this class.
     */
    Runnable blinkBleIconRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 500);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view binding sets titleBarRightImg to null on unbind, so a tick after
                    // that skips the image change.
                    if (titleBarRightImg != null) {
                        if (changBleIcon) {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                            changBleIcon = false;
                        } else {
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                            changBleIcon = true;
                        }
                    }
                }
            });
        }
    };
    /**
     * When true, the next tick shows icon_lanya; when false, it shows icon_lanyawei. Each tick
     * flips the flag.
     */
    private boolean changBleIcon = true;
    /**
     * Passed to setTimeout; 0 lets an advertisement run until stopAdvertising.
     */
    private int mTime = 0;
}
