/*
 * Runs the add-device screen: it advertises BLE service UUIDs built from a sync code and a device
 * MAC, scans for nearby devices, and turns their broadcasts into grid entries. Every scan result
 * goes through refreshBleDeviceList, which gathers keyhash fragments per MAC in map, adds finished
 * devices to mBleDeviceList, and asks the server through checkIsAdd whether each one is already
 * bound before it is placed into a slot of mList. Tapping an entry stores it in clickItem. The
 * broadcast parser, the EventBus handlers and runnable2 all read clickItem to build the next
 * advertised UUID and to decide when to bind. Almost every step stops the current advertisement
 * before starting the next one. Grid positions come from ints and the 49-slot mList, both built in
 * getData.
 */
package com.android.autohome.feature.home.blue;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.BleDevAdapter;
import com.android.autohome.feature.home.bean.Query4gDevBean;
import com.android.autohome.feature.home.blue.bean.BleBean;
import com.android.autohome.feature.home.blue.bean.BleDevice;
import com.android.autohome.feature.home.blue.bean.KeyHashBean;
import com.android.autohome.feature.home.blue.bean.YwlBean;
import com.android.autohome.feature.home.blue.helper.BleScanHelper;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.camera.tuya.TuYaDevPairNetActivity;
import com.android.autohome.feature.home.camera.tuya.utils.MyTuyYaScanBean;
import com.android.autohome.feature.home.dev4g.Dev4gScanResultActivity;
import com.android.autohome.feature.home.event.ApplyDialogEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.ywl.YwlPairNetActivity;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.bluescan.RippleView;
import com.android.autohome.widget.dialog.BleLoadingDialog;
import com.android.autohome.widget.pop.CenterPopupApplyReset;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thingclips.smart.android.ble.api.ScanDeviceBean;
import com.thingclips.smart.home.sdk.ThingHomeSdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备--------->添加设备
 */
public class BlueScanActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rtv_add)
    RoundTextView rtvAdd;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rpv_ripple)
    RippleView rpvRipple;
    @BindView(R.id.rpv_ripple2)
    RippleView rpvRipple2;
    @BindView(R.id.ll_RssiTip)
    LinearLayout llRssiTip;
    @BindView(R.id.rcv_dev)
    RecyclerView rcvDev;
    /**
     * Created in initView; its onNext callback passes every found device to refreshBleDeviceList.
     */
    private BleScanHelper mBleScanHelper;
    private BleDevAdapter mAdapter;
    /**
     * Parsed BLE devices in the order they were found, at most one per keyhash; position i in this
     * list is shown in grid slot ints[ints.length - 1 - i].
     */
    private List<BleBean> mBleDeviceList = new ArrayList<>();
    /**
     * Grid backing list. getData fills it with 49 nulls and entries are put in with set at slot
     * numbers taken from ints, so empty slots reach the adapter as null items, which the click
     * handler ignores.
     */
    private List<BleBean> mList = new ArrayList<>();

    // 页面是否处于前台
    private boolean isShowing;
    // 蓝牙
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothStateBroadcastReceive mReceive;
    /**
     * Service UUID advertised when the screen opens and nothing has been tapped; built in initView
     * from tongbu plus fixed groups.
     */
    private UUID UUID_SERVICE4;
    private WaitDialog wifiSearchDialog;
    private int pos = 0;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private BleLoadingDialog bleLoadingDialog;
    private boolean isStart = false;
    /**
     * Text of the last 0x31 UUID built by the bind steps; cleared whenever a BLE entry is tapped,
     * so it only ever holds a UUID made for the current tap.
     */
    private String uuidUp;
    /**
     * Entry the user last tapped. Null means nothing is being bound: runnable2, the broadcast
     * parser and the event handlers all skip their work when it is null, and clearing it ends the
     * current exchange.
     */
    private BleBean clickItem;
    /**
     * Command from the last BleNewDevArgEvent; it goes out again inside BlePairCallBackEvent when
     * a matching broadcast arrives.
     */
    private String command;
    private String doorNum;
    /**
     * Runs only runnable2, and onDestroy removes that callback. The other delays in this class
     * post to fresh Handler instances, which onDestroy does not cancel.
     */
    private Handler handler = new Handler();
    // 涂鸦设备下标
    private int tuyaPosition = 0;
    // 易微联设备下标
    private int ywlPosition = 0;
    /**
     * Slot order for mList, filled by getData with 1..48 shuffled; ck_ devices take slots from the
     * front of this array and parsed BLE devices from the back.
     */
    private int[] ints;
    /**
     * Guards registerBluetoothReceiver, so running initView again after a BleLinkEvent does not
     * register the receiver a second time.
     */
    private boolean isFirst = true;
    private Bundle savedInstanceState;
    //记录A4:5e 4A 00 门号1  设备类型 2 ,1 发送方法码 1 机器码 4 ,帧号 2 数据长度 1 参数码 2 参数值 21。
    private String receiveByte31;
    //----------------------------------------新增4g设备-----------------------------------------
    private String tongbu;
    /**
     * Scan length in milliseconds, passed to startScanBle on every startScan call.
     */
    private int mScanTime = 5000;
    /**
     * 0x00c8 is 200 in decimal; onActivityResult treats this result code as success and passes it
     * back to its own caller.
     */
    public static final int RESULT_SUCCESS = 0x00c8;

    // 存放:key为mac地址，value为bean
    private HashMap<String, KeyHashBean> map = new HashMap<>();

    private int OnlyBleMapSize = 0;
    /**
     * Hex text from the first 06 frame. It is kept until a 05 frame has also filled A5behind, then
     * both are joined and cleared.
     */
    private String A4before;
    private String A5behind;
    /**
     * Set once the 06 and 05 halves have been joined. Nothing in this class sets it back, so the
     * join runs once per screen.
     */
    private boolean hadA4wifiKeyhash = false;

    /**
     * Size of mBleDeviceList at the last grid refresh; a different size triggers the next refresh.
     */
    private int totalDev = 0;
    /**
     * Set when an existing entry is replaced by one that carries an unbind flag. It forces a grid
     * refresh even though the list size has not changed.
     */
    private boolean isRefresh = false;
    /**
     * Sync-code slice (characters 32 to 40) of the last broadcast that matched the tapped device.
     */
    private String tb32_40;
    /**
     * First two hex characters of the last parsed broadcast from any device, not only the tapped
     * one. bindDev, addDev4g, the result dialogs and the delayed bind all read this shared value.
     */
    private String bleType;
    private String addKeyhash;
    private boolean isQueryError = false;
    /**
     * Lower-case MAC without colons, followed by the key end and bleType. bindDev builds it and
     * the result screens receive it.
     */
    private String macAndKey4;
    /**
     * Advertising timeout in milliseconds. Android treats 0 as no time limit, so each
     * advertisement runs until stopAdvertising is called.
     */
    private int mTime = 0;
    private boolean isFirstEnter = true;
    /**
     * Only ever set to false, so the bind steps it guards run at most once per screen, through
     * whichever of the 05/06, 01 or delayed 00 paths reaches them first.
     */
    private boolean isFirstBind = true;


    public static void Launch(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            EventBus.getDefault().post("Refresh_BleSearch");
            // Both events are posted before startActivity, so their subscribers receive them
            // before this screen is created.
            activity.startActivity(new Intent(activity, BlueScanActivity.class));
        } else {
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
            EventBus.getDefault().post("Refresh_BleSearch");
            activity.startActivity(new Intent(activity, BlueScanActivity.class));
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_blue_scan;
    }

    @Override
    protected void getData() {
        // randomCommon(1, 49, 48) draws from 1 to 48 (max itself is never drawn). The range holds
        // exactly 48 values, so ints ends up as every number from 1 to 48 once, in random order.
        // Index 0 of mList is therefore never written.
        ints = randomCommon(1, 49, 48);
        // Padding mList with 49 nulls lets set place an entry at any slot from ints without
        // growing the list.
        for (int i = 0; i < 49; i++) {
            mList.add(null);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.add_device);
        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // Kept so the BleLinkEvent handler can call initView again with the same bundle.
        this.savedInstanceState = savedInstanceState;
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }
        //定位权限
        llRssiTip.setVisibility(View.INVISIBLE);
        // When permissions are missing, a description dialog is shown. Its confirm click requests
        // the permissions if they are still missing. If they are granted but Bluetooth is off, it
        // asks the system to turn Bluetooth on, with request code 1.
        if (!hasLocationAndBlueToothPermissions()) {
            mActivity.showPermissionDescription(getString(R.string.weizhiquanxianshuoming),
                    getString(R.string.saomiaoyongtuxinxi), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!mBluetoothAdapter.isEnabled()) {
                                ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    checkBlePermission();
                                } else {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBtIntent, 1);
                                }
                            } else {
                                if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                    checkBlePermission();
                                }
                            }
                        }
                    });
        }
        // A new adapter is made every time initView runs, while mList is a field and keeps its
        // entries across reruns.
        mAdapter = new BleDevAdapter();
        RecycleViewUtil.setGridView(this, rcvDev, 7, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Items can be null because mList is padded with nulls; tapping an empty slot does
                // nothing.
                clickItem = (BleBean) baseQuickAdapter.getItem(position);
                if (clickItem == null) {
                    return;
                }
                if (clickItem.getBleDevice() != null) {
                    // Cleared so that uuidUp can only hold a UUID built for this tap.
                    uuidUp = "";
                    // MAC without colons, 12 hex characters: A1:B2:C3:D4:E5:F6 becomes
                    // A1B2C3D4E5F6, which the 0xff UUID later splits into A1B2 and C3D4E5F6.
                    String newStr = clickItem.getBleDevice().getDevice().getAddress().replace(":", "");
                    String keyhash = clickItem.getBleDevice().getKeyhash();
                    KLog.e("申请解绑", clickItem.getApplyUnbind() + "s");
                    //新蓝牙设备
                    KLog.e("设备类型22", clickItem.getBleDevice().getBleType());
                    // 4G types query the server with the part of the keyhash before -LB- as the
                    // verification code; for ABC123-LB-XYZ that is ABC123. Without -LB-, indexOf
                    // returns -1, substring throws, and the catch below shows the error toast.
                    if (BleTypeUtils.is4gDev(clickItem.getDevTypeId())) {
                        try {
                            String vercode = keyhash.substring(0, keyhash.indexOf("-LB-"));
                            OkgoNetwork httpNetwork = new OkgoNetwork(BlueScanActivity.this);
                            // Sends the full keyhash and its prefix. A success lets the exchange
                            // go on; a status 400 failure shows who already holds the device.
                            httpNetwork.query4GDev(keyhash, vercode, new BeanCallback<Query4gDevBean>(BlueScanActivity.this, Query4gDevBean.class, true) {
                                @Override
                                public void onSuccess(Query4gDevBean result, String msg) {
                                    String newStr2 = newStr.substring(0, 4);
                                    String newStr3 = newStr.substring(4);
                                    String newtongbu = tongbu.substring(0, 4);
                                    String newtongbu2 = tongbu.substring(4);
                                    KLog.e("查询设备", "" + clickItem.getBleDevice().getKeyEnd());
                                    KLog.e("查询设备", "" + keyhash);
                                    KLog.e("查询设备", "" + vercode);
                                    // realBlue types go straight to the result screen through
                                    // addDev4g. All others advertise the 0xff UUID and scan again,
                                    // then wait for the device's reply broadcasts, which
                                    // refreshBleDeviceList handles.
                                    if (BleTypeUtils.realBlue(clickItem.getDevTypeId())) {
                                        addDev4g(keyhash, clickItem.getBleDevice().getDevice().getAddress(),
                                                clickItem.getBleDevice().getKeyEnd(), bleType, clickItem.getDevTypeId());
                                        // Clearing clickItem ends the flow for this tap, so
                                        // runnable2 stops rescheduling and later broadcasts no
                                        // longer lead to a bind.
                                        clickItem = null;
                                    } else {
                                        // With tongbu 1a2b3c4d and MAC A1B2C3D4E5F6 this gives
                                        // 000000ff-1a2b-3c4d-A1B2-C3D4E5F60002; the last group is
                                        // the 8 remaining MAC characters followed by 0002.
                                        UUID UTUUID = UUID.fromString(
                                                "000000ff" + "-" + newtongbu + "-" + newtongbu2 + "-" +
                                                        newStr2 + "-" + newStr3 + "0002");
                                        // Stopping first matters: Android rejects a start that
                                        // uses the same callback while that advertisement is still
                                        // running.
                                        stopAdvertising();
                                        startAdvertising(UTUUID);
                                        startScan();
                                        showLoadingDialog();
                                    }
                                }

                                @Override
                                public void onDefeat(Query4gDevBean t, String msg, String response) {
                                    super.onDefeat(t, msg, response);
                                    if (response != null) {
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            // Only status 400 in the raw reply body is taken to
                                            // mean the device is already bound. Any other status,
                                            // or a body that is not JSON, ends here with only the
                                            // base callback's handling.
                                            int status = object.optInt("status");
                                            if (status == 400) {
                                                //设备被绑定
                                                Query4gDevBean bean = JSON.parseObject(response, Query4gDevBean.class);
                                                Query4gDevBean.ResultBean result = bean.getResult();
                                                result.getDevice_info();
                                                Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                                                String user;
                                                if (!TextUtils.isEmpty(device_user.getPhone())) {
                                                    user = device_user.getPhone();
                                                } else {
                                                    user = device_user.getEmail();
                                                }
                                                String replacePhone = null;
                                                // 用户手机号码
                                                if (user.length() == 11) {
                                                    replacePhone = user.substring(0, 3) + "****" + user.substring(7, 11);
                                                    user = replacePhone;
                                                }
                                                dismissDialog();
                                                //跳转绑定结果页
                                                showBindDialog(user,keyhash,clickItem.getDevTypeId());
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }

                            });
                        } catch (Exception e) {
                            // Reached when the keyhash has no -LB-, or when any step before the
                            // request is sent throws.
                            ToastUtil.showToast(getString(R.string.huoqushebeixinxiyichang) + keyhash);
                            e.printStackTrace();
                        }
                    } else {
                        BleDevice bleDevice = clickItem.getBleDevice();
                        String devType = clickItem.getDevTypeId();
                        // Non-4G devices are queried only when they are BLE-only with type 25, or
                        // have type 101; these use a fixed verification code instead of a prefix
                        // of the keyhash.
                        if ((BleTypeUtils.isOnlyBleType(bleDevice.getBleType()) && devType.equalsIgnoreCase("25")) || (devType.equalsIgnoreCase("101"))) {
                            try {
                                OkgoNetwork httpNetwork = new OkgoNetwork(BlueScanActivity.this);
                                httpNetwork.query4GDev(keyhash, "16984561", new BeanCallback<Query4gDevBean>(BlueScanActivity.this, Query4gDevBean.class, true) {
                                    @Override
                                    public void onSuccess(Query4gDevBean result, String msg) {
                                        String newStr2 = newStr.substring(0, 4);
                                        String newStr3 = newStr.substring(4);
                                        String newtongbu = tongbu.substring(0, 4);
                                        String newtongbu2 = tongbu.substring(4);
                                        KLog.e("keyENDDD", "" + clickItem.getBleDevice().getKeyEnd());
                                        KLog.e("添加设备发送ff", "" + keyhash);
                                        UUID UTUUID = UUID.fromString(
                                                "000000ff" + "-" + newtongbu + "-" + newtongbu2 + "-" +
                                                        newStr2 + "-" + newStr3 + "0002");
                                        stopAdvertising();
                                        startAdvertising(UTUUID);
                                        startScan();
                                        showLoadingDialog();
                                    }

                                    @Override
                                    public void onDefeat(Query4gDevBean t, String msg, String response) {
                                        super.onDefeat(t, msg, response);
                                        if (response != null) {
                                            try {
                                                JSONObject object = new JSONObject(response);
                                                int status = object.optInt("status");
                                                if (status == 400) {
                                                    //设备被绑定
                                                    Query4gDevBean bean = JSON.parseObject(response, Query4gDevBean.class);
                                                    Query4gDevBean.ResultBean result = bean.getResult();
                                                    result.getDevice_info();
                                                    Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                                                    String user;
                                                    if (!TextUtils.isEmpty(device_user.getPhone())) {
                                                        user = device_user.getPhone();
                                                    } else {
                                                        user = device_user.getEmail();
                                                    }
                                                    String replacePhone = null;
                                                    // 用户手机号码
                                                    if (user.length() == 11) {
                                                        replacePhone = user.substring(0, 3) + "****" + user.substring(7, 11);
                                                        user = replacePhone;
                                                    }
                                                    dismissDialog();
                                                    //跳转绑定结果页
                                                    showBindDialog(user,keyhash,clickItem.getDevTypeId());
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }

                                });
                            } catch (Exception e) {
                                ToastUtil.showToast(getString(R.string.huoqushebeixinxiyichang) + keyhash);
                                e.printStackTrace();
                            }
                        } else {
                            // Any other type only shows a toast, and only when the IS_ZY_USER
                            // preference is 2.
                            if (PreferenceUtil.getPreference_String("IS_ZY_USER", "1").equals("2")) {
                                ToastUtil.showToast(getString(R.string.zhanghaoweijihuo));
                            }
                        }
                    }
                } else if (clickItem.getTuyaBean() != null) {
                    // Tuya scan results are copied field by field into MyTuyYaScanBean for the
                    // pairing screen. clickItem is cleared right after launching, since no
                    // broadcast exchange follows on this screen.
                    ScanDeviceBean bleDevice = clickItem.getTuyaBean();
                    String uuid = bleDevice.getUuid();
                    String productId = bleDevice.getProductId();

                    MyTuyYaScanBean myTuyYaScanBean = new MyTuyYaScanBean();
                    myTuyYaScanBean.setAddress(bleDevice.getAddress());
                    myTuyYaScanBean.setConfigType(bleDevice.getConfigType());
                    myTuyYaScanBean.setData(bleDevice.getData());
                    myTuyYaScanBean.setDeviceType(bleDevice.getDeviceType());
                    myTuyYaScanBean.setFlag(bleDevice.getFlag());
                    myTuyYaScanBean.setIsbind(bleDevice.getIsbind());
                    myTuyYaScanBean.setId(bleDevice.getId());
                    myTuyYaScanBean.setMac(bleDevice.getMac());
                    myTuyYaScanBean.setName(bleDevice.getName());
                    myTuyYaScanBean.setPidRaw(bleDevice.getPidRaw());
                    myTuyYaScanBean.setShare(bleDevice.isShare());
                    myTuyYaScanBean.setRoam(bleDevice.isRoam());
                    myTuyYaScanBean.setProductId(bleDevice.getProductId());
                    myTuyYaScanBean.setProviderName(bleDevice.getProviderName());
                    myTuyYaScanBean.setUuid(bleDevice.getUuid());

                    TuYaDevPairNetActivity.Launch(mActivity, myTuyYaScanBean, false, "", "",bleDevice.getUuid());
                    clickItem = null;
                } else if (clickItem.getYwlBean() != null) {
                    KLog.e("易微联点击", clickItem.getYwlBean().getDevName());
                    String macAddress = clickItem.getYwlBean().getMacAddress();
                    String devName = clickItem.getYwlBean().getDevName();
                    // ck_ names carry the id after the prefix: ck_ABC queries the server with ABC,
                    // and the reply's model info and secret key go to the pairing screen together
                    // with the MAC and name.
                    if (devName.startsWith("ck_")) {
                        //去除"ck_"前缀
                        String id = devName.substring(3);
                        KLog.e("易微联点击", id);
                        OkgoNetwork httpNetwork = new OkgoNetwork(BlueScanActivity.this);
                        httpNetwork.query4GTuYaDev(id, "", "7", new BeanCallback<Query4gDevBean>(mActivity, Query4gDevBean.class, true) {
                            @Override
                            public void onSuccess(Query4gDevBean bean, String msg) {
                                Query4gDevBean.ResultBean result = bean.getResult();
                                Query4gDevBean.ResultBean.CoolkitBean coolkit = result.getCoolkit();
                                Query4gDevBean.ResultBean.CoolkitBean.DataBean data = coolkit.getData();
                                String modelInfo = data.getModelInfo();
                                String secretKey = data.getSecretKey();
                                // Uses the name read when the item was clicked, not clickItem
                                // when the reply arrives.
                                YwlPairNetActivity.Launch(mActivity, macAddress, devName, false, modelInfo, secretKey);
                            }
                        });

                    } else {
                        // Names without the ck_ prefix stop here with a toast.
                        ToastUtil.showToast("设备id不存在");
                    }
                }
            }
        });


        mBleScanHelper = new BleScanHelper(this);
        //扫描回调
        mBleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(BleDevice device) {
                refreshBleDeviceList(device);
            }

            @Override
            public void onFinish() {

            }
        });

        // Initial sync code, produced by the shared encryption helper from fixed values with no
        // key. It feeds UUID_SERVICE4 now, and every later 0xff UUID until the argument handler
        // replaces it.
        tongbu = BluetoothUtils.anlinEncrypt(new int[]{1, 6, 8, 8}, null);

        KLog.e("tongbu", tongbu);
        // Gives 000000fe-<tongbu 0..4>-<tongbu 4..>-0000-0000000000a7, the UUID this screen
        // advertises while nothing has been tapped.
        UUID_SERVICE4 = UUID.fromString("000000fe" + "-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" +
                "0000" + "-" + "0000000000a7");

        // Stop before start, so that a rerun of initView replaces the running advertisement
        // instead of being rejected.
        stopAdvertising();
        startAdvertising(UUID_SERVICE4);
        startScan();
        scanWifiAndBle();
    }

    private void scanWifiAndBle() {
        // On Android 12 and later, a missing BLUETOOTH_SCAN grant is reported by posting
        // Refresh_BleSearch; on older versions, or when the grant is present, this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissions rxPermissions = new RxPermissions(this);
            if (!rxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
            }
        }
    }

    //开始扫描蓝牙
    private void startScan() {
        // Same grant check as scanWifiAndBle, but here a missing grant also skips the scan. Older
        // versions scan without the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissions rxPermissions = new RxPermissions(this);
            if (!rxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }
        }
        // Each call scans for mScanTime, 5000 ms; results arrive through the listener set in
        // initView.
        int scanTime = mScanTime;
        mBleScanHelper.startScanBle(scanTime, false);
    }


    /**
     * Key end as four byte values, filled one value per part by the argument handler and used
     * there as the encryption key.
     */
    int[] key4End = new int[4];

    /**
     * Called for every scan result. ck_ devices go straight into mList. AL01/AL02 broadcasts are
     * parsed into keyhash parts per MAC, and for the tapped device they drive the sync and bind
     * exchange. Once a device's keyhash is complete it joins mBleDeviceList, and the method ends
     * by refreshing grid slots if that list changed.
     */
    private void refreshBleDeviceList(BleDevice bleDevice) {
        //广播数据转换成16进制
        String scanRecord16 = BluetoothUtils.bytesToHexString(bleDevice.getScanRecordBytes());
        String macAddress = bleDevice.getDevice().getAddress();
        // Unnamed devices skip the logging and the ck_ handling here, and are dropped a few lines
        // below.
        if (TextUtils.isEmpty(bleDevice.getDevice().getName())) {
        } else {
            if (bleDevice.getDevice().getName().contains("AL02")) {
                KLog.e("新蓝牙31", "name:" + bleDevice.getDevice().getName());
                KLog.e("新蓝牙32", "mac:" + bleDevice.getDevice().getAddress());
                KLog.e("新蓝牙33", "scanRecord16:" + scanRecord16);
                KLog.e("新蓝牙34", "byte23:" + scanRecord16.substring(16, 62));
            }
            if (bleDevice.getDevice().getName().equalsIgnoreCase("AL01")) {
                KLog.e("al01蓝牙31", "name:" + bleDevice.getDevice().getName());
                KLog.e("al01蓝牙32", "mac:" + bleDevice.getDevice().getAddress());
                KLog.e("al01蓝牙33", "scanRecord16:" + scanRecord16);
                KLog.e("al01蓝牙34", "byte23:" + scanRecord16.substring(16, 62));
            }
            // ck_ devices are checked by name against mList to avoid duplicates, placed at
            // ints[ywlPosition], and never reach the keyhash parsing, because this block always
            // returns.
            if (bleDevice.getDevice().getName().startsWith("ck_")) {
                boolean YwlRepeat = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i) == null){

                    }else {
                        if (mList.get(i).getYwlBean()!=null) {
                            if (bleDevice.getDevice().getName().equals(mList.get(i).getYwlBean().getDevName())) {
                                YwlRepeat = true;
                            }
                        }
                    }
                }
                if (!YwlRepeat) {
                    KLog.e("易微联设备", bleDevice.getDevice().getName());
                    // The entry carries type 0 and no BleDevice, so a tap on it takes the YwlBean
                    // branch of the click handler.
                    BleBean ywlBleBean = new BleBean(null, "0");
                    ywlBleBean.setYwlBean(new YwlBean(bleDevice.getDevice().getName(), bleDevice.getDevice().getAddress()));
                    mList.set(ints[ywlPosition], ywlBleBean);
                    ywlPosition++;
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
        }

        //mac地址去除":"
        String macAndKey = macAddress.replace(":", "");

        if (TextUtils.isEmpty(bleDevice.getDevice().getName())) {
            return;
        } else {
            //长度大于62即为商用蓝牙
            if (scanRecord16.length() >= 62 && (bleDevice.getDevice().getName().contains("AL01") || bleDevice.getDevice().getName().contains("AL02"))) {
                // In s, characters 0..2 hold the command code (also stored as bleType), 2..4 the
                // sub-command tested below, 4..16 a MAC, and 16..44 the frame data. An empty parse
                // result drops the broadcast.
                String s = BluetoothUtils.BleDataParsing(scanRecord16);
                if (TextUtils.isEmpty(s)) {
                    return;
                } else {
                    StringBuffer broadcastMac = new StringBuffer();
                    //A4前mac地址
                    String macAddress1 = s.substring(4, 16);
                    if (bleDevice.getDevice().getName().equalsIgnoreCase("AL01")) {
                        //apmac与蓝牙mac地址顺序相反
                        for (int i = macAddress1.length(); i > 0; i -= 2) {
                            broadcastMac.append(macAddress1.substring(i - 2, i));
                        }
                    } else if (bleDevice.getDevice().getName().contains("AL02")) {
                        broadcastMac.append(macAddress1);
                        KLog.e("新蓝牙mac地址1", broadcastMac.toString());
                        KLog.e("新蓝牙mac地址2", bleDevice.getDevice().getAddress());
                    }
                    // The lookup compares keys without regard to case; the put further down uses
                    // macAndKey exactly as scanned.
                    KeyHashBean keyHashBean = null;
                    for (String key : map.keySet()) {
                        if (key.equalsIgnoreCase(macAndKey)) {
                            keyHashBean = map.get(key);
                        }
                    }
                    //广播中的mac地址和蓝牙mac地址一致
                    if (broadcastMac.toString().equalsIgnoreCase(macAndKey)) {
                        //去除前两位
                        String substring = s.substring(2);
                        KLog.e("广播蓝牙设备2", substring);
                        KLog.e("广播蓝牙设备22", bleType);
                        KLog.e("广播蓝牙设备3", "广播" + scanRecord16);
                        //02% 空闲 01% 绑定 00% 停止记录 cc% 强制解绑 03000000xxxx000000%	02%锁唤醒式开启门 02000000xxxx000000%	02%解锁后上报
                        //03000000xxxx000000%	02%唤醒式上锁门	02000000xxxx000000%	02%上锁后上报
                        String A102 = "";
                        String A103 = "";
                        String keyHashEnd = "";
                        String type = "";
                        String bleType1 = "";
                        // Overwrites the shared bleType with this device's command code, even when
                        // a different device is the one being bound.
                        bleType = s.substring(0, 2);
                        // Sub-commands 03 and 02 each carry 28 hex characters (14 bytes) of the
                        // keyhash. 03 holds the first half, since the join below puts A103 before
                        // A102.
                        if (substring.startsWith("03")) {
                            A103 = s.substring(16, 44);
                        }
                        if (substring.startsWith("02")) {
                            A102 = s.substring(16, 44);
                        }
                        //新协议蓝牙
                        if (substring.startsWith("04")) {
                            // Sub-command 04 carries the 8-character key end at s[16..24], a
                            // 4-character unbind flag at s[24..28] and a 12-character type marker
                            // at s[28..40], which is substring 26..38.
                            keyHashEnd = s.substring(16, 24);
                            KLog.e("keyEnd", keyHashEnd);
                            KLog.e("040404", substring);
                            bleType1 = s.substring(24, 28);
                            KLog.e("第五第六位", bleType1);
                            KLog.e("04开头", substring);

                            // Each known marker pattern selects a type id; any marker not listed
                            // counts as type 25.
                            if (substring.substring(26, 38).equalsIgnoreCase("ff3236ff3236")) {
                                KLog.e("我是26的设备类型");
                                type = "26";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff0065ff0065")) {
                                type = "101";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3630ff3630")) {
                                KLog.e("我是电信云60设备", "bleType:" + bleType);
                                type = "60";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3632ff3632")) {
                                KLog.e("我是电信云62设备", "bleType:" + bleType);
                                type = "62";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3732ff3732")) {
                                KLog.e("我是电信云72设备", "bleType:" + bleType);
                                type = "72";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3733ff3733")) {
                                KLog.e("我是电信云73设备", "bleType:" + bleType);
                                type = "73";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3734ff3734")) {
                                KLog.e("我是电信云74设备", "bleType:" + bleType);
                                type = "74";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3735ff3735")) {
                                KLog.e("我是电信云75设备", "bleType:" + bleType);
                                type = "75";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3739ff3739")) {
                                KLog.e("我是电信云79设备", "bleType:" + bleType);
                                type = "79";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3736ff3736")) {
                                KLog.e("我是电信云76设备", "bleType:" + bleType);
                                type = "76";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3737ff3737")) {
                                KLog.e("我是电信云77设备", "bleType:" + bleType);
                                type = "77";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3738ff3738")) {
                                KLog.e("我是电信云78设备", "bleType:" + bleType);
                                type = "78";
                            } else if (substring.substring(26, 38).equalsIgnoreCase("ff3631ff3631")) {
                                KLog.e("我是电信云61设备", "bleType:" + bleType);
                                type = "61";
                            } else {
                                KLog.e("我是25的设备类型");
                                type = "25";
                            }
                        }
                        // Each of 05 and 06 is taken only while its half is empty, so a held half
                        // is not overwritten until both are joined and cleared.
                        if (substring.startsWith("05") && TextUtils.isEmpty(A5behind)) {
                            //A4设备后14
                            A5behind = s.substring(16, 44);
                            KLog.e("A4设备后14", A5behind);
                            KLog.e("获取到wifi账号05", "" + A5behind);
                        }
                        if (substring.startsWith("06") && TextUtils.isEmpty(A4before)) {
                            //A4设备前14
                            A4before = s.substring(16, 44);
                            KLog.e("A4设备前14", A4before);
                            KLog.e("获取到wifi账号06", "" + A4before);
                        }
                        // Runs only while a BLE entry is tapped and both halves are held. The
                        // halves decode from hex to UTF-8 text, which is only logged.
                        if (clickItem != null && !TextUtils.isEmpty(A4before) && !TextUtils.isEmpty(A5behind) && !hadA4wifiKeyhash) {
                            if (clickItem.getBleDevice() != null) {
                                //收到05和06后拼接
                                byte[] mBytes = BluetoothUtils.hexToByteArray(A4before + A5behind);
                                String lockPass = new String(mBytes, StandardCharsets.UTF_8);
                                KLog.e("获取到wifi账号", "" + lockPass);

                                A4before = "";
                                A5behind = "";
                                hadA4wifiKeyhash = true;
                                // Only a broadcast from the tapped device goes on. The halves
                                // themselves may come from any device's 05/06 frames.
                                if (clickItem!=null&&clickItem.getBleDevice() != null && clickItem.getBleDevice().getDevice().getAddress().replace(":", "").equalsIgnoreCase(macAndKey)) {
                                    if (isFirstBind){
                                        isFirstBind = false;
                                    // Devices that isHaveWifi reports as having no Wi-Fi get a
                                    // 0x31 reply UUID here; Wi-Fi devices get nothing on this
                                    // path.
                                    if (!BleTypeUtils.isHaveWifi(bleType)) {
                                        //新协议蓝牙
                                        String neWtongbu = s.substring(16, 24);

                                        if (!TextUtils.isEmpty(neWtongbu)) {
                                            KLog.e("neWtongbu", neWtongbu);
                                            KLog.e("sendStopRecord", s);

                                            // This local array hides the tongbu field, which stays
                                            // unchanged here.
                                            int[] tongbu = new int[4];

                                            //全蓝牙公式算法
                                            //拆分同步码，字符串转16进制
                                            String[] arr = BluetoothUtils.stringToArray(neWtongbu);
                                            for (int i = 0; i < arr.length; i++) {
                                                tongbu[i] = Integer.valueOf(arr[i], 16);
                                            }
                                            //拿到keyEnd字符串
                                            String keyEnd = clickItem.getBleDevice().getKeyEnd();
                                            //APP密码
                                            int[] AppKey4End;                //拆分key4End，字符串转16进制
                                            AppKey4End = new int[4];
                                            String[] key4EndArray = BluetoothUtils.stringToArray(keyEnd);
                                            for (int i = 0; i < key4EndArray.length; i++) {
                                                AppKey4End[i] = Integer.valueOf(key4EndArray[i], 16);
                                            }
                                            String result = BluetoothUtils.anlinEncrypt(tongbu, AppKey4End);
                                            KLog.e("加密后的同步码", result);
                                            String tongbuNew1 = result.substring(0, 4);
                                            String tongbuNew2 = result.substring(4);
                                            String macNew = macAndKey.substring(0, 4); //A4前mac地址
                                            String command1 = s.substring(0, 2); //命令码
                                            String command2 = s.substring(2, 4); //子命令码
                                            UUID UTUUID_SERVICE = null;
                                            // Layout: 00000031-<enc 0..4>-<enc 4..>-<mac
                                            // 0..4>-<mac 4..12><sub-command><command>. With MAC
                                            // A1B2C3D4E5F6 and s starting 2a05, the last group is
                                            // C3D4E5F6052a.
                                            UTUUID_SERVICE = UUID.fromString(
                                                    "00000031" + "-" + tongbuNew1 + "-" + tongbuNew2 + "-" + macNew + "-" +
                                                            macAndKey.substring(4, 8) + macAndKey.substring(8, 12) + command2 + command1);
                                            uuidUp = "00000031" + "-" + tongbuNew1 + "-" + tongbuNew2 + "-" + macNew + "-" +
                                                    macAndKey.substring(4, 8) + macAndKey.substring(8, 12) + command2 + command1;
                                            KLog.e("广播蓝牙设备2停止命令", uuidUp);
                                            stopAdvertising();
                                            startAdvertising(UTUUID_SERVICE);
                                        }
                                    }
                                    }
                                }
                            }
                        }

                        // Sub-command 01 from the tapped device triggers the bind, once, guarded
                        // by isFirstBind. Non-Wi-Fi devices first get the 0x31 reply. Then, when a
                        // keyhash exists, types 60 to 62 and 72 to 79 go to addDev4g and all other
                        // types to bindDev.
                        if (substring.startsWith("01")) {
                            if (clickItem != null) {
                                if (clickItem.getBleDevice() != null) {
                                    if (clickItem.getBleDevice().getDevice().getAddress().replace(":", "").equalsIgnoreCase(macAndKey)) {
                                        String a103 = clickItem.getBleDevice().getKeyhash();
                                        KLog.e("绑定成功", a103);
                                            {
                                                String a1032 = clickItem.getBleDevice().getKeyEnd();
                                                KLog.e("绑定成功2", a1032);
                                                if (isFirstBind){
                                                    isFirstBind = false;
                                                if (!BleTypeUtils.isHaveWifi(bleType)) {
                                                    //新协议蓝牙
                                                    String neWtongbu = s.substring(16, 24);

                                                    if (!TextUtils.isEmpty(neWtongbu)) {
                                                        KLog.e("neWtongbu", neWtongbu);
                                                        KLog.e("sendStopRecord", s);
                                                        int[] tongbu = new int[4];

                                                        //全蓝牙公式算法
                                                        //拆分同步码，字符串转16进制
                                                        String[] arr = BluetoothUtils.stringToArray(neWtongbu);
                                                        for (int i = 0; i < arr.length; i++) {
                                                            tongbu[i] = Integer.valueOf(arr[i], 16);
                                                        }
                                                        //拿到keyEnd字符串
                                                        String keyEnd = clickItem.getBleDevice().getKeyEnd();
                                                        //APP密码
                                                        int[] AppKey4End;                //拆分key4End，字符串转16进制
                                                        AppKey4End = new int[4];
                                                        String[] key4EndArray = BluetoothUtils.stringToArray(keyEnd);
                                                        for (int i = 0; i < key4EndArray.length; i++) {
                                                            AppKey4End[i] = Integer.valueOf(key4EndArray[i], 16);
                                                        }
                                                        String result = BluetoothUtils.anlinEncrypt(tongbu, AppKey4End);
                                                        KLog.e("加密后的同步码", result);
                                                        String tongbuNew1 = result.substring(0, 4);
                                                        String tongbuNew2 = result.substring(4);
                                                        String macNew = macAndKey.substring(0, 4); //A4前mac地址
                                                        String command1 = s.substring(0, 2); //命令码
                                                        String command2 = s.substring(2, 4); //子命令码
                                                        UUID UTUUID_SERVICE = null;
                                                        UTUUID_SERVICE = UUID.fromString(
                                                                "00000031" + "-" + tongbuNew1 + "-" + tongbuNew2 + "-" + macNew + "-" +
                                                                        macAndKey.substring(4, 8) + macAndKey.substring(8, 12) + command2 + command1);
                                                        uuidUp = "00000031" + "-" + tongbuNew1 + "-" + tongbuNew2 + "-" + macNew + "-" +
                                                                macAndKey.substring(4, 8) + macAndKey.substring(8, 12) + command2 + command1;
                                                        KLog.e("广播蓝牙设备2停止命令", uuidUp);
                                                        stopAdvertising();
                                                        startAdvertising(UTUUID_SERVICE);


                                                    }
                                                }
                                                    if (a103 != null) {
                                                        if (clickItem.getDevTypeId().equals("60") || clickItem.getDevTypeId().equals("61") || clickItem.getDevTypeId().equals("62") || clickItem.getDevTypeId().equals("72") || clickItem.getDevTypeId().equals("73") || clickItem.getDevTypeId().equals("74") || clickItem.getDevTypeId().equals("76") || clickItem.getDevTypeId().equals("77") || clickItem.getDevTypeId().equals("75") || clickItem.getDevTypeId().equals("79") || clickItem.getDevTypeId().equals("78")) {
                                                            KLog.e("添加电信云", "01广播");
                                                            addDev4g(a103, clickItem.getBleDevice().getDevice().getAddress(),
                                                                    a1032, bleType, clickItem.getDevTypeId());
                                                        } else {
                                                            bindDev(a103, clickItem.getBleDevice().getDevice().getAddress(),
                                                                    a1032, bleType, clickItem.getDevTypeId());
                                                        }
                                                    }
                                                }
                                            }
                                    }
                                }
                            }
                        }
                        // Sub-command 00 is the device's second sync. The 0x31 reply is sent for
                        // whichever BLE entry is tapped, with this broadcaster's MAC in the UUID.
                        // For non-Wi-Fi types, a bind is scheduled 5 s later.
                        if (substring.startsWith("00")) {
                            //新蓝牙设备第二次发送同步数据，先加密
                            String neWtongbu = s.substring(16, 24);
                            if (!TextUtils.isEmpty(neWtongbu)) {
                                KLog.e("neWtongbu", neWtongbu);
                                KLog.e("sendStopRecord", s);

                                int[] tongbu = new int[4];
                                //拆分同步码，字符串转16进制
                                String[] arr = BluetoothUtils.stringToArray(neWtongbu);
                                for (int i = 0; i < arr.length; i++) {
                                    tongbu[i] = Integer.valueOf(arr[i], 16);
                                }
                                if (clickItem != null && clickItem.getBleDevice() != null) {
                                    //拿到keyEnd字符串
                                    String keyEnd = clickItem.getBleDevice().getKeyEnd();

                                    //APP密码
                                    int[] AppKey4End;                //拆分key4End，字符串转16进制
                                    AppKey4End = new int[4];
                                    String[] key4EndArray = BluetoothUtils.stringToArray(keyEnd);
                                    for (int i = 0; i < key4EndArray.length; i++) {
                                        AppKey4End[i] = Integer.valueOf(key4EndArray[i], 16);
                                    }
                                    String result = BluetoothUtils.anlinEncrypt(tongbu, AppKey4End);
                                    KLog.e("加密后的同步码", result);
                                    String tongbuNew1 = result.substring(0, 4);
                                    String tongbuNew2 = result.substring(4);
                                    String macNew = macAndKey.substring(0, 4); //A4前mac地址
                                    String command1 = s.substring(0, 2); //命令码
                                    String command2 = s.substring(2, 4); //子命令码
                                    UUID UTUUID_SERVICE = null;
                                    UTUUID_SERVICE = UUID.fromString(
                                            "00000031" + "-" + tongbuNew1 + "-" + tongbuNew2 + "-" + macNew + "-" +
                                                    macAndKey.substring(4, 8) + macAndKey.substring(8, 12) + command2 + command1);
                                    uuidUp = "00000031" + "-" + tongbuNew1 + "-" + tongbuNew2 + "-" + macNew + "-" +
                                            macAndKey.substring(4, 8) + macAndKey.substring(8, 12) + command2 + command1;
                                    KLog.e("广播蓝牙设备2停止命令", uuidUp);
                                    stopAdvertising();
                                    startAdvertising(UTUUID_SERVICE);
                                }

                                if (!BleTypeUtils.isHaveWifi(bleType)) {
                                    // After 5 s the check reads clickItem again, so a tap that was
                                    // cleared or changed in the meantime skips the bind, and
                                    // isFirstBind allows only one bind. This is a new Handler, not
                                    // the handler field, so onDestroy does not cancel it.
                                    new Handler().postDelayed(() -> {
                                        if (clickItem!=null&&clickItem.getBleDevice() != null && clickItem.getBleDevice().getDevice().getAddress().replace(":", "").equalsIgnoreCase(macAndKey)) {
                                            String a103 = clickItem.getBleDevice().getKeyhash();
                                            String keyEnd = clickItem.getBleDevice().getKeyEnd();
                                            if (isFirstBind){
                                                isFirstBind = false;
                                                if (a103 != null) {
                                                    if (clickItem.getDevTypeId().equals("60") || clickItem.getDevTypeId().equals("61") || clickItem.getDevTypeId().equals("62") || clickItem.getDevTypeId().equals("72") || clickItem.getDevTypeId().equals("73") || clickItem.getDevTypeId().equals("74") || clickItem.getDevTypeId().equals("76") || clickItem.getDevTypeId().equals("77") || clickItem.getDevTypeId().equals("75") || clickItem.getDevTypeId().equals("79") || clickItem.getDevTypeId().equals("78")) {
                                                        KLog.e("添加电信云", "00广播");
                                                        addDev4g(a103, clickItem.getBleDevice().getDevice().getAddress(),
                                                                keyEnd, bleType, clickItem.getDevTypeId());
                                                    } else {
                                                        bindDev(a103, clickItem.getBleDevice().getDevice().getAddress(),
                                                                keyEnd, bleType, clickItem.getDevTypeId());
                                                    }
                                                }
                                            }
                                        }
                                    }, 5000);
                                }
                            }
                        }

                        // An existing entry takes only the non-empty fields of this frame, so
                        // parts from separate 02, 03 and 04 frames add up. A new entry stores this
                        // frame's fields, empty ones included.
                        if (keyHashBean != null) {
                            //说明该APmac地址已经扫描获取到了一个keyhash，用新的替代老的
                            if (!TextUtils.isEmpty(A102)) {
                                keyHashBean.setA102(A102);
                            }
                            if (!TextUtils.isEmpty(A103)) {
                                keyHashBean.setA103(A103);
                            }
                            if (!TextUtils.isEmpty(keyHashEnd)) {
                                keyHashBean.setKeyend(keyHashEnd);
                            }
                            if (!TextUtils.isEmpty(type)) {
                                keyHashBean.setDevTypeId(type);
                            }
                            if (!TextUtils.isEmpty(bleType)) {
                                keyHashBean.setBleType(bleType);
                            }


                        } else {
                            //map中没有该Mac对应的keyhash
                            //建立一个新的bean，设置改bean的key和keyend
                            keyHashBean = new KeyHashBean();
                            keyHashBean.setA102(A102);
                            keyHashBean.setA103(A103);
                            keyHashBean.setKeyend(keyHashEnd);
                            //保存设备类型，用设备类型控制app展现界面
                            keyHashBean.setDevTypeId(type);
                            keyHashBean.setBleType(bleType);
                        }
                        map.put(macAndKey, keyHashBean);
                        KLog.e("mapmapmap", "" + map.size());

                        // Looks up this MAC again; the keyhash is built only once A102, A103 and
                        // the key end are all present.
                        for (String key : map.keySet()) {
                            if (key.equalsIgnoreCase(macAndKey)) {
                                KeyHashBean keyHashBean1 = map.get(key);
                                KLog.e("keyHashBean1", keyHashBean1.getA102() + "s");
                                KLog.e("keyHashBean2", keyHashBean1.getA103() + "s");
                                KLog.e("keyHashBean3", keyHashBean1.getKeyend() + "s");
                                KLog.e("keyHashBean4", keyHashBean1.getBleType() + "s");
                                KLog.e("keyHashBean5", bleType1 + "s");
                                KLog.e("keyHashBean5d", keyHashBean1.getDevTypeId() + "s");
                                if (!TextUtils.isEmpty(keyHashBean1.getA102()) && !TextUtils.isEmpty(keyHashBean1.getA103()) && !TextUtils.isEmpty(keyHashBean1.getKeyend())) {
                                    String scanKeyHash = null;
                                    // Types other than 60 to 62 and 72 to 79 decode all 56 hex
                                    // characters of A103+A102 into a 28-byte UTF-8 keyhash, and a
                                    // result containing -LB- is retyped as 60. The listed types
                                    // decode only the first 44 characters (22 bytes) and take
                                    // bleType from the map entry.
                                    if (!keyHashBean1.getDevTypeId().equals("60") && !keyHashBean1.getDevTypeId().equals("61") && !keyHashBean1.getDevTypeId().equals("62") && (!keyHashBean1.getDevTypeId().equals("72") && !keyHashBean1.getDevTypeId().equals("73") && !keyHashBean1.getDevTypeId().equals("74") && !keyHashBean1.getDevTypeId().equals("76") && !keyHashBean1.getDevTypeId().equals("77") && !keyHashBean1.getDevTypeId().equals("75") && !keyHashBean1.getDevTypeId().equals("78") && !keyHashBean1.getDevTypeId().equals("79"))) {
                                        byte[] mBytes = BluetoothUtils.hexToByteArray((keyHashBean1.getA103() + keyHashBean1.getA102()));
                                        scanKeyHash = new String(mBytes, StandardCharsets.UTF_8);

                                        if (scanKeyHash.contains("-LB-")) {
                                            keyHashBean1.setDevTypeId("60");
                                        }
                                        bleDevice.setKeyhash(scanKeyHash);

                                    } else {
                                        byte[] mBytes = BluetoothUtils.hexToByteArray(((keyHashBean1.getA103() + keyHashBean1.getA102()).substring(0, 44)));
                                        scanKeyHash = new String(mBytes, StandardCharsets.UTF_8);
                                        bleDevice.setKeyhash(scanKeyHash);
                                        bleDevice.setBleType(keyHashBean1.getBleType());
                                        KLog.e("电信云keyhash", scanKeyHash);
                                    }

                                    KLog.e("组合后的keyhash", scanKeyHash);
                                    bleDevice.setKeyEnd(keyHashBean1.getKeyend());
                                    bleDevice.setBleType(keyHashBean1.getBleType());
                                    // A device joins mBleDeviceList once per keyhash (exact
                                    // match), carrying its type id and the unbind flag from this
                                    // frame.
                                    boolean devRepeat = false;//默认没有设备重复
                                    BleBean bleBean = new BleBean(bleDevice, keyHashBean1.getDevTypeId());
                                    bleBean.setApplyUnbind(bleType1);
                                    if (mBleDeviceList.size() != 0) {
                                        for (int j = 0; j < mBleDeviceList.size(); j++) {
                                            if (mBleDeviceList.get(j).getBleDevice().getKeyhash().equals(bleDevice.getKeyhash())) {
                                                devRepeat = true;
                                                break;
                                            }
                                        }
                                        if (!devRepeat) {
                                            mBleDeviceList.add(bleBean);
                                        }
                                    } else {
                                        mBleDeviceList.add(bleBean);
                                    }
                                    // A later frame with a non-empty unbind flag replaces matching
                                    // entries (keyhash compared without case) that had none.
                                    // isRefresh then forces the grid update below, though the
                                    // count is unchanged.
                                    if (!TextUtils.isEmpty(bleType1)) {
                                        for (int j = 0; j < mBleDeviceList.size(); j++) {
                                            if (mBleDeviceList.get(j).getBleDevice() != null && mBleDeviceList.get(j).getBleDevice().getKeyhash().equalsIgnoreCase(scanKeyHash) && TextUtils.isEmpty(mBleDeviceList.get(j).getApplyUnbind())) {
                                                bleBean.setApplyUnbind(bleType1);
                                                mBleDeviceList.set(j, bleBean);
                                                KLog.e("更新bean", bleBean.getApplyUnbind() + "s");
                                                isRefresh = true;
                                            }
                                        }
                                    }
                                    KLog.e("mapmapmap2", mBleDeviceList.size() + "ss");
                                }

                            }

                        }
                    }
                }
            }
        }

        // The refresh runs when the list grew or an entry was replaced; totalDev records the size
        // it handled.
        if (totalDev != mBleDeviceList.size() || isRefresh) {
            totalDev = mBleDeviceList.size();
            isRefresh = false;
            // For 3 entries the inner loop visits i = 0, 1 and 2, breaking once i reaches size -
            // 1, and queries the slots ints[47], ints[46] and ints[45].
            for (int pos2 = 0; pos2 < mBleDeviceList.size(); pos2++) {
                for (int i = 0; i < ints.length; i++) {
                    // Entry i goes to mList[ints[ints.length - 1 - i]], taken from the end of ints
                    // so it does not meet the ck_ entries placed from the start. The slot is
                    // filled only by checkIsAdd's callbacks, so a device appears only after the
                    // server answers.
                    if (i + 1 <= mBleDeviceList.size()) {
                        BleBean bean = mBleDeviceList.get(i);
                        if (bean.getBleDevice() != null) {
                            checkIsAdd(bean.getBleDevice().getKeyhash(), bean.getDevTypeId(), bean, ints[ints.length - 1 - i]);
                        }
                    } else if (i + 1 > mBleDeviceList.size()) {
                        if (i + 1 <= mBleDeviceList.size()) {
                            ToastUtil.showToast("筑云设备");
                        }
                    }
                    if (i >= mBleDeviceList.size() - 1) {
                        break;
                    }
                }
            }
            // The grid gets mList now. An entry appears only when its checkIsAdd reply writes its
            // slot and notifies the adapter.
            mAdapter.setNewData(mList);
        }
    }

    /**
     * Saves the device type under KEYHASH_TO_DEVTYPEID plus the keyhash, then branches on
     * isHaveWifi. Wi-Fi devices start the 42 parameter exchange and wait for the Wi-Fi account.
     * BLE-only type 25 and type 101 go straight to the 4G result screen. Other types get no
     * further step.
     */
    private void bindDev(String keyhash, String mac, String keyend, String bleType, String devType) {
        PreferenceUtil.setPreference_String("KEYHASH_TO_DEVTYPEID" + keyhash, devType + "");
        if (BleTypeUtils.isHaveWifi(bleType)) {
            dismissDialog();
            PreferenceUtil.setPreference_String("KEYHASH_TO_DEVTYPEID" + keyhash, devType + "");
            // MAC A1:B2:C3:D4:E5:F6, key end 1A2B3C4D and bleType 0C give a1b2c3d4e5f61a2b3c4d0c.
            macAndKey4 = (mac.replace(":", "").toLowerCase() + keyend + bleType).toLowerCase();
            KLog.e("蓝牙设备密钥，mac，bleType", macAndKey4);
            wifiSearchDialog = WaitDialog.show(mActivity, getString(R.string.zhengzaisousuowifizhanghao));
            wifiSearchDialog.setCancelable(true);

            //6秒后仍在搜索则重新发送42指令，再等20秒仍未获取到则跳转结果页
            new Handler().postDelayed(() -> {
                if (wifiSearchDialog != null && wifiSearchDialog.isShow()) {
                    KLog.e("发送参数设置", "重新发送42指令");
                    EventBus.getDefault().post(new BleNewDevArgEvent("42", "01", bleType));
                    new Handler().postDelayed(() -> {
                        if (wifiSearchDialog != null && wifiSearchDialog.isShow()) {

                            ScanBleResultActivity.Launch(bleType, BlueScanActivity.this, keyhash, getString(R.string.wifihuoqushibaiqingduandian), macAndKey4, devType, "", "", 0);
                            wifiSearchDialog.doDismiss();
                            baseFinish();
                        }
                    }, 20000);
                }
            }, 6000);

            // Handled by this class's BleNewDevArgEvent subscriber, which needs receiveByte31 from
            // an earlier BleMacEvent and otherwise only shows a toast.
            EventBus.getDefault().post(new BleNewDevArgEvent("42", "01", bleType));
        } else {
            KLog.e("调用筑云绑定接口", "keyhash:" + keyhash + "," + "devTypeId=" + devType);
            if ((BleTypeUtils.isOnlyBleType(bleType) && devType.equalsIgnoreCase("25")) || (devType.equalsIgnoreCase("101"))) {
                try {
                    // This local macAndKey4 is separate from the field, which keeps its earlier
                    // value.
                    String macAndKey4 = (mac.replace(":", "").toLowerCase() + keyend + bleType).toLowerCase();
                    KLog.e("同步筑云", "testProductMacAndKey4：" + macAndKey4);
                    dismissDialog();
                    // The fifth argument joins keyhash, type and 1 with underscores, so keyhash K
                    // with type 101 gives K_101_1.
                    Dev4gScanResultActivity.Launch(BlueScanActivity.this, keyhash, "16984561", "2", keyhash + "_" + devType + "_1", macAndKey4);
                } catch (Exception e) {
                    ToastUtil.showToast(getString(R.string.huoqushebeixinxiyichang) + keyhash);
                    e.printStackTrace();
                }
            }
        }
    }

    //add 电信云
    private void addDev4g(String keyhash, String mac, String keyend, String bleType, String devType) {
        KLog.e("电信云设备", "添加");
        try {
            // The verification code is the keyhash before -LB-. Without -LB-, substring throws and
            // the catch shows the error toast instead of launching.
            String vercode = keyhash.substring(0, keyhash.indexOf("-LB-"));
            String macAndKey4 = (mac.replace(":", "").toLowerCase() + keyend + bleType).toLowerCase();
            dismissDialog();
            Dev4gScanResultActivity.Launch(BlueScanActivity.this, keyhash, vercode, "2", keyhash + "_" + devType + "_1", macAndKey4);
        } catch (Exception e) {
            ToastUtil.showToast(getString(R.string.huoqushebeixinxiyichang) + keyhash);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether a parsed device is free. On success the bean goes into slot index
     * marked as not added. On a status 400 reply it goes in marked as added. Any other failure
     * leaves the slot empty, so the device stays hidden.
     */
    private void checkIsAdd(String keyhash, String devTypeId, BleBean bean, int index) {
        if (BleTypeUtils.is4gDev(devTypeId)) {
            try {
                String vercode = keyhash.substring(0, keyhash.indexOf("-LB-"));
                OkgoNetwork httpNetwork = new OkgoNetwork(this);
                httpNetwork.query4GDev(keyhash, vercode, new BeanCallback<Query4gDevBean>(BlueScanActivity.this, Query4gDevBean.class, false) {
                    @Override
                    public void onSuccess(Query4gDevBean result, String msg) {
                        Query4gDevBean.ResultBean info = result.getResult();
                        bean.setAdd(false);
                        mList.set(index, bean);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDefeat(Query4gDevBean t, String msg, String response) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int status = object.optInt("status");
                                if (status == 400) {
                                    //设备被绑定
                                    Query4gDevBean bean2 = JSON.parseObject(response, Query4gDevBean.class);
                                    Query4gDevBean.ResultBean result = bean2.getResult();
                                    result.getDevice_info();
                                    Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                                    String user;
                                    if (!TextUtils.isEmpty(device_user.getPhone())) {
                                        user = device_user.getPhone();
                                    } else {
                                        user = device_user.getEmail();
                                    }
                                    String replacePhone = null;
                                    // 用户手机号码
                                    if (user.length() == 11) {
                                        replacePhone = user.substring(0, 3) + "****" + user.substring(7, 11);
                                        user = replacePhone;
                                    }
                                    bean.setAdd(true);
                                    mList.set(index, bean);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                });
            } catch (Exception e) {
                ToastUtil.showToast(getString(R.string.huoqushebeixinxiyichang) + keyhash);
                e.printStackTrace();
            }
        } else {
            BleDevice bleDevice = bean.getBleDevice();
            // && binds tighter than ||, so this reads: BleDevice present and either (BLE-only and
            // type 25) or type 101.
            if (bleDevice != null && (BleTypeUtils.isOnlyBleType(bean.getBleDevice().getBleType()) && devTypeId.equalsIgnoreCase("25") || (devTypeId.equalsIgnoreCase("101")))) {
                OkgoNetwork httpNetwork = new OkgoNetwork(this);
                httpNetwork.query4GDev(keyhash, "16984561", new BeanCallback<Query4gDevBean>(BlueScanActivity.this, Query4gDevBean.class, false) {
                    @Override
                    public void onSuccess(Query4gDevBean result, String msg) {
                        Query4gDevBean.ResultBean info = result.getResult();
                        bean.setAdd(false);
                        mList.set(index, bean);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDefeat(Query4gDevBean t, String msg, String response) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                int status = object.optInt("status");
                                if (status == 400) {
                                    //设备被绑定
                                    Query4gDevBean bean2 = JSON.parseObject(response, Query4gDevBean.class);
                                    Query4gDevBean.ResultBean result = bean2.getResult();
                                    result.getDevice_info();
                                    Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                                    String user;
                                    if (!TextUtils.isEmpty(device_user.getPhone())) {
                                        user = device_user.getPhone();
                                    } else {
                                        user = device_user.getEmail();
                                    }
                                    String replacePhone = null;
                                    // 用户手机号码
                                    if (user.length() == 11) {
                                        replacePhone = user.substring(0, 3) + "****" + user.substring(7, 11);
                                        user = replacePhone;
                                    }

                                    bean.setAdd(true);
                                    mList.set(index, bean);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }

                });
            }
            //wifi868设备控制
            if (PreferenceUtil.getPreference_String("IS_ZY_USER", "1").equals("2")) {
                // When IS_ZY_USER is 2 the slot is filled at once as not added, without waiting
                // for the server; a reply that arrives later can overwrite it.
                bean.setAdd(false);
                mList.set(index, bean);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 随机不重复的数(counts小于(max-min+1)结束)
     *
     * @param min 最小值
     * @param max 最大值
     * @param n   取得个数
     */
    public static int[] randomCommon(int min, int max, int n) {
        // Returns null when n is larger than the range size or max < min. Values come from min to
        // max - 1, because Math.random() * (max - min) stays below max - min.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            int num = (int) (Math.random() * (max - min)) + min;
            boolean flag = true;
            // Unfilled positions hold 0, so a drawn 0 would always count as taken; the only caller
            // uses min 1.
            for (int j = 0; j < n; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    private void startAdvertising(UUID uuid) {
        KLog.e("开始广播", uuid.toString());
        // Without the location and Bluetooth permissions it posts Request_Permissions and
        // Refresh_BleSearch and advertises nothing.
        if (!mActivity.hasLocationAndBlueToothPermissions()) {
            EventBus.getDefault().post("Request_Permissions");
            EventBus.getDefault().post("Refresh_BleSearch");
            return;

        }
        // Renames the phone's Bluetooth adapter to LB01. The advertisement includes the device
        // name, so receivers see LB01.
        mBluetoothAdapter.setName("LB01");
        // Low latency, high transmit power and connectable. mTime of 0 leaves the advertisement
        // without a time limit.
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(mTime)
                .setConnectable(true)
                .build();
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(uuid)) //此处手机服务UUID必须与自定义UUID一致, 否则识别不到该广播
                .build();
        // The scan response repeats the UUID as service data with three fixed bytes, and adds
        // manufacturer data under id 6.
        mScanResponseData = new AdvertiseData.Builder().addServiceData(new ParcelUuid(uuid), new byte[]{0x2, 0x3, 0x4}).addManufacturerData(6, new byte[]{0x1, 0x2, 0x3}).build();
        // getBluetoothLeAdvertiser returns null when the adapter is off or the hardware cannot
        // advertise; the toast below depends on whether the adapter is on.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mScanResponseData, mAdvertiseCallback);

        } else {
            if (mBluetoothAdapter.isEnabled()) {
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        }
    }

    private void stopAdvertising() {
        // The same mAdvertiseCallback identifies the advertisement to stop. This does nothing
        // until a start attempt has got an advertiser.
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * One callback is shared by every start and stop. A failed start only logs and then stops.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            isFirstEnter = false;
            KLog.e("广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            KLog.e("参数设置", "广播失败");
            stopAdvertising();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.e("扫描页面", "onDestroy");
        // Stops advertising and scanning, cancels runnable2 and unregisters the receiver; map is
        // cleared so no fragments outlive the screen.
        stopAdvertising();
        if (mBleScanHelper != null) {
            //停止扫描
            mBleScanHelper.stopScanBle();
            mBleScanHelper.onDestroy();
        }
        handler.removeCallbacks(runnable2);
        unregisterBluetoothReceiver();
        map.clear();
        // Also stops the Tuya SDK's BLE scan.
        ThingHomeSdk.getBleOperator().stopLeScan();
    }

    //点击事件
    @OnClick({R.id.ll_left, R.id.rtv_add})
    public void onViewClicked(View view) {
        // Back finishes this screen; the add button opens the QR scanner with argument 1.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_add:
                // 跳转扫描二维码页面
                ScannerActivity.Launch(mActivity, "1");
                break;
            default:
                break;
        }
    }


    /**
     * 注册蓝牙广播
     */
    private void registerBluetoothReceiver() {
        // Listens for adapter state changes and ACL connects and disconnects, plus two literal
        // action strings. isFirst keeps this to one registration per screen.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intent.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        registerReceiver(mReceive, intent);
    }

    /**
     * 取消注册蓝牙广播
     */
    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            unregisterReceiver(mReceive);
            // Setting mReceive to null means a second call does nothing, since unregistering a
            // receiver that is not registered throws IllegalArgumentException.
            mReceive = null;
        }
    }

    /**
     * 蓝牙开启总线返回事件
     **/
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        // Runs initView again in full: new adapter and scan helper, advertising of UUID_SERVICE4
        // and a new scan. The receiver is not registered again.
        if (event != null && event.isLink()) {
            // 连接上设备后扫描
            initView(savedInstanceState);
        }
    }

    /**
     * 重新发送参数设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleNewDevArgEvent bleNewDevArgEvent) {
        // Builds a parameter UUID from the last matching broadcast and advertises it. It needs a
        // tapped entry and receiveByte31; without receiveByte31 it only shows a toast.
        KLog.e("发送参数设置");
        if (bleNewDevArgEvent != null) {
            command = bleNewDevArgEvent.getCommand();
            KLog.e("发送参数设置", command);
            if (clickItem == null) {
                return;
            }
            KLog.e("发送参数设置", receiveByte31);
            if (!TextUtils.isEmpty(receiveByte31)) {
                String mac = clickItem.getBleDevice().getDevice().getAddress().replace(":", "");
                String[] key4EndArray = BluetoothUtils.stringToArray(clickItem.getBleDevice().getKeyEnd());
                for (int i = 0; i < key4EndArray.length; i++) {
                    // Fills the key4End field with one value per part of the tapped device's key
                    // end.
                    key4End[i] = Integer.valueOf(key4EndArray[i], 16);
                }
                String mac0_4 = mac.substring(0, 4);//A4前mac地址
                // Slices of receiveByte31: category at 16..18, subtype at 18..20, and the
                // unencrypted sync code at 32..40 (four bytes).
                String bleCategory = receiveByte31.substring(16, 18);//蓝牙类型(41,31)蓝牙分类
                String bleSubtype = receiveByte31.substring(18, 20); //蓝牙子类型
                String mac4_8 = mac.substring(4, 8);
                String mac8_12 = mac.substring(8, 12);
                String tongbuStringNoEn = receiveByte31.substring(32, 40); //同步码(加密前)
                int[] tongbu = new int[4];
                //拆分同步码，字符串转16进制
                String[] arr1 = BluetoothUtils.stringToArray(tongbuStringNoEn);
                for (int i = 0; i < arr1.length; i++) {
                    tongbu[i] = Integer.valueOf(arr1[i], 16);
                }
                // Encrypted with the tapped device's key end. A result shorter than 8 characters
                // stops here with a toast.
                String tongbuStringEn = BluetoothUtils.anlinEncrypt(tongbu, key4End);
                if (tongbuStringEn.length() < 8) {
                    ToastUtil.showToast(getString(R.string.caozuotaipinfanla));
                    KLog.e("加密错误", "" + tongbuStringEn);
                    return;
                }
                KLog.e("参数设置加密前", receiveByte31);
                KLog.e("参数设置加密前", tongbuStringNoEn);
                KLog.e("参数设置加密后", tongbuStringEn);
                // Stores the new code in the field, so runnable2 and every later 0xff UUID use it.
                this.tongbu = tongbuStringEn;
                String tongbuNew1 = tongbuStringEn.substring(0, 4);
                String tongbuNew2 = tongbuStringEn.substring(4, 8);
                String command1 = receiveByte31.substring(42, 44);
                String command2 = receiveByte31.substring(60, 62);
                doorNum = bleNewDevArgEvent.getDoorNum();
                String uuidString;
                // cc gives f0ccccf0 as the first group. Other commands give 00 plus the command
                // twice plus the door number: command 42 with door number 01 gives 00424201. The
                // last group is MAC 4..12, then subtype, then category.
                if (command.equalsIgnoreCase("cc")) {
                    uuidString = "f0" + command + command + "f0" + "-" +
                            tongbuNew1 + "-" + tongbuNew2 + "-" + mac0_4 + "-" + mac4_8 + mac8_12 + bleSubtype + bleCategory;
                } else {
                    uuidString = "00" + command + command + doorNum + "-" +
                            tongbuNew1 + "-" + tongbuNew2 + "-" + mac0_4 + "-" + mac4_8 + mac8_12 + bleSubtype + bleCategory;
                }
                KLog.e("发送参数设置", uuidString);
                KLog.e("获取到wifi账号", "搜索WiFi账号" + uuidString);
                UUID UTUUID_SERVICE = UUID.fromString(uuidString);
                stopAdvertising();
                startAdvertising(UTUUID_SERVICE);
            } else {
                ToastUtil.showToast(getString(R.string.weisousuodaolianba));
            }
        }
    }

    /**
     * 接收设备广播数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent bleMacEvent) {
        // Accepts broadcasts only from the tapped device, comparing the MAC without colons and
        // with case, and forwards them with the current door number and command.
        if (bleMacEvent != null) {
            String mac = bleMacEvent.getMacAddress();
            String scanRecord16 = bleMacEvent.getScanRecord16();
            if (clickItem == null) {
                return;
            }
            if (clickItem != null && clickItem.getBleDevice() != null) {
                String macAndKey = clickItem.getBleDevice().getDevice().getAddress();
                macAndKey = macAndKey.replace(":", "");
                if (mac.equals(macAndKey)) {
                    // 62 hex characters are the first 31 bytes of the broadcast; this trimmed form
                    // is what receiveByte31 stores.
                    scanRecord16 = scanRecord16.substring(0, 62);  //全部广播监听数据
                    KLog.e("扫描配手柄", scanRecord16);
                    EventBus.getDefault().post(new BlePairCallBackEvent(macAndKey, doorNum, command, scanRecord16));
                    receiveByte31 = scanRecord16;
                    // tb32_40 follows the sync-code slice of the latest matching broadcast.
                    if (!receiveByte31.substring(32, 40).equals(tb32_40)) {
                        tb32_40 = receiveByte31.substring(32, 40);
                    }
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "finish_4GAdd":
                baseFinish();
                break;
            case "Continue_ff":
                // 重新开始轮询ff广播
                if (handler != null) {
                    // Removing any pending runnable2 first keeps a single polling chain, which
                    // then starts right away.
                    handler.removeCallbacks(runnable2);
                    handler.post(runnable2);
                }
                break;
            default:
                break;
        }
    }

    private final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * 类型转换： 字节数组 -> 16进制字符串
     *
     * @param bytes
     * @return 大写字符串
     */
    public String bytesToHex(byte[] bytes, boolean mode) {
        // {0x0A, (byte) 0xFF} gives 0AFF, or 0x0AFF when mode is true; null gives an empty string.
        if (bytes == null) {
            return "";
        }
        return bytesToHex(bytes, 0, bytes.length, mode);
    }

    public String bytesToHex(byte[] bytes, int offset, int byteCnt, boolean mode) {
        // An offset at or past the end, or a count of 0 or less, gives an empty string.
        if (bytes == null || bytes.length <= offset || byteCnt <= 0) {
            return "";
        }
        // Clamps the count to the bytes left after offset: length 5, offset 3 and byteCnt 10
        // convert 2 bytes.
        byteCnt = Math.min(byteCnt, bytes.length - offset);
        char[] hexChars = new char[byteCnt * 2];
        for (int j = 0; j < byteCnt; j++) {
            // & 0xFF turns the signed byte into 0..255; the high nibble picks the first character
            // and the low nibble the second.
            int v = bytes[offset + j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        if (!mode) {
            return new String(hexChars);
        } else {
            return "0x" + new String(hexChars);
        }
    }

    // 蓝牙深度绑定
    private int TIME = 10000;

    /**
     * Advertises the 0xff UUID again for the tapped entry every TIME ms. It reschedules itself
     * before working, so the chain continues until a run finds clickItem null or onDestroy removes
     * it.
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if (clickItem != null) {
                handler.postDelayed(this, TIME); // 轮询间隔毫秒数
                // 循环执行
                KLog.e(" 执行ff广播");
                stopAdvertising();
                if (clickItem.getBleDevice() != null) {
                    String newStr = clickItem.getBleDevice().getDevice().getAddress().replace(":", "");
                    String newStr2 = newStr.substring(0, 4);
                    String newStr3 = newStr.substring(4);

                    // Reads the current tongbu field, so a code updated by the argument handler
                    // takes effect on the next run.
                    String newtongbu = tongbu.substring(0, 4);
                    String newtongbu2 = tongbu.substring(4);
                    String uuid = "000000ff" + "-" + newtongbu + "-" + newtongbu2 + "-" +
                            newStr2 + "-" + newStr3 + "0002";
                    KLog.e("uuid5", uuid);
                    UUID UTUUID_SERVICE = UUID.fromString(uuid);
                    stopAdvertising();
                    startAdvertising(UTUUID_SERVICE);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //finish
        if (resultCode == RESULT_SUCCESS) {

            setResult(RESULT_SUCCESS);
            baseFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
    }

    private void showTuYaBindDialog(String phone, String keyhash,String devTypeId) {
        if (isDestroyed()) return;
        ScanBleResultActivity.Launch(mActivity, phone, devTypeId, keyhash, keyhash);
        clickItem = null;
    }

    private void showBindDialog(String phone, String keyhash,String devTypeId) {
        if (isDestroyed()) return;
        // Shows the result screen with the already-bound message and clears clickItem, which ends
        // the current exchange.
        ScanBleResultActivity.Launch(bleType, phone, BlueScanActivity.this, keyhash, "该设备已被" + phone + "用户绑定", macAndKey4, devTypeId, "", "");
        clickItem = null;
    }

    private void showWifiDevBindDialog(String phone, String addKeyhash1, String devtypeId, String keyhash) {
        if (isDestroyed()) return;
        String devtypeHash = PreferenceUtil.getPreference_String("KEYHASH_TO_DEVTYPEID" + keyhash, "");
        ScanBleResultActivity.Launch(bleType, phone, BlueScanActivity.this, keyhash, "该设备已被" + phone + "用户绑定", macAndKey4, devtypeHash, addKeyhash1, devtypeId);
    }

    private void httpApplyUnbind(String addKeyhash1, String keyhash, String applyUnbind) {
        OkgoNetwork httpNetwork = new OkgoNetwork(BlueScanActivity.this);
        httpNetwork.applyUnbind(addKeyhash1, keyhash, applyUnbind, new BeanCallback<StringBean>(BlueScanActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean result, String msg) {
                ToastUtil.showToast(result.getMsg());
            }

        });
    }

    private void showApplyResetDialog(String keyhash) {
        final BasePopupView popupView = new XPopup.Builder(BlueScanActivity.this)
                .asCustom(new CenterPopupApplyReset(mActivity, keyhash));
        popupView.show();
    }

    @Subscribe
    public void onEvent(ApplyDialogEvent event) {
        // Status 1 restarts the 0xff exchange for the tapped entry (advertise, scan, loading
        // dialog). Status 2 sends the QR info to applyReset. Other statuses are ignored.
        if (event != null) {
            if (event.getStatus().equals("1")) {
                if (clickItem != null) {
                    String mac = clickItem.getBleDevice().getDevice().getAddress().replace(":", "");
                    String mac0_4 = mac.substring(0, 4);//A4前mac地址
                    String macRest = mac.substring(4);
                    String tongbu0_4 = tongbu.substring(0, 4);
                    String tongbuRest = tongbu.substring(4);
                    KLog.e("keyENDDD", "" + clickItem.getBleDevice().getKeyEnd());
                    showLoadingDialog();
                    UUID UTUUID_SERVICE = UUID.fromString("000000ff" + "-" +
                            tongbu0_4 + "-" + tongbuRest + "-" + mac0_4 + "-" + macRest + "0002");
                    stopAdvertising();
                    startAdvertising(UTUUID_SERVICE);
                    startScan();

                }
            } else {
                if (event.getStatus().equals("2")) {
                    applyReset(event.getQrInfo());
                }
            }
        }
    }

    /**
     * Sends the scanned QR text to the server and shows the message from the reply; failures get
     * only the base callback's handling.
     */
    private void applyReset(String scannerResult) {
        OkgoNetwork httpNetwork = new OkgoNetwork(BlueScanActivity.this);
        httpNetwork.applyReset(scannerResult, new BeanCallback<StringBean>(BlueScanActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean result, String msg) {
                ToastUtil.showToast(result.getMsg());
            }

        });
    }

}
