/*
 * Collects a recipient's name, mobile, region and detail address for a self-built order, and moves
 * the order flow on to the next screen. The uid comes in with the launching intent, is read in
 * initView, and is handed unchanged to SelfBuiltOrderActivity when next is tapped. This screen is
 * started for a result. Once any screen it opened returns RESULT_OK, it passes RESULT_OK back to
 * its own caller and closes, so a completed order unwinds the chain.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.manage.SelfBuiltOrderActivity;
import com.gyf.barlibrary.ImmersionBar;

public class CustomBuildOrderAddressInfoActivity extends BaseActivity {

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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String uid;

    @Override
    protected int getLayout() {
        return R.layout.activity_custom_build_order_address_info;
    }

    /**
     * Uses request code 100. The caller sees RESULT_OK only after this screen has received
     * RESULT_OK from a screen further down the chain.
     */
    public static void Launch(BaseActivity activity, String uid) {
        Intent intent = new Intent(activity, CustomBuildOrderAddressInfoActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.dingdanxinxi));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        Intent intent = getIntent();
        // If the extra was missing, uid is null, and that null is still forwarded as is.
        uid = intent.getStringExtra("uid");
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_address, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Only the uid received at launch travels forward here.
            case R.id.tv_next:
                SelfBuiltOrderActivity.Launch(this, uid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child reporting RESULT_OK closes this screen. A
        // cancelled child leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
