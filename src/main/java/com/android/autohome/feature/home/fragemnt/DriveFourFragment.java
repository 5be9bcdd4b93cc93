/*
 * Shows the management screen for one device, taken from the host activity's intent, and turns
 * each row tap into a new screen or into SDK and HTTP calls. initView reads the DeviceInfoEntity
 * and an optional second keyhash, hides rows by device type and restores two switch states.
 * getDevAttr fills the expiry and Wi-Fi text, and onResume refetches it together with the
 * activation and purchase flags that gate most clicks. EventBus handlers fill shared fields such
 * as pairValue, devNum, keytValue, keyEnd and bleType, which onViewClicked reads later. Delete and
 * reset chains call the SDK, clear the stored Wi-Fi keyhash, post "Refresh_HomeFragment" and
 * finish the host activity.
 */
package com.android.autohome.feature.home.fragemnt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.dev26.GoodsDetail26Activity;
import com.android.autohome.feature.home.BleArgsSettingActivity;
import com.android.autohome.feature.home.BleSettingA1Activity;
import com.android.autohome.feature.home.BleSettingActivity;
import com.android.autohome.feature.home.ChangeIconActivity;
import com.android.autohome.feature.home.CustomLayoutActivity;
import com.android.autohome.feature.home.DriveRigActivity;
import com.android.autohome.feature.home.ModifyDoorNameActivity;
import com.android.autohome.feature.home.PairCameraActivity;
import com.android.autohome.feature.home.TimerSwitchActivity;
import com.android.autohome.feature.home.bean.Find26DevBean;
import com.android.autohome.feature.home.blue.BleCheckActivity;
import com.android.autohome.feature.home.blue.BleClockListActivity;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.door.DevQrActivity;
import com.android.autohome.feature.home.door.DoorWifiActivity;
import com.android.autohome.feature.home.door.SelectCotrollerCodeModeActivity;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.feature.home.event.RefreshDevNumEvent;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.feature.mine.renewal.SingleDevRenewalActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Takes its device input from the host activity's intent and from posted events rather than from
 * fragment arguments, so several fields keep defaults until those events arrive.
 */
public class DriveFourFragment extends BaseFragment {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name_right)
    ImageView ivNameRight;
    @BindView(R.id.relativelayout_azsz)
    RelativeLayout relativelayoutAzsz;
    @BindView(R.id.relativelayout_wifi)
    RelativeLayout relativelayoutWifi;
    @BindView(R.id.relativelayout_tsy)
    RelativeLayout relativelayoutTsy;
    @BindView(R.id.relativelayout_add_wifi)
    RelativeLayout relativelayoutAddWifi;

    @BindView(R.id.relativelayout_ghtb)
    RelativeLayout relativelayoutGhtb;
    @BindView(R.id.relativelayout_bjsz)
    RelativeLayout relativelayoutBjsz;
    @BindView(R.id.relativelayout_yk)
    RelativeLayout relativelayoutYk;
    @BindView(R.id.relativelayout_ble_setting)
    RelativeLayout relativelayoutBleSetting;
    /**
     * Slot number held as a one-digit string; click handlers parse it with Integer.valueOf and use
     * value minus one as an index into the four-character pairValue and keytValue, so only "1" to
     * "4" index safely. It is never set to null here, because RefreshDevNumEvent falls back to
     * "1".
     */
    private String devNum = "1";
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.rt_delete)
    RoundTextView rtDelete;

    @BindView(R.id.relativelayout_dskg)
    RelativeLayout relativelayoutDskg;
    @BindView(R.id.relativelayout_sbm)
    RelativeLayout relativelayoutSbm;
    @BindView(R.id.relativelayout_lydk)
    RelativeLayout relativelayoutLydk;
    @BindView(R.id.relativelayout_check)
    RelativeLayout relativelayoutCheck;
    @BindView(R.id.relativelayout_ble_xianwei_new)
    RelativeLayout relativelayoutBleXianweiNew;
    @BindView(R.id.tv_ble_setting)
    TextView tvBleSetting;
    @BindView(R.id.tv_ble_setting_xianwei)
    TextView tvBleSettingXianwei;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rt_delete_door)
    RoundTextView rtDeleteDoor;
    @BindView(R.id.relativelayout_pair_camera)
    RelativeLayout relativelayoutPairCamera;
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.relativelayout_qr)
    RelativeLayout relativelayoutQr;

    @BindView(R.id.relativelayout_offline)
    RelativeLayout relativelayoutOffline;
    @BindView(R.id.sb_offline)
    SwitchButton sbOffline;//离线开门
    @BindView(R.id.relativelayout_validity)
    RelativeLayout relativelayoutValidity;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;

    /**
     * Set once in initView from the "data" intent extra; almost every handler and callback
     * dereferences it, so initView has to run before any click or SDK callback.
     */
    private DeviceInfoEntity data;
    private int devTypeId;
    /**
     * One character per slot, default "0111". Both the pair-camera and delete-door branches refuse
     * a slot whose character is "1", and deleting a slot writes "1" into it through setPair.
     */
    private String pairValue = "0111";
    /**
     * Optional second keyhash from the intent. When it is non-empty, delete and reset also remove
     * that device, the offline switch reads its state under it, and the remote branch can launch
     * with it instead of the main keyhash.
     */
    private String a4BleKeyHash;
    /**
     * One character per slot, default "3333"; the RefreshDevNumEvent handler reads the character
     * at the current slot to choose keyboardNum.
     */
    private String keytValue = "3333";
    /**
     * Only assigned in initView when BleTypeUtils.isCanUpdateWifiInt accepts the device type;
     * startAdvertising uses it without a null check, so advertising depends on that branch having
     * run.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private AdvertiseSettings mAdvertiseSettings;
    private AdvertiseData mAdvertiseData;
    private AdvertiseData mScanResponseData;
    private BluetoothLeAdvertiser mBluetoothLeAdvertiser;
    private BluetoothManager mBluetoothManager;
    /**
     * Set by RefreshByte31Event; unbindBle slices characters 0 to 12, so it needs at least 12
     * characters there.
     */
    private String macAddress;
    /**
     * Starts as "" so the equalsIgnoreCase calls in onViewClicked can run before any
     * RefreshByte31Event has arrived.
     */
    private String bleType = "";
    /**
     * Holds up to four integers parsed from keyEnd in unbindBle; a keyEnd that splits into more
     * than four parts would overflow this array.
     */
    int[] key4End = new int[4];
    private String keyEnd;
    /**
     * Hex string from RefreshByte31Event; unbindBle reads up to character 40, so it must be at
     * least 40 characters long.
     */
    private String receiveByte31;
    /**
     * Scratch list rebuilt from pairValue in the pair-camera and delete-door branches; it is
     * cleared before each use, so no state carries over between taps.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Either 3 or 4, chosen from keytValue when a RefreshDevNumEvent arrives, and passed on to
     * CustomLayoutActivity.
     */
    private int keyboardNum = 3;
    /**
     * Id returned by the type-26 status request; it stays null until that request succeeds, and
     * the gates pass it to ScannerActivity.
     */
    private String lianBaId;
    /**
     * Advertising timeout in milliseconds; the Android framework treats 0 as no time limit.
     */
    private int mTime = 0;
    /**
     * Raw expire_time@zot value kept for the purchase parameters in the add-Wi-Fi branch; it stays
     * null when that attribute is missing.
     */
    private String value;

    /**
     * The Bundle stays empty because the fragment reads its device from getActivity().getIntent()
     * in initView.
     */
    public static DriveFourFragment newInstance() {
        Bundle args = new Bundle();
        DriveFourFragment fragment = new DriveFourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keys the voice preference on the stored ZY_USERID string, so each user id keeps its own
     * on/off state.
     */
    @Override
    protected void initData() {
        boolean preference_boolean = PreferenceUtil.getBoolean(mActivity, PreferenceUtil.getPreference_String("ZY_USERID", ""), false);
        // The saved state is restored before the listener is attached, so this setChecked call
        // does not trigger a write back to preferences.
        if (preference_boolean) {
            sbVoice.setChecked(true);
        } else {
            sbVoice.setChecked(false);
        }
        sbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    PreferenceUtil.putBoolean(mActivity, PreferenceUtil.getPreference_String("ZY_USERID", ""), true);
                } else {
                    PreferenceUtil.putBoolean(mActivity, PreferenceUtil.getPreference_String("ZY_USERID", ""), false);
                }
            }
        });
    }


    /**
     * Asks the SDK for the device attributes and fills the expiry and Wi-Fi labels. It runs from
     * initView, onResume and the "Refresh_DeviceInfo" event, so the labels follow later server
     * changes.
     */
    private void getDevAttr() {
        new ZYSDKManage(mActivity).getDevAttrList(data.getKeyhash(), new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity bean, int retcode, String retmsg) {
                // The callback can arrive after the user has left. These checks stop view updates
                // and getString on a finishing activity or detached fragment, and
                // ZYerrorCodeUtils.isSuccess must also accept the code.
                if (mActivity != null && !mActivity.isFinishing() && isAdded() && ZYerrorCodeUtils.isSuccess(mActivity, retcode, retmsg)) {
                    if (bean != null) {
                        HashMap<String, DeviceAttr> zjtb3Elec = bean.getAttrs();
                        DeviceAttr zjLong = zjtb3Elec.get("expire_time@zot");
                        if (zjLong != null) {
                            // Kept in the field as well as shown, because the add-Wi-Fi purchase
                            // path later passes this raw value on.
                            value = zjLong.getValue();
                            String strTime3 = TimeUtil.getStrTime3(value);
                            tvValidityTime.setText(strTime3);
                        }
                        DeviceAttr wifissid = zjtb3Elec.get("wifissid@zot");
                        if (wifissid != null) {
                            // This local shadows the field, so the Wi-Fi name does not overwrite
                            // the stored expiry value.
                            String value = wifissid.getValue();
                            // An empty SSID leaves the label as it was instead of showing a bare
                            // prefix.
                            if (!TextUtils.isEmpty(value)) {
                                tvWifiName.setText(getString(R.string.dangqianwifi_) + value);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads the intent, hides rows by type, shows the name and icon, starts the attribute fetch
     * and restores the offline switch. A missing "data" extra makes data null, and the next line
     * then throws.
     */
    @Override
    protected void initView(Bundle bundle) {
        titleBarTitle.setText(R.string.device_manager_four_title);
        Intent intent = getActivity().getIntent();
        data = (DeviceInfoEntity) intent.getSerializableExtra("data");
        devTypeId = data.getDevTypeId();
        a4BleKeyHash = intent.getStringExtra("a4BleKeyHash");

        KLog.e("devTypeIdss", devTypeId + "");
        // For types this helper accepts, the Bluetooth adapter is fetched and five rows are
        // hidden. The RefreshByte31Event handler can show the remote and Wi-Fi rows again later.
        if (BleTypeUtils.isCanUpdateWifiInt(devTypeId)) {
            mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
            relativelayoutPairCamera.setVisibility(View.GONE);
            relativelayoutWifi.setVisibility(View.GONE);
            relativelayoutYk.setVisibility(View.GONE);
            relativelayoutDskg.setVisibility(View.GONE);
            relativelayoutAzsz.setVisibility(View.GONE);
        }
        // Type 24 also loses the Wi-Fi row, but a later RefreshByte31Event whose bleType passes
        // isHaveWifi shows it again.
        if (devTypeId == 24) {
            relativelayoutWifi.setVisibility(View.GONE);
        }

        //管理员且为蓝牙设备时隐藏该选项
        if (data.getLevel() == 1 && BleTypeUtils.isContainsBle(devTypeId)) {
            relativelayoutLydk.setVisibility(View.GONE);
        }

        // The whole entity is serialized with Gson only to log it.
        String dataJson = new Gson().toJson(data);
        KLog.e("数据", dataJson);
        String devNameAttrValue = data.getDevNameAttrValue();
        tvName.setText(devNameAttrValue);
        // With no dev_head_protrait@zot attribute the placeholder mipmap is shown; otherwise
        // ImageUtil loads the value with the same placeholder as fallback.
        DeviceAttr front = data.getAttrs().get("dev_head_protrait@zot");
        if (front == null) {
            ivIcon.setImageResource(R.mipmap.xh_add_door);
        } else {
            ImageUtil.loadImage(front.getValue(), ivIcon, R.mipmap.xh_add_door);
        }
        getDevAttr();


        // The offline row is hidden, yet its switch is still restored and given a listener below,
        // so the stored value stays in sync.
        relativelayoutOffline.setVisibility(View.GONE);
        String mobile = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        // The key is "USER_MOBILE" plus the mobile, plus "OFFLINE_KEYHASH" plus a keyhash. For
        // mobile "M" and a4BleKeyHash "K" it reads USER_MOBILEMOFFLINE_KEYHASHK; with no
        // a4BleKeyHash the device keyhash is used instead.
        if (!TextUtils.isEmpty(a4BleKeyHash)) {
            Boolean preference_boolean = PreferenceUtil.getBoolean(mActivity, "USER_MOBILE" + mobile + "OFFLINE_KEYHASH" + a4BleKeyHash, false);
            sbOffline.setChecked(preference_boolean);
        } else {
            Boolean preference_boolean = PreferenceUtil.getBoolean(mActivity, "USER_MOBILE" + mobile + "OFFLINE_KEYHASH" + data.getKeyhash(), false);
            sbOffline.setChecked(preference_boolean);
        }

        // The listener always builds its key from data.getKeyhash(), the same key the else branch
        // above reads.
        sbOffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //保存是否开启了离线开门功能
                PreferenceUtil.putBoolean(mActivity, "USER_MOBILE" + mobile + "OFFLINE_KEYHASH" + data.getKeyhash(), isChecked);
            }
        });
    }

    /**
     * Routes each row tap by view id. Most branches first require level 1 (manager), then
     * isActive; when isActive fails the user is sent to ScannerActivity with "4" and lianBaId. For
     * type 26, isActive and isBuy stay false until getDev26Status gets its reply.
     */
    @OnClick({R.id.ll_left, R.id.relativelayout_ble_setting,
            R.id.relativelayout_add_wifi, R.id.relativelayout_qr, R.id.relativelayout_ghtb,
            R.id.relativelayout_bjsz, R.id.relativelayout_wifi, R.id.relativelayout_yk,
            R.id.relativelayout_pair_camera, R.id.rt_delete, R.id.relativelayout_azsz,
            R.id.relativelayout_dskg, R.id.relativelayout_sbm, R.id.rt_delete_door,
            R.id.relativelayout_ble_xianwei_new, R.id.relativelayout_lydk,
            R.id.relativelayout_check, R.id.relativelayout_validity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativelayout_qr:
                // Tenant id defaults to 2. The payload joins keyhash, type id and tenant with
                // underscores, so keyhash "abc", type 26 and tenant 2 give "abc_26_2", the same
                // format deleteApplyRecord sends.
                int tenantCache = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
                String keyhashTypeidTenantid = data.getKeyhash() + "_" + data.getDevTypeId() + "_" + tenantCache;
                DevQrActivity.Launch(mActivity, keyhashTypeidTenantid);
                break;
            case R.id.ll_left:
                ((DriveRigActivity) this.getActivity()).cutPos(0);
                break;
            case R.id.relativelayout_add_wifi:

                // Three stages: if not active, open the scanner; if not bought, open the purchase
                // detail; otherwise ask over EventBus for a Wi-Fi search.
                if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                } else if (!isBuy) {
                    // The purchase parameters carry only the keyhash, type id, the expiry value
                    // from getDevAttr and install_time from getDev26Status; the other fields are
                    // empty strings.
                    Dev26BuyParam dev26BuyParam = new Dev26BuyParam("", "", "", "", "", "", "", "", data.getKeyhash(), data.getDevTypeId() + "", value, install_time);
                    GoodsDetail26Activity.Launch(mActivity, "Buy26Dev", dev26BuyParam, bleType, "2");
                    ToastUtil.showLongToast(getString(R.string.qingxianhoumaishebei));
                    return;
                } else {

                    // The event argument prefixes the slot with "0", so devNum "2" is sent as
                    // "02". The wait dialog stays open until the timer below or something else
                    // dismisses it.
                    WaitDialog show = WaitDialog.show(mActivity, getString(R.string.zhengzaisousuowifizhanghao));
                    EventBus.getDefault().post(new BleNewDevArgEvent("42", "0" + devNum, bleType));
                    // After 10000 ms, a dialog that is still showing is dismissed, the toast is
                    // shown and "Continue_ff" is posted. If the dialog was already closed, isShow
                    // is false and the timer does nothing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (show.isShow()) {
                                show.doDismiss();
                                ToastUtil.showToast(getString(R.string.weinengsousuodaowifi));
                                EventBus.getDefault().post("Continue_ff");
                            }
                        }
                    }, 10000);
                }

                break;
            case R.id.relativelayout_bjsz:

                // Has no level check. keyboardNum comes from the last RefreshDevNumEvent and stays
                // 3 when no event has arrived.
                if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }

                CustomLayoutActivity.Launch(mActivity, devNum, data.getKeyhash(), keyboardNum);
                break;
            case R.id.relativelayout_check:
                // Has no gate. macAddress and keyEnd are still null until a RefreshByte31Event has
                // arrived.
                BleCheckActivity.Launch(mActivity, macAddress, keyEnd);
                break;
            case R.id.relativelayout_ble_xianwei_new:
                if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                // Confirming posts BleNewArgsSetEvent("01", "00", "41") before opening the A1
                // settings screen, so the event is on the bus before that screen opens.
                new MessageDialog(getString(R.string.prompt), getString(R.string.quedingchongshexianwei), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "41"));
                                BleSettingA1Activity.Launch(mActivity, bleType, data.getKeyhash(), keyEnd, data.getDevTypeId() + "");
                                return false;
                            }
                        }).show();

                break;
            case R.id.relativelayout_validity:
                if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }

                // Type 26 must also be bought before renewal opens; every other type goes straight
                // to SingleDevRenewalActivity once active.
                if (data.getDevTypeId() == 26) {
                    if (isBuy) {
                        SingleDevRenewalActivity.Launch(mActivity, data, a4BleKeyHash);
                    } else {
                        ToastUtil.showToast(getString(R.string.xuyaoxiangoumaishebei));
                    }
                } else {
                    SingleDevRenewalActivity.Launch(mActivity, data, a4BleKeyHash);
                }
                break;
            case R.id.relativelayout_ble_setting:
                if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                // bleType is compared without regard to case: "A7" opens BleSettingActivity, "A1"
                // asks first and posts BleArgsSetEvent("0041"), and any other value, including "",
                // opens BleArgsSettingActivity.
                if (bleType.equalsIgnoreCase("A7")) {
                    BleSettingActivity.Launch(mActivity, bleType, data.getKeyhash(), data.getDevTypeId() + "");
                } else if (bleType.equalsIgnoreCase("A1")) {

                    new MessageDialog(getString(R.string.prompt), getString(R.string.quedingchongshexianwei), getString(R.string.confirm), getString(R.string.cancel))
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    EventBus.getDefault().post(new BleArgsSetEvent("0041"));
                                    BleSettingA1Activity.Launch(mActivity, bleType, data.getKeyhash(), keyEnd, data.getDevTypeId() + "");
                                    return false;
                                }
                            }).show();

                } else {
                    BleArgsSettingActivity.Launch(mActivity, bleType, data.getKeyhash(), data.getDevTypeId() + "");
                }

                break;
            case R.id.relativelayout_ghtb:
                // Manager check comes before the activation check, so a non-manager gets the level
                // toast even on an inactive device.
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                } else if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                // Passes the name as currently shown, which RefreshDevceEvent may have replaced
                // after initView.
                String trim = tvName.getText().toString();
                ChangeIconActivity.Launch(mActivity, trim);
                break;
            case R.id.relativelayout_dskg:
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                } else if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                TimerSwitchActivity.Launch(mActivity, data);

                break;
            case R.id.relativelayout_sbm:

                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                } else if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }

                ModifyDoorNameActivity.Launch(mActivity, tvName.getText().toString(), data.getKeyhash(), a4BleKeyHash);
                break;
            case R.id.relativelayout_lydk:
                // Gated only on activation; for managers of Bluetooth types initView already hides
                // this row.
                if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                BleClockListActivity.Launch(mActivity, data.getKeyhash());
                break;
            case R.id.relativelayout_wifi:
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                } else if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                // Types that isOnlyBle accepts can only pair Wi-Fi through a stored module
                // keyhash. Type 23 passes an extra "ble" argument, and every other type uses its
                // own keyhash and type id.
                if (BleTypeUtils.isOnlyBle(data.getDevTypeId())) {
                    // Because && binds tighter than ||, this is three separate pairs: type 25, 26
                    // or 101, each together with isHaveWifi(bleType).
                    if ((data.getDevTypeId() == 25 && BleTypeUtils.isHaveWifi(bleType)) || (devTypeId == 26 && BleTypeUtils.isHaveWifi(bleType) || devTypeId == 101 && BleTypeUtils.isHaveWifi(bleType))) {
                        // The delete and reset flows write "" to this key, so once the device is
                        // removed this branch falls through to the toast.
                        String wifiKeyhash = PreferenceUtil.getString(mActivity, "A4_WIFI_KEYHASH" + data.getKeyhash(), "");
                        KLog.e("a4wifi的keyhash", wifiKeyhash);
                        if (!TextUtils.isEmpty(wifiKeyhash)) {
                            DoorWifiActivity.Launch(mActivity, wifiKeyhash, "22", "");
                        } else {
                            ToastUtil.showToast(getString(R.string.weinenghuoquwifimokuai));
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.geishebeibuzhipeiwang));
                    }
                } else if (data.getDevTypeId() == 23) {
                    DoorWifiActivity.Launch(mActivity, data.getKeyhash(), data.getDevTypeId() + "", "", "ble");
                } else {
                    DoorWifiActivity.Launch(mActivity, data.getKeyhash(), data.getDevTypeId() + "", "");
                }
                break;
            case R.id.relativelayout_pair_camera:
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                } else if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }
                // Integer.valueOf throws on a non-numeric devNum, and values outside 1 to 4 make
                // mList.get below go out of range.
                int position = Integer.valueOf(this.devNum).intValue();
                mList.clear();
                if (devTypeId == 21 || devTypeId == 21) {
                    PairCameraActivity.Launch(mActivity, data.getKeyhash(), this.devNum, pairValue);
                } else if (!TextUtils.isEmpty(pairValue)) {
                    // Only a four-character pairValue is checked per slot. For "0111", devNum "1"
                    // reads "0" and launches, while devNum "2" reads "1" and shows the toast
                    // instead; any other non-empty length launches without a check.
                    if (pairValue.length() == 4) {
                        String substring1 = pairValue.substring(0, 1);
                        String substring2 = pairValue.substring(1, 2);
                        String substring3 = pairValue.substring(2, 3);
                        String substring4 = pairValue.substring(3, 4);
                        mList.add(substring1);
                        mList.add(substring2);
                        mList.add(substring3);
                        mList.add(substring4);
                        if (mList.get(position - 1).equals("1")) {
                            ToastUtil.showToast(getString(R.string.weitianjiamenkong));
                        } else {
                            PairCameraActivity.Launch(mActivity, data.getKeyhash(), this.devNum, pairValue);
                        }

                    } else {
                        PairCameraActivity.Launch(mActivity, data.getKeyhash(), this.devNum, pairValue);
                    }
                } else {
                    PairCameraActivity.Launch(mActivity, data.getKeyhash(), this.devNum, pairValue);
                }


                break;
            case R.id.relativelayout_yk:
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                } else if (!isActive) {
                    ToastUtil.showToast(getString(R.string.qingxianjihuoshebei));
                    ScannerActivity.Launch(mActivity, "4", lianBaId);
                    return;
                }

                KLog.e("设备类型", bleType + "s");
                // An empty pairValue is reset to the default and stored back into the field, not
                // just for this tap.
                if (TextUtils.isEmpty(pairValue)) {
                    pairValue = "0111";
                }
                // The slot's character is replaced with "0". For pairValue "0111" and devNum "3",
                // the string is rebuilt with index 2 replaced, giving "0101".
                String pair = new StringBuffer().append(pairValue).replace(Integer.valueOf(devNum) - 1, Integer.valueOf(devNum), "0").toString();
                KLog.e("配对遥控", "" + pair);
                // An online device launches without a bleType. Offline, a non-empty a4BleKeyHash
                // wins and its type id is read from the "KEYHASH_TO_DEVTYPEID" preference;
                // otherwise bleType is passed when noWifi accepts it or when it is non-empty.
                if (data.getOnline()) {
                    SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId() + "", devNum, pair.equals("1111") ? "0111" : pair, keytValue);
                } else {
                    if (!TextUtils.isEmpty(a4BleKeyHash)) {
                        String keyhash_to_devtypeid = PreferenceUtil.getPreference_String("KEYHASH_TO_DEVTYPEID" + a4BleKeyHash, "");
                        SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", a4BleKeyHash, keyhash_to_devtypeid + "", devNum, pair.equals("1111") ? "0111" : pair, keytValue, bleType);
                    } else {
                        if (BleTypeUtils.noWifi(bleType)) {
                            SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId() + "", devNum, pair.equals("1111") ? "0111" : pair, keytValue, bleType);
                        } else if (!TextUtils.isEmpty(bleType)) {
                            SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId() + "", devNum, pair.equals("1111") ? "0111" : pair, keytValue, bleType);
                        } else {
                            SelectCotrollerCodeModeActivity.Launch(mActivity, "-100", data.getKeyhash(), data.getDevTypeId() + "", devNum, pair.equals("1111") ? "0111" : pair, keytValue);
                        }

                    }
                }
                break;
            case R.id.rt_delete:
                // After the first confirm, a non-manager deletes the device directly. A manager
                // gets a second dialog: the first button resets through devResetDev, and the
                // second goes through unbindCamera, which also deletes the device.
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_device), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {

                                //管理员才可以重置，非管理员直接删除
                                if (data.getLevel() != 1) {//普通用户
                                    // On success: refresh home, clear the stored Wi-Fi keyhash,
                                    // delete the second device if there is one, then finish.
                                    new ZYSDKManage(mActivity).deleteDevice(data.getKeyhash(), new ZYListener() {
                                        @Override
                                        public void callBackRetcode(int retCode, String retmsg) {
                                            if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retmsg)) {
                                                EventBus.getDefault().post("Refresh_HomeFragment");
                                                mActivity.dismissDialog();
                                                ToastUtil.showToast(retmsg);
                                                PreferenceUtil.putString(mActivity, "A4_WIFI_KEYHASH" + data.getKeyhash(), "");
                                                KLog.e("a4BleKeyHash", a4BleKeyHash);
                                                if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                    deleteA4Ble();
                                                }
                                                mActivity.baseFinish();
                                            } else {
                                                // Even when the main delete fails, the second device
                                                // is still deleted if present, and the screen stays
                                                // open.
                                                if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                    deleteA4Ble();
                                                }
                                                mActivity.dismissDialog();
                                            }
                                        }
                                    });

                                } else {

                                    // Unlike the non-manager path, this reset path also calls
                                    // deleteApplyRecord before finishing.
                                    new MessageDialog(getString(R.string.prompt), getString(R.string.shifouchongzhishebei), getString(R.string.shi_check), getString(R.string.fou_check))
                                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                @Override
                                                public boolean onClick(MessageDialog baseDialog, View v) {
                                                    new ZYSDKManage(mActivity).devResetDev(data.getKeyhash(), new ZYListener() {
                                                        @Override
                                                        public void callBackRetcode(int retCode, String retmsg) {
                                                            // retCode 411 is checked before isSuccess and takes
                                                            // the same cleanup path, only without the toast. Any
                                                            // other failing code leaves the screen open.
                                                            if (retCode == 411) {
                                                                if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                                    resetA4Ble();
                                                                }
                                                                deleteApplyRecord();
                                                                EventBus.getDefault().post("Refresh_HomeFragment");
                                                                PreferenceUtil.putString(mActivity, "A4_WIFI_KEYHASH" + data.getKeyhash(), "");
                                                                mActivity.dismissDialog();
                                                                mActivity.baseFinish();
                                                            } else if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retmsg)) {

                                                                if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                                                    resetA4Ble();
                                                                }
                                                                deleteApplyRecord();
                                                                ToastUtil.showLongToast(retmsg);
                                                                EventBus.getDefault().post("Refresh_HomeFragment");
                                                                PreferenceUtil.putString(mActivity, "A4_WIFI_KEYHASH" + data.getKeyhash(), "");
                                                                mActivity.dismissDialog();
                                                                mActivity.baseFinish();
                                                            }
                                                        }
                                                    });
                                                    return false;
                                                }
                                            }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        // The second button still removes the device: unbindCamera
                                        // drops the camera link, then deletes the device and runs
                                        // the same cleanup.
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            //解绑摄像头
                                            unbindCamera(data.getKeyhash());
                                            return false;
                                        }
                                    }).show();
                                }
                                return false;
                            }

                        })
                        .show();
                break;
            case R.id.rt_delete_door:
                if (data.getLevel() != 1) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                // The suffix is two spaces and the slot digit for "1" to "4", and empty for any
                // other value; it is appended to the device name in the prompt.
                String strNUTuan = "";
                if (devNum.equals("1")) {
                    strNUTuan = "  1";
                } else if (devNum.equals("2")) {
                    strNUTuan = "  2";
                } else if (devNum.equals("3")) {
                    strNUTuan = "  3";
                } else if (devNum.equals("4")) {
                    strNUTuan = "  4";
                }
                new MessageDialog(getString(R.string.prompt), getString(R.string.quedingshanchumenkong) + data.getDevNameAttrValue() + strNUTuan + "?", getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // The local devNum shadows the field, which is why the field is
                                // read through DriveFourFragment.this.
                                StringBuffer stringBuffer = new StringBuffer().append(pairValue);
                                int devNum = Integer.valueOf(DriveFourFragment.this.devNum).intValue();
                                mList.clear();
                                // A pairValue that is not four characters long makes the confirm
                                // do nothing. For "0111" and slot 1, index 0 is "0", so setPair is
                                // sent "1111".
                                if (pairValue.length() == 4) {
                                    String substring1 = pairValue.substring(0, 1);
                                    String substring2 = pairValue.substring(1, 2);
                                    String substring3 = pairValue.substring(2, 3);
                                    String substring4 = pairValue.substring(3, 4);
                                    mList.add(substring1);
                                    mList.add(substring2);
                                    mList.add(substring3);
                                    mList.add(substring4);
                                    if (mList.get(devNum - 1).equals("1")) {
                                        ToastUtil.showToast(getString(R.string.meiyoukeshanchumenkong));
                                    } else {
                                        setPair(stringBuffer.replace(devNum - 1, devNum, "1").toString());
                                    }
                                }
                                return false;
                            }
                        })
                        .show();
                break;

        }
    }

    /**
     * A4删除蓝牙模块
     */
    private void deleteA4Ble() {
        // Runs whatever retCode comes back: it posts the home refresh and calls RemoveBinding even
        // when deleting the second device fails.
        new ZYSDKManage(mActivity).deleteDevice(a4BleKeyHash, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retmsg) {
                KLog.e("a4BleKeyHash", a4BleKeyHash);
                EventBus.getDefault().post("Refresh_HomeFragment");
                //强行解绑蓝牙
                RemoveBinding();
            }
        });
    }

    /**
     * A4重置蓝牙模块
     */
    private void resetA4Ble() {

        // The reset result is ignored; RemoveBinding runs after any reply.
        new ZYSDKManage(mActivity).devResetDev(a4BleKeyHash, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retmsg) {
                //强行解绑蓝牙
                RemoveBinding();
            }
        });
    }

    /**
     * 强制解绑
     */
    private void RemoveBinding() {
        // The delEoCon request uses the main device keyhash, and its onSuccess body is empty, so
        // nothing on screen depends on it.
        if (data.getLevel() == 1) {//管理员才能解绑
            new OkgoNetwork(mActivity).delEoCon(data.getKeyhash(), new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                @Override
                public void onSuccess(StringBean loginBeans, String retmsg) {

                }
            });
        }
    }

    /**
     * Sends the new pair string as pair@zot. Only after the server accepts it does pairValue
     * change, and then the slot's camera link is cleared as well.
     */
    private void setPair(final String pair) {
        new ZYSDKManage(mActivity).setDevAttrs(data.getKeyhash(), "pair@zot", pair, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retmsg) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retmsg)) {
                    // Slots 2 to 4 map to attribute names ipc2, ipc3 and ipc4; slot 1 uses
                    // devDeleteCamera instead, so its empty key is never written.
                    String key = devNum.equals("2") ? "ipc2"
                            : devNum.equals("3") ? "ipc3" : devNum.equals("4") ? "ipc4" : "";
                    if (TextUtils.isEmpty(devNum)) return;
                    pairValue = pair;
                    if (devNum.equals("1")) {
                        new ZYSDKManage(mActivity).devDeleteCamera(data.getKeyhash(), new ZYListener() {
                            @Override
                            public void callBackRetcode(int retCode, String retmsg) {
                                //解绑摄像头后刷新
                                EventBus.getDefault().post("Refresh_DeviceInfo");
                                EventBus.getDefault().post("Refresh_HomeFragment");
                            }
                        });
                    } else {
                        // Writing "" to the slot's ipc attribute clears it; the success toast and
                        // refresh posts only happen when that write succeeds.
                        new ZYSDKManage(mActivity).setDevAttrs(data.getKeyhash(), key, "", new ZYListener() {
                            @Override
                            public void callBackRetcode(int retCode, String retmsg) {
                                if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retmsg)) {
                                    ToastUtil.showToast(getString(R.string.shanchuchenggong));
                                    EventBus.getDefault().post("Refresh_DeviceInfo");
                                    EventBus.getDefault().post("Refresh_HomeFragment");
                                }
                            }
                        });
                    }
                } else {
                    KLog.e("sssssssssssssssssssssssss");
                }
            }
        });
    }


    @Subscribe
    public void onEvent(RefreshDevceEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getIcon())) {
                ImageUtil.loadImage(event.getIcon(), ivIcon);
            }
            if (!TextUtils.isEmpty(event.getDeviceName())) {
                tvName.setText(event.getDeviceName());
            }
        }

    }

    /**
     * The empty checks look at the values the event carries. A non-empty event value replaces the
     * current one, and an empty one falls back to its default.
     */
    @Subscribe
    public void onEvent(RefreshDevNumEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getPair())) {
                pairValue = event.getPair();
            } else {
                pairValue = "0111";
            }
            if (!TextUtils.isEmpty(event.getDevNum())) {
                devNum = event.getDevNum();
            } else {
                devNum = "1";
            }
            if (!TextUtils.isEmpty(event.getKeytValue())) {
                keytValue = event.getKeytValue();
            } else {
                keytValue = "3333";
            }
            // The character at devNum's slot picks the value: "3" gives 3, "4" gives 4, and
            // anything else gives 3. For keytValue "3433" and devNum "2", index 1 is "4", so
            // keyboardNum is 4. A devNum outside 1 to 4 leaves keyboardNum unchanged.
            if (!TextUtils.isEmpty(keytValue)) {
                if (keytValue.length() == 4) {
                    String substring1 = keytValue.substring(0, 1);
                    String substring2 = keytValue.substring(1, 2);
                    String substring3 = keytValue.substring(2, 3);
                    String substring4 = keytValue.substring(3, 4);
                    if (devNum.equals("1")) {
                        if (substring1.equals("3")) {
                            keyboardNum = 3;
                        } else if (substring1.equals("4")) {
                            keyboardNum = 4;
                        } else {
                            keyboardNum = 3;
                        }
                    } else if (devNum.equals("2")) {
                        if (substring2.equals("3")) {
                            keyboardNum = 3;
                        } else if (substring2.equals("4")) {
                            keyboardNum = 4;
                        } else {
                            keyboardNum = 3;
                        }
                    } else if (devNum.equals("3")) {
                        if (substring3.equals("3")) {
                            keyboardNum = 3;
                        } else if (substring3.equals("4")) {
                            keyboardNum = 4;
                        } else {
                            keyboardNum = 3;
                        }
                    } else if (devNum.equals("4")) {
                        if (substring4.equals("3")) {
                            keyboardNum = 3;
                        } else if (substring4.equals("4")) {
                            keyboardNum = 4;
                        } else {
                            keyboardNum = 3;
                        }
                    }
                } else {
                    keyboardNum = 3;
                }
            } else {
                keyboardNum = 3;
            }
            // The layout-setting row is shown after any non-null event of this type, whatever slot
            // it names.
            relativelayoutBjsz.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_four;
    }


    /**
     * Of all posted strings, only "Refresh_DeviceInfo" is handled; setPair's callbacks post it, so
     * the labels reload after a slot is removed.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "Refresh_DeviceInfo":
                getDevAttr();
                break;
        }
    }

    /**
     * Stores the Bluetooth details used later by the check, settings and unbindBle paths, then
     * sets row visibility from bleType.
     */
    @Subscribe
    public void onEvent(RefreshByte31Event event) {
        if (event != null) {
            macAddress = event.getMacAddress();
            receiveByte31 = event.getReceiveByte31();
            keyEnd = event.getKeyEnd();
            bleType = event.getBleType();

            // Empty, A0 and A1 all hide the settings row; A1 still sets its label text, and A7
            // shows the row with its own label.
            if (TextUtils.isEmpty(bleType)) {
                relativelayoutBleSetting.setVisibility(View.GONE);
            } else if (bleType.equalsIgnoreCase("A0")) {
                relativelayoutBleSetting.setVisibility(View.GONE);
            } else if (bleType.equalsIgnoreCase("A7")) {
                relativelayoutBleSetting.setVisibility(View.VISIBLE);
                tvBleSetting.setText(R.string.shebeicanshusheding);
            } else if (bleType.equalsIgnoreCase("A1")) {
                relativelayoutBleSetting.setVisibility(View.GONE);
                tvBleSetting.setText(getString(R.string.shezhixianwei));
            } else {
                // Four-key types show the remote row and hide the settings row; the Wi-Fi row is
                // shown only when isHaveWifi accepts bleType, which can undo initView's hiding.
                if (BleTypeUtils.isFourKey(bleType)) {
                    relativelayoutYk.setVisibility(View.VISIBLE);
                    relativelayoutBleSetting.setVisibility(View.GONE);
                    tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                    if (BleTypeUtils.isHaveWifi(bleType)) {
                        relativelayoutWifi.setVisibility(View.VISIBLE);
                    }
                    KLog.e("bleType", bleType);
                    KLog.e("bleType", a4BleKeyHash);
                    // The add-Wi-Fi row is shown only when no second keyhash came with the intent;
                    // when one did, the row is hidden.
                    if ((BleTypeUtils.noAddWifi(bleType) || (BleTypeUtils.isHaveWifi(bleType)))) {
                        if (!TextUtils.isEmpty(a4BleKeyHash)) {
                            relativelayoutAddWifi.setVisibility(View.GONE);
                        } else {
                            relativelayoutAddWifi.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    relativelayoutBleSetting.setVisibility(View.VISIBLE);
                    relativelayoutBleXianweiNew.setVisibility(View.GONE);
                    tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                }

            }

        }

    }

    /**
     * Shows the loading dialog, then deletes the camera link using the keyhash argument. The
     * device delete that follows always uses data's keyhash and runs whatever the camera call
     * returned.
     */
    private void unbindCamera(String keyhash) {
        mActivity.showLoadingDialog();
        new ZYSDKManage(mActivity).devDeleteCamera(keyhash, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String retmsg) {
                // Only a successful delete runs the cleanup and finishes; a failure just closes
                // the loading dialog and keeps the screen open.
                new ZYSDKManage(mActivity).deleteDevice(data.getKeyhash(), new ZYListener() {
                    @Override
                    public void callBackRetcode(int retCode, String retmsg) {
                        if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, retmsg)) {
                            EventBus.getDefault().post("Refresh_HomeFragment");
                            mActivity.dismissDialog();
                            deleteApplyRecord();
                            if (!TextUtils.isEmpty(a4BleKeyHash)) {
                                deleteA4Ble();
                            }
                            PreferenceUtil.putString(mActivity, "A4_WIFI_KEYHASH" + data.getKeyhash(), "");
                            mActivity.baseFinish();
                        } else {
                            mActivity.dismissDialog();
                        }
                    }
                });

            }
        });
    }

    /**
     * Builds a service UUID from parts of macAddress and receiveByte31 plus eight encrypted
     * characters, then advertises it. It does nothing while receiveByte31 is empty, and it needs
     * keyEnd to be non-null.
     */
    private void unbindBle() {
        if (!TextUtils.isEmpty(receiveByte31)) {
            KLog.e("receiveByte31", receiveByte31);
            // Characters 0 to 12 of the MAC string are split into 4-character groups for the last
            // two UUID fields.
            String tz02_04 = macAddress.substring(0, 4);
            String tz16_18 = receiveByte31.substring(16, 18);
            String tz18_20 = receiveByte31.substring(18, 20);
            String tz4_8 = macAddress.substring(4, 8);
            String tz8_12 = macAddress.substring(8, 12);
            String tz32_40 = receiveByte31.substring(32, 40);

            KLog.e("tb32_40", tz32_40);
            KLog.e("rece16_18", tz16_18);
            KLog.e("rece18_20", tz18_20);
            int[] key = new int[4];
            String[] tz32_40Parts = BluetoothUtils.stringToArray(tz32_40);
            for (int i = 0; i < tz32_40Parts.length; i++) {
                // Each part is parsed as hex, so "1A" becomes 26; more than four parts would
                // overflow key.
                key[i] = Integer.valueOf(tz32_40Parts[i], 16);
            }

            String[] strings = BluetoothUtils.stringToArray(keyEnd);
            for (int i = 0; i < strings.length; i++) {
                key4End[i] = Integer.valueOf(strings[i], 16);
            }
            // At least eight characters are needed for the two 4-character UUID groups; a shorter
            // result is logged and the method returns without advertising.
            String encrypted = BluetoothUtils.anlinEncrypt(key, key4End);
            if (encrypted.length() < 8) {
                KLog.e("加密错误", encrypted);
                return;
            }

            KLog.e("加密前", tz32_40);
            KLog.e("加密后", encrypted);
            String substring03_04analin = encrypted.substring(0, 4);
            String substring47analin = encrypted.substring(4, 8);
            receiveByte31.substring(42, 44);
            receiveByte31.substring(60, 62);
            // The groups come out as 8-4-4-4-12: the fixed prefix, two encrypted groups, mac 0 to
            // 4, then mac 4 to 12 followed by receiveByte31 characters 18 to 20 and 16 to 18, in
            // that swapped order. UUID.fromString needs this shape.
            String mr_uuid = "e20000aa-" + substring03_04analin + "-" + substring47analin + "-" + tz02_04 + "-" + tz4_8 + tz8_12 + tz18_20 + tz16_18;
            KLog.e("解绑uuidUp", mr_uuid);
            UUID uuidUp = UUID.fromString(mr_uuid);
            // Stopping first keeps a single advertisement tied to mAdvertiseCallback; starting
            // again with a callback that is still advertising is reported by Android as already
            // started.
            stopAdvertising();
            startAdvertising(uuidUp);
        }
    }

    /**
     * Does nothing until startAdvertising has obtained an advertiser, so onDestroy can call it
     * unconditionally.
     */
    private void stopAdvertising() {
        if (mBluetoothLeAdvertiser != null) {
            mBluetoothLeAdvertiser.stopAdvertising(mAdvertiseCallback);

        }
    }

    /**
     * Without location and Bluetooth permissions it only posts "Request_Permissions" and
     * "Refresh_BleSearch" and returns; otherwise it builds the settings, the advertising packet
     * and the scan response, and starts advertising.
     */
    private void startAdvertising(UUID up) {
        if (!mActivity.hasLocationAndBlueToothPermissions()) {
            EventBus.getDefault().post("Request_Permissions");
            EventBus.getDefault().post("Refresh_BleSearch");
            return;
        }

        // setIncludeDeviceName puts this adapter name into the packet. The adapter name is
        // system-wide, so the change outlasts this screen.
        mBluetoothAdapter.setName("LB01");
        mAdvertiseSettings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)// 设置广播强度
                .setTimeout(mTime)
                .setConnectable(true)
                .build();
        // A legacy packet holds 31 bytes. The connectable flags take 3, TX power 3, the 128-bit
        // UUID 18 and the name "LB01" 6, for 30 in all, so a longer name would not fit.
        mAdvertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)//设置包含设备名称
                .setIncludeTxPowerLevel(true)//设置包含发射等级
                .addServiceUuid(new ParcelUuid(up))// 设置广播ServiceUUID
                .build();

        // The scan response also fits in 31 bytes: the service data takes 2 + 16 + 3 = 21 and the
        // manufacturer data takes 2 + 2 + 3 = 7, for 28.
        mScanResponseData = new AdvertiseData.Builder()
                .addServiceData(new ParcelUuid(up), new byte[]{2, 3, 4})// 设置SercviceData字段
                .addManufacturerData(0x06, new byte[]{0x01, 0x02, 0x03})// 设置制造商ID 0x06:微软
                .build();
        mBluetoothLeAdvertiser = mBluetoothAdapter.getBluetoothLeAdvertiser();
        // The advertiser is null when advertising is unsupported or Bluetooth is off; in either
        // case this shows a toast instead.
        if (mBluetoothLeAdvertiser != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothLeAdvertiser.startAdvertising(mAdvertiseSettings, mAdvertiseData,
                    mScanResponseData, mAdvertiseCallback);
        } else {
            ToastUtil.showToast(getString(R.string.shoujixinpianbuzhichi));

        }

    }

    /**
     * A single callback instance is shared, so stopAdvertising can stop what startAdvertising
     * began.
     */
    AdvertiseCallback mAdvertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            KLog.e("广播成功");
        }

        // On failure it only logs and calls stopAdvertising.
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            KLog.e("广播失败---》重新广播");
            stopAdvertising();
        }
    };
    /**
     * Click gates read by onViewClicked: for type 26 they come from the findLianBa reply, and for
     * other types getDev26Status sets both to true.
     */
    private boolean isActive = false;
    private boolean isBuy = false;
    private String install_time = "0";

    /**
     * Sends up to two unbind-record deletes, each keyed "keyhash_type_tenant": one for the second
     * device, whose type comes from preferences, and one for the main device. Both replies are
     * ignored.
     */
    private void deleteApplyRecord() {
        if (!TextUtils.isEmpty(a4BleKeyHash)) {
            String keyhash_to_devtypeid = PreferenceUtil.getPreference_String("KEYHASH_TO_DEVTYPEID" + a4BleKeyHash, "");
            int tenantCache = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
            String keyhashTypeidTenantid = a4BleKeyHash + "_" + keyhash_to_devtypeid + "_" + tenantCache;
            new OkgoNetwork(mActivity).delApplyUnbind(keyhashTypeidTenantid, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                @Override
                public void onSuccess(StringBean loginBeans, String retmsg) {

                }
            });
        }
        int tenantCache = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
        String keyhashTypeidTenantid = data.getKeyhash() + "_" + data.getDevTypeId() + "_" + tenantCache;
        new OkgoNetwork(mActivity).delApplyUnbind(keyhashTypeidTenantid, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean loginBeans, String retmsg) {

            }
        });
    }


    /**
     * Runs each time the screen returns to the front, so changes made on screens launched from
     * here are reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDevAttr();
        getDev26Status();
    }


    /**
     * For type 26 it asks the server for activation and order lists; the flags stay false until
     * the reply arrives, so an early tap is sent to the scanner.
     */
    private void getDev26Status() {
        if (data.getDevTypeId() == 26) {
            String keyhash = data.getKeyhash();
            new OkgoNetwork(mActivity).findLianBa(keyhash, "", data.getDevTypeId() + "", "", new BeanCallback<Find26DevBean>(mActivity, Find26DevBean.class, true) {
                @Override
                public void onSuccess(Find26DevBean loginBeans, String retmsg) {
                    lianBaId = loginBeans.getResult().getId();
                    List<Find26DevBean.ResultBean.ActivesBean> actives = loginBeans.getResult().getActives();
                    List<Find26DevBean.ResultBean.OrdersBean> orders = loginBeans.getResult().getOrders();
                    install_time = loginBeans.getResult().getInstall_time();
                    // A null or empty list counts as false, so actives of size 0 leaves the device
                    // inactive; any entry makes it true.
                    if (actives != null) {
                        if (actives.size() == 0) {
                            isActive = false;
                        } else {
                            isActive = true;
                        }
                    } else {
                        isActive = false;
                    }

                    if (orders != null) {
                        if (orders.size() == 0) {
                            isBuy = false;
                        } else {
                            isBuy = true;
                        }
                    } else {
                        isBuy = false;
                    }
                }
            });
        } else {
            // Other types skip the server check and are unlocked at once.
            isActive = true;
            isBuy = true;
        }
    }

    /**
     * Clears the two preference strings CURRENT_BLE_TYPE and BUY26DEVPARAM, and stops any
     * advertisement so it does not outlive the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceUtil.setPreference_String("CURRENT_BLE_TYPE", "");
        PreferenceUtil.setPreference_String("BUY26DEVPARAM", "");
        stopAdvertising();
    }
}
