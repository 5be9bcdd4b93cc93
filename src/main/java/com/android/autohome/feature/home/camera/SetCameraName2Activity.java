/*
 * Lets the user edit a device name in a text field and hands it back to the caller. The caller
 * starts it for result with the current name, and initView pre-fills the field. The title bar's
 * right item returns the text as the deviceName extra with result code 200, while the left item
 * closes without setting a result.
 */
package com.android.autohome.feature.home.camera;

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

public class SetCameraName2Activity extends BaseActivity {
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
     * Holds only the value given at launch. Edits are read from etName and are not stored here.
     */
    private String name;

    public static void Launch(BaseActivity activity, String deviceName) {
        Intent intent = new Intent(activity, SetCameraName2Activity.class);
        intent.putExtra("name", deviceName);
        // Request code 200. The caller's onActivityResult must accept result code 200 with a
        // deviceName extra.
        activity.startActivityForResult(intent, 200);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_camera_name2;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeiming));
        // The right title-bar area is shown because it acts as the finish button.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);

        // Null if the caller passed no name, and a TextView shows null text as empty.
        name = getIntent().getStringExtra("name");
        etName.setText(name);
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // The text is not trimmed here, so text made only of spaces passes this check.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showToast(getString(R.string.please_input_device_name));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("deviceName", etName.getText().toString());
                // Result code 200 is what SetCameraNameActivity checks before it reads deviceName.
                setResult(200, intent);
                baseFinish();
                break;
        }
    }
}
