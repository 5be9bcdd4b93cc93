/*
 * Drives a device settings page inside Dev4GMainActivity. initView reads relation_id, device_id
 * and the serialized Dev4gListData from the host activity's intent, then shows or hides rows by
 * zy_type_id, device type and a two-character bleType; initData fetches the server detail and
 * applies the same rules again with the server's copy. Row clicks open settings, pairing, renewal
 * or QR screens, or send BLE commands over EventBus, often gated by device_user_right and the link
 * flag. State such as link, encryptTBcode, devNum and the telecontrol ids arrives only through
 * EventBus subscribers. Deleting ends in one of two server requests, sometimes after ThingHomeSdk
 * cleanup.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.BleArgsSettingActivity;
import com.android.autohome.feature.home.BleSettingA1Activity;
import com.android.autohome.feature.home.BleSettingActivity;
import com.android.autohome.feature.home.ChangeIconActivity;
import com.android.autohome.feature.home.ModifyDoorNameActivity;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.feature.home.blue.BleCheckActivity;
import com.android.autohome.feature.home.camera.tuya.TuYaArgsSetActivity;
import com.android.autohome.feature.home.camera.tuya.TuYaDevPairNetActivity;
import com.android.autohome.feature.home.dev4g.BleConfigNetActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.dev4g.Dev4gDoorWifiActivity;
import com.android.autohome.feature.home.dev4g.DevActivateActivity;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.PairCamera4gActivity;
import com.android.autohome.feature.home.dev4g.SelectCotrollerCodeMode4gActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import com.android.autohome.feature.home.dev4g.TimeTask4gActivity;
import com.android.autohome.feature.home.dev4g.WifiRsiActivity;
import com.android.autohome.feature.home.door.DevQrActivity;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.event.RealBleArgsSetEvent;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.feature.home.event.RefreshDoorInfo4gEvent;
import com.android.autohome.feature.home.ywl.YwlIotUpdateActivity;
import com.android.autohome.feature.home.ywl.event.YwlControlsEvent;
import com.android.autohome.feature.home.ywl.event.YwlInfoEvent;
import com.android.autohome.feature.home.ywl.event.YwlListBean;
import com.android.autohome.feature.main.event.LocationEvent;
import com.android.autohome.feature.mine.bean.DebtCheckLoactionBean;
import com.android.autohome.feature.mine.debt.ApplyUnlockActivity;
import com.android.autohome.http.InterfaceUrl;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class Dev4gFourFragment extends BaseFragment {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.relativelayout_pair_camera)
    RelativeLayout relativelayoutPairCamera;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name_right)
    ImageView ivNameRight;
    @BindView(R.id.tv_validity_time)
    TextView tvValidityTime;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.relativelayout_sbm)
    RelativeLayout relativelayoutSbm;
    @BindView(R.id.relativelayout_wifi)
    RelativeLayout relativelayoutWifi;
    @BindView(R.id.relativelayout_yk)
    RelativeLayout relativelayoutYk;
    @BindView(R.id.relativelayout_check)
    RelativeLayout relativelayoutCheck;
    @BindView(R.id.relativelayout_qr)
    RelativeLayout relativelayoutQr;
    @BindView(R.id.relativelayout_ghtb)
    RelativeLayout relativelayoutGhtb;
    @BindView(R.id.relativelayout_tsy)
    RelativeLayout relativelayoutTsy;
    @BindView(R.id.sb_voice)
    SwitchButton sbVoice;
    @BindView(R.id.rt_delete)
    RoundTextView rtDelete;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_ble_setting)
    TextView tvBleSetting;
    @BindView(R.id.tv_ble_setting_xianwei)
    TextView tvBleSettingXianwei;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.sb_offline)
    SwitchButton sbOffline;
    @BindView(R.id.rt_delete_door)
    RoundTextView rtDeleteDoor;

    /**
     * Both stay null until the detail request in initData succeeds; the validity row checks result
     * for null, while the debt row is only made visible from that same success path.
     */
    private Dev4gDetailBean.ResultBean result;
    private Dev4gDetailBean.ResultBean.DeviceInfoBean device_info;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.relativelayout_dskg)
    RelativeLayout relativelayoutDskg;
    @BindView(R.id.relativelayout_ble_setting)
    RelativeLayout relativelayoutBleSetting;
    @BindView(R.id.relativelayout_ys)
    RelativeLayout relativelayoutYs;
    @BindView(R.id.relativelayout_validity)
    RelativeLayout relativelayoutValidity;
    @BindView(R.id.relativelayout_azsz)
    RelativeLayout relativelayoutAzsz;
    @BindView(R.id.relativelayout_ble_xianwei_new)
    RelativeLayout relativelayoutBleXianweiNew;
    @BindView(R.id.relativelayout_wifi_rssi)
    RelativeLayout relativelayoutWifiRssi;
    /**
     * List-screen copy of the device from the intent. initView, the click handlers, the delete
     * callbacks and ywlInfo all read it, and ywlInfo writes ywl fields into its DeviceBean, which
     * the iot row checks later.
     */
    private Dev4gListData dataBean;

    /**
     * macAddress, keyEnd and bleType are slices of bluetooth_pwd. A non-empty macAddress also
     * gates LinkBleSuccessEvent handling, so the link state cannot change before a slice has been
     * parsed.
     */
    private String macAddress = "";
    /**
     * Starts as an empty string rather than null, so later equalsIgnoreCase checks, such as the B1
     * test in initData, still run when bluetooth_pwd was never parsed.
     */
    private String bleType = "";// 蓝牙类型 取值为：4G版本：A1（A3），4路wifi、BLE：B0,4路wifi,BLE,服务器：B1,BLE,服务器：A0,单路双控：A4,单路三控：A5,ibeacon：A6,带密码单路双控：A7，4路wifi、BLE、4路服务器：B2
    /**
     * Filled only by LinkBleSuccessEvent, so every ControlBleEvent posted before a link event
     * carries the initial value.
     */
    private String encryptTBcode = "";
    /**
     * ctwing_telecontrol_id, telecontrol_id, telecontrol_name and devNum are set only by
     * RefreshDoorInfo4gEvent; the remote-control and camera rows stop with a toast while their id
     * is empty.
     */
    private String ctwing_telecontrol_id;
    private String device_id;
    private String statusCode = "";
    private String relation_id;
    private String ctwing_device_id;
    private String deviceType;
    private String device_seria;
    private String zy_type_id;
    private String keyEnd;
    /**
     * Set from LinkBleSuccessEvent. For zy_type_id 61, 72, 75, 79, K01 and 78, the BLE rows open
     * their settings screens only while this is true, except that device type 5 bypasses it in the
     * ble_setting row.
     */
    private boolean link = false;

    private String telecontrol_id;
    private String telecontrol_name;
    /**
     * Filled from device_info in initData and passed unchanged to
     * SelectCotrollerCodeMode4gActivity.
     */
    private List<String> telecontrol_types;
    /**
     * Shared listener for sbYeshi: each toggle posts YwlControlsEvent with key infrared and the
     * new state as the string true or false. It lives in a field so the YwlInfoEvent handler can
     * detach and reattach this same instance.
     */
    CompoundButton.OnCheckedChangeListener listen = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                EventBus.getDefault().post(new YwlControlsEvent("infrared", "true"));
            } else {
                EventBus.getDefault().post(new YwlControlsEvent("infrared", "false"));
            }
        }
    };
    /**
     * Zero until RefreshDoorInfo4gEvent arrives; screens and BLE commands receive devNum + 1, so
     * the initial 0 goes out as 1, or as the string 01 in ControlBleEvent.
     */
    private int devNum;
    @BindView(R.id.tv_iot_version)
    TextView tvIotVersion;
    @BindView(R.id.relativelayout_iot)
    RelativeLayout relativelayoutIot;


    /**
     * Attaches an empty Bundle; the fragment takes its inputs from the host activity's intent in
     * initView, not from these arguments.
     */
    public static Dev4gFourFragment newInstance() {
        Dev4gFourFragment fragment = new Dev4gFourFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_four;
    }

    /**
     * Also re-run by the Refresh_DeviceInfo string event. It uses relation_id and device_id read
     * in initView, so those must be set before the detail request is built.
     */
    @Override
    protected void initData() {
        // Both rows are hidden at the start of every run, before any response arrives.
        relativelayoutPairCamera.setVisibility(View.GONE);
        relativelayoutYk.setVisibility(View.GONE);
        // ywlInfo is started in parallel with the detail request; the two callbacks update
        // different fields and can finish in either order.
        ywlInfo();
        new OkgoNetwork(mActivity).get4gDetail(relation_id, device_id, new BeanCallback<Dev4gDetailBean>(mActivity, Dev4gDetailBean.class, false) {
            @Override
            public void onSuccess(Dev4gDetailBean bean, String msg) {
                result = bean.getResult();
                device_info = result.getDevice_info();
                deviceType = result.getDevice_type();
                telecontrol_types = device_info.getTelecontrol_types();
                // Device type 7 swaps the ys row for the iot row, whose click opens
                // YwlIotUpdateActivity.
                if (result.getDevice_type().equals("7")) {
                    relativelayoutYs.setVisibility(View.GONE);
                    relativelayoutIot.setVisibility(View.VISIBLE);
                }
                // The debt row is shown only when the detail carries device_install_debt; its
                // click passes that same object to ApplyUnlockActivity.
                if (device_info.getDevice_install_debt() != null) {
                    relativelayoutDebt.setVisibility(View.VISIBLE);
                } else {
                    relativelayoutDebt.setVisibility(View.GONE);
                }
                String endTime = TimeUtil.getStrTime31000(device_info.getExpiration_time());
                tvValidityTime.setText(endTime);
                String wifi_name = device_info.getWifi_name();

                // The label is the localized prefix followed by wifi_name; a null wifi_name shows
                // as the text null, because of Java string concatenation.
                tvWifiName.setText(getString(R.string.dangqianwifi_) + wifi_name);
                // The zy_type_id field is assigned only here; initView uses a local of the same
                // name. Click handlers that return early on an empty zy_type_id therefore also
                // know the detail has arrived and that deviceType and device_seria were read.
                zy_type_id = result.getZy_type_id();
                // Wi-Fi rows: 60, 61, 62 and 25 hide both the Wi-Fi and dskg rows. Other types
                // accepted by BleTypeUtils.containWifi show the Wi-Fi row, except 78, and 50 hides
                // it. Any other type keeps the visibility initView gave it.
                if (zy_type_id.equalsIgnoreCase("60") || zy_type_id.equalsIgnoreCase("61") || zy_type_id.equalsIgnoreCase("62") || zy_type_id.equalsIgnoreCase("25")) {
                    relativelayoutWifi.setVisibility(View.GONE);
                    relativelayoutDskg.setVisibility(View.GONE);
                } else if (BleTypeUtils.containWifi(zy_type_id)) {
                    if (zy_type_id.equalsIgnoreCase("78")) {
                        relativelayoutWifi.setVisibility(View.GONE);
                    } else {
                        relativelayoutWifi.setVisibility(View.VISIBLE);
                    }
                } else if (zy_type_id.equalsIgnoreCase("50")) {
                    relativelayoutWifi.setVisibility(View.GONE);
                }

                // device_seria feeds the QR row, the settings screens, ThingHomeSdk lookups and
                // the delete path.
                device_seria = result.getDevice_seria();
                // getTuYaInfo runs before the bluetooth_pwd parse below, so for zy_type_id values
                // in that list a successful parse replaces the bleType read from the data points.
                if (deviceType.equals("5")) {//涂鸦设备
                    getTuYaInfo(device_seria);
                }
                KLog.e("涂鸦", "bleType:" + bleType);
                // Used by checkRight and TuYaDevPairNetActivity; ywlInfo matches against
                // dataBean's own copy instead.
                ctwing_device_id = result.getDevice_info().getCtwing_device_id();
                // Only these nine zy_type_id values have bluetooth_pwd sliced. The layout by
                // character index is 0–11 macAddress, 12–19 keyEnd and 20–21 bleType, so a
                // 22-character value splits into slices of 12, 8 and 2 characters.
                if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("72") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("75") || zy_type_id.equalsIgnoreCase("78") || zy_type_id.equalsIgnoreCase("79") || zy_type_id.equalsIgnoreCase("K01") || zy_type_id.equalsIgnoreCase("25")) {
                    String bluetooth_pwd = device_info.getBluetooth_pwd();
                    // A short or null bluetooth_pwd throws inside the try, and the catch only
                    // prints the trace. Slices assigned before the failing substring keep their
                    // new values and the rest keep their old ones; for example, a 15-character
                    // value sets macAddress, then fails on keyEnd and leaves bleType unchanged.
                    try {
                        macAddress = bluetooth_pwd.substring(0, 12);
                        keyEnd = bluetooth_pwd.substring(12, 20);
                        bleType = bluetooth_pwd.substring(20, 22);
                        KLog.e("bleTypebleType", bleType);
                        KLog.e("bleTypebleType", bluetooth_pwd);
                        if (TextUtils.isEmpty(bleType)) {
                            relativelayoutBleSetting.setVisibility(View.GONE);
                        } else {
                            // bleType decides the BLE setting row. A0, A1 and four-key types hide
                            // it, and A7 shows it with the parameter title. Any other non-empty
                            // type shows it titled with the type code and hides the new xianwei
                            // row.
                            if (bleType.equalsIgnoreCase("A0")) {
                                relativelayoutBleSetting.setVisibility(View.GONE);
                            } else if (bleType.equalsIgnoreCase("A7")) {
                                relativelayoutBleSetting.setVisibility(View.VISIBLE);
                                tvBleSetting.setText(R.string.shebeicanshusheding);
                            } else if (bleType.equalsIgnoreCase("A1")) {
                                relativelayoutBleSetting.setVisibility(View.GONE);
                                tvBleSetting.setText(getString(R.string.shezhixianwei));
                            } else if (BleTypeUtils.isFourKey(bleType)) {
                                relativelayoutBleSetting.setVisibility(View.GONE);
                                tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                                if (BleTypeUtils.isHaveWifi(bleType)) {
                                    relativelayoutWifi.setVisibility(View.VISIBLE);
                                }
                                if (zy_type_id.equalsIgnoreCase("78")) {
                                    relativelayoutWifi.setVisibility(View.GONE);
                                }
                                if (BleTypeUtils.noAddWifi(bleType)) {

                                } else {
                                    if (BleTypeUtils.isHaveWifi(bleType)) {

                                    }
                                }
                            } else {
                                relativelayoutBleSetting.setVisibility(View.VISIBLE);
                                relativelayoutBleXianweiNew.setVisibility(View.GONE);
                                tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Type 62 hides the validity row, so its renewal click cannot be reached for those
                // devices.
                if (zy_type_id.equals("62")) {
                    relativelayoutValidity.setVisibility(View.GONE);
                }

                // B1 shows the active row, whose click starts the location-check flow through
                // isLocation and checkRight.
                if (bleType.equalsIgnoreCase("B1")) {
                    relativelayoutActive.setVisibility(View.VISIBLE);
                }
                // Only 75, 76, 77 and 79 show the Wi-Fi signal row; every other type hides it on
                // each pass.
                if (zy_type_id.equals("75") || zy_type_id.equals("76") || zy_type_id.equals("77") || zy_type_id.equals("79")) {
                    relativelayoutWifiRssi.setVisibility(View.VISIBLE);
                } else {
                    relativelayoutWifiRssi.setVisibility(View.GONE);
                }
                // Checked last, so Y01 hides the BLE setting row whatever bleType decided above.
                if (zy_type_id.equalsIgnoreCase("Y01")) {
                    relativelayoutBleSetting.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Looks up the ThingHomeSdk cached DeviceBean for the serial and scans its data points for key
     * 115, applying the same bleType row rules as initData. When the SDK has no bean for that
     * serial, nothing changes.
     */
    private void getTuYaInfo(String device_seria) {

        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(device_seria);
        if (deviceBean == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : deviceBean.getDps().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().toString();
            if (key.equals("115")) {
                KLog.e("涂鸦", "key：" + key);
                KLog.e("涂鸦", "value：" + value);
                // Requires more than five characters and takes the two at indexes 3 and 4; for a
                // six-character value those are its fourth and fifth characters. Shorter values
                // leave bleType and the rows untouched.
                if (value.length() > 5) {
                    bleType = value.substring(3, 5);
                    KLog.e("涂鸦", "bleType:" + bleType);
                    if (TextUtils.isEmpty(bleType)) {
                        relativelayoutBleSetting.setVisibility(View.GONE);
                    } else {
                        if (bleType.equalsIgnoreCase("A0")) {
                            relativelayoutBleSetting.setVisibility(View.GONE);
                        } else if (bleType.equalsIgnoreCase("A7")) {
                            relativelayoutBleSetting.setVisibility(View.VISIBLE);
                            tvBleSetting.setText(R.string.shebeicanshusheding);
                        } else if (bleType.equalsIgnoreCase("A1")) {
                            relativelayoutBleSetting.setVisibility(View.GONE);
                            tvBleSetting.setText(getString(R.string.shezhixianwei));
                        } else if (BleTypeUtils.isFourKey(bleType)) {
                            relativelayoutBleSetting.setVisibility(View.GONE);
                            tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                            if (BleTypeUtils.isHaveWifi(bleType)) {
                                relativelayoutWifi.setVisibility(View.VISIBLE);
                            }
                            if (zy_type_id.equalsIgnoreCase("78")) {
                                relativelayoutWifi.setVisibility(View.GONE);
                            }
                            if (BleTypeUtils.noAddWifi(bleType)) {

                            } else {
                                if (BleTypeUtils.isHaveWifi(bleType)) {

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
        }
    }


    @Override
    public void initImmersionBar() {
        // Dark status-bar icons over title_bar, with 0.2f as ImmersionBar's darkening alpha on
        // systems that cannot tint the icons; fitsSystemWindows keeps content below the status
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.title_bar).fitsSystemWindows(true).init();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.setting_dialog);
        // Inputs come from the host activity's intent; initData and the click handlers depend on
        // relation_id, device_id and dataBean read here.
        Intent intent = getActivity().getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
        // The dskg row starts hidden; the rules in this file only ever hide it.
        relativelayoutDskg.setVisibility(View.GONE);
        // Applies the zy_type_id and bleType rules from the list data, so the rows are already set
        // before the detail request returns; initData repeats them with the server's copy.
        if (dataBean != null) {
            Dev4gListData.DeviceBean device = dataBean.getDevice();
            if (device != null) {
                String zy_type_id = device.getZy_type_id();
                if (!TextUtils.isEmpty(zy_type_id)) {
                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("25")) {
                        relativelayoutDskg.setVisibility(View.GONE);
                        relativelayoutWifi.setVisibility(View.GONE);
                    }

                    if (zy_type_id.equalsIgnoreCase("60") || zy_type_id.equalsIgnoreCase("61") || zy_type_id.equalsIgnoreCase("62") || zy_type_id.equalsIgnoreCase("25")) {
                        relativelayoutWifi.setVisibility(View.GONE);
                        relativelayoutDskg.setVisibility(View.GONE);
                    } else if (BleTypeUtils.containWifi(zy_type_id)) {
                        if (zy_type_id.equalsIgnoreCase("78")) {
                            relativelayoutWifi.setVisibility(View.GONE);
                        } else {
                            relativelayoutWifi.setVisibility(View.VISIBLE);
                        }
                    } else if (zy_type_id.equalsIgnoreCase("50")) {
                        relativelayoutWifi.setVisibility(View.GONE);
                    }
                    // Same slicing as in initData, but from the list DeviceBean; for these types a
                    // successful detail response overwrites the three slices.
                    if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("72") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("75") || zy_type_id.equalsIgnoreCase("78") || zy_type_id.equalsIgnoreCase("79") || zy_type_id.equalsIgnoreCase("K01") || zy_type_id.equalsIgnoreCase("25")) {
                        String bluetooth_pwd = device.getBluetooth_pwd();
                        try {
                            macAddress = bluetooth_pwd.substring(0, 12);
                            keyEnd = bluetooth_pwd.substring(12, 20);
                            bleType = bluetooth_pwd.substring(20, 22);
                            KLog.e("bleTypebleType", bleType);
                            KLog.e("bleTypebleType", bluetooth_pwd);
                            if (TextUtils.isEmpty(bleType)) {
                                relativelayoutBleSetting.setVisibility(View.GONE);
                            } else {
                                if (bleType.equalsIgnoreCase("A0")) {
                                    relativelayoutBleSetting.setVisibility(View.GONE);
                                } else if (bleType.equalsIgnoreCase("A7")) {
                                    relativelayoutBleSetting.setVisibility(View.VISIBLE);
                                    tvBleSetting.setText(R.string.shebeicanshusheding);
                                } else if (bleType.equalsIgnoreCase("A1")) {
                                    relativelayoutBleSetting.setVisibility(View.GONE);
                                    tvBleSetting.setText(getString(R.string.shezhixianwei));
                                } else if (BleTypeUtils.isFourKey(bleType)) {
                                    relativelayoutBleSetting.setVisibility(View.GONE);
                                    tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                                    if (BleTypeUtils.isHaveWifi(bleType)) {
                                        relativelayoutWifi.setVisibility(View.VISIBLE);
                                    }
                                    if (zy_type_id.equalsIgnoreCase("78")) {
                                        relativelayoutWifi.setVisibility(View.GONE);
                                    }
                                    if (BleTypeUtils.noAddWifi(bleType)) {

                                    } else {
                                        if (BleTypeUtils.isHaveWifi(bleType)) {

                                        }
                                    }
                                } else {
                                    relativelayoutBleSetting.setVisibility(View.VISIBLE);
                                    relativelayoutBleXianweiNew.setVisibility(View.GONE);
                                    tvBleSetting.setText(bleType + getString(R.string.canshushezhi));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (zy_type_id.equals("62")) {
                        relativelayoutValidity.setVisibility(View.GONE);
                    }

                    if (zy_type_id.equals("75") || zy_type_id.equals("76") || zy_type_id.equals("77") || zy_type_id.equals("79")) {
                        relativelayoutWifiRssi.setVisibility(View.VISIBLE);
                    } else {
                        relativelayoutWifiRssi.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Name and icon come from the list data, with xh_add_door as the placeholder;
        // RefreshDevceEvent replaces them after edits on other screens.
        tvName.setText(dataBean.getDevice().getDevice_name());
        ImageUtil.loadImage(dataBean.getDevice().getDevice_icon(), ivIcon, R.mipmap.xh_add_door);
        // The voice switch is stored as a boolean whose preference key is the stored ZY_USERID
        // string itself, so each stored user id keeps its own setting, defaulting to off.
        String ZY_USERID = PreferenceUtil.getPreference_String("ZY_USERID", "");
        boolean preference = PreferenceUtil.getBoolean(mActivity, ZY_USERID, false);
        if (preference) {
            sbVoice.setChecked(true);
        } else {
            sbVoice.setChecked(false);
        }

        // Attached after the initial setChecked, so restoring the saved state does not write it
        // back; each toggle re-reads ZY_USERID at that moment.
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

        // sbYeshi gets the shared listener only after setup; its checked state is later synced
        // from YwlInfoEvent without triggering it.
        sbYeshi.setOnCheckedChangeListener(listen);
    }

    /**
     * ButterKnife delivers clicks only for the ids in this annotation, written as raw integers,
     * while the switch matches R.id constants. A new case needs its view id added here too, and a
     * listed id with no case falls through to default.
     */
    @OnClick({2131297079, 2131297483, 2131297498, 2131297468, 2131297478, 2131297476, 2131297473, 2131297474,
            2131297496, 2131297497, 2131297490, 2131297499, 2131297492, 2131297480, 2131297482, 2131297471, 2131297634,
            2131297633, 2131297472, 2131297485, 2131297470, 2131297491
    })
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_left:
                ((Dev4GMainActivity) getActivity()).cutPos(0);
                break;
            case R.id.relativelayout_active:
                // Starts the activation check: shows loading, sets isLocation, and posts a string
                // event asking for a location; the LocationEvent handler continues only while
                // isLocation is true.
                mActivity.showLoadingDialog();
                isLocation = true;
                EventBus.getDefault().post("Refresh_HomeFragmentLocation");
                break;
            case R.id.relativelayout_ble_setting:
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }
                // These zy_type_id values need a live BLE link, except device type 5, which opens
                // TuYaArgsSetActivity with devNum + 1 and ctwing_telecontrol_id without checking
                // link. Other types skip the link check and open their screen directly.
                if (zy_type_id.equalsIgnoreCase("61") || zy_type_id.equalsIgnoreCase("72") || zy_type_id.equalsIgnoreCase("75") || zy_type_id.equalsIgnoreCase("79") || zy_type_id.equalsIgnoreCase("K01") || zy_type_id.equalsIgnoreCase("78")) {
                    if (deviceType.equals("5")) {
                        TuYaArgsSetActivity.Launch(mActivity, bleType, device_seria, (devNum + 1) + "", ctwing_telecontrol_id);
                        return;
                    }
                    if (link) {
                        if (bleType.equalsIgnoreCase("A7")) {
                            BleSettingActivity.Launch(mActivity, bleType, device_seria, zy_type_id);
                        } else if (bleType.equalsIgnoreCase("A1")) {
                            new MessageDialog(getString(R.string.prompt), getString(R.string.quedingchongshexianwei), getString(R.string.confirm), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            // The number is built as "0" + (devNum + 1): devNum 0
                                            // gives 01 and devNum 9 gives 010, so the result stays
                                            // two characters only up to devNum 8.
                                            EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "4141", "0" + (devNum + 1), "32"));
                                            BleSettingA1Activity.Launch(mActivity, bleType, device_seria, keyEnd, zy_type_id);
                                            // Returning false lets the DialogX dialog close after
                                            // the button click.
                                            return false;
                                        }
                                    }).show();
                        } else {
                            BleArgsSettingActivity.Launch(mActivity, bleType, device_seria, zy_type_id);
                        }
                    } else {
                        // Not linked with Bluetooth off: a toast, then either a
                        // Request_Permissions string event when permissions are missing, or the
                        // system enable prompt with request code 1. Not linked with Bluetooth on:
                        // the user is only told to connect first.
                        if (!BleManager.getInstance().isBlueEnable()) {
                            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                EventBus.getDefault().post("Request_Permissions");
                                return;
                            }
                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtil.showToast(getString(R.string.qingxianlianjielanya));
                        }
                    }
                    return;
                } else {
                    if (bleType.equalsIgnoreCase("A7")) {
                        BleSettingActivity.Launch(mActivity, bleType, device_seria, zy_type_id);
                    } else if (bleType.equalsIgnoreCase("A1")) {
                        new MessageDialog(getString(R.string.prompt), getString(R.string.quedingchongshexianwei), getString(R.string.confirm), getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        // For types outside the linked list, A1 sends
                                        // BleArgsSetEvent instead of ControlBleEvent, posted
                                        // before BleSettingA1Activity starts.
                                        EventBus.getDefault().post(new BleArgsSetEvent("0041"));
                                        BleSettingA1Activity.Launch(mActivity, bleType, device_seria, keyEnd, zy_type_id);
                                        return false;
                                    }
                                }).show();
                    } else {
                        BleArgsSettingActivity.Launch(mActivity, bleType, device_seria, zy_type_id);
                    }
                }
                break;
            case R.id.relativelayout_ble_xianwei_new:
                // Same confirmation as the A1 case. Linked types send the ControlBleEvent or go
                // through the same Bluetooth-off handling; other types post BleNewArgsSetEvent
                // with fixed arguments and open BleSettingA1Activity.
                new MessageDialog(getString(R.string.prompt), getString(R.string.quedingchongshexianwei), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                if (TextUtils.isEmpty(zy_type_id)) {
                                    return false;
                                }
                                if (zy_type_id.equalsIgnoreCase("61") || zy_type_id.equalsIgnoreCase("72") || zy_type_id.equalsIgnoreCase("75") || zy_type_id.equalsIgnoreCase("79") || zy_type_id.equalsIgnoreCase("K01") || zy_type_id.equalsIgnoreCase("78")) {
                                    if (link) {
                                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "4141", "0" + (devNum + 1), "32"));
                                        BleSettingA1Activity.Launch(mActivity, bleType, device_seria, keyEnd, zy_type_id);
                                    } else {
                                        if (!BleManager.getInstance().isBlueEnable()) {
                                            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
                                            RxPermissions rxPermissions = new RxPermissions(mActivity);
                                            rxPermissions.isGranted(Manifest.permission.BLUETOOTH_SCAN);
                                            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                                                EventBus.getDefault().post("Request_Permissions");
                                                return false;
                                            }
                                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(intent, 1);
                                        } else {
                                            ToastUtil.showToast(getString(R.string.qingxianlianjielanya));
                                        }
                                    }
                                    return false;
                                }
                                EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "41"));
                                BleSettingA1Activity.Launch(mActivity, bleType, device_seria, keyEnd, zy_type_id);
                                return false;
                            }
                        }).show();
                break;
            case R.id.relativelayout_dskg:
                // TimeTask4gActivity gets the whole dataBean plus its device_user_right.
                TimeTask4gActivity.Launch(mActivity, relation_id, device_id, dataBean.getDevice_user_right(), dataBean);
                break;
            case R.id.relativelayout_iot:
                // The update screen needs ywl_model, which only ywlInfo fills. While it is empty,
                // the click re-runs ywlInfo and returns, so the user must tap again after the
                // response arrives.
                if (TextUtils.isEmpty(dataBean.getDevice().getYwl_model())) {
                    ywlInfo();
                    return;
                }
                YwlIotUpdateActivity.Launch(mActivity, dataBean);
                break;
            case R.id.relativelayout_check:
                // Receives the bluetooth_pwd slices; with no slice parsed, macAddress is still
                // empty and keyEnd is still null.
                BleCheckActivity.Launch(mActivity, macAddress, keyEnd);
                break;
            case R.id.relativelayout_pair_camera:
                // device_user_right 2 blocks this row and the other edit rows with the same toast.
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                // Camera pairing needs telecontrol_id, which only RefreshDoorInfo4gEvent supplies.
                if (TextUtils.isEmpty(telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiayaokong));
                    return;
                }
                PairCamera4gActivity.Launch(mActivity, relation_id, device_id, telecontrol_id);
                break;
            case R.id.relativelayout_debt:
                ApplyUnlockActivity.Launch(mActivity, device_info.getDevice_install_debt());
                break;
            case R.id.relativelayout_wifi_rssi:
                // ctwing_telecontrol_id is still null here if no RefreshDoorInfo4gEvent has
                // arrived.
                WifiRsiActivity.Launch(mActivity, relation_id, device_id, ctwing_telecontrol_id);
                break;
            case R.id.relativelayout_sbm://修改门
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                // Passes the name currently shown, which includes any RefreshDevceEvent update.
                ModifyDoorNameActivity.Launch(mActivity, tvName.getText().toString(), device_id, relation_id);
                break;
            case R.id.relativelayout_wifi://wifi
                // A non-empty zy_type_id field means the detail has arrived, so deviceType below
                // is already set.
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }
                // Device type 5 goes to TuYaDevPairNetActivity, 75, 76, 77 and 79 to
                // BleConfigNetActivity with the list dataBean, and the rest to
                // Dev4gDoorWifiActivity. Every branch returns, so control never falls into the
                // next case.
                if (deviceType.equalsIgnoreCase("5")) {//涂鸦设备
                    TuYaDevPairNetActivity.Launch(mActivity, null, true, relation_id, device_id, ctwing_device_id);
                    return;
                }
                if (zy_type_id.equalsIgnoreCase("75") || zy_type_id.equalsIgnoreCase("76") || zy_type_id.equalsIgnoreCase("77") || zy_type_id.equalsIgnoreCase("79")) {//蓝牙wifi配网

                    BleConfigNetActivity.Launch(mActivity, relation_id, device_id, dataBean, zy_type_id, true);
                    return;
                } else {
                    Dev4gDoorWifiActivity.Launch(mActivity, relation_id, device_id, null);
                    return;
                }

            case R.id.relativelayout_yk:
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                if (TextUtils.isEmpty(ctwing_telecontrol_id)) {
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiayaokong));
                    return;
                }
                // Passes the fixed mode "4", all telecontrol values, devNum + 1 as a string, the
                // device type and serial, and telecontrol_types.
                SelectCotrollerCodeMode4gActivity.Launch(mActivity, relation_id, device_id, "4", ctwing_telecontrol_id, telecontrol_id, telecontrol_name, zy_type_id, (devNum + 1) + "", false, deviceType, device_seria, telecontrol_types);
                break;
            case R.id.relativelayout_ghtb://更换头像
                if (dataBean.getDevice_user_right().equalsIgnoreCase("2")) {
                    ToastUtil.showToast(getString(R.string.no_manager_undo));
                    return;
                }
                String name = tvName.getText().toString();
                // The icon passed on is the list-data one, not one updated by RefreshDevceEvent.
                ChangeIconActivity.Launch(mActivity, name, device_id, relation_id, dataBean.getDevice().getDevice_icon());
                break;
            case R.id.relativelayout_qr:
                KLog.e("二维码信息", relation_id);
                KLog.e("二维码信息", device_id);
                if (TextUtils.isEmpty(zy_type_id)) {
                    return;
                }
                // Builds the QR payload as serial_type_1 unless the serial already ends that way:
                // serial ABC with type 75 becomes ABC_75_1, while ABC_75_1 is passed unchanged.
                if (!device_seria.endsWith(zy_type_id + "_1")) {
                    DevQrActivity.Launch(mActivity, device_seria + "_" + zy_type_id + "_1");
                } else {
                    DevQrActivity.Launch(mActivity, device_seria);
                }
                break;
            case R.id.relativelayout_validity:
                if (result == null) {
                    return;
                }
                Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                if (ground_push_information != null) {
                    int buy_time = ground_push_information.getBuy_time();
                    // Only use_type 10 looks at buy_time: 0 opens DiTuiBuyActivity, 10 refuses
                    // renewal with a toast, and any other value opens SingleDevRenewal4gActivity.
                    // Every other use_type goes straight to renewal.
                    if (ground_push_information.getUse_type().equals("10")) {
                        if (buy_time == 0) {
                            DiTuiBuyActivity.Launch(mActivity, result);
                        } else if (buy_time == 10) {
                            ToastUtil.showToast("部分付款不能续费");
                        } else {
                            SingleDevRenewal4gActivity.Launch(mActivity, result);
                        }
                    } else {
                        SingleDevRenewal4gActivity.Launch(mActivity, result);
                    }

                } else {
                    // Shown when the detail has no ground_push_information; no screen opens.
                    ToastUtil.showToast("ground_push_information空");
                }
                break;
            case R.id.rt_delete:
                // Runs after confirmation. device_user_right 1 uses delete4gDev, first removing
                // type 5 devices through ThingHomeSdk and calling the server delete even when that
                // removal fails; other rights use delete4gDevUn.
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_device), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                if (dataBean != null) {
                                    String device_user_right = dataBean.getDevice_user_right();
                                    String device_type = dataBean.getDevice().getDevice_type();
                                    if (device_user_right.equalsIgnoreCase("1")) {
                                        if (device_type.equals("5")) {//涂鸦
                                            ThingHomeSdk.newDeviceInstance(device_seria).removeDevice(new IResultCallback() {
                                                @Override
                                                public void onError(String code, String error) {
                                                    ToastUtil.showToast("涂鸦删除失败" + code + "|" + error);
                                                    delete4gDev();
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    delete4gDev();
                                                }
                                            });
                                        } else {
                                            delete4gDev();
                                        }
                                    } else {
                                        if (device_type.equals("5")) {//涂鸦

                                            // Finds this serial's value in the app-wide map, then
                                            // collects every key with the same value. For example,
                                            // with {A→h1, B→h1} and serial A two keys match, so
                                            // only the unbind runs; with {A→h1, C→h2} only A
                                            // matches, so removeTuYaHome runs first. A serial
                                            // missing from the map also goes straight to the
                                            // unbind.
                                            HashMap<String, String> tuYaMap = AppApplication.getInstances().getMyMap();
                                            Iterator<Map.Entry<String, String>> it = tuYaMap.entrySet().iterator();
                                            String value = "";
                                            while (it.hasNext()) {
                                                Map.Entry<String, String> entry = it.next();
                                                String key = entry.getKey();
                                                if (key.equals(device_seria)) {
                                                    value = entry.getValue();
                                                    KLog.e("涂鸦", "key:" + key + "||value:" + value);
                                                    break;
                                                }

                                            }
                                            if (!TextUtils.isEmpty(value)) {
                                                Iterator<Map.Entry<String, String>> it2 = tuYaMap.entrySet().iterator();
                                                List<String> keyTuple = new ArrayList<>();
                                                while (it2.hasNext()) {
                                                    Map.Entry<String, String> entry2 = it2.next();
                                                    String key = entry2.getKey();
                                                    String value2 = entry2.getValue();
                                                    if (value2.equals(value)) {
                                                        value = entry2.getValue();
                                                        keyTuple.add(key);
                                                    }
                                                }
                                                KLog.e("涂鸦", "该设备所在的家庭持有的设备数量:" + keyTuple.size());
                                                if (keyTuple.size() == 1 && keyTuple.get(0).equals(device_seria)) {
                                                    removeTuYaHome();
                                                } else {
                                                    delete4gDevUn();
                                                }

                                            } else {
                                                delete4gDevUn();
                                            }
                                        } else {
                                            delete4gDevUn();
                                        }
                                    }
                                }
                                return false;
                            }
                        }).show();

                break;
            default:
                break;
        }
    }

    private void removeTuYaHome() {
        // Lists the device's members and, for each entry whose uid equals the stored USER_ID and
        // that has a tuya_member_id, removes that member through ThingHomeSdk. The removal is
        // asynchronous and only logged, so the unbind in onOver does not wait for it, and a
        // non-numeric id is skipped by the NumberFormatException catch.
        new OkgoNetwork(mActivity).manage4GList(relation_id, device_id, new BeanCallback<ManageList4gBean>(mActivity, ManageList4gBean.class, false) {
            @Override
            public void onSuccess(ManageList4gBean bean, String msg) {
                List<ManageList4gBean.ResultBean> result = bean.getResult();
                for (int i = 0; i < result.size(); i++) {
                    String uid = result.get(i).getUid();
                    if (uid.equals(PreferenceUtil.getPreference_String("USER_ID", "")) && !TextUtils.isEmpty(result.get(i).getTuya_member_id())) {
                        String tuya_member_id = result.get(i).getTuya_member_id();
                        try {
                            Long memberId = Long.valueOf(tuya_member_id);
                            ThingHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    KLog.e("涂鸦", "二级用户移除家庭成功:" + memberId);
                                }

                                @Override
                                public void onError(String code, String error) {
                                }
                            });
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // The unbind starts once the list request has finished, whatever its outcome.
                delete4gDevUn();
            }
        });
    }

    private void delete4gDev() {
        // Server delete through delLianba4g. On success it posts Refresh_HomeFragment, shows the
        // server message and closes: device type 7 posts Finish_Activity for another subscriber,
        // while every other type finishes the host through baseFinish. On failure the screen stays
        // open.
        new OkgoNetwork(mActivity).delLianba4g(relation_id, device_id, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(bean.getMsg());
                if (dataBean.getDevice().getDevice_type().equals("7")) {
                    EventBus.getDefault().post("Finish_Activity");
                } else {
                    mActivity.baseFinish();
                }
            }
        });
    }

    private void delete4gDevUn() {
        // Same success handling as delete4gDev, but through delLianba4gUn; it serves users whose
        // device_user_right is not 1, and runs after removeTuYaHome.
        new OkgoNetwork(mActivity).delLianba4gUn(relation_id, device_id, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                ToastUtil.showToast(bean.getMsg());
                if (dataBean.getDevice().getDevice_type().equals("7")) {
                    EventBus.getDefault().post("Finish_Activity");
                } else {
                    mActivity.baseFinish();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(RealBleArgsSetEvent event) {
        //     蓝牙4G参数设置事件
        if (event != null) {
            // Forwards a settings screen's command and number as a ControlBleEvent, adding the
            // current encryptTBcode and the same last argument as the other ControlBleEvent posts
            // here.
            String command = event.getCommand();
            String number = event.getNumber();
            KLog.e("连接蓝牙", "参数设置:" + command + "number:" + number);
            EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, command, number, "32"));
        }

    }

    /*
 * 更新设备icon
 * */
    @Subscribe
    public void onEvent(RefreshDevceEvent event) {
        // Each non-empty field replaces only its own view, so an event carrying just a name leaves
        // the icon alone; this icon load passes no placeholder.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getIcon())) {
                ImageUtil.loadImage(event.getIcon(), ivIcon);
            }
            if (!TextUtils.isEmpty(event.getDeviceName())) {
                tvName.setText(event.getDeviceName());
            }
        }
    }

    @Subscribe
    public void onEvent(YwlInfoEvent event) {
        if (event != null) {
            // The shared listener is removed around setChecked, so the device's reported infrared
            // state is not posted back as a YwlControlsEvent as if the user had toggled it.
            sbYeshi.setOnCheckedChangeListener(null);
            sbYeshi.setChecked(event.isInfrared());
            sbYeshi.setOnCheckedChangeListener(listen);
        }

    }

    @Subscribe
    public void onEvent(RefreshDoorInfo4gEvent event) {
        if (event != null) {
            // Only stores values used by later clicks; nothing on screen changes here.
            devNum = event.getDevNum();
            ctwing_telecontrol_id = event.getCtwing_telecontrol_id();
            telecontrol_id = event.getTelecontrol_id();
            telecontrol_name = event.getTelecontrol_name();
        }
    }

    /*
     * 刷新详情
     * */
    @Subscribe
    public void onEvent(String event) {
        // Only Refresh_DeviceInfo is handled; it reruns initData, which also re-issues the ywl
        // request. Other strings on the bus, including those this fragment posts, are ignored.
        switch (event) {
            case "Refresh_DeviceInfo":
                initData();
                break;
        }
    }

    @Subscribe
    public void onEvent(LinkBleSuccessEvent event) {
        // 蓝牙连接成功事件
        if (event != null && !TextUtils.isEmpty(macAddress)) {
            // link can also go back to false if the event says so, which returns the BLE rows to
            // the prompt-to-connect path.
            link = event.isLink();
            encryptTBcode = event.getEncryptTBcode();
            statusCode = event.getStatusCode();
        }
    }

    /**
     * Set by the active row and cleared in checkRight's onOver, so a LocationEvent that arrives
     * without a pending activation is ignored.
     */
    private boolean isLocation = false;//是否定位
    @Subscribe
    public void onEvent(LocationEvent event) {//定位成功
        if (event != null && isLocation) {
            checkRight(event, event.getProvince(), event.getCity(), event.getDistrict(), event.getLatitude(), event.getLongitude());
        }
    }

    private void checkRight(LocationEvent event, String province, String city, String district, String latitude, String longitude) {
        // Sends province, city and district with ctwing_device_id. On success it posts
        // stopAdvertising and opens DevActivateActivity with the MAC slice and the location.
        new OkgoNetwork(mActivity).checkRight(province, city, district, "", ctwing_device_id, new BeanCallback<DebtCheckLoactionBean>(mActivity, DebtCheckLoactionBean.class, false) {
            @Override
            public void onSuccess(DebtCheckLoactionBean bean, String msg) {
                EventBus.getDefault().post("stopAdvertising");
                DevActivateActivity.Launch(mActivity, "", ctwing_device_id, macAddress, province, city, district);
            }

            @Override
            public void onDefeat(DebtCheckLoactionBean bean, String msg, String result) {
                super.onDefeat(bean, msg, result);
                if (result != null) {
                    KLog.e("onDefeat", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString returns an empty string when msg is absent, so the check
                        // fails; a body that is not JSON is dropped by the empty catch.
                        if (jsonObject.optString("msg").contains("设备信息不存在")) {
                            // Sticky, so an EventBus subscriber registered later still receives
                            // this LocationEvent; ScannerActivity then opens with "5".
                            EventBus.getDefault().postSticky(event);
                            EventBus.getDefault().post("stopAdvertising");
                            ScannerActivity.Launch(mActivity, "5");
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Cleared after success or failure, so another activation needs another tap on the
                // active row.
                isLocation = false;// 重新置为false
            }
        });

    }

    @BindView(R.id.sb_yeshi)
    SwitchButton sbYeshi;
    @BindView(R.id.relativelayout_add_wifi)
    RelativeLayout relativelayoutAddWifi;
    @BindView(R.id.relativelayout_offline)
    RelativeLayout relativelayoutOffline;
    @BindView(R.id.relativelayout_bjsz)
    RelativeLayout relativelayoutBjsz;
    @BindView(R.id.relativelayout_lydk)
    RelativeLayout relativelayoutLydk;
    @BindView(R.id.relativelayout_active)
    RelativeLayout relativelayoutActive;
    @BindView(R.id.relativelayout_debt)
    RelativeLayout relativelayoutDebt;

    private void ywlInfo() {
        // Fetches the ywl device list with a bearer token from the YWL_AT preference, tagged with
        // this fragment so OkGo can cancel it by that tag.
        OkGo.<String>get(InterfaceUrl.ywlList)//
                .tag(this)//
                .headers("Content-Type", "application/json; charset=utf-8")//
                .headers("authorization", "Bearer " + PreferenceUtil.getPreference_String("YWL_AT", ""))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // Any failure while walking the response, such as a missing data node, a
                        // null field or a null online flag being unboxed, lands in this catch and
                        // only prints a trace; later entries are then not checked.
                        try {
                            YwlListBean ywlListBean = JSON.parseObject(body, YwlListBean.class);
                            List<YwlListBean.DataDTO.ThingListDTO> thingList = ywlListBean.getData().getThingList();
                            for (int i = 0; i < thingList.size(); i++) {
                                YwlListBean.DataDTO.ThingListDTO thingListDTO = thingList.get(i);
                                YwlListBean.DataDTO.ThingListDTO.ItemDataDTO itemData = thingListDTO.getItemData();
                                String deviceid = itemData.getDeviceid();

                                // Matches against dataBean's ctwing device id, so this works even
                                // before the detail request has returned.
                                if (deviceid.equals(dataBean.getDevice_info().getCtwing_device_id())) {
                                    YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO params = itemData.getParams();
                                    YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO partnerDevice = params.getPartnerDevice();
                                    String ezVedioSerial = partnerDevice.getEzVedioSerial();
                                    String p2pPasswd = partnerDevice.getP2pPasswd();
                                    List<YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO.PartnerInfoDTO> partnerInfo = partnerDevice.getPartnerInfo();
                                    Boolean online = itemData.getOnline();
                                    boolean infrared = params.isInfrared();
                                    String fwVersion = params.getFwVersion();
                                    if (dataBean != null) {
                                        Dev4gListData.DeviceBean device = dataBean.getDevice();
                                        device.setYwl_fwVersion(fwVersion);
                                        device.setYwl_p2pPasswd(p2pPasswd);
                                        device.setYwl_ezVideoSerial(ezVedioSerial);
                                        device.setYwl_infrared(infrared);
                                        device.setYwl_deviceId(deviceid);
                                        // The model comes only from the first partnerInfo entry;
                                        // an empty list leaves ywl_model unset, and the iot row
                                        // then re-requests on tap.
                                        if (partnerInfo.size() > 0) {
                                            device.setYwl_model(partnerInfo.get(0).getModel());
                                        }
                                        // Only raises device_status to "1"; an offline report
                                        // leaves the stored status as it was.
                                        if (online) {
                                            device.setDevice_status("1");
                                        }
                                        tvIotVersion.setText(device.getYwl_fwVersion());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // After super.onError, maps the cause to a toast: timeout, connection,
                        // JSON syntax, HTTP error, otherwise the unknown message, which is also
                        // used when no exception is attached.
                        Throwable exception = response.getException();
                        if (exception != null) {
                            if (exception instanceof SocketTimeoutException) {
                                ToastUtil.showToast(mActivity.getString(R.string.time_out_error));
                            } else if (exception instanceof ConnectException) {
                                ToastUtil.showToast(mActivity.getString(R.string.ner_error));
                            } else if (exception instanceof JsonSyntaxException) {
                                ToastUtil.showToast(mActivity.getString(R.string.json_error));
                            } else if (exception instanceof HttpException) {
                                ToastUtil.showToast(mActivity.getString(R.string.service_error));
                            } else {
                                ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                            }
                        } else {
                            ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                        }
                    }
                });
    }
}
