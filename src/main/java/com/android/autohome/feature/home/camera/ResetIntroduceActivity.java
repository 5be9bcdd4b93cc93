/*
 * Reset-instructions page. `initView` fills the title and the tip text. `onViewClicked` either
 * closes the page or forwards to `AutoWifiNetConfigActivity`. The extras this page received are
 * forwarded untouched, so the next step sees exactly what the caller sent here.
 */
package com.android.autohome.feature.home.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * Explains how to reset a camera; btnReset goes on to the Wi-Fi configuration with the same extras.
 */
public class ResetIntroduceActivity extends BaseActivity {
    ImageView titleBarBtnBack;
    LinearLayout llLeft;
    TextView titleBarTitle;
    TextView titleBarRight;
    ImageView titleBarRightImg;
    LinearLayout llRight;
    LinearLayout llTool;
    ImageView imgResetPic;
    TextView tvTip;
    Button btnReset;
    LinearLayout lineConnectContainer;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_introduce;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_reset_title);
        tvTip.setText(R.string.device_reset_tip);
    }

    @Override
    protected void getData() {
    }

    /**
     * Handles only `ll_left` and `btnReset`; clicks from any other view are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.btnReset:
                Intent intent = new Intent(this, AutoWifiNetConfigActivity.class);
                // Copies every extra of the incoming intent into the new one, and this page adds
                // none. The page does not finish itself, so back from the Wi-Fi step returns here.
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
        }
    }
}
