/*
 * Shows the activity_error_ble_config_net layout with no view setup or data loading; Launch opens
 * it with a plain startActivity, so it returns no result to its caller.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Intent;
import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class ErrorBleConfigNetActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_error_ble_config_net;
    }


    @Override
    protected void getData() {

    }


    public static void Launch(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ErrorBleConfigNetActivity.class));
    }
}
