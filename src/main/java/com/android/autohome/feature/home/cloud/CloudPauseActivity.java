/*
 * Placeholder screen that only shows its fixed layout; it loads no data and sets up no views.
 */
package com.android.autohome.feature.home.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class CloudPauseActivity extends BaseActivity {

    public static void Launch(Context context) {
        context.startActivity(new Intent(context, CloudPauseActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_pause;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
