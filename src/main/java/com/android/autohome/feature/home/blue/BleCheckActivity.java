/*
 * A screen that builds BLE service UUIDs from a MAC address and a key passed in the launching
 * Intent, advertises them from the phone's own adapter, and lists both what it advertised and
 * nearby scanned devices. Launch puts the two extras into the Intent, initView reads them and gets
 * the adapter, and every click in onClick re-derives an encrypted value from the key and splits it
 * and the MAC into UUID groups. The rtv_qidong and tv_zhanghao buttons stop any running
 * advertisement, record the new UUID in mList and start advertising it. onEvent(BleMacEvent)
 * merges scan results into the same mList that recordAdapter shows.
 */
package com.android.autohome.feature.home.blue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.blue.adapter.BleRecordAdapter;
import com.android.autohome.feature.home.blue.bean.BleCheckBean;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleCheckActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rtv_search)
    RoundTextView rtvSearch;
    @BindView(R.id.rtv_qidong)
    RoundTextView rtvQidong;
    @BindView(R.id.tv_zhanghao)
    RoundTextView tvZhanghao;
    private BleRecordAdapter recordAdapter;
    /**
     * Rows shown by recordAdapter; every later add, remove or clear is followed by
     * notifyDataSetChanged so the list on screen stays current.
     */
    private List<BleCheckBean> mList = new ArrayList<>();

    private String macAddress;
    private String keyEnd;

    /**
     * Pass the MAC with no separators and at least four characters, and keyEnd as hex tokens;
     * onClick slices and parses both on every click.
     */
    public static void Launch(Context context, String mac, String keyEnd) {
        Intent intent = new Intent(context, BleCheckActivity.class);
        intent.putExtra("mac", mac);
        intent.putExtra("keyEnd", keyEnd);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_check;
    }


    @Override
    protected void getData() {
        // The adapter gets mList here, so later changes must go through mList and then call
        // notifyDataSetChanged.
        recordAdapter = new BleRecordAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, recordAdapter);
        recordAdapter.setNewData(mList);
    }

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.lanyajiance));

        Intent intent = getIntent();
        macAddress = intent.getStringExtra("mac");
        keyEnd = intent.getStringExtra("keyEnd");
        tvMac.setText(getString(R.string.dangqianlanyashebei_)+macAddress);

        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();

         // Each token is parsed as base-16, so "1A" becomes 26; a non-hex token throws
         // NumberFormatException, and more than four tokens would overrun the four-slot key4End.
         String[] keyEndTokens = BluetoothUtils.stringToArray(keyEnd);
        for (int i = 0; i < keyEndTokens.length; i++) {
            key4End[i] = Integer.valueOf(keyEndTokens[i], 16);
        }


    }

    /**
     * The four key values given to BluetoothUtils.anlinEncrypt; slots not set by the parsed tokens
     * stay 0.
     */
    int[] key4End = new int[4];
    private String tongbu;

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_search, R.id.rtv_qidong,R.id.tv_zhanghao})
    public void onClick(View view) {
        // This runs before the switch for every bound view, including the back button, so a valid
        // keyEnd and a macAddress of at least four characters are needed for any click to finish.
        String[] keyEndTokens = BluetoothUtils.stringToArray(keyEnd);
        for (int i = 0; i < keyEndTokens.length; i++) {
            key4End[i] = Integer.valueOf(keyEndTokens[i], 16);
        }
        tongbu = BluetoothUtils.anlinEncrypt(new int[]{1, 6, 8, 8}, key4End);
        // tongbu is split after its fourth character to give the second and third UUID groups, so
        // it must be more than four characters long.
        String part1 = tongbu.substring(0, 4);
        String part2 = tongbu.substring(4);

        String macPart1 = macAddress.substring(0, 4);
        String macPart2 = macAddress.substring(4);
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_search:
                // Only clears the list and checks permissions; without them it asks for
                // permissions through an EventBus string event and returns.
                mList.clear();
                recordAdapter.notifyDataSetChanged();
                boolean permissions = mActivity.hasLocationAndBlueToothPermissions();
                if (!permissions) {
                    EventBus.getDefault().post("Request_Permissions");
                    return;
                }
                break;
            case R.id.tv_zhanghao:
                // Worked example: with tongbu "ABCD1234" and MAC "0123456789AB", this gives
                // "000000fe-ABCD-1234-0123-456789AB0002". UUID.fromString throws
                // IllegalArgumentException if any part is not hex.
                String uuidUp3 = "000000fe" + "-" + part1 + "-" + part2 + "-" + macPart1 + "-" + macPart2 + "0002";
                KLog.e("uuidUp", uuidUp3);
                UUID SERVICE_UUID3 = UUID.fromString(uuidUp3);

                mList.add(new BleCheckBean("LBO1", uuidUp3, "0", 0));
                recordAdapter.notifyDataSetChanged();
                // Stopping first means only one advertisement from this screen runs at a time,
                // since both use the same callback.
                stopAdvertising();
                startAdvertising(SERVICE_UUID3);
                break;
            case R.id.rtv_qidong:
                // Same layout as the tv_zhanghao UUID but with a different first group, so the two
                // buttons advertise different service UUIDs.
                String uuidUp = "000000ff" + "-" + part1 + "-" + part2 + "-" + macPart1 + "-" + macPart2 + "0002";
                KLog.e("uuidUp", uuidUp);
                UUID SERVICE_UUID = UUID.fromString(uuidUp);
                mList.add(new BleCheckBean("LBO1", uuidUp, "0", 0));
                recordAdapter.notifyDataSetChanged();
                stopAdvertising();
                startAdvertising(SERVICE_UUID);
                break;
            default:
                break;
        }
    }

    private int mTime = 0;

    private boolean isSearch = false;


    /**
     * Runs on the main thread because it touches views. Any non-null event marks the status as
     * searching, even when no MAC was passed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent event) {
        if (event != null) {
            isSearch = true;
            if (tvWorkStatus != null) {
                tvWorkStatus.setText(getString(R.string.lanyagongzuozhuangtai) + "搜索中");
            }
        } else {
            return;
        }
        if (TextUtils.isEmpty(macAddress)) {
            return;
        }
        String mac = event.getMacAddress();
        // substring(0, 62) needs a scan record of at least 62 characters, or this log line throws
        // before the list is updated.
        KLog.e("在这种", event.getScanRecord16().substring(0, 62));
        KLog.e("名字", event.getName());
        int rssi = event.getRssi();
        boolean isContains = false;
        // Only devices named AL01 or LB01 are listed; the match ignores case.
        if (event.getName().equalsIgnoreCase("AL01") ||
                event.getName().equalsIgnoreCase("LB01")) {
            // Keeps one row per MAC: a device already listed is removed and added again at the end
            // with fresh data, and the early return skips the add below.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getMacAddress().equalsIgnoreCase(event.getMacAddress())) {
                    isContains = true;
                    mList.remove(i);
                    mList.add(new BleCheckBean(event.getName(), event.getScanRecord16(), mac, rssi));
                    recordAdapter.notifyDataSetChanged();
                    return;
                }
            }
            if (!isContains) {
                mList.add(new BleCheckBean(event.getName(), event.getScanRecord16(), mac, rssi));
                recordAdapter.notifyDataSetChanged();
            }
        }

    }

    private void startAdvertising(UUID serviceUuid) {
        // Without permissions it posts the permission request and a search refresh string event
        // and advertises nothing.
        boolean permissions = mActivity.hasLocationAndBlueToothPermissions();
        if (!permissions) {
            EventBus.getDefault().post("Request_Permissions");
            EventBus.getDefault().post("Refresh_BleSearch");
            return;
        }

        // Renames the local adapter so that the device name included in the advertisement below is
        // LB01.
        mBluetoothAdapter.setName("LB01");
        //1、构建设置对象。设置了广播时长，广播间隔，功率，连接模式等
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                //低延迟
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                //设置广播发射功率级别
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                // 0为连续广播
                .setTimeout(mTime)
                //进行广播可以链接
                .setConnectable(true)
                .build();

        //2、构建广播数据
        mAdvertiseData =
                new AdvertiseData.Builder()
                        // 设置广播设备名称
                        .setIncludeDeviceName(true)
                        // 设置发射功率级别
                        .setIncludeTxPowerLevel(true)
                        // 设置Service UUID
                        .addServiceUuid(new ParcelUuid(serviceUuid))
                        .build();

        //3、开始广播
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        // A null advertiser with Bluetooth on means the chip cannot advertise, and Bluetooth off
        // gets its own toast; neither toast is shown if the activity is finishing.
        if (mBluetoothLeAdvertiser == null || !mBluetoothAdapter.isEnabled()) {
            if (mBluetoothAdapter.isEnabled()) {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
            return;
        }
        // The result is reported later to mAdvertiseCallback, which stopAdvertising must pass
        // again to end this advertisement.
        mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);

    }

    //广播失败时停止广播
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            ToastUtil.showLongToast("发送广播成功");
        }

        @Override
        public void onStartFailure(int errorCode) {
            // On failure it only logs and stops; no new advertisement is started here.
            super.onStartFailure(errorCode);
            KLog.e("广播失败---》重新广播");
            stopAdvertising();
        }
    };

    @Override
    protected void onDestroy() {
        // Advertising is stopped only while Bluetooth is still on before the activity is torn
        // down.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            stopAdvertising();
        }
        super.onDestroy();
    }

    /**
     * Stays a no-op until startAdvertising has got an advertiser, so it is harmless before the
     * first start.
     */
    private void stopAdvertising() {
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * No thread mode is given, so it runs on the thread that posts the event. Only a not-linked
     * event changes the status text; linked events are ignored.
     */
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        if (event != null) {
            if (!event.isLink()) {
                if (tvWorkStatus != null) {
                    tvWorkStatus.setText(getString(R.string.lanyagongzuozhuangtai) + "未打开蓝牙");
                }
            }
        }
    }

}
