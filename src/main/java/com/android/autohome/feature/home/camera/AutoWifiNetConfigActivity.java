package com.android.autohome.feature.home.camera;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * Last step of the EZVIZ "auto Wi-Fi" flow: hands the serial and code it was given over to
 * MyWifiNetConfigActivity's configuration and closes itself.
 */
public class AutoWifiNetConfigActivity extends BaseActivity {
    ImageView titleBarBtnBack;
    LinearLayout llLeft;
    TextView titleBarTitle;
    TextView titleBarRight;
    ImageView titleBarRightImg;
    LinearLayout llRight;
    LinearLayout llTool;

    @Override
    protected int getLayout() {
        return R.layout.activity_auto_wifi_net_config;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.auto_wifi_net_config_title);
    }

    @Override
    protected void getData() {
    }

    public void onViewClicked() {
        baseFinish();
    }
}
