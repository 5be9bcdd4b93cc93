/*
 * Drives a Bluetooth LE door-controller screen. It does not connect to the controller; instead it
 * advertises service UUIDs built from the device's stored MAC, key tail and type code plus fields
 * of the controller's own scan record. initData fetches the device attributes, starts a repeating
 * ff sync advertisement and picks a button layout. onEvent(BleMacEvent) matches scans by MAC,
 * keeps the latest 62-character record in receiveByte31 and treats a change in characters 32–40 as
 * the acknowledgement of the pending status or command. Button clicks and the three argument
 * events rebuild a command UUID from that record and restart advertising. Server replies set
 * isActive, isBuy and isExpire, which gate every control button.
 */
package com.android.autohome.feature.home.fragemnt;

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
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.Vibrator;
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
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.feature.buy.dev26.GoodsDetail26Activity;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.home.DriveRigActivity;
import com.android.autohome.feature.home.TimerSwitchActivity;
import com.android.autohome.feature.home.adapter.BleTestAdapter;
import com.android.autohome.feature.home.adapter.DeviceDoorAdapter;
import com.android.autohome.feature.home.bean.DissionActicityBean;
import com.android.autohome.feature.home.bean.DoorSwitchBean;
import com.android.autohome.feature.home.bean.Find26DevBean;
import com.android.autohome.feature.home.blue.ScanBleResultActivity;
import com.android.autohome.feature.home.blue.UpdateBlePwdActivity;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.camera.AddDevWifiHelpActivity;
import com.android.autohome.feature.home.door.RemoteListActivity;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.DevActiveBugEvent;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDevNumEvent;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.feature.home.event.Refresh_ZyRemoteListEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.mine.bean.LastRenewalBean;
import com.android.autohome.feature.mine.renewal.SingleDevRenewalActivity;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.BluetoothStateBroadcastReceive;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.receiver.bean.PushBean;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.CountTimer;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.pop.CenterPopupActivity1Dev;
import com.android.autohome.widget.pop.CenterPopupActivity2Dev;
import com.android.autohome.widget.pop.CenterPopupBuyView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.alnolor.sdk.ZYAccountSDK;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.ZYAuthUser;
import com.alnolor.sdk.entity.ZYTempUser;
import com.norterix.ble.BleUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Several handlers cast getActivity() to DriveRigActivity, so this fragment must be hosted by that
 * activity. It also relies on mActivity providing hasLocationAndBlueToothPermissions and
 * baseFinish.
 */
public class BleOneFragment extends BaseFragment {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.rtv_add_yk)
    ImageView rtvAddYk;


    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.imageview_up)
    ImageView imageviewUp;
    @BindView(R.id.imageview_down)
    ImageView imageviewDown;
    @BindView(R.id.imageview_stop)
    ImageView imageviewStop;


    /**
     * Two-character type code taken from characters 20–22 of the blepwd@zot attribute. It stays
     * empty until initData parses it, which is why onResume skips the layout step while it is
     * empty. BleTypeUtils checks and literal codes such as B1 and B2 branch on it.
     */
    private String bleType = "";

    /**
     * Last ff sync UUID that was advertised; initData, the periodic runnable and sendFF each
     * rebuild it before advertising.
     */
    private UUID uuid_service5;

    @BindView(R.id.rl_kongzhi)
    RelativeLayout rlKongzhi;
    @BindView(R.id.rtv_share)
    RoundTextView rtvShare;

    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;

    /**
     * Attribute map from the latest getDevAttrList reply, keyed by names such as blepwd@zot and
     * expire_time@zot. It is passed on to RemoteListActivity and Refresh_ZyRemoteListEvent, and
     * stays null if the reply carried no entity.
     */
    private HashMap<String, DeviceAttr> attrs;
    /**
     * Registration timestamp string from regist_time@zot. getSeverTime2 runs Long.valueOf on it,
     * so it must be set and numeric by the time findLianBa finishes.
     */
    private String regisTime;

    private String test;
    /**
     * Latest output of BluetoothUtils.anlinEncrypt. initData seeds it from a fixed array and every
     * command handler replaces it, so the periodic ff broadcast always carries the most recent
     * ciphertext. Its first four characters and the rest form the second and third UUID groups.
     */
    private String tongbu;
    @BindView(R.id.rtv_0)
    RoundTextView rtv0;
    @BindView(R.id.rtv_1)
    RoundTextView rtv1;
    @BindView(R.id.rtv_2)
    RoundTextView rtv2;
    @BindView(R.id.rtv_xufei)
    RoundTextView rtvXufei;

    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_acivity)
    ImageView ivAcivity;

    /**
     * Characters 32–40 of the previous matching scan record. The scan handler treats a change in
     * this slice as the controller acknowledging the last command. It is empty until the first
     * scan, so the first record only stores the slice and never counts as an acknowledgement.
     */
    private String tb32_40;
    @BindView(R.id.rtv_buy)
    RoundTextView rtvBuy;

    @BindView(R.id.rtv_check_wifi)
    RoundTextView rtvCheckWifi;

    @BindView(R.id.rll_update_wifi)
    ImageView rllUpdateWifi;

    @BindView(R.id.ll_test)
    LinearLayout llTest;
    @BindView(R.id.test_dev_log)
    TextView test_dev_log;

    @BindView(R.id.tv_shezhi)
    TextView tvShezhi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rizhi)
    TextView tvRizhi;
    @BindView(R.id.tv_dingshi)
    TextView tvDingshi;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.rcv_test)
    RecyclerView rcv_test;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rtv_clock)
    RoundTextView rtvClock;


    private ZYAccountSDK zySdk;
    /**
     * Characters 12–20 of blepwd@zot; initData splits this value and parses the pieces as hex into
     * key4End.
     */
    private String keyEnd;
    /**
     * Key values used as the second argument of every anlinEncrypt call, filled once in initData.
     * BluetoothUtils.stringToArray(keyEnd) must yield at most four pieces to fit this array.
     */
    int[] key4End = new int[4];
    private String tbBefore4;
    private String tbBehind;
    private String addressBefore4;
    private String addressBehind;
    /**
     * First half of a keyhash that the controller spreads over two scan records. It is taken from
     * a record marked 06, paired with behind from a record marked 05, and both are cleared once
     * they have been combined.
     */
    private String before;
    private String behind;

    /**
     * Period in milliseconds of the repeating ff broadcast in runnable. At 10000 the advertisement
     * is restarted every 10 seconds until one of the removeCallbacks calls stops the chain.
     */
    private int TIME = 10000;


    /**
     * Expiry timestamp in milliseconds, held as a string, from expire_time@zot. Many paths call
     * Long.valueOf on it (buy parameters, getSeverTime), so they need it set and numeric.
     */
    private String value;


    @BindView(R.id.iv_four_shang)
    ImageView ivFourShang;
    @BindView(R.id.iv_four_xia)
    ImageView ivFourXia;
    @BindView(R.id.iv_four_suo)
    ImageView ivFourSuo;
    @BindView(R.id.iv_four_ting)
    ImageView ivFourTing;
    @BindView(R.id.ll_new_bottom)
    LinearLayout llNewBottom;

    @BindView(R.id.iv_mode2_up)
    ImageView ivMode2Up;
    @BindView(R.id.iv_mode2_down)
    ImageView ivMode2Down;
    @BindView(R.id.iv_mode2_stop)
    ImageView ivMode2Stop;

    @BindView(R.id.rl_mode2)
    RelativeLayout rlMode2;

    @BindView(R.id.tv_add_yk_message)
    TextView tvAddYkMessage;

    private BleUtil bleUtil;

    /**
     * Selected door, one-based, held as a string. Door-list clicks set it to position + 1 and
     * Refresh_DeviceInfo resets it to 1. Commands send it zero-padded as "0" + devNum, so door 3
     * travels as 03.
     */
    private String devNum = "1";
    /**
     * 4444 for four-key types and 3333 otherwise. It is set alongside the layout and forwarded in
     * RefreshDevNumEvent, Refresh_ZyRemoteListEvent and to RemoteListActivity.
     */
    private String keytValue = "4444";
    private String pairValue = "0000";
    @BindView(R.id.ll_mode2_4key)
    LinearLayout llMode24key;
    @BindView(R.id.ll_mode_3)
    LinearLayout llMode3;
    @BindView(R.id.ll_mode3_4key)
    LinearLayout llMode34key;
    @BindView(R.id.ll_four_button)
    LinearLayout llFourButton;

    /**
     * First 12 characters of blepwd@zot. Scanned addresses are compared with it ignoring case, and
     * it is split 4/8 into UUID groups; while it is null no scan matches.
     */
    private String macAddress;

    private String macAddressAndKey;
    @BindView(R.id.rl_dxy_yk)
    RelativeLayout rlDxyYk;

    @BindView(R.id.iv_mode2_up_4key)
    ImageView ivMode2Up4key;

    @BindView(R.id.iv_mode2_down_4key)
    ImageView ivMode2Down4key;

    @BindView(R.id.iv_mode2_stop_4key)
    ImageView ivMode2Stop4key;
    @BindView(R.id.iv_mode2_suo_4key)
    ImageView ivMode2Suo4key;


    @BindView(R.id.iv_mode3_up)
    ImageView ivMode3Up;
    @BindView(R.id.iv_mode3_down)
    ImageView ivMode3Down;
    @BindView(R.id.iv_mode3_stop)
    ImageView ivMode3Stop;

    @BindView(R.id.iv_mode3_up_4key)
    ImageView ivMode3Up4key;

    @BindView(R.id.iv_mode3_down_4key)
    ImageView ivMode3Down4key;

    @BindView(R.id.iv_mode3_stop_4key)
    ImageView ivMode3Stop4key;
    @BindView(R.id.iv_mode3_suo_4key)
    ImageView ivMode3Suo4key;

    private String mActivity_id;


    private String mActivity_info_id;

    private String mActivity_type;

    /**
     * Fission activity from the last successful fissionActvity reply; iv_acivity opens the web
     * page only when this is non-null.
     */
    private DissionActicityBean.ResultBean activityResult;
    private String mFission_url;

    private String mMini_product_id;

    private String mMini_share_img;

    private String mMini_share_name;

    /**
     * Device passed as the "data" extra of the host activity's intent. initView reads it and
     * almost every other method uses it, so initView must run before initData or any event handler
     * that reaches it.
     */
    private DeviceInfoEntity data;
    private Bundle savedInstanceState;
    /**
     * First 62 characters of the most recent scan record from the matching controller. Every
     * command path needs it non-empty. A BleLinkEvent disconnect clears it, so control buttons
     * then fall back to sendFF.
     */
    private String receiveByte31;

    private DeviceDoorAdapter deviceDoorAdapter;
    @BindView(R.id.door_rcv)
    RecyclerView doorRcv;

    /**
     * 蓝牙
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    /**
     * Window in milliseconds used by doPush to decide when a repeated status may be pushed again.
     */
    private static final int SPACE_TIME = 2000;
    /**
     * Static, so the doPush time window is shared by every instance of this fragment in the
     * process.
     */
    private static long lastClickTime;
    private int lastStatus = 0;
    /**
     * Set by the TimeOutEvent string event and cleared by each matching scan. While it is true,
     * the control buttons take the sendFF fallback instead of sending a command.
     */
    private boolean isTimeoutNoFind = false;//是否搜索不到设备



    @Override
    protected int getLayout() {
        return R.layout.fragment_ble_one;
    }

    /**
     * The arguments bundle is empty; the device itself comes from the host activity's intent in
     * initView.
     */
    public static BleOneFragment newInstance() {
        BleOneFragment fragment = new BleOneFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads the attributes asynchronously and derives everything the Bluetooth side needs. It runs
     * again on reconnect and on Refresh_DeviceInfo, so each step below must tolerate being
     * repeated.
     */
    @Override
    protected void initData() {
        KLog.e("获取设备id",data.getDevTypeId()+"s");
        // Type 25 counts as active without asking the server. For other types findLianBa decides
        // isActive later, once the expiry attribute has been read.
        if(data.getDevTypeId()==25){
            isActive=true;
        }
        new ZYSDKManage(mActivity).getDevAttrList(data.getKeyhash(), new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int i, String s) {
                // The reply can arrive after the screen was closed. Touching views or calling
                // getString then would fail, so the callback stops early.
                if (mActivity == null || mActivity.isFinishing() || !isAdded())
                    return;

                if (ZYerrorCodeUtils.isSuccess(mActivity, i, s)) {
                    if (deviceInfoEntity != null) {
                        attrs = deviceInfoEntity.getAttrs();
                        DeviceAttr deviceAttr = attrs.get("blepwd@zot");
                        if (deviceAttr != null) {
                            macAddressAndKey = deviceAttr.getValue();
                            try {
                                // blepwd@zot layout is MAC 0–12, key tail 12–20, type 20–22. For
                                // 0123456789AB11223344A4 this gives MAC 0123456789AB, key tail
                                // 11223344 and type A4.
                                macAddress = macAddressAndKey.substring(0, 12);
                                keyEnd = macAddressAndKey.substring(12, 20);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A value shorter than 20 characters flags the Bluetooth data as
                                // broken and returns from the whole callback. The remote-list
                                // event and the rlDxyYk visibility update at its end are then
                                // skipped as well.
                                isBleError=true;
                                return;
                            }

                            // A value of 20 or 21 characters lands in the catch below: it falls
                            // back to the four-key layout and 4444 and carries on, still flagged
                            // by isBleError.
                            try {
                                bleType = macAddressAndKey.substring(20, 22);
                                // Stored in preferences so other screens can read the current
                                // type; onDestroy blanks it again.
                                PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", bleType);
                                if (BleTypeUtils.isFourKey(bleType)) {
                                    controlMode(4);
                                    keytValue = "4444";
                                } else {
                                    controlMode(3);
                                    keytValue = "3333";
                                }
                            } catch (Exception e) {
                                isBleError=true;
                                controlMode(4);
                                keytValue = "4444";

                                if(data.getDevTypeId()==25){
                                    isActive=true;
                                }

                                e.printStackTrace();
                            }

                            EventBus.getDefault().post(new RefreshDevNumEvent(devNum, pairValue, keytValue));
                            sendDevTypeToUmeng(data.getDevTypeId() + "", bleType, data.getKeyhash());
                            // Control4 and Control2 types get a door list of four or two entries,
                            // named after the device with a one-based suffix, with the first entry
                            // selected. Other types leave mDoorList as it was.
                            if (BleTypeUtils.isControl4(bleType)) {
                                mDoorList.clear();
                                mDoorList.add(new DoorSwitchBean(data.getDevNameAttrValue() + "  1", true, "0"));
                                mDoorList.add(new DoorSwitchBean(data.getDevNameAttrValue() + "  2", false, "0"));
                                mDoorList.add(new DoorSwitchBean(data.getDevNameAttrValue() + "  3", false, "0"));
                                mDoorList.add(new DoorSwitchBean(data.getDevNameAttrValue() + "  4", false, "0"));
                                RecycleViewUtil.setGridView(mActivity, doorRcv, 4, deviceDoorAdapter);
                                deviceDoorAdapter.setNewData(mDoorList);
                            } else if (BleTypeUtils.isControl2(bleType)) {
                                mDoorList.clear();
                                mDoorList.add(new DoorSwitchBean(data.getDevNameAttrValue() + "  1", true, "0"));
                                mDoorList.add(new DoorSwitchBean(data.getDevNameAttrValue() + "  2", false, "0"));
                                RecycleViewUtil.setGridView(mActivity, doorRcv, 2, deviceDoorAdapter);
                                deviceDoorAdapter.setNewData(mDoorList);
                            }

                            // Sync seed: this fixed array is encrypted with key4End to produce the
                            // first tongbu, before any scan record exists to supply a fresh input.
                            int[] ints = new int[]{1, 6, 8, 8};
                            String[] strings = BluetoothUtils.stringToArray(keyEnd);
                            // Each piece of keyEnd is parsed as hex; a piece that is not valid hex
                            // throws here.
                            for (int i1 = 0; i1 < strings.length; i1++) {
                                key4End[i1] = Integer.valueOf(strings[i1], 16);
                            }
                            tongbu = BluetoothUtils.anlinEncrypt(ints, key4End);
                            KLog.e("tongbu", tongbu);
                            tbBefore4 = tongbu.substring(0, 4);
                            tbBehind = tongbu.substring(4);
                            addressBefore4 = macAddress.substring(0, 4);
                            addressBehind = macAddress.substring(4);
                            // Sync UUID shape: 000000ff, then tongbu 0–4, then the rest of tongbu,
                            // then MAC 0–4, then MAC 4–12 followed by 0002. With tongbu 89ABCDEF
                            // and MAC 0123456789AB this gives
                            // 000000ff-89AB-CDEF-0123-456789AB0002. Keeping the standard
                            // 8-4-4-4-12 shape needs an eight-character tongbu.
                            String uuid5 = "000000ff-" + tbBefore4 + "-" + tbBehind + "-" + addressBefore4 + "-" + addressBehind + "0002";
                            KLog.e("uuid5", uuid5 + "");
                            uuid_service5 = UUID.fromString(uuid5);
                            // Stopping before starting lets the shared mAdvertiseCallback be
                            // reused. An Android advertiser refuses a start with a callback that
                            // is still advertising and reports ADVERTISE_FAILED_ALREADY_STARTED.
                            stopAdvertising();
                            startAdvertising(uuid_service5, true);
                            // Removing the runnable before posting it keeps a single chain of the
                            // periodic broadcast alive, even when initData runs again on reconnect
                            // or refresh.
                            handler.removeCallbacks(runnable);
                            handler.post(runnable);
                            // receiveByte31 may still be null here. Listeners get the MAC, key
                            // tail and type early and receive the record later, from the scan
                            // handler.
                            EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
                        } else {
                            // A missing blepwd@zot attribute also counts as a Bluetooth error,
                            // which later lets showUpBleDialog and the renewal dialog's cancel
                            // path offer the update screen.
                            isBleError=true;
                        }
                        DeviceAttr deviceAttr1 = attrs.get("regist_time@zot");
                        if (deviceAttr1 != null) {
                            regisTime = deviceAttr1.getValue();
                        }
                        DeviceAttr deviceAttr2 = attrs.get("expire_time@zot");
                        if (deviceAttr2 != null) {
                            value = deviceAttr2.getValue();
                            String strTime3 = TimeUtil.getStrTime3(value);
                            // The label shows the expiry date at once; getSeverTime may later
                            // replace it with remaining days.
                            tvTime.setText(mActivity.getString(R.string.shebeiyouxiaoqizhi) + strTime3);

                            // Threshold for findLianBa and getSeverTime: the expiry moved by -30
                            // through getOldDateByDay, formatted as yyyy-MM-dd and parsed back to
                            // a timestamp string, so the time of day is dropped.
                            String oldDateByDay = TimeUtil.getOldDateByDay(new Date(Long.valueOf(value)), -30, null);
                            String s1 = TimeUtil.date2TimeStamp(oldDateByDay, "yyyy-MM-dd");
                            // findLianBa sets isActive and isBuy and then starts the server-time
                            // checks; getLastRenewal runs alongside it, independently.
                            findLianBa(s1);
                            getLastRenewal(value);
                        }
                    }
                } else {
                    // Only error code 353 gets a dialog here. Any other failure falls through to
                    // the event posted below without extra feedback.
                    if(i==353){
                        showErrorDialog(s);
                    }
                }
                // Posted after success and after failure alike, with attrs possibly null, so
                // remote-list screens receive the current door list and key values.
                EventBus.getDefault().post(new Refresh_ZyRemoteListEvent(null, mDoorList, attrs, data, keytValue, pairValue,bleType,null));
                if (mDoorList.size() != 0) {
                    rlDxyYk.setVisibility(View.VISIBLE);
                } else {
                    rlDxyYk.setVisibility(View.INVISIBLE);
                }
            }
        });
        isCanClock();
    }

    /**
     * Non-cancelable dialog whose only button posts Refresh_HomeFragment so the home list reloads,
     * then closes the host activity.
     */
    private void showErrorDialog(String message){
        new MessageDialog(getString(R.string.zy_code_353),getString(R.string.yuanyinshebeibeishanchu),getString(R.string.fanhui)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                //刷新首页
                EventBus.getDefault().post("Refresh_HomeFragment");
                mActivity.baseFinish();
                return false;
            }
        }).setCancelable(false).show();
    }

    /**
     * Also re-run by onEvent(BleLinkEvent) on reconnect. isFirst and isFirstrunable keep the
     * receiver registration and the icon blink from starting twice, while the adapters, SoundPool
     * and SDK handles are rebuilt on each run.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Every later step reads data; a missing extra makes the getDevNameAttrValue call below
        // fail.
        data = (DeviceInfoEntity) getActivity().getIntent().getSerializableExtra("data");

        tvDingshi.setVisibility(View.GONE);
        rtvCheckWifi.setVisibility(View.GONE);

        vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);

        // Sets up the tap sound; initSound releases the previous pool first, because this method
        // may run more than once.
        initSound();


        PreferenceUtil.getPreference_String("USER_MOBILE", "");
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        titleBarTitle.setText(data.getDevNameAttrValue());
        ZYAccountSDK zyAccountSDKInstance = ZYAccountSDK.getZYAccountSDKInstance(mActivity.getApplicationContext());

        bleUtil = BleUtil.getZYSDKInstance(mActivity.getApplication(), zyAccountSDKInstance);
        zySdk = new ZYSDKManage(mActivity).getZySdk();
        zySdk.toASyncStartOrStopIOTClient(1);

        if(isFirst){
            registerBluetoothReceiver();
            isFirst=false;
        }


        // Fetched early so manageAcc is already known when doPush needs it after the first
        // acknowledged command.
        getManageNum();
        // With Bluetooth off the user is told to switch it on. Missing permissions are requested
        // first; otherwise the system enable dialog opens with request code 1.
        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
            } else {
                Intent mIntent = new Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(mIntent, 1);
            }
        }
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        // Blinking starts only on the first run of initView; the runnable itself clears
        // isFirstrunable on its first tick.
        if(isFirstrunable){
            handler.postDelayed(blinkBleIconRunnable, 500);
        }

        deviceDoorAdapter = new DeviceDoorAdapter(mActivity);
        deviceDoorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: only the tapped entry stays checked. devNum becomes position +
                // 1, so tapping the third door (position 2) sets 3, and later commands carry 03.
                for (int i = 0; i < mDoorList.size(); i++) {
                    DoorSwitchBean doorSwitchBean = mDoorList.get(i);
                    if (i == position) {
                        doorSwitchBean.setCheck(true);
                    } else {
                        doorSwitchBean.setCheck(false);
                    }
                    devNum = position + 1 + "";
                    EventBus.getDefault().post(new RefreshDevNumEvent(position + 1 + "", pairValue, keytValue));
                    deviceDoorAdapter.notifyDataSetChanged();
                }
            }
        });




        bleTestAdapter = new BleTestAdapter();
        // Two-column grid for bleTestAdapter on rcv_test.
        RecycleViewUtil.setGridView(mActivity,rcv_test,2,bleTestAdapter);
    }


    /**
     * 停止蓝牙广播
     */
    private void stopAdvertising() {
        // mBluetoothLeAdvertiser is fetched only inside startAdvertising, so a call before the
        // first start does nothing.
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);
        }
    }

    /**
     * Advertises uuid as the single service UUID. isShowDialog only decides whether a missing
     * permission also posts Request_Permissions. Refresh_BleSearch is posted either way and
     * nothing is advertised; the periodic runnable passes false so it does not prompt every 10
     * seconds.
     */
    private void startAdvertising(UUID uuid, boolean isShowDialog) {
        boolean hasLocationAndBlueToothPermissions = mActivity.hasLocationAndBlueToothPermissions();
        if(!hasLocationAndBlueToothPermissions&&isShowDialog){
            EventBus.getDefault().post("Request_Permissions");
        }
        if (!hasLocationAndBlueToothPermissions) {
            EventBus.getDefault().post("Refresh_BleSearch");
            return;
        }
        // The advertisement includes the device name, so the adapter name set here is what nearby
        // scanners see.
        mBluetoothAdapter.setName("LB01");
        // Low latency, high power and connectable. mTime is 0, and a timeout of 0 means the
        // advertisement runs until the next stopAdvertising call ends it.
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setTimeout(mTime)
                .setConnectable(true)
                .build();
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(true)
                .addServiceUuid(new ParcelUuid(uuid))
                .build();

        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();

        // No advertiser, or Bluetooth switched off, leads to one of two toasts; both are skipped
        // if the screen is already gone.
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData, mAdvertiseCallback);
        } else {
            if (mBluetoothAdapter.isEnabled()) {
                if (mActivity == null || mActivity.isFinishing() || !isAdded())
                    return;

                ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));
            } else {
                if (mActivity == null || mActivity.isFinishing() || !isAdded())
                    return;
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        }

    }


    /**
     * Single entry point for the control and purchase buttons. Most cases apply the same gates in
     * order: not active sends the user to ScannerActivity with mode 4 and lianId, then expired
     * sends them to renewal. Only after both gates does the action run.
     */
    @OnClick({R.id.imageview_up, R.id.imageview_down, R.id.imageview_stop, R.id.rtv_add_yk, 2131297864, R.id.ll_left, R.id.rtv_share, R.id.tv_time, R.id.ll_time, R.id.iv_four_shang, R.id.iv_four_suo, R.id.iv_four_ting, R.id.iv_four_xia, R.id.iv_acivity, R.id.iv_mode2_up, R.id.iv_mode2_suo_4key, R.id.iv_mode2_down, R.id.iv_mode2_stop, R.id.iv_mode2_up_4key, R.id.iv_mode2_down_4key, R.id.iv_mode2_stop_4key, R.id.iv_mode3_up, R.id.iv_mode3_down, R.id.iv_mode3_stop, R.id.iv_mode3_up_4key, R.id.iv_mode3_down_4key, R.id.iv_mode3_stop_4key, R.id.iv_mode3_suo_4key, R.id.rtv_buy, R.id.rtv_check_wifi, R.id.rtv_clock, R.id.rll_update_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_check_wifi:

                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }

                WaitDialog show = WaitDialog.show(mActivity,getString(R.string.zhengzaisousuowifizhanghao));
                // Command 42 with test 100 goes through the four-key path. Its handler also stops
                // the periodic ff broadcast, so the two advertisements do not compete during the
                // WiFi search.
                BleNewDevArgEvent bleNewDevArgEvent=new BleNewDevArgEvent("42","0"+devNum,bleType);
                bleNewDevArgEvent.setTest("100");
                EventBus.getDefault().post(bleNewDevArgEvent);

                //10秒内未搜索到wifi则关闭等待框并继续ff广播
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        // isShow() separates a dialog that is still open after 10 seconds from one
                        // already closed elsewhere. Only the still-open case toasts and posts
                        // Continue_ff, which restarts the periodic broadcast.
                        if(show.isShow()){
                            show.doDismiss();
                            ToastUtil.showToast(getString(R.string.weinengsousuodaowifi));

                            EventBus.getDefault().post("Continue_ff");
                        }

                    }
                }, 10000);

                break;

            case R.id.rtv_clock:
                bleClock();
                break;

            case R.id.rtv_buy:
                if (!isActive) {
                    ScannerActivity.Launch(mActivity, "4",lianId);
                    return;
                }
                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                // Eight blank fields, then keyhash, type id, expiry value and install_time, in
                // that order.
                Dev26BuyParam param = new Dev26BuyParam("", "", "", "", "", "", "", "",
                        data.getKeyhash(), data.getDevTypeId() + "", value,install_time);
                GoodsDetail26Activity.Launch(mActivity, "Buy26Dev", param, bleType,"2");

                break;

            case R.id.tv_time:
            case R.id.ll_time:

                // Tapping the expiry label opens renewal only for bought devices; others only get
                // a toast.
                if(isBuy){
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                }else{
                    ToastUtil.showToast(getString(R.string.xuyaoxiangoumaishebei));
                }

                break;
            case R.id.ll_left:
                mActivity.baseFinish();
                break;
            case R.id.rll_update_wifi:

                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                // Long.valueOf on value and install_time requires both to be numeric. install_time
                // starts as 0 until findLianBa overwrites it.
                Buy26DevParam param5 = new Buy26DevParam(data.getKeyhash(), data.getDevTypeId() + "", Long.valueOf(value),Long.valueOf(install_time));
                GoodsDetailActivity.Launch(mActivity, "2", "BuyWifi", param5, bleType);
                break;
            case R.id.iv_acivity:
                if (isExpire) {
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity, data, "");
                    return;
                }
                if (activityResult != null) {
                    WebActivity.Launch(mActivity, mFission_url, false,activityResult,"0");
                }


                break;
            case R.id.rtv_share:
                // Only when rtvShare shows share_device_one does it switch the host to page 1; the
                // expiry check that follows may still open renewal on top.
                if (rtvShare.getText().toString().equals(getString(R.string.share_device_one))) {
                    ((DriveRigActivity) getActivity()).cutPos(1);
                }
                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                break;
            case R.id.rtv_add_yk:
                if (!isActive) {
                    ScannerActivity.Launch(mActivity, "4",lianId);
                    return;
                }
                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                // Managing remotes needs level 1, which the rest of the class also treats as the
                // manager level.
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                RemoteListActivity.Launch(mActivity, null, mDoorList, attrs, data, keytValue, pairValue,bleType,null);
                break;
            case R.id.imageview_up:
            case R.id.iv_four_shang:
            case R.id.iv_mode2_up:
            case R.id.iv_mode2_up_4key:
            case R.id.iv_mode3_up:
            case R.id.iv_mode3_up_4key:
                // Vibration and sound come first, so the user gets feedback even when a gate below
                // stops the command.
                vibrator.vibrate(100);
                playSound();
                if (!isActive) {
                    ScannerActivity.Launch(mActivity, "4",lianId);
                    return;
                }

                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }

                // The command path needs a scan record from the controller and no pending timeout;
                // otherwise the else branch re-broadcasts the sync UUID.
                if(!TextUtils.isEmpty(receiveByte31)&&!isTimeoutNoFind){
                    KLog.e("receiveByte31", receiveByte31);
                        // Slices used in the UUID: MAC 0–4 and 4–12, record 16–18 and 18–20
                        // (placed in swapped order), and record 32–40 as the encryption input.
                        String mac0_4 = macAddress.substring(0, 4);
                        String rece16_18 = receiveByte31.substring(16, 18);
                        String rece18_20 = receiveByte31.substring(18, 20);
                        String macbefore4 = macAddress.substring(4, 8);
                        String macbehind = macAddress.substring(8, 12);
                        String tb32_40 = receiveByte31.substring(32, 40);
                        int[] keys = new int[4];
                        KLog.e("tb32_40", tb32_40);
                        KLog.e("rece16_18", rece16_18);
                        KLog.e("rece18_20", rece18_20);
                        // The eight characters of tb32_40 are split and parsed as hex into four
                        // keys, then encrypted with key4End; the result becomes the new tongbu for
                        // the periodic broadcast.
                        String[] strings = BluetoothUtils.stringToArray(tb32_40);
                        for (int i = 0; i < strings.length; i++) {
                            keys[i] = Integer.valueOf(strings[i], 16);
                        }
                        String encrypted = BluetoothUtils.anlinEncrypt(keys, key4End);
                        // The two UUID groups below need eight characters of ciphertext. A shorter
                        // result aborts with a toast instead of throwing in substring.
                        if (encrypted.length() < 8) {
                            ToastUtil.showToast("操作太频繁啦");
                            KLog.e("加密错误", encrypted);
                            return;
                        }

                        KLog.e("加密前", tb32_40 + "");
                        KLog.e("加密后", encrypted + "");

                        tongbu = encrypted;
                        String enc0_4 = encrypted.substring(0, 4);
                        String enc4_8 = encrypted.substring(4, 8);
                        String rece42_44 = receiveByte31.substring(42, 44);
                        String rece60_62 = receiveByte31.substring(60, 62);
                        //拼接
                        String uuidString = "e2006433-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;

                        // Up UUID: prefix e2006433, ciphertext 0–4 and 4–8, MAC 0–4, then MAC 4–12
                        // plus record 18–20 and 16–18. With ciphertext 89ABCDEF, MAC 0123456789AB,
                        // record 16–18 = 11 and 18–20 = 22 it reads
                        // e2006433-89AB-CDEF-0123-456789AB2211.
                        KLog.e("开门uuidUp", uuidString);
                        UUID uuidUp = UUID.fromString(uuidString);
                        // status remembers that up (3) was pressed until the scan handler sees the
                        // acknowledgement, reports it and resets status to -1.
                        status =3;
                        // Three routes: four-key types post BleNewDevArgEvent with command 33 and
                        // the padded door number, and that handler builds its own UUID; old
                        // devices advertise the UUID built here; other types post
                        // BleNewArgsSetEvent with 01, 00 and 33.
                        if (BleTypeUtils.isFourKey(bleType)) {
                            EventBus.getDefault().post(new BleNewDevArgEvent("33", "0" + devNum, bleType));
                            return;
                        }

                        if (BleTypeUtils.isOldDev(bleType)) {
                            stopAdvertising();
                            startAdvertising(uuidUp,true);
                        } else {
                            EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "33"));
                        }
                    }else {
                    // Fallback when no usable record exists: request permissions if they are
                    // missing, then re-broadcast the ff sync UUID so the controller can be found
                    // again.
                    if(!mActivity.hasLocationAndBlueToothPermissions()){
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }


                break;
            case R.id.imageview_stop:
            case R.id.iv_four_ting:
            case R.id.iv_mode2_stop:
            case R.id.iv_mode2_stop_4key:
            case R.id.iv_mode3_stop:
            case R.id.iv_mode3_stop_4key:
                vibrator.vibrate(100);
                playSound();
                if (!isActive) {
                    ScannerActivity.Launch(mActivity, "4",lianId);
                    return;
                }

                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                if(!TextUtils.isEmpty(receiveByte31)&&!isTimeoutNoFind){
                    KLog.e("receiveByte31", receiveByte31);
                        String mac0_4 = macAddress.substring(0, 4);
                        String rece16_18 = receiveByte31.substring(16, 18);
                        String rece18_20 = receiveByte31.substring(18, 20);
                        String macbefore4 = macAddress.substring(4, 8);
                        String macbehind = macAddress.substring(8, 12);
                        String tb32_40 = receiveByte31.substring(32, 40);
                        int[] keys = new int[4];
                        KLog.e("tb32_40", tb32_40);
                        KLog.e("rece16_18", rece16_18);
                        KLog.e("rece18_20", rece18_20);
                        String[] strings = BluetoothUtils.stringToArray(tb32_40);
                        for (int i = 0; i < strings.length; i++) {
                            keys[i] = Integer.valueOf(strings[i], 16);
                        }
                        String encrypted = BluetoothUtils.anlinEncrypt(keys, key4End);
                        if (encrypted.length() < 8) {
                            ToastUtil.showToast("操作太频繁啦");
                            KLog.e("加密错误", encrypted);
                            return;
                        }

                        KLog.e("加密前", tb32_40 + "");
                        KLog.e("加密后", encrypted + "");

                        tongbu = encrypted;
                        String enc0_4 = encrypted.substring(0, 4);
                        String enc4_8 = encrypted.substring(4, 8);
                        String rece42_44 = receiveByte31.substring(42, 44);
                        String rece60_62 = receiveByte31.substring(60, 62);
                        //拼接
                        String uuidDown = "e2000031-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;

                        KLog.e("停止uuidUp", uuidDown);
                        UUID uuidDown2 = UUID.fromString(uuidDown);
                        status = 1;
                        if (BleTypeUtils.isFourKey(bleType)) {
                            EventBus.getDefault().post(new BleNewDevArgEvent("31", "0" + devNum, bleType));
                            return;
                        }

                        if (BleTypeUtils.isOldDev(bleType)) {
                            stopAdvertising();
                            startAdvertising(uuidDown2,true);
                        } else {
                            EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "31"));
                        }
                    }else {
                    if(!mActivity.hasLocationAndBlueToothPermissions()){
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                }


                break;
            case R.id.imageview_down:
            case R.id.iv_four_xia:
            case R.id.iv_mode2_down:
            case R.id.iv_mode2_down_4key:
            case R.id.iv_mode3_down:
            case R.id.iv_mode3_down_4key:
                vibrator.vibrate(100);
                playSound();
                if (!isActive) {
                    ScannerActivity.Launch(mActivity, "4",lianId);
                    return;
                }

                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                if(!TextUtils.isEmpty(receiveByte31)&&!isTimeoutNoFind){
                    KLog.e("receiveByte31", receiveByte31);
                        String mac0_4 = macAddress.substring(0, 4);
                        String rece16_18 = receiveByte31.substring(16, 18);
                        String rece18_20 = receiveByte31.substring(18, 20);
                        String macbefore4 = macAddress.substring(4, 8);
                        String macbehind = macAddress.substring(8, 12);
                        String tb32_40 = receiveByte31.substring(32, 40);
                        int[] keys = new int[4];
                        KLog.e("tb32_40", tb32_40);
                        KLog.e("rece16_18", rece16_18);
                        KLog.e("rece18_20", rece18_20);
                        String[] strings = BluetoothUtils.stringToArray(tb32_40);
                        for (int i = 0; i < strings.length; i++) {
                            keys[i] = Integer.valueOf(strings[i], 16);
                        }
                        String encrypted = BluetoothUtils.anlinEncrypt(keys, key4End);
                        if (encrypted.length() < 8) {
                            ToastUtil.showToast("操作太频繁啦");
                            KLog.e("加密错误", encrypted);
                            return;
                        }

                        KLog.e("加密前", tb32_40 + "");
                        KLog.e("加密后", encrypted + "");

                        tongbu = encrypted;
                        String enc0_4 = encrypted.substring(0, 4);
                        String enc4_8 = encrypted.substring(4, 8);
                        String rece42_44 = receiveByte31.substring(42, 44);
                        String rece60_62 = receiveByte31.substring(60, 62);
                        //拼接
                        String uuidDown = "e2000032-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;

                        KLog.e("关门uuidUp", uuidDown);
                        UUID uuidDown2 = UUID.fromString(uuidDown);
                        status = 2;
                        if (BleTypeUtils.isFourKey(bleType)) {
                            EventBus.getDefault().post(new BleNewDevArgEvent("32", "0" + devNum, bleType));
                        } else if (BleTypeUtils.isOldDev(bleType)) {
                            stopAdvertising();
                            startAdvertising(uuidDown2,true);
                        } else {
                            EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "32"));
                        }
                    }else {
                    if(!mActivity.hasLocationAndBlueToothPermissions()){
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    sendFF();
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    }


                break;

            case R.id.iv_four_suo:
            case R.id.iv_mode2_suo_4key:
            case R.id.iv_mode3_suo_4key:
                vibrator.vibrate(100);
                playSound();
                if (!isActive) {
                    ScannerActivity.Launch(mActivity, "4",lianId);
                    return;
                }

                if(isExpire){
                    ToastUtil.showToast(getString(R.string.qingxianxufei));
                    SingleDevRenewalActivity.Launch(mActivity,data,"");
                    return;
                }
                if(!TextUtils.isEmpty(receiveByte31)&&!isTimeoutNoFind){
                        KLog.e("receiveByte31", receiveByte31);
                        String mac0_4 = macAddress.substring(0, 4);
                        String rece16_18 = receiveByte31.substring(16, 18);
                        String rece18_20 = receiveByte31.substring(18, 20);
                        String macbefore4 = macAddress.substring(4, 8);
                        String macbehind = macAddress.substring(8, 12);
                        String tb32_40 = receiveByte31.substring(32, 40);
                        int[] keys = new int[4];
                        KLog.e("tb32_40", tb32_40);
                        KLog.e("rece16_18", rece16_18);
                        KLog.e("rece18_20", rece18_20);
                        String[] strings = BluetoothUtils.stringToArray(tb32_40);
                        for (int i = 0; i < strings.length; i++) {
                            keys[i] = Integer.valueOf(strings[i], 16);
                        }
                        String encrypted = BluetoothUtils.anlinEncrypt(keys, key4End);
                        if (encrypted.length() < 8) {
                            ToastUtil.showToast("操作太频繁啦");
                            KLog.e("加密错误", encrypted);
                            return;
                        }

                        KLog.e("加密前", tb32_40 + "");
                        KLog.e("加密后", encrypted + "");

                        tongbu = encrypted;
                        String enc0_4 = encrypted.substring(0, 4);
                        String enc4_8 = encrypted.substring(4, 8);
                        String rece42_44 = receiveByte31.substring(42, 44);
                        String rece60_62 = receiveByte31.substring(60, 62);
                        //拼接
                        String uuidDown = "e2000040-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;

                        KLog.e("开门uuidUp", uuidDown);
                        UUID uuidDown2 = UUID.fromString(uuidDown);

                        status = 4;
                        if (BleTypeUtils.isFourKey(bleType)) {
                            EventBus.getDefault().post(new BleNewDevArgEvent("40", "0" + devNum, bleType));
                            return;
                        }

                        if (BleTypeUtils.isOldDev(bleType)) {
                            stopAdvertising();
                            startAdvertising(uuidDown2,true);
                        } else {
                            EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "40"));
                        }

                    }else {
                    if(!mActivity.hasLocationAndBlueToothPermissions()){
                        EventBus.getDefault().post("Request_Permissions");
                    }
                    ToastUtil.showToast(getString(R.string.weisousuodaolianba));
                    sendFF();
                    }


                break;

        }
    }

    /**
     * Chooses one of three layouts for three-key (status 3) or four-key (status 4) devices from
     * the preference key DEVICE_CUSTOM_LAYOUT + keyhash + "-" + devNum, e.g.
     * DEVICE_CUSTOM_LAYOUTabc-1. Stored 31/32/33 select rlKongzhi/rlMode2/llMode3, and 41/42/43
     * select llFourButton/llMode24key/llMode34key. Any other value, including the 0 default, is
     * overwritten with 31 or 41 and that layout shown. The other family's three views are hidden;
     * any other status changes nothing.
     */
    private void controlMode(int status) {
        KLog.e("沫硕士生", PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + data.getKeyhash() + "-" + devNum, 0) + "");
        if (status == 3) {
            int i = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + data.getKeyhash() + "-" + devNum, 0);
            if (i == 31) {
                //控制
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);

            } else if (i == 32) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.VISIBLE);
                llMode3.setVisibility(View.GONE);
            } else if (i == 33) {
                rlKongzhi.setVisibility(View.GONE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + data.getKeyhash() + "-" + devNum, 31);
                rlKongzhi.setVisibility(View.VISIBLE);
                rlMode2.setVisibility(View.GONE);
                llMode3.setVisibility(View.GONE);
            }

            llFourButton.setVisibility(View.GONE);
            llMode24key.setVisibility(View.GONE);
            llMode34key.setVisibility(View.GONE);
        } else if (status == 4) {
            int i = PreferenceUtil.getInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + data.getKeyhash() + "-" + devNum, 0);
            if (i == 41) {
                //4按钮
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            } else if (i == 42) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.VISIBLE);
                llMode34key.setVisibility(View.GONE);
            } else if (i == 43) {
                llFourButton.setVisibility(View.GONE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.VISIBLE);
            } else {
                PreferenceUtil.putInt(mActivity, "DEVICE_CUSTOM_LAYOUT" + data.getKeyhash() + "-" + devNum, 41);
                llFourButton.setVisibility(View.VISIBLE);
                llMode24key.setVisibility(View.GONE);
                llMode34key.setVisibility(View.GONE);
            }

            rlKongzhi.setVisibility(View.GONE);
            rlMode2.setVisibility(View.GONE);
            llMode3.setVisibility(View.GONE);


        }


    }

    private void bleClock() {
        // Server request with the device keyhash; on success the reply's message is shown as a
        // toast.
        new OkgoNetwork(mActivity).bleClock(data.getKeyhash(), new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String info) {
                ToastUtil.showToast(bean.getMsg());
            }
        });

    }

    /**
     * Undoes the setup: blanks the shared type and buy-parameter preferences, stops advertising
     * and removes both handler chains so they do not run against a destroyed view. It then
     * unregisters the receiver and frees the SoundPool.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MobclickAgent.onPageEnd("BleOneFragment");
        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", "");
        PreferenceUtil.setPreference_String("BUY26DEVPARAM","");
        stopAdvertising();
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(blinkBleIconRunnable);
        unregisterBluetoothReceiver();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * A reconnect re-runs initView and initData, rebuilding adapters and restarting advertising. A
     * disconnect clears receiveByte31, so control buttons fall back to sendFF, and shows the
     * lanyawei icon.
     */
    @Subscribe()
    public void onEvent(BleLinkEvent bleLinkEvent) {

        if (bleLinkEvent != null) {
            if(bleLinkEvent.isLink()){
                initView(savedInstanceState);
                initData();
            }else {
                receiveByte31="";
                 titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
            }

        }
    }


    /**
     * Removes repeated entries in place, keeps first occurrences in order, and returns the same
     * list instance: [a, b, a, c] becomes [a, b, c]. An empty list stays empty, and a null list
     * throws in addAll.
     */
    public static List<String> removeDuplicate(List<String> list) {
        Set<String> hs = new LinkedHashSet<String>();
        hs.addAll(list);
        list.clear();
        list.addAll(hs);
        return list;
    }

    /**
     * Ensures the clock command for B1 and B2 types goes out only once per fragment instance, on
     * the first matching scan.
     */
    private boolean isFirstSendTime = true;

    /**
     * Runs on the main thread for every scan result. Only records whose address equals macAddress,
     * ignoring case, are processed; a null deviceAddress would throw here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent bleMacEvent) {
        if (bleMacEvent != null) {
            String deviceAddress = bleMacEvent.getMacAddress();
            String scanRecord16 = bleMacEvent.getScanRecord16();
            KLog.e("搜索中", "搜索中"+bleMacEvent.getName());
            if (deviceAddress.equalsIgnoreCase(macAddress)) {
                // A match stops the icon blink and shows the steady icon instead.
                if(blinkBleIconRunnable!=null){
                    handler.removeCallbacks(blinkBleIconRunnable);
                    if(titleBarRightImg!=null){
                        titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                    }
                }
                isTimeoutNoFind=false;
                // Restarting a 6000 ms timer on every match means it only runs out after 6 seconds
                // without a matching scan.
                initTime(6000);
                // scanRecord16 must hold at least 62 characters, or substring throws.
                receiveByte31 = scanRecord16.substring(0, 62);
                // For B1 and B2 the first match sends the phone's local time as hex through
                // BleNewArgsSetEvent 03. At 14:30 the hour 14 becomes 0e and the minute 30 becomes
                // 1e; values below 16 are left-padded, so 9 becomes 09.
                if ((bleType.equalsIgnoreCase("B1")&&isFirstSendTime)||(bleType.equalsIgnoreCase("B2")&&isFirstSendTime)) {
                    isFirstSendTime=false;
                    Calendar instance = Calendar.getInstance();
                    String hour = String.valueOf(instance.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(instance.get(Calendar.MINUTE));
                    if(hour.length()==1){
                        hour="0"+hour;
                    }
                    if(minute.length()==1){
                        minute="0"+minute;
                    }
                    String hourHex = Integer.toHexString(Integer.valueOf(hour));
                    String minuteHex = Integer.toHexString(Integer.valueOf(minute));
                    if(hourHex.length()==1){
                        hourHex="0"+hourHex;
                    }
                    if(minuteHex.length()==1){
                        minuteHex="0"+minuteHex;
                    }
                    BleNewArgsSetEvent bleNewArgsSetEvent=new BleNewArgsSetEvent("03",minuteHex,hourHex);
                    EventBus.getDefault().post(bleNewArgsSetEvent);
                }

                // substring starts at record offset 16 and substring1 at 18, so the marker tested
                // is record characters 18–20. Each 28-character half comes from record characters
                // 32–60.
                String substring = receiveByte31.substring(16, 62);
                String substring1 = substring.substring(2);

                if (substring1.startsWith("06")) {
                    // Only the first record of each marker is kept until the pair is used, so
                    // repeats of the same half do not overwrite it.
                    if (TextUtils.isEmpty(before)) {
                        before = substring.substring(16, 44);
                        KLog.e("A4设备前14", before);
                    }
                }

                if (substring1.startsWith("05")) {
                    if (TextUtils.isEmpty(behind)) {
                        behind = substring.substring(16, 44);
                        KLog.e("A4设备后14", behind);
                    }
                }

                if (!TextUtils.isEmpty(before) && !TextUtils.isEmpty(behind)) {
                    String keyhashHex = before + behind;
                    // The two halves give 56 hex characters, decoded as UTF-8 into the WiFi
                    // module's keyhash.
                    byte[] decode = BluetoothUtils.hexToByteArray(keyhashHex);
                    String wifiKeyhash = new String(decode, StandardCharsets.UTF_8);
                    KLog.e("A4设备keyhash", wifiKeyhash + "");

                    before = "";
                    behind = "";
                    hadA4wifiKeyhash=true;
                    // hadA4wifiKeyhashStr stops the same keyhash from being bound again each time
                    // the controller repeats it; a new keyhash starts the binding chain in
                    // bindWifiModule.
                    if(!wifiKeyhash.equalsIgnoreCase(hadA4wifiKeyhashStr)){
                        hadA4wifiKeyhashStr=wifiKeyhash;
                        bindWifiModule(wifiKeyhash);
                   }


                }

                // Any pending command except 39 is forwarded with every matching scan, so pairing
                // screens see each record while it is pending.
                if (!TextUtils.isEmpty(command)&&!command.equalsIgnoreCase("39")) {
                    EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + devNum, command, receiveByte31));

                }

                String substring2 = receiveByte31.substring(32, 40);
                // An acknowledgement is a change in record characters 32–40 from the previous
                // matching scan; the very first scan only stores the slice.
                if (!substring2.equalsIgnoreCase(tb32_40)) {
                    if (!TextUtils.isEmpty(tb32_40)) {

                        // Command 39 is forwarded once, on acknowledgement, and then cleared so it
                        // is not forwarded again.
                        if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("39")) {
                            EventBus.getDefault().post(new BlePairCallBackEvent(macAddress, "0" + devNum, command, receiveByte31));
                            command="";
                        }
                        // status is -1 when nothing is pending. Otherwise the code reports
                        // success, logs analytics by status and resets status to -1, so one press
                        // yields at most one success.
                        if(status != -1){
                            ToastUtil.showToast(getString(R.string.operation_success));
                            if(status==1){
                                sendEventToUmeng("停止");
                            }else if(status==2){
                                sendEventToUmeng("关门");
                            }else if(status==3){
                                sendEventToUmeng("开门");
                            }else if(status==4){
                                sendEventToUmeng("锁门");
                            }

                            // Statuses 2 and 3 (down and up) also upload a record
                            // status,userId,door through BleUtil, e.g. 3,u42,1, and may notify the
                            // manager through doPush.
                            if(status==2||status==3){
                                String doorRecord=status+","+PreferenceUtil.getPreference_String("ZY_USERID","")+","+devNum;
                                bleUtil.sendEventStrByBleDev(1,"stater",doorRecord,data.getKeyhash());
                                KLog.e("上传开关门记录",doorRecord);

                                doPush(status);
                            }

                            status=-1;
                        }

                    }
                    // Stored on every change, so the next acknowledgement compares against this
                    // record.
                    tb32_40 = receiveByte31.substring(32, 40);
                }
                // Every matching scan is re-broadcast to listeners with the MAC, key tail and
                // type.
                EventBus.getDefault().post(new RefreshByte31Event(receiveByte31, macAddress, keyEnd, bleType));
            }
        }

    }

    private List<String> mTest = new ArrayList<>();
    /**
     * Door entries for multi-door types, empty otherwise. Its size decides whether rlDxyYk shows
     * and whether pushes append the door number.
     */
    private List<DoorSwitchBean> mDoorList = new ArrayList<>();
    private BluetoothStateBroadcastReceive mReceive;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private AdvertiseData mAdvertiseData;
    private AdvertiseSettings mAdvertiseSettings;
    /**
     * Count of successful user authorizations for a newly bound module; reset at the start of
     * authWifiUser and raised by its async callbacks.
     */
    private int AddUserNum = 0;
    /**
     * Only getSeverTime sets this, and only for a bought device past its expiry. An unbought
     * expired device gets the buy popup, but this flag stays false.
     */
    private boolean isExpire = false;


    /**
     * Handler on the thread that created the fragment; it runs both the periodic ff broadcast and
     * the icon blink.
     */
    Handler handler = new Handler();
    private boolean isActive = false;
    private boolean isBuy = false;

    private MessageDialog messageDialog, messageDialog2;

    private BasePopupView buyDialog;

    private MessageDialog upBleDialog;

    /**
     * Guards registerBluetoothReceiver so a repeated initView does not register the receiver
     * twice.
     */
    private boolean isFirst=true;

    private String lianId = "";

    private Vibrator vibrator;

    /**
     * Current countdown; initTime cancels it before creating the next one.
     */
    public CountTimer countTimerView;

    private boolean isFirstrunable=true;
    private boolean changBleIcon=true;
    private String install_time="0";
    private BleTestAdapter bleTestAdapter;
    /**
     * Set when blepwd@zot is missing or malformed. showUpBleDialog does nothing unless it is true,
     * and the renewal dialog's cancel button uses it to choose between the update dialog and
     * closing the screen.
     */
    private boolean isBleError=false;

    SoundPool soundPool;
    int soundID;


    //每隔TIME毫秒重新发送ff同步广播
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Rescheduled first, so the chain continues until removeCallbacks(runnable) is called
            // from initData, Continue_ff, command 42 or onDestroy. tongbu and macAddress must be
            // set, which initData does before posting it. It passes false, so a missing permission
            // does not prompt on every tick.
            handler.postDelayed(this, TIME);
            String uuid5 = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
            KLog.e("参数设置执行ff广播", uuid5);
            uuid_service5 = UUID.fromString(uuid5);
            stopAdvertising();
            startAdvertising(uuid_service5, false);
        }
    };


    //标题栏蓝牙图标闪烁
    Runnable blinkBleIconRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 500 ms and toggles between the two icons, with changBleIcon
            // tracking which one is shown. A matching scan or onDestroy removes it, and
            // TimeOutEvent posts it again.
            isFirstrunable=false;
            handler.postDelayed(this, 500);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(titleBarRightImg!=null){
                        if(changBleIcon){
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                            changBleIcon=false;
                        }else{
                            titleBarRightImg.setImageResource(R.mipmap.icon_lanyawei);
                            changBleIcon=true;
                        }
                    }


                }
            });

        }
    };


    private int mScanTime = 5000;
    /**
     * Advertising timeout passed to AdvertiseSettings; 0 means no timeout.
     */
    private int mTime = 0;

    /**
     * Shared by every start and stop call. On failure it only stops the advertiser, and a later
     * start (for instance the next tick of runnable) tries again.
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
        }
    };
    /**
     * Pending button: 1 stop, 2 down, 3 up, 4 suo, and -1 when nothing awaits acknowledgement.
     */
    private int status = -1;
    private boolean hadA4wifiKeyhash=false;
    /**
     * Last WiFi keyhash handed to bindWifiModule, kept for duplicate detection.
     */
    private String hadA4wifiKeyhashStr="";


    /**
     * Registers BluetoothStateBroadcastReceive on the host activity for adapter state and ACL
     * connect and disconnect actions, reusing an existing instance. unregisterBluetoothReceiver in
     * onDestroy is its counterpart.
     */
    private void registerBluetoothReceiver() {
        if (mReceive == null) {
            mReceive = new BluetoothStateBroadcastReceive();
        }
        IntentFilter intent = new IntentFilter();
        intent.addAction(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intent.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        mActivity.registerReceiver(mReceive, intent);
    }

    private void unregisterBluetoothReceiver() {
        if (mReceive != null) {
            mActivity.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * Re-applies the layout each time the screen returns, so a layout stored under
     * DEVICE_CUSTOM_LAYOUT by another screen shows up; skipped until initData has set bleType.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BleOneFragment");
        if (!TextUtils.isEmpty(bleType)) {
            if (BleTypeUtils.isFourKey(bleType)) {
                controlMode(4);
                keytValue = "4444";
            } else {
                controlMode(3);
                keytValue = "3333";
            }
        }
    }

    /**
     * Plain string events shared across screens. TimeOutEvent marks the controller as lost and
     * restarts the blink. Continue_ff restarts the periodic sync broadcast, removing it first so
     * only one chain runs. Refresh_DeviceInfo resets to door 1 and reloads the attributes.
     */
    @Subscribe
    public void onEvent(String type) {
        switch (type) {
            case "TimeOutEvent":
                KLog.e("倒计时","TimeOutEvent");
                isTimeoutNoFind=true;
                if(handler!=null){
                    handler.postDelayed(blinkBleIconRunnable, 500);
                }
                break;

            case "Continue_ff":
                this.handler.removeCallbacks(runnable);
                handler.post(runnable);
                break;

            case "Refresh_DeviceInfo":
                devNum = "1";
                initData();
                break;
        }
    }


    private void doPush(int status) {
        // lastClickTime moves on every call, but lastStatus resets only after a gap above
        // SPACE_TIME. Example: up at 0 ms pushes (lastStatus 3); up again at 1500 ms is skipped;
        // down at 1800 ms pushes; up at 5000 ms follows a 3200 ms gap, resets lastStatus and
        // pushes.
        long curT = System.currentTimeMillis();
        if (curT - lastClickTime > SPACE_TIME) {
            lastStatus = 0;
        }
        lastClickTime = curT;
        // Pushes only for non-manager users (level not 1), once the manager account is known and
        // when status differs from the last pushed one.
        if (data.getLevel() != 1 && !TextUtils.isEmpty(manageAcc) && status != lastStatus) {
            lastStatus = status;
            PushBean pushBean = new PushBean();
            pushBean.setType("operation_lianba");
            pushBean.setLianbaKeyHash(data.getKeyhash());
            String pushJson = new Gson().toJson(pushBean);
            String title = getString(R.string.caozuotishi);
            String nickName = PreferenceUtil.getPreference_String("NICK_NAME", "");
            String devName = data.getDevNameAttrValue();
            String con = "";
            String IND = "";
            // Multi-door devices append -door to the device name, e.g. -2; only statuses 2 and 3
            // get message text.
            if (mDoorList.size() != 0) {
                IND = "-" + devNum;
            }
            if (status == 2) {
                con=nickName+getString(R.string.push_close)+devName+IND;
            }else if(status == 3){
                con=nickName+getString(R.string.push_open)+devName+IND;
            }
            KLog.e("doPush", manageAcc);
            KLog.e("doPush", title);
            KLog.e("doPush", con);
            KLog.e("doPush", pushJson);
            new OkgoNetwork(mActivity).doPush(manageAcc, title, con,
                    pushJson, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                        @Override
                        public void onSuccess(StringBean bean, String info) {
                        }

                    });
        }




    }

    private String manageAcc;

    private void getManageNum() {
        // Stores the bind-state user as manageAcc on success; until this reply arrives doPush
        // sends nothing.
        new ZYSDKManage(mActivity).getDevBindState(data.getKeyhash(), data.getDevTypeId() + "", new ZYListener.getBindAndOnlineState() {
            @Override
            public void callBackState(boolean isBind, boolean isOnline, boolean isAdmin, String user, int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                    manageAcc = user;
                }
            }
        });

    }

    //授权A4和WIFI模块
    private void authWifiUser(List<ZYAuthUser> list, String test) {
        // Grants each user of the A4 device, except the current phone number, access to the new
        // module test with AuthorityEntity(0). The calls run in parallel, so AddUserNum is not
        // final when this method returns.
        AddUserNum = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getPhoneNum().equals(PreferenceUtil.getPreference_String("USER_MOBILE", ""))) {
                AuthorityEntity authorityEntity = new AuthorityEntity(0);
                new ZYSDKManage(mActivity).authorizeUser(test, list.get(i).getPhoneNum(), authorityEntity, "", new ZYListener.authToUser() {
                    @Override
                    public void callBackAuthUser(ZYAuthUser zyAuthUser, int retcode, String message) {
                        if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                            AddUserNum++;
                        }
                    }
                });
            }
        }
    }


    //设置keyt
    private void setKeyt(String test) {
        // Sets the keyt attribute of module test to 4444; the reply is not checked.
        new ZYSDKManage(mActivity).setDevAttrs(test, "keyt", "4444", new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retInfo) {
            }
        });
    }

    private void findLianBa(String After30month) {
        // Only type 26 asks the server; every other type is treated as active and bought right
        // away. Both branches run getSeverTime after isBuy is set, because it reads isBuy, then
        // post DevActiveBugEvent and call getSeverTime2 for the activity icon.
        if (data.getDevTypeId() == 26) {
            new OkgoNetwork(mActivity).findLianBa(data.getKeyhash(), "", data.getDevTypeId() + "", "", new BeanCallback<Find26DevBean>(mActivity, Find26DevBean.class, true) {
                @Override
                public void onSuccess(Find26DevBean bean, String info) {
                    lianId = bean.getResult().getId();
                    List<Find26DevBean.ResultBean.ActivesBean> actives = bean.getResult().getActives();
                    List<Find26DevBean.ResultBean.OrdersBean> orders = bean.getResult().getOrders();
                    install_time =bean.getResult().getInstall_time();
                    // Saved as JSON under BUY26DEVPARAM for other screens; value and install_time
                    // must both be numeric.
                    Buy26DevParam buyDevParam = new Buy26DevParam(data.getKeyhash(), data.getDevTypeId() + "", Long.valueOf(value),Long.valueOf(install_time));
                    PreferenceUtil.setPreference_String("BUY26DEVPARAM",new Gson().toJson(buyDevParam));
                    // Null or empty actives means not active, and any entry means active.
                    if (actives != null) {
                        if (actives.size() == 0) {
                            isActive = false;
                            showActiveDialog();
                        } else {
                            isActive = true;
                        }
                    } else {
                        isActive = false;
                        showActiveDialog();
                    }

                    // Any order means bought, which shows the renewal button. rtvBuy stays hidden
                    // here; getSeverTime may show it near expiry for unbought devices.
                    if (orders != null) {
                        if (orders.size() == 0) {
                            isBuy = false;
                            rtvBuy.setVisibility(View.GONE);
                            rtvXufei.setVisibility(View.GONE);
                        } else {
                            isBuy = true;
                            rtvBuy.setVisibility(View.GONE);
                            rtvXufei.setVisibility(View.VISIBLE);
                        }
                    } else {
                        isBuy = false;
                        rtvBuy.setVisibility(View.GONE);
                        rtvXufei.setVisibility(View.GONE);
                    }

                    getSeverTime(After30month,value);
                    EventBus.getDefault().post(new DevActiveBugEvent(isActive, isBuy, lianId));
                    if(isBuy){
                        // The listed types never get the WiFi upgrade button; other bought devices
                        // do.
                        if(bleType.equalsIgnoreCase("A0")||bleType.equalsIgnoreCase("A1")||bleType.equalsIgnoreCase("A3")||bleType.equalsIgnoreCase("A7")||bleType.equalsIgnoreCase("B1")||bleType.equalsIgnoreCase("B2")||bleType.equalsIgnoreCase("B0")){
                            rllUpdateWifi.setVisibility(View.GONE);
                        }else {
                            rllUpdateWifi.setVisibility(View.VISIBLE);
                        }
                    }
                    getSeverTime2(regisTime);

                }
            });

        } else {
            isActive = true;
            isBuy = true;
            if(bleType.equalsIgnoreCase("A0")||bleType.equalsIgnoreCase("A1")||bleType.equalsIgnoreCase("A3")||bleType.equalsIgnoreCase("A7")||bleType.equalsIgnoreCase("B1")||bleType.equalsIgnoreCase("B2")||bleType.equalsIgnoreCase("B0")){
                rllUpdateWifi.setVisibility(View.GONE);
            }else {
                rllUpdateWifi.setVisibility(View.VISIBLE);
            }

            getSeverTime(After30month,value);
            EventBus.getDefault().post(new DevActiveBugEvent(isActive, isBuy, lianId));
            getSeverTime2(regisTime);
        }
    }
    /**
     * Loads the fission activity for this device and type, with owner 1 for level-1 users.
     * oldDateByDay is a timestamp threshold from getSeverTime2 and currentTime is server time in
     * milliseconds. A failed request hides the icon.
     */
    private void getActivityIcon(String oldDateByDay,long currentTime){
        String owner="0";
        if(data.getLevel()==1){
            owner="1";
        }
        new OkgoNetwork(mActivity).fissionActvity(data.getKeyhash(), bleType, owner, new BeanCallback<DissionActicityBean>(mActivity, DissionActicityBean.class, false) {
            @Override
            public void onSuccess(DissionActicityBean bean, String s1) {
                activityResult = bean.getResult();
                if (activityResult != null) {
                    mActivity_id = activityResult.getActivity_id();
                    mActivity_info_id = activityResult.getActivity_info_id();
                    mActivity_type = activityResult.getActivity_type();
                    mFission_url = activityResult.getFission_url();
                    mMini_product_id = activityResult.getMini_product_id();
                    mMini_share_img = activityResult.getMini_share_img();
                    mMini_share_name = activityResult.getMini_share_name();
                    // Types 1 and 4 use gif_activity2 and types passing isShowActivity1 show the
                    // icon only once currentTime passes the threshold. Type 1 otherwise leaves
                    // visibility unchanged, while type 4 shows it first. Type 2 uses gif_activity1
                    // and shows it, except type 26 A2/A6 devices that are not bought.
                    if (mActivity_type.equals("1")) {
                        Glide.with(mActivity).asGif().load(R.drawable.gif_activity2).into(ivAcivity);
                        if (BleTypeUtils.isShowActivity1(bleType)) {
                            if (currentTime > Long.valueOf(oldDateByDay)) {
                                ivAcivity.setVisibility(View.VISIBLE);
                            }else{
                                ivAcivity.setVisibility(View.INVISIBLE);
                            }
                        }

                    } else if (mActivity_type.equals("2")) {
                        Glide.with(mActivity).asGif().load(R.drawable.gif_activity1).into(ivAcivity);
                        ivAcivity.setVisibility(View.VISIBLE);
                        if (data.getDevTypeId()==26&&(bleType.equalsIgnoreCase("A2")||bleType.equalsIgnoreCase("A6"))) {
                            if (isBuy) {
                                ivAcivity.setVisibility(View.VISIBLE);
                            }else{
                                ivAcivity.setVisibility(View.INVISIBLE);
                            }
                        }



                    } else if (mActivity_type.equals("4")) {
                        Glide.with(mActivity).asGif().load(R.drawable.gif_activity2).into(ivAcivity);
                        ivAcivity.setVisibility(View.VISIBLE);

                        if (BleTypeUtils.isShowActivity1(bleType)) {
                            if (currentTime > Long.valueOf(oldDateByDay)) {
                                ivAcivity.setVisibility(View.VISIBLE);
                            }else{
                                ivAcivity.setVisibility(View.INVISIBLE);
                            }
                        }





                    }
                }

            }

            @Override
            public void onDefeat(DissionActicityBean bean, String info, String msg) {
                ivAcivity.setVisibility(View.INVISIBLE);
            }
        });
    }


    //获取服务器时间后加载活动图标
    private void getSeverTime2(String regitTime) {
        new OkgoNetwork(mActivity).getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String s) {
                // Server time int_time is in seconds; multiplying by 1000 gives milliseconds, so 5
                // becomes 5000.
                long currentTime = bean.getResult().getInt_time() * 1000L;
                long regisTimeL = Long.valueOf(regitTime);
                TimeUtil.date2TimeStamp(TimeUtil.getOldDateByDay(new Date(regisTimeL), 30, null), "yyyy-MM-dd");

                // The threshold passed on is the registration date moved by 1 through
                // getOldDateByDay, turned into a yyyy-MM-dd timestamp string.
                String after3month = TimeUtil.date2TimeStamp(TimeUtil.getOldDateByDay(new Date(regisTimeL), 1, null), "yyyy-MM-dd");
                getActivityIcon(after3month,currentTime);


            }
        });



    }


    /**
     * Marks IS_SHOW_ACTIVITY1_DEV in preferences, then opens the activity popup, which closes on
     * an outside tap or back press.
     */
    private void showDialogOne(String devName) {
        PreferenceUtil.putBoolean(mActivity, "IS_SHOW_ACTIVITY1_DEV", true);
        new XPopup.Builder(mActivity).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(new CenterPopupActivity1Dev(mActivity, devName, activityResult)).show();
    }
    private void showDialogTwo(String devTypeId) {
        PreferenceUtil.putBoolean(mActivity, "IS_SHOW_ACTIVITY2_DEV", true);
        new XPopup.Builder(mActivity).dismissOnTouchOutside(true).dismissOnBackPressed(true).asCustom(new CenterPopupActivity2Dev(mActivity, devTypeId, activityResult)).show();
    }

    private void buyDevChargeNo(String strTime3) {
    }

    /**
     * Checks for a paid renewal that is not yet reflected. equipment_aging (yyyy-MM-dd) moved by
     * activeTime through getOldDateByDay gives the renewed end; if that timestamp is later than
     * value2, the current expiry, the charge id goes to buyDevChargeNo. Failures are ignored.
     */
    private void getLastRenewal(String value2) {
        new OkgoNetwork(mActivity).getLastRenewal(data.getKeyhash(), new BeanCallback<LastRenewalBean>(mActivity, LastRenewalBean.class, false) {
            @Override
            public void onSuccess(LastRenewalBean bean, String msg) {
                LastRenewalBean.ResultBean result = bean.getResult();
                String equipment_aging = result.getEquipment_aging();
                int activeTime = result.getActiveTime();
                String chargeId = result.getChargeId();
                String stamp = TimeUtil.date2TimeStamp(equipment_aging, "yyyy-MM-dd");
                String oldDateByDay = TimeUtil.getOldDateByDay(new Date(Long.valueOf(stamp)), activeTime, null);
                String s = TimeUtil.date2TimeStamp(oldDateByDay, "yyyy-MM-dd");
                KLog.e("续费后时间戳",s);
                KLog.e("设备到期的时间戳",value2);
                if(Long.valueOf(s)>Long.valueOf(value2)){
                    KLog.e("支付成功未续费","-----------------------支付成功未续费");
                    buyDevChargeNo(chargeId);
                }

            }

            @Override
            public void onDefeat(LastRenewalBean bean, String msg, String catchMsg) {
            }
        });
    }


    //获取服务器时间
    private void getSeverTime(String After30month,String value3) {
        new OkgoNetwork(mActivity).getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String s) {
                // Server time, not the phone clock, decides expiry, so changing the device time
                // does not change this check.
                long currentTime = bean.getResult().getInt_time() * 1000L;
                KLog.e("当前时间",currentTime+"服务器");

                // Past expiry, bought devices set isExpire and get the renewal dialog, and
                // unbought ones get the buy popup. Otherwise any of the three dialogs still open
                // are closed and showUpBleDialog may appear for flagged devices.
                if(currentTime>Long.valueOf(value3)){
                    if(isBuy){
                        isExpire=true;
                        showRenewalDialog();
                    }else{
                        showBuyDialog();
                    }

                }else{
                    if (buyDialog != null && buyDialog.isShow()) {
                        buyDialog.dismiss();
                    }
                    if (messageDialog != null && messageDialog.isShow()) {
                        messageDialog.dismiss();
                    }
                    if (messageDialog2 != null && messageDialog2.isShow()) {
                        messageDialog2.dismiss();
                    }
                    showUpBleDialog();
                }


                String addTime = "";
                KLog.e("addTime",PreferenceUtil.getString(AppApplication.getInstances(), "DEV_ADD_TIME" + data.getKeyhash(), "")+"s");
                // With an add time: if it is not earlier than now, the label shows once past
                // After30month, with remaining days inside the last 7 days. If more than 7 days
                // have passed since adding, the same applies, and unbought type 26 sees remaining
                // days earlier. Otherwise the label shows and the renewal button hides.
                if(!TextUtils.isEmpty(addTime)){
                    long addTimeL = Long.valueOf(addTime);
                    if(addTimeL>=currentTime){
                        if (currentTime > Long.valueOf(After30month)) {
                            tvTime.setVisibility(View.VISIBLE);
                            llTime.setVisibility(View.VISIBLE);
                            if(currentTime>TimeUtil.getOldDate(new Date(Long.valueOf(value3)),-7,null)){
                                long l = TimeUtil.dateDiff2(currentTime, Long.valueOf(value3));
                                tvTime.setText(getString(R.string.shengyuyouxiaoqi_)+l+getString(R.string.tian));
                            }

                        } else {
                            tvTime.setVisibility(View.GONE);
                            llTime.setVisibility(View.INVISIBLE);
                        }

                    }else if(currentTime>Long.valueOf(TimeUtil.getOldDate(new Date(Long.valueOf(addTime)),7,null))){
                        if (currentTime > Long.valueOf(After30month)) {
                            tvTime.setVisibility(View.VISIBLE);
                            llTime.setVisibility(View.VISIBLE);
                            if(currentTime>TimeUtil.getOldDate(new Date(Long.valueOf(value3)),-7,null)){
                                long l = TimeUtil.dateDiff2(currentTime, Long.valueOf(value3));
                                tvTime.setText(getString(R.string.shengyuyouxiaoqi_)+l+getString(R.string.tian));
                            }
                        } else {
                            tvTime.setVisibility(View.GONE);
                            llTime.setVisibility(View.INVISIBLE);
                            if(data.getDevTypeId()==26){
                                if(!isBuy){
                                    tvTime.setVisibility(View.VISIBLE);
                                    llTime.setVisibility(View.VISIBLE);
                                   long l = TimeUtil.dateDiff2(currentTime, Long.valueOf(value3));
                                    tvTime.setText(getString(R.string.shengyuyouxiaoqi_)+l+getString(R.string.tian));
                                }

                            }
                        }
                    }else{
                        tvTime.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        rtvXufei.setVisibility(View.GONE);
                    }
                }else{
                    // Without an add time: past After30month the label shows remaining days from
                    // dateDiff2, and within 10 days of expiry an unbought device also gets the buy
                    // button. Before that the label hides, except unbought type 26, which shows
                    // the expiry date.
                    KLog.e("s1s1s1s1",After30month);
                    KLog.e("s1s1s1s1",currentTime+"");
                    if (currentTime > Long.valueOf(After30month)) {
                        tvTime.setVisibility(View.VISIBLE);
                        llTime.setVisibility(View.VISIBLE);
                        if(currentTime>TimeUtil.getOldDate(new Date(Long.valueOf(value3)),-10,null)){
                            if(!isBuy){
                                rtvBuy.setVisibility(View.VISIBLE);
                            }
                        }
                        long l = TimeUtil.dateDiff2(currentTime, Long.valueOf(value3));
                        tvTime.setText(getString(R.string.shengyuyouxiaoqi_)+l+getString(R.string.tian));
                    } else {
                        tvTime.setVisibility(View.GONE);
                        llTime.setVisibility(View.INVISIBLE);
                        if(data.getDevTypeId()==26){
                            if(!isBuy){
                                tvTime.setVisibility(View.VISIBLE);
                                llTime.setVisibility(View.VISIBLE);
                                String strTime3 = TimeUtil.getStrTime3(value3);
                                tvTime.setText(mActivity.getString(R.string.shebeiyouxiaoqizhi) + strTime3);
                            }

                        }

                    }
                }


            }
        });

    }



    /**
     * Purchase popup that neither an outside tap nor back closes. It is kept in buyDialog so
     * getSeverTime can close it once the device is no longer expired.
     */
    private void showBuyDialog() {
        Buy26DevParam buyParam = new Buy26DevParam(data.getKeyhash(), data.getDevTypeId() + "", Long.valueOf(value),Long.valueOf(install_time));
        buyDialog = new XPopup.Builder(mActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).
                asCustom(new CenterPopupBuyView(mActivity,  buyParam,bleType,data.getLevel())).show();

    }



    /**
     * Non-cancelable three-button dialog. The ok button opens renewal. Cancel shows the update
     * dialog for devices flagged by isBleError and closes the screen otherwise. The third button
     * opens ScanBleResultActivity with this type and keyhash.
     */
    private void showRenewalDialog() {
        String message = getString(R.string.dangqianshebeiyouxiaoqiqingxufei);
        String string = getString(R.string.prompt);
        String string1 = getString(R.string.xufei);
        String string2 = getString(R.string.cancel);
        String string3 = getString(R.string.lianxi_kefu);
        new MessageDialog(string, message, string1,string2,string3).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                SingleDevRenewalActivity.Launch(mActivity,data,"");
                return false;
            }
        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                if(isBleError){
                    showUpBleDialog();
                }else{
                    mActivity.baseFinish();
                }
                return false;
            }
        }).setOtherButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                ScanBleResultActivity.Launch(bleType, mActivity, data.getKeyhash(), mActivity.getString(R.string.shebeiyiguoqi), "", data.getDevTypeId() + "", "", "",0);
                return false;
            }
        }).setCancelable(false).show();

    }




    private void showActiveDialog() {
    }

    //绑定A4广播出的wifi模块
    private void bindWifiModule(String keyhash) {
        // Binds the keyhash decoded from the scan as a type 22 device. On success three steps
        // start: linking it to this A4 on the server, saving the add time in milliseconds under
        // DEV_ADD_TIME + keyhash, and registering it through addLianBa. On failure the wait dialog
        // is dismissed.
        new ZYSDKManage(mActivity).bindDev(keyhash, "22", new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retInfo) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retInfo)) {
                    bindA4AndWifi(keyhash,data.getKeyhash());
                    PreferenceUtil.putString(AppApplication.getInstances(), "DEV_ADD_TIME" + keyhash, "" + System.currentTimeMillis());
                    addLianBa(keyhash, "22");
                } else {
                    WaitDialog.dismiss();
                }
            }
        });

    }

    private void addLianBa(String test, String devTypeId) {
        // Reads the new module's expiry and registers the module with the server using it; without
        // an expire_time@zot attribute nothing is sent.
        new ZYSDKManage(mActivity).getDevAttrList(test, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int i, String s) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, i, s)) {
                    if (deviceInfoEntity != null) {
                        HashMap<String, DeviceAttr> attrs = deviceInfoEntity.getAttrs();
                        DeviceAttr deviceAttr2 = attrs.get("expire_time@zot");
                        if (deviceAttr2 != null) {
                            String value = deviceAttr2.getValue();
                            new OkgoNetwork(mActivity).AddLianBa(test, "", devTypeId, value, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                                @Override
                                public void onSuccess(StringBean bean, String info) {
                                }
                            });
                        }

                    }
                }
            }
        });
    }


    //绑定wifi模块到自己的a4
    private void bindA4AndWifi(String wifiKeyhash, String A4Keyhash) {
        // After addEoCon succeeds, stores the A4 keyhash under A4_WIFI_KEYHASH + wifi keyhash and
        // this bleType under BLEWIFI_BLETYPE + A4 keyhash, then names the module.
        new OkgoNetwork(mActivity).addEoCon(wifiKeyhash, A4Keyhash, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String info) {
                PreferenceUtil.putString(mActivity, "A4_WIFI_KEYHASH" + wifiKeyhash, A4Keyhash);
                PreferenceUtil.putString(mActivity, "BLEWIFI_BLETYPE" + A4Keyhash, bleType);
                setWifiKeyName(wifiKeyhash);
            }
        });

    }

    private void setWifiKeyName(String test) {
        // Last step of the binding chain: gives the module this device's name. On success it
        // dismisses the wait dialog, refreshes the home list, sets keyt, copies users through
        // getAuth, closes this screen and opens AddDevWifiHelpActivity.
        new ZYSDKManage(mActivity).setDevAttrs(test, "devname@zot", data.getDevNameAttrValue(), new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retInfo) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retInfo)) {
                    WaitDialog.dismiss();
                    EventBus.getDefault().post("Refresh_HomeFragment");

                    setKeyt(test);
                    getAuth(test);
                    ToastUtil.showToast(getString(R.string.wifimokuaitianjiachenggong));

                    mActivity.baseFinish();
                    AddDevWifiHelpActivity.Launch(mActivity, test, "1");

                }
            }
        });

    }

    private void getAuth(String test) {
        // Reads the users of this device, not of the module, so authWifiUser can give the module
        // the same users.
        new ZYSDKManage(mActivity).getUserList(data.getKeyhash(), new ZYListener.getUserList() {
            @Override
            public void callBackUserList(List<ZYAuthUser> authUsers, List<ZYTempUser> tempUsers, int retcode, String message) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                    authWifiUser(authUsers, test);
                }
            }
        });
    }

    /**
     * The four-character command follows e200 in the first group, so command 0037 gives e2000037.
     * For 0035 and 0036 the two ciphertext groups are 0000-0000 instead. The local command shadows
     * the field, so this path leaves the scan handler's pending command alone.
     */
    @Subscribe
    public void onEvent(BleArgsSetEvent event) {
        // Events can arrive before initView has read data.
        if (data == null) {
            return;
        }
        String command = event.getCommand();

        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String mac0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String macbefore4 = macAddress.substring(4, 8);
            String macbehind = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] mm = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for (int i = 0; i < strings.length; i++) {
                mm[i] = Integer.valueOf(strings[i], 16);
            }
            String encrypted = BluetoothUtils.anlinEncrypt(mm, key4End);
            if (encrypted.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", encrypted);
                return;
            }

            KLog.e("加密前", tb32_40 + "");
            KLog.e("加密后", encrypted + "");

            tongbu = encrypted;
            String enc0_4 = encrypted.substring(0, 4);
            String enc4_8 = encrypted.substring(4, 8);
            String rece42_44 = receiveByte31.substring(42, 44);
            String rece60_62 = receiveByte31.substring(60, 62);
            //拼接
            String uuidString = "";
            if (command.equals("0035") || command.equals("0036")) {
                uuidString = "e200" + command + "-0000-0000-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;
            } else {
                uuidString = "e200" + command + "-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;
            }
            KLog.e("参数设置", uuidString);
            UUID uuidDown2 = UUID.fromString(uuidString);
            stopAdvertising();
            startAdvertising(uuidDown2,true);
        } else {
            if(!mActivity.hasLocationAndBlueToothPermissions()){
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));


        }
    }


    /**
     * The first group is e2 + arg1 + arg2 + arg number, each two characters so the group stays
     * eight long. With getArg1 00, getArg2 33 and getArgNumber 01 it reads e2003301. The rest is
     * derived as for the control buttons.
     */
    @Subscribe
    public void onEvent(BleNewArgsSetEvent event) {
        if (data == null) {
            return;
        }
        String byte11_13 = event.getArgNumber();
        String byte14_15 = event.getArg1();
        String byte15_16 = event.getArg2();


        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String mac0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String macbefore4 = macAddress.substring(4, 8);
            String macbehind = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] mm = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for (int i = 0; i < strings.length; i++) {
                mm[i] = Integer.valueOf(strings[i], 16);
            }
            String encrypted = BluetoothUtils.anlinEncrypt(mm, key4End);
            if (encrypted.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", encrypted);
                return;
            }

            KLog.e("加密前", tb32_40 + "");
            KLog.e("加密后", encrypted + "");

            tongbu = encrypted;
            String enc0_4 = encrypted.substring(0, 4);
            String enc4_8 = encrypted.substring(4, 8);
            String rece42_44 = receiveByte31.substring(42, 44);
            String rece60_62 = receiveByte31.substring(60, 62);
            //拼接
            String uuidString = "";
            uuidString = "e2" + byte14_15 + byte15_16 + byte11_13 + "-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;

            KLog.e("参数设置", uuidString);
            UUID uuidDown2 = UUID.fromString(uuidString);
            stopAdvertising();
            startAdvertising(uuidDown2,true);
        } else {
            if(!mActivity.hasLocationAndBlueToothPermissions()){
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));


        }

    }


    @Subscribe
    public void onEvent(BleNewDevArgEvent event) {
        if (event == null) {
            return;
        }

        // Kept in fields, so the scan handler can forward BlePairCallBackEvent for this command
        // until it is acknowledged or replaced.
        command = event.getCommand();
        test = event.getTest();
        // Command 42 stops the periodic ff broadcast so the command advertisement is not replaced
        // every 10 seconds; Continue_ff restarts it.
        if(command.equals("42")){
            this.handler.removeCallbacks(runnable);
        }

        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            String mac0_4 = macAddress.substring(0, 4);
            String rece16_18 = receiveByte31.substring(16, 18);
            String rece18_20 = receiveByte31.substring(18, 20);
            String macbefore4 = macAddress.substring(4, 8);
            String macbehind = macAddress.substring(8, 12);
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] mm = new int[4];
            KLog.e("tb32_40", tb32_40);
            KLog.e("rece16_18", rece16_18);
            KLog.e("rece18_20", rece18_20);
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for (int i = 0; i < strings.length; i++) {
                mm[i] = Integer.valueOf(strings[i], 16);
            }
            String encrypted = BluetoothUtils.anlinEncrypt(mm, key4End);
            if (encrypted.length() < 8) {
                ToastUtil.showToast("操作太频繁啦");
                KLog.e("加密错误", encrypted);
                return;
            }

            KLog.e("加密前", tb32_40 + "");
            KLog.e("加密后", encrypted + "");

            tongbu = encrypted;
            String enc0_4 = encrypted.substring(0, 4);
            String enc4_8 = encrypted.substring(4, 8);
            String rece42_44 = receiveByte31.substring(42, 44);
            String rece60_62 = receiveByte31.substring(60, 62);
            //拼接
            String byte16_18 = event.getDoorNum();
            String uuidString = "";
            // The first group is 00 + command twice + door number. Command 33 with door 01 gives
            // 00333301.
            uuidString = "00" + command + command + byte16_18 + "-" + enc0_4 + "-" + enc4_8 + "-" + mac0_4 + "-" + macbefore4 + macbehind + rece18_20 + rece16_18;

            KLog.e("参数设置", uuidString);
            UUID uuidDown2 = UUID.fromString(uuidString);
            stopAdvertising();
            startAdvertising(uuidDown2,true);
        } else {
            if(!mActivity.hasLocationAndBlueToothPermissions()){
                EventBus.getDefault().post("Request_Permissions");
            }
            ToastUtil.showToast(getString(R.string.weisousuodaolianba));


        }


    }

    /**
     * Re-broadcasts the ff sync UUID. With a scan record the ciphertext is derived afresh from
     * record characters 32–40, but tongbu is left unchanged. Without a record the stored tongbu is
     * reused, and with no tongbu or MAC nothing is sent.
     */
    private void sendFF() {

        if (!TextUtils.isEmpty(receiveByte31)) {
            String tb32_40 = receiveByte31.substring(32, 40);
            int[] mm = new int[4];
            String[] strings = BluetoothUtils.stringToArray(tb32_40);
            for (int i = 0; i < strings.length; i++) {
                mm[i] = Integer.valueOf(strings[i], 16);
            }
            String encrypted = BluetoothUtils.anlinEncrypt(mm, key4End);
            String encHead = encrypted.substring(0, 4);
            String encTail = encrypted.substring(4);
            String macbefore4 = macAddress.substring(0, 4);
            String macbehind = macAddress.substring(4);
            String uuid5 = "000000ff-" + encHead + "-" + encTail + "-" + macbefore4 + "-" + macbehind + "0002";
            KLog.e("uuid5", uuid5 + "");
            uuid_service5 = UUID.fromString(uuid5);
            stopAdvertising();
            startAdvertising(uuid_service5,true);
        } else {
            if (!TextUtils.isEmpty(tongbu) && !TextUtils.isEmpty(macAddress)) {
                String uuid5 = "000000ff-" + tongbu.substring(0, 4) + "-" + tongbu.substring(4) + "-" + macAddress.substring(0, 4) + "-" + macAddress.substring(4) + "0002";
                KLog.e("uuid5", uuid5 + "");
                uuid_service5 = UUID.fromString(uuid5);
                stopAdvertising();
                startAdvertising(uuid_service5,true);
            }
        }
    }


    /**
     * Pending four-key command from BleNewDevArgEvent; the scan handler clears it only after a 39
     * acknowledgement.
     */
    private String command;


    /**
     * Replaces any running countdown with a new one of time milliseconds that ticks every 1000 ms.
     */
    private void initTime(int time) {
        if (countTimerView != null) {

            countTimerView.cancel();

        }

        countTimerView = new CountTimer(time, 1000, mActivity);
        countTimerView.start();

    }


    /**
     * Only for devices flagged by isBleError; confirming opens UpdateBlePwdActivity for this
     * keyhash.
     */
    private void showUpBleDialog() {
        if(!isBleError){
            return;
        }
            String title = getString(R.string.prompt);
            String message = getString(R.string.lanyashebeiyichangshifougengxin);
            String okText = getString(R.string.confirm);
            String cancelText = getString(R.string.cancel);

            new MessageDialog(title, message, okText, cancelText).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                @Override
                public boolean onClick(MessageDialog baseDialog, View v) {
                    UpdateBlePwdActivity.Launch(mActivity, data.getKeyhash());
                    return false;
                }
            }).show();

    }

    /**
     * Analytics event operationDoor1 through MobclickAgent, carrying the action label and the
     * current hour.
     */
    private void sendEventToUmeng(String type){
        Map<String, Object> value = new HashMap<>();
        value.put("type", type);
        value.put("time",TimeUtil.getHour()+"点");
        MobclickAgent.onEventObject(mActivity,"operationDoor1" , value);
    }


    /**
     * Analytics event devType with type id, type code and keyhash, sent once per successful
     * attribute parse.
     */
    private void sendDevTypeToUmeng(String devTypeId,String devType,String keyhash){
        Map<String, Object> value = new HashMap<>();
        value.put("devTypeId", devTypeId);
        value.put("devType",devType);
        value.put("keyhash", keyhash);

        MobclickAgent.onEventObject(mActivity,"devType" , value);
    }

    private void isCanClock() {
    }







    /**
     * Releases any earlier pool first, since initView can run again on reconnect.
     */
    private void initSound() {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().build();
            soundID = soundPool.load(mActivity, R.raw.qipao, 1);

    }

    /**
     * Plays the loaded sound only if the boolean preference keyed by the current ZY_USERID is
     * true; it is off by default.
     */
    private void playSound(){
        String id = PreferenceUtil.getPreference_String("ZY_USERID", "");
        boolean anim_switch = PreferenceUtil.getBoolean(mActivity,id,false);
        if(anim_switch){
            soundPool.play(soundID,0.9f,0.9f,0,0,1f);
        }


    }

    /**
     * Bottom bar. Most entries switch pages of the DriveRigActivity host (3, 2 and 1). The timer
     * entry is refused for types isCanUpdateWifiInt accepts, for non-managers and for inactive
     * devices; the inactive case also opens ScannerActivity.
     */
    @OnClick({R.id.tv_dingshi, R.id.tv_fenxiang, R.id.tv_rizhi, R.id.tv_shezhi})
    public void onClickBottom(View view) {
        switch (view.getId()) {
            case R.id.tv_shezhi:
                ((DriveRigActivity) getActivity()).cutPos(3);
                break;
            case R.id.tv_rizhi:
                ((DriveRigActivity) getActivity()).cutPos(2);
                break;
            case R.id.tv_dingshi:
                if(BleTypeUtils.isCanUpdateWifiInt(data.getDevTypeId())){
                    ToastUtil.showToast(getString(R.string.gaishebeibunengcaozuo));
                    return;
                }

                if(data.getLevel()!=1){
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                if(!isActive){

                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity,"4",lianId);
                    return;
                }
                TimerSwitchActivity.Launch(mActivity,data);
                break;
            case R.id.tv_fenxiang:
                ((DriveRigActivity) getActivity()).cutPos(1);
                break;
        }

    }


    /**
     * Updates the title when another screen renames the device; empty names are ignored.
     */
    @Subscribe
    public void onEvent(RefreshDevceEvent deviceNameEvent) {
        if (deviceNameEvent != null) {
            String deviceName = deviceNameEvent.getDeviceName();
            if (!TextUtils.isEmpty(deviceName)) {
                titleBarTitle.setText(deviceName);
            }

        }


    }





}
