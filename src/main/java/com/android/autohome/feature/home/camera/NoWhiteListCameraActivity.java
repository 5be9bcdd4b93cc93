/*
 * Shows a camera fee notice and hands off to the payment screen. Launch puts the fee, its
 * description, a serial number and a validation code into intent extras, and initView reads the
 * same keys back to fill the message and the pay button label. The pay button passes all four
 * values on to PayNoWhiteCameraActivity, which is started for a result. A result code of 200
 * coming back closes this screen too.
 */
package com.android.autohome.feature.home.camera;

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
import com.flyco.roundview.RoundTextView;

public class NoWhiteListCameraActivity extends BaseActivity {
    private String camera_white_list_fee;
    private String camera_white_list_fee_description;
    private String mSerialNoStr;
    private String validate_code;

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rtv_pay)
    RoundTextView rtvPay;

    /**
     * The four extra keys must match those read in initView; a plain startActivity is used, so
     * nothing is returned to the caller.
     */
    public static void Launch(Context context, String camera_white_list_fee, String camera_white_list_fee_description, String mSerialNoStr, String validate_code) {
        Intent intent = new Intent(context, NoWhiteListCameraActivity.class);
        intent.putExtra("camera_white_list_fee", camera_white_list_fee);
        intent.putExtra("camera_white_list_fee_description", camera_white_list_fee_description);
        intent.putExtra("mSerialNoStr", mSerialNoStr);
        intent.putExtra("validate_code", validate_code);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_no_white_list_camera;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.feidingzhiez);
        Intent intent = getIntent();
        // A missing extra gives null, which the string concatenation below renders as the text
        // null.
        camera_white_list_fee = intent.getStringExtra("camera_white_list_fee");
        camera_white_list_fee_description = intent.getStringExtra("camera_white_list_fee_description");
        mSerialNoStr = intent.getStringExtra("mSerialNoStr");
        validate_code = intent.getStringExtra("validate_code");
        tvMessage.setText(camera_white_list_fee_description);
        // For a fee extra of "99" the label is the string resource text, then "99", then the yuan
        // sign 元.
        rtvPay.setText(getString(R.string.yizhixiaobingzhifu) + camera_white_list_fee + "元");
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.rtv_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_pay:
                // The payment screen's Launch calls startActivityForResult with request code 200,
                // so its outcome comes back to onActivityResult here.
                PayNoWhiteCameraActivity.Launch(mActivity, camera_white_list_fee, camera_white_list_fee_description, mSerialNoStr, validate_code);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The payment screen sets 200 only when a payment succeeds, so a cancel or failure leaves
        // this notice open; requestCode is not checked.
        if (resultCode == 200) {
            baseFinish();
        }
    }
}
