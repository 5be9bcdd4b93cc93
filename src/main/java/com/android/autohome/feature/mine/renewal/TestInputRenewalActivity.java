/*
 * Form with a device serial-number field and a device-type-id field that checks both are filled
 * when the confirm button is tapped. It shows a toast for the first empty field and stops there.
 */
package com.android.autohome.feature.mine.renewal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;

public class TestInputRenewalActivity extends BaseActivity {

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
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_keyhash)
    EditText etKeyhash;
    @BindView(R.id.et_devtypeid)
    EditText etDevtypeid;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public static void Launch(Activity activity) {
        // Started for a result with request code 100 and no extras.
        Intent intent = new Intent(activity, TestInputRenewalActivity.class);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test_input_renewal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText("输入续费");
    }

    @OnClick({R.id.ll_left, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_sure:
                // Both fields are read as plain text before either is checked.
                String keyhash = etKeyhash.getText().toString();
                String devtypeid = etDevtypeid.getText().toString();
                // The serial number is checked first, so if both fields are empty only its toast
                // appears.
                if (TextUtils.isEmpty(keyhash)) {
                    ToastUtil.showToast("请输入设备序列号");
                    return;
                }
                if (TextUtils.isEmpty(devtypeid)) {
                    ToastUtil.showToast("请输入设备类型ID");
                    return;
                }

                break;
        }
    }

    /**
     * Left empty: the screen loads nothing from the server.
     */
    @Override
    protected void getData() {

    }
}
