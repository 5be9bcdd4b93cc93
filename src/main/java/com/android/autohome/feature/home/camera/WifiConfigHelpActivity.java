/*
 * Shows a fixed Wi-Fi setup help screen: it sets the title and closes when the left area of the
 * title bar is tapped.
 */
package com.android.autohome.feature.home.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class WifiConfigHelpActivity extends BaseActivity {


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


    @Override
    protected int getLayout() {
        return R.layout.activity_wifi_config_help;
    }

    /**
     * Nothing is requested for this screen.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.help_title));
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * 进入页面
     */
    public static void Launch(Context context) {
        // Starts the screen without extras; initView reads none.
        Intent intent = new Intent(context, WifiConfigHelpActivity.class);
        context.startActivity(intent);
    }

}
