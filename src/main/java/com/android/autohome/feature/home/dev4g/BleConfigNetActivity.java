/*
 * Guides the user through sending Wi‑Fi credentials to a device over Bluetooth LE, while other
 * components do the actual BLE work and are reached only through EventBus. A BleMacEvent whose
 * address matches the MAC stored at the front of the device's bluetooth_pwd triggers a
 * LinkBleEvent. Each LinkBleSuccessEvent then reports a status code from the device, and the
 * matching handler answers with the next ControlBleEvent. startNet hex-encodes and splits the SSID
 * and password into segments sent under commands 35 to 39, and TimeCount60 limits the attempt to
 * 30 seconds. A final 31 reply while isBleNet is set counts as success and is reported to the
 * server by editLianbaInfo.
 */
package com.android.autohome.feature.home.dev4g;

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
import android.os.Handler;
import android.provider.Settings;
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

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.Dev4gSetNameActivity;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.BleEncryTbCodeEvent;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.hikvision.wifi.configuration.BaseUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.videogo.util.ConnectionDetector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Started through Launch, which puts every extra that initView reads; the result code 200 is set
 * only after the server accepts the new Wi‑Fi info.
 */
public class BleConfigNetActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Identifiers taken from the intent and passed unchanged to editLianbaInfo and
     * Dev4gSetNameActivity.
     */
    private String relation_id;
    private String device_id;
    @BindView(R.id.circle_progress_bar)
    CircleProgress circleProgressBar;
    /**
     * Created lazily by initTime and reused for later attempts; onDestroy cancels it and sets it
     * to null.
     */
    private CountDownTimer countDownTimer;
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
    /**
     * True once the device has answered a link attempt successfully, or when an already connected
     * device has a known encryptTBcode; TimeCount60.onFinish clears it.
     */
    private boolean link;
    @BindView(R.id.textview_change_wifi)
    TextView textviewChangeWifi;
    @BindView(R.id.edittext_pwd)
    EditText edittextPwd;
    @BindView(R.id.text_ssid)
    EditText textSsid;
    @BindView(R.id.rt_start)
    RoundTextView rtStart;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Hex segments of the SSID, each at most 20 hex characters (10 bytes); empty segments mean
     * that command is skipped.
     */
    private String accOne = "";
    private String accTwo = "";
    private String accThree = "";

    /**
     * Hex segments of the password, each at most 20 hex characters; startNet resets them on every
     * attempt.
     */
    private String pwdOne = "";
    private String pwdTwo = "";

    /**
     * Full hex SSID and password; pwd16 defaults to "00" so an empty password still sends one
     * byte.
     */
    private String acc16 = "";
    private String pwd16 = "00";

    /**
     * Read from the device record; its first 12 characters give macAddress and characters 12 to 20
     * give keyEnd.
     */
    private String bluetooth_pwd;
    private String device_validate_code;
    private String macAddress;
    private String keyEnd;


    /**
     * Session code attached to every ControlBleEvent; it comes from either the sticky
     * BleEncryTbCodeEvent or a successful link reply.
     */
    private String encryptTBcode;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Marks that credential segments are being sent, so a later 31 reply means success rather than
     * a fresh connection.
     */
    private boolean isBleNet = false;
    /**
     * Set by startNet, so link replies only drive the credential flow after the user has pressed
     * start; cleared when the timer finishes.
     */
    private boolean isClickBtn = false;
    /**
     * The first link reply after a start press sends a 31 probe, and later replies call
     * startNet("2") instead.
     */
    private boolean isFirstLink31 = true;
    /**
     * Makes only the first matching BleMacEvent start a connection.
     */
    private boolean isFirst = true;
    private boolean isResetNet;
    private Dev4gListData dataBean;
    /**
     * Holds the delayed reconnect posted after a failed link; onDestroy clears it so the reconnect
     * never fires after the screen is gone.
     */
    private final Handler retryHandler = new Handler();


    private static final int[] COLORS = new int[]{
            Color.parseColor("#FF9C44"), Color.parseColor("#FF9C44")
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_config_net;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the screen on during the timed attempt so the activity stays in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        titleBarTitle.setText(R.string.weishebeipeizhiwifi);

        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // 检查蓝牙是否已开启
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
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        String devTypeId = intent.getStringExtra("devTypeId");//设备类型
        isResetNet = intent.getBooleanExtra("isResetNet", false);
        // The dataBean extra must be present, since its device is dereferenced right below.
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");

        circleProgressBar.reset();
        isBleNet = false;
        // The password field is filled with the value startNet last saved under this SSID, or left
        // empty when none was saved.
        textSsid.setText(BaseUtil.getWifiSSID(BleConfigNetActivity.this));
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String pwd = PreferenceUtil.getString(this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);

        bluetooth_pwd = dataBean.getDevice().getBluetooth_pwd();
        device_validate_code = dataBean.getDevice().getDevice_validate_code();

        delegate = rtStart.getDelegate();

        // A non‑Wi‑Fi connection blocks the flow behind a non‑cancelable dialog, because the SSID
        // is read from the phone's current Wi‑Fi.
        if (ConnectionDetector.getConnectionType(this) != 3) { // WIFI
            showWifiRequiredDialog();
        }

    }

    private void showWifiRequiredDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network)
                .setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        paramDialogInterface.dismiss();
                        // Every SDK above 10 opens the general settings screen; older ones open
                        // wireless settings.
                        if (Build.VERSION.SDK_INT > 10) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        } else {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }
                })
                .setPositiveButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                paramDialogInterface.dismiss();
                                // Cancel leaves the screen, since no SSID is available without
                                // Wi‑Fi.
                                onBackPressed();
                            }
                        }).setCancelable(false).create();
        dialog.show();
    }

    /**
     * 设置wifi密码
     */
    @Override
    protected void onResume() {
        // Re-reads the SSID and its saved password, so returning from Wi‑Fi settings shows the
        // newly joined network.
        super.onResume();

        textSsid.setText(BaseUtil.getWifiSSID(BleConfigNetActivity.this));
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String pwd = PreferenceUtil.getString(this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);
    }


    //开始配网计时
    private void initTime() {
        // Calling start on the existing timer restarts the full 30 seconds, which clears any time
        // left over from an earlier attempt.
        if (countDownTimer == null) {
            countDownTimer = new TimeCount60(30000, 1000).start();
        } else {
            countDownTimer.start();
        }

        circleProgressBar.reset();
        circleProgressBar.setGradientColors(COLORS);
        circleProgressBar.setValue(100);
    }

    @Override
    protected void getData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending reconnect and stops the countdown, so neither runs against a destroyed
        // activity.
        retryHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.ll_left, R.id.rt_start, R.id.tv_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_start:
                // Each press starts over with the 31 probe, even if an earlier attempt reached the
                // later branch.
                isFirstLink31 = true;
                startNet("1");
                break;
            case R.id.tv_error:

                new MessageDialog(getString(R.string.peiwangshibai_), getString(R.string.shifoukaiguanlanya),
                        getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {

                                if (mActivity.hasLocationAndBlueToothPermissions()) {

                                    // Turns Bluetooth off and back on one second later as a
                                    // recovery step; it needs the location and Bluetooth
                                    // permissions.
                                    BleManager.getInstance().disableBluetooth();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            BleManager.getInstance().enableBluetooth();
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtil.showToast("蓝牙权限未打开");
                                }
                                return false;
                            }
                        })
                        .show();

                break;
        }
    }

    /**
     * Being sticky, it also receives the last code posted before this subscriber was registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BleEncryTbCodeEvent encryTbCodeEvent) {

        if (encryTbCodeEvent != null) {
            encryptTBcode = encryTbCodeEvent.getEncryptTbCode();
        }
    }

    @Subscribe
    public void onEvent(LinkBleSuccessEvent linkBleSuccessEvent) {

        if (linkBleSuccessEvent != null) {

            link = linkBleSuccessEvent.isLink();
            // Any reply, success or failure, closes the progress dialogs first.
            dismissDialog();
            dismissBleDialog();
            if (link) {
                encryptTBcode = linkBleSuccessEvent.getEncryptTBcode();
                String endCommand = linkBleSuccessEvent.getEndCommand();

                String statusCode = linkBleSuccessEvent.getStatusCode();


                // Each status code acknowledges the segment sent under that command, and the next
                // one follows. For example, 35 leads to 36 when accTwo exists, or else straight to
                // the first password segment under 38.
                if (statusCode.equalsIgnoreCase("35")) {
                    if (!TextUtils.isEmpty(accTwo)) {
                        KLog.e("蓝牙配网", "第一段wifi账号发送成功,发送第二段账号");
                        // The length sent is the segment's hex length halved, which gives its byte
                        // count; 12 hex characters give numToHex(6).
                        String accLength = BluetoothUtils.numToHex(accTwo.length() / 2);
                        isBleNet = true;
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, accTwo, accLength, "36"));
                    } else {
                        KLog.e("蓝牙配网", "第一段wifi账号发送成功,发送第1段密码");
                        // The first password segment is sent with the length of the whole
                        // password, not of the segment.
                        String pwdLength = BluetoothUtils.numToHex(pwd16.length() / 2);
                        isBleNet = true;
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, pwdOne, pwdLength, "38"));
                    }

                } else if (statusCode.equalsIgnoreCase("36")) {
                    if (!TextUtils.isEmpty(accThree)) {
                        KLog.e("蓝牙配网", "第2段wifi账号发送成功，发送第3段账号");
                        String accLength = BluetoothUtils.numToHex(accThree.length() / 2);
                        isBleNet = true;
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, accThree, accLength, "37"));
                    } else {
                        KLog.e("蓝牙配网", "第2段wifi账号发送成功，发送第一段密码");

                        String pwdLength = BluetoothUtils.numToHex(pwd16.length() / 2);
                        isBleNet = true;
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, pwdOne, pwdLength, "38"));
                    }

                } else if (statusCode.equalsIgnoreCase("37")) {
                    KLog.e("蓝牙配网", "第3段wifi账号发送成功，发送第一段密码");
                    String pwdLength = BluetoothUtils.numToHex(pwd16.length() / 2);
                    isBleNet = true;
                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, pwdOne, pwdLength, "38"));
                } else if (statusCode.equalsIgnoreCase("38")) {
                    if (!TextUtils.isEmpty(pwdTwo)) {
                        KLog.e("蓝牙配网", "第1段wifi密码发送成功，发送第2段密码");
                        String pwdLength = BluetoothUtils.numToHex(pwdTwo.length() / 2);
                        isBleNet = true;
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, pwdTwo, pwdLength, "39"));
                    } else {
                        KLog.e("蓝牙配网", "第1段wifi密码发送成功，全部发送成功");
                        // With no second password segment, the sequence ends here and waits for
                        // the device's 31 reply.
                        isBleNet = true;
                    }
                } else if (statusCode.equalsIgnoreCase("39")) {
                    isBleNet = true;
                    KLog.e("蓝牙配网", "第2段wifi密码，全部发送成功");

                } else if (statusCode.equalsIgnoreCase("30")) {
                    KLog.e("蓝牙配网", "同步码错误");
                    if (countDownTimer != null) {
                        countDownTimer.onFinish();
                        countDownTimer.cancel();
                    }
                    isBleNet = false;
                    ToastUtil.showToast(getString(R.string.configure_result_failed));

                } else if (statusCode.equalsIgnoreCase("31") && endCommand.equalsIgnoreCase("31")) {
                    if (isBleNet) {
                        KLog.e("蓝牙配网", "配网成功");
                        ToastUtil.showToast(getString(R.string.peiwangchenggong));
                        editLianbaInfo();
                    } else {
                        KLog.e("蓝牙配网", "连接蓝牙成功");
                        if (isClickBtn) {
                            if (isFirstLink31) {
                                isFirstLink31 = false;
                                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "01", "31"));
                            } else {
                                startNet("2");
                            }

                        }
                    }
                } else {
                    if (!isBleNet) {
                        KLog.e("蓝牙配网", "连接蓝牙成功:" + statusCode + "||" + endCommand);
                        if (isClickBtn) {
                            if (isFirstLink31) {
                                isFirstLink31 = false;

                                EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "01", "31"));
                            } else {
                                startNet("2");
                            }


                        }
                    }
                }
            } else {
                // On a failed link with Bluetooth on, all devices are dropped and a reconnect to
                // the same MAC is posted 10 seconds later through retryHandler.
                if (BleManager.getInstance().isBlueEnable()) {

                    isBleNet = false;
                    BleManager.getInstance().disconnectAllDevice();
                    retryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
                                }
                            });
                        }
                    }, 10000);


                } else {
                    ToastUtil.showToast(getString(R.string.weidakailanya));
                }

            }
        }
    }


    /**
     * 修改连霸信息
     */
    private void editLianbaInfo() {
        // Reports the SSID to the server; the success path runs only after it accepts.
        new OkgoNetwork(this).editLianbaInfo(relation_id, device_id, "12", "", textSsid.getText().toString(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                // A fresh setup goes on to naming the device, while a network reset skips it. Both
                // paths refresh the lists and close with result 200.
                if (!isResetNet) {
                    Dev4gSetNameActivity.Launch(mActivity, "2", relation_id, device_id,dataBean);

                }
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("Refresh_HomeFragment");
                setResult(200);
                baseFinish();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent bleMacEvent) {
        if (bleMacEvent != null) {
            String macAddress = bleMacEvent.getMacAddress();
            // Without bluetooth_pwd there is no MAC to compare, so the event is ignored.
            if (TextUtils.isEmpty(bluetooth_pwd)) {
                return;
            }
            try {


                // substring throws when bluetooth_pwd is shorter than 20 characters; the catch
                // below then shows the failure toast.
                this.macAddress = bluetooth_pwd.substring(0, 12);
                keyEnd = bluetooth_pwd.substring(12, 20);
                if (macAddress.equalsIgnoreCase(this.macAddress)) {
                    if (isFirst) {
                        isFirst = false;
                        KLog.e("蓝牙配网", "mac地址正常：" + this.macAddress);

                        StringBuilder stringBuilder = new StringBuilder();
                        // Adds a colon after every second character except the last pair, so
                        // "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6", the form isConnected is
                        // given.
                        for (int i = 0; i < this.macAddress.length(); i++) {
                            stringBuilder.append(this.macAddress.charAt(i));
                            if (i % 2 == 1 && i < this.macAddress.length() - 1) {
                                stringBuilder.append(":");
                            }
                        }

                        String format = stringBuilder.toString().toUpperCase();

                        // An already connected device with a known session code only sets link, so
                        // the next start press sends credentials directly; otherwise a new
                        // connection is requested.
                        if (BleManager.getInstance().isConnected(format)) {
                            if (!TextUtils.isEmpty(encryptTBcode)) {
                                link = true;
                            } else {
                                KLog.e("蓝牙配网", "未连接，开始连接蓝牙");
                                isBleNet = false;
                                EventBus.getDefault().post(new LinkBleEvent(this.macAddress, device_validate_code));
                            }
                        } else {
                            KLog.e("蓝牙配网", "未连接，开始连接蓝牙");
                            isBleNet = false;
                            EventBus.getDefault().post(new LinkBleEvent(this.macAddress, device_validate_code));
                        }


                    }
                } else {

                    // The reported address may list bytes in reverse order, so the stored MAC is
                    // rebuilt two characters at a time from the end: "112233445566" becomes
                    // "665544332211".
                    StringBuffer stringBuffer = new StringBuffer();
                    int length = this.macAddress.length();

                    while (length > 0) {
                        stringBuffer.append(this.macAddress.substring(length - 2, length));
                        length = length - 2;
                    }
                    if (macAddress.equalsIgnoreCase(stringBuffer.toString())) {
                        // After a reversed match, the reversed form replaces macAddress, so later
                        // LinkBleEvents use the address as reported.
                        this.macAddress = stringBuffer.toString();

                        if (isFirst) {
                            isFirst = false;
                            KLog.e("蓝牙配网", "mac地址倒叙：" + this.macAddress);

                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < this.macAddress.length(); i++) {
                                stringBuilder.append(this.macAddress.charAt(i));
                                if (i % 2 == 1 && i < this.macAddress.length() - 1) {
                                    stringBuilder.append(":");
                                }
                            }

                            String format = stringBuilder.toString().toUpperCase();

                            if (BleManager.getInstance().isConnected(format)) {
                                if (!TextUtils.isEmpty(encryptTBcode)) {
                                    link = true;
                                } else {
                                    isBleNet = false;
                                    EventBus.getDefault().post(new LinkBleEvent(this.macAddress, device_validate_code));
                                }
                            } else {
                                isBleNet = false;
                                EventBus.getDefault().post(new LinkBleEvent(this.macAddress, device_validate_code));
                            }

                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("获取mac失败");
            }
        }
    }

    private void startNet(String step) {
        // The password may be empty, but an empty SSID stops the attempt before anything is reset
        // or saved.
        if (TextUtils.isEmpty(textSsid.getText())) {
            ToastUtil.showToast(getString(R.string.qingshuruwifizhanghao));
            return;
        }

        // Clears all segments from the last attempt so that leftover accTwo or pwdTwo values
        // cannot trigger extra commands.
        accOne = "";
        accTwo = "";
        accThree = "";
        pwdOne = "";
        pwdTwo = "";
        acc16 = "";
        pwd16 = "00";


        // Saves the password under the SSID so initView and onResume can fill it in next time.
        PreferenceUtil.putString(this, textSsid.getText().toString().trim(), edittextPwd.getText().toString());

        isClickBtn = true;

        // Credentials are sent only once a link exists and a session code is known; otherwise this
        // call starts the connection, and the link reply calls back in with step "2".
        if (link && !TextUtils.isEmpty(encryptTBcode)) {


            acc16 = BluetoothUtils.strtoHexStr(textSsid.getText().toString());
            if (!TextUtils.isEmpty(edittextPwd.getText().toString())) {
                pwd16 = BluetoothUtils.strtoHexStr(edittextPwd.getText().toString());
            }

            // The limits of 60 and 40 hex characters allow at most 30 SSID bytes and 20 password
            // bytes, which fill three and two 20‑character segments.
            if (acc16.length() > 60) {
                ToastUtil.showToast("wifi账号过长");
                return;
            }

            if (pwd16.length() > 40) {
                ToastUtil.showToast("wifi密码过长");
                return;
            }

            // A 16‑character SSID gives 32 hex characters, so accOne takes the first 20 and accTwo
            // the remaining 12.
            if (acc16.length() <= 20) {
                accOne = acc16;
            } else if (acc16.length() > 20 && acc16.length() <= 40) {
                accOne = acc16.substring(0, 20);
                accTwo = acc16.substring(20);
            } else if (acc16.length() > 40 && acc16.length() <= 60) {
                accOne = acc16.substring(0, 20);
                accTwo = acc16.substring(20, 40);
                accThree = acc16.substring(40);
            }

            if (pwd16.length() <= 20) {
                pwdOne = pwd16;
            } else if (pwd16.length() > 20 && pwd16.length() <= 40) {
                pwdOne = pwd16.substring(0, 20);
                pwdTwo = pwd16.substring(20);
            }


            // The first command carries the byte length of the whole SSID, e.g. numToHex(16) for
            // 32 hex characters.
            String accLength = BluetoothUtils.numToHex(acc16.length() / 2);

            isBleNet = true;
            EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, accOne, accLength, "35"));

            tvMessage.setText(getString(R.string.zhengzaipeiwang));
            // Step "1" comes from the button and starts the timer. Step "2" continues inside a
            // countdown that is already running, so it leaves the timer alone.
            if (step.equalsIgnoreCase("1")) {
                initTime();
            }
        } else {
            if (BleManager.getInstance().isBlueEnable()) {
                tvMessage.setText(getString(R.string.zhengzailianjieble));
                initTime();
                isBleNet = false;
                // macAddress is null until a matching BleMacEvent has set it.
                EventBus.getDefault().post(new LinkBleEvent(macAddress, device_validate_code));
            } else {
                ToastUtil.showToast(getString(R.string.weidakailanya));
            }
        }
    }


    @Subscribe
    public void onEvent(BleLinkEvent bleLinkEvent) {

        if (bleLinkEvent != null) {
            if (!TextUtils.isEmpty(macAddress)) {
                if (bleLinkEvent.isLink()) {

                }
            }

        }
    }


    private RoundViewDelegate delegate;

    public class TimeCount60 extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount60(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the seconds left and keeps the start button disabled while the countdown runs.
            tvTime.setText(millisUntilFinished / 1000 + "s");

            int value = (int) (30 - millisUntilFinished / 1000);

            int value2 = value * 5 / 3;

            // Every fifth whole second, except the first value of 30, a linked device is sent the
            // 31 command. With a 30‑second run this happens at 25, 20, 15, 10 and 5 seconds left.
            if (millisUntilFinished / 1000 != 30) {
                if ((int) (millisUntilFinished / 1000) % 5 == 0) {
                    if (link) {
                        KLog.e("蓝牙配网", "发送31");
                        EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "01", "31"));

                    }
                }
            }
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));

            rtStart.setClickable(false);
            rtStart.setEnabled(false);
            rtStart.setText(getString(R.string.zhengzaipeiwang));

        }

        @Override
        public void onFinish() {
            // Runs when time runs out and also when status 30 calls it directly. It restores the
            // idle screen and clears link, isClickBtn and isBleNet, so the next press starts with
            // a fresh connection.
            ToastUtil.showToast(getString(R.string.configure_result_failed));
            tvTime.setText("30s");
            circleProgressBar.reset();
            isBleNet = false;
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
            rtStart.setClickable(true);
            rtStart.setEnabled(true);
            rtStart.setText(getString(R.string.kaishipeiwang));
            tvMessage.setText(getString(R.string.configure_result_failed));

            isClickBtn = false;
            link = false;
            // Disconnecting means the next attempt cannot reuse a link left in a half-finished
            // state.
            BleManager.getInstance().disconnectAllDevice();
        }
    }


    public static void Launch(BaseActivity mActivity, String relation_id, String device_id, Dev4gListData dataBean, String devTypeId, boolean isResetNet) {
        Intent intent = new Intent(mActivity, BleConfigNetActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("devTypeId", devTypeId);
        intent.putExtra("isResetNet", isResetNet);
        // Request code 100 lets the caller recognise the result 200 set by editLianbaInfo.
        mActivity.startActivityForResult(intent, 100);
    }

}
