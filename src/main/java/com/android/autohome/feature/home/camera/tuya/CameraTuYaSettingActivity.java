/*
 * Screen that only inflates its Tuya camera settings layout; its view setup and data loading do
 * nothing, so it shows the static layout alone.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * 涂鸦的摄像头设置界面
 */
public class CameraTuYaSettingActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_camera_tu_ya_setting;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void getData() {

    }
}
