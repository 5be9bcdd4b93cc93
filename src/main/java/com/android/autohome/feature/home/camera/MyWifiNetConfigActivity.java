/*
 * Puts a camera onto the phone's current Wi-Fi network and, when a device type id was passed in,
 * then registers the camera with the backend. Launch obtains location permission and opens the
 * screen. getData probes the device through EZOpenSDK on a worker thread and sets wifiStatus to
 * "ap", "sound" or "wifi", and a tap on btnNext starts the matching EZWiFiConfigManager flow. Each
 * flow drives a three-row progress display (hotspot, network config, add device) from SDK
 * callbacks posted to the UI thread, and all of them share netStatus, which onBackPressed and
 * onResume read. A finished config leads to addCamera, which keeps retrying until the server
 * accepts, while onDestroy stops the running session and sets destroyed so pending delayed
 * runnables give up.
 */
package com.android.autohome.feature.home.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.AddYsDevBean;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.NetUtils;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;
import com.ezviz.sdk.configwifi.ap.ApConfigParam;
import com.ezviz.sdk.configwifi.common.EZConfigWifiCallback;
import com.ezviz.sdk.configwifi.smartconfig.SmartConfigParam;
import com.ezviz.sdk.configwifi.soundwave.SoundWaveConfigParam;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.hikvision.wifi.configuration.BaseUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.wifilinker.WifiUtil;
import com.kongzue.wifilinker.interfaces.OnWifiConnectStatusChangeListener;
import com.kongzue.wifilinker.util.WifiAutoConnectManager;
import com.kongzue.wifilinker.util.WifiInfo;
import com.lzy.okgo.OkGo;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.util.ConnectionDetector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWifiNetConfigActivity extends BaseActivity {
    /**
     * Title bar views bound by ButterKnife; in this class the title text is set in initView and
     * back taps are handled through ll_left in onViewClicked.
     */
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;

    /**
     * Router SSID and password inputs; initView and onResume fill them from the phone's current
     * network and from the password remembered under that SSID text.
     */
    @BindView(R.id.tvSSID)
    EditText tvSSID;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    /**
     * Help button; initView disables and greys it, and it becomes tappable again only in the AP,
     * smart-config and sound-wave error handlers.
     */
    @BindView(R.id.tv_help)
    RoundTextView tvHelp;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Starts configuration; a running flow disables it, and some error handlers re-enable it with
     * the chongxinpeizhi text so the same tap starts a new attempt.
     */
    @BindView(R.id.btnNext)
    RoundTextView btnNext;
    /**
     * Row icons: ivSuccess1..3 show the success or error image once a step ends, ivNor1..3 the
     * idle image and progress1..3 the spinner; the code swaps visibility among these per row.
     */
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.iv_success_2)
    ImageView ivSuccess2;
    @BindView(R.id.iv_success_3)
    ImageView ivSuccess3;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;
    @BindView(R.id.tv_message3)
    TextView tvMessage3;

    /**
     * Progress container and per-row layouts; every start method makes llProgress visible and
     * decides which of the three rows to show.
     */
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    /**
     * Extra hint row made visible only when getData chooses the sound-wave method.
     */
    @BindView(R.id.ll_shengbo_message)
    LinearLayout llShengBo;
    @BindView(R.id.ll_message_2)
    LinearLayout llMessage2;
    @BindView(R.id.ll_message3)
    LinearLayout llMessage3;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.progress_3)
    ProgressBar progress3;
    @BindView(R.id.TextView01)
    TextView TextView01;
    @BindView(R.id.TextView03)
    TextView TextView03;
    /**
     * Leads to SetCameraNameActivity; startAP disables it, and addCamera's success path is the
     * only place that enables it.
     */
    @BindView(R.id.rt_next)
    RoundTextView rtNext;

    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.iv_nor2)
    ImageView ivNor2;
    @BindView(R.id.iv_nor3)
    ImageView ivNor3;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Separators above rows 2 and 3; llDian1 is hidden together with row 1 when there is no
     * hotspot step, llDian2 together with row 3 when there is no add step.
     */
    @BindView(R.id.ll_dian_1)
    LinearLayout llDian1;
    @BindView(R.id.ll_dian_2)
    LinearLayout llDian2;

    /**
     * Serial and verification code from the Intent; the serial goes into the probe, every config
     * param and addCamera, and the code also becomes part of the AP hotspot password.
     */
    private String mSerialNoStr;
    private String mSerialVeryCodeStr;
    /**
     * Empty until the probe returns, so a btnNext tap before that reaches the branch that shows
     * token_out and logs out; it also selects which SDK session onDestroy stops.
     */
    private String wifiStatus = "";
    /**
     * Null or empty means a network-only run: row 3 is hidden in initView, and on success the
     * screen sets result 200 and finishes without calling addCamera.
     */
    private String device_type_id;
    /**
     * Id returned by the add request; rt_next uses it to choose which SetCameraNameActivity
     * overload to launch.
     */
    private String device_id;
    /**
     * Written on the probe thread and read only inside the runOnUiThread block posted afterwards
     * by the same thread, so the read sees the finished write.
     */
    private EZProbeDeviceInfoResult mEZProbeDeviceInfo = null;
    /**
     * Created in initView, used by wifiConnect to rejoin the router, and closed in onDestroy.
     */
    private WifiUtil wifiUtil;
    /**
     * Model string from the caller; its second dash-separated segment chooses the AP hotspot
     * prefix, and the whole value is also passed to probeDeviceInfo.
     */
    private String ysdeviceType;
    /**
     * Model string from the server, stored by GetEzDeviceInfo when the caller passed no
     * ysdeviceType.
     */
    private String model;

    /**
     * Read by onBackPressed (1 or 2 asks before leaving) and onResume (2 skips the SSID refresh;
     * 0, 3 and 4 allow it); each start method resets it to 0 before calling the SDK.
     */
    private int netStatus = 0; // 配网状态 0默认 1成功 2配网中 3配网失败 4配网超时 5添加成功
    /**
     * Flipped by showSwitchApDialog; while true, startAP uses the SoftAP_ hotspot names whatever
     * the category.
     */
    private boolean isSwitchAP = false;
    /**
     * Set by the AP onError so that the 5-second success runnable already posted in startAP
     * returns without acting; cleared at the start of each startAP.
     */
    private boolean apConfigFailed = false;
    /**
     * Set last in onDestroy; the delayed AP success runnable and the addCamera retry check it.
     * Both run on the main thread, so they see the flag once onDestroy has returned.
     */
    private boolean destroyed = false;

    /**
     * Asks for the three location permissions and starts this screen for result with request code
     * 100 only when RxPermissions reports them all granted; otherwise only the
     * shiyongpeiwang_dingwei toast appears. The caller gets result 200 after a network-only run
     * succeeds or when a screen started from here returns 200.
     */
    public static void Launch(AppCompatActivity appCompatActivity, String serialNo, String serialVeryCode, String deviceTypeId, String ysdeviceType) {
        RxPermissions rxPermissions = new RxPermissions(appCompatActivity);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(appCompatActivity, MyWifiNetConfigActivity.class);
                // These extra keys must match the getStringExtra keys read in initView.
                intent.putExtra("mSerialNoStr", serialNo);
                intent.putExtra("mSerialVeryCodeStr", serialVeryCode);
                intent.putExtra("device_type_id", deviceTypeId);
                intent.putExtra("ysdeviceType", ysdeviceType);
                appCompatActivity.startActivityForResult(intent, 100);
            } else {
                ToastUtil.showToast(appCompatActivity.getString(R.string.shiyongpeiwang_dingwei));
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wifi_net_config;
    }

    /**
     * Runs the synchronous probeDeviceInfo off the main thread behind a loading dialog, then
     * chooses the config method on the UI thread. It relies on mSerialNoStr and ysdeviceType
     * having already been read from the Intent in initView.
     */
    @Override
    protected void getData() {
        showLoadingDialog();
        new Thread() {
            public void run() {
                mEZProbeDeviceInfo = EZOpenSDK.getInstance().probeDeviceInfo(mSerialNoStr, ysdeviceType);

                MyWifiNetConfigActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        dismissDialog();
                        // A null probe result shows token_out and calls AccUtils.logout, which
                        // ends the screen's flow before any method is chosen.
                        if (mEZProbeDeviceInfo == null) {
                            ToastUtil.showToast(getString(R.string.token_out));
                            AccUtils.logout(MyWifiNetConfigActivity.this);
                            return;
                        } else {
                            // The checks run in order, so AP outranks sound wave and sound wave
                            // outranks smart config: a device with supportAP 1 and
                            // supportSoundWave 1 gets "sound". Missing inner info also falls back
                            // to "ap", and if no check matches wifiStatus stays empty.
                            if (mEZProbeDeviceInfo.getEZProbeDeviceInfo() == null) {
                                wifiStatus = "ap";
                            } else if (mEZProbeDeviceInfo.getEZProbeDeviceInfo().getSupportAP() == 2) {
                                wifiStatus = "ap";
                            } else if (mEZProbeDeviceInfo.getEZProbeDeviceInfo().getSupportSoundWave() == 1) {
                                wifiStatus = "sound";
                                // Sound wave and smart config have no hotspot step, so row 1 and
                                // its separator are hidden; only the sound branch also shows
                                // llShengBo.
                                llDian1.setVisibility(View.INVISIBLE);
                                llMessage1.setVisibility(View.INVISIBLE);
                                llShengBo.setVisibility(View.VISIBLE);
                            } else if (mEZProbeDeviceInfo.getEZProbeDeviceInfo().getSupportWifi() == 3) {
                                wifiStatus = "wifi";
                                llDian1.setVisibility(View.INVISIBLE);
                                llMessage1.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.add_device));
        // Keeps the screen on while this window is showing, which covers the long config and add
        // waits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();

        mSerialNoStr = intent.getStringExtra("mSerialNoStr");
        mSerialVeryCodeStr = intent.getStringExtra("mSerialVeryCodeStr");
        device_type_id = intent.getStringExtra("device_type_id");
        ysdeviceType = intent.getStringExtra("ysdeviceType");
        KLog.e("ysdeviceType", ysdeviceType);
        // Prefills the SSID the phone is currently joined to, as reported by BaseUtil.getWifiSSID.
        tvSSID.setText(BaseUtil.getWifiSSID(this));

        // Passwords are stored per network with the SSID text as the key (written when btnNext is
        // tapped), so reopening on the same network refills the field; an unknown SSID gives an
        // empty field.
        String wifiPwd = PreferenceUtil.getString(this, tvSSID.getText().toString().trim(), "");
        edtPassword.setText(wifiPwd);

        SpannableString spannableString = new SpannableString("如果你使用的是双频路由器，请不要让摄像机连接5G频段的Wi-Fi，查看帮助");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0098FF"));
        // The colour span runs from offset 33 to the end of this exact sentence, so any change to
        // the text means recounting that offset.
        spannableString.setSpan(foregroundColorSpan, 33, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.setText(spannableString);
        // 3 为 ConnectionDetector 的 Wi-Fi 连接类型
        if (ConnectionDetector.getConnectionType(this) != 3) {
            showWifiRequiredDialog();
        }


        // Help stays disabled and greyed until an error handler re-enables it.
        tvHelp.setClickable(false);
        tvHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button_ban));

        wifiUtil = new WifiUtil(this);


        // No device type id means there is no add step, so row 3 and its separator are hidden from
        // the start.
        if (TextUtils.isEmpty(device_type_id)) {
            llDian2.setVisibility(View.INVISIBLE);
            llMessage3.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Prompt shown before AP config on the one manufacturer checked in startAP. Confirming writes
     * false under IS_FIRST_CAMERA_WIFI plus the version and opens the app's permission page;
     * cancelling leaves the flag unset, so the next tap prompts again. startAP has already
     * returned, so the user must tap btnNext again to start config.
     */
    private void toSetting(String version) {
        new MessageDialog(getString(R.string.prompt), getString(R.string.xiaomi_wifi_setting), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        PreferenceUtil.putBoolean(MyWifiNetConfigActivity.this, "IS_FIRST_CAMERA_WIFI" + version, false);
                        new PermissionPageUtils(MyWifiNetConfigActivity.this).jumpPermissionPage();
                        return false;
                    }
                })
                .show();
    }


    /**
     * While netStatus is 2 the inputs are left alone, and 1 and 5 change nothing either; only 0, 3
     * and 4 refresh them from the current network, for example after returning from the system
     * settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (netStatus == 2) {
            return;
        }
        if (netStatus == 1) {
        } else if (netStatus == 0 || netStatus == 3 || netStatus == 4) { //配网才监听wifi
            if (ConnectionDetector.getConnectionType(this) == 3) {
                String wifiSSID = BaseUtil.getWifiSSID(this);
                // When the phone is on the network literally named anlin_ap, the inputs keep their
                // previous values instead of taking that name.
                if (wifiSSID.equals("anlin_ap")) {
                    return;
                }
                // Refills both fields, so a password typed for the previous network is replaced by
                // the one stored for this SSID, or by an empty string.
                tvSSID.setText(wifiSSID);
                String wifiPwd = PreferenceUtil.getString(this, wifiSSID, "");
                edtPassword.setText(wifiPwd);
            }
        }
    }

    /**
     * Non-cancelable dialog shown from initView when the phone is not on Wi-Fi: one button opens
     * system settings, the other leaves through onBackPressed.
     */
    private void showWifiRequiredDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network)
                .setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // API levels above 10 open the general settings screen; lower levels open
                        // the wireless settings screen.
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
                }).setCancelable(false).create().show();
    }


    /**
     * During config (1 or 2) leaving needs confirmation in showConfirmDialog; in every other state
     * baseFinish runs, followed by the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (netStatus == 1 || netStatus == 2) {
            showConfirmDialog();
            return;
        } else {
            baseFinish();
        }
        super.onBackPressed();
    }

    /**
     * Give_up calls baseFinish; cancel only dismisses, and any running SDK session continues.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.wifi_configing_sure_give_up))
                .setPositiveButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        baseFinish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /**
     * A 200 result from any screen started for result from here is passed on to this screen's
     * caller, and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200) {
            setResult(200);
            baseFinish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both tv_help and tv_message open the help screen; btnNext starts or restarts config; rt_next
     * moves on to naming the camera.
     */
    @OnClick({R.id.tv_help, R.id.tv_message, R.id.ll_left, R.id.btnNext, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.tv_help:
                WifiConfigHelpActivity.Launch(this);
                break;
            case R.id.tv_message:
                WifiConfigHelpActivity.Launch(this);
                break;
            case R.id.btnNext:
                String mSSID = tvSSID.getText().toString().trim();
                String mPassword = edtPassword.getText().toString().trim();
                // Only the SSID must be non-empty; an empty password is passed on to the SDK as
                // is.
                if (TextUtils.isEmpty(mSSID)) {
                    ToastUtil.showToast(getString(R.string.wifi_no_null));
                    return;
                }
                KeyboardUtil.hideKeyboard(this);
                // The password is stored under the SSID before the flow starts, so it is kept even
                // if configuration fails.
                PreferenceUtil.putString(this, tvSSID.getText().toString().trim(), edtPassword.getText().toString().trim());
                if (wifiStatus.equals("ap")) {
                    // Without a caller-supplied model, the category comes from the server through
                    // GetEzDeviceInfo. Otherwise it is the second dash segment: "X-CTQ6N-Y" gives
                    // "CTQ6N". A value with no dash shows huoquxinghaoshibai and starts nothing.
                    if (TextUtils.isEmpty(ysdeviceType)) {
                        GetEzDeviceInfo();
                    } else {
                        String[] v = ysdeviceType.split("-");
                        if (v.length >= 2) {
                            String category = v[1];
                            startAP(tvSSID.getText().toString().trim(), edtPassword.getText().toString().trim(), mSerialNoStr, mSerialVeryCodeStr, category);
                        } else {
                            ToastUtil.showToast(getString(R.string.huoquxinghaoshibai));
                        }
                    }
                } else if (wifiStatus.equals("wifi")) {
                    startSmartConfig(mSSID, mPassword, mSerialNoStr);
                } else if (wifiStatus.equals("sound")) {
                    startSound(mSSID, mPassword);
                } else {
                    // Reached when wifiStatus is still empty because the probe matched no method
                    // or had not yet returned.
                    ToastUtil.showToast(getString(R.string.token_out));
                    AccUtils.logout(this);
                }
                break;
            case R.id.rt_next:
                // Uses the id from the add response when present; otherwise passes the
                // verification code, serial and type id instead.
                if (TextUtils.isEmpty(device_id)) {
                    SetCameraNameActivity.Launch(this, mSerialVeryCodeStr, mSerialNoStr, device_type_id);
                } else {
                    SetCameraNameActivity.Launch(this, device_id);
                }

                break;
        }
    }

    /**
     * Fetches this serial's details behind a loading dialog and, on success, stores the model and
     * starts AP config with its category. A failed request only dismisses the dialog and nothing
     * starts.
     */
    private void GetEzDeviceInfo() {
        showLoadingDialog();
        new OkgoNetwork(this).getysSingleDeviceInfo(mSerialNoStr, new StringTypeCallback() {
            @Override
            public void getResult(boolean success, String path, String content) {
                dismissDialog();
                if (success) {

                    try {
                        // The model is fetched from the server when no type was passed in. A model
                        // without a dash starts nothing and shows no message, and parse failures
                        // show the model error.
                        EZDeviceDetailBean ysDeviceInfoBean = JSON.parseObject(content, EZDeviceDetailBean.class);
                        // model is assigned before the dash check, so the field holds the server
                        // value even when no config starts.
                        model = ysDeviceInfoBean.getData().getModel();
                        String[] v = model.split("-");
                        if (v.length >= 2) {
                            String category = v[1];
                            startAP(tvSSID.getText().toString().trim(), edtPassword.getText().toString().trim(), mSerialNoStr, mSerialVeryCodeStr, category);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(getString(R.string.huoquxinghaoshibai));
                    }

                }
            }
        });
    }


    /**
     * Starts SDK AP config with the router credentials plus a camera hotspot name and password
     * built from serial and verification code, with autoConnect on. Progress arrives in onInfo and
     * onError. Success is assumed 5 s after the configuration is reported sent, unless an error or
     * onDestroy comes first.
     */
    public void startAP(String mSSID, String mPassword, String mDeviceSerial, String code, String category) {

        // Used only as the suffix of the preference key, giving IS_FIRST_CAMERA_WIFI2.9.67;
        // changing the literal makes the settings prompt appear once more on that manufacturer.
        String version = "2.9.67";
        if ((Build.MANUFACTURER.equals("Xiaomi"))) {
            // The flag defaults to true, so the first tap on that manufacturer only shows the
            // prompt and returns without touching the progress rows.
            if (PreferenceUtil.getBoolean(this, "IS_FIRST_CAMERA_WIFI" + version, true)) {
                toSetting(version);
                return;
            }
        }

        // Resets all three rows to the idle grey state so a retry starts clean, then marks row 1
        // as in progress once the buttons are locked.
        llProgress.setVisibility(View.VISIBLE);
        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess1.setVisibility(View.INVISIBLE);
        ivSuccess2.setVisibility(View.INVISIBLE);
        ivSuccess3.setVisibility(View.INVISIBLE);
        ivNor1.setVisibility(View.VISIBLE);
        ivNor2.setVisibility(View.VISIBLE);
        ivNor3.setVisibility(View.VISIBLE);
        llMessage1.setVisibility(View.VISIBLE);
        llMessage2.setVisibility(View.VISIBLE);
        llMessage3.setVisibility(View.VISIBLE);
        tvMessage1.setText(R.string.zhengzailianjieredian);
        tvMessage2.setText(R.string.kaishipeiwang);
        tvMessage3.setText(R.string.kaishitianjiashebei);
        tvMessage1.setTextColor(getResources().getColor(R.color.text_black));
        tvMessage2.setTextColor(getResources().getColor(R.color.gray_939393));
        tvMessage3.setTextColor(getResources().getColor(R.color.gray_939393));

        llDian1.setVisibility(View.VISIBLE); //省略号
        llDian2.setVisibility(View.VISIBLE);
        progress1.setVisibility(View.INVISIBLE);
        progress2.setVisibility(View.INVISIBLE);
        progress3.setVisibility(View.INVISIBLE);

        tvHelp.setVisibility(View.INVISIBLE);
        tvHelp.setClickable(false);
        tvHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button_ban));


        // rtNext stays visible but disabled until addCamera succeeds.
        rtNext.setVisibility(View.VISIBLE);
        rtNext.setClickable(false);
        rtNext.setEnabled(false);

        btnNext.setClickable(false);
        btnNext.setEnabled(false);
        btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
        progress1.setVisibility(View.VISIBLE);
        ivNor1.setVisibility(View.INVISIBLE);

        ApConfigParam param = new ApConfigParam();
        param.routerWifiSsid = mSSID;
        param.routerWifiPwd = mPassword;
        param.deviceSerial = mDeviceSerial;
        param.deviceVerifyCode = code;
        KLog.e("category", category);
        // Serial ABC with code XYZ gives hotspot SSID SoftAP_ABC and password SoftAP_XYZ. The five
        // listed categories use this prefix too, and every other category uses the other prefix
        // with the same pattern.
        if (isSwitchAP) { // 切换热点
            param.deviceHotspotSsid = "SoftAP_" + mDeviceSerial;
            param.deviceHotspotPwd = "SoftAP_" + code;
        } else {
            if (category.equals("CTQ1C") || category.equals("CTQ6N") || category.equals("LB1C") || category.equals("CTQ5H") || category.equals("CTQ6X")) {
                param.deviceHotspotSsid = "SoftAP_" + mDeviceSerial;
                param.deviceHotspotPwd = "SoftAP_" + code;
            } else {
                param.deviceHotspotSsid = "EZVIZ_" + mDeviceSerial;
                param.deviceHotspotPwd = "EZVIZ_" + code;
            }
        }

        param.autoConnect = true; //是否自动连接并刷新网络列表
        KLog.e("热点名称", param.deviceHotspotSsid);

        // Reset before starting so that a status or failure flag left by an earlier attempt cannot
        // block this attempt's delayed success.
        netStatus = 0;
        apConfigFailed = false;
        // The application context is passed, and the SDK reports back through the callbacks below;
        // each view change is posted with runOnUiThread.
        EZWiFiConfigManager.startAPConfig(AppApplication.getInstances(), param, new EZConfigWifiCallback() {
            @Override
            public void onInfo(int code, String message) {
                super.onInfo(code, message);
                KLog.e("onInfo", "onInfo:" + code + "message:" + message);
                // Every info code, whatever its value, marks the run as in progress (2) and locks
                // btnNext.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.setClickable(false);
                        btnNext.setEnabled(false);
                        netStatus = 2;
                    }
                });
                // Only this code advances the display: row 1 is done and row 2 starts spinning.
                if (code == EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.code) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                            tvMessage1.setText(R.string.lianjieshebeiredianchenggong);
                            llDian1.setVisibility(View.VISIBLE);//省略号

                            progress2.setVisibility(View.VISIBLE);
                            ivNor2.setVisibility(View.INVISIBLE);
                            tvMessage2.setText(R.string.zhengzaipeiwang);
                            tvMessage2.setTextColor(getResources().getColor(R.color.text_black));

                            // No later SDK success is awaited: 5000 ms after this info the run
                            // counts as configured. Each such info posts its own runnable.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // apConfigFailed set by onError, or destroyed set by
                                    // onDestroy, within those 5 s makes this runnable do nothing.
                                    if (apConfigFailed || destroyed) {
                                        return;
                                    }
                                    netStatus = 1;
                                    progress1.setVisibility(View.INVISIBLE);
                                    ivSuccess1.setVisibility(View.VISIBLE);
                                    ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                                    tvMessage1.setText(R.string.lianjieshebeiredianchenggong);
                                    llDian1.setVisibility(View.VISIBLE);//省略号

                                    llMessage2.setVisibility(View.VISIBLE);
                                    ivSuccess2.setVisibility(View.VISIBLE);
                                    progress2.setVisibility(View.INVISIBLE);
                                    tvMessage2.setText(R.string.peiwangchenggong);

                                    btnNext.setClickable(false);
                                    btnNext.setEnabled(false);
                                    btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                                    // The SDK AP session is stopped as soon as success is assumed.
                                    EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();

                                    // Network-only run: toast, result 200 and finish. Otherwise
                                    // row 3 starts spinning and addCamera registers the device.
                                    if (TextUtils.isEmpty(device_type_id)) {
                                        ToastUtil.showToast(getString(R.string.wifi_chongzhichenggong));
                                        setResult(200);
                                        baseFinish();
                                    } else {
                                        llDian2.setVisibility(View.VISIBLE);
                                        llMessage3.setVisibility(View.VISIBLE);
                                        progress3.setVisibility(View.VISIBLE);
                                        ivNor3.setVisibility(View.INVISIBLE);
                                        tvMessage3.setTextColor(getResources().getColor(R.color.text_black));
                                        ivSuccess3.setVisibility(View.INVISIBLE);
                                        tvMessage3.setText(R.string.zhengzaitianjiashebei);
                                        addCamera(mDeviceSerial, mSSID, mPassword);
                                    }
                                }
                            }, 5000);
                        }
                    });
                }
            }

            // Marks row 1 failed whatever the code, turns btnNext into a retry button, and enables
            // help.
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                KLog.e("onInfo", "onInfo:" + code + "description:" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Set first so that any pending 5-second success runnable returns instead
                        // of reporting success.
                        apConfigFailed = true;
                        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                        progress1.setVisibility(View.INVISIBLE);
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                        tvMessage1.setText(R.string.lianjieshibai);

                        btnNext.setText(R.string.chongxinpeizhi);
                        btnNext.setClickable(true);
                        btnNext.setEnabled(true);
                        tvHelp.setClickable(true);
                        btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                        tvHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));

                        // Codes 1 to 4 each pick their own toast and leave netStatus as it was; 15
                        // sets 4 and any other code sets 3, both of which let onResume refresh the
                        // inputs again.
                        switch (code) {
                            case 1:
                                ToastUtil.showToast(getString(R.string.apwifi_arg_erro));
                                break;
                            case 2:
                                ToastUtil.showToast(getString(R.string.apwifi_hot_pwd_error));
                                break;
                            case 3:
                                ToastUtil.showToast(getString(R.string.apwifi_hot_error));
                                break;
                            case 4:
                                ToastUtil.showToast(getString(R.string.apwifi_search_error));
                                break;
                            case 15:
                                ToastUtil.showToast(getString(R.string.apwifi_chaoshi));
                                netStatus = 4;
                                break;
                            default:
                                netStatus = 3;
                                ToastUtil.showToast(getString(R.string.apwifi_weizhi_error));
                                break;

                        }

                    }
                });
            }

            // Both report hooks only defer to the base callback; the screen reacts to onInfo and
            // onError alone.
            @Override
            public void reportInfo(EZConfigWifiInfoEnum info) {
                super.reportInfo(info);
            }

            @Override
            public void reportError(EZConfigWifiErrorEnum error) {
                super.reportError(error);
            }
        });

    }

    /**
     * Smart config has no hotspot step, so row 1 stays hidden and row 2 is the first visible step.
     * btnNext is not locked here; the first onInfo locks it.
     */
    private void startSmartConfig(String mSSID, String mPassword, String mDeviceSerial) {

        SmartConfigParam param = new SmartConfigParam();
        param.routerWifiSsid = mSSID;
        param.routerWifiPwd = mPassword;
        param.deviceSerial = mDeviceSerial;


        llProgress.setVisibility(View.VISIBLE);
        ivSuccess1.setVisibility(View.INVISIBLE);
        ivSuccess2.setVisibility(View.INVISIBLE);
        ivSuccess3.setVisibility(View.INVISIBLE);
        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
        ivNor1.setVisibility(View.VISIBLE);
        ivNor2.setVisibility(View.VISIBLE);
        ivNor3.setVisibility(View.VISIBLE);
        llMessage1.setVisibility(View.INVISIBLE);
        llMessage2.setVisibility(View.VISIBLE);
        llMessage3.setVisibility(View.VISIBLE);
        tvMessage1.setText("");
        tvMessage2.setText(R.string.kaishipeiwang);
        tvMessage3.setText(R.string.kaishitianjiashebei);

        llDian1.setVisibility(View.INVISIBLE); //省略号
        llDian2.setVisibility(View.VISIBLE);
        progress1.setVisibility(View.INVISIBLE);
        progress2.setVisibility(View.INVISIBLE);
        progress3.setVisibility(View.INVISIBLE);


        tvHelp.setVisibility(View.INVISIBLE);
        tvHelp.setClickable(false);


        rtNext.setVisibility(View.VISIBLE);
        rtNext.setClickable(false);


        llProgress.setVisibility(View.VISIBLE);
        llMessage1.setVisibility(View.INVISIBLE);
        llDian1.setVisibility(View.INVISIBLE);
        progress1.setVisibility(View.INVISIBLE);

        // Resets any status left from a previous attempt; the SDK callbacks raise it again.
        netStatus = 0;
        EZWiFiConfigManager.startSmartConfig(AppApplication.getInstances(), param, new EZConfigWifiCallback() {
            @Override
            public void onInfo(int code, String description) {
                super.onInfo(code, description);
                // Any info shows row 2 spinning and sets 2; only CONNECTED_TO_WIFI completes the
                // step.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llMessage1.setVisibility(View.INVISIBLE);

                        llMessage2.setVisibility(View.VISIBLE);
                        ivSuccess2.setVisibility(View.INVISIBLE);
                        progress2.setVisibility(View.VISIBLE);
                        ivNor2.setVisibility(View.INVISIBLE);
                        tvMessage2.setText(R.string.zhengzaipeiwang);
                        netStatus = 2;

                        if (EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.code == code) {
                            netStatus = 1;
                            llMessage2.setVisibility(View.VISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            progress2.setVisibility(View.INVISIBLE);
                            tvMessage2.setText(R.string.peiwangchenggong);
                            btnNext.setClickable(false);
                            btnNext.setEnabled(false);
                            btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                            // The smart-config session is stopped once the camera reports it has
                            // joined Wi-Fi.
                            EZWiFiConfigManager.stopSmartConfig();

                            // Network-only run: toast, result 200 and finish, skipping row 3 and
                            // addCamera.
                            if (TextUtils.isEmpty(device_type_id)) {
                                ToastUtil.showToast(getString(R.string.wifi_chongzhichenggong));
                                setResult(200);
                                baseFinish();
                                return;
                            }
                            llDian2.setVisibility(View.VISIBLE);
                            llMessage3.setVisibility(View.VISIBLE);
                            progress3.setVisibility(View.VISIBLE);
                            ivNor3.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.INVISIBLE);
                            tvMessage3.setText(R.string.zhengzaitianjiashebei);

                            // Waits 10000 ms after the join report before the first add request.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addCamera(mDeviceSerial, mSSID, mPassword);
                                }
                            }, 10000);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String description) {
                super.onError(code, description);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        tvHelp.setClickable(true);
                        tvHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));

                        // Timeout sets 4 and offers a retry; CAN_NOT_SEND_CONFIGURATION_TO_DEVICE
                        // sets 3, shows qinglianjiewifi and offers a retry; any other code sets 3
                        // and only marks row 1, leaving btnNext as it was.
                        if (code == EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code) {
                            netStatus = 4;
                            btnNext.setText(R.string.chongxinpeizhi);
                            btnNext.setClickable(true);
                            btnNext.setEnabled(true);
                            btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                            tvMessage1.setText(R.string.lianjieshibai);
                            ToastUtil.showToast(getString(R.string.apwifi_chaoshi));
                            EZWiFiConfigManager.stopSmartConfig();
                            return;
                        } else if (code == EZConfigWifiErrorEnum.CAN_NOT_SEND_CONFIGURATION_TO_DEVICE.code) {
                            btnNext.setText(R.string.chongxinpeizhi);
                            btnNext.setClickable(true);
                            btnNext.setEnabled(true);
                            btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            ToastUtil.showToast(getString(R.string.qinglianjiewifi));
                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                            tvMessage1.setText(R.string.lianjieshibai);
                            netStatus = 3;
                        } else {
                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                            tvMessage1.setText(R.string.lianjieshibai);
                            netStatus = 3;
                        }

                    }
                });
            }
        });


    }

    /**
     * Sends msg to the frontLog endpoint together with the serial and ignores the answer.
     * addCamera calls it before each request, after success with the response as JSON, and on
     * failure with the raw body.
     */
    private void test(String msg) {
        new OkgoNetwork(this).frontLog(mSerialNoStr, msg, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean response, String msg) {

            }
        });
    }

    /**
     * Registers the device with the verification code, the serial, the passed serial and the type
     * id; every shown caller passes mSerialNoStr as mDeviceSerial. mSSID and mPassword are used
     * only to rejoin Wi-Fi on the failure path.
     */
    private void addCamera(String mDeviceSerial, String mSSID, String mPassword) {
        test("");
        OkgoNetwork.getStatic(this).addEZDevice(mSerialVeryCodeStr, mSerialNoStr, mDeviceSerial, "", device_type_id, new BeanCallback<AddYsDevBean>(this, AddYsDevBean.class, false) {
            @Override
            public void onSuccess(AddYsDevBean response, String msg) {
                // Success sets the final status 5, so onBackPressed no longer asks and onResume
                // leaves the inputs alone.
                netStatus = 5;
                // Posts a plain String event, so subscribers must accept a String and compare it
                // to this exact text.
                EventBus.getDefault().post("Refresh_HomeFragment");
                progress3.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                tvMessage3.setText(R.string.add_success);

                rtNext.setVisibility(View.VISIBLE);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                // device_id is stored before rtNext is enabled, so a tap on rt_next always finds
                // the new id.
                device_id = response.getResult().getDevice_id();
                rtNext.setClickable(true);
                rtNext.setEnabled(true);

                btnNext.setClickable(false);
                btnNext.setEnabled(false);

                tvHelp.setVisibility(View.INVISIBLE);
                tvHelp.setClickable(false);
                test(new Gson().toJson(response));
                OkGo.getInstance().cancelTag(this);
            }

            // A null body does nothing more, so row 3 keeps spinning and no retry is scheduled.
            @Override
            public void onDefeat(AddYsDevBean response, String msg, String msgJson) {
                test(msgJson);
                if (msgJson != null) {
                    try {
                        JSONObject object = new JSONObject(msgJson);
                        object.optInt("status");
                        String message = object.optString("msg");
                        // With no connection at all, wifiConnect rejoins the router and schedules
                        // the next addCamera itself; with a connection, the retry is posted here.
                        if (!isNetworkAvailable()) {
                            KLog.e("摄像头配网", "网络不可用");
                            wifiConnect(mSSID, mPassword);
                        } else {
                            // Each failure with a JSON body schedules another attempt after 5
                            // seconds, with no count. Retries stop only on success, a null body,
                            // unparsable JSON or a destroyed screen. The server's msg is shown on
                            // the third row once the retry is sent.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (destroyed) {
                                        return;
                                    }
                                    // The retry runs before the server's message is shown, so
                                    // tvMessage3 shows the text from the previous failure while
                                    // the new request is pending.
                                    addCamera(mSerialNoStr, mSSID, mPassword);
                                    tvMessage3.setText(message);
                                }
                            }, 5000);
                        }
                    } catch (JSONException e) {
                        // An unparsable body ends the retries: row 3 shows the error icon and the
                        // callback's msg.
                        progress3.setVisibility(View.INVISIBLE);
                        ivSuccess3.setVisibility(View.VISIBLE);
                        ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                        tvMessage3.setText(msg);
                    }
                }
            }
        });
    }

    /**
     * Delegates to NetUtils.isConnected; addCamera uses it to choose between rejoining Wi-Fi and a
     * plain retry.
     */
    public boolean isNetworkAvailable() {
        return NetUtils.isConnected(this);
    }


    /**
     * Mirrors startSmartConfig using the sound-wave SDK mode: row 1 hidden, row 2 driven by
     * onInfo, a 10-second wait before addCamera, and the same network-only exit.
     */
    private void startSound(String mSSID, String mPass) {
        SoundWaveConfigParam param = new SoundWaveConfigParam();
        param.routerWifiSsid = mSSID;
        param.routerWifiPwd = mPass;
        param.deviceSerial = mSerialNoStr;

        llProgress.setVisibility(View.VISIBLE);
        ivSuccess1.setVisibility(View.INVISIBLE);
        ivSuccess2.setVisibility(View.INVISIBLE);
        ivSuccess3.setVisibility(View.INVISIBLE);
        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
        ivNor1.setVisibility(View.VISIBLE);
        ivNor2.setVisibility(View.VISIBLE);
        ivNor3.setVisibility(View.VISIBLE);
        llMessage1.setVisibility(View.INVISIBLE);
        llMessage2.setVisibility(View.VISIBLE);
        llMessage3.setVisibility(View.VISIBLE);
        tvMessage1.setText("");
        tvMessage2.setText(getString(R.string.kaishipeiwang));
        tvMessage3.setText(getString(R.string.kaishitianjiashebei));

        llDian1.setVisibility(View.INVISIBLE); //省略号
        llDian2.setVisibility(View.VISIBLE);
        progress1.setVisibility(View.INVISIBLE);
        progress2.setVisibility(View.INVISIBLE);
        progress3.setVisibility(View.INVISIBLE);

        tvHelp.setVisibility(View.INVISIBLE);
        tvHelp.setClickable(false);

        rtNext.setVisibility(View.VISIBLE);
        rtNext.setClickable(false);


        llProgress.setVisibility(View.VISIBLE);
        llMessage1.setVisibility(View.INVISIBLE);
        llDian1.setVisibility(View.INVISIBLE);
        progress1.setVisibility(View.INVISIBLE);
        // Resets any status left from a previous attempt before the SDK starts.
        netStatus = 0;

        EZWiFiConfigManager.startSoundWaveConfig(AppApplication.getInstances(), param, new EZConfigWifiCallback() {
            @Override
            public void onInfo(int code, String description) {
                super.onInfo(code, description);

                // Any info shows row 2 spinning and sets 2; only CONNECTED_TO_WIFI completes the
                // step.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llMessage1.setVisibility(View.INVISIBLE);

                        llMessage2.setVisibility(View.VISIBLE);
                        ivSuccess2.setVisibility(View.INVISIBLE);
                        progress2.setVisibility(View.VISIBLE);
                        ivNor2.setVisibility(View.INVISIBLE);
                        tvMessage2.setText(getString(R.string.zhengzaipeiwang));
                        netStatus = 2;

                        if (EZConfigWifiInfoEnum.CONNECTED_TO_WIFI.code == code) {
                            netStatus = 1;
                            llMessage2.setVisibility(View.VISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            progress2.setVisibility(View.INVISIBLE);
                            tvMessage2.setText(getString(R.string.peiwangchenggong));
                            btnNext.setClickable(false);
                            btnNext.setEnabled(false);
                            btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                            // The sound-wave session is stopped once the camera reports it has
                            // joined Wi-Fi.
                            EZWiFiConfigManager.stopSoundWaveConfig();

                            if (TextUtils.isEmpty(device_type_id)) {
                                ToastUtil.showToast(getString(R.string.wifi_chongzhichenggong));
                                setResult(200);
                                baseFinish();
                                return;
                            }
                            llDian2.setVisibility(View.VISIBLE);
                            llMessage3.setVisibility(View.VISIBLE);
                            progress3.setVisibility(View.VISIBLE);
                            ivNor3.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.INVISIBLE);
                            tvMessage3.setText(getString(R.string.zhengzaitianjiashebei));

                            // Waits 10000 ms after the join report before the first add request.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addCamera(mSerialNoStr, mSSID, mPass);
                                }
                            }, 10000);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String description) {
                super.onError(code, description);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvHelp.setClickable(true);
                        tvHelp.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));

                        // Timeout stops the session, sets 4 and offers a retry;
                        // PHONE_MEDIA_VALUE_NOT_MAX shows qingjiangyinliangtiaodaozuida, sets 3
                        // and offers a retry; any other code only sets 3.
                        if (code == EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code) {
                            EZWiFiConfigManager.stopSoundWaveConfig();
                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                            tvMessage1.setText(getString(R.string.lianjieshibai));
                            netStatus = 4;
                            btnNext.setText(getString(R.string.chongxinpeizhi));
                            btnNext.setClickable(true);
                            btnNext.setEnabled(true);
                            btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            ToastUtil.showToast(getString(R.string.apwifi_chaoshi));
                        } else if (code == EZConfigWifiErrorEnum.PHONE_MEDIA_VALUE_NOT_MAX.code) {
                            btnNext.setText(getString(R.string.chongxinpeizhi));
                            btnNext.setClickable(true);
                            btnNext.setEnabled(true);
                            btnNext.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            ToastUtil.showToast(getString(R.string.qingjiangyinliangtiaodaozuida));
                            netStatus = 3;
                        } else {
                            netStatus = 3;
                        }
                    }
                });
            }
        });
    }

    /**
     * Stops whichever SDK session matches wifiStatus; an empty wifiStatus stops none.
     * wifiUtil.close runs every time, so it depends on initView having created wifiUtil.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wifiStatus.equals("ap")) {
            EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
        } else if (wifiStatus.equals("wifi")) {
            EZOpenSDK.getInstance().stopConfigWiFi();
        } else if (wifiStatus.equals("sound")) {
            EZWiFiConfigManager.stopSoundWaveConfig();
        }
        wifiUtil.close();
        // Set after cleanup; the delayed runnables that check it run later on the main thread and
        // then return.
        destroyed = true;
    }

    /**
     * Asks with redianlianjieshibai; confirming flips isSwitchAP so the new attempt uses the other
     * hotspot naming (a second confirm switches back), then repeats the same category lookup as
     * the btnNext AP branch.
     */
    private void showSwitchApDialog() {

        new MessageDialog(getString(R.string.prompt), getString(R.string.redianlianjieshibai), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View view) {
                        isSwitchAP = !isSwitchAP;

                        if (TextUtils.isEmpty(ysdeviceType)) {
                            GetEzDeviceInfo();
                        } else {
                            String[] v = ysdeviceType.split("-");
                            if (v.length >= 2) {
                                String category = v[1];
                                startAP(tvSSID.getText().toString().trim(), edtPassword.getText().toString().trim(), mSerialNoStr, mSerialVeryCodeStr, category);
                            } else {
                                ToastUtil.showToast(getString(R.string.huoquxinghaoshibai));
                            }
                        }

                        return false;
                    }
                })
                .show();
    }


    /**
     * Drops the current connection, waits 5 s, then joins mSSID with the WPA cipher type. Once
     * connected it waits 10 s and calls addCamera again, whose failure path can come back here
     * while the phone stays offline.
     */
    public void wifiConnect(String mSSID, String mPassword) {

        wifiUtil.disconnect();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.e("摄像头配网", "连接wifi，mSSID：" + mSSID);
                wifiUtil.link(mSSID, mPassword, WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA, new OnWifiConnectStatusChangeListener() {
                    @Override
                    public void onStatusChange(boolean isDisconnected, int statusCode) {
                        // Status -11 shows the wifimimacuowu toast; every other status code is
                        // ignored.
                        if (statusCode == -11) {
                            ToastUtil.showToast(getString(R.string.wifimimacuowu));
                        }
                    }

                    @Override
                    public void onConnect(WifiInfo connectInfo) {
                        // Each successful join schedules its own addCamera 10000 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addCamera(mSerialNoStr, mSSID, mPassword);
                            }
                        }, 10000);
                    }
                });
            }
        }, 5000);
    }

}
