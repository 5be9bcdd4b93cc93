/*
 * Shows the steps for connecting the phone to a device's Wi-Fi access point during setup. A copy
 * button puts a fixed text on the clipboard, and a settings button opens the system settings. The
 * action button is labelled for adding a device or for a Wi-Fi reset, depending on whether a
 * device_type_id was passed. Pressing back first asks ZYSDKManage to stop AP configuration through
 * stopAPConfigWifi.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

public class DoorApConnectActivity extends BaseActivity {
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
    @BindView(R.id.tv_copy)
    RoundTextView tvCopy;
    @BindView(R.id.tv_setting)
    RoundTextView tvSetting;
    @BindView(R.id.tv_add)
    RoundTextView tvAdd;
    /**
     * Copied from launch extras in initView; device_type_id decides the action button's label.
     */
    private String bssid, pwd, ssid, device_type_id,seriseNum,vercode;
    /**
     * Starts this screen for a result under request code 100, passing network and device details
     * as extras.
     */
    public static void Launch(Activity mActivity,String ssid,String pwd,String bssid,String device_type_id,String seriseNum,String vercode) {
        Intent intent = new Intent(mActivity, DoorApConnectActivity.class);
        intent.putExtra("ssid", ssid);
        intent.putExtra("pwd", pwd);
        intent.putExtra("bssid", bssid);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_door_ap_connect;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent=getIntent();
        ssid=intent.getStringExtra("ssid");
        pwd=intent.getStringExtra("pwd");
        bssid=intent.getStringExtra("bssid");
        device_type_id=intent.getStringExtra("device_type_id");
        seriseNum=intent.getStringExtra("seriseNum");
        vercode=intent.getStringExtra("vercode");

        // An empty or missing device_type_id selects the Wi-Fi reset label; any other value
        // selects the add-device label.
        if (TextUtils.isEmpty(device_type_id)){
            tvAdd.setText(R.string.wifi_reset);
        }else {
            tvAdd.setText(R.string.add_device);
        }
    }

    @OnClick({R.id.ll_left, R.id.tv_copy, R.id.tv_setting, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_copy:
                // Copies a fixed plain-text value to the system clipboard, then confirms with a
                // toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", "zy123456");
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showToast(getString(R.string.yifuzhiniantieban));
                break;
            case R.id.tv_setting:
                // API levels above 10 open the general settings screen; older ones open the
                // wireless settings screen.
                if (Build.VERSION.SDK_INT > 10) {
                    startActivity(new Intent("android.settings.SETTINGS"));
                } else {
                    startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                }
                break;
        }
    }

    /**
     * Stops AP configuration before the normal back handling. Any exception is printed and
     * swallowed so that back still closes the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            ZYSDKManage zySdkManage = new ZYSDKManage(DoorApConnectActivity.this);
            zySdkManage.stopAPConfigWifi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }
}
