/*
 * Lets the user edit a device name and hand it back to the caller. Launch opens the screen for a
 * result and passes the current name in the "name" extra, and initView fills the text field with
 * it. Tapping the right title-bar area returns the text under "deviceName". Tapping the left area
 * closes the screen without a result.
 */
package com.android.autohome.feature.home.door;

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

/**
 * 设置设备名称
 */

public class SetDeviceNameActivity extends BaseActivity {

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

    /**
     * The caller must handle request code 200 in onActivityResult to receive the edited name.
     */
    public static void Launch(BaseActivity activity, String name) {
        Intent intent = new Intent(activity, SetDeviceNameActivity.class);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_device_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeiming));
        // The right title-bar area is shown here so it can act as the finish button that
        // onViewClicked handles.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);
        String name = getIntent().getStringExtra("name");
        etName.setText(name);

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Empty text shows a toast and returns without closing; whitespace-only text is
                // not empty to TextUtils.isEmpty and is accepted as is.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.please_input_device_name));
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("deviceName", etName.getText().toString());
                // The result code is 200, not RESULT_OK (-1), so the caller must compare against
                // 200.
                setResult(200, intent);
                baseFinish();
                break;
        }
    }

    @Override
    protected void getData() {

    }
}
