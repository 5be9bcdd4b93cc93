/*
 * Drives the activation of a nearby Bluetooth LE device: the page scans for adverts from devices
 * named AL01 or AL02, parses their scan records into key fragments, and replies by advertising its
 * own service UUIDs. The text of each UUID packs a command prefix, a value from
 * BluetoothUtils.anlinEncrypt, pieces of the device MAC and two swapped bytes from the device's
 * record. A sticky LocationEvent leads to the checkRight server call, and its success unlocks the
 * link button. Each 5-second scan either proceeds when exactly one complete device is listed or
 * clears the lists and rescans. Pressing activate records the activation on the server, advertises
 * an ff command and, a second later, an e2 activation code; BleMacEvent then reports the device's
 * changed record, which unlocks finish and open-debt. The steps share fields such as tongbu,
 * macAddress, receiveByte31, status and the isSendTop and isSearchO1 flags, so the order of calls
 * matters.
 */
package com.android.autohome.feature.mine.debt;

import android.Manifest;
import android.app.Activity;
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.blue.bean.BleBean;
import com.android.autohome.feature.home.blue.bean.BleDevice;
import com.android.autohome.feature.home.blue.bean.KeyHashBean;
import com.android.autohome.feature.home.blue.helper.BleScanHelper;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.main.event.LocationEvent;
import com.android.autohome.feature.mine.bean.DebtCheckLoactionBean;
import com.android.autohome.feature.mine.debt.event.DebtNewDevEvent;
import com.android.autohome.feature.mine.debt.event.DebtNewDevSuccessEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.pop.CenterPopupLinkFail;
import com.android.autohome.widget.pop.CenterPopupLinkStatus;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveLinkActivity extends BaseActivity {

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
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_link_type)
    LinearLayout llLinkType;
    @BindView(R.id.tv_link_message)
    TextView tvLinkMessage;
    @BindView(R.id.iv_link_status)
    ImageView ivLinkStatus;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.rtv_link)
    RoundTextView rtvLink;
    @BindView(R.id.ll_address_status)
    LinearLayout llAddressStatus;
    @BindView(R.id.iv_address_status)
    ImageView ivAddressStatus;
    @BindView(R.id.rtv_dingwei)
    RoundTextView rtvDingwei;
    @BindView(R.id.tv_cxdw)
    TextView tvCxdw;
    @BindView(R.id.tv_azdz)
    TextView tvAzdz;
    @BindView(R.id.tv_gys)
    TextView tvGys;
    @BindView(R.id.tv_fwfw)
    TextView tvFwfw;
    @BindView(R.id.rtv_status)
    RoundTextView rtvStatus;
    @BindView(R.id.rtv_active)
    RoundTextView rtvActive;
    @BindView(R.id.rtv_open_debt)
    RoundTextView rtvOpenDebt;
    @BindView(R.id.rtv_finish)
    RoundTextView rtvFinish;

    /**
     * The 30-minute on-screen countdown. It is created once in initTime, replaced by
     * TimeCount30.onFinish when it runs out, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private String TAG = "ActiveLOG";
    private String zy_type_id;
    /**
     * QR code from the launching intent; it is sent to both checkRight and createActiveRecord, and
     * location updates only query the server when it is non-empty.
     */
    private String qrCode;
    /**
     * Set to "1" when an activation command is in flight (checkActive success or DebtNewDevEvent)
     * and to "-1" once BleMacEvent sees the device's record change, so success is reported once
     * per command.
     */
    private String status;
    /**
     * The location fields are filled only by onEvent(LocationEvent); an empty province makes
     * getData ask for a new location instead of calling the server.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String district;
    /**
     * evenStatus, pass1 and pass2 come from DebtNewDevEvent; with evenStatus "newDebt" a later
     * success is forwarded as DebtNewDevSuccessEvent carrying the two passes.
     */
    private String evenStatus;
    private String pass1;
    private String pass2;
    /**
     * The four delegates recolour the round buttons: theme_color marks a usable button and
     * theme_color_lock a locked one, alongside the matching setClickable calls.
     */
    private RoundViewDelegate delegateLink;
    private RoundViewDelegate delegateActive;
    private RoundViewDelegate delegateOpenDebt;
    private RoundViewDelegate delegateFinish;
    /**
     * Becomes true once checkRight succeeds; the scan's onFinish sends the 31 command only when
     * this and isSearchO1 are both true.
     */
    private boolean isCanActive = false;//激活
    private boolean isSendTop = false;//发送停止
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * initView can run again through BleLinkEvent, so this flag keeps the Bluetooth state receiver
     * from being registered twice.
     */
    private boolean isFirst = true;
    private BleScanHelper mBleScanHelper;
    /**
     * Partial key data per device, keyed by the colon-free MAC from the advert's sender. Each
     * advert carries only one fragment (02, 03 or 04), so fragments collect here until all three
     * are present.
     */
    private HashMap<String, KeyHashBean> map = new HashMap<>();
    /**
     * Length in milliseconds of each scan cycle; onFinish starts the next cycle, so scanning
     * repeats every 5000 ms while the page is open.
     */
    private int mScanTime = 5000;
    /**
     * Passed to AdvertiseSettings.setTimeout; 0 means the advertisement has no time limit and runs
     * until stopAdvertising.
     */
    private int mTime = 0;
    /**
     * Runs the delayed activation send in checkActive; onDestroy removes all of its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    /*** 广播设置 */
    private AdvertiseSettings mAdvertiseSettings;
    /*** 广播数据 */
    private AdvertiseData mAdvertiseData;
    /*** 扫描响应 */
    private AdvertiseData mScanResponseData;
    /**
     * Hex string from BluetoothUtils.anlinEncrypt. Its first four characters and the remainder
     * become the second and third groups of every UUID advertised here, so a new device key or
     * record changes the next command's UUID.
     */
    private String tongbu;
    private BluetoothStateBroadcastReceive mReceive;
    /**
     * The chosen device's address with colons removed, normally 12 hex characters, which sendSTOP,
     * sendFF and sendActiveCode split as 4, 4 and 4.
     */
    private String macAddress;

    /**
     * Opens the page with the scanned QR code in the "qrCode" extra, which initView reads back.
     */
    public static void Launch(Context context, String qrCode) {
        Intent intent = new Intent(context, ActiveLinkActivity.class);
        intent.putExtra("qrCode", qrCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_active_link;
    }

    /**
     * Locks all four action buttons, sets up Bluetooth and the start-up advertisement, starts
     * scanning, shows the waiting state and starts the timer. BleLinkEvent calls this again, so
     * each step has to tolerate a repeat: initTime keeps an existing timer and initBle registers
     * the receiver only the first time.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        this.savedInstanceState = savedInstanceState;
        titleBarTitle.setText(getString(R.string.jihuoshebei));

        qrCode = getIntent().getStringExtra("qrCode");
        // Two seconds after start the page posts the same location-refresh string as the relocate
        // buttons; the location itself comes back through onEvent(LocationEvent), which then calls
        // getData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            }
        }, 2000);
        delegateLink = rtvLink.getDelegate();
        delegateActive = rtvActive.getDelegate();
        delegateOpenDebt = rtvOpenDebt.getDelegate();
        delegateFinish = rtvFinish.getDelegate();

        // Buttons unlock step by step: getData unlocks link, a matched 01 advert in onFinish
        // unlocks activate, and a changed record in BleMacEvent unlocks finish and open-debt.
        rtvLink.setClickable(false);
        rtvActive.setClickable(false);
        rtvOpenDebt.setClickable(false);
        rtvFinish.setClickable(false);

        //初始化蓝牙Ble
        initBle();

        //清理
        mBleDeviceList.clear();
        // Both collections are cleared before scanning so a repeated initView does not start with
        // devices from an earlier scan.
        map.clear();
        //扫描
        startScan();
        // Shows the waiting-for-connection text with the spinner until onFinish reports a
        // connected device.
        llLinkType.setVisibility(View.VISIBLE);
        tvLinkMessage.setText(R.string.dengdaishebeilianjie);
        ivLinkStatus.setVisibility(View.GONE);
        progress1.setVisibility(View.VISIBLE);
        initTime();

    }

    /**
     * 30 * 60000 = 1,800,000 ms with a tick every 1000 ms. The null check stops repeated initView
     * calls from starting a second timer.
     */
    private void initTime() {
        //创建倒计时类 30分钟
        if (countDownTimer == null) {
            countDownTimer = new TimeCount30(30 * 60000, 1000).start();//构造CountDownTimer对象
        }
    }


    @OnClick({R.id.ll_left, R.id.rtv_finish, R.id.rtv_active, R.id.rtv_link, R.id.rtv_open_debt, R.id.rtv_dingwei, R.id.tv_cxdw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_dingwei:
            case R.id.tv_cxdw:
                EventBus.getDefault().post("Refresh_HomeFragmentLocation");
                break;
            case R.id.ll_left:
            case R.id.rtv_finish:
                baseFinish();
                break;

            case R.id.rtv_active:
                // Activation needs exactly one listed device. Its full scan record becomes
                // receiveByte31, which sendActiveCode later reads at characters 16..20 and 32..40,
                // and its colon-free address becomes macAddress. isSendTop is cleared so the next
                // sendSTOP can advertise.
                if (mBleDeviceList.size() == 1) {
                    isSendTop = false;
                    receiveByte31 = BluetoothUtils.bytesToHexString(mBleDeviceList.get(0).getBleDevice().getScanRecordBytes());
                    macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                    checkActive(mBleDeviceList.get(0).getBleDevice().getKeyhash(), mBleDeviceList.get(0).getBleDevice().getKeyEnd());
                } else {
                    ToastUtil.showToast("未能搜索到设备");
                }
                break;
            case R.id.rtv_link:
                // With Bluetooth off, the page asks for permissions if they are missing, otherwise
                // it opens the system enable prompt with request code 1, which onActivityResult
                // answers by scanning. In both cases it returns without scanning now.
                if (!mBluetoothAdapter.isEnabled()) {//蓝牙开关是否打开
                    ToastUtil.showToast(getString(R.string.qingdakailanya));
                    if (!mActivity.hasLocationAndBlueToothPermissions()) {
                        EventBus.getDefault().post("Request_Permissions");
                    } else {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                    }
                    return;
                }
                //清理
                mBleDeviceList.clear();
                map.clear();
                //扫描
                startScan();

                llLinkType.setVisibility(View.VISIBLE);
                tvLinkMessage.setText(R.string.dengdaishebeilianjie);
                ivLinkStatus.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);

                break;

            case R.id.rtv_open_debt:
                // Does nothing unless exactly one device is listed. The local macAddress keeps its
                // colons and hides the field, and bleType is the type taken from the last matched
                // advert.
                if (mBleDeviceList.size() == 1) {
                    String macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress();
                    CreatNewDebtDevActivity.Launch(this, "", qrCode, mBleDeviceList.get(0).getBleDevice().getKeyhash(), mBleDeviceList.get(0).getBleDevice().getKeyEnd(), macAddress, bleType);
                }
                break;

        }
    }

    /**
     * Scan-record characters 32..40 when the last command was sent, used to detect when they
     * change.
     */
    private String tb32_40 = "";

    /**
     * Builds "00000031-" + tongbu[0..4] + "-" + tongbu[4..] + "-" + mac[0..4] + "-" + mac[4..12] +
     * receiveValue[2..4] + receiveValue[0..2]. For example, tongbu "12345678", MAC "AABBCCDDEEFF"
     * and a value starting "a1b2" give 00000031-1234-5678-AABB-CCDDEEFFb2a1. macAddress needs at
     * least 12 characters and receiveValue at least 4, or substring throws.
     */
    private void sendSTOP(String macAddress, String receiveValue) {
        // One-shot guard: after one send, later calls do nothing until a caller sets isSendTop
        // back to false. The active button and both paths in on01Advert do that.
        if (!isSendTop) {
            isSendTop = true;
            //小端模式
            String tongbuBefore = tongbu.substring(0, 4);
            String tongbuAfter = tongbu.substring(4);
            String mac1 = macAddress.substring(0, 4);
            String mac2 = macAddress.substring(4, 8);
            String mac3 = macAddress.substring(8, 12);
            // The first two bytes of receiveValue are placed in reverse order at the end of the
            // last group (little-endian). onFinish passes scan-record characters 16..62 here,
            // while on01Advert passes the parsed advert data.
            String re17_18 = receiveValue.substring(0, 2);
            String re18_19 = receiveValue.substring(2, 4);
            String beginEnd = "00000031-" + tongbuBefore + "-" + tongbuAfter + "-" + mac1 + "-" + mac2 + mac3 + re18_19 + re17_18;
            UUID uuid = UUID.fromString(beginEnd);
            KLog.e("激活", "发送31：" + beginEnd);
            // Stopping first makes the new UUID replace the running advertisement; both calls use
            // the same callback object.
            stopAdvertising();
            startAdvertising(uuid);
        }
    }

    /**
     * Same UUID layout as sendSTOP but with the "000000ff" prefix and no one-shot guard.
     * on01Advert uses it while no 01 reply has been seen, then follows it with a 31 command a
     * second later.
     */
    private void sendFF(String macAddress, String re16_31) {
        //小端模式
        String tongbuBefore = tongbu.substring(0, 4);
        String tongbuAfter = tongbu.substring(4);
        String mac1 = macAddress.substring(0, 4);
        String mac2 = macAddress.substring(4, 8);
        String mac3 = macAddress.substring(8, 12);
        String re17_18 = re16_31.substring(0, 2);
        String re18_19 = re16_31.substring(2, 4);
        String beginEnd = "000000ff-" + tongbuBefore + "-" + tongbuAfter + "-" + mac1 + "-" + mac2 + mac3 + re18_19 + re17_18;
        KLog.e("激活", "没有收到01，发送ff：" + beginEnd);
        UUID uuid = UUID.fromString(beginEnd);
        stopAdvertising();
        startAdvertising(uuid);
    }

    /**
     * Records the activation on the server with the location, QR code and device key. Only on
     * success does it derive the device-side tongbu, advertise an ff command and, one second
     * later, send the default activation code. receiveByte31 and macAddress must already be set,
     * as the activate button does before calling here.
     */
    private void checkActive(String keyhash, String keyEnd) {
        new OkgoNetwork(this).createActiveRecord(province, city, district, qrCode, keyhash, keyEnd, longitude, latitude, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                // Marks a command as in flight so BleMacEvent can detect the device's response.
                status = "1";
                int[] clintKey = {1, 6, 8, 8};
                // keyEnd is a hex string; each piece from stringToArray is parsed base 16 into
                // key4End, which is kept in a field because sendActiveCode encrypts with it again.
                String[] cKeyEnd = BluetoothUtils.stringToArray(keyEnd);
                for (int i = 0; i < cKeyEnd.length; i++) {
                    key4End[i] = Integer.valueOf(cKeyEnd[i], 16);
                }
                tongbu = BluetoothUtils.anlinEncrypt(clintKey, key4End);
                KLog.e("tongbu", tongbu);
                //小端模式
                String beginEnd = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
                KLog.e("uuid5", beginEnd);
                UUID uuid = UUID.fromString(beginEnd);
                stopAdvertising();
                startAdvertising(uuid);
                // The one-second delay lets the ff advertisement run before sendActiveCode
                // replaces it with the e2 command built from ageNum "01" and passes "52" and "52".
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendActiveCode("01", "52", "52");
                    }
                }, 1000);
            }
        });
    }

    /**
     * Shows at most one fail popup at a time; a second call while the popup is showing is ignored.
     * onFinish passes "1" when more than one device answered.
     */
    private void showFailDialog(String title) {
        if (linkFailPop != null && linkFailPop.isShow()) {
            return;
        }
        linkFailPop = new XPopup.Builder(this)
                .asCustom(new CenterPopupLinkFail(mActivity, title)).show();
    }

    /**
     * As a sticky subscriber this also receives the last LocationEvent posted before the page
     * registered, so a location known at launch starts getData at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        if (event != null) {
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            province = event.getProvince();
            city = event.getCity();
            district = event.getDistrict();
            KLog.e("获取定位", latitude);
            KLog.e("获取定位", longitude);
            KLog.e("获取定位", province);
            KLog.e("获取定位", city);
            KLog.e("获取定位", district);
            // Without a QR code there is nothing to check, so the location is only stored.
            if (!TextUtils.isEmpty(qrCode)) {
                getData();
            }
        }
    }

    @Override
    protected void getData() {
        if (TextUtils.isEmpty(province)) {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            return;
        }
        new OkgoNetwork(this).checkRight(province, city, district, qrCode, "", new BeanCallback<DebtCheckLoactionBean>(this, DebtCheckLoactionBean.class, true) {
            @Override
            public void onSuccess(DebtCheckLoactionBean bean, String message) {
                DebtCheckLoactionBean.ResultBean result = bean.getResult();
                DebtCheckLoactionBean.ResultBean.AgentAreaBean agent_area = result.getAgent_area();
                if (agent_area != null) {
                    // When agent_area is present, the three names are joined without separators,
                    // as in "ProvinceCityDistrict".
                    String provinceName = agent_area.getProvince().getName();
                    String cityName = agent_area.getCity().getName();
                    String districtName = agent_area.getDistrict().getName();
                    tvAzdz.setText(provinceName + cityName + districtName);
                }
                DebtCheckLoactionBean.ResultBean.AgentInfoBean agent_info = result.getAgent_info();
                tvGys.setText(agent_info.getAgent_name());
                List<DebtCheckLoactionBean.ResultBean.AllAgentAreaBean> all_agent_area = result.getAll_agent_area();
                // Each service area is appended with a trailing comma; the last comma is cut off,
                // so two areas "A" and "B" display as "A,B". An empty list leaves the previous
                // text in place.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < all_agent_area.size(); i++) {
                    stringBuffer.append(all_agent_area.get(i).getProvince().getName() + all_agent_area.get(i).getCity().getName() + all_agent_area.get(i).getDistrict().getName() + ",");
                }
                if (stringBuffer.toString().length() != 0) {
                    tvFwfw.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                }
                // Hides the address warning and status badge once the server accepts the location.
                llAddressStatus.setVisibility(View.INVISIBLE);
                rtvStatus.setVisibility(View.INVISIBLE);
                rtvLink.setClickable(true);
                delegateLink.setBackgroundColor(getResources().getColor(R.color.theme_color));
                isCanActive = true;
                // Activation stays locked even after a successful check; it unlocks only when a
                // scanned device answers with 01.
                delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                rtvActive.setClickable(false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.e("扫描页面", "onDestroy");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        stopAdvertising();
        if (mBleScanHelper != null) {
            mBleScanHelper.stopScanBle();
            mBleScanHelper.onDestroy();
        }
        unregisterBluetoothReceiver();
        mHandler.removeCallbacksAndMessages(null);
        stopAdvertising();
    }

    /**
     * 初始化设备
     */
    private void initBle() {
        //获取蓝牙对象
        // 获取蓝牙适配器
        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Both fields are reused by later calls: startAdvertising needs the adapter for setName,
        // isEnabled and the advertiser, and the link button checks isEnabled.
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        // Registered only on the first call; unregisterBluetoothReceiver in onDestroy undoes it.
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }
        // Each call creates a new scan helper; results arrive one device at a time through onNext,
        // and onFinish runs when a scan period ends.
        mBleScanHelper = new BleScanHelper(this);
        mBleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(BleDevice bleDevice) {
                refreshBleDeviceList(bleDevice);
            }

            // Runs after each mScanTime scan. If exactly one device is listed, the page keeps it
            // and, once server approval and a 01 reply are both in, sends the 31 command and shows
            // success. Otherwise it drops every result, locks activation and flags a conflict when
            // several devices answered. In both branches a new scan starts, so scanning runs
            // continuously.
            @Override
            public void onFinish() {
                KLog.e("扫描结束", mBleDeviceList.size() + "isSearchO1:" + isSearchO1 + "isCanActive:" + isCanActive);
                if (mBleDeviceList.size() == 1) {
                    KLog.e("扫描结束", "devTypeId:" + mBleDeviceList.get(0).getDevTypeId() + "macAddress" + macAddress);
                    // Inserts a colon after every second character except the last, so
                    // "aabbccddeeff" becomes "AA:BB:CC:DD:EE:FF"; this form is only used for the
                    // connection log.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < macAddress.length(); i++) {
                        char character = macAddress.charAt(i);
                        stringBuilder.append(character);
                        if (i % 2 == 1 && i < macAddress.length() - 1) {
                            stringBuilder.append(":");
                        }
                    }
                    String mac = stringBuilder.toString().toUpperCase();
                    KLog.e("扫描结束", "是否连接" + BleManager.getInstance().isConnected(mac) + "||mac:" + mac);
                    // macAddress is refreshed from the listed device before it is used to build
                    // the UUID.
                    macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");
                    if (mBleDeviceList.size() == 1 && isCanActive && isSearchO1) {
                        //发送01成功进这里
                        String scanRecord16 = BluetoothUtils.bytesToHexString(mBleDeviceList.get(0).getBleDevice().getScanRecordBytes()).substring(16, 62);


                        // sendSTOP sends only if isSendTop is false, so repeated scan ends do not
                        // keep re-advertising the same 31 command.
                        sendSTOP(macAddress, scanRecord16);
                        ivLinkStatus.setImageResource(R.mipmap.icon_zhengque);
                        ivLinkStatus.setVisibility(View.VISIBLE);
                        tvLinkMessage.setText(R.string.lianjiechenggong);
                        progress1.setVisibility(View.GONE);

                        rtvActive.setClickable(true);
                        delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color));

                    }
                    startScan();
                } else {
                    //未发现或发现多个,清除所有
                    boolean hasMore = mBleDeviceList.size() > 1;
                    mBleDeviceList.clear();
                    map.clear();
                    startScan();

                    delegateActive.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                    rtvActive.setClickable(false);
                    //扫描
                    llLinkType.setVisibility(View.VISIBLE);
                    tvLinkMessage.setText(R.string.dengdaishebeilianjie);
                    ivLinkStatus.setVisibility(View.GONE);
                    progress1.setVisibility(View.VISIBLE);


                    if (hasMore) {
                        showFailDialog("1");//广播有冲突
                    }
                }
            }
        });
        //蓝牙广播
        tongbu = BluetoothUtils.anlinEncrypt(new int[]{1, 6, 8, 8}, null);
        // The start-up tongbu comes from a fixed client key and no device key; checkActive,
        // on01Advert and sendActiveCode replace it with values derived from a device's keyEnd.
        KLog.e("tongbu", tongbu);
        //蓝牙搜索的uuid
        UUID_SERVICE4 = UUID.fromString("000000fe-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-0000-0000000000a7");
        //防止没关停止
        stopAdvertising();
        // The start-up advertisement carries UUID_SERVICE4, which has the "000000fe" prefix and a
        // fixed last group.
        startAdvertising(UUID_SERVICE4);
    }

    /**
     * First two hex characters of the last matched advert's data, passed to
     * CreatNewDebtDevActivity.
     */
    private String bleType;
    /**
     * Set once a 01 advert arrives while exactly one device is listed; nothing in this class sets
     * it back to false, so from then on only the 01 path of on01Advert runs.
     */
    private boolean isSearchO1 = false;
    /**
     * Lets the 01 path of on01Advert send its 31 command only on the first 01 advert.
     */
    private boolean isFirst01SendStop = false;
    /**
     * Hex scan record of the chosen device, set by the activate button and refreshed by matching
     * BleMacEvents; sendActiveCode refuses to run while it is empty.
     */
    private String receiveByte31;
    private UUID UUID_SERVICE4;
    private BasePopupView linkFailPop;
    /**
     * Kept so onEvent(BleLinkEvent) can call initView again with the same bundle.
     */
    private Bundle savedInstanceState;

    /**
     * 开始扫描
     */
    private void startScan() {
        // On Android 12 (API 31) and later, without BLUETOOTH_SCAN the page posts a refresh
        // request, runs checkBlePermission and returns without scanning. onFinish then never
        // fires, so the scan loop stops until something calls startScan again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//12支持
            if (!new RxPermissions(this).isGranted(Manifest.permission.BLUETOOTH_SCAN) == true) {
                EventBus.getDefault().post("Refresh_BleSearch");
                checkBlePermission();
                return;
            }
        }
        // Scans for mScanTime milliseconds; results go to the listener set in initBle.
        mBleScanHelper.startScanBle(mScanTime, true);
    }

    /**
     * 注册蓝牙广播接收
     */
    private void registerBluetoothReceiver() {
        // Reuses an existing receiver object and listens for adapter state changes and ACL connect
        // and disconnect events, plus two additional action strings.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mReceive, filter);
    }

    /**
     * 注销蓝牙广播接收
     */
    private void unregisterBluetoothReceiver() {
        // Nulling the field makes a second call do nothing, so the receiver is unregistered only
        // once.
        if (mReceive != null) {
            unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    @Subscribe
    public void onEvent(BleLinkEvent event) {
        if (event != null) {
            if (event.isLink()) {
                //默认已经连接成功
                initView(savedInstanceState);
            }
        }
    }


    /**
     * 开始广播
     *
     * @param uuid 广播Id
     */
    private void startAdvertising(UUID uuid) {
        // Replaces whatever this page was advertising with the given UUID. On Android 12 and
        // later, missing permissions make it return after requesting them, so callers still go on
        // as if the command had been sent.
        KLog.e("激活", "蓝牙搜索3" + uuid.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//12支持
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
                return;
            }
        }
        //蓝牙设备名
        mBluetoothAdapter.setName("LB01");
        //广播设置
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                //设置广播模式，以控制广播的功率和延迟。
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                //设置广播发射功率级别
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                //设置广播的最长时间。最大限制为 180000 毫秒
                .setTimeout(mTime)
                //设置广播是否可连接
                .setConnectable(true)
                .build();

        //广播数据
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)  //广播中带上设备名
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(uuid))
                .build();
        //扫描响应   //收到主机的扫描指令,将发送的扫描响应
        mScanResponseData = new AdvertiseData.Builder()
                .addServiceData(new ParcelUuid(uuid), new byte[]{0x02, 0x03, 0x04})
                .addManufacturerData(0x06, new byte[]{0x01, 0x02, 0x03})
                .build();
        //开始广播
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        // A null advertiser means the chip cannot advertise; the toast tells that case apart from
        // Bluetooth being off, after closing any open progress dialog.
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mScanResponseData, mAdvertiseCallback);
        } else {
            // 不支持 BLE 或蓝牙未打开
            dismissDialog();
            if (mBluetoothAdapter.isEnabled()) {
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        }
    }

    /**
     * 结束广播
     */
    private void stopAdvertising() {
        // Does nothing until startAdvertising has obtained an advertiser. Android identifies the
        // advertisement by the callback, so the same mAdvertiseCallback must be used for start and
        // stop.
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * Cleared on the first successful start; it only affects logging in onStartFailure.
     */
    private boolean isFirstEnter = true;
    /**
     * 广播回调
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        // A failed start only stops advertising and logs; there is no retry, so the command in
        // that UUID is not sent.
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            isFirstEnter = false;
            KLog.e(TAG, "广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            stopAdvertising();
            KLog.e(TAG, "广播失败");
            if (isFirstEnter) {
                KLog.e(TAG, "广播失败");
            }
        }
    }
            ;


    /**
     * Devices whose keyhash is complete, without duplicate keyhashes. Every decision on this page
     * requires exactly one entry.
     */
    private List<BleBean> mBleDeviceList = new ArrayList<>();
    /**
     * Four key values parsed from the device's keyEnd in checkActive and reused by sendActiveCode.
     */
    int[] key4End = new int[4];

    /**
     * 刷新列表
     *
     * @param bleDevice
     */
    private void refreshBleDeviceList(BleDevice bleDevice) {
        // Called for each scan result. It checks that the advert comes from the device it names,
        // stores the key fragment it carries, and once all fragments are in lists the device and
        // passes the advert to on01Advert.
        String receive = BluetoothUtils.bytesToHexString(bleDevice.getScanRecordBytes());
        String macAddress = bleDevice.getDevice().getAddress();
        //去掉: 与连接一致
        macAddress = macAddress.replace(":", "");
        // Adverts without a name are skipped; the name checks below need one.
        if (TextUtils.isEmpty(bleDevice.getDevice().getName())) {
            return;
        }
        // 62 hex characters are 31 bytes, a full legacy advert; shorter records and other names
        // are ignored.
        if (receive.length() >= 62 && (bleDevice.getDevice().getName().contains("AL01") || bleDevice.getDevice().getName().contains("AL02"))) {
            //解析数据
            String data = BluetoothUtils.BleDataParsing(receive);
            if (TextUtils.isEmpty(data)) {
                return;
            }
            //蓝牙广播的macid
            StringBuffer macBuffer = new StringBuffer();
            // Characters 4..16 of the parsed data hold the sender's MAC as 12 hex characters. AL01
            // sends it byte-reversed: the loop takes pairs from 10..12 down to 0..2, so
            // "FFEEDDCCBBAA" becomes "AABBCCDDEEFF". A name that merely contains AL01 leaves the
            // buffer empty and fails the match below.
            String macSub = data.substring(4, 16);
            if (bleDevice.getDevice().getName().equalsIgnoreCase("AL01")) {
                //AL01 的mac按字节倒序
                int macLength = macSub.length();
                for (int y = macLength; y > 0; y -= 2) {
                    String macy = macSub.substring(y - 2, y);
                    macBuffer.append(macy);
                }
            } else if (bleDevice.getDevice().getName().contains("AL02")) {
                macBuffer.append(macSub);
                KLog.e("新蓝牙mac地址1", macBuffer.toString());
                KLog.e("新蓝牙mac地址2", bleDevice.getDevice().getAddress());
            }
            // Looks up any fragments already stored for this address, ignoring case.
            KeyHashBean keyHashBean = null;
            Set<String> set = map.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equalsIgnoreCase(macAddress)) {
                    keyHashBean = map.get(key);
                }
            }
            // Only adverts whose embedded MAC matches the sender's address go further.
            if (macBuffer.toString().equalsIgnoreCase(macAddress)) {
                KLog.e("激活", "收到广播：" + data);
                // controlKey drops the two type characters, so its first two characters say which
                // fragment this advert holds: 02 and 03 carry 28 hex characters at data 16..44,
                // and 04 carries keyEnd at 16..24 and the unbind flag at 24..28.
                String controlKey = data.substring(2);
                bleType = data.substring(0, 2);
                String keyhash103 = "";
                String keyhash102 = "";
                String keyhashEnd = "";
                String devTypeId = "";
                String applyUnbind = "";
                if (controlKey.startsWith("03")) {
                    //截取获取keyhash的A103
                    keyhash103 = data.substring(16, 44);
                }
                if (controlKey.startsWith("02")) {
                    //截取获取keyhash的A102
                    keyhash102 = data.substring(16, 44);
                }
                if (controlKey.startsWith("04")) {
                    //截取获取keyhash的加密后keyend
                    keyhashEnd = data.substring(16, 24);
                    //是否申请解绑
                    applyUnbind = data.substring(24, 28);
                    // controlKey 26..38 is data 28..40; each known 12-character marker maps to a
                    // device type ID, and any other marker falls back to "25".
                    if (controlKey.substring(26, 38).equalsIgnoreCase("ff3236ff3236")) {
                        KLog.e("我是26的设备类型");
                        devTypeId = "26";


                    } else {
                        if (controlKey.substring(26, 38).equalsIgnoreCase("ff0065ff0065")) {
                            //设备类型ID
                            devTypeId = "101";
                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3630ff3630")) {
                            //设备类型ID
                            KLog.e("我是电信云60设备", "bleType:" + bleType);
                            devTypeId = "60";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3632ff3632")) {
                            //设备类型ID
                            KLog.e("我是电信云62设备", "bleType:" + bleType);
                            devTypeId = "62";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3732ff3732")) {
                            //设备类型ID
                            KLog.e("我是电信云72设备", "bleType:" + bleType);
                            devTypeId = "72";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3733ff3733")) {
                            //设备类型ID
                            KLog.e("我是电信云73设备", "bleType:" + bleType);
                            devTypeId = "73";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3734ff3734")) {
                            //设备类型ID
                            KLog.e("我是电信云74设备", "bleType:" + bleType);
                            devTypeId = "74";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3735ff3735")) {
                            //设备类型ID
                            KLog.e("我是电信云75设备", "bleType:" + bleType);
                            devTypeId = "75";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3739ff3739")) {
                            //设备类型ID
                            KLog.e("我是电信云79设备", "bleType:" + bleType);
                            devTypeId = "79";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3736ff3736")) {
                            //设备类型ID
                            KLog.e("我是电信云76设备", "bleType:" + bleType);
                            devTypeId = "76";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3737ff3737")) {
                            //设备类型ID
                            KLog.e("我是电信云77设备", "bleType:" + bleType);
                            devTypeId = "77";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3738ff3738")) {
                            //设备类型ID
                            KLog.e("我是电信云78设备", "bleType:" + bleType);
                            devTypeId = "78";

                        } else if (controlKey.substring(26, 38).equalsIgnoreCase("ff3631ff3631")) {
                            //设备类型ID
                            KLog.e("我是电信云61设备", "bleType:" + bleType);
                            devTypeId = "61";

                        } else {
                            KLog.e("我是25的设备类型");
                            //设备类型ID,默认值
                            devTypeId = "25";
                        }
                    }


                }

                // Only non-empty fields overwrite, so fragments from separate adverts add up in
                // one record instead of replacing each other.
                if (keyHashBean != null) {
                    //刷新状态
                    if (!TextUtils.isEmpty(keyhash102)) {
                        keyHashBean.setA102(keyhash102);
                    }
                    if (!TextUtils.isEmpty(keyhash103)) {
                        keyHashBean.setA103(keyhash103);
                    }
                    if (!TextUtils.isEmpty(keyhashEnd)) {
                        keyHashBean.setKeyend(keyhashEnd);
                    }
                    if (!TextUtils.isEmpty(devTypeId)) {
                        keyHashBean.setDevTypeId(devTypeId);
                    }
                } else {

                    //未刷新，直接添加
                    keyHashBean = new KeyHashBean();
                    keyHashBean.setA102(keyhash102);
                    keyHashBean.setA103(keyhash103);
                    keyHashBean.setKeyend(keyhashEnd);
                    keyHashBean.setDevTypeId(devTypeId);
                }
                // Stored under this advert's address spelling; the lookup above ignores case, but
                // put uses the exact string.
                map.put(macAddress, keyHashBean);

                set = map.keySet();
                iterator = set.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key.equalsIgnoreCase(macAddress)) {
                        KeyHashBean storedKeyHashBean = map.get(key);
                        if (!TextUtils.isEmpty(storedKeyHashBean.getA102()) && !TextUtils.isEmpty(storedKeyHashBean.getA103()) && !TextUtils.isEmpty(storedKeyHashBean.getKeyend())) {
                            //得到keyhash
                            String keyhash = storedKeyHashBean.getA103() + storedKeyHashBean.getA102();
                            byte[] keyhashByte = BluetoothUtils.hexToByteArray(keyhash);
                            keyhash = new String(keyhashByte, StandardCharsets.UTF_8);
                            bleDevice.setKeyhash(keyhash);
                            bleDevice.setKeyEnd(storedKeyHashBean.getKeyend());
                            // The listed entry carries the device type from the stored record,
                            // which may date from an earlier 04 advert.
                            BleBean bleBean = new BleBean(bleDevice, storedKeyHashBean.getDevTypeId());
                            bleBean.setApplyUnbind(applyUnbind);
                            boolean hasAdd = false;
                            if (mBleDeviceList.size() != 0) {//列表不为空
                                for (int i = 0; i < mBleDeviceList.size(); i++) {
                                    // Entries are de-duplicated by keyhash, not by MAC. on01Advert
                                    // still runs for every completed advert, new or repeated.
                                    if (mBleDeviceList.get(i).getBleDevice().getKeyhash().equals(bleDevice.getKeyhash())) {
                                        hasAdd = true;//表里有这个设备了
                                        break;
                                    }
                                }
                                if (!hasAdd) {
                                    mBleDeviceList.add(bleBean);
                                }
                                on01Advert(controlKey, data);
                            } else {
                                mBleDeviceList.add(bleBean);
                                on01Advert(controlKey, data);
                            }
                            // applyUnbind is non-empty only for 04 adverts; it replaces a listed
                            // entry with the same keyhash only when that entry has no unbind value
                            // yet.
                            if (!TextUtils.isEmpty(applyUnbind)) {
                                for (int i = 0; i < mBleDeviceList.size(); i++) {
                                    if (mBleDeviceList.get(i).getBleDevice() != null) {
                                        if (mBleDeviceList.get(i).getBleDevice().getKeyhash().equalsIgnoreCase(keyhash)) {
                                            if (TextUtils.isEmpty(mBleDeviceList.get(i).getApplyUnbind())) {//已存在，直接更新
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
        }
    }

    /**
     * Has two paths. A 01 advert with one listed device marks the device as answered, derives
     * tongbu from data 16..24 and the stored keyEnd, and sends the 31 command the first time only.
     * While no 01 has been seen, each advert from a single listed device sends ff at once and 31 a
     * second later.
     */
    private void on01Advert(String receiveByte, String data) {
        if (receiveByte.startsWith("01")) {
            if (mBleDeviceList.size() == 1) {
                // Set before the check further down, so a 01 advert never also takes the ff path.
                isSearchO1 = true;
                macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");//去掉:
                String keyEnd = mBleDeviceList.get(0).getBleDevice().getKeyEnd();
                String keyEndjiami = data.substring(16, 24);
                int[] clintKey = new int[4];
                // data 16..24 is eight hex characters, four byte values that act as the client
                // key; the device's keyEnd gives the other four.
                String[] cKey = BluetoothUtils.stringToArray(keyEndjiami);
                for (int i = 0; i < cKey.length; i++) {
                    clintKey[i] = Integer.valueOf(cKey[i], 16);
                }
                int[] ckey4End = new int[4];
                String[] cKeyEnd = BluetoothUtils.stringToArray(keyEnd);
                for (int i = 0; i < cKeyEnd.length; i++) {
                    ckey4End[i] = Integer.valueOf(cKeyEnd[i], 16);
                }
                tongbu = BluetoothUtils.anlinEncrypt(clintKey, ckey4End);
                if (!isFirst01SendStop) {
                    isFirst01SendStop = true;
                    isSendTop = false;
                    sendSTOP(macAddress, data);
                }
            }
        }
        // Runs for every qualifying advert until a 01 arrives, so ff and the delayed 31 are
        // re-sent on each repeated advert.
        if (mBleDeviceList.size() == 1 && !isSearchO1) {
            macAddress = mBleDeviceList.get(0).getBleDevice().getDevice().getAddress().replace(":", "");//去掉:
            String keyEnd = mBleDeviceList.get(0).getBleDevice().getKeyEnd();
            String keyEndjiami = data.substring(16, 24);
            int[] clintKey = new int[4];
            String[] cKey = BluetoothUtils.stringToArray(keyEndjiami);
            for (int i = 0; i < cKey.length; i++) {
                clintKey[i] = Integer.valueOf(cKey[i], 16);
            }
            int[] ckey4End = new int[4];
            String[] cKeyEnd = BluetoothUtils.stringToArray(keyEnd);
            for (int i = 0; i < cKeyEnd.length; i++) {
                ckey4End[i] = Integer.valueOf(cKeyEnd[i], 16);
            }
            tongbu = BluetoothUtils.anlinEncrypt(clintKey, ckey4End);
            sendFF(macAddress, data);
            // The delayed resend clears isSendTop itself, so its 31 command goes out even if an
            // earlier one was sent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSendTop = false;
                    sendSTOP(macAddress, data);
                }
            }, 1000);
        }
    }

    @Subscribe
    public void onEvent(BleMacEvent event) {
        if (event != null && !TextUtils.isEmpty(macAddress)) {
            String eventMac = event.getMacAddress();
            KLog.e("收到广播", "evet:" + eventMac);
            if (eventMac.equalsIgnoreCase(macAddress)) {
                receiveByte31 = event.getScanRecord16();
                KLog.e("收到广播", "搜到receiveByte31：:" + receiveByte31);
                // Success is detected when characters 32..40 of the matched scan record differ
                // from the value sendActiveCode sent its command with, while status is "1".
                // Setting status to "-1" makes this fire only once, until checkActive or
                // DebtNewDevEvent sets it back to "1".
                if ("1".equals(status) && !TextUtils.isEmpty(tb32_40) && !receiveByte31.substring(32, 40).equalsIgnoreCase(tb32_40)) {
                    tb32_40 = receiveByte31.substring(32, 40);
                    status = "-1";
                    if (!TextUtils.isEmpty(tb32_40)) {
                        // Only an activation started by DebtNewDevEvent with evenStatus "newDebt"
                        // is forwarded, with the passes that event supplied.
                        if ("newDebt".equalsIgnoreCase(evenStatus)) {
                            EventBus.getDefault().post(new DebtNewDevSuccessEvent(pass1, pass2));
                        }

                        //显示成功
                        rtvFinish.setClickable(true);
                        delegateFinish.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        rtvOpenDebt.setClickable(true);
                        delegateOpenDebt.setBackgroundColor(getResources().getColor(R.color.door_button));
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(DebtNewDevEvent event) {
        if (event != null && !TextUtils.isEmpty(macAddress)) {
            status = "1";
            String ageNum = event.getAgeNum();
            evenStatus = event.getEvenStatus();
            pass1 = event.getPass1();
            pass2 = event.getPass2();
            sendActiveCode(ageNum, pass1, pass2);
        }
    }

    /**
     * Builds the e2 activation UUID. Record characters 32..40 are the client key and are encrypted
     * with key4End; the result fills groups two and three, and record bytes 16..18 and 18..20 are
     * swapped at the end. With ageNum "01" and passes "52" and "52" the first group is "e2525201";
     * the three parts must give eight hex characters for UUID.fromString.
     */
    private void sendActiveCode(String ageNum, String pass1, String pass2) {
        if (!TextUtils.isEmpty(receiveByte31)) {

            KLog.e("receiveByte31", receiveByte31);

            String mac1 = macAddress.substring(0, 4);
            String mac2 = macAddress.substring(4, 8);
            String mac3 = macAddress.substring(8, 12);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);

            String tongbuNew = "";
            int[] clintKey = new int[4];
            String s = receiveByte31.substring(32, 40);
            // Saved before encrypting, so BleMacEvent compares later records against the bytes
            // this command was built from, even when the send is abandoned below.
            tb32_40 = s;
            KLog.e("tb32_40", s);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] cKey = BluetoothUtils.stringToArray(s);
            for (int i = 0; i < cKey.length; i++) {
                clintKey[i] = Integer.valueOf(cKey[i], 16);
            }
            tongbuNew = BluetoothUtils.anlinEncrypt(clintKey, key4End);
            // A result shorter than eight characters cannot fill two four-character groups, so the
            // command is dropped and the user is told to slow down.
            if (tongbuNew.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", tongbuNew);
                return;
            }
            KLog.e("加密前", s);
            KLog.e("加密后", tongbuNew);
            // tongbu changes only when the command is actually built.
            tongbu = tongbuNew;

            String uid = "e2" + pass1 + pass2 + ageNum + "-" + tongbuNew.substring(0, 4) + "-" + tongbuNew.substring(4, 8) + "-" + mac1 + "-" + mac2 + mac3 + rece18_20 + rece16_18;
            KLog.e("激活", "发送激活指令：" + uid);
            UUID uuid = UUID.fromString(uid);

            //关闭以前的广播
            stopAdvertising();
            //开始广播
            startAdvertising(uuid);

            // Confirms only that the advertisement was requested; startAdvertising can still
            // return early without permissions or Bluetooth.
            ToastUtil.showToast(getString(R.string.jihuozhilingyifasong));

        } else {
            // No scan record has been captured yet, so the command cannot be built.
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
        }
    }

    /**
     * Opens the link status popup, which closes neither on an outside tap nor on the back key.
     */
    private void showLinkDialog() {
        new XPopup.Builder(mActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(new CenterPopupLinkStatus(mActivity)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the Bluetooth enable prompt: once Bluetooth is on, scan as the link button
        // does. Any other OK result opens DebtNewDevActivity and closes this page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mBleDeviceList.clear();
            map.clear();
            startScan();
        } else if (resultCode == Activity.RESULT_OK) {
            DebtNewDevActivity.Launch(this);
            //先退出
            baseFinish();
        }
    }


    /**
     * 30分钟倒计时 间隔1秒
     */
    public class TimeCount30 extends CountDownTimer {
        /**
         * @param millisInFuture    总共的时长 ms
         * @param countDownInterval 刷新的间隔时长
         */
        public TimeCount30(long millisInFuture, long countDownInterval) {
            // Counts down millisInFuture in steps of countDownInterval, both in milliseconds.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division; 1,800,000 ms fits in an
            // int, and 1,799,000 ms shows as 1799 seconds formatted by TimeUtil.secondsToTime2.
            String result = TimeUtil.secondsToTime2((int) millisUntilFinished / 1000);
            tvTime.setText(result);
        }

        @Override
        public void onFinish() {//计时完毕
            //重新开始30分钟倒计时
            countDownTimer = new TimeCount30(30 * 60000, 1000).start();
            // The replacement timer is stored in countDownTimer, so onDestroy cancels it. This
            // restart repeats every 30 minutes and asks for a fresh location each time.
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
        }
    }


}
