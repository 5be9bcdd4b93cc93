/*
 * Shows a chooser screen with a titled bar and two choices: the buy row opens
 * ScanGoodsDetailActivity and the bind row opens BindMotorActivity, while the left title-bar area
 * closes the screen. initView sets the title, the system bar colours and the toolbar background on
 * views that must already be bound, and onViewClicked routes the three clickable rows by view id.
 */
package com.android.autohome.feature.home.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 选择功能页面
 */
public class ChooseFunctionActivity extends BaseActivity {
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
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;

    /**
     * Starts the screen with no extras, so nothing is read back from the intent.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ChooseFunctionActivity.class));
    }

    /**
     * Left empty because this screen shows fixed choices and loads nothing.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_function;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.please_choose));

        // Dark status-bar font and navigation icons keep them readable on the white and title-bar
        // colours, and fitsSystemWindows keeps the content from drawing under the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
    }


    @OnClick({R.id.ll_left, R.id.ll_buy, R.id.ll_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_buy:
                // Opens the product detail for the fixed product id string "4".
                ScanGoodsDetailActivity.Launch(ChooseFunctionActivity.this, "4");
                break;
            case R.id.ll_bind:
                BindMotorActivity.Launch(ChooseFunctionActivity.this);
                break;
        }
    }
}
