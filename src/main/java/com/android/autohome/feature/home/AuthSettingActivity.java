/*
 * Authorization settings screen. It inflates activity_auth_setting and does no view setup or data
 * loading of its own.
 */
package com.android.autohome.feature.home;

import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * 授权设置页面
 */
public class AuthSettingActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_auth_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void getData() {

    }
}
