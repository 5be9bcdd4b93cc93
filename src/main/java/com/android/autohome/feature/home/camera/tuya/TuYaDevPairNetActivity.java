/*
 * Pairs a Bluetooth-discovered device with the phone's current Wi-Fi network through
 * ThingHomeSdk's multi-mode activator, then registers or updates that device with the app's
 * backend through OkgoNetwork. initView reads the launch extras and prefills the SSID and any
 * password saved for it. The start button takes one of two paths: it uses the scan bean passed in
 * when its config type is "config_type_wifi", or, with no bean, it runs a BLE scan until a
 * device's UUID matches ctwing_device_id. startNet then fetches an activation token and starts the
 * activator. On success it calls editLianbaInfo for a re-pairing, or addLianBa (and possibly
 * addYK) for a new device. tuyaBean, relation_id, device_id and the shared 60-second
 * countDownTimer carry state across these asynchronous callbacks.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.AddDev4gBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.Query4gDevBean;
import com.android.autohome.feature.home.blue.ScanBleResultActivity;
import com.android.autohome.feature.home.camera.tuya.utils.MyTuyYaScanBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.hikvision.wifi.configuration.BaseUtil;
import com.socks.library.KLog;
import com.thingclips.smart.android.ble.api.BleScanResponse;
import com.thingclips.smart.android.ble.api.LeScanSetting;
import com.thingclips.smart.android.ble.api.ScanDeviceBean;
import com.thingclips.smart.android.ble.api.ScanType;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IMultiModeActivator;
import com.thingclips.smart.sdk.api.IMultiModeActivatorListener;
import com.thingclips.smart.sdk.api.IThingActivatorGetToken;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.MultiModeActivatorBean;
import com.videogo.util.ConnectionDetector;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TuYaDevPairNetActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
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
    @BindView(R.id.circle_progress_bar)
    CircleProgress circleProgressBar;
    @BindView(R.id.rt_start)
    RoundTextView rtStart;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.textview_change_wifi)
    TextView textviewChangeWifi;
    @BindView(R.id.text_ssid)
    EditText textSsid;
    @BindView(R.id.edittext_pwd)
    EditText edittextPwd;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Background delegate of the start button, recoloured by the timer callbacks to show the busy
     * and idle states.
     */
    private RoundViewDelegate delegate;
    /**
     * Two equal colours, so the progress ring's gradient renders as one solid colour.
     */
    private static final int[] COLORS = new int[]{Color.parseColor("#FF9C44"), Color.parseColor("#FF9C44")};
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    /**
     * Device to activate, either passed in by Launch or built from a matching BLE scan result; it
     * stays null until one of these exists, and startNet reads it without a null check.
     */
    private MyTuyYaScanBean tuyaBean;
    /**
     * Chooses the outcome of a successful activation: editLianbaInfo on the existing record when
     * true, addLianBa to create a new one when false.
     */
    private boolean isResetNet;
    private boolean link;
    /**
     * Backend identifiers of the device record; set from the launch extras and overwritten with
     * the server's values after addLianBa succeeds.
     */
    private String relation_id;
    private String device_id;
    /**
     * UUID the BLE scan looks for when no scan bean was passed in.
     */
    private String ctwing_device_id;
    /**
     * Created lazily by initTime and reused for later attempts; nulled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept so onDestroy can stop an activation that is still running.
     */
    private IMultiModeActivator multiModeActivator;

    /**
     * Starts the screen with request code 100; the link argument is stored under the "isResetNet"
     * extra, which initView reads back into isResetNet.
     */
    public static void Launch(BaseActivity mActivity, MyTuyYaScanBean tuyaBean, boolean link,String relation_id,String device_id,String ctwing_device_id) {
        Intent intent = new Intent(mActivity,TuYaDevPairNetActivity.class);
        intent.putExtra("tuyaBean",tuyaBean);
        intent.putExtra("isResetNet",link);
        intent.putExtra("relation_id",relation_id);
        intent.putExtra("device_id",device_id);
        intent.putExtra("ctwing_device_id",ctwing_device_id);
        mActivity.startActivityForResult(intent,100);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_tu_ya_dev_pair_net;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen on so a pairing attempt of up to 60 seconds is not interrupted when the
        // display sleeps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleBarTitle.setText(R.string.weishebeipeizhiwifi);
        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // With Bluetooth off, permissions are requested first when missing; otherwise the system
        // enable-Bluetooth prompt is shown with request code 1. With Bluetooth on, only missing
        // permissions are requested.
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
        Intent intent = getIntent();
        isResetNet = intent.getBooleanExtra("isResetNet", false);
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        ctwing_device_id = intent.getStringExtra("ctwing_device_id");
        tuyaBean = (MyTuyYaScanBean) intent.getSerializableExtra("tuyaBean");
        circleProgressBar.reset();
        // Prefills the SSID of the network the phone is on, then looks up a password stored under
        // that trimmed SSID; startNet's success path saves it under the same key, and "" means
        // none was saved.
        String ssid = BaseUtil.getWifiSSID(this);
        textSsid.setText(ssid);

        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String pwd = PreferenceUtil.getString(TuYaDevPairNetActivity.this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);

        delegate = rtStart.getDelegate();
        int connectionType = ConnectionDetector.getConnectionType(this);

        // Any connection type other than 3 reported by ConnectionDetector blocks the screen with a
        // dialog that cannot be dismissed without choosing a button.
        if (connectionType != 3) {
            showWifiRequiredDialog();
        }

    }

    /**
     * Offers two exits: open the system settings, or cancel, which leaves the screen through
     * onBackPressed.
     */
    private void showWifiRequiredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network)
                .setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Above API level 10 the general settings screen opens; on older levels
                        // the wireless settings screen opens.
                        if (Build.VERSION.SDK_INT > 10) {
                            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                        } else {
                            startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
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
                .create()
                .show();
    }

    /**
     * Re-reads the SSID and its saved password on every resume, so a network changed in settings
     * is picked up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String ssid = BaseUtil.getWifiSSID(this);
        textSsid.setText(ssid);

        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String pwd = PreferenceUtil.getString(TuYaDevPairNetActivity.this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);
    }

    @Override
    protected void getData() {

    }


    /**
     * Reuses the existing timer, because start() on a CountDownTimer restarts it from the full 60
     * seconds, and fills the ring to 100 as the running indicator.
     */
    private void initTime() {
        if (countDownTimer == null) {
            countDownTimer = new TimeCount60(60 * 1000, 1000).start();
        } else {
            countDownTimer.start();
        }

        circleProgressBar.reset();
        circleProgressBar.setGradientColors(COLORS);
        circleProgressBar.setValue(100);
    }

    // 继承 CountDownTimer
    // 重写 父类的方法 onTick() 、 onFinish()
    public class TimeCount60 extends CountDownTimer {
        public TimeCount60(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows the whole seconds left; for example, 45300 ms remaining displays "45s".
            tvTime.setText(millisUntilFinished / 1000 + "s");
            // The button is disabled again on every tick, so it stays locked for as long as the
            // countdown runs.
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
            rtStart.setClickable(false);
            rtStart.setEnabled(false);
            rtStart.setText(getString(R.string.zhengzaipeiwang));

        }

        @Override
        public void onFinish() {// 计时完毕时触发
            ToastUtil.showToast(getString(R.string.configure_result_failed));
            tvTime.setText("60s");
            circleProgressBar.reset();
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
            rtStart.setClickable(true);
            rtStart.setEnabled(true);
            rtStart.setText(getString(R.string.kaishipeiwang));
            tvMessage.setText(getString(com.android.autohome.R.string.configure_result_failed));
        }
    }

    /**
     * Cancels the timer, any BLE scan and any running activation so that no callbacks reach the UI
     * after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (circleProgressBar != null) {
            circleProgressBar.reset();
        }
        ThingHomeSdk.getBleOperator().stopLeScan();
        // stopActivator needs the device UUID, so it is skipped when no bean was ever set.
        if (multiModeActivator != null && tuyaBean != null) {
            multiModeActivator.stopActivator(tuyaBean.getUuid());
            multiModeActivator = null;
        }
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rt_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_start:
                if (tuyaBean!=null){
                    String config_type = tuyaBean.getConfigType();
                    // Only "config_type_wifi" beans are activated; other config types just show a
                    // toast and nothing starts. startNet(true) starts the timer itself because no
                    // scan ran first.
                    if (config_type.equals("config_type_wifi")){
                        startNet(true);
                    }else if (config_type.equals("config_type_single")){
                        ToastUtil.showToast("暂不支持config_type_single");
                    }else {
                        ToastUtil.showToast("暂不支持:"+config_type);
                    }
                }else {
                    // The SSID is checked before scanning so the scan does not run when startNet
                    // would reject the empty field anyway.
                    if (TextUtils.isEmpty(textSsid.getText())) {
                        ToastUtil.showToast(getString(R.string.qingshuruwifizhanghao));
                        return;
                    }

                    // Scans for single-mode BLE devices for up to 30 seconds, while the UI
                    // countdown started next runs for 60.
                    LeScanSetting leScanSetting = new LeScanSetting.Builder().setTimeout(30000).addScanType(ScanType.SINGLE).build();
                    initTime();
                    tvMessage.setText(getString(R.string.zhengzaipeiwang));
                    ThingHomeSdk.getBleOperator().startLeScan(leScanSetting, new BleScanResponse() {
                        @Override
                        public void onResult(ScanDeviceBean scanDeviceBean) {
                            KLog.e("涂鸦搜索", "扫描结果:" + scanDeviceBean.getUuid());
                            KLog.e("涂鸦搜索", "扫描结果:" + scanDeviceBean.getConfigType());
                            KLog.e("涂鸦搜索", "扫描结果:" + ctwing_device_id);

                            // Matching ignores letter case; when ctwing_device_id is null,
                            // equalsIgnoreCase returns false, so no result ever matches.
                            if (scanDeviceBean.getUuid().equalsIgnoreCase(ctwing_device_id)) {
                                // Copies the scan result into the app's own bean so startNet and
                                // onDestroy can use it the same way as a bean passed to Launch.
                                tuyaBean = new MyTuyYaScanBean();
                                tuyaBean.setAddress(scanDeviceBean.getAddress());
                                tuyaBean.setConfigType(scanDeviceBean.getConfigType());
                                tuyaBean.setData(scanDeviceBean.getData());
                                tuyaBean.setDeviceType(scanDeviceBean.getDeviceType());
                                tuyaBean.setFlag(scanDeviceBean.getFlag());
                                tuyaBean.setIsbind(scanDeviceBean.getIsbind());
                                tuyaBean.setId(scanDeviceBean.getId());
                                tuyaBean.setMac(scanDeviceBean.getMac());
                                tuyaBean.setName(scanDeviceBean.getName());
                                tuyaBean.setPidRaw(scanDeviceBean.getPidRaw());
                                tuyaBean.setShare(scanDeviceBean.isShare());
                                tuyaBean.setRoam(scanDeviceBean.isRoam());
                                tuyaBean.setProductId(scanDeviceBean.getProductId());
                                tuyaBean.setProviderName(scanDeviceBean.getProviderName());
                                tuyaBean.setUuid(scanDeviceBean.getUuid());
                                // Stops scanning on the first match so later callbacks do not
                                // start a second activation. startNet(false) skips initTime
                                // because the timer was already started before the scan.
                                ThingHomeSdk.getBleOperator().stopLeScan();
                                startNet(false);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Gets a token for the home, builds the activator request from tuyaBean and the Wi-Fi fields,
     * and starts activation; each step runs in the previous step's callback.
     */
    private void startNet(boolean isShow) {
        if (TextUtils.isEmpty(textSsid.getText())) {
            ToastUtil.showToast(getString(R.string.qingshuruwifizhanghao));
            return;
        }
        // Home ID comes from preferences with default "0", giving 0L when unset; Long.valueOf
        // throws NumberFormatException on a non-numeric stored value.
        Long homeId = Long.valueOf(PreferenceUtil.getPreference_String("TUYA_HOME_ID", "0"));
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, new IThingActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                MultiModeActivatorBean multiModeActivatorBean = new MultiModeActivatorBean();
                multiModeActivatorBean.deviceType = tuyaBean.getDeviceType();
                multiModeActivatorBean.uuid = tuyaBean.getUuid();
                multiModeActivatorBean.address = tuyaBean.getAddress();
                multiModeActivatorBean.mac = tuyaBean.getMac();
                multiModeActivatorBean.ssid = textSsid.getText().toString();
                multiModeActivatorBean.pwd = edittextPwd.getText().toString();
                multiModeActivatorBean.token = token;
                multiModeActivatorBean.homeId = homeId;
                // The activator gives up after 30 seconds, before the 60-second UI countdown ends,
                // so its failure callback normally fires first.
                multiModeActivatorBean.timeout = 30000L;
                if (isShow) {
                    initTime();
                    tvMessage.setText(getString(R.string.zhengzaipeiwang));
                }

                // A new activator is created for each attempt and stored for onDestroy.
                multiModeActivator = ThingHomeSdk.getActivator().newMultiModeActivator();
                multiModeActivator.startActivator(multiModeActivatorBean, new IMultiModeActivatorListener() {
                    @Override
                    public void onSuccess(DeviceBean deviceBean) {
                        String zy_type_id="";
                        Map<String, Object> dps = deviceBean.getDps();
                        for (Map.Entry<String, Object> entry : dps.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            String valueStr = value.toString();
                            if (key.equals("115")){
                                zy_type_id =value.toString();
                                if (zy_type_id.length()>3){
                                    zy_type_id =zy_type_id.substring(0,3);
                                }
                            }
                            KLog.e("涂鸦","key："+key);
                            KLog.e("涂鸦","value："+valueStr);
                        }
                        ToastUtil.showToast(getString(R.string.peiwangchenggong));
                        // Stores the password under the trimmed SSID, which initView and onResume
                        // read to prefill the field next time.
                        PreferenceUtil.putString(TuYaDevPairNetActivity.this, textSsid.getText().toString().trim(), edittextPwd.getText().toString());

                        // The device ID from the SDK is what addLianBa receives as its wifiName
                        // argument.
                        String wifiSSID = deviceBean.getDevId();
                        if (isResetNet){
                            editLianbaInfo(relation_id,device_id);
                        }else {
                            addLianBa(wifiSSID,zy_type_id);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg, Object handle) {
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                            countDownTimer.cancel();
                        }
                        // Returns before touching views when the activity is already finishing.
                        if (isFinishing()){
                            return;
                        }

                        tvTime.setText("60s");
                        circleProgressBar.reset();
                        delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        rtStart.setClickable(true);
                        rtStart.setEnabled(true);
                        rtStart.setText(getString(R.string.kaishipeiwang));
                        tvMessage.setText(getString(R.string.configure_result_failed));

                        ToastUtil.showToast(getString(R.string.configure_result_failed));
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtil.showToast("获取涂鸦token失败，errorCode："+errorCode+"errorMsg:"+errorMsg);
            }
        });
    }

    /**
     * Creates the backend record for the newly activated device and then chooses the next screen
     * by zy_type_id.
     */
    private void addLianBa(String wifiName,String zy_type_id) {
        // Sends the device UUID and product ID, a fixed label and icon, the SDK device ID, the
        // type prefix and fixed constant arguments.
        new OkgoNetwork(this).addLianba4G(tuyaBean.getUuid(),tuyaBean.getProductId(),getString(R.string.lianba),"http://device-icons.example/public/system/images/icon/20180417/ghtb_two.png", wifiName,zy_type_id, "", "5",
                "", "", new BeanCallback<AddDev4gBean>(this, AddDev4gBean.class, true) {
                    @Override
                    public void onSuccess(AddDev4gBean dataJson, String data) {
                        Dev4gListData result = dataJson.getResult();
                        // Replaces the launch values with the server's new identifiers, which
                        // later calls use.
                        relation_id = result.getRelation_id();
                        device_id = result.getDevice_id();
                        if (!isResetNet){
                            // Type "K01" first goes through addYK, which opens the naming screen
                            // itself; any other type opens the naming screen here, returns result
                            // 200 and finishes.
                            if (zy_type_id.equalsIgnoreCase("K01")){
                                addYK(relation_id,device_id,result);
                            }else {

                                DevTuYaSetNameActivity.Launch(mActivity,relation_id,device_id,result);
                                setResult(200);
                                baseFinish();
                            }
                        }
                        // Runs whether or not the branch above finished the activity, sending the
                        // new record's SSID update.
                        editLianbaInfo(relation_id,device_id);
                    }

                    @Override
                    public void onDefeat(AddDev4gBean dataJson, String path, String msg) {
                        super.onDefeat(dataJson, path, msg);
                        if (countDownTimer != null) {
                            countDownTimer.onFinish();
                            countDownTimer.cancel();
                        }
                        if (isFinishing()){
                            return;
                        }

                        tvTime.setText("60s");
                        circleProgressBar.reset();
                        delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        rtStart.setClickable(true);
                        rtStart.setEnabled(true);
                        rtStart.setText(getString(R.string.kaishipeiwang));
                        tvMessage.setText(getString(R.string.configure_result_failed));

                        // Only a JSON body whose "status" is 400 is handled further; it is
                        // re-parsed as Query4gDevBean to get the tip and the device_user entry. A
                        // body that is not JSON is ignored.
                        if (msg != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                int status = jsonObject.optInt("status");
                                if (status == 400) {
                                    KLog.e("涂鸦",msg);
                                    Query4gDevBean resultBean = JSON.parseObject(msg, Query4gDevBean.class);
                                    Query4gDevBean.ResultBean result = resultBean.getResult();
                                    Query4gDevBean.ResultBean.DeviceInfoBean device_info = result.getDevice_info();
                                    Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                                    String tip = result.getTip();
                                    resultBean.getMsg();
                                    if (device_user != null) {
                                        String number;
                                        // Uses the phone number when present, otherwise the email;
                                        // an 11-character value is masked, for example
                                        // "12345678901" becomes "123****8901".
                                        if (!TextUtils.isEmpty(device_user.getPhone())) {
                                            number = device_user.getPhone();
                                        } else {
                                            number = device_user.getEmail();
                                        }
                                        if (number.length() == 11) {
                                            String start = number.substring(0, 3);
                                            String end = number.substring(7, 11);
                                            number = start + "****" + end;
                                        }
                                        // Opens the result screen with the masked contact and the
                                        // server's tip, passing the device ID for both of the last
                                        // two arguments.
                                        ScanBleResultActivity.Launch(mActivity, number, tip, wifiName,wifiName);
                                    }
                                }
                            } catch (JSONException e) {

                            }
                        }
                    }
                });
    }

    /**
     * Sends the extra registration call used for type "K01"; only after it succeeds does the
     * screen open the naming step, refresh the home list, return 200 and finish.
     */
    private void addYK(String relation_id, String device_id, Dev4gListData result) {
        new OkgoNetwork(this).addTelecontrol4g(relation_id,device_id,"1",new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean dataJson, String data) {
                DevTuYaSetNameActivity.Launch(mActivity,relation_id,device_id,result);
                EventBus.getDefault().post("Refresh_HomeFragment");
                setResult(200);
                baseFinish();
            }
        });
    }

    /**
     * Updates the backend record with the SSID currently in the field, together with constant
     * arguments "12" and "".
     */
    private void editLianbaInfo(String relation_id, String device_id) {
        new OkgoNetwork(this).editLianbaInfo(relation_id, device_id, "12", "", textSsid.getText().toString(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean dataJson, String data) {
                // Both refresh events are posted on success; the toast and finish happen only when
                // re-pairing, since a new device has already left through addLianBa's branch.
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("Refresh_HomeFragment");
                if (isResetNet) {
                    ToastUtil.showToast(dataJson.getMsg());
                    baseFinish();
                }
            }
        });
    }
}
