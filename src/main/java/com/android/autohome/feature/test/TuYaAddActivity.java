/*
 * Pairs a camera through the Thing home SDK and then registers it with the app's backend. The user
 * confirms the current Wi-Fi SSID and password. Pressing btnNext saves the password under the
 * SSID, checks for a stored home id, and calls pairNet, which asks the SDK for an activator token.
 * With the token it builds a camera activator that produces a QR code for the camera to scan. When
 * the camera is activated, addCamera posts its id to the server. After the server answers, btnNext
 * is disabled and rt_next is enabled to open naming for the new device. netStatus decides whether
 * leaving the screen asks for confirmation.
 */
package com.android.autohome.feature.test;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.AddYsDevBean;
import com.android.autohome.feature.home.camera.SetCameraNameActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.ZXingUtils;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.hikvision.wifi.configuration.BaseUtil;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.builder.ThingCameraActivatorBuilder;
import com.thingclips.smart.sdk.api.IThingActivatorGetToken;
import com.thingclips.smart.sdk.api.IThingCameraDevActivator;
import com.thingclips.smart.sdk.api.IThingSmartCameraActivatorListener;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.videogo.util.ConnectionDetector;

import org.greenrobot.eventbus.EventBus;

public class TuYaAddActivity extends BaseActivity {

    @BindView(R.id.TextView01)
    TextView TextView01;
    @BindView(R.id.tvSSID)
    EditText tvSSID;
    @BindView(R.id.TextView03)
    TextView TextView03;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.ll_shengbo_message)
    LinearLayout llShengboMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btnNext)
    RoundTextView btnNext;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;
    //标题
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
    //涂鸦
    private IThingCameraDevActivator mTuyaActivator;

    public static void Launch(BaseActivity activity) {
        Intent intent = new Intent(activity, TuYaAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The id that the backend returns in addCamera. It stays null until registration succeeds, and
     * rt_next checks it.
     */
    private String device_id;

    /**
     * Set to 1 when a token arrives and back to 0 when activation succeeds or fails. onBackPressed
     * reads it.
     */
    private int netStatus = 0;//配网状态 0初始状态 1配网中

    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText(getString(R.string.add_device));
        // The screen stays on for the life of this window, so the QR code on display does not go
        // dark while pairing runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getIntent();
        tvSSID.setText(BaseUtil.getWifiSSID(TuYaAddActivity.this));

        // The password is looked up with the trimmed SSID as the preference key, the same key that
        // btnNext writes under. A network never used before gives an empty field.
        String pwdSaved = PreferenceUtil.getString(TuYaAddActivity.this, tvSSID.getText().toString().trim(), "");
        edtPassword.setText(pwdSaved);


        // For any connection type other than 3, a dialog opens. It cannot be dismissed by touching
        // outside it or by pressing back.
        if (ConnectionDetector.getConnectionType(this) != 3) {
            showWifiRequiredDialog();
        }

    }

    private void showWifiRequiredDialog() {
        new AlertDialog.Builder(this).setTitle(R.string.auto_wifi_dialog_title_wifi_required)
                .setMessage(R.string.please_open_wifi_network).setNegativeButton(R.string.auto_wifi_dialog_btn_wifi,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On SDK versions above 10 this opens the general settings screen; older
                        // versions open the wireless settings page.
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

                // Cancel leaves through onBackPressed, so the netStatus check there still applies.
                onBackPressed();
            }
        }).setCancelable(false).create().show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tu_ya_add;
    }

    @Override
    protected void getData() {

    }

    @Override
    @OnClick({R.id.ll_left, R.id.btnNext, R.id.rt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.btnNext:
                // Both values are trimmed, so any spaces at the start or end of the password are
                // not sent or saved.
                String ssid = tvSSID.getText().toString().trim();
                String pwd = edtPassword.getText().toString().trim();

                if (TextUtils.isEmpty(ssid)) {
                    ToastUtil.showToast(getString(R.string.wifi_no_null));
                    return;
                }

                KeyboardUtil.hideKeyboard(this);
                // The password is saved before the home id is checked, so it is kept even if
                // pairing never starts.
                PreferenceUtil.putString(TuYaAddActivity.this, tvSSID.getText().toString().trim(), edtPassword.getText().toString().trim());

                String homeId = PreferenceUtil.getPreference_String("TUYA_HOME_ID", "");
                // Without a stored home id the user is logged out and pairing is not attempted.
                if (TextUtils.isEmpty(homeId)) {
                    ToastUtil.showToast(getString(R.string.weinenghuoquhomeid));
                    AccUtils.logout(mActivity);
                    return;
                }

                pairNet(homeId, pwd, ssid);

                break;
            case R.id.rt_next:
                // device_id is set only after the backend accepts the device, so this button does
                // nothing useful until addCamera succeeds.
                if(TextUtils.isEmpty(device_id)){
                    ToastUtil.showToast("device_id为空");
                }else{
                    SetCameraNameActivity.Launch(TuYaAddActivity.this, device_id);
                }
                break;
        }
    }


    private void pairNet(String homeId, String wifiPwd, String wifiSSId) {
        // A home id that is not a valid long, such as "abc" or a number beyond the long range,
        // shows a toast and returns before the SDK is contacted.
        Long homeIdLong;
        try {
            homeIdLong = Long.valueOf(homeId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("homeId异常：" + homeId);
            return;
        }
        KLog.e("涂鸦", homeId);
        // The token request is asynchronous, and all further pairing work runs inside its
        // callbacks.
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeIdLong,
                new IThingActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {
                        // The screen counts as pairing as soon as a token arrives, even before the
                        // activator has started.
                        netStatus = 1;
                        ThingCameraActivatorBuilder builder = new ThingCameraActivatorBuilder()
                                .setToken(token)
                                .setPassword(wifiPwd)//wifi密码
                                .setTimeOut(100)
                                .setContext(TuYaAddActivity.this)//context
                                .setSsid(wifiSSId)//wifi的ssid
                                .setListener(new IThingSmartCameraActivatorListener() {
                                    @Override
                                    public void onQRCodeSuccess(String qrcodeUrl) {
                                        //二维码生成成功 去生成二维码 并展示
                                        Bitmap bitmap = ZXingUtils.createQRImage(qrcodeUrl, 320, 320);
                                        ivQrcode.setVisibility(View.VISIBLE);
                                        ivQrcode.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        // An error resets netStatus, so pressing back afterwards
                                        // leaves without asking for confirmation.
                                        netStatus = 0;
                                        KLog.e("涂鸦配网失败", "errorCode:" + errorCode + "errorMsg:" + errorMsg);
                                        //配网失败
                                        ToastUtil.showToast("添加失败errorCode：" + errorCode + "errorMsg:" + errorMsg);
                                    }

                                    @Override
                                    public void onActiveSuccess(DeviceBean devResp) {
                                        //配网成功
                                        netStatus = 0;

                                        KLog.e("涂鸦设备添加成功", devResp.getDevId());
                                        KLog.e("涂鸦设备添加成功", new Gson().toJson(devResp));

                                        // Activation alone does not register the device; addCamera
                                        // must succeed before device_id is set.
                                        addCamera(devResp.getDevId());

                                    }
                                });
                        // An activator left over from an earlier tap is stopped and destroyed
                        // before it is replaced, so only the newest one keeps running.
                        if (mTuyaActivator != null) {
                            mTuyaActivator.stop();
                            mTuyaActivator.onDestroy();
                        }
                        mTuyaActivator = ThingHomeSdk.getActivatorInstance().newCameraDevActivator(builder);
                        // The QR code is requested first, and its URL arrives in onQRCodeSuccess;
                        // then pairing starts.
                        mTuyaActivator.createQRCode();
                        mTuyaActivator.start();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {

                        // A token failure leaves netStatus unchanged, and no activator is created.
                        KLog.e("配网失败", "errorCode:" + errorCode + "errorMsg:" + errorMsg);
                        ToastUtil.showToast("获取涂鸦token失败，errorCode：" + errorCode + "errorMsg:" + errorMsg);
                    }
                }
        );

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The SSID and password are read again on resume, so returning from the settings screen
        // picks up a newly joined network and its saved password. This also overwrites anything
        // typed before leaving.
        String ssid = BaseUtil.getWifiSSID(TuYaAddActivity.this);
        tvSSID.setText(ssid);

        String pwdSaved = PreferenceUtil.getString(TuYaAddActivity.this, ssid, "");
        edtPassword.setText(pwdSaved);
    }

    /**
     * 存入后台
     *
     * @param dev_id
     */
    private void addCamera(String dev_id) {
        KLog.e("涂鸦设备添加成功", dev_id);
        // The device is registered with the type "TUYA" and the localized camera name; the other
        // arguments are passed through as they are.
        OkgoNetwork.getStatic(this).addEZDevice( "TUYA", dev_id, getString(R.string.shexiangtou), "","6", new BeanCallback<AddYsDevBean>(this, AddYsDevBean.class, true) {
            @Override
            public void onSuccess(AddYsDevBean bean, String message) {
                // Posts a plain string event, which subscribers can match on to refresh the home
                // list.
                EventBus.getDefault().post("Refresh_HomeFragment");
                //跳到设备命名
                rtNext.setVisibility(View.VISIBLE);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                device_id = bean.getResult().getDevice_id();
                rtNext.setClickable(true);
                rtNext.setEnabled(true);
                // btnNext is disabled so the same flow cannot be started again from this screen
                // once the device is registered.
                btnNext.setClickable(false);
                btnNext.setEnabled(false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While pairing is in progress, leaving asks for confirmation; otherwise the activity
        // finishes at once.
        if (netStatus == 1) {
            showConfirmDialog();
        } else {
            baseFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pairing still in progress when the screen is destroyed.
        if (mTuyaActivator != null) {
            //停止配网
            mTuyaActivator.stop();
            mTuyaActivator.onDestroy();
        }

    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.wifi_configing_sure_give_up)).setPositiveButton(
                getString(R.string.give_up), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Giving up finishes the screen; the activator is stopped in onDestroy.
                        baseFinish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 200 from a screen started here is passed on to this activity's caller,
        // and this screen then finishes as well.
        if (resultCode == 200) {
            setResult(200);
            baseFinish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
