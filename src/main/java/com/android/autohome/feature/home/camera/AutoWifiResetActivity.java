/*
 * Shows the device reset instructions in the camera Wi-Fi setup flow, and it is opened by the
 * btnIntroduce button of AutoWifiPrepareStepOneActivity. Its next button opens
 * AutoWifiNetConfigActivity with all extras of the incoming intent, and the left title-bar
 * container finishes the screen.
 */
package com.android.autohome.feature.home.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class AutoWifiResetActivity extends BaseActivity {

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
    @BindView(R.id.topTip)
    TextView topTip;
    @BindView(R.id.btnNext)
    Button btnNext;

    @Override
    protected int getLayout() {
        return R.layout.activity_auto_wifi_reset;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_reset_title);

        topTip.setText(R.string.device_reset_tip);
    }

    @Override
    protected void getData() {

    }

    /**
     * There is only one forward path here: btnNext leads to the same network configuration screen
     * as step one's btnNext.
     */
    @OnClick({R.id.ll_left, R.id.btnNext})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.btnNext:
                intent = new Intent(this, AutoWifiNetConfigActivity.class);
                // Because the extras are copied again, the values that reached step one arrive at
                // the configuration screen by either path.
                intent.putExtras(getIntent());
                startActivity(intent);
                break;
        }
    }
}
