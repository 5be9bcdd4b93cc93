/*
 * Runs a device-control screen that works with no network connection. It loads the saved record
 * for the device named by keyhash from the local database. From that record's blepwd string it
 * takes a MAC address, an eight-character key and a type code, and it talks to the device by
 * advertising Bluetooth LE service UUIDs built from those values. Scan results for the same MAC
 * arrive as BleMacEvent and fill receiveByte31, which every command needs; each command mixes
 * bytes from that scan data with key4End through BluetoothUtils.anlinEncrypt, then either
 * advertises a command UUID directly or posts an event that a handler in this class turns into
 * one. A repeating runnable re-advertises a sync UUID every ten seconds, another blinks the
 * Bluetooth icon until the device is seen, and a per-device counter kept in preferences limits
 * offline commands. initView must run before getData, and a BleLinkEvent that reports a link runs
 * both again.
 */
package com.android.autohome.feature.home.offline;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.db.bean.OfflineDetailData;
import com.android.autohome.db.offline.CommonDaoUtils;
import com.android.autohome.db.offline.DaoUtilsStore;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.DeviceDoorAdapter;
import com.android.autohome.feature.home.bean.DoorSwitchBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDevNumEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:离线状态控制设备
 */
public class OfflineControlActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.rtv_0)
    RoundTextView rtv0;
    @BindView(R.id.rtv_1)
    RoundTextView rtv1;
    @BindView(R.id.rtv_2)
    RoundTextView rtv2;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;
    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;
    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;
    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;
    @BindView(R.id.rtv_clock)
    RoundTextView rtvClock;
    @BindView(R.id.rtv_buy)
    RoundTextView rtvBuy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rtv_xufei)
    RoundTextView rtvXufei;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;
    @BindView(R.id.rll_update_wifi)
    ImageView rllUpdateWifi;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_test)
    LinearLayout llTest;
    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;
    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;
    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;
    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;
    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;
    @BindView(R.id.iv_mode3_stop_4key)
    ImageView ivMode3Stop4key;
    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;
    /**
     * Read from the launch intent; also the suffix of the preference keys for the offline counter
     * and the button layout, so each device has its own count and layout.
     */
    private String keyhash;
    /**
     * One-based number of the selected door, kept as a string. It picks the layout preference key,
     * and with a 0 in front it becomes the door field of BleNewDevArgEvent, so "1" is sent as
     * "01".
     */
    private String devNum = "1";
    /**
     * Set in getData to "4444" for four-key types and "3333" for the others, then sent with each
     * RefreshDevNumEvent together with pairValue.
     */
    private String keytValue = "3333";
    private String pairValue = "0000";
    private Bundle savedInstanceState;
    /**
     * Becomes true once a record with a matching keyhash is found, and is never reset, so later
     * getData calls skip the no-data dialog.
     */
    private boolean isHaveData = false;
    /**
     * macAddress holds 12 hex characters, keyEnd 8 and bleType 2, all cut from blepwd. tongbu
     * holds the latest encryption result. receiveByte31 holds the first 62 hex characters of the
     * last matching scan record and is empty until the device is seen. The tb32_40 field keeps the
     * last seen characters 32 to 40 of that record.
     */
    private String macAddress, keyEnd, bleType, addressBefore4, addressBehind, tongbu, tbBefore4, tbBehind, command, receiveByte31, tb32_40;
    private List<DoorSwitchBean> mDoorList = new ArrayList<>();
    private DeviceDoorAdapter deviceDoorAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private UUID uuid_service5;
    /**
     * Four integers parsed from keyEnd; used as the second argument of every anlinEncrypt call.
     */
    int[] key4End = new int[4];
    private OfflineDetailData offlineDetailData;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private BluetoothStateBroadcastReceive mReceive;
    /**
     * Delay in milliseconds between the sync re-advertisements done by runnable.
     */
    private int TIME = 10000;
    Handler handler = new Handler();
    /**
     * Makes sure the Bluetooth receiver is registered only once, even when initView runs again
     * after a BleLinkEvent.
     */
    private boolean isFirst = true;
    /**
     * Offline commands already used for this device, reloaded from preferences by upCount.
     */
    private int controlNum = 0;
    /**
     * Picks which icon the next blink shows; it flips on every tick.
     */
    private boolean changBleIcon = true;

    /**
     * Starts this screen. The keys written here must match the ones initView reads; prestoreType
     * travels under the key "devTypeId".
     */
    public static void Launch(Context mContext, String keyhash, String prestoreType, String name) {
        Intent intent = new Intent(mContext, OfflineControlActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("devTypeId", prestoreType);
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }

    /**
     * On a link, both runnables are removed first, because initView posts the blink runnable again
     * and getData posts the sync runnable again; without the removal each would run twice. On loss
     * of link, clearing receiveByte31 makes every button show the not-found toast until new scan
     * data arrives.
     */
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        if (event != null) {
            if (event.isLink()) {
                handler.removeCallbacks(runnable);
                handler.removeCallbacks(blinkBleIconRunnable);
                // initView has to come first: getData uses the keyhash that initView reads and the
                // deviceDoorAdapter that initView creates.
                initView(savedInstanceState);
                getData();
            } else {
                receiveByte31 = "";
                titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_offline_control;
    }

    @Override
    protected void getData() {
        // The database name is "DB_NAME" followed by the stored mobile number. The search is
        // linear, compares keyhash case-insensitively and keeps the first match.
        CommonDaoUtils<OfflineDetailData> homeDetailDaoUtils = DaoUtilsStore.getInstance("DB_NAME" + PreferenceUtil.getPreference_String("USER_MOBILE", "")).getHomeDetailDaoUtils();
        if (homeDetailDaoUtils != null) {
            List<OfflineDetailData> dataList = homeDetailDaoUtils.queryAll();
            KLog.e("数据数量", dataList.size() + "");
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getKeyhash().equalsIgnoreCase(keyhash)) {
                    isHaveData = true;
                    offlineDetailData = dataList.get(i);
                    break;
                }
            }
        }
        // With no saved record, the dialog finishes the activity. Nothing is advertised and the
        // counter label is not set.
        if (!isHaveData) {
            showNoDataDialog();
            return;
        }
        if (offlineDetailData != null) {
            String blepwd = offlineDetailData.getBlepwd();
            String timeValue = offlineDetailData.getTimeValue();
            // blepwd layout: characters 0-12 are the MAC, 12-20 the key and 20-22 the type. A
            // blepwd shorter than 20 characters makes substring throw, so the method shows a toast
            // and returns before upCount.
            try {
                macAddress = blepwd.substring(0, 12);//获取MAC地址
                keyEnd = blepwd.substring(12, 20);//获取8位密钥
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("获取设备mac地址失败");
                return;
            }
            // A blepwd of 20 or 21 characters leaves bleType empty and skips controlMode, so the
            // button layouts keep their inflated visibility.
            try {
                bleType = blepwd.substring(20, 22);//获取设备类型
                if (BleTypeUtils.isFourKey(bleType)) {
                    controlMode(4);//四按键
                    keytValue = "4444";
                } else {
                    controlMode(3);
                    keytValue = "3333";
                }
            } catch (Exception e) {
                e.printStackTrace();
                bleType = "";
            }
            // Door lists with four or two entries, with the first door checked to match devNum
            // "1". Other types leave the list as it was.
            if (BleTypeUtils.isControl4(bleType)) {//四按键
                mDoorList.clear();
                mDoorList.add(new DoorSwitchBean("一", true, "0", "", ""));
                mDoorList.add(new DoorSwitchBean("二", false, "0", "", ""));
                mDoorList.add(new DoorSwitchBean("三", false, "0", "", ""));
                mDoorList.add(new DoorSwitchBean("四", false, "0", "", ""));
                // Relies on initView having created deviceDoorAdapter.
                RecycleViewUtil.setGridView(mActivity, doorRcv, 4, deviceDoorAdapter);
                deviceDoorAdapter.setNewData(mDoorList);
            } else if (BleTypeUtils.isControl2(bleType)) {//双按键
                mDoorList.clear();
                mDoorList.add(new DoorSwitchBean("一", true, "0", "", ""));
                mDoorList.add(new DoorSwitchBean("二", false, "0", "", ""));
                RecycleViewUtil.setGridView(mActivity, doorRcv, 2, deviceDoorAdapter);
                deviceDoorAdapter.setNewData(mDoorList);
            }
            // The fixed key {1, 6, 8, 8} encrypted with key4End gives the first tongbu. Button
            // presses and the event handlers replace tongbu later.
            int[] key = {1, 6, 8, 8};
            // key4End has four slots, so the split of keyEnd must give at most four pieces; each
            // piece is read as base 16.
            String[] strings = BluetoothUtils.stringToArray(keyEnd);
            for (int i = 0; i < strings.length; i++) {
                key4End[i] = Integer.valueOf(strings[i], 16);
            }
            tongbu = BluetoothUtils.anlinEncrypt(key, key4End);//alin同步
            KLog.e("tongbu", tongbu);
            tbBefore4 = tongbu.substring(0, 4);
            tbBehind = tongbu.substring(4);
            addressBefore4 = macAddress.substring(0, 4);
            addressBehind = macAddress.substring(4);
            // The result must fit the UUID 8-4-4-4-12 layout. With tongbu "a1b2c3d4" and MAC
            // "001122334455" it is 000000ff-a1b2-c3d4-0011-223344550002; the last group is the 8
            // MAC characters after the first 4, plus "0002".
            String UUID5 = "000000ff-" + tbBefore4 + "-" + tbBehind + "-" + addressBefore4 + "-" + addressBehind + "0002";
            KLog.e("uuid5", UUID5);
            uuid_service5 = UUID.fromString(UUID5);
            // All advertising uses the one mAdvertiseCallback. Starting again while it is active
            // fails with errorCode 3, so the old advertisement is stopped first.
            stopAdvertising();
            startAdvertising(uuid_service5);
            // The first sync re-advertisement comes TIME ms later, and runnable then schedules
            // itself again.
            handler.postDelayed(runnable, TIME);
        }
        upCount();
    }

    /**
     * The dialog cannot be dismissed from outside; its OK button closes the whole screen.
     */
    private void showNoDataDialog() {
        new MessageDialog(getString(R.string.prompt), "暂无离线数据，请在网络通畅状态下进入设备控制页后再重试", getString(R.string.confirm), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                baseFinish();
                return false;
            }
        }).setCancelable(false).show();
    }

    /**
     * Reloads the count from preferences rather than trusting the field, then updates the label.
     * For example, a stored 7 shows 13 remaining uses.
     */
    private void upCount() {
        controlNum = PreferenceUtil.getInt(OfflineControlActivity.this, "OFFLINE_DEV_NUM" + keyhash, 0);
        KLog.e("controlNum", controlNum + "");
        if (controlNum >= 20) {
            tvNumber.setText("离线使用次数已使用完,请在网络正常下,在首页下拉刷新列表即可恢复次数");
            ToastUtil.showLongToast("离线使用次数已使用完,请在网络正常下,在首页下拉刷新列表即可恢复次数");
        } else {
            tvNumber.setText("剩余可用离线次数:" + (20 - controlNum) + "次");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Saved so that onEvent(BleLinkEvent) can call initView again with the same bundle.
        this.savedInstanceState = savedInstanceState;
        Intent intent = getIntent();
        keyhash = intent.getStringExtra("keyhash");
        String devTypeId = intent.getStringExtra("devTypeId");
        String name = intent.getStringExtra("name");
        titleBarTitle.setText(name);
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // When Bluetooth is off, it posts the "Request_Permissions" string on the bus if
        // permissions are missing, or else asks the system to enable Bluetooth with request code
        // 1. Setup carries on either way.
        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            } else {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
            }
        }
        if (isFirst) {
            registerBluetoothReceiver();
            isFirst = false;
        }
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        // Starts the icon blink; onEvent(BleMacEvent) stops it when the device's scan data
        // arrives.
        handler.postDelayed(blinkBleIconRunnable, 500);
        // A new adapter is made on each call, and getData gives it its door list.
        deviceDoorAdapter = new DeviceDoorAdapter(mActivity);
        deviceDoorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mDoorList.size(); i++) {
                    DoorSwitchBean doorSwitchBean = mDoorList.get(i);
                    if (i == position) {
                        doorSwitchBean.setCheck(true);
                    } else {
                        doorSwitchBean.setCheck(false);
                    }
                    // devNum is one-based, so tapping position 2 sets it to "3" and posts
                    // RefreshDevNumEvent with "3".
                    devNum = (position + 1) + "";
                    EventBus.getDefault().post(new RefreshDevNumEvent((position + 1) + "", pairValue, keytValue));
                    deviceDoorAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each command group does the same steps: it needs receiveByte31, raises the stored counter,
     * encrypts scan bytes with key4End and sets status. Up uses status 3 and code 33, stop 1 and
     * 31, lock 4 and 40, down 2 and 32. Four-key types post BleNewDevArgEvent, old devices get the
     * UUID advertised directly, and the rest post BleNewArgsSetEvent.
     */
    @OnClick({R.id.ll_left, 2131298284, 2131297161, 2131297904, R.id.iv_four_suo, R.id.imageview_up, R.id.iv_four_shang,
            R.id.imageview_stop, R.id.iv_four_ting, R.id.imageview_down, R.id.iv_four_xia, R.id.iv_mode2_up, R.id.iv_mode2_stop,
            R.id.iv_mode2_down, 2131297666, 2131297605, R.id.iv_mode3_up, R.id.iv_mode3_stop, R.id.iv_mode3_down, 2131297670,
            R.id.iv_mode2_suo_4key, R.id.iv_mode3_suo_4key, R.id.iv_mode2_down_4key, R.id.iv_mode3_down_4key, R.id.iv_mode2_up_4key,
            R.id.iv_mode3_up_4key, R.id.iv_mode2_stop_4key, R.id.iv_mode3_stop_4key})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.iv_mode3_up://一键上
            case R.id.iv_mode2_up:
            case R.id.imageview_up://普通上
            case R.id.iv_four_shang:
            case R.id.iv_mode2_up_4key:
            case R.id.iv_mode3_up_4key:
                if (!TextUtils.isEmpty(receiveByte31)) {
                    // The counter is written before any other check, and upCount reloads
                    // controlNum from that value, so the check below sees the raised count.
                    PreferenceUtil.putInt(OfflineControlActivity.this, "OFFLINE_DEV_NUM" + keyhash, controlNum + 1);
                    upCount();
                    if (controlNum > 20) {
                        return;
                    }
                    KLog.e("receiveByte31", receiveByte31);
                    String addr6 = macAddress.substring(0, 4);
                    // Each byte is two hex characters, so characters 16-20 are scan bytes 8 and 9,
                    // and characters 32-40 are bytes 16 to 19.
                    String rece16_18 = receiveByte31.substring(16, 18);
                    String rece18_20 = receiveByte31.substring(18, 20);
                    String addr8 = macAddress.substring(4, 8);
                    String addre0 = macAddress.substring(8, 12);
                    String tb32_40 = this.receiveByte31.substring(32, 40);//获取32-40位
                    int[] key = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", rece16_18);
                    KLog.e("rece18_20", rece18_20);
                    String[] strings = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < strings.length; i++) {
                        key[i] = Integer.valueOf(strings[i], 16);
                    }
                    // The 4-byte encryption input comes from the current scan data, so the result
                    // changes each time the device changes those bytes. A result shorter than 8
                    // characters stops the command after the counter has already been raised.
                    String anlinEncrypt3 = BluetoothUtils.anlinEncrypt(key, key4End);//alin加密
                    if (anlinEncrypt3.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", anlinEncrypt3);
                        return;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", anlinEncrypt3);
                    // Storing the result in tongbu means the periodic sync UUID in runnable uses
                    // the latest encryption from then on.
                    this.tongbu = anlinEncrypt3;
                    String adde8 = this.tongbu.substring(0, 4);
                    String addb8 = this.tongbu.substring(4, 8);
                    String rece42_44 = this.receiveByte31.substring(42, 44);
                    String rece60_62 = this.receiveByte31.substring(60, 62);
                    // Layout example: with encryption "a1b2c3d4", MAC "001122334455", characters
                    // 16-18 "ab" and 18-20 "cd", this gives e2006433-a1b2-c3d4-0011-22334455cdab.
                    // The two scan bytes appear in reverse order.
                    String UUIDUp1 = "e2006433-" + adde8 + "-" + addb8 + "-" + addr6 + "-" + addr8 + addre0 + rece18_20 + rece16_18;
                    KLog.e("开门uuidUp", UUIDUp1);
                    UUID Upuuid = UUID.fromString(UUIDUp1);
                    // status stays 3 until onEvent(BleMacEvent) sees scan characters 32-40 change;
                    // it then shows success and resets status to -1.
                    status=3;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        // Adding the int 0 to the string devNum gives "01" for door "1".
                        EventBus.getDefault().post(new BleNewDevArgEvent("33", 0 + devNum, bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(Upuuid);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "33"));
                    }
                } else {
                    // With no scan data, the counter is not touched.
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                }
                break;
            // Same steps as up, but with the e2000031 prefix, status 1 and code 31.
            case R.id.imageview_stop://普通停止
            case R.id.iv_mode3_stop://一键停止
            case R.id.iv_mode2_stop:
            case R.id.iv_four_ting:
            case R.id.iv_mode2_stop_4key:
            case R.id.iv_mode3_stop_4key:
                if (!TextUtils.isEmpty(receiveByte31)) {
                    PreferenceUtil.putInt(OfflineControlActivity.this, "OFFLINE_DEV_NUM" + keyhash, controlNum + 1);
                    upCount();
                    if (controlNum > 20) {
                        return;
                    }
                    KLog.e("receiveByte31", receiveByte31);
                    String addr6 = macAddress.substring(0, 4);
                    String rece16_18 = receiveByte31.substring(16, 18);
                    String rece18_20 = receiveByte31.substring(18, 20);
                    String addr8 = macAddress.substring(4, 8);
                    String addre0 = macAddress.substring(8, 12);
                    String tb32_40 = this.receiveByte31.substring(32, 40);//获取32-40位
                    int[] key = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", rece16_18);
                    KLog.e("rece18_20", rece18_20);
                    String[] strings = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < strings.length; i++) {
                        key[i] = Integer.valueOf(strings[i], 16);
                    }
                    String anlinEncrypt3 = BluetoothUtils.anlinEncrypt(key, key4End);//alin加密
                    if (anlinEncrypt3.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", anlinEncrypt3);
                        return;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", anlinEncrypt3);
                    this.tongbu = anlinEncrypt3;
                    String addr4 = this.tongbu.substring(0, 4);
                    String addr4b = this.tongbu.substring(4, 8);
                    String rece42_44 = this.receiveByte31.substring(42, 44);
                    String rece60_62 = this.receiveByte31.substring(60, 62);
                    // Same 8-4-4-4-12 layout as the up command; only the first group differs.
                    String UUIDUp = "e2000031-" + addr4 + "-" + addr4b + "-" + addr6 + "-" + addr8 + addre0 + rece18_20 + rece16_18;
                    KLog.e("停止uuidUp", UUIDUp);
                    UUID Upuuid = UUID.fromString(UUIDUp);
                    status=1;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("31", 0 + devNum, bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(Upuuid);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "31"));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                }
                break;
            // Lock buttons exist only in the four-key layouts; they use the e2000040 prefix,
            // status 4 and code 40.
            case R.id.iv_four_suo:
            case R.id.iv_mode3_suo_4key://一键锁
            case R.id.iv_mode2_suo_4key:
                if (!TextUtils.isEmpty(receiveByte31)) {
                    PreferenceUtil.putInt(OfflineControlActivity.this, "OFFLINE_DEV_NUM" + keyhash, controlNum + 1);
                    upCount();
                    if (controlNum > 20) {
                        return;
                    }
                    KLog.e("receiveByte31", receiveByte31);
                    String addr6 = macAddress.substring(0, 4);
                    String rece16_18 = receiveByte31.substring(16, 18);
                    String rece18_20 = receiveByte31.substring(18, 20);
                    String addr8 = macAddress.substring(4, 8);
                    String addre0 = macAddress.substring(8, 12);
                    String tb32_40 = this.receiveByte31.substring(32, 40);//获取32-40位
                    int[] key = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", rece16_18);
                    KLog.e("rece18_20", rece18_20);
                    String[] strings = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < strings.length; i++) {
                        key[i] = Integer.valueOf(strings[i], 16);
                    }
                    String anlinEncrypt3 = BluetoothUtils.anlinEncrypt(key, key4End);//alin加密
                    if (anlinEncrypt3.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", anlinEncrypt3);
                        return;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", anlinEncrypt3);
                    this.tongbu = anlinEncrypt3;
                    String addr4 = this.tongbu.substring(0, 4);
                    String addr4b = this.tongbu.substring(4, 8);
                    String rece42_44 = this.receiveByte31.substring(42, 44);
                    String rece60_62 = this.receiveByte31.substring(60, 62);
                    String UUIDUp3 = "e2000040-" + addr4 + "-" + addr4b + "-" + addr6 + "-" + addr8 + addre0 + rece18_20 + rece16_18;
                    KLog.e("开门uuidUp", UUIDUp3);
                    UUID Upuuid = UUID.fromString(UUIDUp3);
                    status=4;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("40", 0 + devNum, bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(Upuuid);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "40"));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                }
                break;
            // Down uses the e2000032 prefix, status 2 and code 32. Status 2 is one of the two
            // values that onEvent(BleMacEvent) logs when it sees success.
            case R.id.imageview_down:
            case R.id.iv_four_xia:
            case R.id.iv_mode2_down:
            case R.id.iv_mode3_down://一键下
            case R.id.iv_mode2_down_4key:
            case R.id.iv_mode3_down_4key:
                if (!TextUtils.isEmpty(receiveByte31)) {
                    PreferenceUtil.putInt(OfflineControlActivity.this, "OFFLINE_DEV_NUM" + keyhash, controlNum + 1);
                    upCount();
                    if (controlNum > 20) {
                        return;
                    }
                    KLog.e("receiveByte31", receiveByte31);
                    String addr6 = macAddress.substring(0, 4);
                    String rece16_18 = receiveByte31.substring(16, 18);
                    String rece18_20 = receiveByte31.substring(18, 20);
                    String addr8 = macAddress.substring(4, 8);
                    String addre0 = macAddress.substring(8, 12);
                    String tb32_40 = this.receiveByte31.substring(32, 40);//获取32-40位
                    int[] key = new int[4];
                    KLog.e("tb32_40", tb32_40);
                    KLog.e("rece16_18", rece16_18);
                    KLog.e("rece18_20", rece18_20);
                    String[] strings = BluetoothUtils.stringToArray(tb32_40);
                    for (int i = 0; i < strings.length; i++) {
                        key[i] = Integer.valueOf(strings[i], 16);
                    }
                    String anlinEncrypt3 = BluetoothUtils.anlinEncrypt(key, key4End);//alin加密
                    if (anlinEncrypt3.length() < 8) {
                        ToastUtil.showToast("操作太频繁啦");
                        KLog.e("加密错误", anlinEncrypt3);
                        return;
                    }
                    KLog.e("加密前", tb32_40);
                    KLog.e("加密后", anlinEncrypt3);
                    this.tongbu = anlinEncrypt3;
                    String addr4 = this.tongbu.substring(0, 4);
                    String addr4b = this.tongbu.substring(4, 8);
                    String rece42_44 = this.receiveByte31.substring(42, 44);
                    String rece60_62 = this.receiveByte31.substring(60, 62);
                    String UUIDUp2 = "e2000032-" + addr4 + "-" + addr4b + "-" + addr6 + "-" + addr8 + addre0 + rece18_20 + rece16_18;
                    KLog.e("关门uuidUp", UUIDUp2);
                    UUID Downuuid = UUID.fromString(UUIDUp2);
                    status=2;
                    if (BleTypeUtils.isFourKey(bleType)) {
                        EventBus.getDefault().post(new BleNewDevArgEvent("32", 0 + devNum, bleType));
                    } else if (BleTypeUtils.isOldDev(bleType)) {
                        stopAdvertising();
                        startAdvertising(Downuuid);
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "32"));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                }
                break;
        }
    }

    /**
     * Chooses which button layout is visible from a saved value per device and door. For three-key
     * types, 32 and 33 select two alternative layouts and anything else selects the default. For
     * four-key types, 42 and 43 do the same. The layouts of the other type are always hidden.
     */
    private void controlMode(int type) {
        KLog.e("按键数", PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + devNum, 0) + "");
        if (type == 3) {//三按键
            int anInt = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + devNum, 0);
            if (anInt == 32) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                llMode3.setVisibility(View.GONE);
            } else if (anInt == 33) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.VISIBLE);
            } else {
                // With no saved value (0) or an unknown one, 31 is written back, so later reads
                // find the default stored.
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + devNum, 31);
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);
            }
            llFourButton.setVisibility(View.GONE);
            llMode24key.setVisibility(View.GONE);
            llMode34key.setVisibility(View.GONE);
        } else if (type == 4) {//四按键
            int anInt = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + devNum, 0);
            if (anInt == 42) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.VISIBLE);
                llMode34key.setVisibility(View.GONE);
            } else if (anInt == 43) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.VISIBLE);
            } else {
                // Same fallback for four-key types, with 41 written back.
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + keyhash + "-" + devNum, 41);
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            }
            rlKongzhi.setVisibility(View.GONE);
            rlMode2.setVisibility(View.GONE);
            llMode3.setVisibility(View.GONE);
        }

    }

    /**
     * Blinks the title-bar Bluetooth icon every 500 ms while the device is not yet seen.
     */
    Runnable blinkBleIconRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts itself again before the toggle, so it keeps running until removeCallbacks is
            // called in onEvent(BleMacEvent), onEvent(BleLinkEvent) or onDestroy.
            handler.postDelayed(this, 500);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view may already be unbound when a late tick runs, hence the null check.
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
     * Every TIME ms it rebuilds the sync UUID from the current tongbu and MAC and advertises it
     * again. A BleNewDevArgEvent with command "42" stops it.
     */
    Runnable runnable = new Runnable() {

        @Override

        public void run() {

            handler.postDelayed(this, TIME);
            KLog.e(" 执行ff广播");
            stopAdvertising();
            // tongbu.substring(4) takes everything after the first four characters, so the third
            // group has 4 characters only when tongbu is exactly 8 long; otherwise UUID.fromString
            // rejects the string.
            String UUID5 = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
            KLog.e("uuid5", UUID5);
            uuid_service5 = UUID.fromString(UUID5);
            stopAdvertising();
            startAdvertising(uuid_service5);
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops advertising and both runnables so nothing posts to the handler after the screen is
        // gone, then unregisters the receiver.
        stopAdvertising();
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(blinkBleIconRunnable);
        unregisterBluetoothReceiver();
    }

    private void stopAdvertising() {
        // The advertiser exists only after a startAdvertising call has fetched it.
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * Timeout used for the advertise settings; a value of 0 means the advertisement runs with no
     * time limit.
     */
    private int mTime = 0;
    /**
     * One shared callback for every start and stop call; stopAdvertising identifies the
     * advertisement by this object.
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
            stopAdvertising();
            // The codes match the AdvertiseCallback failure constants: 1 data too large, 2 too
            // many advertisers, 3 already started, 4 internal error, 5 feature unsupported.
            if (errorCode == 1) {
                //广播数据大于31个字节 报错
                ToastUtil.showToast("广播开启错误,数据大于31个字节");
            } else if (errorCode == 2) {
                ToastUtil.showToast("蓝牙操作失败，请重新开关蓝牙");
                if (mBluetoothAdapter != null) {
                    // For code 2 it switches Bluetooth off, so the user has to switch it back on
                    // before anything else can be advertised.
                    mBluetoothAdapter.disable();
                }
                KLog.e("广播失败", "未能开始广播，没有广播实例");
            } else if (errorCode == 3) {
                ToastUtil.showToast("正在连接的，无法再次连接");
            } else if (errorCode == 4) {
                ToastUtil.showToast("由于内部错误操作失败");
            } else if (errorCode == 5) {
                ToastUtil.showToast("在这个平台上不支持此功能");
            }
        }
    };
    /**
     * The current time is sent only once per activity instance, on the first matching scan record.
     */
    private boolean isFirstSendTime = true;
    /**
     * -1 means no command is waiting for confirmation. Button handlers set 1 (stop), 2 (down), 3
     * (up) or 4 (lock).
     */
    private int status = -1;

    /**
     * Advertises one service UUID. It needs mBluetoothAdapter from initView and quietly does
     * nothing when the advertiser is missing or Bluetooth is off, apart from a toast.
     */
    private void startAdvertising(UUID uuid) {
        // On API 31 and above, without the BLUETOOTH_SCAN grant it posts "Refresh_BleSearch" on
        // the bus and advertises nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            boolean isGranted = new RxPermissions(this).isGranted(Manifest.permission.BLUETOOTH_SCAN);
            if (!isGranted) {
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }
        }
        // The adapter name goes into the packet because setIncludeDeviceName is true, so it also
        // counts toward the 31-byte limit.
        mBluetoothAdapter.setName("LB01");
        // Settings are built once and reused; only the data changes between calls.
        if (mAdvertiseSettings == null) {
            mAdvertiseSettings = new AdvertiseSettings.Builder()
                    //广播模式: 低功耗，平衡，低延迟
                    .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                    //发射功率级别: 极低，低，中，高
                    .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                    .setTimeout(mTime)
                    .setConnectable(true)
                    .build();
        }
        // Packet size: a 128-bit UUID takes 18 bytes, TX power 3, connectable flags 3 and the name
        // "LB01" 6, for 30 of the 31 bytes. A longer name would bring errorCode 1.
        mAdvertiseData = new AdvertiseData.Builder().setIncludeDeviceName(true)
                //广播包是否携带发射功率
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(uuid))
                .build();
        // Fetched on every call because it is null while Bluetooth is off and can change after the
        // adapter is switched back on.
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        if (mBluetoothLeAdvertiser == null || !mBluetoothAdapter.isEnabled()) {
            if (mBluetoothAdapter.isEnabled()) {
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));//设备不支持蓝牙广播功能
            } else {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        } else {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        }
    }


    /**
     * 注册蓝牙监听广播
     */
    private void registerBluetoothReceiver() {
        // The receiver object is reused if it already exists; only the filter is rebuilt.
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        final IntentFilter filter = new IntentFilter();
        /* 蓝牙开关状态变化 */
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        /* 蓝牙连接 */
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        /* 蓝牙连接断开 */
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // These two action strings are added next to the platform constants, so broadcasts that
        // use these exact names also reach the receiver.
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        mActivity.registerReceiver(mReceive, filter);
    }

    /**
     * 注销蓝牙监听广播
     */
    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            // Set to null after unregistering, so a second call does not unregister again.
            mActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }


    /**
     * Handles scan results. Only records whose MAC equals macAddress, ignoring case, and that hold
     * at least 62 hex characters are used; they stop the icon blink, refresh receiveByte31, send
     * the time once for B1 and B2 types, detect that a pending command took effect, and forward
     * the data as RefreshByte31Event.
     */
    @Subscribe
    public void onEvent(BleMacEvent event) {
        if (event == null) return;
        String mac = event.getMacAddress();
        String bleData = event.getScanRecord16();
        if (bleData == null || bleData.length() < 62) return;
        if (mac.equalsIgnoreCase(macAddress)) {
            if (blinkBleIconRunnable != null) {
                handler.removeCallbacks(blinkBleIconRunnable);//找到设备
                if (titleBarRightImg != null) {
                    titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                }
            }
            // 62 hex characters are 31 bytes. Every later substring, up to index 62, relies on
            // this length.
            receiveByte31 = bleData.substring(0, 62);//只取前31个byte
            // && binds tighter than ||, so this reads (B1 and first) or (B2 and first).
            if ("B1".equalsIgnoreCase(bleType) && isFirstSendTime || "B2".equalsIgnoreCase(bleType) && isFirstSendTime) {
                isFirstSendTime = false;
                Calendar now = Calendar.getInstance();
                String hour = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
                String minute = String.valueOf(now.get(Calendar.MINUTE));
                hour = hour.length() == 1 ? ("0" + hour) : hour;
                minute = minute.length() == 1 ? ("0" + minute) : minute;
                // Hour and minute are sent as two-digit hex. At 14:30 the hour 14 becomes "e" and
                // then "0e", and the minute 30 becomes "1e" and then "1e". The minute value is
                // passed before the hour.
                String hexString = Integer.toHexString(Integer.valueOf(hour));
                String hexString1 = Integer.toHexString(Integer.valueOf(minute));
                hexString = hexString.length() == 1 ? ("0" + hexString) : hexString;
                hexString1 = hexString1.length() == 1 ? "0" + hexString1 : hexString1;
                //发送当前的时间
                EventBus.getDefault().post(new BleNewArgsSetEvent("03", hexString1, hexString));
            }
            String addre0tb32_40 = bleData.substring(16, 62);
            String addressBehind = addre0tb32_40.substring(2);
            // When scan characters 32-40 differ from the last value seen, the device has changed
            // them. If an earlier value existed and a command is pending, this counts as success.
            // The first record only stores the value.
            if (!receiveByte31.substring(32, 40).equalsIgnoreCase(this.tb32_40)) {
                if (!TextUtils.isEmpty(this.tb32_40)) {//判断指令是否成功
                    if (status != -1) {//判断是否点击完按键
                        ToastUtil.showToast(getString(R.string.operation_success));
                        // Only status 2 (down) and 3 (up) are logged together with the user id and
                        // door number.
                        if(status==2||status==3){
                            KLog.e("上传开关门记录",status+","+ PreferenceUtil.getPreference_String("ZY_USERID","")+","+devNum);
                        }
                        status = -1;
                    }
                }
                // Keeps the new value so the next change can be detected. The locals with the same
                // name in the other methods shadow this field and leave it untouched.
                this.tb32_40 = receiveByte31.substring(32, 40);
            }
            // Passes the 31-byte record and the key data on to any other subscribers.
            EventBus.getDefault().post(new RefreshByte31Event(receiveByte31,macAddress,keyEnd,bleType));
        }

    }

    /**
     * Builds and advertises a UUID whose first group is "00", then the command twice, then the
     * door number. Command "33" with door "01" gives 00333301, which fills the 8 characters the
     * UUID needs, so the command and the door number must each be two characters long.
     */
    @Subscribe
    public void onEvent(BleNewDevArgEvent event) {
        if (event == null) return;
        command = event.getCommand();
        // Command "42" also stops the periodic sync advertisement, which is not posted again until
        // getData runs.
        if (command.equals("42")) {
            handler.removeCallbacks(runnable);
        }
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String addr6 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String addr8 = macAddress.substring(4, 8);
            String addre0 = macAddress.substring(8, 12);
            String tb32_40 = this.receiveByte31.substring(32, 40);//获取32-40位
            int[] key = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for (int i = 0; i < strings.length; i++) {
                key[i] = Integer.valueOf(strings[i], 16);
            }
            // Same encryption step as the button handlers; a result shorter than 8 characters
            // stops here with a toast.
            String anlinEncrypt3 = BluetoothUtils.anlinEncrypt(key, key4End);//alin加密
            if (anlinEncrypt3.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", anlinEncrypt3);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", anlinEncrypt3);
            this.tongbu = anlinEncrypt3;
            String addr4 = this.tongbu.substring(0, 4);
            String addr4b = this.tongbu.substring(4, 8);
            String rece42_44 = this.receiveByte31.substring(42, 44);
            String rece60_62 = this.receiveByte31.substring(60, 62);
            String doorNum = event.getDoorNum();
            // The remaining groups follow the same 4-4-4-12 layout as the button UUIDs, with the
            // encryption result, the MAC and the two reversed scan bytes.
            String PAIRUUID = "00" + command + command + doorNum + "-" + addr4 + "-" + addr4b + "-" + addr6 + "-" + addr8 + addre0 + rece18_20 + rece16_18;
            KLog.e("参数设置", PAIRUUID);
            UUID uuid = UUID.fromString(PAIRUUID);
            stopAdvertising();
            startAdvertising(uuid);
        } else {
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
        }
    }

    /**
     * Builds the first UUID group as "e2" + arg1 + arg2 + argNumber, each two hex characters, then
     * advertises it with the same trailing groups as the other commands. For example, arg1 "1e",
     * arg2 "0e" and argNumber "03" give e21e0e03.
     */
    @Subscribe
    public void onEvent(BleNewArgsSetEvent event) {
        String argNumber = event.getArgNumber();
        String arg1 = event.getArg1();
        String arg2 = event.getArg2();
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String addr6 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String addr8 = macAddress.substring(4, 8);
            String addre0 = macAddress.substring(8, 12);
            String tb32_40 = this.receiveByte31.substring(32, 40);//获取32-40位
            int[] key = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for (int i = 0; i < strings.length; i++) {
                key[i] = Integer.valueOf(strings[i], 16);
            }
            // Needs receiveByte31, like every other command, so events posted before the device is
            // seen only show the not-found toast.
            String anlinEncrypt3 = BluetoothUtils.anlinEncrypt(key, key4End);//alin加密
            if (anlinEncrypt3.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", anlinEncrypt3);
                return;
            }
            KLog.e("加密前", tb32_40);
            KLog.e("加密后", anlinEncrypt3);
            this.tongbu = anlinEncrypt3;
            String addr4 = this.tongbu.substring(0, 4);
            String addr4b = this.tongbu.substring(4, 8);
            String rece42_44 = this.receiveByte31.substring(42, 44);
            String rece60_62 = this.receiveByte31.substring(60, 62);
            // The group must come out to exactly 8 hex characters; any other length makes
            // UUID.fromString throw.
            String PAIRUUID = "e2" + arg1 + arg2 + argNumber + "-" + addr4 + "-" + addr4b + "-" + addr6 + "-" + addr8 + addre0 + rece18_20 + rece16_18;
            KLog.e("参数设置", PAIRUUID);
            UUID uuid = UUID.fromString(PAIRUUID);
            stopAdvertising();
            startAdvertising(uuid);
        } else {
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));
        }
    }
}
