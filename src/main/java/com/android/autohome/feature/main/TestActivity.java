/*
 * Empty screen that shows the activity_test layout and is started through the static Launch
 * helper; its setup and data-loading hooks do nothing.
 */
package com.android.autohome.feature.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class TestActivity extends BaseActivity {


    /**
     * Each call starts a new instance with no extras or flags.
     */
    public static void Launch(Context context){
        Intent intent=new Intent(context,TestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    @Override
    protected void getData() {

    }
}
