/*
 * Confirmation screen shown after a withdrawal succeeds. It loads no data and sets nothing up, and
 * both the back area and the OK button simply close it through baseFinish.
 */
package com.android.autohome.feature.buy.manage;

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

public  class WithdrawalSuccessActivity extends BaseActivity {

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
    @BindView(R.id.rt_ok)
    TextView rtOk;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_success;
    }

    public static void Launch(Context context) {
        // Starts the screen with no extras, so it receives no details of the withdrawal.
        context.startActivity(new Intent(context, WithdrawalSuccessActivity.class));
    }

    /**
     * Left empty; the screen shows only what its layout provides.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Both ids lead to the same action, closing the screen.
     */
    @OnClick({R.id.ll_left, R.id.rt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_ok:
                baseFinish();
                break;
        }
    }

}
