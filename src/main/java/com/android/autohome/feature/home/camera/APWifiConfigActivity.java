/*
 * Drives an AP-mode Wi-Fi setup for a camera. It reads router and device credentials from the
 * launching Intent, hands them to EZWiFiConfigManager.startAPConfig, and turns the SDK callbacks
 * into a two-step progress display. The single tvNext button is reused for three actions, chosen
 * by its current text: finish, go on to naming the device, or retry. Callback work is posted to
 * the UI thread with runOnUiThread. The shared mHandler holds the delayed success step, and
 * back-press, errors and onDestroy all clear it.
 */
package com.android.autohome.feature.home.camera;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;
import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.ezviz.sdk.configwifi.EZWiFiConfigManager;
import com.ezviz.sdk.configwifi.ap.ApConfigParam;
import com.ezviz.sdk.configwifi.common.EZConfigWifiCallback;
import com.socks.library.KLog;
import com.videogo.openapi.EZOpenSDK;

public class APWifiConfigActivity extends BaseActivity {
    // 设备序列号
    private String mDeviceSerial;
    private String mVerifyCode;
    private String mSSID;
    private String mPassword;
    private String device_type_id;
    private String category;
    /**
     * Created with the activity, so it is tied to the main thread's looper. Every path that stops
     * or leaves the setup calls removeCallbacksAndMessages(null) on it, so the pending 5000 ms
     * success step cannot fire afterwards.
     */
    private final Handler mHandler = new Handler();
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tip_ap)
    TextView tipAp;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.iv_success_2)
    ImageView ivSuccess2;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;

    @Override
    protected int getLayout() {
        return R.layout.activity_apwifi_config;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.title_activity_connect_device_wifi);
        Intent intent = getIntent();
        // Extras are read only once. startAP reuses these fields on every retry, so a retry sends
        // the same SSID, password, serial and verify code.
        mDeviceSerial = intent.getStringExtra("SerialNo");
        mVerifyCode = intent.getStringExtra("very_code");
        mSSID = getIntent().getStringExtra("wifi_ssid");
        mPassword = getIntent().getStringExtra("wifi_password");
        device_type_id = getIntent().getStringExtra("device_type_id");
        category = getIntent().getStringExtra("category");
        // Dispatch compares the button's visible text, case-insensitively, against string
        // resources, so the text set in startAP's callbacks is what picks the action. Text that
        // matches none of the three does nothing.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvNext.getText().toString().trim().equalsIgnoreCase(getString(R.string.finish))) {
                    // When a device type id is present this branch takes no action; the delayed
                    // success step only sets the finish text when the id is empty.
                    if (TextUtils.isEmpty(device_type_id)) {
                        setResult(200);
                        baseFinish();
                    }
                } else if (tvNext.getText().toString().trim().equalsIgnoreCase(getString(R.string.next_button_txt))) {
                    addDevice();
                } else if (tvNext.getText().toString().trim().equalsIgnoreCase(getString(R.string.retry))) {
                    startAP();
                }
            }
        });
        // Setup starts as soon as the view is ready, without waiting for a click.
        startAP();

    }

    @Override
    protected void getData() {

    }

    /**
     * Puts both steps back into their in-progress state and hides the button before each attempt,
     * so a retry starts from the same screen state as the first run.
     */
    public void startAP() {
        llRegister.setVisibility(View.GONE);
        progress1.setVisibility(View.VISIBLE);
        progress2.setVisibility(View.VISIBLE);
        tvMessage1.setText(R.string.ys_kaishipeiwang);
        tvMessage2.setText(R.string.ys_zhucepingtai);
        ivSuccess1.setVisibility(View.GONE);
        ivSuccess2.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        //组装参数
        ApConfigParam apConfigParam = new ApConfigParam();
        apConfigParam.routerWifiSsid = mSSID;
        apConfigParam.routerWifiPwd = mPassword;
        apConfigParam.deviceSerial = mDeviceSerial;
        apConfigParam.deviceVerifyCode = mVerifyCode;
        // The hotspot name and password are the serial and the verify code with a prefix. For
        // serial ABC and code XYZ, a CTQ1C device gets SoftAP_ABC and SoftAP_XYZ, and any other
        // category gets EZVIZ_ABC and EZVIZ_XYZ. equals is called on category itself, so the
        // category extra must be present.
        if (category.equals("CTQ1C")) {
            apConfigParam.deviceHotspotSsid = "SoftAP_" + mDeviceSerial;
            apConfigParam.deviceHotspotPwd = "SoftAP_" + mVerifyCode;
        } else {
            apConfigParam.deviceHotspotSsid = "EZVIZ_" + mDeviceSerial;
            apConfigParam.deviceHotspotPwd = "EZVIZ_" + mVerifyCode;
        }
        apConfigParam.autoConnect = true;

        KLog.e("热点名称", apConfigParam.deviceHotspotSsid);
        EZWiFiConfigManager.startAPConfig(AppApplication.getInstances(), apConfigParam, new EZConfigWifiCallback() {
            @Override
            public void onInfo(int infoCode, String message) {
                super.onInfo(infoCode, message);
                KLog.e("onInfo", "onInfo:" + infoCode + "message:" + message);
                // Only this info code advances the display; every other info code is just logged.
                // Step one is marked done and the row for step two appears.
                if (infoCode == EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.code) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivSuccess1.setVisibility(View.VISIBLE);
                            llRegister.setVisibility(View.VISIBLE);
                            tvMessage1.setText(getString(R.string.ys_wifi_chenggong));
                            progress1.setVisibility(View.INVISIBLE);
                            // This Handler is created with the activity on the main thread, so its
                            // delayed task also runs on the main thread. Registration is shown as
                            // done after a fixed 5000 ms, not on a further callback; the button
                            // then reads finish without a device type id and next with one.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ivSuccess2.setVisibility(View.VISIBLE);
                                    tvMessage2.setText(getString(R.string.ys_zhuce_chenggong));
                                    progress2.setVisibility(View.INVISIBLE);
                                    tvNext.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(device_type_id)) {
                                        tvNext.setText(R.string.finish);
                                    } else {
                                        tvNext.setText(R.string.next_button_txt);
                                    }
                                    // Ends the SDK's AP configuration once both steps show
                                    // success.
                                    EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                                }
                            }, 5000);

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String description) {
                super.onError(code, description);
                KLog.e("onInfo", "onInfo:" + code + "description:" + description);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops any pending success step, so an error cannot be replaced by a
                        // success display five seconds later.
                        mHandler.removeCallbacksAndMessages(null);
                        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
                        // Setting the text to retry makes the next click call startAP again
                        // through the dispatch in initView.
                        tvNext.setText(R.string.retry);
                        tvNext.setVisibility(View.VISIBLE);
                        // Codes 1, 2, 3, 4 and 15 each show their own message; any other code
                        // falls through to a generic message.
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
                                break;
                            default:
                                ToastUtil.showToast(getString(R.string.apwifi_weizhi_error));
                                break;
                        }
                    }
                });
            }

            // Both report methods only defer to the base callback; the screen is driven entirely
            // by onInfo and onError.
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


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending success step and stops the SDK configuration before leaving, so
        // neither delayed view updates nor a running setup outlive the screen.
        mHandler.removeCallbacksAndMessages(null);
        EZOpenSDK.getInstance().stopAPConfigWifiWithSsid();
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Only the handler is cleared here. The SDK is stopped in onBackPressed, in onError and in
        // the delayed success step.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void addDevice() {
        // Opens the naming screen with the serial, the verify code and the device type id. That
        // screen's result returns through onActivityResult.
        SetCameraNameActivity.Launch(APWifiConfigActivity.this, mVerifyCode, mDeviceSerial, device_type_id);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 200 from the naming screen closes this screen and passes the same 200 back, matching
        // what the finish branch returns. Any other result code leaves the screen open.
        if (resultCode == 200) {
            setResult(200);
            baseFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
