/*
 * Supplies only its layout to BaseActivity; the view-setup and data hooks are empty, so the screen
 * shows the layout as inflated.
 */
package com.android.autohome.feature.home.door;

import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class DeviceName4GActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_device_name4_g;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void getData() {


    }


}
