/*
 * Pairs a Bluetooth LE device with a Wi-Fi network and then registers it with the server. Tapping
 * start posts a LinkBleEvent for macAddress with secretKey and starts a 60-second countdown. A
 * YwlScanPairNetEvent then supplies the scanned Wi-Fi records. The record whose SSID matches the
 * edit box yields six bytes, which startPairNet packs with the AES-encrypted password into a
 * YwlSend07Event frame. A later YwlAddDevEvent triggers addLianBa, whose success chains addYK
 * (skipped when re-pairing) and editLianbaInfo. The countdown keeps the start button locked while
 * it runs, and its onFinish restores the button and disconnects every BLE device.
 */
package com.android.autohome.feature.home.ywl;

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

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.AddDev4gBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.ywl.event.YwlAddDevEvent;
import com.android.autohome.feature.home.ywl.event.YwlDevLogEvent;
import com.android.autohome.feature.home.ywl.event.YwlScanPairNetEvent;
import com.android.autohome.feature.home.ywl.event.YwlSend07Event;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.aes.AESEncryptUtils;
import com.android.autohome.widget.circleprogress.CircleProgress;
import com.clj.fastble.BleManager;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.hikvision.wifi.configuration.BaseUtil;
import com.socks.library.KLog;
import com.videogo.util.ConnectionDetector;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：易微联配网
 */
public class YwlPairNetActivity extends BaseActivity {

    /**
     * Views are assigned by YwlPairNetActivity_ViewBinding from activity_ywl_pair_net and set back
     * to null when it unbinds.
     */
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
    @BindView(R.id.text_ssid)
    EditText textSsid;
    @BindView(R.id.textview_change_wifi)
    TextView textviewChangeWifi;
    @BindView(R.id.edittext_pwd)
    EditText edittextPwd;
    @BindView(R.id.circle_progress_bar)
    CircleProgress circleProgressBar;
    @BindView(R.id.rt_start)
    RoundTextView rtStart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_log)
    TextView tvLog;
    private BluetoothManager mBluetoothManager;
    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer;
    /**
     * Background delegate of rtStart, taken in initView; the countdown and the failure path
     * recolor the start button through it.
     */
    private RoundViewDelegate delegate;
    /**
     * True when re-pairing a device that is already added: addLianBa then skips addYK, and
     * editLianbaInfo closes the screen itself.
     */
    private boolean isResetNet;
    /**
     * 渐变色设置
     */
    private static final int colors[] = {Color.parseColor(""), Color.parseColor("")};
    /**
     * Key into the scan map in onEvent(YwlScanPairNetEvent) and the target address of the
     * LinkBleEvent.
     */
    private String macAddress;
    /**
     * Passed unchanged to addLianBa as the product argument of the server request.
     */
    private String ctwing_product_id;
    /**
     * Used as the AES key for the Wi-Fi password in startPairNet and also sent along with the
     * LinkBleEvent.
     */
    private String secretKey;
    private BluetoothAdapter mBluetoothAdapter;
    private String devName;

    @Override
    protected int getLayout() {
        return R.layout.activity_ywl_pair_net;
    }

    /**
     * Starts this screen with request code 100; addYK reports success back with result code 200.
     * The extra keys must match the ones read in initView.
     */
    public static void Launch(BaseActivity mActivity, String macAddress, String devName, boolean isResetNet, String ctwing_product_id, String secretKey) {
        Intent intent = new Intent(mActivity, YwlPairNetActivity.class);
        intent.putExtra("macAddress", macAddress);
        intent.putExtra("devName", devName);
        intent.putExtra("isResetNet", isResetNet);
        intent.putExtra("ctwing_product_id", ctwing_product_id);
        intent.putExtra("secretKey", secretKey);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        //防止息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        titleBarTitle.setText(R.string.weishebeipeizhiwifi);
        Intent intent = getIntent();
        isResetNet = intent.getBooleanExtra("isResetNet", false);
        macAddress = intent.getStringExtra("macAddress");
        devName = intent.getStringExtra("devName");
        ctwing_product_id = intent.getStringExtra("ctwing_product_id");
        secretKey = intent.getStringExtra("secretKey");

        //初始化蓝牙
        mBluetoothManager = (BluetoothManager) this.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        // With Bluetooth off, the system enable request (request code 1) is shown only once
        // permissions are held; otherwise permissions are asked for first. With Bluetooth on, only
        // missing permissions are requested.
        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
            //蓝牙定位权限
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                checkBlePermission();
            } else {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                this.startActivityForResult(enableIntent, 1);
            }

        } else {
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                checkBlePermission();
            }
        }
        //初始化进度条
        circleProgressBar.reset();
        //获取网络信息
        textSsid.setText(BaseUtil.getWifiSSID(this));//获取当前wifi名称
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //读取该wifi保存的密码
        String password = PreferenceUtil.getString(YwlPairNetActivity.this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(password);
        delegate = rtStart.getDelegate();
        //3 表示当前为wifi连接
        if (ConnectionDetector.getConnectionType(this) != 3) {
            showWifiRequiredDialog();
        }
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside it. One button opens system
     * settings (general settings on API levels above 10, wireless settings otherwise), and the
     * other leaves the screen through onBackPressed.
     */
    private void showWifiRequiredDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.auto_wifi_dialog_title_wifi_required).setMessage(R.string.please_open_wifi_network).setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT > 10) {
                    startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                } else {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                }
            }
        }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * Re-reads the SSID and its saved password whenever the screen returns, for example after a
     * network change in the settings screen. This replaces any password typed before leaving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取网络信息
        textSsid.setText(BaseUtil.getWifiSSID(this));//获取当前wifi名称
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //读取该wifi保存的密码
        String password = PreferenceUtil.getString(YwlPairNetActivity.this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(password);
    }

    /**
     * 初始化倒计时
     */
    private void initTime() {
        if (countDownTimer == null) {
            countDownTimer = new TimeCount60(60 * 1000, 1000).start();
        } else {
            countDownTimer.start();
        }
        //开始进度条渐变
        circleProgressBar.reset();
        circleProgressBar.setGradientColors(colors);
        //设置进度
        circleProgressBar.setValue(100);
    }

    /**
     * Cancelling the timer here keeps onFinish from firing on a destroyed screen. Every BLE
     * connection opened for pairing is also dropped.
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
        //断开所有蓝牙
        BleManager.getInstance().disconnectAllDevice();
    }


    /**
     * Countdown tied to one pairing attempt. Each tick shows the whole seconds left and keeps the
     * start button disabled in the locked color. Reaching zero counts as a failed pairing.
     */
    public class TimeCount60 extends CountDownTimer {
        /**
         * 参数 millisInFuture         表示以「 毫秒 」为单位倒计时的总数
         * 例如 millisInFuture = 1000 表示 1秒
         * 参数 countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         * 例如:countDownInterval =1000 ; 表示每 1000 毫秒 调用一次 onTick()
         */
        public TimeCount60(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //在倒计时过程中回调函数
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "");
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
            rtStart.setClickable(false);
            rtStart.setEnabled(false);
            rtStart.setText(getString(R.string.zhengzaipeiwang));
        }

        //倒计时结束之后调用的函数
        @Override
        public void onFinish() {
            ToastUtil.showToast(getString(R.string.configure_result_failed));
            tvTime.setText("");
            circleProgressBar.reset();
            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
            rtStart.setClickable(true);
            rtStart.setEnabled(true);
            rtStart.setText(getString(R.string.kaishipeiwang));
            tvMessage.setText(getString(R.string.configure_result_failed));
            BleManager.getInstance().disconnectAllDevice();
        }
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rt_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                //返回
                baseFinish();
                break;
            case R.id.rt_start:
                // Only the SSID is checked. An empty password is allowed and is still encrypted in
                // startPairNet.
                if (TextUtils.isEmpty(textSsid.getText())) {
                    ToastUtil.showToast(getString(R.string.qingshuruwifizhanghao));
                } else {
                    // The connection is requested by posting an event instead of calling BLE code
                    // directly. The device type is blank and the secret key travels with the
                    // request.
                    LinkBleEvent linkBleEvent = new LinkBleEvent(macAddress, "");
                    linkBleEvent.setDevType("");
                    linkBleEvent.setSecretKey(secretKey);
                    //连接蓝牙
                    EventBus.getDefault().post(linkBleEvent);
                    // The countdown starts right after the post, so its 60 seconds cover
                    // connecting, scanning, sending the credentials and the server add.
                    initTime();
                    tvMessage.setText(getString(R.string.zhengzaipeiwang));
                }
                break;
        }
    }


    //添加连拔
    private void addLianBa(final String mac, String ctwing_product_id, String apikey, String chid_id) {
        String product_id = "";
        if (ctwing_product_id.equals("")) {
            product_id = "";
        } else {
            product_id = "";
        }
        new OkgoNetwork(this).addLianba4G(mac, ctwing_product_id, getString(R.string.lianba), "http://assets.example/public/system/images/icon/20180417/ghtb_two.png", mac, product_id, "", "7",
                apikey, chid_id,
                new BeanCallback<AddDev4gBean>(this, AddDev4gBean.class, true) {
                    @Override
                    public void onSuccess(AddDev4gBean bean, String msg) {
                        Dev4gListData result = bean.getResult();
                        String relation_id = result.getRelation_id();
                        String device_id = result.getDevice_id();
                        //非重新配网时添加遥控
                        if (!isResetNet) {
                            // Both requests are started without waiting on each other. In the
                            // normal flow the screen is closed by addYK's success, and in reset
                            // mode by editLianbaInfo's success.
                            addYK(relation_id, device_id,result);
                        }
                        editLianbaInfo(relation_id, device_id);
                    }

                    @Override
                    public void onDefeat(AddDev4gBean bean, String code, String msg) {
                        super.onDefeat(bean, code, msg);
                        //停止倒计时
                        if (countDownTimer != null) {
                            // onFinish is invoked by hand so that its failure toast and BLE
                            // disconnect run. cancel then stops any further ticks.
                            countDownTimer.onFinish();
                            countDownTimer.cancel();
                        }
                        // The view updates below are skipped once the screen is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        tvTime.setText("");
                        //重置进度
                        circleProgressBar.reset();
                        delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        rtStart.setClickable(true);
                        rtStart.setEnabled(true);
                        rtStart.setText(getString(R.string.kaishipeiwang));
                        tvMessage.setText(getString(R.string.configure_result_failed));
                    }
                });
    }

    /**
     * 添加遥控
     *
     * @param relation_id
     * @param device_id
     */
    private void addYK(String relation_id, String device_id,Dev4gListData result) {
        new OkgoNetwork(this)
                .addTelecontrol4g(relation_id, device_id, "1", new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        send0B();
                        //设置设备名称
                        DevYwlSetNaneActivity.Launch(mActivity, relation_id, device_id, result);
                        EventBus.getDefault().post("Refresh_HomeFragment");
                        setResult(200);
                        baseFinish();
                    }
                });
    }

    //下发0b指令
    private void send0B() {
        try {
            byte[] bytes = "https://cn-dispd.coolkit.cn:443/dispatch/device".getBytes("UTF-8");
            KLog.e("", "" + BluetoothUtils.printByte(bytes));
            int i = bytes.length;
            byte[] iByte = BluetoothUtils.intToTwoByteArray(i);//字符长度
            byte[] i2Byte = BluetoothUtils.intToTwoByteArray(i + 2);//加上前两个包长度
            byte[] preByte = new byte[]{};
            byte[] con2Byte = BluetoothUtils.concatenate(preByte, i2Byte, iByte, bytes);
            KLog.e("", "" + BluetoothUtils.printByte(con2Byte));
            EventBus.getDefault().post(new YwlSend07Event(con2Byte));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    //创建或修改 连拔备注 名称等信息
    private void editLianbaInfo(String connec_id, String lb_mac) {
        new OkgoNetwork(this).editLianbaInfo(connec_id, lb_mac,
                "12", "", textSsid.getText().toString(),
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        //刷新列表
                        EventBus.getDefault().post("Refresh_DeviceInfo");
                        EventBus.getDefault().post("Refresh_HomeFragment");
                        if (isResetNet) {
                            ToastUtil.showToast(bean.getMsg());
                            baseFinish();
                        }
                    }
                });
    }


    //接收扫描到的设备信息
    @Subscribe
    public void onEvent(YwlScanPairNetEvent ywlScanPairNetEvent) {
        if (ywlScanPairNetEvent != null) {
            Map map = ywlScanPairNetEvent.getMap();
            List<byte[]> list = (List<byte[]>) map.get(macAddress);
            KLog.e("", "" + list.size());
            boolean isFindSsid = false;
            //解析ssid
            for (int i = 0; i < list.size(); i++) {
                byte[] bytes = list.get(i);
                // A record shorter than 5 bytes ends the whole loop, so later records in the list
                // are not examined.
                if (bytes.length < 5) {
                    break;
                }
                int ssidLength = bytes[4];//获取ssid长度
                byte[] ssidBytes = BluetoothUtils.subArray(bytes, 5, 5 + ssidLength);
                try {
                    String ssid = new String(ssidBytes, "UTF-8");
                    KLog.e("", "" + ssid);
                    String editSsidStr = textSsid.getText().toString();//获取编辑框中的ssid
                    // The comparison is exact and uses the untrimmed edit-box text. The first
                    // matching record is used and the rest are ignored.
                    if (ssid.equals(editSsidStr)) {
                        isFindSsid = true;
                        KLog.e("", "" + ssid);
                        KLog.e("", "" + BluetoothUtils.printByte(bytes));
                        byte[] bytes1 = BluetoothUtils.subArray(bytes, 5 + ssidLength, 5 + ssidLength + 6);//ssid之后的6个字节
                        KLog.e("", "" + BluetoothUtils.printByte(bytes1));
                        startPairNet(bytes1);
                        break;
                    }
                } catch (UnsupportedEncodingException e) {
                    KLog.e("", e.getMessage());
                    e.printStackTrace();
                }
            }
            // When no SSID matches, only a toast is shown and the countdown keeps running until it
            // times out.
            if (!isFindSsid) {
                ToastUtil.showToast("未搜索到wifi信息");
            }
        }
    }

    /**
     * 组配网指令
     *
     * @param bytes1
     */
    private void startPairNet(byte[] bytes1) {
        String pwd = edittextPwd.getText().toString();
        String ivString = "0000000000000000";
        String keyStr = secretKey;
        try {
            String encrypt = AESEncryptUtils.encryptAES(pwd, keyStr, ivString);
            KLog.e("", "" + encrypt);
            byte[] passwordBytes = encrypt.getBytes("UTF-8");
            KLog.e("", "" + BluetoothUtils.printByte(passwordBytes));
            int password_length = passwordBytes.length;//密码长度
            KLog.e("", "" + password_length);
            // The (byte) cast keeps only the low 8 bits of the length.
            byte[] password_lengthByte = {(byte) password_length};//密码长度包
            KLog.e("", "配网密码长度：" + BluetoothUtils.printByte(password_lengthByte));
            byte[] content_length = BluetoothUtils.intToTwoByteArray(9 + password_length);
            byte[] preByte = new byte[]{};
            byte[] encrype5Byte = new byte[]{(byte) 0, (byte) 30};
            byte[] con2Byte = BluetoothUtils.concatenate(preByte, content_length, bytes1, encrype5Byte, password_lengthByte, passwordBytes);//加上前两个包长度 和 encrypt解密信息头
            KLog.e("", "" + BluetoothUtils.printByte(con2Byte));
            EventBus.getDefault().post(new YwlSend07Event(con2Byte));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(YwlDevLogEvent ywlDevLogEvent) {

    }

    //添加设备
    @Subscribe
    public void onEvent(YwlAddDevEvent ywlAddDevEvent) {
        if (ywlAddDevEvent != null) {
            String deviceid = ywlAddDevEvent.getDeviceid();
            String apiKey = ywlAddDevEvent.getApikey().substring(0, 36);
            String chid_id = ywlAddDevEvent.getChid_id();
            if (ywlAddDevEvent.getChid_id().length() > 17) {
                chid_id = ywlAddDevEvent.getChid_id().substring(0, 17);
            }
            KLog.e("", "" + deviceid + "||" + chid_id);
            addLianBa(deviceid, ctwing_product_id, apiKey, chid_id);
        }
    }
}
