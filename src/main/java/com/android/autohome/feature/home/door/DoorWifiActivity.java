/*
 * Runs the screen that sends Wi-Fi credentials to a device, either by joining the device's own
 * hotspot through ZYSDKManage.startAPConfigWifi or by writing them over Bluetooth LE through
 * BleUtil.sendBleToConfigWifi. One of the Launch methods first asks for the location permissions
 * and then starts the activity for a result with the extras that initView reads to choose the
 * mode: an empty devType means hotspot mode, "ble" means BLE and "wifi" means hotspot mode with a
 * skip option. Hotspot progress arrives as listener codes 1 to 4, which move netStatus and the two
 * progress rows. BLE outcomes arrive through onBleConfigWifiResp, which posts a
 * BleWifiNetStatusEvent that onEvent handles. netStatus is shared by onResume, onBackPressed and
 * bindDev. Success either turns on the Next button for binding or returns RESULT_SUCCESS and
 * finishes.
 */
package com.android.autohome.feature.home.door;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PatternMatcher;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.PairCameraActivity;
import com.android.autohome.feature.home.event.BleA4WifikeyhashEvent;
import com.android.autohome.feature.home.event.BleLinkMsgBean;
import com.android.autohome.feature.home.event.BleSendSuccessEvent;
import com.android.autohome.feature.home.event.BleWifiNetStatusEvent;
import com.android.autohome.feature.login.bean.AgreementBean;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.NetUtils;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.alnolor.sdk.utils.WifiAdmin;
import com.android.autohome.widget.dialog.BleLoadingDialog;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.hikvision.wifi.configuration.BaseUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.wifilinker.WifiUtil;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.util.ConnectionDetector;
import com.alnolor.sdk.ZYAccountSDK;
import com.alnolor.sdk.dao.APConfigWifiListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.norterix.ble.BleUtil;
import com.norterix.ble.base.ExtendedBluetoothDevice;
import com.norterix.ble.dao.BleConnectedStateListener;
import com.norterix.ble.dao.ZYBleMsgListener;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoorWifiActivity extends BaseActivity implements ZYBleMsgListener {
    /**
     * Views bound by ButterKnife from activity_door_wifi. Rows with suffix 1 and 2 are the two
     * progress steps. Each step has an idle icon (ivNor), a spinner (progress), a result icon
     * (ivSuccess) and a text line, and the code shows only one of the first three at a time.
     */
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.rt_help)
    RoundTextView rtHelp;
    @BindView(R.id.iv_nor_1)
    ImageView ivNor1;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_nor_2)
    ImageView ivNor2;
    @BindView(R.id.iv_success_2)
    ImageView ivSuccess2;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;
    @BindView(R.id.ll_message_2)
    LinearLayout llMessage2;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_dian_1)
    LinearLayout llDian1;
    @BindView(R.id.textview_change_wifi)
    TextView textviewChangeWifi;
    @BindView(R.id.text_ssid)
    TextView textSsid;
    @BindView(R.id.edittext_pwd)
    EditText edittextPwd;
    @BindView(R.id.rt_start)
    RoundTextView rtStart;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Created in initView and closed in onDestroy, so onDestroy assumes initView has already run.
     */
    private WifiUtil wifiUtil;
    /**
     * Read from the current connection in initView, with an empty string when there is no
     * WifiInfo, and not read again anywhere in this class.
     */
    private String bssid;
    /**
     * Device identifier taken from the launch extras. It is the BLE connect target, part of
     * several preference keys ("DEV_ADD_TIME", "A4_WIFI_KEYHASH", and the bare key holding the BLE
     * address), and the argument passed on to the binding screens.
     */
    private String seriseNum;
    /**
     * Compared with "23" and "24" in initView to switch to BLE when devType was not supplied. That
     * check runs only when devType is empty.
     */
    private String vercode;
    private String device_type_id;
    /**
     * Defaults to 0 when the extra is missing. When it is 1, a finished hotspot configuration, and
     * a Next press after success, lead to the camera-pairing dialog instead of going straight to
     * DeviceNameActivity.
     */
    private int status = 0;
    /**
     * Selects the configuration path. initView normalises it to "" or sets it to "ble", so later
     * equals calls on it never run on null.
     */
    private String devType = "";
    /**
     * Serves two purposes: it is the result this activity returns on success, and onActivityResult
     * finishes this screen when a child screen returns the same code.
     */
    public static final int RESULT_SUCCESS = 200;

    /**
     * Requests the three location permissions together. RxPermissions.request emits a single
     * boolean that is true only when all of them are granted. On success it starts this screen
     * with request code 100 and passes status. When any permission is refused it only shows a
     * toast.
     */
    public static void Launch(final AppCompatActivity activity, final String seriseNum, final String vercode, final String device_type_id, final int status) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(activity, DoorWifiActivity.class);
                        intent.putExtra("seriseNum", seriseNum);
                        intent.putExtra("vercode", vercode);
                        intent.putExtra("device_type_id", device_type_id);
                        intent.putExtra("status", status);
                        activity.startActivityForResult(intent, 100);
                    } else {
                        ToastUtil.showToast(activity.getString(R.string.shiyongpeiwang_dingwei));
                    }
                });

    }

    private boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Counts location as usable when either the GPS provider or the network provider is enabled.
     * If neither is, it only shows a toast and blocks nothing.
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean locationOk = false;
        if (locationManager != null) {
            boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsProvider || networkProvider) {
                locationOk = true;
            }
        }
        if (!locationOk) {
            ToastUtil.showToast(getString(R.string.location_disable_message));
        }
    }


    /**
     * Same as the overload above but sends no status extra, so initView reads the default status 0
     * and the camera-pairing dialog is never offered.
     */
    public static void Launch(final AppCompatActivity activity, final String seriseNum, final String vercode, final String device_type_id) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(activity, DoorWifiActivity.class);
                        intent.putExtra("seriseNum", seriseNum);
                        intent.putExtra("vercode", vercode);
                        intent.putExtra("device_type_id", device_type_id);
                        activity.startActivityForResult(intent, 100);
                    } else {
                        ToastUtil.showToast(activity.getString(R.string.shiyongpeiwang_dingwei));
                    }
                });

    }

    /**
     * The only overload that passes devType and so picks the mode directly. It also accepts a
     * BaseActivity rather than any AppCompatActivity.
     */
    public static void Launch(final BaseActivity activity, final String seriseNum, final String vercode, final String device_type_id, final String devType) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(activity, DoorWifiActivity.class);
                        intent.putExtra("seriseNum", seriseNum);
                        intent.putExtra("vercode", vercode);
                        intent.putExtra("device_type_id", device_type_id);
                        intent.putExtra("devType", devType);
                        activity.startActivityForResult(intent, 100);
                    } else {
                        ToastUtil.showToast(activity.getString(R.string.shiyongpeiwang_dingwei));
                    }
                });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_door_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.weishebeipeizhiwifi);
        // Keeps the screen awake while the configuration runs, because a hotspot or BLE exchange
        // can take a while.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        seriseNum = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devType = intent.getStringExtra("devType");
        status = intent.getIntExtra("status", 0);
        // A missing extra gives null. Replacing it with "" lets every later devType.equals call
        // and the isEmpty mode test work without a null check.
        if (TextUtils.isEmpty(devType)) {
            devType = "";
        }
        // The SSID label is filled from the current connection and is not edited by the user, so
        // onViewClicked sends whatever network the phone is on.
        textSsid.setText(BaseUtil.getWifiSSID(this));
        // Next stays locked until configuration succeeds or one of the skip branches below enables
        // it.
        rtNext.setClickable(false);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        bssid = wifiInfo == null ? "" : wifiInfo.getBSSID();
        // Refills the password that onViewClicked saved under this SSID as its preference key. The
        // default is an empty string.
        String pwd = PreferenceUtil.getString(this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);
        // Explicit BLE mode starts the account SDK, the BLE helper and the IoT client. It hides
        // the first step and its connector dots, because BLE has no hotspot-joining step.
        if (!TextUtils.isEmpty(devType)) {
            if (devType.equals("ble")) {
                zySdk = ZYAccountSDK.getZYAccountSDKInstance(getApplicationContext());
                bleUtil = BleUtil.getZYSDKInstance(getApplication(), zySdk);
                zySdk.toASyncStartOrStopIOTClient(1);
                llMessage1.setVisibility(View.INVISIBLE);
                llDian1.setVisibility(View.INVISIBLE);
            }
        } else {
            // Only reached when devType is empty. Version codes "23" and "24" switch to BLE and
            // set devType to "ble". The connection-state and message listeners are registered only
            // when device_type_id is "1", and onDestroy removes them.
            if (vercode.equals("23") || vercode.equals("24")) {//这两个版本走蓝牙
                zySdk = ZYAccountSDK.getZYAccountSDKInstance(getApplicationContext());
                bleUtil = BleUtil.getZYSDKInstance(getApplication(), zySdk);
                zySdk.toASyncStartOrStopIOTClient(1);
                llMessage1.setVisibility(View.INVISIBLE);
                llDian1.setVisibility(View.INVISIBLE);
                devType = "ble";
                if (device_type_id.equalsIgnoreCase("1")) {
                    bleUtil.addConnectStateListener(bleConnectedStateListener);
                    bleUtil.addBleMsgListener(this);
                }
            }
        }

        wifiUtil = new WifiUtil(DoorWifiActivity.this);
        // Offers the R.string.tiaoguopeiwang button as an immediate way to continue. With no
        // device_type_id it appears only in "wifi" mode; with one, only in "ble" mode.
        // onViewClicked recognises the skip case by comparing the button's text with this string.
        if (TextUtils.isEmpty(device_type_id)) {
            if (devType.equals("wifi")) {//如果是wifi配网，直接点下一步绑定设备
                rtNext.setVisibility(View.VISIBLE);
                rtNext.setText(getString(R.string.tiaoguopeiwang));
                rtNext.setClickable(true);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
            }
        } else {
            //如果是蓝牙配网，点击下一步绑定设备
            if (devType.equals("ble")) {
                rtNext.setVisibility(View.VISIBLE);
                rtNext.setText(getString(R.string.tiaoguopeiwang));
                rtNext.setClickable(true);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
            }
        }
        int connectionType = ConnectionDetector.getConnectionType(this);
        // Only hotspot mode (empty devType) demands a Wi-Fi connection up front. BLE and "wifi"
        // modes can start from any network.
        if (connectionType != 3 && TextUtils.isEmpty(devType)) {//如果当前网络不是wifi网络那么弹窗
            showWifiRequiredDialog();
        }
        KLog.e("配网", "device_type_id:" + device_type_id + "\nseriseNum:" + seriseNum + "\nvercode:" + vercode + "\ndevType:" + devType + "\nstatus:" + status);

    }

    /**
     * Progress of the hotspot configuration. startAp sets 0, listener codes 1 to 4 store their own
     * value, and bindDev sets 5. onResume and onBackPressed branch on it.
     */
    private int netStatus = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (netStatus == 2) return;
        if (netStatus == 1) {
        } else if (netStatus == 0 || netStatus == 3 || netStatus == 4) {
            int connectionType = ConnectionDetector.getConnectionType(this);
            if (connectionType == 3) {
                String ssid = BaseUtil.getWifiSSID(this);
                if (ssid.equals("anlin_ap")) return;
                textSsid.setText(ssid);
                String pwd = PreferenceUtil.getString(this, ssid, "");
                edittextPwd.setText(pwd);
            }
        }

    }

    @Override
    protected void getData() {

    }

    /**
     * The dialog cannot be cancelled, so the user must either open settings or leave. The cancel
     * button goes through onBackPressed, which finishes directly because netStatus is still 0 at
     * this point.
     */
    private void showWifiRequiredDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network)
                .setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Any current API level is above 10, so in practice the general settings
                        // screen opens.
                        if (Build.VERSION.SDK_INT > 10) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        } else {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @OnClick({R.id.ll_left, R.id.rt_start, R.id.rt_help, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rt_start:

                // On Android M and later, configuration is blocked until the app may write system
                // settings. The dialog opens the management screen with request code 101 and then
                // returns, so the user must press start again. onActivityResult ignores that
                // return because its result code is not RESULT_SUCCESS.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean canWrite = Settings.System.canWrite(this);
                    if (canWrite == false) {
                        new MessageDialog(getString(R.string.prompt), getString(R.string.peizhi_xitongshezhi), getString(R.string.confirm), getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                                        startActivityForResult(intent, 101);
                                        return false;
                                    }
                                }).show();
                        return;
                    }
                }
                String ssid = textSsid.getText().toString();
                String pwd = edittextPwd.getText().toString();
                // Only the SSID is required. An empty password is accepted and saved.
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtil.showToast(getString(R.string.wifi_name_no_null));
                    return;
                }
                // Saves the password under the SSID before any configuration starts, so initView
                // and onResume can refill it next time even if the attempt fails.
                PreferenceUtil.putString(this, ssid, pwd);
                KeyboardUtil.hideKeyboard(this);
                KLog.e("devType", devType + "s");
                if (TextUtils.isEmpty(devType)) {//开始配网（基于ap模式）
                    startAp(ssid, pwd);
                } else if (devType.equals("ble")) {//走ble接口
                    // BLE credentials are sent only when the helper reports connect state 2 or 6;
                    // the connection listener treats 6 as connected. Otherwise the code starts a
                    // connection with no pairing password, and the user has to press start again
                    // once it is connected.
                    if (bleUtil != null && (bleUtil.getConnectState() == 2 || bleUtil.getConnectState() == 6)) {
                        startBleWifi(ssid, pwd);
                    } else {
                        ToastUtil.showLongToast(getString(R.string.qingxianlianjielanya));
                        bleUtil.connectToBleDevice(seriseNum, null);
                    }
                } else if (devType.equals("wifi")) {
                    startAp(ssid, pwd);
                }
                break;
            case R.id.rt_next:
                // The meaning of a Next press depends on its current label. With the skip label it
                // goes to DeviceNameActivity without configuring. In "wifi" mode it first loads
                // the keyhash saved under "A4_WIFI_KEYHASH" + seriseNum and the BLE type stored
                // for that keyhash, which defaults to "A4".
                if (rtNext.getText().equals(getString(R.string.tiaoguopeiwang))) {
                    if (devType.equals("wifi")) {
                        String key = PreferenceUtil.getString(mActivity, "A4_WIFI_KEYHASH" + seriseNum, "");
                        String bleType = PreferenceUtil.getString(mActivity, "BLEWIFI_BLETYPE" + key, "A4");
                        // A sticky post is kept by EventBus, so a subscriber that registers later,
                        // such as the screen launched next, still receives this event.
                        EventBus.getDefault().postSticky(new BleA4WifikeyhashEvent(seriseNum));
                        DeviceNameActivity.Launch(this, "1", key, vercode, true, "OnlyBle", bleType);
                    } else {
                        DeviceNameActivity.Launch(this, "1", seriseNum, vercode, true, devType, "");
                    }
                } else {
                    // After a successful configuration, status 1 asks whether to pair a camera
                    // next. Declining posts a home refresh, opens MainActivity and finishes this
                    // screen.
                    if (status == 1) {
                        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.dialog_weitianjia_camera), getString(R.string.confirm), getString(R.string.back_to_homepage));
                        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                PairCameraActivity.Launch(DoorWifiActivity.this, seriseNum, "addNewDev");
                                return false;
                            }
                        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                EventBus.getDefault().post("Refresh_HomeFragment");
                                MainActivity.Launch(DoorWifiActivity.this);
                                baseFinish();
                                return false;
                            }
                        }).show();

                    } else {
                        DeviceNameActivity.Launch(this, "1", seriseNum, vercode, true, devType, "");
                    }
                }
                break;
            case R.id.rt_help:
                getAgreement();
                break;
        }
    }

    /**
     * Assigned only after the server accepts a refreshed BLE password in onBleRefreshPasswordResp.
     */
    private String blePwdValue;
    private BleLoadingDialog bleLoadingDialog;
    private ZYAccountSDK zySdk;

    /**
     * Writes the credentials with message type 2 and then shows only the second step spinning,
     * with Next locked. onBleConfigWifiResp ignores responses of type 2, so the outcome comes from
     * a later response of another type.
     */
    private void startBleWifi(String ssid, String pwd) {

        bleUtil.sendBleToConfigWifi(2, ssid, pwd);
        llMessage1.setVisibility(View.INVISIBLE);
        llDian1.setVisibility(View.INVISIBLE);
        ivSuccess2.setVisibility(View.INVISIBLE);
        progress2.setVisibility(View.VISIBLE);
        ivNor2.setVisibility(View.INVISIBLE);
        tvMessage2.setText(R.string.zhengzaipeiwang);
        tvMessage2.setTextColor(getResources().getColor(R.color.text_black));
        rtNext.setVisibility(View.VISIBLE);
        rtNext.setClickable(false);
        rtNext.setText(R.string.bind_devive_title_button_next_tipe);
        rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
    }

    @Subscribe
    public void onEvent(BleWifiNetStatusEvent event) {
        if (event != null) {
            isWifiBleSuccess = event.isSuccess();
            if (isWifiBleSuccess) {
                llMessage2.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                tvMessage2.setText(R.string.peiwangchenggong);
                rtStart.setClickable(false);
                rtStart.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                if (!TextUtils.isEmpty(device_type_id)) {
                    bindDev(seriseNum);
                } else {
                    ToastUtil.showToast(getString(R.string.wifi_chongzhichenggong));
                    setResult(RESULT_SUCCESS);
                    baseFinish();
                }
            } else {
                ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                ivSuccess2.setVisibility(View.VISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                tvMessage2.setText(R.string.configure_result_failed);
                ivNor2.setVisibility(View.INVISIBLE);
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(R.string.changanyimiaochongxinpeizhi);
                rtHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));
                rtHelp.setClickable(true);
            }
        }
    }


    /**
     * Holds the last BLE configuration outcome. It is written only by onEvent.
     */
    private boolean isWifiBleSuccess;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets a child screen close this one by returning RESULT_SUCCESS. This activity then
        // finishes without setting a result of its own.
        if (resultCode == RESULT_SUCCESS) {
            baseFinish();
        }
    }

    /**
     * Fetches the document registered as "distribution_network" and opens its URL in WebActivity.
     * Nothing opens if the request does not reach onSuccess.
     */
    private void getAgreement() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.getDocuments("distribution_network", new BeanCallback<AgreementBean>(this, AgreementBean.class, true) {
            @Override
            public void onSuccess(AgreementBean agreementBean, String msg) {
                String document_url = agreementBean.getResult().getDocument_url();
                WebActivity.Launch(DoorWifiActivity.this, document_url);
            }
        });
    }

    /**
     * Clears the per-version first-run flag before opening the permission page, so startAp shows
     * this prompt only once for each version key. The press that triggered it does not start
     * configuration.
     */
    private void toSetting(String version) {
        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.xiaomi_wifi_setting), getString(R.string.confirm), getString(R.string.cancel));
        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                PreferenceUtil.putBoolean(DoorWifiActivity.this, "IS_FIRST_CAMERA_WIFI" + version, false);
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(DoorWifiActivity.this);
                permissionPageUtils.jumpPermissionPage();
                return false;
            }
        }).show();


    }

    private void startAp(final String ssid, final String pwd) {
        // The version string only becomes part of the preference key for the first-run flag.
        // Changing it shows the prompt once more on that manufacturer's devices.
        String version = "2.9.45";
        if (Build.MANUFACTURER.equals("Xiaomi") && PreferenceUtil.getBoolean(DoorWifiActivity.this, "IS_FIRST_CAMERA_WIFI" + version, true)) {
            toSetting(version);
        } else {
            KLog.e("startAp1", ssid);
            // Resets both steps to idle, locks Next and hides the error text. It then puts the
            // first step's spinner up straight away, so a retry after a failure starts from a
            // clean display.
            tvErrorMessage.setVisibility(View.INVISIBLE);
            tvErrorMessage.setText("");
            rtHelp.setVisibility(View.VISIBLE);
            rtHelp.setClickable(false);
            rtHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button_ban));
            ivSuccess1.setVisibility(View.INVISIBLE);
            ivSuccess2.setVisibility(View.INVISIBLE);
            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
            tvMessage1.setText(R.string.zhengzailianjieredian);
            tvMessage1.setTextColor(getResources().getColor(R.color.text_black));
            tvMessage2.setTextColor(getResources().getColor(R.color.gray_939393));
            tvMessage2.setText(R.string.start_ap_peiwang);
            progress1.setVisibility(View.INVISIBLE);
            progress2.setVisibility(View.INVISIBLE);
            ivNor1.setVisibility(View.VISIBLE);
            ivNor2.setVisibility(View.VISIBLE);
            rtNext.setVisibility(View.VISIBLE);
            rtNext.setText(R.string.bind_devive_title_button_next_tipe);
            rtNext.setClickable(false);
            rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));

            progress1.setVisibility(View.VISIBLE);
            ivNor1.setVisibility(View.INVISIBLE);
            netStatus = 0;
            // Tells the SDK which device hotspot to use before starting. onResume compares the
            // current SSID with the same literal.
            new ZYSDKManage(DoorWifiActivity.this).setDevAPInfo("anlin_ap", null);
            new ZYSDKManage(DoorWifiActivity.this).startAPConfigWifi(ssid, pwd, new APConfigWifiListener() {
                @Override
                public void on(int code, String message) {
                    KLog.e("配网on", "i=" + code + ",s=" + message);
                    if (code == 2) {
                        netStatus = 2;
                        rtStart.setClickable(false);
                        rtStart.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                        // Only a code-2 message with this particular text moves the display to the
                        // second step. Other code-2 messages change nothing but netStatus and the
                        // start button.
                        if (message.contains("已连接到指定设备")) {
                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            tvMessage1.setText(R.string.lianjieshebeiredianchenggong);
                            ivSuccess2.setVisibility(View.INVISIBLE);
                            progress2.setVisibility(View.VISIBLE);
                            ivNor2.setVisibility(View.INVISIBLE);
                            tvMessage2.setText(R.string.zhengzaipeiwang);
                            tvMessage2.setTextColor(getResources().getColor(R.color.text_black));

                        }
                    } else if (code == 1) {
                        netStatus = 1;
                        progress1.setVisibility(View.INVISIBLE);
                        ivSuccess1.setVisibility(View.VISIBLE);
                        tvMessage1.setText(R.string.lianjieshebeiredianchenggong);
                        llDian1.setVisibility(View.VISIBLE);
                        llMessage2.setVisibility(View.VISIBLE);
                        ivSuccess2.setVisibility(View.VISIBLE);
                        progress2.setVisibility(View.INVISIBLE);
                        tvMessage2.setText(R.string.peiwangchenggong);
                        rtStart.setClickable(false);
                        RoundViewDelegate delegate = rtStart.getDelegate();
                        delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                        // Stops the SDK process once it has succeeded. Any exception is only
                        // printed, so the success handling below still runs.
                        try {
                            new ZYSDKManage(DoorWifiActivity.this).stopAPConfigWifi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Chooses the next step: with a device_type_id, bindDev unlocks Next.
                        // Status 1 or "wifi" mode unlock Next directly. Otherwise the result is
                        // returned and the screen finishes at once.
                        if (!TextUtils.isEmpty(device_type_id)) {
                            bindDev(seriseNum);
                        } else if (status == 1) {
                            rtNext.setClickable(true);
                            rtNext.setText(R.string.bind_devive_title_button_next_tipe);
                            rtStart.setClickable(false);
                            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                            rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                        } else {
                            if (devType.equals("wifi")) {

                                rtNext.setClickable(true);
                                rtNext.setText(R.string.bind_devive_title_button_next_tipe);
                                rtStart.setClickable(false);
                                delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));

                            } else {
                                ToastUtil.showToast(getString(R.string.wifi_chongzhichenggong));
                                setResult(RESULT_SUCCESS);
                                baseFinish();
                            }

                        }
                    }
                    //状态为失败，状态码为3或4，并且给出提示
                    else if (code == 3) {
                        netStatus = 3;
                        ToastUtil.showToast(getString(R.string.confaild));
                        rtStart.setText(R.string.chongxinpeizhi);
                        rtStart.setClickable(true);
                        rtStart.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                        // A step whose text already shows success keeps its check mark. For
                        // example, if the hotspot was joined and the failure came later, only the
                        // second step turns into an error.
                        if (!tvMessage1.getText().toString().equals(getString(R.string.lianjieshebeiredianchenggong))) {
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            progress1.setVisibility(View.INVISIBLE);
                            tvMessage1.setText(R.string.redianlianjieshibai);
                            ivNor1.setVisibility(View.INVISIBLE);
                        }

                        if (!tvMessage2.getText().toString().equals(getString(R.string.peiwangchenggong))) {
                            ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            progress2.setVisibility(View.INVISIBLE);
                            // The message shows the listener text and the code, e.g. the failure
                            // string followed by "（" + message + "）3".
                            tvMessage2.setText(getString(R.string.configure_result_failed) + "（" + message + "）" + code);
                            ivNor2.setVisibility(View.INVISIBLE);
                            tvErrorMessage.setVisibility(View.VISIBLE);
                            tvErrorMessage.setText(R.string.changanyimiaochongxinpeizhi);
                            rtHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));
                            rtHelp.setClickable(true);
                        }


                    } else if (code == 4) {
                        // Handled the same way as code 3 apart from the toast. The second step's
                        // text ends in the code, for example the failure string plus "（" + message
                        // + "）4".
                        netStatus = 4;
                        ToastUtil.showToast(getString(R.string.lianjiechaoshi));
                        rtStart.setText(R.string.chongxinpeizhi);
                        rtStart.setClickable(true);
                        rtStart.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));

                        if (!tvMessage1.getText().toString().equals(getString(R.string.lianjieshebeiredianchenggong))) {
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            progress1.setVisibility(View.INVISIBLE);
                            tvMessage1.setText(getString(R.string.redianlianjieshibai));
                            ivNor1.setVisibility(View.INVISIBLE);
                        }

                        if (!tvMessage2.getText().toString().equals(getString(R.string.peiwangchenggong))) {
                            ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            progress2.setVisibility(View.INVISIBLE);
                            tvMessage2.setText(getString(R.string.configure_result_failed) + "（" + message + "）" + code);
                            ivNor2.setVisibility(View.INVISIBLE);
                            tvErrorMessage.setVisibility(View.VISIBLE);
                            tvErrorMessage.setText(R.string.changanyimiaochongxinpeizhi);
                            rtHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));
                            rtHelp.setClickable(true);
                        }
                    }
                    KLog.e("配网中", message + "i=" + code + "\n");

                }

                @Override
                public void onSuccess(String thirdAccount, int useId, int isBind) {

                }
            });
        }
    }

    private void bindDev(String seriseNum) {
        // Records the moment the device was configured, in milliseconds, in application-wide
        // preferences keyed by "DEV_ADD_TIME" + seriseNum.
        PreferenceUtil.putString(AppApplication.getInstances(), "DEV_ADD_TIME" + seriseNum, "" + System.currentTimeMillis());
        // Value 5 stops onResume from refreshing the fields and lets onBackPressed finish without
        // asking. The binding itself happens only when the user presses Next.
        netStatus = 5;
        rtNext.setClickable(true);
        rtNext.setText(R.string.bind_devive_title_button_next_tipe);
        rtStart.setClickable(false);
        rtStart.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
        rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));

    }


    /**
     * Looks up the device's attributes by keyhash and forwards the "expire_time@zot" value to the
     * AddLianBa request. If the SDK call fails, the entity is null or the attribute is missing,
     * nothing is sent; the server reply is not used.
     */
    private void addLianBa(String keyhash, String device_type_id) {
        ZYSDKManage sdkManage = new ZYSDKManage(mActivity);
        sdkManage.getDevAttrList(keyhash, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int i, String s) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, i, s)) {
                    if (deviceInfoEntity != null) {
                        DeviceAttr expire_time = (DeviceAttr) deviceInfoEntity.getAttrs().get("expire_time@zot");
                        if (expire_time != null) {
                            String value = expire_time.getValue();
                            new OkgoNetwork(mActivity).AddLianBa(keyhash, "", device_type_id, value, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                                @Override
                                public void onSuccess(StringBean stringBean, String msg) {


                                }
                            });
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only while netStatus is 1 or 2. Every other state leaves at once.
        if (netStatus == 1 || netStatus == 2) {
            showConfirmDialog();
        } else {
            baseFinish();
        }


    }

    /**
     * 判断网络是否可用
     *
     * @return 是否可用
     */
    public boolean isNetworkAvailable() {
        return NetUtils.isConnected(this);
    }

    private void showConfirmDialog() {
        // Giving up stops the SDK hotspot process, switches Wi-Fi on and adds a network built from
        // the displayed SSID and password with WifiAdmin type 2. Exceptions are only printed, so
        // the dialog always closes and the screen always finishes.
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setMessage(getString(R.string.wifi_configing_sure_give_up))
                .setPositiveButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            ZYSDKManage zysdkManage = new ZYSDKManage(DoorWifiActivity.this);
                            zysdkManage.stopAPConfigWifi();
                            String ssid = textSsid.getText().toString();
                            String pwd = edittextPwd.getText().toString();
                            WifiAdmin admin = new WifiAdmin(DoorWifiActivity.this);
                            admin.openWifi();
                            WifiConfiguration configuration = admin.CreateWifiInfo(ssid, pwd, 2);
                            admin.addNetwork(configuration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                        baseFinish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).create();
        dialog.show();

    }

    /**
     * 检查权限
     */
    @SuppressLint("CheckResult")
    private void checkPermission(final String ssid, final String pwd) {
        // requestEachCombined emits one combined Permission for all three Wi-Fi permissions. Only
        // when all are granted does it call startAp; both refusal branches show the same dialog
        // leading to the permission page.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_MULTICAST_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        if (permission.granted) {
                            startAp(ssid, pwd);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //被禁用
                            new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message), getString(R.string.to_setting_permission), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            PermissionPageUtils pageUtils = new PermissionPageUtils(DoorWifiActivity.this);
                                            pageUtils.jumpPermissionPage();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else {
                            //被禁用
                            new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message), getString(R.string.to_setting_permission), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog baseDialog, View v) {
                                            PermissionPageUtils pageUtils = new PermissionPageUtils(DoorWifiActivity.this);
                                            pageUtils.jumpPermissionPage();
                                            return false;
                                        }
                                    })
                                    .show();
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bleUtil exists only in BLE mode, so the listeners are removed only then. The SDK hotspot
        // process is stopped in every mode, and an exception from stopping is only printed.
        if (bleUtil != null) {
            bleUtil.removeConnectStateListener(bleConnectedStateListener);
            bleUtil.removeBleMsgListener(this);
        }
        wifiUtil.close();
        try {
            ZYSDKManage zySdk = new ZYSDKManage(DoorWifiActivity.this);
            zySdk.stopAPConfigWifi();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onBleGetDeviceBaseInfoResp(int msgType, String keyhash, int devTypeId, int tenantId) {

    }

    @Override
    public void onBleGetDeviceBinVersionResp(int msgType, String keyhash, int binVersion) {

    }

    @Override
    public void onBleGetDeviceProfileInfoResp(int msgType, String keyhash, int tenantId, int mcuType, int devTypeId, String binVersion, String profileVersion, String fotaHost, String iotHost) {

    }

    /**
     * Set true on every connection-state change and false again on states 6, 0, -2 and 7. It is
     * only written within this class.
     */
    private boolean isLinking = false;
    /**
     * Used only to log the time between two state changes. For example, callbacks at 1000 and 2500
     * ms log "t=1500".
     */
    private long lastConnectChangeTime;
    private BleUtil bleUtil;

    private BleConnectedStateListener bleConnectedStateListener = new BleConnectedStateListener() {
        @Override
        public void bleConnectedStateChange(boolean isStart, int status, String deviceAddr) {
            ExtendedBluetoothDevice currentConnectedDevice = bleUtil.getCurrentConnectedDevice();
            String bleAddress = "";
            if (currentConnectedDevice != null) {
                bleAddress = currentConnectedDevice.getAddress();
            }
            if (!TextUtils.isEmpty(bleAddress)) {
                PreferenceUtil.putString(mActivity, seriseNum, bleAddress);
            }
            isLinking = true;
            long currentTimeMillis = System.currentTimeMillis();
            KLog.e("连接蓝牙时间" + deviceAddr + " state=" + status + " 时间t=" + (currentTimeMillis - lastConnectChangeTime));
            lastConnectChangeTime = currentTimeMillis;
            if (bleLoadingDialog != null) {
                bleLoadingDialog.setMessage(deviceAddr + " state=" + status);
            } else {
                bleLoadingDialog = mActivity.showBleLoadingDialog(getString(R.string.zhengzailianjieble));
            }
            EventBus.getDefault().post(new BleLinkMsgBean(status + "", deviceAddr));
            // After a connection, the device-info request with message type 0 is delayed by 2000
            // ms, while the loading dialog is dismissed at once.
            if (status == 6) {//蓝牙连接成功
                isLinking = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bleUtil.sendBleToGetDevInfo(0);
                    }
                }, 2000);
                mActivity.dismissDialog();
                if (titleBarRightImg != null) {
                    titleBarRightImg.setImageResource(R.mipmap.icon_lanya);
                } else {
                    if (!currentConnectedDevice.hadBlePairPassword()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //传输通道发送请求获取新密码
                                bleUtil.sendBleToGetRefreshBlePwd(1, seriseNum);
                            }
                        }, 2000);
                    } else {
                        ToastUtil.showToast(getString(R.string.lamyalianjiechenggong));
                    }
                }

            } else if (status == 0) {
                isLinking = false;
            } else if (status == -2) {//密码错误
                isLinking = false;
                mActivity.dismissDialog();
                ToastUtil.showToast(getString(R.string.mimacuowu));
            } else if (status == 7) {
                isLinking = false;
                mActivity.dismissDialog();
            }
        }
    };

    @Override
    public void onBleSendStringAttrResp(int msgType, boolean success) {
        if (success) {
            KLog.e("蓝牙发送成功", msgType + "ss");
            EventBus.getDefault().post(new BleSendSuccessEvent(msgType));
        } else {
            KLog.e("蓝牙发送失败", msgType + "ss");
        }
    }

    @Override
    public void onBleSendIntAttrResp(int msgType, boolean success) {

    }

    @Override
    public void onNeedSetBlePassword(int msgType, boolean need) {
        KLog.e("蓝牙", "onNeedSetBlePassword" + msgType + need);
        ToastUtil.showToast(getString(R.string.shebeimimawiekongchongzhi));
        //需要重新设置新密码
        bleUtil.sendBleToGetRefreshBlePwd(1, seriseNum);
    }

    @Override
    public void onBleRefreshPasswordResp(int msgType, String password) {
        KLog.e("蓝牙设备响应.onRefreshPairPwdResp");
        //修改密码
        zySdk.setDevAttrs(seriseNum, "blepwd@zot", password, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String message) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, message)) {
                    ToastUtil.showToast("密码已复制，配对密码是:" + password);
                    blePwdValue = password;
                    bleUtil.sendBleToNotifyBlePwdValid(200, true, seriseNum);
                    bleUtil.connectToBleDevice(seriseNum, password);
                    ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("OcrText", password);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                } else {
                    KLog.e("更新密码失败");
                    bleUtil.sendBleToNotifyBlePwdValid(201, false, seriseNum);
                }
            }
        });
    }

    @Override
    public void onBleNotifyPasswordValidResp(int msgType, boolean success) {

    }

    @Override
    public void onBleSetProfileResp(int msgType, boolean success) {

    }

    @Override
    public void onBleConfigWifiResp(int msgType, boolean success) {
        if (msgType != 2) {
            if (msgType == 255) {
                EventBus.getDefault().post(new BleWifiNetStatusEvent(true));
            } else {
                EventBus.getDefault().post(new BleWifiNetStatusEvent(false));
            }
        }
    }

    @Override
    public void onBleReceivedZYIntAttr(int devId, String attrName, int value, long timestamp) {
        // Forwards only the "stater" and "statep" integer attributes, converting the value to a
        // string for DevBleReceiveStatusEvent.
        if (attrName.equals("stater") || attrName.equals("statep")) {
            EventBus.getDefault().post(new DevBleReceiveStatusEvent(devId, attrName, value + "", timestamp));
        }

    }

    @Override
    public void onBleReceivedZYStringAttr(int devId, String attrName, String value, long timestamp) {

    }

    @Override
    public void onBleSendTransmitDataResp(int msgType, boolean success) {

    }

    @Override
    public void onBleReceivedTransmitData(int msgType, byte[] data) {

    }

    @Override
    public void onErrorBleMsg(int errorCode) {
        ToastUtil.showToast("蓝牙连接异常" + errorCode);
        mActivity.dismissDialog();
        if (bleUtil != null) {
            bleUtil.disconnectBleConnect();
        }
    }

    public void wifiConnect(String ssid, String pwd) {
        // Only on Android Q and later: it requests a local Wi-Fi network whose SSID starts with
        // the given text (a prefix match, not an exact one) and uses a WPA2 passphrase. The
        // request does not require internet access, so a device hotspot qualifies. On older
        // versions the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final WifiNetworkSpecifier specifier =
                    new WifiNetworkSpecifier.Builder()
                            .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                            .setWpa2Passphrase(pwd)
                            .build();

            final NetworkRequest request =
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .setNetworkSpecifier(specifier)
                            .build();

            final ConnectivityManager connectivityManager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);

            // The callback only logs when the network is unavailable. onAvailable does not bind
            // the process to the network it gets.
            final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                }

                @Override
                public void onUnavailable() {
                    KLog.e("连接失败处理");
                }
            };
            connectivityManager.requestNetwork(request, networkCallback);
        }
    }
}
