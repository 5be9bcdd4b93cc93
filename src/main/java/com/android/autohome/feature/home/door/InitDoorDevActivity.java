/*
 * Intermediate door-device setup page. `Launch` packs three strings into the intent under fixed
 * keys. `initView` reads them back under the same keys, sets the title and wires both buttons in
 * code. The next button passes the three values to `DoorWifiActivity` and closes this page.
 */
package com.android.autohome.feature.home.door;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * Shown after a door device is bound: explains the next step and goes on to its Wi-Fi setup.
 */
public class InitDoorDevActivity extends BaseActivity {
    private String keyhash;
    private String vercode;
    private String deviceTypeId;

    /**
     * Keys used here must match those read in `initView`. Note "device_type_id" is not the field
     * name `deviceTypeId`.
     */
    public static void Launch(Context context, String keyhash, String vercode, String deviceTypeId) {
        Intent intent = new Intent(context, InitDoorDevActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("vercode", vercode);
        intent.putExtra("device_type_id", deviceTypeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_init_door_dev;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras come back as null and are passed on to `DoorWifiActivity` as null.
        keyhash = getIntent().getStringExtra("keyhash");
        vercode = getIntent().getStringExtra("vercode");
        deviceTypeId = getIntent().getStringExtra("device_type_id");
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.init_door_dev_title);
        findViewById(R.id.ll_left).setOnClickListener(v -> baseFinish());
        Button next = findViewById(R.id.btn_next);
        // Launches the next step before finishing, so back from `DoorWifiActivity` skips this
        // page.
        next.setOnClickListener(v -> {
            DoorWifiActivity.Launch(this, keyhash, vercode, deviceTypeId);
            baseFinish();
        });
    }

    @Override
    protected void getData() {
    }
}
